// Stand-in for Minecraft's Screen: a titled screen with a size.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    /** Whether Shift is held (a run sets it, as a player would press the key). */
    public static boolean shiftDown;

    protected final Component f_96539_; // title
    public int f_96543_, f_96544_; // width, height
    protected Minecraft f_96541_; // minecraft

    protected Screen(Component title) { f_96539_ = title; }

    public static boolean m_96638_() { return shiftDown; } // hasShiftDown
    public Component m_96636_() { return f_96539_; } // getTitle

    public final void m_6575_(Minecraft mc, int width, int height) { f_96541_ = mc; f_96543_ = width; f_96544_ = height; m_7856_(); } // init
    protected void m_7856_() {} // init
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {} // render
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); } // renderBackground
    public void m_7379_() {} // onClose
}
