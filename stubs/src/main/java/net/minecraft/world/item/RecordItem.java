// Stand-in for Minecraft's RecordItem (Forge's supplier form): a music disc.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

/**
 * No jukebox handling is added here, unlike Minecraft's disc, which goes into a jukebox it is used
 * on.
 */
public class RecordItem extends Item {
    private final int comparatorValue, lengthInTicks;
    private final Supplier<SoundEvent> sound;

    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Properties p, int lengthInTicks) {
        super(p); this.comparatorValue = comparatorValue; this.sound = sound; this.lengthInTicks = lengthInTicks;
    }

    public int m_43049_() { return comparatorValue; } // getAnalogOutput
    public SoundEvent m_43051_() { return sound.get(); } // getSound
    public int m_43036_() { return lengthInTicks; } // getLengthInTicks
    @Override public void m_7373_(ItemStack s, @javax.annotation.Nullable net.minecraft.world.level.Level level, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) { // appendHoverText: the disc's description line
        tooltip.add(net.minecraft.network.chat.Component.m_237115_(m_5524_() + ".desc").m_130940_(net.minecraft.ChatFormatting.GRAY));
    }
}
