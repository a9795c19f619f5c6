/*
 * Tests when killed mobs and dying players drop Cursed Crystals, and how CursedCrystalDropEvent
 * listeners change the roll. Each test gets a fresh level and player, and the chance is reset to
 * 1.0 before every test, so a drop is certain unless the test lowers it. A listener registered
 * through listen is removed after the test. Drops are read back from the level with
 * TestGame.drops, and rolls keeps the chance each event carried when the listener saw it.
 */
package com.eltemex.immunity_accessories;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eltemex.immunity_accessories.api.events.CursedCrystalDropEvent;
import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.common.items.curios.CharmAmuletItem;
import com.eltemex.immunity_accessories.core.registry.IAItems;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import top.theillusivec4.curios.api.CuriosApi;

class CrystalDropTest {
    @TempDir
    static Path gameDir;
    final Level level = new Level(false);
    final Player player = new Player(level);
    /**
     * Keyed by effect id, so a second roll for the same effect overwrites the first.
     */
    final Map<ResourceLocation, Double> rolls = new HashMap<>();
    /**
     * Holds only the latest listener from listen; calling listen again replaces it, so a test that
     * calls listen twice must unregister the first listener by hand.
     */
    Consumer<CursedCrystalDropEvent> listener;

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(gameDir);
    }

    @BeforeEach
    void alwaysDrop() throws Exception {
        // Runs before every test because all tests write the chance through the same class-wide
        // game directory, so a lowered chance would otherwise carry into the next test.
        TestGame.setDropChance(gameDir, 1.0);
    }

    @AfterEach
    void removeListener() {
        // null when the test never called listen.
        if (listener != null) {
            NeoForge.EVENT_BUS.unregister(listener);
        }
    }

    /** Records each roll's chance, then lets the handler go on with what the action left. */
    void listen(Consumer<CursedCrystalDropEvent> action) {
        // The chance is recorded before the action runs, so rolls holds the value the event
        // arrived with, not the one the action sets.
        listener = event -> {
            rolls.put(event.getEffectId(), event.getDropChance());
            action.accept(event);
        };
        NeoForge.EVENT_BUS.addListener(CursedCrystalDropEvent.class, listener);
    }

    LivingEntity mob(EntityType<?> type) {
        LivingEntity mob = new LivingEntity(type, level);
        level.addFreshEntity(mob);
        return mob;
    }

    Set<String> droppedEffects() {
        // Collects effect paths into a set, so repeated effects collapse; tests that count stacks
        // use TestGame.drops directly.
        return TestGame.drops(level).stream().map(stack -> CursedCrystalItem.getEffectId(stack).getPath()).collect(Collectors.toSet());
    }

    @Test
    void mobKilledByPlayerDropsCrystalsOfItsTaggedEffects() {
        mob(EntityType.CAVE_SPIDER).die(new DamageSource(player));
        // The spider landed no effect, so poison and weaving come from its entity type's tags.
        assertEquals(Set.of("poison", "weaving"), droppedEffects());
        assertTrue(TestGame.drops(level).stream().allMatch(stack -> stack.getItem() == IAItems.CURSED_CRYSTAL.get() && stack.getCount() == 1));
    }

    @Test
    void mobDropsTheEffectItLandedOnAPlayerOnce() {
        LivingEntity husk = mob(EntityType.HUSK);
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0), husk);
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0), husk);
        husk.die(new DamageSource(player));
        // Poison was landed by the husk and hunger was not, so hunger comes from its tags;
        // regeneration was landed too but drops nothing.
        assertEquals(Set.of("poison", "hunger"), droppedEffects());
        // A second death event for the same husk adds just one crystal, for 3 in all: the landed
        // poison doesn't drop again.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(husk, new DamageSource(player)));
        assertEquals(3, TestGame.drops(level).size());
    }

    @Test
    void mobDropsOnlyWhenAPlayerKilledItOrHurtItLast() {
        LivingEntity spider = mob(EntityType.CAVE_SPIDER);
        // Killed by a husk, with no player as last attacker, so nothing drops.
        spider.die(new DamageSource(mob(EntityType.HUSK)));
        assertTrue(TestGame.drops(level).isEmpty());
        LivingEntity hurtByPlayer = mob(EntityType.SPIDER);
        hurtByPlayer.setLastHurtByMob(player);
        // The damage source has no entity, yet the spider drops because the player hurt it last; a
        // plain spider's tags give only weaving.
        hurtByPlayer.die(new DamageSource(null));
        assertEquals(Set.of("weaving"), droppedEffects());
    }

    @Test
    void blockedEffectIsStillCreditedToTheMobThatSentIt() {
        // The worn amulet blocks the poison, yet the husk still drops a poison crystal for it.
        CuriosApi.getCuriosInventory(player).orElseThrow().equip("charm", CharmAmuletItem.create(ResourceLocation.withDefaultNamespace("poison")));
        LivingEntity husk = mob(EntityType.HUSK);
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0), husk);
        husk.die(new DamageSource(player));
        assertEquals(Set.of("poison", "hunger"), droppedEffects());
    }

    @Test
    void luckAndAMobUnderTheEffectRaiseTheChance() throws Exception {
        // From a base of 0.01, with luck from the worn Sacred Charm, poison (which the spider
        // itself is under) reaches 0.2, while weaving only reaches 0.02.
        TestGame.setDropChance(gameDir, 0.01);
        // An empty action only records the rolls.
        listen(event -> { });
        CuriosApi.getCuriosInventory(player).orElseThrow().equip("charm", new ItemStack(IAItems.GOLDEN_CHARM.get()));
        LivingEntity spider = mob(EntityType.CAVE_SPIDER);
        spider.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0));
        spider.die(new DamageSource(player));
        assertEquals(0.2, rolls.get(ResourceLocation.withDefaultNamespace("poison")), 1e-9);
        assertEquals(0.02, rolls.get(ResourceLocation.withDefaultNamespace("weaving")), 1e-9);
    }

    @Test
    void dyingPlayerRollsForItsHarmfulEffectsAndAReducerCutsTheChanceToATenth() throws Exception {
        TestGame.setDropChance(gameDir, 0.5);
        // The listener records the configured 0.5 and then sets the chance to 1.0, so the poison
        // crystal drops.
        listen(event -> event.setDropChance(1.0));
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0));
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));
        player.die(new DamageSource(null));
        // Only poison is rolled; regeneration is a beneficial effect and gets no roll.
        assertEquals(Map.of(ResourceLocation.withDefaultNamespace("poison"), 0.5), rolls);
        assertEquals(Set.of("poison"), droppedEffects());

        Player carrier = new Player(level);
        carrier.getInventory().add(new ItemStack(IAItems.HOLY_GOLD.get()));
        // With holy gold held and registered as a reducer, wither's 0.5 roll is cut to 0.05, a
        // tenth.
        ImmunityAccessories.dropChanceReducers.add(IAItems.HOLY_GOLD.get());
        carrier.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0));
        carrier.die(new DamageSource(null));
        assertEquals(0.05, rolls.get(ResourceLocation.withDefaultNamespace("wither")), 1e-9);
    }

    @Test
    void dropEventListenersCancelOrChangeTheDrop() {
        // Canceling the event stops the crystal from dropping at all.
        listen(event -> event.setCanceled(true));
        mob(EntityType.SPIDER).die(new DamageSource(player));
        assertTrue(TestGame.drops(level).isEmpty());
        // Unregistered here because the next listen call overwrites the field that removeListener
        // clears.
        NeoForge.EVENT_BUS.unregister(listener);

        listen(event -> event.setDropCount(3));
        mob(EntityType.SPIDER).die(new DamageSource(player));
        // The crystal comes out as a single stack of 3, not as three stacks.
        assertEquals(List.of(3), TestGame.drops(level).stream().map(ItemStack::getCount).toList());
    }

    @Test
    void dropEventClampsNegativeValuesAndKeepsTheOriginalChance() {
        // Built directly, with the player passed as both entities and a chance of 0.2, so the
        // setters can be checked without a death.
        CursedCrystalDropEvent event = new CursedCrystalDropEvent(player, player, ResourceLocation.withDefaultNamespace("poison"), 0.2);
        // 0.2 times 0.5 gives 0.1; adding -1.0 would reach -0.9 and is clamped to 0, and the count
        // of -2 is clamped to 0 too.
        event.multiplyDropChance(0.5);
        assertEquals(0.1, event.getDropChance(), 1e-9);
        event.addDropChance(-1.0);
        event.setDropCount(-2);
        assertEquals(0.0, event.getDropChance());
        assertEquals(0, event.getDropCount());
        // The original chance stays at the constructor's 0.2, whatever the setters did.
        assertEquals(0.2, event.getOriginalDropChance());

        // A negative chance set by a listener is clamped as well, so the spider drops nothing even
        // with the chance reset to 1.0.
        listen(dropEvent -> dropEvent.setDropChance(-1.0));
        mob(EntityType.SPIDER).die(new DamageSource(player));
        assertTrue(TestGame.drops(level).isEmpty());
    }
}
