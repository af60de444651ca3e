package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

// Stand-in of PathNavigation (Minecraft 1.18.2) with no pathfinding: it holds the wanted spot (or entity) and on
// each m_7638_ tick moves the mob straight toward it by speedModifier * movement speed, done within one block.
public class PathNavigation {
    protected final Mob f_26494_; // mob
    protected final Level f_26495_; // level
    private Entity targetEntity;
    private double wantedX;
    private double wantedY;
    private double wantedZ;
    private double speedModifier;
    private boolean inProgress;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /**
     * This accepts any spot and always returns true; Minecraft returns false when no path to the
     * spot is found.
     */
    public boolean m_26519_(double x, double y, double z, double speedModifier) { // moveTo
        this.targetEntity = null;
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speedModifier;
        this.inProgress = true;
        return true;
    }

    public boolean m_5624_(Entity entity, double speedModifier) { // moveTo
        this.m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speedModifier);
        this.targetEntity = entity;
        return true;
    }

    public boolean m_26571_() { // isDone
        return !this.inProgress;
    }

    public boolean m_26572_() { // isInProgress
        return this.inProgress;
    }

    public void m_26573_() { // stop
        this.inProgress = false;
        this.targetEntity = null;
    }

    /**
     * This always returns false; Minecraft reports true when stuck detection finds the mob making
     * no progress.
     */
    public boolean m_26577_() { // isStuck
        return false;
    }

    public void m_7638_() { // tick
        if (!this.inProgress) return;
        if (this.targetEntity != null) {
            this.wantedX = this.targetEntity.m_20185_();
            this.wantedY = this.targetEntity.m_20186_();
            this.wantedZ = this.targetEntity.m_20189_();
        }
        double dx = this.wantedX - this.f_26494_.m_20185_();
        double dy = this.wantedY - this.f_26494_.m_20186_();
        double dz = this.wantedZ - this.f_26494_.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = Math.min(distance, this.speedModifier * this.f_26494_.m_21133_(Attributes.f_22279_));
        if (distance > 0.0D) {
            // The mob's position is set directly, so it passes through blocks and bypasses gravity
            // and its move control, unlike Minecraft, which steers the mob along a computed path.
            this.f_26494_.m_6034_(this.f_26494_.m_20185_() + dx / distance * step, this.f_26494_.m_20186_() + dy / distance * step,
                    this.f_26494_.m_20189_() + dz / distance * step);
        }
        if (distance - step <= 1.0D) {
            this.m_26573_();
        }
    }
}
