// Stand-in for Minecraft's Screen: only the members this mod calls.
package net.minecraft.client.gui.screens;

public class Screen {
    /** Whether Shift is held (a run sets it, as a player would press the key). */
    public static boolean shiftDown;

    public static boolean m_96638_() { return shiftDown; } // hasShiftDown
}
