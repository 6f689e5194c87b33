// Stand-in for Minecraft's ServerLevel: a level on the server, with particles sent to players and the level tick events.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final net.minecraft.world.level.storage.DimensionDataStorage dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(false, dimension); this.server = server; }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public List<ServerPlayer> m_6907_() { return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList(); }
    @Nullable public Entity m_8791_(UUID id) { return entities.stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null); } // getEntity(UUID)
    public void m_8878_() {} // updateSleepingPlayerList
    public net.minecraft.world.level.storage.DimensionDataStorage m_8895_() { return dataStorage; } // getDataStorage

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
        particles.add(new Particle(type, x, y, z, count));
        // Counts every player in the level, whereas the game counts only those near enough to
        // receive the packet.
        return m_6907_().size();
    }

    @Override public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        super.tick();
        // Uses one 128-block range for every entity, whereas the game's tracking range depends on
        // the entity type and view distance.
        for (net.minecraft.world.entity.Entity e : java.util.List.copyOf(entities())) {
            if (e instanceof net.minecraft.world.entity.Mob m && !e.m_213877_()) m.m_6043_();
            // Tracking: an entity is seen by the players within 128 blocks, as the chunk map sends it.
            for (ServerPlayer sp : m_6907_())
                if (sp != e && !e.m_213877_() && (e.m_20280_(sp) < 128 * 128) != e.seenBy.contains(sp)) {
                    if (e.seenBy.add(sp)) e.m_6457_(sp);
                    else { e.seenBy.remove(sp); e.m_6452_(sp); }
                }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }
}
