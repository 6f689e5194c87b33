// Stand-in for Minecraft's BuiltInLootTables: the ids this mod names.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78738_ = new ResourceLocation("minecraft", "gameplay/piglin_bartering"); // PIGLIN_BARTERING
}
