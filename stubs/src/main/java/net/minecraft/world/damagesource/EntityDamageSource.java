package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

// Stand-in of EntityDamageSource (Minecraft 1.18.2): damage caused by an entity.
public class EntityDamageSource extends DamageSource {
    @Nullable
    protected final Entity f_19391_; // entity

    public EntityDamageSource(String msgId, @Nullable Entity entity) {
        super(msgId);
        this.f_19391_ = entity;
    }

    @Nullable
    @Override
    public Entity m_7639_() { // getEntity
        return this.f_19391_;
    }
}
