/*
 * Generates entity-type tags that list, for each status effect id, the entity types that inflict
 * it, with one tag per effect. The key for each tag comes from IATags.getInflictsTag. The
 * data-generation run calls addTags once, and each tag(...) call returns a builder that the
 * chained add/addOptional calls fill in order. Vanilla mobs go in through EntityType constants as
 * required entries. Mobs from other namespaces go in as optional ids, so the written tag files
 * still load when those namespaces are absent. One entity may sit in many tags, and each tag is
 * independent.
 */
package com.eltemex.immunity_accessories.datagen;

import com.eltemex.immunity_accessories.core.tags.IATags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * TagsProvider keeps one builder per tag key and reuses it, so calling tag() again with an equal
 * key appends to the same tag rather than replacing it. Effect ids that differ only in namespace
 * still give separate keys.
 */
public class IAEntityTypeTagsProvider extends EntityTypeTagsProvider {
    /**
     * The lookup future has to complete before TagsProvider calls addTags, so registry-dependent
     * work would wait on it. This class never reads the lookup.
     */
    public IAEntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper) {
        // The mod id literal is repeated in IAItemModelProvider, so a change to the id has to be
        // made in both constructors.
        super(output, lookupProvider, "immunity_accessories", existingFileHelper);
    }

    /**
     * The provider argument is never read. Every entry is built from a compile-time EntityType
     * constant or from a raw ResourceLocation, so no registry query is needed. The wither tag just
     * above mixes both kinds: WITHER_SKELETON and WITHER are required, and the two ids are
     * optional, written as objects with required set to false.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        //minecraft
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("wither")))
                .add(EntityType.WITHER_SKELETON, EntityType.WITHER)
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "aptrgangr"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_harbinger"));

        // A worked example is the poison tag. It gets three required vanilla entries and then five
        // optional ids from three namespaces, so its generated values list holds eight entries in
        // this exact order. A required entry that could not be resolved would make the tag fail to
        // load, and an optional one is skipped instead.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("poison")))
                .add(EntityType.CAVE_SPIDER, EntityType.PUFFERFISH, EntityType.BEE)
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "mother_spider"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "hedge_spider"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "swarm_spider"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "king_spider"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("aquamirae", "maze_mother"));

        // Effect ids built with withDefaultNamespace get the minecraft namespace, so these keys
        // are the same as getInflictsTag(minecraft:levitation) and so on.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("levitation")))
                .add(EntityType.SHULKER);

        // Both guardian types are required. A renamed or removed constant breaks compilation here,
        // not tag loading.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("mining_fatigue")))
                .add(EntityType.ELDER_GUARDIAN, EntityType.GUARDIAN);

        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("darkness")))
                .add(EntityType.WARDEN);

        // The tags from here to nausea hold only EntityType constants, so each of them loads in
        // full with no other namespace present.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("blindness")))
                .add(EntityType.ILLUSIONER);

        // HUSK is required and mosquito_swarm is optional. If the optional id is missing at load,
        // the tag still contains only HUSK.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("hunger")))
                .add(EntityType.HUSK)
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "mosquito_swarm"));

        // The four optional ids here are the same four listed in the frosted tag near the end.
        // Changing who applies one effect does not update the other tag, so edit both together.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("slowness")))
                .add(EntityType.STRAY)
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "yeti"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "alpha_yeti"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "winter_wolf"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "snow_queen"));

        // A single required entry, written as a plain id string in the values list.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("oozing")))
                .add(EntityType.SLIME);

        // CAVE_SPIDER also appears in the poison tag. Listing an entity in two tags is intended,
        // since each tag is looked up separately by effect.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("weaving")))
                .add(EntityType.CAVE_SPIDER, EntityType.SPIDER);

        // Each of these tags gets exactly one vanilla constant.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("wind_charged")))
                .add(EntityType.BREEZE);

        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("infested")))
                .add(EntityType.SILVERFISH);

        // PUFFERFISH is in both poison and nausea, so code that checks every inflicts tag finds it
        // twice.
        tag(IATags.getInflictsTag(ResourceLocation.withDefaultNamespace("nausea")))
                .add(EntityType.PUFFERFISH);



        //cataclysm
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("cataclysm", "blazing_brand")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "ignis"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "ignited_berserker"));

        // From here on, both the effect id and every member use fromNamespaceAndPath. That call
        // rejects characters that are not allowed, such as uppercase letters, when data generation
        // runs, so a typo fails the run rather than the game.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("cataclysm", "bone_fracture")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "netherite_monstrosity"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_leviathan"));

        // the_leviathan is in five tags: bone_fracture, abyssal_burn, abyssal_fear, stun and
        // wetness. Removing it means editing all five blocks.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("cataclysm", "abyssal_burn")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_leviathan"));

        // Two optional ids. If only one of them exists when tags load, the tag holds just that
        // one.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("cataclysm", "abyssal_fear")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_leviathan"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_baby_leviathan"));

        // All five ids here also appear in the cataclysm stun tag, and aptrgangr is also in the
        // wither tag at the top.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("cataclysm", "abyssal_curse")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_prowler"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "kobolediator"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "aptrgangr"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "coralssus"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "ender_guardian"));

        // These two tags each have one optional member.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("cataclysm", "curse_of_desert")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "ancient_remnant"));

        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("cataclysm", "ghost_sickness")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_harbinger"));

        // The largest tag, with twelve optional entries. Its key is built from the cataclysm
        // namespace, so it is a different tag from the born_in_chaos_v1 stun tag below, even
        // though both paths are stun.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("cataclysm", "stun")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "netherite_monstrosity"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "ignis"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_leviathan"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "ender_guardian"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "ancient_remnant"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_prowler"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "kobolediator"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "aptrgangr"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "coralssus"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "cindaria"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "clawdian"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "hippocamtus"));

        // Four deepling ids and the_leviathan. The latter is its fifth tag membership.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("cataclysm", "wetness")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "deepling"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "deepling_brute"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "deepling_angler"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "deepling_priest"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("cataclysm", "the_leviathan"));



        //born_in_chaos
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "bone_chilling")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "krampus"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "krampus_henchman"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "skeleton_thrasher"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "bone_imp"));

        // lord_pumpkinhead is listed here, in soul_stratification and in living_bomb, so it is in
        // three tags of this namespace.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "infernal_flame")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "infernal_spirit"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "pumpkin_bruiser"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "lord_pumpkinhead"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "magma_rot"));

        // The tags from here to sacrifice each map one effect to one or three optional ids.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "gaze_of_terror")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "nightmare_stalker"));

        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "myiasis")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "bloody_gadfly"));

        // Three zombie ids. zombie_clown is also in intoxication.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "rotten_smell")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "decaying_zombie"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "zombie_fisherman"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "zombie_clown"));

        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "sacrifice")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "missionary"));

        // Shares lord_pumpkinhead with infernal_flame, and sir_pumpkinhead with the stun tag
        // below.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "soul_stratification")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "lord_pumpkinhead"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "the_headless"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "sir_pumpkinhead"));

        // lifestealer and lifestealer_true_form are also both listed in the lifesteal tag, so both
        // tags need editing together.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "stranglehold")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "lifestealer"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "lifestealer_true_form"));

        // Seven optional entries, under a key separate from the cataclysm stun tag above.
        // skeleton_thrasher and krampus also appear in bone_chilling.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "stun")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "skeleton_thrasher"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "zombie_bruiser"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "glutton_fish"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "krampus"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "lords_felsteed"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "missionary"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "sir_pumpkinhead"));

        // The tags from here to magic_depletion use the same optional-id pattern. missionary
        // appears in sacrifice, stun and magic_depletion.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "living_bomb")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "lord_pumpkinhead"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "swamp_musketeer"));

        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "living_cocoon")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "mother_spider"));

        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "magic_depletion")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "bonescaller"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "spirit_guide"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "missionary"));

        // glutton_fish is also in this namespace's stun tag.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "intoxication")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "zombie_clown"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "glutton_fish"));

        // felsteed here and lords_felsteed in the stun tag are separate ids. Each matches only its
        // own exact entity type.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "lifesteal")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "lifestealer"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "lifestealer_true_form"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "felsteed"));

        // A single optional entry. It is the last tag of this namespace.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "bad_feeling")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("born_in_chaos_v1", "scarlet_persecutor"));



        //aquamirae
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("aquamirae", "health_shatter")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("aquamirae", "captain_cornelia"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("aquamirae", "maze_mother"));

        // health_shatter, armor_shatter and crystallization have the same two members, but each is
        // its own builder, so changing one leaves the other two as they are.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("aquamirae", "armor_shatter")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("aquamirae", "captain_cornelia"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("aquamirae", "maze_mother"));

        // Same two members as the two tags above.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("aquamirae", "crystallization")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("aquamirae", "captain_cornelia"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("aquamirae", "maze_mother"));

        // The only tag in this namespace with members outside that shared pair.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("aquamirae", "devouring_curse")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("aquamirae", "anglerfish"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("aquamirae", "maw"));



        //mowziesmobs
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("mowziesmobs", "frozen")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("mowziesmobs", "frostmaw"));



        //twilightforest
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("twilightforest", "frosted")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "snow_queen"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "winter_wolf"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "yeti"))
                .addOptional(ResourceLocation.fromNamespaceAndPath("twilightforest", "alpha_yeti"));



        //eternal_starlight
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("eternal_starlight", "crystal_infection")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("eternal_starlight", "crystallized_moth"));

        // The last tag. Optional ids are checked here only for format, not for whether they exist,
        // so a misspelled optional id generates cleanly and is then skipped when tags load.
        tag(IATags.getInflictsTag(ResourceLocation.fromNamespaceAndPath("eternal_starlight", "starfire")))
                .addOptional(ResourceLocation.fromNamespaceAndPath("eternal_starlight", "starlight_golem"));
    }
}
