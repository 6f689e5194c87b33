// Stand-in for Forge's NetworkRegistry: builds SimpleChannels and keeps them by name.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Predicate<String> client = v -> true, server = v -> true;
        private Supplier<String> version = () -> "";

        private ChannelBuilder(ResourceLocation name) { this.name = name; }

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }
        public ChannelBuilder clientAcceptedVersions(Predicate<String> p) { client = p; return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> p) { server = p; return this; }
        public ChannelBuilder networkProtocolVersion(Supplier<String> v) { version = v; return this; }

        public SimpleChannel simpleChannel() {
            if (!client.test(version.get()) || !server.test(version.get())) throw new IllegalStateException("Channel " + name + " refuses its own version");
            SimpleChannel c = new SimpleChannel(name);
            // A second channel with the same name replaces the first here; Forge throws for a name
            // already registered.
            CHANNELS.put(name, c);
            return c;
        }
    }
}
