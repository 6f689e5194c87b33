// Stand-in for Minecraft's VillagerProfession: a name, its job site and its work sound.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
                                 ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
    public static final VillagerProfession f_35585_ = new VillagerProfession("none", p -> false, p -> false, ImmutableSet.of(), ImmutableSet.of(), null); // NONE
    /**
     * There is no job site or sound here; Minecraft's armorer takes the blast furnace site and has
     * a work sound.
     */
    public static final VillagerProfession f_35587_ = new VillagerProfession("armorer", p -> false, p -> false, ImmutableSet.of(), ImmutableSet.of(), null); // ARMORER

    @Override public String toString() { return name; }
}
