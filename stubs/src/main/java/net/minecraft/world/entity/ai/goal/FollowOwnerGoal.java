// Stand-in for Minecraft's FollowOwnerGoal: a tamed mob walks after its owner and teleports to it from 12 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speed;
    private final float startDistance, stopDistance;
    private LivingEntity owner;

    public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable; this.speed = speed; this.startDistance = startDistance; this.stopDistance = stopDistance;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override public boolean m_8036_() {
        LivingEntity o = tamable.m_269323_();
        if (o == null || o.m_5833_() || tamable.m_21827_() || tamable.m_20280_(o) < startDistance * startDistance) return false;
        owner = o;
        return true;
    }
    @Override public boolean m_8045_() { return !tamable.m_21827_() && owner != null && tamable.m_20280_(owner) > stopDistance * stopDistance; }
    @Override public void m_8041_() { owner = null; tamable.m_21573_().m_26573_(); }
    @Override public void m_8037_() {
        tamable.m_21563_().m_24960_(owner, 10f, tamable.m_8132_());
        // Teleports onto the owner's exact spot; the game tries random nearby spots it finds safe,
        // and neither teleports nor walks while leashed or riding.
        if (tamable.m_20280_(owner) >= 144.0) tamable.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        else tamable.m_21573_().m_5624_(owner, speed);
    }
}
