/*
 * Renders FeiMaWraithEntity the same way FeiMaHorseRenderer renders FeiMaHorse: the horse model
 * from the same vanilla layer, a shadow radius of 0.75 and the vanilla skeleton horse texture.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FeiMaWraithRenderer extends MobRenderer<FeiMaWraithEntity, HorseModel<FeiMaWraithEntity>> {
    private static final ResourceLocation SKELETON_HORSE_TEXTURE = ResourceLocation.m_214293_("minecraft", "textures/entity/horse/horse_skeleton.png");

    public FeiMaWraithRenderer(EntityRendererProvider.Context context) {
        super(context, new HorseModel<>(context.m_174023_(ModelLayers.f_171186_)), 0.75F);
    }

    @Override
    public ResourceLocation m_5478_(FeiMaWraithEntity entity) {
        // Every instance gets the same texture that FeiMaHorseRenderer uses.
        return SKELETON_HORSE_TEXTURE;
    }
}
