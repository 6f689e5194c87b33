// Stand-in for Forge's SimpleChannel: messages encoded, decoded and handled in-process, as over a connection.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (messages.containsKey(id)) throw new IllegalArgumentException("Duplicate packet id " + id + " on " + name);
        messages.put(id, new Message<>(id, type, encoder, decoder, handler));
    }

    public Map<Integer, Message<?>> messages() { return messages; }
    public ResourceLocation name() { return name; }

    /** Client to server: the client's player, on the integrated server, is the sender. */
    public <M> void sendToServer(M msg) {
        ServerPlayer sender = net.minecraft.client.Minecraft.m_91087_().f_91074_ instanceof ServerPlayer sp ? sp : null;
        deliver(msg, new NetworkEvent.Context(sender));
    }

    /** Server to a client: handled on the client side, with no sender. */
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        // The target is ignored: the message is handled here once, whoever it names, where Forge
        // sends it only to that target.
        deliver(msg, new NetworkEvent.Context(null));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M msg, NetworkEvent.Context ctx) {
        Message<M> m = (Message<M>) messages.values().stream().filter(x -> x.type == msg.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + msg.getClass() + " on " + name));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(m.id);
        m.encoder.accept(msg, buf);
        int id = buf.readByte();
        M decoded = ((Message<M>) messages.get(id)).decoder.apply(buf);
        // The handler runs at once on the sending thread, not on Forge's network thread.
        m.handler.accept(decoded, () -> ctx);
    }
}
