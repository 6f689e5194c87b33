// Stand-in for Minecraft's EntityModelSet: the layer definitions (vanilla ones and those mods register), baked on demand.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.SnowGolemModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> modLayers) {
        LayerDefinition humanoid = LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0), 64, 64);
        roots.put(ModelLayers.f_171223_, humanoid);
        // The player layer reuses the plain humanoid mesh, while Minecraft bakes it from
        // PlayerModel's mesh with jacket, sleeve, trouser, ear and cloak parts, so getChild for
        // those names throws here.
        roots.put(ModelLayers.f_171162_, humanoid);
        roots.put(ModelLayers.f_171226_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5f), 0), 64, 32));
        roots.put(ModelLayers.f_171227_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0f), 0), 64, 32));
        roots.put(ModelLayers.f_171186_, LayerDefinition.m_171565_(HorseModel.m_170669_(CubeDeformation.f_171458_), 64, 64));
        roots.put(ModelLayers.f_171174_, RabbitModel.m_170882_());
        roots.put(ModelLayers.f_171243_, SnowGolemModel.m_170903_());
        roots.putAll(modLayers);
    }

    public ModelPart m_171103_(ModelLayerLocation loc) { // bakeLayer
        LayerDefinition def = roots.get(loc);
        if (def == null) throw new IllegalArgumentException("No model for layer " + loc);
        return def.m_171564_();
    }

    public Map<ModelLayerLocation, LayerDefinition> roots() { return roots; }
}
