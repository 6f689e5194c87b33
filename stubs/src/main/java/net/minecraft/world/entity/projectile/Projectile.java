// Stand-in for Minecraft's Projectile: an owner, shooting, and impact through ProjectileImpactEvent to onHit.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) { ownerUUID = owner == null ? null : owner.m_20148_(); cachedOwner = owner; } // setOwner
    @Nullable public Entity m_19749_() { // getOwner
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && m_9236_() instanceof ServerLevel sl) cachedOwner = sl.m_8791_(ownerUUID);
        // A removed cached owner is still returned off the server, where the game returns null.
        return cachedOwner;
    }

    /** shoot: sets the motion along a direction at a speed, with a random spread. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_216328_(0, 0.0172275 * inaccuracy), f_19796_.m_216328_(0, 0.0172275 * inaccuracy), f_19796_.m_216328_(0, 0.0172275 * inaccuracy)).m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 180 / Math.PI));
        m_146926_((float) (Math.atan2(v.f_82480_, v.m_165924_()) * 180 / Math.PI));
    }

    /** shootFromRotation */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float f = -(float) Math.sin(yRot * Math.PI / 180) * (float) Math.cos(xRot * Math.PI / 180);
        float f1 = -(float) Math.sin((xRot + roll) * Math.PI / 180);
        float f2 = (float) Math.cos(yRot * Math.PI / 180) * (float) Math.cos(xRot * Math.PI / 180);
        m_6686_(f, f1, f2, velocity, inaccuracy);
        Vec3 sm = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(sm.f_82479_, shooter.m_20096_() ? 0 : sm.f_82480_, sm.f_82481_));
    }

    protected boolean m_5603_(Entity e) { // canHitEntity
        // The owner becomes hittable after 5 ticks here; the game waits until the projectile has
        // moved clear of the owner.
        return !e.m_5833_() && e.m_6084_() && e.m_6087_() && e != this && (e != m_19749_() || f_19797_ > 5);
    }

    /** The first entity or block on the move from here by the motion, or null. */
    @Nullable protected HitResult findHit(Vec3 motion) {
        Vec3 from = m_20182_(), to = from.m_82549_(motion);
        HitResult best = null;
        double bestD = Double.MAX_VALUE;
        // Blocks are found by sampling points along the motion rather than by a ray trace as in
        // the game, so a block can be stepped over, and the face is always UP; a motion of length
        // 1.5 gives ceil(6) + 1 = 7 samples.
        int steps = (int) Math.ceil(motion.m_82553_() * 4) + 1;
        for (int i = 1; i <= steps; i++) {
            Vec3 p = from.m_82549_(motion.m_82490_((double) i / steps));
            BlockPos bp = BlockPos.m_274446_(p);
            BlockState s = m_9236_().m_8055_(bp);
            if (!s.m_60795_() && s.m_280296_()) { best = new BlockHitResult(p, net.minecraft.core.Direction.UP, bp, false); bestD = from.m_82557_(p); break; }
        }
        AABB sweep = m_20191_().m_82369_(motion).m_82400_(1.0);
        for (Entity e : m_9236_().m_6249_(this, sweep, this::m_5603_)) {
            var clip = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (clip.isPresent()) {
                double d = from.m_82557_(clip.get());
                if (d < bestD) { bestD = d; best = new EntityHitResult(e, clip.get()); }
            }
        }
        return best;
    }

    /** Hits what lies on this tick's move (server side), then moves by the motion; false when the hit removed it. */
    protected boolean moveAndHit() {
        Vec3 v = m_20184_();
        if (!m_9236_().f_46443_) {
            HitResult hit = findHit(v);
            if (hit != null) { hitWithEvent(hit); if (m_213877_()) return false; }
        }
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        return true;
    }

    /** Posts ProjectileImpactEvent and, unless a listener stops it, calls onHit. */
    protected void hitWithEvent(HitResult hit) {
        if (!MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) m_6532_(hit);
    }

    protected void m_6532_(HitResult hit) { // onHit
        if (hit.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) hit);
        else if (hit.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) hit);
    }
    protected void m_5790_(EntityHitResult hit) {} // onHitEntity
    protected void m_8060_(BlockHitResult hit) {} // onHitBlock

    @Override protected void m_7380_(CompoundTag tag) { if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner"); }
}
