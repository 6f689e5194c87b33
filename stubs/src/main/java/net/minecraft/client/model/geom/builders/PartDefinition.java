// Stand-in for Minecraft's PartDefinition: a part's boxes, pose and children, baked into a ModelPart.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final CubeListBuilder cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { // addOrReplaceChild
        PartDefinition p = new PartDefinition(cubes, pose);
        // Replacing an existing name drops the old part's children here, while Minecraft's
        // addOrReplaceChild copies them onto the new part.
        children.put(name, p);
        return p;
    }
    public PartDefinition m_171597_(String name) { return children.get(name); } // getChild

    public ModelPart m_171583_(int texW, int texH) { // bake
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((n, c) -> baked.put(n, c.m_171583_(texW, texH)));
        ModelPart part = new ModelPart(cubes.bake(), baked);
        part.m_171322_(pose);
        return part;
    }
}
