// Stand-in for Minecraft's Font: a fixed 6-pixel width per character.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9; // lineHeight

    public int m_92895_(String s) { return s.length() * 6; } // width
}
