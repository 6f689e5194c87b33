// Stand-in for Minecraft's RenderType: a named way of drawing with a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110458_(ResourceLocation t) { return new RenderType("entity_cutout_no_cull", t); } // entityCutoutNoCull
    public static RenderType m_110452_(ResourceLocation t) { return new RenderType("entity_cutout", t); } // entityCutout
    public static RenderType m_110446_(ResourceLocation t) { return new RenderType("entity_solid", t); } // entitySolid
    public static RenderType m_110473_(ResourceLocation t) { return new RenderType("entity_translucent", t); } // entityTranslucent
    public static RenderType m_110431_(ResourceLocation t) { return new RenderType("armor_cutout_no_cull", t); } // armorCutoutNoCull
}
