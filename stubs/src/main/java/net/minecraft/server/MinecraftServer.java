// Stand-in for Minecraft's MinecraftServer: its levels, players, scheduled tasks, loot tables and the server tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private static MinecraftServer current;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final List<TickTask> tasks = new ArrayList<>();
    private final LootDataManager lootData = new LootDataManager();
    private int tickCount;

    public MinecraftServer() {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_));
        current = this;
        lootData.put(net.minecraft.world.level.storage.loot.BuiltInLootTables.f_78738_, new net.minecraft.world.level.storage.loot.LootTable(1)
                .add(() -> new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42584_, 2), 8)
                .add(() -> new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42412_, 6), 40)
                .add(() -> new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42417_), 20)); // a few of the game's barter rewards
    }

    /** The running server, as the game's single integrated server. */
    public static MinecraftServer current() { return current; }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); } // overworld
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); } // getLevel
    public Iterable<ServerLevel> m_129785_() { return levels.values(); } // getAllLevels
    public PlayerList m_6846_() { return playerList; } // getPlayerList
    public int m_129921_() { return tickCount; } // getTickCount
    public void m_6937_(TickTask task) { tasks.add(task); } // tell
    public LootDataManager m_278653_() { return lootData; } // getLootData
    /** execute: on the server thread, as here, the work runs at once. */
    public void execute(Runnable r) { r.run(); }

    /** tick: ServerTickEvent START, each level, ServerTickEvent END, then the queued tasks: the game runs one as soon as it has
     *  time after the tick, whatever tick the task names. */
    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel l : List.copyOf(levels.values())) l.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        while (!tasks.isEmpty()) tasks.remove(0).run();
    }
}
