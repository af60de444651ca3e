/*
 * Registers an Enderman familiar with a pearl-gift quest and a short-range teleport ability. The
 * quest handler listens to entity interactions: handing an Ender Pearl to an Enderman counts a
 * gift, plays effects and consumes one pearl. Once the highest recorded progress reaches three and
 * no ritual entity exists, it transforms that same Enderman and cancels the interaction.
 * shadowStep casts a ray from the player's eyes up to sixteen blocks, stops short of any block
 * hit, and teleports the player, with sound and particles at both ends.
 */
package net.eltario.defaultfamiliarspack.familiars.database.uncommon;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualCreationUtil;
import net.eltario.defaultfamiliarspack.familiars.helper.RitualEntityHelper;
import net.eltario.factory.FamiliarDataFactory;
import net.eltario.factory.MethodCreationFactory;
import net.eltario.familiarsmod.familiars.api.FamiliarMetadataRegistration;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.eltario.familiarsmod.familiars.util.enums.FamiliarRarity;

/**
 * FamiliarEnderman - Edgy Shadow Walker Familiar
 * Ritual: Give 3 Ender Pearls to an Enderman
 * Quest: Give 3 Ender Pearls to an Enderman
 * Abilities: Shadow Step (short-range teleport)
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class FamiliarEnderman {
    
    /**
     * Posts the familiar definition on the mod event bus, then hands this class to the metadata
     * registration.
     */
    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The id must equal FAMILIAR_ID, which the ritual helper receives.
        modBus.post(new RegisterFamiliarEvent(
            new ResourceLocation("defaultfamiliarspack", "familiar_enderman"),
            ModEntityTypes.FAMILIAR_ENDERMAN_ENTITY,
            "Eclipse, the Shadow Wanderer",
            FamiliarRarity.UNCOMMON,
            24.0f, 70, "Minecraft Pack",
            List.of(new ResourceLocation("defaultfamiliarspack", "textures/entity/familiars/familiar_enderman.png")),
            "familiar.defaultfamiliarspack.FamiliarEnderman.description" // translation key
        ));
        FamiliarMetadataRegistration.registerBothTypes(FamiliarEnderman.class);
    }
    
    // Quest configuration
    private static final String QUEST_NAME = "stolenStarlight";
    private static final int QUEST_COLOR = 0x800080; // Purple
    /**
     * Three gifts. It is shared by the quest annotation, the tracker and the completion check.
     */
    private static final int TARGET_VALUE = 3;
    
    // Ritual configuration
    private static final ResourceLocation FAMILIAR_ID = new ResourceLocation("defaultfamiliarspack", "familiar_enderman");
    
    /**
     * Passed unchanged, with its {Name} placeholder, to the ritual helper.
     */
    private static final String CUSTOM_MESSAGE = "Space folds. {Name} arrives from beyond the veil.";
    
    // Shadow Step ability configuration
    private static final String SHADOW_STEP_STRING = "Teleport a short distance";
    
    private static final int SHADOW_STEP_COLOR = 0x4B0082; // Indigo/Dark purple
    private static final int SHADOW_STEP_COOLDOWN_SECONDS = 5;
    /**
     * The cooldown in ticks at 20 per second: 5 × 20 = 100.
     */
    private static final int SHADOW_STEP_COOLDOWN = SHADOW_STEP_COOLDOWN_SECONDS * 20;
    /**
     * Ray length measured from the eyes, not the feet.
     */
    private static final double MAX_TELEPORT_DISTANCE = 16.0;
    /**
     * Distance pulled back along the look direction from a block hit, so the player doesn't land
     * inside the block face.
     */
    private static final double BLOCK_OFFSET = 0.5;
    private static final float TELEPORT_VOLUME = 1.0F;
    private static final float TELEPORT_PITCH = 1.0F;
    private static final int PORTAL_PARTICLE_COUNT = 30;
    /**
     * Used as the x and z spread of the portal particles, with VERTICAL_SPREAD as y and
     * PARTICLE_SPEED as the last argument.
     */
    private static final double HORIZONTAL_SPREAD = 0.5;
    private static final double VERTICAL_SPREAD = 1.0;
    private static final double PARTICLE_SPEED = 0.05;
    
    /**
     * Quest: Give 3 Ender Pearls to Enderman
     */
    @QuestCategory(value = "giveQuest", titleColor = QUEST_COLOR)
    @QuestProgress(targetInt = TARGET_VALUE, currentInt = 0, targetString = "Ender Pearl Gift")
    @SubscribeEvent
    public static void stolenStarlight(PlayerInteractEvent.EntityInteract event) {
        // The quest checks come before the target and item checks, so a player without this quest
        // stops here.
        Player player = event.getPlayer();
        
        // Early quest check
        if (!FamiliarDataFactory.zInitializePreemptiveQuestChecks(player, QUEST_NAME)) return;
        
        // Check if interacting with Enderman
        if (!(event.getTarget() instanceof EnderMan enderman)) return;
        
        // Get held item using helper
        ItemStack heldItem = MethodCreationFactory.getHeldItem(player, event);
        
        // Check if item is Ender Pearl
        if (!heldItem.m_150930_(Items.f_42584_)) return;
        
        // Track progress
        boolean progressUpdated = FamiliarDataFactory.zTRACKER_NoCompletion(player, QUEST_NAME, 1, TARGET_VALUE);
        
        // Effects play only when the tracker reports a change.
        if (progressUpdated) {
            // Particle effect when accepting gift
            ServerLevel level = MethodCreationFactory.getServerLevel(player);
            // With no server level the effects are skipped, but the pearl is still consumed and
            // the ritual check still runs.
            if (level != null) {
                // Ender particles
                level.m_8767_(ParticleTypes.f_123760_, 
                    enderman.m_20185_(), enderman.m_20186_() + 1.0, enderman.m_20189_(), 
                    10, 0.3, 0.5, 0.3, 0.01);
                // A smaller second burst of five, half a block above the Enderman's feet.
                level.m_8767_(ParticleTypes.f_123789_, 
                    enderman.m_20185_(), enderman.m_20186_() + 0.5, enderman.m_20189_(), 
                    5, 0.2, 0.2, 0.2, 0.01);
                
                // Portal sound
                level.m_6263_(null, enderman.m_20185_(), enderman.m_20186_(), enderman.m_20189_(),
                    SoundEvents.f_11899_, SoundSource.HOSTILE, 0.3F, 1.2F);
            }
        }
        
        // Consume items
        MethodCreationFactory.consumeItemIfNotCreative(player, heldItem, 1);
        
        // Handle ritual completion
        int progress = FamiliarDataFactory.getHighestQuestProgress(player, QUEST_NAME);
        // Uses the highest progress recorded under this quest name. For example, the third
        // accepted pearl brings it to 3 and enters this branch.
        if (progress >= TARGET_VALUE) {
            // Transforms only when no "RitualEnderman" UUID is recorded. Otherwise the interaction
            // goes on normally.
            if (RitualEntityHelper.getRitualEntityUUID(player, "RitualEnderman") == null) {
                RitualCreationUtil.checkProgressAndtransformInteractedEntity(player, enderman, 
                    QUEST_NAME, TARGET_VALUE, "RitualEnderman", FAMILIAR_ID,
                    ParticleTypes.f_123760_, SoundEvents.f_11852_, 
                    CUSTOM_MESSAGE);
                
                // Cancel the event to prevent normal interaction
                event.setCanceled(true);
                // Together with the cancel, this reports the click as handled.
                event.setCancellationResult(net.minecraft.world.InteractionResult.SUCCESS);
            }
        }
    }
    
    /**
     * Shadow Step Ability - Quick teleport
     */
    @AbilityCategory(value = "hotkey", cooldown = SHADOW_STEP_COOLDOWN)
    @AbilityFormat(targetString = SHADOW_STEP_STRING, color = SHADOW_STEP_COLOR)
    public static void shadowStep(Player player) {
        // Ability checks run under this method's name.
        if (!FamiliarDataFactory.zInitializePreemptiveAbilityChecks(player, "shadowStep")) return;
        
        ServerLevel level = MethodCreationFactory.getServerLevel(player);
        // Returns before any sound, particle or movement when no server level is found.
        if (level == null) return;
        
        // Get player's look direction
        Vec3 eyePos = player.m_20299_(1.0F);
        // The look vector is used unnormalised to build the end point, and normalised below for
        // the pull-back.
        Vec3 lookVec = player.m_20252_(1.0F);
        // Ray end point: eyes plus the look vector times 16.
        Vec3 targetPos = eyePos.m_82520_(
            lookVec.f_82479_ * MAX_TELEPORT_DISTANCE,
            lookVec.f_82480_ * MAX_TELEPORT_DISTANCE,
            lookVec.f_82481_ * MAX_TELEPORT_DISTANCE
        );
        
        // Play teleport sound at origin
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_11852_, SoundSource.PLAYERS, TELEPORT_VOLUME, TELEPORT_PITCH);
        
        // Spawn portal particles at origin
        level.m_8767_(ParticleTypes.f_123760_, 
            player.m_20185_(), player.m_20186_(), player.m_20189_(), 
            PORTAL_PARTICLE_COUNT, HORIZONTAL_SPREAD, VERTICAL_SPREAD, 
            HORIZONTAL_SPREAD, PARTICLE_SPEED);
        
        // Find collision point
        BlockHitResult result = level.m_45547_(new ClipContext(
            eyePos, targetPos, ClipContext.Block.COLLIDER, 
            ClipContext.Fluid.NONE, player));
        
        Vec3 destination;
        // On a miss the destination is the full 16-block point along the look direction.
        if (result.m_6662_() == HitResult.Type.MISS) {
            // No collision - teleport max distance
            destination = eyePos.m_82549_(lookVec.m_82490_(MAX_TELEPORT_DISTANCE));
        } else {
            // Hit something - teleport to just before collision
            Vec3 hitPos = result.m_82450_();
            // On a hit the point steps back 0.5 along the look direction. For example, looking
            // straight along −z at a face hit at z=10.0 gives z=10.5.
            destination = hitPos.m_82546_(lookVec.m_82541_().m_82490_(BLOCK_OFFSET));
        }
        
        // The ray starts at the eyes, so the destination drops to feet level, unless the ray hit the
        // top of a block and the player stands on it
        if (result.m_6662_() == HitResult.Type.MISS || result.m_82434_() != Direction.UP) {
            // Shifts down by the gap between feet and eyes. For a standing player, with feet at 64
            // and eyes at 65.62, this subtracts 1.62. A hit on a block's top face skips the shift,
            // so the feet land at the hit height.
            destination = destination.m_82520_(0, player.m_20186_() - eyePos.f_82480_, 0);
        }
        // Teleport player
        player.m_6021_(destination.f_82479_, destination.f_82480_, destination.f_82481_);
        
        // Play arrival sound and effects
        level.m_6263_(null, destination.f_82479_, destination.f_82480_, destination.f_82481_,
            SoundEvents.f_11852_, SoundSource.PLAYERS, TELEPORT_VOLUME, TELEPORT_PITCH);
        
        // Spawn portal particles at destination
        level.m_8767_(ParticleTypes.f_123760_, 
            destination.f_82479_, destination.f_82480_, destination.f_82481_, 
            PORTAL_PARTICLE_COUNT, HORIZONTAL_SPREAD, VERTICAL_SPREAD, 
            HORIZONTAL_SPREAD, PARTICLE_SPEED);
    }

}
