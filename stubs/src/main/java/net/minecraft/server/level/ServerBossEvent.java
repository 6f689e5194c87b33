// Stand-in for Minecraft's ServerBossEvent: a boss bar and the players who see it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final List<ServerPlayer> players = new ArrayList<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

    public void m_6543_(ServerPlayer p) { if (!players.contains(p)) { players.add(p); p.bossBars.add(this); } } // addPlayer: the bar shows on the player's screen
    public void m_6539_(ServerPlayer p) { players.remove(p); p.bossBars.remove(this); } // removePlayer
    public void m_7706_() { players.forEach(p -> p.bossBars.remove(this)); players.clear(); } // removeAllPlayers
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableList(players); } // getPlayers
    public boolean m_8323_() { return visible; } // isVisible
    public void m_8321_(boolean v) { visible = v; } // setVisible
    public ServerBossEvent m_7003_(boolean d) { darkenScreen = d; return this; } // setDarkenScreen
    public boolean m_18864_() { return darkenScreen; } // shouldDarkenScreen
    private boolean darkenScreen;
}
