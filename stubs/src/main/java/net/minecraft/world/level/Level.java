// Stand-in for Minecraft's Level: blocks in a map (air elsewhere), entities in a list, game time, sounds and particles recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor, BlockAndTintGetter {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation("overworld")); // OVERWORLD
    public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation("the_nether")); // NETHER

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public record Sound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, int count) {}

    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
    private final ResourceKey<Level> dimension;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime, dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private BlockPos sharedSpawn = BlockPos.f_121853_;
    private DamageSources damageSources;
    @Nullable private List<ItemEntity> capturedDrops;
    /** What was played and shown in this level, kept so a run can read it. */
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<byte[]> entityEvents = new ArrayList<>();

    protected Level(boolean clientSide, ResourceKey<Level> dimension) { f_46443_ = clientSide; this.dimension = dimension; }

    @Override public boolean m_5776_() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; } // dimension
    @Nullable public abstract MinecraftServer m_7654_(); // getServer
    public RandomSource m_213780_() { return f_46441_; } // getRandom
    public DamageSources m_269111_() { if (damageSources == null) damageSources = new DamageSources(); return damageSources; } // damageSources
    public Difficulty m_46791_() { return difficulty; } // getDifficulty
    public void setDifficulty(Difficulty d) { difficulty = d; }
    /**
     * Built from the difficulty alone, unlike the game, which also weighs world age, time spent in
     * the chunk and moon phase.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty); } // getCurrentDifficultyAt
    public BlockPos m_220360_() { return sharedSpawn; } // getSharedSpawnPos
    public void setSharedSpawn(BlockPos p) { sharedSpawn = p; }

    // --- time ---
    public long m_46467_() { return gameTime; } // getGameTime
    public long m_46468_() { return dayTime; } // getDayTime
    public void setDayTime(long t) { dayTime = t; }
    /**
     * Day by time of day alone, in any dimension; the game goes by sky darkness, so the Nether is
     * never day there.
     */
    public boolean m_46461_() { long t = dayTime % 24000; return t < 13000 || t >= 23000; } // isDay
    public boolean m_46462_() { return !m_46461_(); } // isNight

    // --- blocks ---
    /** getBlockState: what was set there; otherwise a flat world, stone below y 0 and air above. */
    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : (pos.m_123342_() < 0 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); } // isEmptyBlock
    /** hasChunkAt: a chunk is loaded only within the default view distance (10 chunks) of a player in this level. */
    public boolean m_46805_(BlockPos pos) {
        return m_6907_().stream().anyMatch(p -> Math.abs((p.m_20183_().m_123341_() >> 4) - (pos.m_123341_() >> 4)) <= 10 && Math.abs((p.m_20183_().m_123343_() >> 4) - (pos.m_123343_() >> 4)) <= 10);
    }
    /**
     * Flags are ignored and no neighbour updates or events follow; it returns true even for an
     * unchanged block, where the game returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        BlockState old = m_8055_(pos);
        if (state.m_60795_() && pos.m_123342_() >= 0) blocks.remove(pos); else blocks.put(pos.m_7949_(), state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock eb) { BlockEntity be = eb.m_142194_(pos, state); if (be != null) { be.setLevel(this); blockEntities.put(pos, be); } }
        }
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); } // setBlockAndUpdate
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); } // removeBlock
    public boolean m_46961_(BlockPos pos, boolean drop) { // destroyBlock
        BlockState s = m_8055_(pos);
        if (s.m_60795_()) return false;
        // No break sound or particles are recorded, unlike the game's break level event.
        if (drop && !f_46443_) for (ItemStack d : Block.m_49874_(s, this, pos, m_7702_(pos), null, ItemStack.f_41583_)) Block.m_49840_(this, pos, d);
        return m_7471_(pos, false);
    }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); } // getBlockEntity
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_()); } // getHeightmapPos
    /**
     * The heightmap type is ignored here; only placed non-air blocks count.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) { // getHeight: one above the top non-air block of the column
        int top = 0;
        for (var e : blocks.entrySet()) { BlockPos p = e.getKey(); if (p.m_123341_() == x && p.m_123343_() == z && !e.getValue().m_60795_() && p.m_123342_() + 1 > top) top = p.m_123342_() + 1; }
        return top;
    }
    /**
     * Fixed at -64 in every dimension, unlike the game, where the Nether's floor is 0.
     */
    public int m_141937_() { return -64; } // getMinBuildHeight

    /** clip: the first solid block on the segment. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_(), d = to.m_82546_(from);
        // Points are sampled every eighth of a block and a hit counts as a whole cube, unlike the
        // game, which visits each crossed block and tests its shape, so a ray can slip past a
        // corner; any liquid, flowing or not, stops a ray whose fluid mode is not NONE.
        int steps = (int) Math.ceil(d.m_82553_() * 8) + 1;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.m_82549_(d.m_82490_((double) i / steps));
            BlockPos bp = BlockPos.m_274446_(p);
            BlockState st = m_8055_(bp);
            if (st.m_280296_() || ctx.fluid() != ClipContext.Fluid.NONE && st.m_60734_() instanceof net.minecraft.world.level.block.LiquidBlock)
                return faceHit(from, d, bp);
        }
        return BlockHitResult.m_82426_(to, net.minecraft.core.Direction.UP, BlockPos.m_274446_(to));
    }

    /** Where the ray from + t*d enters the cube of bp, and through which face. */
    private static BlockHitResult faceHit(Vec3 from, Vec3 d, BlockPos bp) {
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_}, v = {d.f_82479_, d.f_82480_, d.f_82481_};
        int[] lo = {bp.m_123341_(), bp.m_123342_(), bp.m_123343_()};
        double best = 0; int axis = 1;
        for (int a = 0; a < 3; a++) {
            if (v[a] == 0) continue;
            double t = ((v[a] > 0 ? lo[a] : lo[a] + 1) - o[a]) / v[a];
            if (t > best) { best = t; axis = a; }
        }
        net.minecraft.core.Direction face = switch (axis) {
            case 0 -> v[0] > 0 ? net.minecraft.core.Direction.WEST : net.minecraft.core.Direction.EAST;
            case 2 -> v[2] > 0 ? net.minecraft.core.Direction.NORTH : net.minecraft.core.Direction.SOUTH;
            default -> v[1] > 0 ? net.minecraft.core.Direction.DOWN : net.minecraft.core.Direction.UP;
        };
        return new BlockHitResult(from.m_82549_(d.m_82490_(best)), face, bp, false);
    }

    /** The placed blocks, for scans of the area around an entity (the game's POI manager keeps such an index). */
    public Map<BlockPos, BlockState> placedBlocks() { return java.util.Collections.unmodifiableMap(blocks); }

    // --- entities ---
    public boolean m_7967_(Entity e) { // addFreshEntity: EntityJoinLevelEvent, then the entity is in the level
        e.setLevel(this);
        if (capturedDrops != null && e instanceof ItemEntity ie) { capturedDrops.add(ie); return true; }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
        // An entity already here gives true without a second copy, where the game's server level
        // refuses a duplicate UUID with false.
        if (!entities.contains(e)) entities.add(e);
        return true;
    }
    /** Forge's captureDrops: while a list is set, item entities added go into it. */
    public void captureDrops(@Nullable List<ItemEntity> list) { capturedDrops = list; }
    public void onRemoved(Entity e) { entities.remove(e); }
    public List<Entity> entities() { return entities; }
    public List<? extends Player> m_6907_() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); } // players
    @Nullable public Player m_46003_(UUID id) { return m_6907_().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); } // getPlayerByUUID
    @Nullable public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); } // getEntity
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> p) { // getEntities
        return entities.stream().filter(e -> e != except && e.m_20191_().m_82381_(box) && p.test(e)).toList();
    }
    public List<Entity> m_45933_(@Nullable Entity except, AABB box) { return m_6249_(except, box, e -> !e.m_5833_()); } // getEntities(except, box)
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> p) { // getEntitiesOfClass
        return entities.stream().filter(cls::isInstance).map(cls::cast).filter(e -> e.m_20191_().m_82381_(box) && p.test(e)).toList();
    }
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> !e.m_5833_()); } // getEntitiesOfClass
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> p) { // getEntities(test, box, predicate)
        List<T> out = new ArrayList<>();
        for (Entity e : entities) { T t = test.m_141992_(e); if (t != null && e.m_20191_().m_82381_(box) && p.test(t)) out.add(t); }
        return out;
    }
    public LevelEntityGetter<Entity> m_142646_() { return () -> List.copyOf(entities); } // getEntities
    public void m_7605_(Entity e, byte event) { entityEvents.add(new byte[]{event}); } // broadcastEntityEvent

    // --- effects ---
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { sounds.add(new Sound(except, x, y, z, s, src, vol, pitch)); } // playSound
    public void m_5594_(@Nullable Player except, BlockPos p, SoundEvent s, SoundSource src, float vol, float pitch) { m_6263_(except, p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5, s, src, vol, pitch); } // playSound(pos)
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { if (f_46443_) particles.add(new Particle(type, x, y, z, 1)); } // addParticle: a client level draws it, a server level nothing

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction i) { return m_255391_(source, x, y, z, radius, false, i); } // explode
    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction i) { // explode with fire
        // Every interaction but NONE destroys blocks, unlike the game, which keeps them for MOB
        // when mob griefing is off.
        Explosion e = new Explosion(this, source, x, y, z, radius, fire, i == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY);
        explosions.add(e);
        if (!f_46443_) { e.m_46061_(); e.m_46075_(true); }
        return e;
    }

    /** tick: the level's game time and its entities, with the level tick events around them. */
    public void tick() {
        // Only time and entities advance; the game's server tick also runs block ticks and
        // weather, and holds day time when the daylight rule is off.
        gameTime++;
        dayTime++;
        for (Entity e : List.copyOf(entities)) if (!e.m_213877_()) e.m_8119_();
    }
}
