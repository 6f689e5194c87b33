// Stand-in for Minecraft's BuiltInRegistries: the same stores as Forge's registries.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = MappedRegistry.of(Registries.f_256747_); // BLOCK
    public static final Registry<Item> f_257033_ = MappedRegistry.of(Registries.f_256913_); // ITEM
    public static final Registry<EntityType<?>> f_256780_ = MappedRegistry.of(Registries.f_256939_); // ENTITY_TYPE
}
