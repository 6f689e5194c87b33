// Stand-in for Minecraft's SoundType: the sounds a block makes.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(1.0f, 1.0f, SoundEvents.f_12563_); // WOOD
    public static final SoundType f_56750_ = new SoundType(1.0f, 1.0f, SoundEvents.f_12644_); // a soft block sound

    private final float volume, pitch;
    private final SoundEvent breakSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound) { this.volume = volume; this.pitch = pitch; this.breakSound = breakSound; }

    public SoundEvent m_56775_() { return breakSound; } // getBreakSound
}
