// Stand-in for Minecraft's HumanoidArmorLayer: draws each worn armour piece with its material's layer texture.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A innerModel, outerModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A inner, A outer, ModelManager models) { super(renderer); innerModel = inner; outerModel = outer; }

    @Override public void m_6494_(PoseStack ps, MultiBufferSource buffers, int light, T e, float ls, float la, float pt, float age, float hy, float hp) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            ItemStack stack = e.m_6844_(slot);
            if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot) continue;
            boolean inner = slot == EquipmentSlot.LEGS;
            A model = inner ? innerModel : outerModel;
            // Poses the armour model with its own animation and shows all its parts, unlike
            // Minecraft, which copies the parent's pose and hides parts outside the slot.
            model.m_6973_(e, ls, la, age, hy, hp);
            int c = armor instanceof DyeableLeatherItem d ? d.m_41121_(stack) : 0xFFFFFF;
            // Draws no leather overlay, trim or glint, unlike Minecraft.
            model.m_7695_(ps, buffers.m_6299_(RenderType.m_110431_(armorTexture(armor, inner))), light, OverlayTexture.f_118083_,
                    (c >> 16 & 255) / 255f, (c >> 8 & 255) / 255f, (c & 255) / 255f, 1);
        }
    }

    /** The material's layer texture: textures/models/armor/<name>_layer_1.png, or _layer_2 for leggings, in the name's namespace. */
    public static ResourceLocation armorTexture(ArmorItem armor, boolean inner) {
        ResourceLocation name = new ResourceLocation(armor.m_40401_().m_6082_());
        return new ResourceLocation(name.m_135827_(), "textures/models/armor/" + name.m_135815_() + "_layer_" + (inner ? 2 : 1) + ".png");
    }
}
