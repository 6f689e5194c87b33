// Stand-in for the client half of Forge's loading: the client registration events and client setup.
package net.minecraftforge.fml.loading;

import net.minecraftforge.eventbus.api.EventBus;

public class ClientLoader {
    static void registerClient(EventBus modBus) {}

    static void setupClient(EventBus modBus) {}
}
