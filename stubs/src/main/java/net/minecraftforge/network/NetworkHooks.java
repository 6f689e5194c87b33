// Stand-in for Forge's NetworkHooks.openScreen: the server menu, the buffer, then the client menu and its screen, in-process.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextId;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        // Ids come from one counter for all players, not the player's own counter as in Forge.
        int id = ++nextId;
        AbstractContainerMenu server = provider.m_7208_(id, player.m_150109_(), player);
        if (server == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        player.f_36096_ = server;
        AbstractContainerMenu client = ((MenuType) server.m_6772_()).create(id, player.m_150109_(), buf);
        player.openClientMenu(client, provider.m_5446_());
    }
}
