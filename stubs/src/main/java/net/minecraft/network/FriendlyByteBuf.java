// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf with the game's extra writers and readers.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(ByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
    public FriendlyByteBuf(ByteBuf source) { this(); writeBytes(source); }

    /**
     * Writes a fixed four-byte int, unlike the game's variable-length encoding of one to five
     * bytes.
     */
    public FriendlyByteBuf m_130130_(int v) { writeInt(v); return this; } // writeVarInt
    public int m_130242_() { return readInt(); } // readVarInt
    public FriendlyByteBuf m_130064_(BlockPos p) { writeLong(p.m_121878_()); return this; } // writeBlockPos
    public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); } // readBlockPos
    public FriendlyByteBuf m_130070_(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeInt(b.length); writeBytes(b); return this; } // writeUtf
    public String m_130277_() { byte[] b = new byte[readInt()]; readBytes(b); return new String(b, StandardCharsets.UTF_8); } // readUtf
}
