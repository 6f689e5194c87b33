// Stand-in for Minecraft's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; } // getPlayers
    @Nullable public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); } // getPlayer
    /**
     * Unlike Minecraft, the server console never gets the message here.
     */
    public void m_240416_(Component c, boolean overlay) { players.forEach(p -> p.m_5661_(c, overlay)); } // broadcastSystemMessage
}
