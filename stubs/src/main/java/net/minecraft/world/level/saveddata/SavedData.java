// Stand-in for Minecraft's SavedData: data a level keeps in its save, marked dirty when it changes so the next save writes it.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag tag); // save

    public void m_77762_() {} // setDirty: the stand-in writes no save to disk, so there is nothing to mark
}
