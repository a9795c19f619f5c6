/*
 * Maps status effects, each given by a namespace and path, to the data needed for a cursed
 * crystal: an int color, a ModCondition gate and a precomputed effect ResourceLocation. The
 * constructor builds the effect ID once per constant, and the getters return stored values without
 * further work. getItemName joins namespace and path into a registry name, and shouldRegister
 * hands the registration decision to the constant's condition. Recipe generation walks values()
 * and builds its IDs from the same two strings, so changing a namespace or path here changes
 * effect lookups, item names and recipe paths together.
 */
package com.eltemex.immunity_accessories.common.items.cursed;

import com.eltemex.immunity_accessories.core.ModCondition;

import net.minecraft.resources.ResourceLocation;

/**
 * Перечисление всех известных эффектов с иммунитетом.
 *
 * Поддерживаемые моды:
 * - AttributesLib
 * - Born in Chaos v1
 * - Cataclysm
 * - EnemyExpansion
 * - Supplementaries
 * - TFMG
 * - Twilight Forest
 * - Vinery
 * - Simply Swords
 * - Mowzie's Mobs
 * - Create Confectionery
 * - CreateNuclear
 * - Apotheotic Additions
 * - BrewinAndChewin
 */
public enum CursedCrystalType {
    // Apotheotic Additions
    BAD_VOODOO("apotheotic_additions", "bad_voodoo", 0xFF12C6, ModCondition.APOTHEOTIC_ADDITIONS),

    // AttributesLib
    BLEEDING("attributeslib", "bleeding", 0x8B0000, ModCondition.APOTHIC_ATTRIBUTES),
    /**
     * Paths repeat across namespaces (detonation here and in born_in_chaos_v1, and likewise
     * bone_fracture, stun and intoxication), so the constants need distinct names such as the
     * _ATTR and _BIC suffixes. Their item names still differ because getItemName includes the
     * namespace, giving cursed_crystal_attributeslib_detonation versus
     * cursed_crystal_born_in_chaos_v1_detonation.
     */
    DETONATION_ATTR("attributeslib", "detonation", 0xFFD800, ModCondition.APOTHIC_ATTRIBUTES),
    GRIEVOUS("attributeslib", "grievous", 0xAA0000, ModCondition.APOTHIC_ATTRIBUTES),
    SUNDERING("attributeslib", "sundering", 0x989898, ModCondition.APOTHIC_ATTRIBUTES),
    
    // Born in Chaos v1 (namespace: born_in_chaos_v1)
    BAD_FEELING("born_in_chaos_v1", "bad_feeling", 0x801616, ModCondition.BORN_IN_CHAOS),
    /**
     * Effect IDs are built from the literal namespace string and not from the group name in the
     * comment above, so this constant resolves to born_in_chaos_v1:block_break.
     */
    BLOCK_BREAK("born_in_chaos_v1", "block_break", 0x564633, ModCondition.BORN_IN_CHAOS),
    BONE_CHILLING("born_in_chaos_v1", "bone_chilling", 0xC8E3E7, ModCondition.BORN_IN_CHAOS),
    BONE_FRACTURE_BIC("born_in_chaos_v1", "bone_fracture", 0x6E6363, ModCondition.BORN_IN_CHAOS),
    CURSED_MARK("born_in_chaos_v1", "cursed_mark", 0x4E2125, ModCondition.BORN_IN_CHAOS),
    /**
     * Constant names never feed into IDs; only the path string does, so this gives effect
     * born_in_chaos_v1:curseofthe_boat and item cursed_crystal_born_in_chaos_v1_curseofthe_boat.
     */
    CURSE_OF_THE_BOAT("born_in_chaos_v1", "curseofthe_boat", 0x438BC9, ModCondition.BORN_IN_CHAOS),
    DETONATION_BIC("born_in_chaos_v1", "detonation", 0x514F4E, ModCondition.BORN_IN_CHAOS),
    GAZE_OF_TERROR("born_in_chaos_v1", "gaze_of_terror", 0x0A0A0B, ModCondition.BORN_IN_CHAOS),
    INFERNAL_FLAME("born_in_chaos_v1", "infernal_flame", 0x70AA1F, ModCondition.BORN_IN_CHAOS),
    INTOXICATION_BIC("born_in_chaos_v1", "intoxication", 0x80317A, ModCondition.BORN_IN_CHAOS),
    JAW_ATTACK("born_in_chaos_v1", "jawattack", 0x51554D, ModCondition.BORN_IN_CHAOS),
    LIFESTEAL("born_in_chaos_v1", "lifesteal", 0x8A1921, ModCondition.BORN_IN_CHAOS),
    LIVING_BOMB("born_in_chaos_v1", "living_bomb", 0x7DC814, ModCondition.BORN_IN_CHAOS),
    LIVING_COCOON("born_in_chaos_v1", "living_cocoon", 0x4D6039, ModCondition.BORN_IN_CHAOS),
    MAGIC_DEPLETION("born_in_chaos_v1", "magic_depletion", 0x4A2425, ModCondition.BORN_IN_CHAOS),
    MYIASIS("born_in_chaos_v1", "myiasis", 0x622630, ModCondition.BORN_IN_CHAOS),
    OVERLY_HEAVY_WEAPON("born_in_chaos_v1", "overly_heavy_weapon", 0xA3596A, ModCondition.BORN_IN_CHAOS),
    ROTTEN_SMELL("born_in_chaos_v1", "rotten_smell", 0x52673D, ModCondition.BORN_IN_CHAOS),
    SACRIFICE("born_in_chaos_v1", "sacrifice", 0x2C2D31, ModCondition.BORN_IN_CHAOS),
    SOUL_STRATIFICATION("born_in_chaos_v1", "soul_stratification", 0x639420, ModCondition.BORN_IN_CHAOS),
    STRANGLEHOLD("born_in_chaos_v1", "stranglehold", 0x2C2528, ModCondition.BORN_IN_CHAOS),
    STUN_BIC("born_in_chaos_v1", "stun", 0xEBDE46, ModCondition.BORN_IN_CHAOS),
    
