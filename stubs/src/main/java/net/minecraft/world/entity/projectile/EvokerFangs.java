// Stand-in for Minecraft's EvokerFangs: after a short warm-up, bites the living in its box for 6 magic damage.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EvokerFangs extends Entity {
    private int warmupDelayTicks;
    private int lifeTicks = 22;
    @Nullable private LivingEntity owner;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) { super(type, level); }

    public void m_36938_(@Nullable LivingEntity o) { owner = o; } // setOwner
    @Nullable public LivingEntity m_19749_() { return owner; } // getOwner

    @Override public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (--warmupDelayTicks < 0) {
            // Invulnerable entities and the owner's allies are still bitten here; the game's fangs
            // skip them.
            if (warmupDelayTicks == -8)
                for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(0.2, 0, 0.2)))
                    if (e.m_6084_() && e != owner) e.m_6469_(m_269291_().m_269104_(this, owner), 6.0f);
            if (--lifeTicks < 0) m_146870_();
        }
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) { warmupDelayTicks = tag.m_128451_("Warmup"); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Warmup", warmupDelayTicks); }
}
