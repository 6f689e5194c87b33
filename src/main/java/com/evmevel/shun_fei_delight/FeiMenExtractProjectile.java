/*
 * Thrown item projectile that, on the server, gives any living entity it hits the TUMMY_PAIN
 * effect for 200 ticks at the lowest amplifier, and removes itself on impact. The three
 * constructors build it from the registered type, from a shooter or from coordinates, and
 * FEI_MEN_EXTRACT is the item it displays.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class FeiMenExtractProjectile extends ThrowableItemProjectile {

    public FeiMenExtractProjectile(EntityType<? extends FeiMenExtractProjectile> type, Level level) {
        super(type, level);
    }

    public FeiMenExtractProjectile(Level level, LivingEntity shooter) {
        super(EvmeVelDelightMod.FEI_MEN_EXTRACT_PROJECTILE.get(), shooter, level);
    }

    public FeiMenExtractProjectile(Level level, double x, double y, double z) {
        super(EvmeVelDelightMod.FEI_MEN_EXTRACT_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return EvmeVelDelightMod.FEI_MEN_EXTRACT.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The base handling runs first; removal then follows on both sides after the effect is
        // applied.
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target) {
            target.m_7292_(new MobEffectInstance(
                    EvmeVelDelightMod.TUMMY_PAIN.get(), 200, 0, false, true));
        }
        this.m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Removal here happens only on the server; the entity-hit path also removes the projectile
        // on the client.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
}
