/*
 * Tests what the mod's items do: holy gold's rarity and glint, which stacks the charm slot
 * accepts, the Sacred Charm's bonuses, regeneration and tooltip, the Cursed Crystal's name,
 * tooltip, curse and dropped entity, and the amulet's name, tooltip and effect blocking. Each test
 * gets a fresh server-side level and player. Tests that check client behaviour build their own
 * level with new Level(true). Shift is released after every test because tooltips read it.
 */
package com.eltemex.immunity_accessories;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eltemex.immunity_accessories.common.items.CursedCrystalItem;
import com.eltemex.immunity_accessories.common.items.curios.CharmAmuletItem;
import com.eltemex.immunity_accessories.common.items.curios.SacredCharmItem;
import com.eltemex.immunity_accessories.core.registry.IAItems;

import dev.shadowsoffire.apothic_attributes.api.ALObjects;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

class ItemsTest {
    static final ResourceLocation POISON = ResourceLocation.withDefaultNamespace("poison");
    /**
     * An id in a namespace with no registered effect; it shows how crystals and amulets behave
     * when their stored effect can't be resolved.
     */
    static final ResourceLocation UNKNOWN = ResourceLocation.fromNamespaceAndPath("removed_mod", "curse");

    @TempDir
    static Path gameDir;
    final Level level = new Level(false);
    final Player player = new Player(level);

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(gameDir);
    }

    @AfterEach
    void releaseShift() {
        // setShiftDown is static, so leaving Shift held would change the tooltips seen by later
        // tests.
        Screen.setShiftDown(false);
    }

    static String name(ItemStack stack) {
        return stack.getItem().getName(stack).getString();
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        // Lines keep their § formatting codes, so the expected strings below include them.
        return lines.stream().map(Component::getString).toList();
    }

    ICuriosItemHandler curios() {
        return CuriosApi.getCuriosInventory(player).orElseThrow();
    }

    /**
     * Takes the level as a parameter so the client level can be ticked the same way.
     */
    void tick(Level world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    @Test
    void holyGoldIsRareAndGlints() {
        ItemStack gold = new ItemStack(IAItems.HOLY_GOLD.get());
        assertEquals(Rarity.RARE, gold.getItem().getRarity());
        assertTrue(gold.getItem().isFoil(gold));
        assertEquals("Holy Gold", name(gold));
    }

    @Test
    void charmsFitTheCharmSlotAndHolyGoldDoesNot() {
        // equip returns whether the slot accepted the stack; the Sacred Charm and the amulet are
        // accepted and holy gold is refused.
        assertTrue(curios().equip("charm", new ItemStack(IAItems.GOLDEN_CHARM.get())));
        assertTrue(curios().equip("charm", CharmAmuletItem.create(POISON)));
        assertFalse(curios().equip("charm", new ItemStack(IAItems.HOLY_GOLD.get())));
    }

    @Test
    void wornSacredCharmGivesItsBonusesUntilTakenOff() {
        curios().equip("charm", new ItemStack(IAItems.GOLDEN_CHARM.get()));
        // One worn charm gives five bonuses, matching the tooltip's +5%, +3%, +10%, +1 and +5%
        // lines.
        assertEquals(0.05, player.getAttributeValue(ALObjects.Attributes.DODGE_CHANCE), 1e-9);
        assertEquals(0.03, player.getAttributeValue(ALObjects.Attributes.CRIT_CHANCE), 1e-9);
        assertEquals(0.1, player.getAttributeValue(ALObjects.Attributes.HEALING_RECEIVED), 1e-9);
        assertEquals(1.0, player.getAttributeValue(Attributes.LUCK), 1e-9);
        assertEquals(0.05, player.getAttributeValue(ALObjects.Attributes.CRIT_DAMAGE), 1e-9);
        curios().unequip("charm");
        // After unequipping, luck and dodge return to 0, so the charm's modifiers leave with it.
        assertEquals(0.0, player.getAttributeValue(Attributes.LUCK));
        assertEquals(0.0, player.getAttributeValue(ALObjects.Attributes.DODGE_CHANCE));
    }

    @Test
    void wornSacredCharmRegeneratesOnlyWhenNoneIsActiveAndOnlyOnTheServer() {
        level.addFreshEntity(player);
        curios().equip("charm", new ItemStack(IAItems.GOLDEN_CHARM.get()));
        // One tick is enough for the worn charm to add Regeneration I (amplifier 0) for 100 ticks,
        // marked ambient.
        level.tick();
        MobEffectInstance regeneration = player.getEffect(MobEffects.REGENERATION);
        assertEquals(0, regeneration.getAmplifier());
        assertEquals(100, regeneration.getDuration());
        assertTrue(regeneration.isAmbient());

        // A player already under a stronger regeneration keeps that exact instance, so the charm
        // adds none while one is active.
        Player strong = new Player(level);
        MobEffectInstance stronger = new MobEffectInstance(MobEffects.REGENERATION, 400, 2);
        strong.addEffect(stronger);
        CuriosApi.getCuriosInventory(strong).orElseThrow().equip("charm", new ItemStack(IAItems.GOLDEN_CHARM.get()));
        strong.tick();
        assertEquals(stronger, strong.getEffect(MobEffects.REGENERATION));

        // A player in a client level gets no regeneration from the charm.
        Player client = new Player(new Level(true));
        CuriosApi.getCuriosInventory(client).orElseThrow().equip("charm", new ItemStack(IAItems.GOLDEN_CHARM.get()));
        client.tick();
        assertFalse(client.hasEffect(MobEffects.REGENERATION));
    }

    @Test
    void sacredCharmTooltipWithAndWithoutShiftAndNoCuriosAttributeLines() {
        ItemStack charm = new ItemStack(IAItems.GOLDEN_CHARM.get());
        List<String> lines = tooltip(charm);
        // Without Shift, the tooltip shows the hint line and the five bonus lines.
        assertTrue(lines.contains("Press §eSHIFT§8 for details"));
        assertTrue(lines.containsAll(List.of("+5% Dodge Chance", "+3% Critical Strike Chance", "+10% Healing Received",
                "+1 Luck", "+5% Critical Strike Damage")));
        Screen.setShiftDown(true);
        assertTrue(tooltip(charm).contains("§8▪ §7Grants Regeneration I"));
        // With Shift held, the detail lines show and the bonus lines are gone.
        assertFalse(tooltip(charm).contains("+1 Luck"));
        // getAttributesTooltip returns an empty list even when given a line, so the curio's own
        // attribute lines are never shown.
        assertTrue(((SacredCharmItem) charm.getItem()).getAttributesTooltip(new ArrayList<>(List.of(Component.literal("+1 Luck"))), Item.TooltipContext.EMPTY, charm).isEmpty());
    }

    @Test
    void crystalNameAndTooltipComeFromItsEffect() {
        ItemStack crystal = CursedCrystalItem.create(POISON);
        // The name and tooltip are built from the stored poison id: its effect name, and its
        // namespace shown as the mod.
        assertEquals("Cursed Poison Crystal", name(crystal));
        assertEquals(List.of("Effect: Poison", "Mod: minecraft", "", "§4⚠ Curses the holder with this effect!"), tooltip(crystal));
        ItemStack unknown = CursedCrystalItem.create(UNKNOWN);
        // For an unresolved id, the name falls back to the plain item name and the tooltip shows
        // only the invalid line.
        assertEquals("Cursed Crystal", name(unknown));
        assertEquals(List.of("§8Invalid crystal - no effect stored"), tooltip(unknown));
    }

    @Test
    void heldCrystalCursesItsHolderEveryTwentyTicksOnTheServer() {
        level.addFreshEntity(player);
        player.getInventory().add(CursedCrystalItem.create(POISON));
        // 19 ticks don't curse the holder and the 20th does, so the curse lands on the twentieth
        // tick, not the first.
        tick(level, 19);
        assertFalse(player.hasEffect(MobEffects.POISON));
        level.tick();
        MobEffectInstance poison = player.getEffect(MobEffects.POISON);
        // Amplifier 4 for 40 ticks, twice the 20-tick interval, so the next curse arrives before
        // this one ends.
        assertEquals(4, poison.getAmplifier());
        assertEquals(40, poison.getDuration());

        Level clientLevel = new Level(true);
        Player client = new Player(clientLevel);
        clientLevel.addFreshEntity(client);
        client.getInventory().add(CursedCrystalItem.create(POISON));
        // A crystal in a client player's inventory curses no one, even after 20 ticks.
        tick(clientLevel, 20);
        assertFalse(client.hasEffect(MobEffects.POISON));
    }

    @Test
    void droppedCrystalIsInvulnerableAndNeverDespawns() {
        ItemEntity crystal = new ItemEntity(level, 0, 0, 0, CursedCrystalItem.create(POISON));
        ItemEntity gold = new ItemEntity(level, 0, 0, 0, new ItemStack(IAItems.HOLY_GOLD.get()));
        level.addFreshEntity(crystal);
        level.addFreshEntity(gold);
        // After 6001 ticks the holy gold entity is gone while the crystal entity remains and is
        // invulnerable.
        tick(level, 6001);
        assertTrue(crystal.isInvulnerable());
        assertEquals(List.of(crystal), level.getEntities());
    }

    @Test
    void amuletNameAndShiftTooltipComeFromItsEffect() {
        ItemStack amulet = CharmAmuletItem.create(POISON);
        // The amulet's name wraps the effect's name; with Shift, the tooltip lists the effect and
        // its namespace.
        assertEquals("Sacred Charm of Poison Immunity", name(amulet));
        Screen.setShiftDown(true);
        assertTrue(tooltip(amulet).containsAll(List.of("§8▪ §7Protects from: Poison", "§8▪ §8§oMod: minecraft")));
        ItemStack unknown = CharmAmuletItem.create(UNKNOWN);
        // With an unresolved id, the amulet falls back to its plain name and getProtectedEffect
        // returns null.
        assertEquals("Charm Amulet", name(unknown));
        assertTrue(tooltip(unknown).contains("§8Invalid amulet - effect not found"));
        assertNull(CharmAmuletItem.getProtectedEffect(unknown));
    }

    @Test
    void wornAmuletBlocksItsEffectOnlyAndGivesTheCharmBonuses() {
        curios().equip("charm", CharmAmuletItem.create(POISON));
        // addEffect returns false and no poison is left, while slowness still applies, so only the
        // amulet's own effect is blocked.
        assertFalse(player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0)));
        assertFalse(player.hasEffect(MobEffects.POISON));
        assertTrue(player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 0)));
        // The amulet also gives the Sacred Charm's luck of 1.
        assertEquals(1.0, player.getAttributeValue(Attributes.LUCK), 1e-9);
    }
}
