package net.eltario.defaultfamiliarspack.entity.custom.familiars;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.eltario.familiarsmod.familiars.util.interfaces.IFamiliarOwnedEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Shared base of every familiar entity: a tamable mob that belongs to the player it was summoned
 * for, animated by GeckoLib with one looping idle animation.
 *
 * The core hands over the owner through IFamiliarOwnedEntity when it summons the familiar. The
 * owner is kept as the tame owner, so the renderers (getFamOwnerUUID) and OwnableEntity callers
 * (m_142480_, e.g. the snow golem's snowball ability) see the same player.
 */
public abstract class AbstractFamiliarEntity extends TamableAnimal implements IAnimatable, IFamiliarOwnedEntity {
    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * Looked up in the animation file the familiar's model names
     * (animations/familiars/familiar_<id>_idle.animation.json).
     */
    private final String idleAnimation;

    protected AbstractFamiliarEntity(EntityType<? extends AbstractFamiliarEntity> type, Level level, String familiarName) {
        super(type, level);
        this.idleAnimation = "animation." + familiarName + ".idle";
    }

    /**
     * Default attributes shared by all familiar types, registered for each of them by the
     * attribute creation event.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    /**
     * The owning player's UUID, or null for a familiar nobody owns (renderers then show it
     * locked).
     */
    @Override
    public UUID getFamOwnerUUID() {
        return this.m_142504_();
    }

    @Override
    public void setFamOwnerUUID(UUID ownerId) {
        this.m_7105_(ownerId != null);
        this.m_21816_(ownerId);
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::idlePredicate));
    }

    private PlayState idlePredicate(AnimationEvent<AbstractFamiliarEntity> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation(idleAnimation, true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Familiars do not breed.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }
}
