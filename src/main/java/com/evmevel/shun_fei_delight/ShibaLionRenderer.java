/*
 * Client renderer for ShibaLionEntity: it builds a ShibaLionModel from the model layer
 * shun_fei_delight:shiba_lion with layer name main, and returns one fixed texture for every lion.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ShibaLionRenderer extends MobRenderer<ShibaLionEntity, EntityModel<ShibaLionEntity>> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.m_214293_("shun_fei_delight", "textures/entity/shiba_lion.png");

    private static final ModelLayerLocation LAYER =
            new ModelLayerLocation(
                    ResourceLocation.m_214293_("shun_fei_delight", "shiba_lion"), "main"
            );

    public ShibaLionRenderer(EntityRendererProvider.Context context) {
        // The layer is baked from the context, so a definition for LAYER must exist; 0.5 is the
        // shadow size.
        super(context, new ShibaLionModel<>(context.m_174023_(LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(ShibaLionEntity entity) {
        return TEXTURE;
    }
}
