// Stand-in for Minecraft's SoundEvent: a sound's id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) { this.location = location; }

    /**
     * Keeps no range, unlike Minecraft's SoundEvent.
     */
    public static SoundEvent m_262824_(ResourceLocation id) { return new SoundEvent(id); } // createVariableRangeEvent
    public ResourceLocation m_11660_() { return location; } // getLocation
    @Override public String toString() { return location.toString(); }
}
