// Stand-in for Minecraft's EntityTypeTest: casts an entity to a type when it is one.
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

public interface EntityTypeTest<B, T extends B> {
    @Nullable T m_141992_(B entity); // tryCast
    Class<? extends B> m_142225_(); // getBaseClass
}
