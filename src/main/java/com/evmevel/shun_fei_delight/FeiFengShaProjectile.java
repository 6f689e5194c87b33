/*
 * Defines a thrown projectile with very low gravity that, on any hit, clears a fixed set of nearby
 * blocks and sets off a small explosion, then discards itself. m_6532_ is the single impact path:
 * it runs the base hit dispatch, which reaches m_5790_ for entity hits, then calls explode. Living
 * targets other than the owner take 6 damage and a 40-tick effect. Block clearing and the
 * explosion happen only on the server, while the particles and the discard run on both sides.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class FeiFengShaProjectile extends ThrowableItemProjectile {

    /**
     * Used by the entity type factory when spawning or loading. The other two constructors fetch
     * the type from the registry themselves.
     */
    public FeiFengShaProjectile(EntityType<? extends FeiFengShaProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public FeiFengShaProjectile(Level pLevel, LivingEntity pShooter) {
        super(EvmeVelDelightMod.FEI_FENG_SHA_PROJECTILE.get(), pShooter, pLevel);
    }

    public FeiFengShaProjectile(Level pLevel, double pX, double pY, double pZ) {
        super(EvmeVelDelightMod.FEI_FENG_SHA_PROJECTILE.get(), pX, pY, pZ, pLevel);
    }

    @Override
    protected Item m_7881_() {
        return EvmeVelDelightMod.FEI_FENG_SHA_ITEM.get();
    }

    @Override
    protected float m_7139_() {
        // This value is removed from the vertical velocity each tick, so the path stays almost
        // straight.
        return 0.005F; // Very low gravity
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        if (!this.m_9236_().f_46443_ && pResult.m_82443_() instanceof LivingEntity target) {
            // The thrower is skipped, so clipping its own owner does no harm. If the owner is
            // null, every living target is hit.
            if (target != this.m_19749_()) {
                target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 6.0F); // 3 hearts
                target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, true));
            }
        }
        // The explosion comes once, from m_6532_, which calls this method first.
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        this.explode();
    }

    private void explode() {
        if (!this.m_9236_().f_46443_) {
            // Mining logic (2 blocks radius)
            int radius = 2;
            // Scans a 5x5x5 cube and keeps positions whose squared distance to the centre block is
            // at most 4, giving a rough sphere. For example, offset (2,0,0) gives 4 and passes,
            // (1,1,1) gives 3 and passes, and (2,1,0) gives 5 and fails.
            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        // Both this position and the centre are floored from the exact
                        // coordinates, so the centre is the block the projectile occupies at
                        // impact.
                        BlockPos pos = BlockPos.m_274561_(this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z);
                        if (pos.m_123331_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_())) <= radius * radius) {
                            BlockState state = this.m_9236_().m_8055_(pos);
                            // Only clear leaves and the listed blocks
                            if (state.m_204336_(BlockTags.f_13035_) || 
                                state.m_60713_(Blocks.f_50058_) || 
                                state.m_60713_(Blocks.f_50185_) || 
                                state.m_60713_(Blocks.f_152498_) || 
                                state.m_60713_(Blocks.f_50147_) || 
                                state.m_60713_(Blocks.f_50148_) || 
                                state.m_60713_(Blocks.f_50202_) || 
                                state.m_60713_(Blocks.f_50203_) || 
                                state.m_60713_(Blocks.f_50204_) || 
                                state.m_60713_(Blocks.f_50205_) || 
                                state.m_60713_(Blocks.f_50206_) || 
                                state.m_60713_(Blocks.f_50207_) || 
                                state.m_60713_(Blocks.f_50208_) || 
                                state.m_60713_(Blocks.f_50209_) || 
                                state.m_60713_(Blocks.f_50210_) || 
                                state.m_60713_(Blocks.f_50211_) || 
                                state.m_60713_(Blocks.f_50212_) || 
                                state.m_60713_(Blocks.f_50213_) || 
                                state.m_60713_(Blocks.f_50214_) || 
                                state.m_60713_(Blocks.f_50215_)) {
                                this.m_9236_().m_46961_(pos, false);
                            }
                        }
                    }
                }
            }
            
            // Explosion without block damage
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
        }
        
        // Impact particles
        for (int i = 0; i < 15; ++i) {
            // Particles spread ±1 block horizontally and 0 to 1 block upward from the impact
            // point, each with a small upward velocity of 0.05.
            this.m_9236_().m_7106_(ParticleTypes.f_123777_, 
                this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 2.0,
                this.m_20186_() + (this.f_19796_.m_188500_() * 1.0),
                this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 2.0,
                0, 0.05, 0);
        }
        // Discarding here ends the projectile after its first impact, so it cannot hit or explode
        // twice.
        this.m_146870_();
    }
}
