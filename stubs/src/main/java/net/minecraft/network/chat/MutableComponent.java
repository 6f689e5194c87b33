// Stand-in for Minecraft's MutableComponent: text with a style and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    public MutableComponent m_130940_(ChatFormatting f) { style = style.m_131140_(f); return this; } // withStyle
    public MutableComponent m_130944_(ChatFormatting... fs) { for (ChatFormatting f : fs) m_130940_(f); return this; } // withStyle
    public MutableComponent m_130948_(Style s) { style = s; return this; } // setStyle
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; } // append
    public MutableComponent m_130946_(String s) { return m_7220_(Component.m_237113_(s)); } // append(String)

    @Override public Style m_7383_() { return style; }
    @Override public String key() { return key; }
    public Object[] args() { return args; }
    public List<Component> m_7360_() { return siblings; } // getSiblings

    @Override public String getString() {
        StringBuilder sb = new StringBuilder();
        if (literal != null) sb.append(literal);
        else {
            Object[] resolved = new Object[args.length];
            for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
            String pattern = Language.m_128107_().m_6834_(key);
            // String.format accepts specifiers such as %d here, while the game's translation
            // parser takes only %s, %n$s and %%, and falls back to the raw pattern for others.
            try { sb.append(String.format(pattern, resolved)); } catch (java.util.IllegalFormatException e) { sb.append(pattern); }
        }
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override public String toString() { return getString(); }
}
