// Stand-in for Minecraft's KeyMapping: a named key in a category; presses are counted until consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyMapping {
    private final String name, category;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.name = name; this.key = key; this.category = category; }

    public String m_90860_() { return name; } // getName
    public String m_90858_() { return category; } // getCategory
    public int key() { return key; }
    public boolean m_90859_() { if (clickCount == 0) return false; clickCount--; return true; } // consumeClick

    /** A press of this key, as the player makes it: counted, then InputEvent.Key on the game bus. */
    public void press() {
        clickCount++;
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 1, 0));
    }
}
