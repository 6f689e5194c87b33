// Stand-in for Minecraft's Style: the colour and formats of a piece of text.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(EnumSet.noneOf(ChatFormatting.class)); // EMPTY
    private final Set<ChatFormatting> formats;

    private Style(Set<ChatFormatting> formats) { this.formats = formats; }

    public Style m_131140_(ChatFormatting f) { // applyFormat
        EnumSet<ChatFormatting> s = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        if (f.m_126664_()) s.removeIf(ChatFormatting::m_126664_);
        s.add(f);
        return new Style(s);
    }

    public Set<ChatFormatting> formats() { return formats; }
}
