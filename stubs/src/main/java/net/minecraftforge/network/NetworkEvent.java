// Stand-in for Forge's NetworkEvent: the context a packet handler gets.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean handled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The sending player on the server; null on the client. */
        public ServerPlayer getSender() { return sender; }

        /** Runs the work on the receiving side's main thread: here, at once. */
        public java.util.concurrent.CompletableFuture<Void> enqueueWork(Runnable r) { r.run(); return java.util.concurrent.CompletableFuture.completedFuture(null); }

        public void setPacketHandled(boolean h) { handled = h; }
        public boolean getPacketHandled() { return handled; }
    }
}
