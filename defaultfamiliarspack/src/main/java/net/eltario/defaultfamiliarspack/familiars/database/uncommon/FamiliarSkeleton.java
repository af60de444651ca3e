package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SkeletonTrioEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.factory.EffectCreationFactory;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarEffectRegistration;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * FamiliarSkeleton - The Bone Father
 * 
 * A skeletal familiar with an item collection quest that is completed through a skull placement ritual,
 * and a hotkey ability that summons a Skeletal Trio (one archer and two guards).
 * 
 * Quest Chain System:
 * - Progress: Collect items through normal gameplay (13 items)
 * - Completion: Place a skeleton skull once progress is reached to trigger the ritual transformation
 * 
 * Summon Sequence:
 * - Step 1: Initial soul ring with sound
 * - Step 5: Larger particle ring with sound
 * - Step 10: Raised particle ring with sound
 * - Final step: Completion message
 * 
 * @see RitualCreationUtil For ritual-based transformation implementation
 * @see QuestCategory For quest category type demonstrations
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarSkeleton {
    
    /**
     * Registers the Skeleton familiar with the event system.
     */
    public static void register() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterFamiliarEvent(
            new ResourceLocation("defaultfamiliarspack", "familiar_skeleton"),
            ModEntityTypes.FAMILIAR_SKELETON_ENTITY,
            "The Bone Father",
            FamiliarRarity.UNCOMMON,
            30.0F,
            80,
            "Minecraft Pack",
            List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_skeleton.png")),
            "familiar.defaultfamiliarspack.FamiliarSkeleton.description"
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarSkeleton.class);

        // Register the skeletal trio summon effect processor
        FamiliarEffectRegistration.registerEffectProcessor("skeletalTrioSummon", (player, state) -> {
            if (!(state instanceof SkeletalTrioSummonState)) return false;
            processSkeletalTrioSummon(player, (SkeletalTrioSummonState) state);
            // True while the sequence still has steps to run. False once the final step has set
            // finished, and false at once for any state that is not a SkeletalTrioSummonState.
            return !((SkeletalTrioSummonState) state).isComplete();
        });
    }
    
    // === IDENTITY CONSTANTS ===
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_skeleton");
    /**
     * The {Name} token is not filled in by this class; the text goes to RitualCreationUtil
     * unchanged.
     */
    private static final String CUSTOM_MESSAGE = "{Name} rises to marshal the dead once more.";

    private static final ItemStack SKULL_EQUIPMENT = new ItemStack(Items.f_42678_);
    /**
     * Also the step on which the summon sequence finishes. It must stay above 10. At 1, 5 or 10 an
     * earlier branch takes that step, and at 0 or below the step count never equals it. In either
     * case finished is never set and the state stays registered.
     */
    private static final int SKELETON_SUMMON_DURATION = 30;
    private static final float INITIAL_SOUND_VOLUME = 1.0F;
    private static final float INITIAL_SOUND_PITCH = 1.0F;
    private static final float SOUL_RING_RADIUS = 1.2F;
    private static final int SOUL_PARTICLE_COUNT = 15;
    private static final double RAYCAST_DISTANCE = 12.0;
    private static final double HEIGHT_OFFSET = 1.0;

    private static final String BONE_COLLECTOR_STRING = "Skeleton Skull";
    private static final int QUEST_COLOR = 0x32CD32;
    /**
     * The ritual call passes 13 as a literal, and the progress lookup and ritual call use
     * "boneCollector" directly instead of QUEST_NAME. Those copies change together with these
     * constants.
     */
    private static final int BONE_COLLECTOR_TARGET = 13;
    private static final String QUEST_NAME = "boneCollector";
    

    /**
     * Quest: Bone Collector
     * 
     * Item quest whose completion is checked manually through the skull placement ritual.
     * 
     * @return Set of items to collect for this quest
     */
    @QuestCategory(
        value = "itemQuest",
        titleColor = QUEST_COLOR,
        ManualCompletionCheckItemQuest = true  // Completion is checked by the placement event
    )
    @QuestProgress(
        currentInt = 0,
        targetInt = BONE_COLLECTOR_TARGET,
        targetString = BONE_COLLECTOR_STRING,
        IntxInt_String = true
    )
    public static Set<Item> boneCollector() {
        return Set.of(Items.f_42500_);
    }
    
    /**
     * Block placement detection for Bone Collector feedback and completion.
     * 
     * - Checks if the placed block is a skeleton skull
     * - Plays skull-themed effects for every placement
     * - Once quest progress has reached its target, consumes the skull and starts the ritual
     * 
     * @param event The block placement event containing placer and placed block
     */
    
    @SubscribeEvent
    public static void onSkullPlacement(BlockEvent.EntityPlaceEvent event) {
        // Make sure placer is a player before trying to play effects or do rituals
        if (!(event.getEntity() instanceof Player player)) return;
        
        // Check if quest system has declared this player is using this event properly
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;
        
        // Check if the placed block is one of the skeleton skull blocks
        Block placedBlock = event.getPlacedBlock().m_60734_();
        if (placedBlock == Blocks.f_50310_ || placedBlock == Blocks.f_50311_) {
            // Read before any effect or removal. The key is spelled the same as QUEST_NAME.
            int progress = FamiliarDataFactory.getHighestQuestProgress(player, "boneCollector");
            ServerLevel level = MethodCreationFactory.getServerLevel(player);

            // Without a server level only the feedback is skipped; the progress check below still
            // runs.
            if (level != null) {
                BlockPos skullPos = event.getPos();

                // Create a small particle effect at placement location
                EffectCreationFactory.createParticleExplosion(
                    level,
                    new Vec3(skullPos.m_123341_() + 0.5, skullPos.m_123342_() + 0.5, skullPos.m_123343_() + 0.5),
                    ParticleTypes.f_123746_,
                    SOUL_PARTICLE_COUNT
                );

                // Add a subtle ring effect to make placement feel meaningful
                EffectCreationFactory.createExpandingWave(
                    level,
                    new Vec3(skullPos.m_123341_() + 0.5, skullPos.m_123342_() + 0.1, skullPos.m_123343_() + 0.5),
                    ParticleTypes.f_123745_,
                    0.5F, // Smaller ring
                    SOUL_RING_RADIUS,
                    4, // Low segments for subtlety
                    0.1F // Very slow rise
                );

                // Soft placement sound
                level.m_6263_(
                    null,
                    skullPos.m_123341_(), skullPos.m_123342_(), skullPos.m_123343_(),
                    net.minecraft.sounds.SoundEvents.f_12423_,
                    net.minecraft.sounds.SoundSource.BLOCKS,
                    0.4F, // Very quiet
                    0.8F  // Slightly lower pitch
                );
            }
            

            // Runs on every matching skull placement once progress reaches 13, including progress
            // above it. Each such placement removes the skull and goes on to spawnRitualSkeleton.
            if (progress >= BONE_COLLECTOR_TARGET) {
                // Remove the skull that was just placed
                BlockPos skullPos = event.getPos();
                player.f_19853_.m_7471_(skullPos, false); // skull is consumed in ritual
                
                // Summon!
                spawnRitualSkeleton(player, skullPos);
            }
        }
    }
    
    /**
     * Spawn a skeleton at the consumed skull's position and hand it to the RitualCreationUtil system.
     */
    private static void spawnRitualSkeleton(Player player, BlockPos skullPos) {
        // A null entity ends the ritual here, after the placed skull has already been removed.
        Skeleton skeleton = EntityType.f_20524_.m_20615_(player.f_19853_);
        if (skeleton == null) return;
        
        // Position the skeleton where the consumed skull was
        skeleton.m_6034_(skullPos.m_123341_() + 0.5, skullPos.m_123342_(), skullPos.m_123343_() + 0.5);
        
        player.f_19853_.m_7967_(skeleton);
        
        skeleton.m_8061_(EquipmentSlot.HEAD, SKULL_EQUIPMENT.m_41777_());
        
        // Use RitualCreationUtil to handle the ritual process
        RitualCreationUtil.checkProgressAndtransformCreatedEntity(
            player,                          // Player
            skeleton,                        // Created entity
            "boneCollector",                 // Quest name
            BONE_COLLECTOR_TARGET,
            "RitualSkeleton",                // Temporary role name
            FAMILIAR_ID,                     // Familiar ID for registration
            ParticleTypes.f_123746_,         // Ritual particles
            SoundEvents.f_12325_,            // Ritual sound

                CUSTOM_MESSAGE    // Ritual-specific message
        );
    }

    /**
     * Skeletal Trio summoning ability - The Bone Father's primary combat skill.
     * 
     * Starts the summoning sequence effect at the raycast target and spawns three skeletons:
     * - First skeleton (archer): center position
     * - Second & third skeletons (guards): left or right, slightly behind the center
     * 
     * @param player The player casting the ability who will be the entity's owner
     */
    
    @AbilityCategory(value = "hotkey", cooldown = 1800)
    @AbilityFormat(targetString = "Skeletal Trio", color = 0xC0C0C0, targetInt = 60, stringFirst = true)
    public static void backupBones(Player player) {
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "backupBones")) return;

        // Check if player already has any Skeletal Trio member summoned
        if (skeletonsAlreadyExist(player)) {
            // Returns before the raycast, so a refused cast plays no effects and spawns nothing.
            MethodCreationFactory.displayPlayerMessage(player, "You already have a Skeletal Trio active!", ChatFormatting.RED);
            return;
        }

        // The hit is at most RAYCAST_DISTANCE (12) away. The summoning circle and all three
        // skeletons share the one position derived from it.
        BlockHitResult hitResult = MethodCreationFactory.raycastFromPlayer(player, RAYCAST_DISTANCE, false);
        // Calculate base spawn position at raycast hit, with height offset for the summoning circle
        Vec3 baseSpawnPos = MethodCreationFactory.getPositionWithOffset(hitResult, HEIGHT_OFFSET);

        // Start the summoning sequence effect
        startSkeletalTrioSummonSequence(player, baseSpawnPos, SKELETON_SUMMON_DURATION, INITIAL_SOUND_VOLUME, INITIAL_SOUND_PITCH, SOUL_RING_RADIUS, SOUL_PARTICLE_COUNT);

        // Spawn all three skeletal squad members:
        // 1. First skeleton is the archer - spawns directly in center
        SkeletonTrioEntity archer = new SkeletonTrioEntity(ModEntityTypes.SKELETON_TRIO_ENTITY.get(), player.f_19853_);
        // The skeletons are added to the level now, not at the end of the summon sequence started
        // above.
        spawnCustomSkeletonHelper(player, archer, "archer", baseSpawnPos);

        // 2. Second skeleton is a guard - side chosen by its entity id
        SkeletonTrioEntity guard1 = new SkeletonTrioEntity(ModEntityTypes.SKELETON_TRIO_ENTITY.get(), player.f_19853_);
        spawnCustomSkeletonHelper(player, guard1, "guard", baseSpawnPos);
        
        // 3. Third skeleton is a guard - side chosen by its entity id
        SkeletonTrioEntity guard2 = new SkeletonTrioEntity(ModEntityTypes.SKELETON_TRIO_ENTITY.get(), player.f_19853_);
        spawnCustomSkeletonHelper(player, guard2, "guard", baseSpawnPos);

        // Let player know their skeletal trio is arising!
        MethodCreationFactory.displayPlayerMessage(player, "Backup is arising...", ChatFormatting.WHITE);
    }
    
    /**
     * Check if player already has any Skeletal Trio member summoned.
     */
    private static boolean skeletonsAlreadyExist(Player player) {
        // Scans every entity of every server level, so the cost grows with all loaded entities.
        // One surviving member owned by this player is enough to refuse a new trio.
        java.util.UUID playerUUID = player.m_142081_();
        
        // Search for SkeletonTrioEntity instances owned by this player
        if (player.m_20194_() != null) {
            for (ServerLevel level : player.m_20194_().m_129785_()) {
                for (Entity entity : level.m_8583_()) {
                    if (entity instanceof SkeletonTrioEntity skeleton) {
                        java.util.UUID ownerUUID = skeleton.m_142504_();
                        if (ownerUUID != null && ownerUUID.equals(playerUUID)) {
                            return true; // Found a skeleton from this player
                        }
                    }
                }
            }
        }
        
        // Also reached when the player has no server, so in that case the check never refuses.
        return false;
    }
    
    /**
     * Spawns a custom SkeletonTrioEntity with role-based positioning and configuration.
     * 
     * - Archer spawns at the base position
     * - Guards spawn on the left or right flank, slightly behind
     * - All skeletons get owner assignment and random names
     * 
     * @param player The summoning familiar owner
     * @param skeleton The SkeletonTrioEntity to configure
     * @param role The tactical role: "archer" or "guard"
     * @param basePos The base spawn position for relative positioning
     */
    private static void spawnCustomSkeletonHelper(Player player, SkeletonTrioEntity skeleton, String role, Vec3 basePos) {
        // Defaults of zero mean any role other than "archer" or "guard" also spawns at the center,
        // while still being stored by setRole.
        double offsetX = 0.0;
        double offsetZ = 0.0;
        
        // Calculate position based on tactical role
        if (role.equals("archer")) {
            // Archer stands in center - no offset needed
            offsetX = 0.0;
            offsetZ = 0.0;
        } else if (role.equals("guard")) {
            // Guards pick their side by the parity of their entity id
            boolean isLeftSide = skeleton.m_142049_() % 2 == 0;
            // Even entity ids go to -1 on X and odd ids to +1. The two guards take opposite flanks
            // only when their ids differ in parity; with equal parity both stand on the same spot.
            offsetX = isLeftSide ? -1.0 : 1.0;  // 1 block to left or right
            // Offsets are along world X and Z, not relative to the player's facing, so "left" and
            // "behind" describe the formation for one facing direction only.
            offsetZ = -0.5;  // Slightly behind center for formation
        }
        
        // Final position with tactical offset applied
        double finalX = basePos.f_82479_ + offsetX;
        double finalY = basePos.f_82480_;
        double finalZ = basePos.f_82481_ + offsetZ;
        
        // Configure skeleton before world insertion
        skeleton.m_6034_(finalX, finalY, finalZ);
        // The owner set here is what skeletonsAlreadyExist matches on to refuse a second trio.
        skeleton.setOwner(player);
        skeleton.setRole(role);
        
        // Assign thematic name based on role
        String name = getRandomSkeletonName(player.m_21187_(), role);
        skeleton.m_6593_(new TextComponent(name));
        skeleton.m_20340_(true);
        
        // Added to the level before the obstruction check, which tests the skeleton's box at its
        // final position.
        player.f_19853_.m_7967_(skeleton);
        
        // Move one block up if the spawn spot is obstructed
        if (!skeleton.f_19853_.m_45772_(skeleton.m_142469_())) {
            // Only a single one-block lift is tried, and the new spot is not checked again.
            skeleton.m_20984_(finalX, finalY + 1.0, finalZ, false);
        }
    }
    
    /**
     * Generate a random skeleton name based on tactical role.
     * Archers get precision/sniper themed names, guards get bruiser/heavy infantry names.
     * 
     * @param random The random source used for the selection
     * @param role The tactical role determining name selection
     * @return A randomly selected thematic name for the skeleton
     */
    private static String getRandomSkeletonName(Random random, String role) {

        // The arrays are rebuilt on each call. None may be empty, since nextInt(0) throws
        // IllegalArgumentException.
        String[] archerNames = {
            // Puns and bone-themed
            "Tommy Bone", "Skullseye 'The Shot' Gambino", "Bow-ny 'The Arrow' Soprano",
            "Tibia 'Two-Fingers' Turner", "Marrow Machine Gun", "Calcium 'The Sniper' Capone",
            "Ribs 'The Marksman' Luciano", "Sternum 'Silent Shot' Siegel", "Pelvis 'The Enforcer' Gotti",
            "Crossbones Castellano", "Fibula 'Fast Draw' Franzese", "Marrow 'The Sharpshooter' Mangano",

            // Random mafia-style archers
            "Skull 'Six-Arrow' Spilotro", "Ulna 'Untouchable' Accardo", "Humerus 'Hit Man' Anastasia",
            "Femur 'The Fixer' Fratianno", "Patella 'Precision' Profaci", "Johnny 'Quickdraw' Coccyx",
            "Scapula 'The Scope' Scarfo", "Metacarpal 'The Made Man' Massino", "Bonefacio 'Bullseye' Bonanno",
            "Elbone 'The Executioner' Colombo", "Shaft 'The Shooter' DeMeo",


            "Boney Finger Tommy", "Frankie 'Far Shot' Femur", "Vinny 'The Vertebrae' Vesco",
            "Bone Capone", "Lucky Ribcage", "Rib-tickler Ramirez", "Marrow 'Deadeye' DeSimone",
            "Skeleton 'Sharpshot' Spinelli", "Phalanges 'The Phantom Archer' Phil",
            "Calvarium 'The Calculator' Costanza", "Coccyx 'The Crack Shot' Carlito",

            "Talus 'True Aim' Tannenbaum", "Mandible 'The Marksman' Morello",
            "Tarsal 'The Targeter' Tommy", "Ilium 'Iron Sights' Iacoca", "Xiphoid 'Crossbow' Xavier",

            "Sternum 'Steady Hand' Sullivan", "Sacrum 'The Sniper' Scarpa", "Arrow-flipper Anastasia",
            "Radius 'Range Master' Ricci", "Occipital 'One Shot' Orazio",

            "Bowman Bone-crusher", "Wrist-bone Willie 'The Whistler'", "Cranium 'The Calculated Shot' Carbone",
            "Skelly 'Sure Shot' Scapula", "Bowstring Bruno",


        };

        String[] guardNames = {
            // Puns and bone-related names
            "Bones 'The Bouncer' McGee", "Skull 'The Smasher' Gravano", "Don Calcium",
            "The Marrow-nator", "Bony 'The Bruiser' Bulger", "Clavicle 'The Cleaner' Costello",
            "Ribsy 'The Rattler' Riggi", "Big Humerus Tony", "Knucklebones Kenny 'The Enforcer'",
            "Femur 'The Fist' Franzese", "Crackin' Skull Castellammarese",
            "Bone Diesel Gigante", "Dwayne 'The Rock Solid' Johnson",

            // Random mafia-style skeletons
            "Thoracic 'The Tank' Tannenbaum", "Cervical 'The Choker' Massino", "Phalanges 'The Finger Breaker' Provenzano",
            "Mandible 'The Mauler' Morello", "Maxilla 'The Meatgrinder' Marcello", "Jack 'Jawbreaker' Bonetti",
            "Lumbar 'The Leg-Breaker' Lucchese", "Osseous 'The Ox' Persico", "Marrow 'The Muscle' Merlino",
            "Tony 'Two-Ribs' Torrio", "Vinny 'Vertebrae' Valachi", "Skeleton 'The Sledgehammer' Scarpa",
            "Patella 'The Pulverizer' Provenzano",

            // Rhyming Italian names for skeletons
            "Bonebreaker Bruno", "Femur 'The Fixer' Falcone", "Spine-snapper Salvatore",
            "Rib-crusher Ramirez", "Cranium Crusher Carlo", 

            // Unique skeletal mafia names
            "Sternum 'The Stopper' Scarnato", "Sacrum 'The Smasher' Spilotro", "Pelvis 'The Pummeler' Pesci",
            "Fibula 'The Framer' Franzetti", "Ulna 'The Undertaker' Urbano", "Radius 'The Ruffian' Rizzi",
            "Coccyx 'The Crusher' Colombo", "Iliac 'The Intimidator' Inzerillo",

            // Heavy-themed names
            "Cartilage 'The Cleaver' Corleone", "Marrow 'The Mangler' Maceo", "Calcium 'The Clubber' Camonte",
            "Ossified 'The Oppressor' O'Banion", "Spinal 'The Squeezer' Spada", "Tarsal 'The Terminator' Tramunti",
            "Metatarsal 'The Mauler' Marzano",

            // Rhyme-based and unique combinations
            "Joint-breaker Joey", "Carpals 'The Cracker' Capezio", "Tommy 'The Tibia' Testa",
        };

        String[] genericNames = {
            // Movie-based Puns
            "Bone Corleone", "Skeleton 'The Suit' Salvatore", "Al Calci-bone", "Lucky Lucianbone", "Meyer Bone-sky",
            "Bugsy Spinal", "Dutch Skulltz", "Marrow Lansky", "Bone Gotti", "Calcium Castellano",

            // Real Life Mobsters - Cosa Nostra Classics
            "Frank 'The Clavicle' Costello", "Tommy 'Three Bones' Lucchese", "Tony 'The Tibia' Accardo",
            "Carlo 'The Cartilage' Gambino", "Paul 'The Pelvis' Castellano", "Vito 'The Vertebrae' Genovese",
            "Joe 'The Jaw' Bonanno", "Carmine 'The Cranium' Galante", "Skelly 'The Chin' Gigante",

            // Real Life Mobsters - Other Families
            "Albert 'The Enforcer' Anastasia", "Sammy 'The Skull' Gravano", "Bony Siegel", "Tony 'Two-Ribs' Spilotro",
            "Frankie 'The Fibula' Carbo", "Johnny 'The Jointman' Roselli", "Mickey 'The Marrow' Cohen",
            "Whitey Boneger", "Ossified Oblio", "Skeletal 'The Schemer' Scarpa", "Marrow 'The Mastermind' Merlino",

            // Bone/Skeletal Wise Guys
            "Don Skeletal", "Backbone Bobby", "Knuckles 'The Carpals' Castellano", "Metacarpal Mike 'The Messenger'",
            "Rib Rattler Romano", "Joey 'The Jaw' Mandible", "Calcium 'The Consigliere' Caporegime",

            // Advices, Consigliere(s) and Business Heads
            "Spine-boss Spilotro", "Cartilage 'The Consigliere' Cohen", "Thoracic 'The Thinker' Tannenbaum",
            "Ossified Ollie 'The Overseer'", "Metatarsal 'The Mastermind' Marcello", "Joint Jimmy 'The Genius'",
            "Marrow Don Mangano",


            "Collagen Capone", "Rib-lord Rizzo", "Skeletal Kingpin Scorsese",

            "Phalange 'The Phantom' Profaci", "Ivory Illio 'The Instigator'", "Bonesy 'The Brain' Bianco",

            // Advising consiglieres
            "Skull 'The Strategist' Santoro", "Patella 'The Planner' Persico"
        };

        // 1/12 chance for generic skeletal mafia
        if (random.nextInt(12) == 0) {
            // Checked first, so every role has a 1 in 12 chance of a generic name, and the role
            // lists only decide the other 11 in 12. With the borrowing below and 52 archer names,
            // an archer ends up with an archer name in 11/12 × 52/57 of casts, about 84%.
            return genericNames[random.nextInt(genericNames.length)];
        }

        // Role-based name selection, occasionally borrowing a name from the other role
        if (role.equals("archer")) {
            // Values from archerNames.length up to length + 4, which is 5 of length + 5, borrow a
            // guard name. A list of 52 names gives 5 in 57, just under 9%. A fresh draw indexes
            // the borrowed list because rand itself would overrun it.
            int rand = random.nextInt(archerNames.length + 5);
            if (rand >= archerNames.length) {
                return guardNames[random.nextInt(guardNames.length)];
            }
            return archerNames[rand];
        } else {
            // Every role that is not "archer" takes this branch, with the same 5 in length + 5
            // chance of an archer name.
            int rand = random.nextInt(guardNames.length + 5);
            if (rand >= guardNames.length) {
                return archerNames[random.nextInt(archerNames.length)];
            }
            return guardNames[rand];
        }
    }
    
    // ========================================
    // EFFECT PROCESSOR INTEGRATION
    // ========================================
    
    /**
     * State container for skeletal trio summoning sequence.
     */
    public static class SkeletalTrioSummonState {
        public int currentStep = 0;
        public final Vec3 spawnPos;
        public final int totalSteps;
        public final Player caster;
        public boolean finished = false;
        public final float initialSoundVolume;
        public final float initialSoundPitch;
        public final float soulRingRadius;
        public final int soulParticleCount;
        
        public SkeletalTrioSummonState(Vec3 spawnPos, int totalSteps, Player caster, 
                                     float initialSoundVolume, float initialSoundPitch,
                                     float soulRingRadius, int soulParticleCount) {
            this.spawnPos = spawnPos;
            this.totalSteps = totalSteps;
            this.caster = caster;
            this.initialSoundVolume = initialSoundVolume;
            this.initialSoundPitch = initialSoundPitch;
            this.soulRingRadius = soulRingRadius;
            this.soulParticleCount = soulParticleCount;
        }
        
        public boolean isComplete() { return finished; }
        public void incrementStep() { currentStep++; }
    }
    
    /**
     * Initiates the skeletal trio summoning sequence.
     */
    public static void startSkeletalTrioSummonSequence(Player player, Vec3 pos, int duration, 
                                                     float initialSoundVolume, float initialSoundPitch, 
                                                     float soulRingRadius, int soulParticleCount) {
        java.util.UUID playerUUID = player.m_142081_();
        
        // The per-player effect map is created on first use and kept afterwards; later starts add
        // to it.
        if (!FamiliarEffectRegistration.activeEffects.containsKey(playerUUID)) {
            FamiliarEffectRegistration.activeEffects.put(playerUUID, new HashMap<>());
        }
        
        SkeletalTrioSummonState state = new SkeletalTrioSummonState(pos, duration, player, 
                                                                  initialSoundVolume, initialSoundPitch, 
                                                                  soulRingRadius, soulParticleCount);
        // Keyed by the fixed name "skeletalTrioSummon", so a second start for the same player
        // replaces a running state, and the new sequence begins again from step 0.
        FamiliarEffectRegistration.activeEffects.get(playerUUID).put("skeletalTrioSummon", state);
    }
    
    /**
     * Static processor method for skeletal trio summoning effects.
     */
    static void processSkeletalTrioSummon(Player player, SkeletalTrioSummonState state) {
        // The cast assumes the processor only runs for players in a server level. On any other
        // level it throws ClassCastException.
        ServerLevel level = (ServerLevel) player.f_19853_;
        // Incremented before the checks, so the first processed call is step 1 and the counter
        // counts up from the initial 0.
        state.incrementStep();
        
        // Only the exact steps 1, 5, 10 and totalSteps do anything. Every other call just advances
        // the counter, so with the default duration of 30, steps 2–4, 6–9 and 11–29 are silent.
        if (state.currentStep == 1) {
            // Step 1: Initial soul ring summoning ritual
            MethodCreationFactory.playSound(player, net.minecraft.sounds.SoundEvents.f_12404_, state.initialSoundVolume, state.initialSoundPitch);
            // With the default radius 1.2 and count 15, the three rings use radius 1.2, 1.5 and
            // 1.7 with 15, 20 and 23 particles.
            EffectCreationFactory.createParticleRing(level, state.spawnPos, ParticleTypes.f_123746_, 
                state.soulRingRadius, state.soulParticleCount, 0.0);
                
        } else if (state.currentStep == 5) {
            // Step 5: Larger particle ring with sound
            EffectCreationFactory.createParticleRing(level, state.spawnPos, ParticleTypes.f_123745_, 
                state.soulRingRadius + 0.3F, state.soulParticleCount + 5, 0.1);
            level.m_6263_(null, state.spawnPos.f_82479_, state.spawnPos.f_82480_, state.spawnPos.f_82481_, 
                net.minecraft.sounds.SoundEvents.f_12423_, net.minecraft.sounds.SoundSource.HOSTILE, 1.0F, 0.8F);
                
        } else if (state.currentStep == 10) {
            // Step 10: Raised, wider particle ring with sound
            EffectCreationFactory.createParticleRing(level, state.spawnPos.m_82520_(0, 0.5, 0), ParticleTypes.f_123755_, 
                state.soulRingRadius + 0.5F, state.soulParticleCount + 8, 0.2);
            level.m_6263_(null, state.spawnPos.f_82479_, state.spawnPos.f_82480_, state.spawnPos.f_82481_, 
                net.minecraft.sounds.SoundEvents.f_12383_, net.minecraft.sounds.SoundSource.HOSTILE, 0.7F, 1.2F);
                
        } else if (state.currentStep == state.totalSteps) {
            // Step complete: Final message
            player.m_5661_(new TextComponent("The Skeletal Trio has formed!"), true);
            // Setting finished is what turns the processor's result false and removes the entry
            // just below.
            state.finished = true;
        }
        
        if (state.isComplete()) {
            // Removes only this effect's key, leaving any other active effects of the same player
            // in place.
            FamiliarEffectRegistration.activeEffects.get(player.m_142081_()).remove("skeletalTrioSummon");
        }
    }
}
