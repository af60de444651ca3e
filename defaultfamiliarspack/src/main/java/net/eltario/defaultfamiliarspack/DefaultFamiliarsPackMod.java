/*
 * Boots the default familiars content pack on the Forge mod event bus. The constructor wires
 * menus, entity types, networking and GeckoLib, then subscribes the familiars mod's event
 * listener, ability registry and quest registry to the same bus. It also adds setup as a
 * common-setup listener. When that event fires, setup calls every bundled familiar's static
 * register() while holding the FamiliarsMod class monitor, and only then installs the data
 * handlers. The handlers therefore go in after every familiar has registered.
 */
package net.eltario.defaultfamiliarspack;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.data.DefaultFamiliarsDataRegistry;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarBat;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarBee;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarCat;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarChicken;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarCod;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarCow;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarHusk;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarIronGolem;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarPig;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarRabbit;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarSalmon;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarSheep;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarSlime;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarSquid;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarZombie;
import net.eltario.defaultfamiliarspack.familiars.database.common.FamiliarZombieVillager;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarAxolotl;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarFox;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarMagmaCube;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarOcelot;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarPanda;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarPhantom;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarPiglinBrute;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarPolarBear;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarShulker;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarSilverfish;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarVindicator;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarWanderingTrader;
import net.eltario.defaultfamiliarspack.familiars.database.epic.FamiliarWitherSkeleton;
import net.eltario.defaultfamiliarspack.familiars.database.legendary.FamiliarElderGuardian;
import net.eltario.defaultfamiliarspack.familiars.database.legendary.FamiliarEnderDragon;
import net.eltario.defaultfamiliarspack.familiars.database.legendary.FamiliarEvoker;
import net.eltario.defaultfamiliarspack.familiars.database.legendary.FamiliarMooshroom;
import net.eltario.defaultfamiliarspack.familiars.database.legendary.FamiliarWither;
import net.eltario.defaultfamiliarspack.familiars.database.mythic.FamiliarChickenJockey;
import net.eltario.defaultfamiliarspack.familiars.database.mythic.FamiliarHoglinJockey;
import net.eltario.defaultfamiliarspack.familiars.database.mythic.FamiliarRavagerJockey;
import net.eltario.defaultfamiliarspack.familiars.database.mythic.FamiliarSkeletonHorseman;
import net.eltario.defaultfamiliarspack.familiars.database.mythic.FamiliarSpiderJockey;
import net.eltario.defaultfamiliarspack.familiars.database.mythic.FamiliarStriderJockey;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarBlaze;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarCaveSpider;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarDolphin;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarDonkey;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarGlowsquid;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarGoat;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarHoglin;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarLlama;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarParrot;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarPufferfish;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarRavager;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarTropicalFish;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarTurtle;
import net.eltario.defaultfamiliarspack.familiars.database.rare.FamiliarZombifiedPiglin;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarCreeper;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarDrowned;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarEnderman;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarGhast;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarGuardian;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarHorse;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarPiglin;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarPillager;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarSkeleton;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarSnowGolem;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarSpider;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarStray;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarStrider;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarVillager;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarWitch;
import net.eltario.defaultfamiliarspack.familiars.database.uncommon.FamiliarWolf;
import net.eltario.defaultfamiliarspack.familiars.database.unique.FamiliarBrownMooshroom;
import net.eltario.defaultfamiliarspack.familiars.database.unique.FamiliarEndermite;
import net.eltario.defaultfamiliarspack.familiars.database.unique.FamiliarMule;
import net.eltario.defaultfamiliarspack.familiars.database.unique.FamiliarSkeletonHorse;
import net.eltario.defaultfamiliarspack.familiars.database.unique.FamiliarTraderLlama;
import net.eltario.defaultfamiliarspack.familiars.database.unique.FamiliarVex;
import net.eltario.defaultfamiliarspack.familiars.database.unique.FamiliarZoglin;
import net.eltario.defaultfamiliarspack.network.ModNetworking;
import net.eltario.defaultfamiliarspack.screen.ModMenuTypes;
import net.eltario.familiarsmod.FamiliarsMod;
import net.eltario.familiarsmod.FamiliarsModEventListener;
import net.eltario.familiarsmod.familiars.api.AbilityRegistry;
import net.eltario.familiarsmod.familiars.api.QuestRegistry;

import software.bernie.geckolib3.GeckoLib;

@Mod("defaultfamiliarspack")
public class DefaultFamiliarsPackMod {
    public static final String MOD_ID = "defaultfamiliarspack";
    
