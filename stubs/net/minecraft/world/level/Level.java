// Stand-in for Minecraft's Level: game time, a seedable random and the entities that tick in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.Entity;

/**
 * Concrete here, unlike Minecraft, where Level is abstract.
 */
public class Level {
    public final boolean isClientSide;
    public final Random random = new Random();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** One game tick: the time moves on, then every entity ticks; the removed ones leave. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }
}
