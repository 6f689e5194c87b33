/*
 * Renders FeiMaHorse with the horse model from a baked vanilla layer, a shadow radius of 0.75 and
 * the vanilla skeleton horse texture.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FeiMaHorseRenderer extends MobRenderer<FeiMaHorse, HorseModel<FeiMaHorse>> {
    // 飞马骨架皮肤
    private static final ResourceLocation SKELETON_HORSE_TEXTURE = ResourceLocation.m_214293_("minecraft", "textures/entity/horse/horse_skeleton.png");

    public FeiMaHorseRenderer(EntityRendererProvider.Context context) {
        super(context, new HorseModel<>(context.m_174023_(ModelLayers.f_171186_)), 0.75F);
    }

    @Override
    public ResourceLocation m_5478_(FeiMaHorse entity) {
        // One texture serves every instance; there is no per-entity variant.
        return SKELETON_HORSE_TEXTURE;
    }
}
