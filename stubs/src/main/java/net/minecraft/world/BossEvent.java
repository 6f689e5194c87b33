// Stand-in for Minecraft's BossEvent: a boss bar's name, colour, overlay and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }

    protected Component f_18840_; // name
    protected float f_146638_ = 1.0f; // progress
    protected BossBarColor f_18842_; // color
    protected BossBarOverlay f_18843_; // overlay

    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { f_18840_ = name; f_18842_ = color; f_18843_ = overlay; }

    public Component m_18861_() { return f_18840_; } // getName
    public float m_142717_() { return f_146638_; } // getProgress
    public void m_142711_(float p) { f_146638_ = p; } // setProgress
    public BossBarColor m_18862_() { return f_18842_; } // getColor
    public BossBarOverlay m_18863_() { return f_18843_; } // getOverlay
}
