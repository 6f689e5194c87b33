// Stand-in for Minecraft's Component: chat text, literal or translated through the lang files.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); } // literal
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); } // translatable
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); } // translatable with args
    static MutableComponent m_237119_() { return m_237113_(""); } // empty

    /** getString: the resolved text of this component and its siblings. */
    String getString();

    Style m_7383_(); // getStyle

    /** The translation key, or null for literal text (the game's getContents). */
    String key();
}
