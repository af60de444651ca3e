package net.eltario.defaultfamiliarspack.familiars.helper;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.eltario.factory.FamiliarDataFactory;

/**
 * Quest-side entry to the ritual: when the player's stored progress of the quest is at or above
 * its target, a mob becomes the player's ritual entity through
 * RitualEntityHelper.transformToRitualEntity (one per player and tag; the helper refuses a second,
 * so callers may call on every qualifying event). The message's "{Name}" is replaced by the
 * familiar's coloured name, which is also shown over the mob. The ritual waits for the player's
 * right-click.
 *
 * <p>The variants differ only in where the mob comes from: the nearest candidate passing the
 * filter (Closest), the mob interacted with, created or spawned by the caller, or the given mob
 * after a delay of DELAY_TICKS (Delayed; the progress is checked now, the mob is checked again
 * when the task runs).
 */
public class RitualCreationUtil {
    // Three seconds, the same delay the Chicken's caller waits before its own transform.
    public static final int DELAY_TICKS = 60;

    public static <T extends Mob> void checkProgressAndTransformClosestEntity(Player player, String questName, int target,
            List<T> candidates, Predicate<T> filter, String tag, ResourceLocation familiarId,
            ParticleOptions particle, SoundEvent sound, String message) {
        if (!isQuestReady(player, questName, target)) return;
        T closest = null;
        for (T candidate : candidates) {
            if (!candidate.m_6084_() || !filter.test(candidate)) continue;
            if (closest == null || candidate.m_20280_(player) < closest.m_20280_(player)) {
                closest = candidate;
            }
        }
        if (closest != null) {
            transform(player, closest, questName, target, tag, familiarId, particle, sound, message);
        }
    }

    public static void checkProgressAndtransformInteractedEntity(Player player, Mob entity, String questName, int target,
            String tag, ResourceLocation familiarId, ParticleOptions particle, SoundEvent sound, String message) {
        if (isQuestReady(player, questName, target)) {
            transform(player, entity, questName, target, tag, familiarId, particle, sound, message);
        }
    }

    // The created and spawned variants are the interacted one under the names their callers use.
    public static void checkProgressAndtransformCreatedEntity(Player player, Mob entity, String questName, int target,
            String tag, ResourceLocation familiarId, ParticleOptions particle, SoundEvent sound, String message) {
        checkProgressAndtransformInteractedEntity(player, entity, questName, target, tag, familiarId, particle, sound, message);
    }

    public static void checkProgressAndtransformSpawnedEntity(Player player, Mob entity, String questName, int target,
            String tag, ResourceLocation familiarId, ParticleOptions particle, SoundEvent sound, String message) {
        checkProgressAndtransformInteractedEntity(player, entity, questName, target, tag, familiarId, particle, sound, message);
    }

    public static void checkProgressAndscheduleDelayedTransformation(Player player, Mob entity, String questName, int target,
            String tag, ResourceLocation familiarId, ParticleOptions particle, SoundEvent sound, String message) {
        if (!isQuestReady(player, questName, target)) return;
        if (!(player.f_19853_ instanceof ServerLevel)) return;
        ServerTaskScheduler.schedule(DELAY_TICKS, () -> {
            if (entity.m_6084_()) {
                transform(player, entity, questName, target, tag, familiarId, particle, sound, message);
            }
        });
    }

    private static boolean isQuestReady(Player player, String questName, int target) {
        return player != null && !player.f_19853_.f_46443_
                && FamiliarDataFactory.getHighestQuestProgress(player, questName) >= target;
    }

    private static void transform(Player player, Mob entity, String questName, int target, String tag,
            ResourceLocation familiarId, ParticleOptions particle, SoundEvent sound, String message) {
        String name = RitualEntityHelper.getColoredFamiliarName(familiarId);
        RitualEntityHelper.transformToRitualEntity(player, entity, tag, name, message.replace("{Name}", name),
                particle, sound, true, questName, target);
    }
}
