// Stand-in for Minecraft's Registry: entries by id.
package net.minecraft.core;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceLocation m_7981_(T value); // getKey

    T m_7745_(ResourceLocation id); // get

    Collection<T> values();
}
