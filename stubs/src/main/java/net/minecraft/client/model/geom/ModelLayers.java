// Stand-in for Minecraft's ModelLayers: the vanilla layers this mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/**
 * Only seven of vanilla's layers, with no getKnownLocations set listing them.
 */
public class ModelLayers {
    private static ModelLayerLocation main(String id) { return new ModelLayerLocation(new ResourceLocation(id), "main"); }

    public static final ModelLayerLocation f_171223_ = main("zombie"); // ZOMBIE
    public static final ModelLayerLocation f_171226_ = new ModelLayerLocation(new ResourceLocation("zombie"), "inner_armor"); // ZOMBIE_INNER_ARMOR
    public static final ModelLayerLocation f_171227_ = new ModelLayerLocation(new ResourceLocation("zombie"), "outer_armor"); // ZOMBIE_OUTER_ARMOR
    public static final ModelLayerLocation f_171162_ = main("player"); // PLAYER
    public static final ModelLayerLocation f_171186_ = main("horse"); // HORSE
    public static final ModelLayerLocation f_171174_ = main("rabbit"); // RABBIT
    public static final ModelLayerLocation f_171243_ = main("snow_golem"); // SNOW_GOLEM
}
