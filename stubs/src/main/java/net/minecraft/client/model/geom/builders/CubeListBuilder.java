// Stand-in for Minecraft's CubeListBuilder: the boxes of a part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<float[]> boxes = new ArrayList<>();

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); } // create
    /**
     * texOffs is ignored here, while in Minecraft it sets where the following boxes take their
     * texture from.
     */
    public CubeListBuilder m_171514_(int u, int v) { return this; } // texOffs
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_); } // addBox
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation def) { boxes.add(new float[]{x, y, z, w, h, d, def.grow()}); return this; } // addBox(deformation)

    List<ModelPart.Cube> bake() { return boxes.stream().map(b -> new ModelPart.Cube(b[0], b[1], b[2], b[3], b[4], b[5], b[6])).toList(); }
}
