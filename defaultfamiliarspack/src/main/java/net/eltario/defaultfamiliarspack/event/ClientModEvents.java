/*
 * Tells the client how to present this pack's content: a renderer factory for each of 89 entity
 * types, and a screen factory for the familiar mule menu. Forge finds the class through its
 * subscriber annotation and calls the two static handlers on the mod event bus during startup.
 * Both handlers read registry objects held in ModEntityTypes and ModMenuTypes, so those objects
 * must be filled before either event fires. The entity registrations fall into four groups:
 * classic familiars, single-mob familiars, combined rider familiars, and entities that abilities
 * spawn.
 */
package net.eltario.defaultfamiliarspack.event;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.DrownedSummonRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.ForsakenMerchantRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.GhastTurretRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.IronGolemSummonRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.LlamaTrioRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.MagmaCubeMinionEntityRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.RotatingGlowstoneRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.SkeletonTrioRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.SlimeMinionEntityRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.ability.WolfSummonRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarAxolotlRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarBatRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarBeeRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarBlazeRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarBrownMooshroomRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarCatRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarCaveSpiderRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarChickenJockeyRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarChickenRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarCodRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarCowRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarCreeperRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarDolphinRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarDonkeyRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarDrownedRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarElderGuardianRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarEnderDragonRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarEndermanRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarEndermiteRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarEvokerRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarFoxRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarGhastRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarGlowSquidRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarGoatRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarGuardianRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarHoglinJockeyRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarHoglinRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarHorseRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarHuskRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarIronGolemRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarLlamaRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarMagmaCubeRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarMooshroomRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarMuleRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarOcelotRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarPandaRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarParrotRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarPhantomRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarPigRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarPiglinBruteRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarPiglinRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarPillagerRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarPolarBearRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarPufferfishRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarRabbitRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarRavagerJockeyRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarRavagerRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSalmonRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSheepRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarShulkerRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSilverfishRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSkeletonHorseRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSkeletonHorsemanRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSkeletonRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSlimeRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSnowGolemRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSpiderJockeyRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSpiderRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarSquidRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarStrayRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarStriderJockeyRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarStriderRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarTraderLlamaRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarTropicalFishRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarTurtleRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarVexRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarVillagerRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarVindicatorRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarWanderingTraderRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarWitchRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarWitherRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarWitherSkeletonRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarWolfRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarZoglinRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarZombieRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarZombieVillagerRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.FamiliarZombifiedPiglinRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.classic.NaviRenderer;
import net.eltario.defaultfamiliarspack.entity.client.render.familiars.classic.OneUpRenderer;
import net.eltario.defaultfamiliarspack.screen.ModMenuTypes;
import net.eltario.defaultfamiliarspack.screen.familiarmulemenu.FamiliarMuleInventoryScreen;

