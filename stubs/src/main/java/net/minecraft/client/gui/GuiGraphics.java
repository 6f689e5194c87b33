// Stand-in for Minecraft's GuiGraphics: records what is drawn, one line a call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Draws nothing, unlike the game: each call only appends a line to drawn, without colour or
 * texture offset.
 */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280218_(ResourceLocation tex, int x, int y, int u, int v, int w, int h) { drawn.add("blit " + tex + " " + x + "," + y + " " + w + "x" + h); } // blit
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add("text " + text.getString() + " " + x + "," + y); return x + font.m_92895_(text.getString()); } // drawString
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2); } // fill
    public void m_280480_(ItemStack stack, int x, int y) { if (!stack.m_41619_()) drawn.add("item " + stack + " " + x + "," + y); } // renderItem
}
