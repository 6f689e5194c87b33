/*
 * A slow projectile that, on hitting a living entity other than its owner, deals damage and
 * applies a short effect. On any hit, entity or block, it then sets off a blast that leaves
 * terrain intact, shows particles and removes itself. The three-argument constructor aims from the
 * shooter toward a target point; the other takes only a type and level.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class FeiMaShaBullet extends AbstractHurtingProjectile {

    public FeiMaShaBullet(EntityType<? extends FeiMaShaBullet> type, Level level) {
        super(type, level);
    }

    public FeiMaShaBullet(Level level, LivingEntity shooter, Vec3 targetPos) {
        // The three zeros are the acceleration components given to the parent, so the speed comes
        // only from the motion set below.
        super(EvmeVelDelightMod.FEI_MA_SHA_BULLET.get(), shooter, 0, 0, 0, level);
        // The direction is the unit vector from the shooter's eye to the target; a target straight
        // ahead along +z gives (0, 0, 1), which becomes 0.3 blocks per tick below.
        Vec3 dir = targetPos.m_82546_(shooter.m_146892_()).m_82541_();
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
        this.m_20256_(dir.m_82490_(0.3)); // 子弹速度
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Damage runs only on the server and never hits the owner: 6 damage and a level-I effect
        // for 40 ticks (2 seconds).
        if (!m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target) {
            if (target != this.m_19749_()) {
                target.m_6469_(this.m_269291_().m_269299_(this, (LivingEntity) this.m_19749_()), 6.0f);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, true));
            }
        }
        // explode runs after every entity hit, including a non-living one or the owner.
        explode();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        explode();
    }

    private void explode() {
        // Only the server creates the blast, with power 2.0 and NONE interaction; the particles
        // below run on whichever side calls, and removal happens on both.
        if (!m_9236_().f_46443_) {
            m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0f, Level.ExplosionInteraction.NONE);
        }
        // Fifteen particles spread up to 1 block horizontally and 0 to 1 block up, each rising at
        // 0.05.
        for (int i = 0; i < 15; i++) {
            m_9236_().m_7106_(
                    ParticleTypes.f_123777_,
                    this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 2,
                    this.m_20186_() + this.f_19796_.m_188500_(),
                    this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 2,
                    0, 0.05, 0
            );
        }
        this.m_146870_();
    }

    @Override
    protected float m_6884_() {
        return 1.0f;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }
}
