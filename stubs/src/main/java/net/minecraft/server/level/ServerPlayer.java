// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection, game mode and respawn point.
package net.minecraft.server.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(); // connection
    public final MinecraftServer f_8924_; // server
    /** The boss bars on this player's screen. */
    public final java.util.List<ServerBossEvent> bossBars = new java.util.ArrayList<>();
    private GameType gameMode = GameType.SURVIVAL;
    @Nullable private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, level.m_220360_(), 0, name);
        f_8924_ = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); } // serverLevel
    @Nullable public BlockPos m_8961_() { return respawnPosition; } // getRespawnPosition
    public ResourceKey<Level> m_8963_() { return respawnDimension; } // getRespawnDimension
    /** teleportTo(level, ...): moves the player into that level, as a change of dimension does, then to the spot. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != m_9236_()) { m_9236_().onRemoved(this); setLevel(level); level.m_7967_(this); }
        m_146922_(yRot);
        m_146926_(xRot);
        m_6021_(x, y, z);
    }
    public void m_9158_(ResourceKey<Level> dim, @Nullable BlockPos pos, float angle, boolean forced, boolean message) { respawnDimension = dim; respawnPosition = pos; } // setRespawnPosition

    public GameType gameMode() { return gameMode; }
    public boolean m_143403_(GameType mode) { // setGameMode
        gameMode = mode;
        m_150110_().f_35937_ = mode == GameType.CREATIVE;
        m_150110_().f_35936_ = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
        m_150110_().f_35934_ = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
        if (!m_150110_().f_35936_) m_150110_().f_35935_ = false;
        return true;
    }
    @Override public boolean m_5833_() { return gameMode == GameType.SPECTATOR; } // isSpectator
    @Override public boolean m_7500_() { return gameMode == GameType.CREATIVE; } // isCreative
}
