/*
 * Draws the thrown mud bottle as its item image, scaled to 0.75 and lit normally rather than at
 * full brightness.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public class MudBottleProjectileRenderer extends ThrownItemRenderer<MudBottleProjectile> {

    public MudBottleProjectileRenderer(EntityRendererProvider.Context context) {
        super(context, 0.75f, false);
    }
}
