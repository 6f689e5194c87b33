// Stand-in for Minecraft's LootContextParamSets: the sets this mod names.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81417_ = new LootContextParamSet("piglin_bartering"); // PIGLIN_BARTER
    public static final LootContextParamSet f_81415_ = new LootContextParamSet("entity"); // ENTITY
}
