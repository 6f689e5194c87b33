// Stand-in for Minecraft's RecordItem (Forge's supplier form): a music disc.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    private final int comparatorValue, lengthInTicks;
    private final Supplier<SoundEvent> sound;

    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Properties p, int lengthInTicks) {
        super(p); this.comparatorValue = comparatorValue; this.sound = sound; this.lengthInTicks = lengthInTicks;
    }

    public int m_43049_() { return comparatorValue; } // getAnalogOutput
    public SoundEvent m_43051_() { return sound.get(); } // getSound
    public int m_43036_() { return lengthInTicks; } // getLengthInTicks
}
