/*
 * Stops a tamed animal from attacking a summon or familiar that has the same owner. The
 * target-change listener records each such animal in a weak map. The per-tick listener then calls
 * m_6710_(null) and m_21561_(false) on it and removes the entry. The join-world listener does the
 * same owner check right away for wolves whose current m_5448_ target is a SkeletonTrioEntity.
 */
package net.eltario.defaultfamiliarspack.familiars.helper.familiar;

import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.eltario.defaultfamiliarspack.entity.custom.ability.DrownedSummonEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SkeletonTrioEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.WolfSummonEntity;
import net.eltario.defaultfamiliarspack.familiars.helper.FamiliarSummonUtils;

@Mod.EventBusSubscriber(modid = "defaultfamiliarspack")
public class SummonProtectionHandler {
    // Tamed animals whose target must be cleared on their next tick
    private static final WeakHashMap<TamableAnimal, Boolean> entitiesToClearTargets = new WeakHashMap<>();

    @SubscribeEvent
    public static void onLivingSetAttackTarget(LivingChangeTargetEvent event) {
        // A null new target means the target is being cleared, so there is nothing to guard.
        if (event.getEntity() instanceof LivingEntity attacker && event.getNewTarget() != null) {
            LivingEntity target = event.getNewTarget();

            if (attacker instanceof TamableAnimal tamable) {
                if (tamable.m_21824_() && tamable.m_142504_() != null) {
                    if (isFamiliarOrSummon(target)) {
                        UUID ownerUUID = tamable.m_142504_();
                        UUID targetOwnerUUID = getSummonOwnerUUID(target);
                        // A summon whose owner lookup returns null is never protected. For
                        // example, an owned tamed animal targeting an ownerless
                        // DrownedSummonEntity keeps its target.
                        if (targetOwnerUUID != null && targetOwnerUUID.equals(ownerUUID)) {
                            // The target is not changed inside this event; it is cleared on this
                            // animal's next update in onLivingTick.
                            entitiesToClearTargets.put(tamable, true);
                        }
                    }
                }
            }

            // A tamed wolf targeting its owner's SkeletonTrioEntity can also match the block
            // above. A second put on the same key just overwrites the entry.
            if (attacker instanceof Wolf wolf) {
                if (wolf.m_21824_() && target instanceof SkeletonTrioEntity skeleton) {
                    UUID wolfOwnerUUID = wolf.m_142504_();
                    UUID skeletonOwnerUUID = skeleton.m_142504_();
                    if (wolfOwnerUUID != null && skeletonOwnerUUID != null && wolfOwnerUUID.equals(skeletonOwnerUUID)) {
                        entitiesToClearTargets.put(wolf, true);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntityLiving() instanceof TamableAnimal tamable && entitiesToClearTargets.containsKey(tamable)) {
            tamable.m_6710_(null);
            // Removing the entry makes each flag act once; a later target change must flag the
            // animal again.
            entitiesToClearTargets.remove(tamable);
            tamable.m_21561_(false);
        }
    }

    private static boolean isFamiliarOrSummon(LivingEntity entity) {
        return entity instanceof SkeletonTrioEntity ||
                entity instanceof DrownedSummonEntity ||
                entity instanceof WolfSummonEntity ||
                FamiliarSummonUtils.hasFamiliarSummonData(entity);
    }

    /**
     * Covers the same cases as isFamiliarOrSummon, in the same order, and returns null for
     * anything else.
     */
    private static UUID getSummonOwnerUUID(LivingEntity entity) {
        if (entity instanceof SkeletonTrioEntity skeleton) {
            return skeleton.m_142504_();
        } else if (entity instanceof DrownedSummonEntity drowned) {
            return drowned.getOwnerUUID();
        } else if (entity instanceof WolfSummonEntity wolf) {
            return wolf.m_142504_();
        } else if (FamiliarSummonUtils.hasFamiliarSummonData(entity)) {
            return FamiliarSummonUtils.getOwnerUUID(entity);
        }
        return null;
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof Wolf wolf) {
            // Runs when a wolf enters the world already holding a target, which never raised a
            // target-change event here.
            if (wolf.m_21824_() && wolf.m_5448_() instanceof SkeletonTrioEntity) {
                UUID wolfOwnerUUID = wolf.m_142504_();
                SkeletonTrioEntity skeleton = (SkeletonTrioEntity) wolf.m_5448_();
                UUID skeletonOwnerUUID = skeleton.m_142504_();
                if (wolfOwnerUUID != null && skeletonOwnerUUID != null && wolfOwnerUUID.equals(skeletonOwnerUUID)) {
                    wolf.m_6710_(null);
                    wolf.m_21561_(false);
                }
            }
        }
    }
}
