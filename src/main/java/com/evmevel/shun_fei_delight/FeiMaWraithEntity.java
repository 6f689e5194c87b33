/*
 * A short-lived skeleton-horse variant that charges one target and explodes on reaching it.
 * setWraithTarget must be called after construction, because without a live target the first
 * server tick removes the entity. Each server tick counts down a 100-tick life, steers the
 * velocity at a point half a block above the target, turns the body to match, and explodes within
 * range. The explosion deals fixed damage and knockback before a blast that leaves terrain intact.
 * The constructor also tags each instance with SevenShunRingItem's ghost mark key.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FeiMaWraithEntity extends SkeletonHorse {
    /**
     * It is decremented before the check, so the 100th server tick removes the entity.
     */
    private int lifeTicks = 100; // 5秒自毁
    /**
     * Set only by setWraithTarget and never cleared here; while it is null or dead, the next
     * server tick removes this entity.
     */
    private LivingEntity wraithTarget;

    public FeiMaWraithEntity(EntityType<? extends SkeletonHorse> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237115_("entity.shun_fei_delight.fei_ma_wraith"));
        this.m_20340_(true);
        // The mark goes into persistent data at construction, so every instance carries it from
        // spawn.
        this.getPersistentData().m_128379_(SevenShunRingItem.KEY_GHOST_MARK, true);
    }

    public static AttributeSupplier.Builder m_30918_() {
        return SkeletonHorse.m_30918_()
                .m_22268_(Attributes.f_22276_, 10.0D) // 无所谓血量，反正几秒就死
                .m_22268_(Attributes.f_22279_, 0.5D) // 移动速度超快，追住爆炸
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    public void setWraithTarget(LivingEntity target) {
        this.wraithTarget = target;
        // The target is also passed to m_6710_, the same call FeiMaSiliconeToyItem makes on its
        // spawned mob.
        this.m_6710_(target);
    }

    /**
     * There is no super call, so the parent's goals from this method are never added and tick
     * alone drives movement.
     */
    @Override
    protected void m_8099_() {
        // 纯粹冲锋，不要原版那些繁琐AI
    }

    @Override
    public void m_8119_() {
        // The parent tick runs first; the velocity set below then replaces whatever motion it
        // left.
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;

        lifeTicks--;
        if (lifeTicks <= 0 || wraithTarget == null || !wraithTarget.m_6084_()) {
            this.m_146870_();
            return;
        }

        // 强制修正面向与运动轨迹
        Vec3 motion = wraithTarget.m_20182_().m_82520_(0, 0.5, 0).m_82546_(this.m_20182_()).m_82541_();
        this.m_20256_(motion.m_82490_(0.6D)); // 强制高速追击

        // 同步身体角度
        this.m_146922_((float) (Math.toDegrees(Math.atan2(motion.f_82481_, motion.f_82479_)) - 90));
        this.f_20883_ = this.m_146908_();

        // Once m_20280_ drops below 3.0, explode runs and removes the entity, ending its ticks.
        if (this.m_20280_(wraithTarget) < 3.0D) {
            explode();
        }
    }

    private void explode() {
        if (this.m_9236_().f_46443_) return;

        if (wraithTarget != null) {
            // The target takes 12 damage, then knockback of the horizontal direction away from
            // this entity times 1.5 with 0.5 upward.
            wraithTarget.m_6469_(wraithTarget.m_269291_().m_269333_(this), 12.0F); // 造成伤害
            Vec3 kb = wraithTarget.m_20182_().m_82546_(this.m_20182_()).m_82541_();
            wraithTarget.m_5997_(kb.f_82479_ * 1.5, 0.5, kb.f_82481_ * 1.5); // 击飞目标
            wraithTarget.f_19864_ = true;
        }

        // The blast is centred 0.5 above the feet with radius 2.5 and NONE interaction, so terrain
        // stays intact but the target can take blast damage on top of the fixed 12.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // 不破坏方块的爆炸
            serverLevel.m_255391_(this, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 2.5f, false, Level.ExplosionInteraction.NONE);
            // 爆炸粒子
            serverLevel.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 1, 0, 0, 0, 0);
        }

        // The sound plays and the entity is removed last; after removal, tick no longer reaches
        // explode.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0F, 1.0F);
        this.m_146870_();
    }

    @Override
    public boolean m_6741_() { return false; }
}
