package net.eltario.defaultfamiliarspack.familiars.helper;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.eltario.familiarsmod.familiars.api.RegisterFamiliarEvent;

/**
 * Ritual entities: once a player's quest is at its target, a vanilla mob of the familiar's kind
 * is marked as that player's ritual entity, and right-clicking it finishes the ritual.
 *
 * <p>Marking (transformToRitualEntity): the mob gets the persistent "RitualEntity" compound
 * (owner, tag, name, quest, target, the game time it was marked), the coloured name over it, is
 * kept from despawning and from harm, and particles, sound and the chat message play. Its UUID is
 * recorded in the player's persistent data under the tag ("RitualEntities"), one per player and
 * tag: a second call for a recorded tag, or for a mob that already is a ritual entity, does
 * nothing and returns null. A mob that is dying (the kill that reached the target) stays dead; a
 * fresh mob of its type takes its place on that spot and becomes the ritual entity.
 *
 * <p>Finishing (a right-click by the owner, from the tick after the marking, so the click that
 * made the ritual entity does not also finish it): the quest completes at its target through the
 * core API, which unlocks the familiar (or, for a later quest, its ability slot); the unlock
 * message, particles and sound play; the mob goes and the record is cleared. Anyone else's click
 * does nothing here.
 *
 * <p>The boolean parameter, decided from its callers: {@code awaitClaim}. True (19 callers) leaves
 * the ritual entity waiting for the owner's right-click. False is passed only where the player has
 * just handed the mob an item (Ravager, Turtle and Tropical Fish gifts with a target of 1, the
 * Piglin Brute gold tribute): that gift is the player's act on the mob, so the ritual finishes at
 * once in the same call. Nothing else completes those quests (the gift quests only use no-completion
 * trackers), and the tribute caller waits for its ritual entity to vanish before taking the gold,
 * so the finished mob is still returned.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class RitualEntityHelper {
    public static final String RITUAL_ENTITY_KEY = "RitualEntity";
    // Player persistent data: ritual tag -> UUID of the player's ritual entity
    private static final String RECORDS_KEY = "RitualEntities";

    /** The player's ritual entity recorded under the tag, or null. */
    public static UUID getRitualEntityUUID(Player player, String tag) {
        CompoundTag records = player.getPersistentData().m_128469_(RECORDS_KEY);
        return records.m_128403_(tag) ? records.m_128342_(tag) : null;
    }

    /**
     * The familiar's registered display name in its rarity's colour, followed by a reset so text
     * appended to it keeps the default colour. An unregistered id shows its path.
     */
    public static String getColoredFamiliarName(ResourceLocation familiarId) {
        RegisterFamiliarEvent familiar = FamiliarRegistryAPI.getFamiliar(familiarId);
        if (familiar == null) {
            return familiarId.m_135815_();
        }
        ChatFormatting color = switch (familiar.getRarity()) {
            case COMMON -> ChatFormatting.WHITE;
            case UNCOMMON -> ChatFormatting.GREEN;
            case RARE -> ChatFormatting.BLUE;
            case EPIC -> ChatFormatting.DARK_PURPLE;
            case LEGENDARY -> ChatFormatting.GOLD;
            case MYTHIC -> ChatFormatting.RED;
            case UNIQUE -> ChatFormatting.AQUA;
        };
        return color + familiar.getDisplayName() + ChatFormatting.RESET;
    }

    public static Mob transformToRitualEntity(Player player, Mob source, String tag, String name, String chatMessage,
            ParticleOptions particle, SoundEvent sound, boolean awaitClaim, String questName, int questTarget) {
        if (player == null || source == null || player.f_19853_.f_46443_) return null;
        if (getRitualEntityUUID(player, tag) != null) return null;
        if (source.getPersistentData().m_128441_(RITUAL_ENTITY_KEY)) return null;

        Mob ritualEntity = source;
        if (!source.m_6084_()) {
            // The dying mob is not brought back; a fresh one of its type stands where it fell.
            Entity fresh = source.m_6095_().m_20615_(source.f_19853_);
            if (!(fresh instanceof Mob freshMob)) return null;
            freshMob.m_7678_(source.m_20185_(), source.m_20186_(), source.m_20189_(), source.m_146908_(), source.m_146909_());
            source.f_19853_.m_7967_(freshMob);
            ritualEntity = freshMob;
        }

        CompoundTag data = new CompoundTag();
        data.m_128362_("Owner", player.m_142081_());
        data.m_128359_("Tag", tag);
        data.m_128359_("Name", name);
        data.m_128359_("Quest", questName);
        data.m_128405_("Target", questTarget);
        data.m_128356_("Since", ritualEntity.f_19853_.m_46467_());
        ritualEntity.getPersistentData().m_128365_(RITUAL_ENTITY_KEY, data);
        ritualEntity.m_6593_(new TextComponent(name));
        ritualEntity.m_20340_(true);
        ritualEntity.m_21530_();
        ritualEntity.m_20331_(true);

        CompoundTag records = player.getPersistentData().m_128469_(RECORDS_KEY);
        records.m_128362_(tag, ritualEntity.m_142081_());
        player.getPersistentData().m_128365_(RECORDS_KEY, records);

        playEffects(ritualEntity, particle, sound, 30);
        player.m_5661_(new TextComponent(chatMessage), false);

        if (!awaitClaim) {
            finishRitual(player, ritualEntity);
        }
        return ritualEntity;
    }

    /**
     * The owner's right-click on their ritual entity finishes the ritual. It runs before the familiars'
     * own handlers, so the item in hand is not spent and the click is not cancelled first.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRitualEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getPlayer();
        if (player.f_19853_.f_46443_) return;
        if (!(event.getTarget() instanceof Mob mob)) return;
        CompoundTag data = mob.getPersistentData().m_128469_(RITUAL_ENTITY_KEY);
        if (!data.m_128403_("Owner") || !data.m_128342_("Owner").equals(player.m_142081_())) return;
        if (mob.f_19853_.m_46467_() <= data.m_128454_("Since")) return;

        finishRitual(player, mob);
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    private static void finishRitual(Player player, Mob ritualEntity) {
        CompoundTag data = ritualEntity.getPersistentData().m_128469_(RITUAL_ENTITY_KEY);
        DefaultFamiliarPackUnlockEffects.completeQuest(player, data.m_128461_("Quest"), data.m_128451_("Target"));
        DefaultFamiliarPackUnlockEffects.playUnlockEffects(player, ritualEntity, data.m_128461_("Name"));
        ritualEntity.m_146870_();

        String tag = data.m_128461_("Tag");
        CompoundTag records = player.getPersistentData().m_128469_(RECORDS_KEY);
        if (ritualEntity.m_142081_().equals(getRitualEntityUUID(player, tag))) {
            records.m_128473_(tag);
            player.getPersistentData().m_128365_(RECORDS_KEY, records);
        }
    }

    /** Particles around the entity and the sound at it (server side only). */
    static void playEffects(Entity entity, ParticleOptions particle, SoundEvent sound, int particleCount) {
        if (entity.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(particle, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2.0, entity.m_20189_(),
                    particleCount, entity.m_20205_() / 2.0, entity.m_20206_() / 2.0, entity.m_20205_() / 2.0, 0.05);
        }
        entity.f_19853_.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound,
                SoundSource.NEUTRAL, 1.0F, 1.0F);
    }
}
