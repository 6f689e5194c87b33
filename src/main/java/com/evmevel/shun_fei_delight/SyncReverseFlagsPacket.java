/*
 * Carries seven boolean flags in one packet. encode writes one boolean per array element, decode
 * always reads exactly seven, and handle passes the decoded array to
 * SevenShunRingItem.setClientReverseFlags. Arrays given to the constructor must hold exactly seven
 * entries, or the two sides read different amounts.
 */
package com.evmevel.shun_fei_delight;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** 服务端 → 客户端：同步逆转标志 */
public class SyncReverseFlagsPacket {

    private final boolean[] flags; // 长度7

    /** 构造（编码用） */
    public SyncReverseFlagsPacket(boolean[] flags) {
        // The array is stored by reference, so changes the caller makes before encoding show up in
        // the bytes written.
        this.flags = flags;
    }

    /** 无参构造，标志全为 false */
    public SyncReverseFlagsPacket() {
        this(new boolean[7]);
    }

    /** 编码 */
    public static void encode(SyncReverseFlagsPacket pkt, FriendlyByteBuf buf) {
        for (boolean f : pkt.flags) buf.writeBoolean(f);
    }

    /** 解码 */
    public static SyncReverseFlagsPacket decode(FriendlyByteBuf buf) {
        boolean[] flags = new boolean[7];
        for (int i = 0; i < 7; i++) flags[i] = buf.readBoolean();
        return new SyncReverseFlagsPacket(flags);
    }

    /** 在客户端接收包后写入本地状态 */
    public static void handle(SyncReverseFlagsPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the flag write on the main thread rather than the network thread, and
        // the packet is marked handled right away.
        ctx.get().enqueueWork(() -> SevenShunRingItem.setClientReverseFlags(pkt.flags));
        ctx.get().setPacketHandled(true);
    }
}
