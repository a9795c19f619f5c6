/*
 * Runs the mod from the command line: it loads the mod, then either writes generated data or plays
 * one scripted scene and prints each outcome. In the scene, a cave spider poisons the player and
 * the player kills it. The kill may drop a crystal; if no poison crystal drops, one is taken from
 * the creative tab. That crystal is crafted with a Sacred Charm into an amulet, and the amulet is
 * worn while the world ticks. Each step reads the level, player and stacks left by the one before,
 * so the steps must run in this order.
 */
import com.eltemex.immunity_accessories.ImmunityAccessories;
import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.core.IAConfig;
import com.eltemex.immunity_accessories.core.registry.IAItems;
import com.eltemex.immunity_accessories.core.registry.IATabs;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The start: boots the mod through the stand-in host and plays the host's part of a short game.
 * With the argument "data" it runs data generation into src/generated/resources instead.
 */
public class ExampleGame {
    /**
     * Only a first argument equal to "data" switches to data generation; no argument, or any other
     * argument, plays the scene.
     */
    public static void main(String[] args) throws Exception {
        // Every later step reads the mod's registered items, tabs, recipe and config, so the mod
        // is loaded first, with the working directory as the game directory.
        ModLoader loader = ModLoader.load(ImmunityAccessories.class, Path.of(""));
        if (args.length > 0 && args[0].equals("data")) {
            // The first path receives the generated files. src/main/resources is passed as
            // existing resources for the generators to check against; CraftingAndDataTest shows
            // runData throwing when that folder lacks the textures.
            loader.runData(Path.of("src/generated/resources"), List.of(Path.of("src/main/resources")));
            System.out.println("Data generated into src/generated/resources");
            return;
        }
        // Prints the configured chance so the reader can tell how likely the kill below is to drop
        // anything.
        System.out.println("drop_chance from config/immunity_accessories.toml: " + IAConfig.CURSED_CRYSTAL_DROP_CHANCE.get());

        // false makes this a server-side level; ItemsTest shows that a level built with true gets
        // neither the charm's regeneration nor the crystal's curse.
        Level level = new Level(false);
        Player player = new Player(level);
        LivingEntity spider = new LivingEntity(EntityType.CAVE_SPIDER, level);
        level.addFreshEntity(player);
        level.addFreshEntity(spider);

        // The second argument to addEffect names the spider as the effect's source.
        // CrystalDropTest shows that a mob which landed an effect on a player also drops that
        // effect's crystal.
        player.setLastHurtByMob(spider);
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0), spider);
        System.out.println("A cave spider bites the player; poisoned: " + player.hasEffect(MobEffects.POISON));

        // The player is both the spider's last attacker and its killer; CrystalDropTest shows that
        // either one alone allows a drop.
        spider.setLastHurtByMob(player);
        spider.die(new DamageSource(player));
        level.tick();
        ItemStack crystal = null;
        for (var entity : level.getEntities()) {
            if (entity instanceof ItemEntity drop) {
                System.out.println("The player kills it; it drops " + drop.getItem().getCount() + " x " + name(drop.getItem()));
                // Keeps the poison crystal for crafting, because the spider can drop crystals of
                // other effects too (CrystalDropTest expects poison and weaving from it).
                crystal = CursedCrystalItem.getEffectId(drop.getItem()).getPath().equals("poison") ? drop.getItem() : crystal;
            }
        }
        // Falls back to the creative tab's poison crystal so the crafting below always has one;
        // orElseThrow ends the run if the tab lists none.
        if (crystal == null) {
            System.out.println("The player kills it; nothing drops (set drop_chance = 1.0 to see a drop).");
            crystal = IATabs.MAIN_TAB.get().getDisplayItems().stream()
                    .filter(stack -> ResourceLocation.withDefaultNamespace("poison").equals(CursedCrystalItem.getEffectId(stack)))
                    .findFirst().orElseThrow();
            System.out.println("Taken from the creative tab instead: " + name(crystal));
        }
        tooltip(crystal);

        // The 3 by 3 list is filled row by row, so the charm sits in slot 0 and the crystal in the
        // centre slot 4; the recipe is shapeless and accepts any positions.
        CraftingInput grid = CraftingInput.of(3, 3, new ArrayList<>(List.of(new ItemStack(IAItems.GOLDEN_CHARM.get()),
                ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, crystal, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY)));
        // The recipe is fetched by id rather than by matching the grid, so whether it matches is
        // printed separately below.
        CustomRecipe recipe = RecipeManager.byKey(ImmunityAccessories.id("charm_amulet")).orElseThrow();
        // null registries are accepted because CharmAmuletRecipe.assemble never reads them.
        ItemStack amulet = recipe.assemble(grid, null);
        System.out.println("Sacred Charm + crystal in the crafting grid (matches: " + recipe.matches(grid, level) + ") gives " + name(amulet));
        tooltip(amulet);
        // Shift stays held for the rest of the run, so this second tooltip shows the amulet's
        // detail lines.
        Screen.setShiftDown(true);
        System.out.println("  with Shift held:");
        tooltip(amulet);

        // Prints whether the charm slot accepted the amulet.
        System.out.println("Worn in the charm slot: " + CuriosApi.getCuriosInventory(player).orElseThrow().equip("charm", amulet));
        // 100 ticks equal the poison's duration set above, so it has run out by the end of the
        // loop; the print then also checks for the regeneration the worn amulet adds.
        for (int tick = 0; tick < 100; tick++) {
            level.tick();
        }
        System.out.println("100 ticks later the poison is gone: " + !player.hasEffect(MobEffects.POISON)
                + "; regeneration from the amulet: " + player.hasEffect(MobEffects.REGENERATION));
        LivingEntity secondSpider = new LivingEntity(EntityType.CAVE_SPIDER, level);
        // Repeats the first bite, but now addEffect returns false because an amulet of poison is
        // worn, as ItemsTest also checks.
        boolean poisoned = player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0), secondSpider);
        System.out.println("Another cave spider bites; poison applied: " + poisoned + ", poisoned: " + player.hasEffect(MobEffects.POISON));
    }

    /**
     * Display name as plain text; for crystals and amulets it depends on the stored effect.
     */
    private static String name(ItemStack stack) {
        return stack.getItem().getName(stack).getString();
    }

    /**
     * Prints each hover line; the regex removes every § together with the character after it, so
     * formatting codes don't appear in the console.
     */
    private static void tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        lines.forEach(line -> System.out.println("  | " + line.getString().replaceAll("§.", "")));
    }
}