    /**
     * Forge builds this object once while loading mods, so everything here runs before any
     * lifecycle event such as FMLCommonSetupEvent reaches setup.
     */
    public DefaultFamiliarsPackMod() {
        // The mod-specific bus, not the global game bus, is the one that carries registry and
        // lifecycle events, so all registrations below go to it.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Menu and entity type registrars must be attached to the bus during construction, before
        // the registry events fire, or their entries would be missing later.
        ModMenuTypes.register(modEventBus);
        ModEntityTypes.register(modEventBus);
        // Networking registration takes no bus argument, so it sets up its channel directly rather
        // than waiting for an event.
        ModNetworking.register();
        // GeckoLib must be initialised before its animated models and entities are used, so this
        // happens early in construction.
        GeckoLib.initialize();

        // Passing classes rather than instances makes the bus pick up their static subscriber
        // methods; the familiars mod's listener and registries receive this pack's mod-bus events
        // this way.
        modEventBus.register(FamiliarsModEventListener.class);
        modEventBus.register(AbilityRegistry.class);
        modEventBus.register(QuestRegistry.class);
        // Binds setup as a method reference so it runs when FMLCommonSetupEvent fires, after
        // construction and registry events.
        modEventBus.addListener(this::setup);
    }
    
    /**
     * Runs once per load during common setup; every call inside depends on the familiars mod's
     * classes being ready, which is why it is deferred to this event rather than done in the
     * constructor.
     */
    private void setup(final FMLCommonSetupEvent event) {
        // Initialize and register all familiars during common setup
        synchronized (FamiliarsMod.class) {
            // Each call is a static register() on one familiar class; the sequence broadly follows
            // the package groups common, uncommon, rare, epic, legendary, unique and mythic.
            // Adding a familiar means adding its call inside this synchronized block.
            FamiliarBat.register();
            FamiliarCat.register();
            FamiliarChicken.register();
            FamiliarCow.register();
            FamiliarHusk.register();
            FamiliarIronGolem.register();
            FamiliarPig.register();
            FamiliarRabbit.register();
            FamiliarSalmon.register();
            FamiliarSlime.register();
            FamiliarSquid.register();
            FamiliarZombie.register();
            FamiliarZombieVillager.register();
            // Bee and Cod come from the common package but are called here, after the first common
            // run; Sheep likewise appears among the uncommon calls below.
            FamiliarBee.register();
            FamiliarCod.register();
            // Start of the uncommon-package calls, from Creeper through Wolf, with the common
            // Sheep placed between Piglin and Skeleton.
            FamiliarCreeper.register();
            FamiliarDrowned.register();
            FamiliarEnderman.register();
            FamiliarGhast.register();
            FamiliarGuardian.register();
            FamiliarHorse.register();
            FamiliarPillager.register();
            FamiliarPiglin.register();
            FamiliarSheep.register();
            FamiliarSkeleton.register();
            FamiliarSnowGolem.register();
            FamiliarSpider.register();
            FamiliarStray.register();
            FamiliarStrider.register();
            FamiliarVillager.register();
            FamiliarWitch.register();
            FamiliarWolf.register();
            // Rare-package familiars, Blaze through ZombifiedPiglin.
            FamiliarBlaze.register();
            FamiliarCaveSpider.register();
            FamiliarDolphin.register();
            FamiliarDonkey.register();
            FamiliarGlowsquid.register();
            FamiliarGoat.register();
            FamiliarHoglin.register();
            FamiliarLlama.register();
            FamiliarParrot.register();
            FamiliarPufferfish.register();
            FamiliarRavager.register();
            FamiliarTropicalFish.register();
            FamiliarTurtle.register();
            FamiliarZombifiedPiglin.register();
            // Epic-package familiars, Axolotl through WitherSkeleton.
            FamiliarAxolotl.register();
            FamiliarFox.register();
            FamiliarMagmaCube.register();
            FamiliarOcelot.register();
            FamiliarPanda.register();
            FamiliarPhantom.register();
            FamiliarPiglinBrute.register();
            FamiliarPolarBear.register();
            FamiliarShulker.register();
            FamiliarSilverfish.register();
            FamiliarVindicator.register();
            FamiliarWanderingTrader.register();
            FamiliarWitherSkeleton.register();
            // Legendary-package familiars, ElderGuardian through Wither.
            FamiliarElderGuardian.register();
            FamiliarEnderDragon.register();
            FamiliarEvoker.register();
            FamiliarMooshroom.register();
            FamiliarWither.register();
            // Unique-package familiars, BrownMooshroom through Zoglin; Mule, whose inventory
            // MuleDataHandler persists, is registered here before the handlers are installed.
            FamiliarBrownMooshroom.register();
            FamiliarEndermite.register();
            FamiliarMule.register();
            FamiliarSkeletonHorse.register();
            FamiliarTraderLlama.register();
            FamiliarVex.register();
            FamiliarZoglin.register();
            // Mythic-package familiars, the jockey and horseman combinations, are the last
            // familiar calls before the data handlers are installed.
            FamiliarChickenJockey.register();
            FamiliarHoglinJockey.register();
            FamiliarRavagerJockey.register();
            FamiliarSkeletonHorseman.register();
            FamiliarSpiderJockey.register();
            FamiliarStriderJockey.register();

            // Register all familiar data handlers
            DefaultFamiliarsDataRegistry.registerHandlers();
        }
        
        event.enqueueWork(() -> {
        });
    }
}