    // BrewinAndChewin
    INTOXICATION_BAC("brewinandchewin", "intoxication", 0x000000, ModCondition.BREWIN_AND_CHEWIN),
    
    // Cataclysm
    ABYSSAL_BURN("cataclysm", "abyssal_burn", 0x6500FF, ModCondition.CATACLYSM),
    /**
     * Every Cataclysm constant shares ModCondition.CATACLYSM, so shouldRegister returns the same
     * answer for the whole group.
     */
    ABYSSAL_CURSE("cataclysm", "abyssal_curse", 0x8A3EFF, ModCondition.CATACLYSM),
    ABYSSAL_FEAR("cataclysm", "abyssal_fear", 0x741AFF, ModCondition.CATACLYSM),
    BLAZING_BRAND("cataclysm", "blazing_brand", 0xDC143C, ModCondition.CATACLYSM),
    BONE_FRACTURE_CAT("cataclysm", "bone_fracture", 0xADABAD, ModCondition.CATACLYSM),
    CURSE_OF_DESERT("cataclysm", "curse_of_desert", 0xFFF2CB, ModCondition.CATACLYSM),
    GHOST_SICKNESS("cataclysm", "ghost_sickness", 0x945B31, ModCondition.CATACLYSM),
    STUN_CAT("cataclysm", "stun", 0xFF8C00, ModCondition.CATACLYSM),
    WETNESS("cataclysm", "wetness", 0x5A76CE, ModCondition.CATACLYSM),
    
    // CreateConfectionery
    REST("create_confectionery", "rest", 0xDFA870, ModCondition.CREATE_CONFECTIONERY),
    
    // CreateNuclear
    RADIATION("createnuclear", "radiation", 0xEBCC34, ModCondition.CREATE_NUCLEAR),
    
    // EnemyExpansion
    BITTEN("enemyexpansion", "bitten", 0x45347F, ModCondition.ENEMY_EXPANSION),
    CARDIAC("enemyexpansion", "cardiac", 0xFFFFFF, ModCondition.ENEMY_EXPANSION),
    DESPAWNER("enemyexpansion", "despawner", 0xFF0033, ModCondition.ENEMY_EXPANSION),
    
    // Minecraft (ванильные)
    BLINDNESS("minecraft", "blindness", 0x1F1F23, ModCondition.ALWAYS),
    /**
     * Vanilla effects are tied to ModCondition.ALWAYS instead of a per-mod condition and use the
     * minecraft namespace.
     */
    DARKNESS("minecraft", "darkness", 0x292721, ModCondition.ALWAYS),
    HUNGER("minecraft", "hunger", 0x587653, ModCondition.ALWAYS),
    INSTANT_DAMAGE("minecraft", "instant_damage", 0xA9656A, ModCondition.ALWAYS),
    LEVITATION("minecraft", "levitation", 0xCEFFFF, ModCondition.ALWAYS),
    MINING_FATIGUE("minecraft", "mining_fatigue", 0x4A4217, ModCondition.ALWAYS),
    NAUSEA("minecraft", "nausea", 0x551D4A, ModCondition.ALWAYS),
    POISON("minecraft", "poison", 0x87A363, ModCondition.ALWAYS),
    SLOWNESS("minecraft", "slowness", 0x8BAFE0, ModCondition.ALWAYS),
    UNLUCK("minecraft", "unluck", 0xC0A44D, ModCondition.ALWAYS),
    WEAKNESS("minecraft", "weakness", 0x484D48, ModCondition.ALWAYS),
    WITHER("minecraft", "wither", 0x736156, ModCondition.ALWAYS),
    
