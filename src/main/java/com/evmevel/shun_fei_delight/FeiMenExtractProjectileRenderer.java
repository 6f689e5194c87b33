/*
 * Draws the extract projectile as its item at 1.5 times normal scale, without full-bright
 * lighting.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public class FeiMenExtractProjectileRenderer extends ThrownItemRenderer<FeiMenExtractProjectile> {

    public FeiMenExtractProjectileRenderer(EntityRendererProvider.Context context) {
        super(context, 1.5f, false);
    }
}