/**
 * Loaded only on the physical client, so the client-only renderer and screen classes imported here
 * are never touched on a dedicated server. The MOD bus is needed because both events handled below
 * are mod lifecycle events and never reach the game event bus.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    /**
     * Binds every entity type of this pack to the renderer factory the client uses to draw it. A
     * type left out of this list has no renderer on the client, so each entity type registered in
     * ModEntityTypes needs an entry here.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The .get() calls are valid here because this event fires after entity types are
        // registered. Calling .get() on these registry objects earlier, such as in a static
        // initializer, would find no value yet. Each ::new must resolve to a constructor that
        // takes the renderer provider context the event passes, because the renderer is built
        // later through that factory and not here. The first two entries are the renderers from
        // the classic familiars package.
        event.registerEntityRenderer(ModEntityTypes.NAVI_ENTITY.get(), NaviRenderer::new);
        // The event's registration method is generic and ties the renderer's entity class to the
        // entity type's class. Pairing a type with a renderer built for an unrelated entity class
        // therefore fails to compile, instead of failing while drawing. Two types that share an
        // entity class would still accept each other's renderer, so that check alone does not
        // prove each pairing is right.
        event.registerEntityRenderer(ModEntityTypes.ONE_UP_ENTITY.get(), OneUpRenderer::new);
        // Familiar renderers, one per familiar entity type. The order of these calls carries no
        // meaning, since each call is keyed by its own entity type. Each type should still appear
        // only once, so that which factory it ends up with does not depend on call order.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_BAT_ENTITY.get(), FamiliarBatRenderer::new);
        // On the client, a new familiar needs one more line of this shape in this file: its
        // registry object from ModEntityTypes, resolved with get, and its renderer's constructor
        // reference.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_CAT_ENTITY.get(), FamiliarCatRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_CHICKEN_ENTITY.get(), FamiliarChickenRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_COW_ENTITY.get(), FamiliarCowRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_HUSK_ENTITY.get(), FamiliarHuskRenderer::new);
        // The iron golem familiar and the iron golem summon that an ability spawns are distinct
        // entity types, so each keeps its own entry. Replacing this factory leaves the summon's
        // registration as it is.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_IRON_GOLEM_ENTITY.get(), FamiliarIronGolemRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_PIG_ENTITY.get(), FamiliarPigRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_RABBIT_ENTITY.get(), FamiliarRabbitRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SALMON_ENTITY.get(), FamiliarSalmonRenderer::new);
        // The slime familiar is a different entity type from the slime minion in the ability
        // group. Each line binds only its own type, so both entries are required for both entities
        // to be drawn.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SLIME_ENTITY.get(), FamiliarSlimeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SQUID_ENTITY.get(), FamiliarSquidRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_ZOMBIE_ENTITY.get(), FamiliarZombieRenderer::new);
        // Zombie villager gets its own type and factory rather than sharing the zombie entry just
        // above. A registration covers exactly the type passed to it and no related type.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_ZOMBIE_VILLAGER_ENTITY.get(), FamiliarZombieVillagerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_BEE_ENTITY.get(), FamiliarBeeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_COD_ENTITY.get(), FamiliarCodRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_CREEPER_ENTITY.get(), FamiliarCreeperRenderer::new);
        // The drowned familiar here and the drowned summon in the ability group are separate
        // types. Removing either line leaves only that one entity without a renderer.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_DROWNED_ENTITY.get(), FamiliarDrownedRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_ENDERMAN_ENTITY.get(), FamiliarEndermanRenderer::new);
        // The ghast familiar and the ghast turret further down are registered independently, so
        // changing the factory given here never alters the turret's entry.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_GHAST_ENTITY.get(), FamiliarGhastRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_GUARDIAN_ENTITY.get(), FamiliarGuardianRenderer::new);
        // Horse, donkey, mule and skeleton horse familiars each register separately in this block.
        // None of them takes another's renderer through this event, even if their renderer classes
        // are related.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_HORSE_ENTITY.get(), FamiliarHorseRenderer::new);
        // Piglin, piglin brute and zombified piglin familiars are three separate types with three
        // factories in this method. Each must stay listed for its entities to appear.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_PIGLIN_ENTITY.get(), FamiliarPiglinRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_PILLAGER_ENTITY.get(), FamiliarPillagerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SHEEP_ENTITY.get(), FamiliarSheepRenderer::new);
        // The skeleton, stray and wither skeleton familiars, the skeleton horseman and the
        // skeleton trio are each registered as separate types. Each keeps its own line for that
        // entity to appear on the client.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SKELETON_ENTITY.get(), FamiliarSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SNOW_GOLEM_ENTITY.get(), FamiliarSnowGolemRenderer::new);
        // Cave spider gets a separate entry below, and the spider jockey gets one in the rider
        // group, so this factory serves only entities of the plain spider familiar type.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SPIDER_ENTITY.get(), FamiliarSpiderRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_STRAY_ENTITY.get(), FamiliarStrayRenderer::new);
        // The strider familiar and the strider jockey are separate types. A jockey entity is drawn
        // through its own factory in the rider group, not through this one.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_STRIDER_ENTITY.get(), FamiliarStriderRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_VILLAGER_ENTITY.get(), FamiliarVillagerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_WITCH_ENTITY.get(), FamiliarWitchRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_WOLF_ENTITY.get(), FamiliarWolfRenderer::new);
        // The constant is spelled GLOWSQUID with no underscore, while the renderer class is
        // FamiliarGlowSquidRenderer, so a search for GLOW_SQUID will not find this registry
        // object.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_GLOWSQUID_ENTITY.get(), FamiliarGlowSquidRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_DONKEY_ENTITY.get(), FamiliarDonkeyRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_PARROT_ENTITY.get(), FamiliarParrotRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_TURTLE_ENTITY.get(), FamiliarTurtleRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_BLAZE_ENTITY.get(), FamiliarBlazeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_GOAT_ENTITY.get(), FamiliarGoatRenderer::new);
        // The llama familiar, the trader llama familiar and the llama trio that an ability spawns
        // each have their own type and line. Any further llama variant would need another line of
        // its own.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_LLAMA_ENTITY.get(), FamiliarLlamaRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_TROPICAL_FISH_ENTITY.get(), FamiliarTropicalFishRenderer::new);
        // The ravager familiar and the ravager jockey are bound separately. Dropping this line
        // would leave plain ravager familiars without a renderer while the jockey still had one.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_RAVAGER_ENTITY.get(), FamiliarRavagerRenderer::new);
        // Hoglin, zoglin and the hoglin jockey are three types, registered here, near the end of
        // this block, and in the rider group respectively.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_HOGLIN_ENTITY.get(), FamiliarHoglinRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_DOLPHIN_ENTITY.get(), FamiliarDolphinRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_CAVE_SPIDER_ENTITY.get(), FamiliarCaveSpiderRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_PUFFERFISH_ENTITY.get(), FamiliarPufferfishRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_ZOMBIFIED_PIGLIN_ENTITY.get(), FamiliarZombifiedPiglinRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_AXOLOTL_ENTITY.get(), FamiliarAxolotlRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_FOX_ENTITY.get(), FamiliarFoxRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_OCELOT_ENTITY.get(), FamiliarOcelotRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_PANDA_ENTITY.get(), FamiliarPandaRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_POLAR_BEAR_ENTITY.get(), FamiliarPolarBearRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_PIGLIN_BRUTE_ENTITY.get(), FamiliarPiglinBruteRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_PHANTOM_ENTITY.get(), FamiliarPhantomRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_WANDERING_TRADER_ENTITY.get(), FamiliarWanderingTraderRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SHULKER_ENTITY.get(), FamiliarShulkerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_WITHER_SKELETON_ENTITY.get(), FamiliarWitherSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SILVERFISH_ENTITY.get(), FamiliarSilverfishRenderer::new);
        // The magma cube familiar and the magma cube minion are separate types. The minion's
        // renderer class ends in EntityRenderer, unlike most renderers here, which matters when
        // searching for it.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_MAGMA_CUBE_ENTITY.get(), FamiliarMagmaCubeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_VINDICATOR_ENTITY.get(), FamiliarVindicatorRenderer::new);
        // Mooshroom and brown mooshroom are two types with two factories, so a brown mooshroom
        // familiar is never drawn through this entry.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_MOOSHROOM_ENTITY.get(), FamiliarMooshroomRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_ENDER_DRAGON_ENTITY.get(), FamiliarEnderDragonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_WITHER_ENTITY.get(), FamiliarWitherRenderer::new);
        // The elder guardian familiar has a type apart from the guardian familiar registered
        // earlier, so each keeps its own factory and both lines are needed.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_ELDER_GUARDIAN_ENTITY.get(), FamiliarElderGuardianRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_EVOKER_ENTITY.get(), FamiliarEvokerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_BROWN_MOOSHROOM_ENTITY.get(), FamiliarBrownMooshroomRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_ENDERMITE_ENTITY.get(), FamiliarEndermiteRenderer::new);
        // The mule is the only familiar here whose menu also gets a screen in clientSetup. This
        // renderer line and that screen link work independently: the first lets the mule be drawn
        // in the world, and the second lets its inventory menu open as a screen.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_MULE_ENTITY.get(), FamiliarMuleRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SKELETON_HORSE_ENTITY.get(), FamiliarSkeletonHorseRenderer::new);
        // The trader llama familiar is not tied to the wandering trader familiar registered above.
        // Each is its own type with its own factory.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_TRADER_LLAMA_ENTITY.get(), FamiliarTraderLlamaRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_VEX_ENTITY.get(), FamiliarVexRenderer::new);
        // This ends the single-mob familiars. The block from the bat down to here holds 71
        // registrations, and a new single-mob familiar can go at its end.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_ZOGLIN_ENTITY.get(), FamiliarZoglinRenderer::new);
        // Jockey and horseman familiars have their own entity types and renderers, separate from
        // the single-mob familiars above. Adding a new combined familiar therefore needs both a
        // new type and a new entry here.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_CHICKEN_JOCKEY_ENTITY.get(), FamiliarChickenJockeyRenderer::new);
        // Like each entry in this group, the hoglin jockey is a type separate from the plain
        // hoglin familiar. A hoglin jockey entity is therefore drawn only through this factory,
        // never through the hoglin familiar's.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_HOGLIN_JOCKEY_ENTITY.get(), FamiliarHoglinJockeyRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_RAVAGER_JOCKEY_ENTITY.get(), FamiliarRavagerJockeyRenderer::new);
        // The horseman is named differently from the jockeys but belongs to this group. Its type
        // is separate from both the skeleton familiar and the skeleton horse familiar.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SKELETON_HORSEMAN_ENTITY.get(), FamiliarSkeletonHorsemanRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_SPIDER_JOCKEY_ENTITY.get(), FamiliarSpiderJockeyRenderer::new);
        // The rider group ends here with six registrations. Each pairs a type from ModEntityTypes
        // with the renderer class of the same stem.
        event.registerEntityRenderer(ModEntityTypes.FAMILIAR_STRIDER_JOCKEY_ENTITY.get(), FamiliarStriderJockeyRenderer::new);
        // Renderers from the ability package, for entities that familiar abilities spawn, such as
        // summons, turrets, minions and trios. They are separate entity types, so they need their
        // own entries just like the familiars do.
        event.registerEntityRenderer(ModEntityTypes.ROTATING_GLOWSTONE_ENTITY.get(), RotatingGlowstoneRenderer::new);
        // The skeleton trio is a single entity type with a single factory here, so the client
        // finds its renderer through this one entry.
        event.registerEntityRenderer(ModEntityTypes.SKELETON_TRIO_ENTITY.get(), SkeletonTrioRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.DROWNED_SUMMON_ENTITY.get(), DrownedSummonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.WOLF_SUMMON_ENTITY.get(), WolfSummonRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.GHAST_TURRET_ENTITY.get(), GhastTurretRenderer::new);
        // The slime and magma cube minion renderers use the EntityRenderer suffix, while every
        // other renderer class here ends only in Renderer, so look for these two names as written.
        event.registerEntityRenderer(ModEntityTypes.SLIME_MINION_ENTITY.get(), SlimeMinionEntityRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.MAGMA_CUBE_MINION_ENTITY.get(), MagmaCubeMinionEntityRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.LLAMA_TRIO_ENTITY.get(), LlamaTrioRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.IRON_GOLEM_SUMMON_ENTITY.get(), IronGolemSummonRenderer::new);
        // With this line the method reaches 89 registrations: two classic, 71 single-mob, six
        // rider and ten ability entries. Recheck this count against ModEntityTypes whenever types
        // are added or removed.
        event.registerEntityRenderer(ModEntityTypes.FORSAKEN_MERCHANT_ENTITY.get(), ForsakenMerchantRenderer::new);
    }
    /**
     * Runs once during client setup, after registries are filled, so menu types can be resolved
     * with .get().
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Links the familiar mule menu type to its screen. When this menu is opened for the
        // player, the client builds a FamiliarMuleInventoryScreen from the menu, the player
        // inventory and the title. Without this link the client has no screen for that menu type.
        MenuScreens.m_96206_(ModMenuTypes.FAMILIAR_MULE_INVENTORY_MENU.get(),(menu, inventory, title) -> new FamiliarMuleInventoryScreen(menu, inventory, title));
    }
}