    // MowziesMobs
    FROZEN("mowziesmobs", "frozen", 0xD8E7FF, ModCondition.MOWZIES_MOBS),
    
    // SimplySwords
    BATTLE_FATIGUE("simplyswords", "battle_fatigue", 0x11294F, ModCondition.SIMPLY_SWORDS),
    /**
     * Every SimplySwords constant carries the same color value, so color cannot tell these types
     * apart; only namespace and path identify them.
     */
    ECHO("simplyswords", "echo", 0x11294F, ModCondition.SIMPLY_SWORDS),
    FIRE_VORTEX("simplyswords", "fire_vortex", 0x11294F, ModCondition.SIMPLY_SWORDS),
    FLAMESEED("simplyswords", "flameseed", 0x11294F, ModCondition.SIMPLY_SWORDS),
    FREEZE("simplyswords", "freeze", 0x11294F, ModCondition.SIMPLY_SWORDS),
    FROST_VORTEX("simplyswords", "frost_vortex", 0x11294F, ModCondition.SIMPLY_SWORDS),
    PAIN("simplyswords", "pain", 0x11294F, ModCondition.SIMPLY_SWORDS),
    RIBBONWRATH("simplyswords", "ribbonwrath", 0x11294F, ModCondition.SIMPLY_SWORDS),
    SMOULDERING("simplyswords", "smouldering", 0x11294F, ModCondition.SIMPLY_SWORDS),
    STORM("simplyswords", "storm", 0x11294F, ModCondition.SIMPLY_SWORDS),
    VOID_ASSAULT("simplyswords", "void_assault", 0x11294F, ModCondition.SIMPLY_SWORDS),
    WILDFIRE("simplyswords", "wildfire", 0x11294F, ModCondition.SIMPLY_SWORDS),
    
    // Supplementaries
    FLAMMABLE("supplementaries", "flammable", 0xDD4400, ModCondition.SUPPLEMENTARIES),
    OVERENCUMBERED("supplementaries", "overencumbered", 0x6C451F, ModCondition.SUPPLEMENTARIES),
    
    // TFMG
    HELLFIRE("tfmg", "hellfire", 0x960000, ModCondition.TFMG),
    
    // Twilight Forest
    FROSTED("twilightforest", "frosted", 0x56CBFD, ModCondition.TWILIGHT_FOREST),
    
    // Vinery
    CREEPER_EFFECT("vinery", "creeper_effect", 0xFF0000, ModCondition.VINERY);

    /**
     * Namespace and path are kept separately from effectId because item names and recipe paths
     * join them with an underscore, while the effect ID joins them with a colon.
     */
    private final String namespace;
    /**
     * Paths are copied verbatim into item names, so FLAMMABLE gives
     * cursed_crystal_supplementaries_flammable and charm_amulet_supplementaries_flammable in the
     * recipe builder.
     */
    private final String path;
    private final int color;
    /**
     * Built once per constant when the enum initializes. ResourceLocation rejects characters that
     * are not allowed, so a bad namespace or path fails when the enum class first loads and not
     * when the ID is looked up.
     */
    private final ResourceLocation effectId;
    /**
     * This only gates registration through shouldRegister; values() still returns every constant
     * whatever its condition is.
     */
    private final ModCondition condition;

    CursedCrystalType(String namespace, String path, int color, ModCondition condition) {
        this.namespace = namespace;
        this.path = path;
        this.color = color;
        this.effectId = ResourceLocation.fromNamespaceAndPath(namespace, path);
        this.condition = condition;
    }

    public String getNamespace() {
        return namespace;
    }
    
    public String getPath() {
        return path;
    }
    
    public int getColor() {
        return color;
    }
    
    /**
     * Returns the single instance made in the constructor; no new ResourceLocation is created on
     * each call.
     */
    public ResourceLocation getEffectId() {
        return effectId;
    }
    
    public ModCondition getCondition() {
        return condition;
    }
    
    /**
     * Проверяет, должен ли этот тип быть зарегистрирован на основе его условия.
     */
    public boolean shouldRegister() {
        // Holds no logic of its own, so changing when a whole mod group registers means changing
        // its ModCondition and not this enum.
        return condition.shouldRegister();
    }

    // ===== Методы генерации ID предметов/блоков/ключей локализации =====
    
    /**
     * Генерирует ID предмета: cursed_crystal_<namespace>_<path>
     * ПРИМЕЧАНИЕ: ID регистрации предметов всегда строчные буквы - требование Minecraft!
     */
    public String getItemName() {
        // НЕ преобразуем в lowercase - path уже в нижнем регистре согласно enum
        return "cursed_crystal_" + namespace + "_" + path;
    }
}
