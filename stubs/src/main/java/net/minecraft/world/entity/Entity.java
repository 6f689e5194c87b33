// Stand-in for Minecraft's Entity: position, motion, box, saved data and the plain tick of a thing in a level.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION;
        public boolean m_146965_() { return this == KILLED || this == DISCARDED; } // shouldDestroy
    }

    public enum MovementEmission { NONE, SOUNDS, EVENTS, ALL }

    private final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public float f_19859_, f_19860_; // yRotO, xRotO
    public double f_19854_, f_19855_, f_19856_; // xo, yo, zo
    private AABB bb;
    private EntityDimensions dimensions;
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    public int f_19797_; // tickCount
    protected final SynchedEntityData f_19804_; // entityData
    public boolean f_19812_; // hasImpulse
    public boolean f_19864_; // hurtMarked
    public float f_19789_; // fallDistance
    protected boolean onGround;
    public boolean f_19862_; // horizontalCollision
    private boolean noGravity;
    private boolean invulnerable;
    private boolean silent;
    private boolean glowing;
    private int remainingFireTicks;
    private int airSupply = 300;
    private boolean customNameVisible;
    private Component customName;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private final Set<String> tags = new HashSet<>();
    public int f_19802_; // invulnerableTime

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type == null ? EntityDimensions.m_20395_(0.6f, 1.8f) : type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_(); // defineSynchedData
    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData
    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

    // --- identity ---
    public EntityType<?> m_6095_() { return type; } // getType
    public int m_19879_() { return id; } // getId
    public void m_20234_(int id) { this.id = id; } // setId
    public UUID m_20148_() { return uuid; } // getUUID
    public void m_20084_(UUID u) { uuid = u; } // setUUID
    public String m_20149_() { return uuid.toString(); } // getStringUUID
    public Level m_9236_() { return level; } // level()
    public void setLevel(Level level) { this.level = level; }
    public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); } // getServer
    public RandomSource m_217043_() { return f_19796_; } // getRandom
    public SynchedEntityData m_20088_() { return f_19804_; } // getEntityData
    public DamageSources m_269291_() { return level.m_269111_(); } // damageSources
    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type == null ? "entity" : type.m_20675_()); } // getName
    /**
     * Returns the bare name; Minecraft's adds team formatting and a hover event.
     */
    public Component m_5446_() { return m_7755_(); } // getDisplayName
    public Component m_7770_() { return customName; } // getCustomName
    public boolean m_8077_() { return customName != null; } // hasCustomName
    public void m_6593_(@Nullable Component c) { customName = c; } // setCustomName
    public void m_20340_(boolean v) { customNameVisible = v; } // setCustomNameVisible
    public boolean m_20151_() { return customNameVisible; } // isCustomNameVisible
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public Set<String> m_19880_() { return tags; } // getTags
    public boolean m_20049_(String t) { return tags.add(t); } // addTag
    public boolean m_20137_(String t) { return tags.remove(t); } // removeTag
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; } // getSoundSource
    public boolean m_20067_() { return silent; } // isSilent
    public void m_20225_(boolean s) { silent = s; } // setSilent
    public boolean m_142038_() { return glowing; } // isCurrentlyGlowing
    public void m_146915_(boolean g) { glowing = g; } // setGlowingTag
    public boolean m_20147_() { return invulnerable; } // isInvulnerable
    public void m_20331_(boolean v) { invulnerable = v; } // setInvulnerable
    public boolean m_5825_() { return type != null && type.m_20672_(); } // fireImmune
    public boolean m_6087_() { return false; } // isPickable
    /**
     * Always true; Minecraft compares the distance with a limit taken from the box size.
     */
    public boolean m_6783_(double d) { return true; } // shouldRenderAtSqrDistance
    protected MovementEmission m_142319_() { return MovementEmission.ALL; } // getMovementEmission
    public EntityDimensions m_6972_(Pose pose) { return dimensions; } // getDimensions
    public float m_20205_() { return dimensions.f_20377_; } // getBbWidth
    public float m_20206_() { return dimensions.f_20378_; } // getBbHeight

    // --- position and motion ---
    public Vec3 m_20182_() { return position; } // position
    public double m_20185_() { return position.f_82479_; } // getX
    public double m_20186_() { return position.f_82480_; } // getY
    public double m_20189_() { return position.f_82481_; } // getZ
    public double m_20227_(double f) { return position.f_82480_ + m_20206_() * f; } // getY(scale)
    public double m_20188_() { return position.f_82480_ + m_20192_(); } // getEyeY
    public float m_20192_() { return m_20206_() * 0.85f; } // getEyeHeight
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); } // getEyePosition
    /**
     * Ignores partial ticks; Minecraft interpolates from the old position.
     */
    public Vec3 m_20299_(float partial) { return m_146892_(); } // getEyePosition(partial)
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); } // blockPosition
    public BlockPos m_20097_() { return BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_()); } // getOnPos
    public AABB m_20191_() { return bb; } // getBoundingBox
    public void m_20011_(AABB b) { bb = b; } // setBoundingBox
    public void m_6034_(double x, double y, double z) { // setPos
        position = new Vec3(x, y, z);
        float w = m_20205_() / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }
    public void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); } // setPos(Vec3)
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); m_146922_(yRot); m_146926_(xRot); } // moveTo
    public void m_20219_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); } // moveTo(Vec3)
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); } // teleportTo
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); } // moveTo(x, y, z)
    /** The players this entity is sent to; it stops being seen by them when removed. */
    public final java.util.Set<net.minecraft.server.level.ServerPlayer> seenBy = new java.util.LinkedHashSet<>();
    public void m_6457_(net.minecraft.server.level.ServerPlayer p) {} // startSeenByPlayer
    public void m_6452_(net.minecraft.server.level.ServerPlayer p) {} // stopSeenByPlayer
    /**
     * Always moves and succeeds, and ignores the particle flag; Minecraft searches down for ground
     * and fails on collision.
     */
    public boolean m_20984_(double x, double y, double z, boolean particles) { m_6034_(x, y, z); return true; } // randomTeleport
    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement
    public void m_20256_(Vec3 v) { deltaMovement = v; } // setDeltaMovement
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); } // setDeltaMovement
    public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); f_19812_ = true; } // push
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void m_146922_(float r) { yRot = r; } // setYRot
    public void m_146926_(float r) { xRot = r; } // setXRot
    /**
     * Returns the body yaw; Minecraft's Entity returns 0, and only living entities keep a head
     * yaw.
     */
    public float m_6080_() { return yRot; } // getYHeadRot
    public void m_5616_(float r) {} // setYHeadRot
    public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); } // getLookAngle
    public Vec3 m_20252_(float partial) { return m_20154_(); } // getViewVector
    public boolean m_20096_() { return onGround; } // onGround
    public void m_6853_(boolean g) { onGround = g; } // setOnGround
    public boolean m_20068_() { return noGravity; } // isNoGravity
    public void m_20242_(boolean v) { noGravity = v; } // setNoGravity
    public double m_20270_(Entity e) { return Math.sqrt(m_20280_(e)); } // distanceTo
    public double m_20280_(Entity e) { return position.m_82557_(e.position); } // distanceToSqr
    public double m_20275_(double x, double y, double z) { return position.m_82557_(new Vec3(x, y, z)); } // distanceToSqr
    public double m_20238_(Vec3 v) { return position.m_82557_(v); } // distanceToSqr(Vec3)
    public void m_147240_(double strength, double x, double z) {} // knockback: LivingEntity does it
    /** Water only: the mod's own fluids have fluid types of their own and are not water. */
    private boolean liquidAt(double y) {
        // Only a LiquidBlock counts here; Minecraft tracks water from fluid states each tick, so
        // waterlogged blocks count there.
        return level != null && level.m_8055_(BlockPos.m_274561_(m_20185_(), y, m_20189_())).m_60734_() instanceof net.minecraft.world.level.block.LiquidBlock l && l.getFluid().m_6212_(net.minecraft.world.level.material.Fluids.f_76193_);
    }
    public boolean m_20069_() { return liquidAt(m_20186_() + 0.1); } // isInWater
    public boolean m_5842_() { return liquidAt(m_20188_()); } // isUnderWater
    /**
     * Ignores rain and bubble columns, which Minecraft also counts.
     */
    public boolean m_20071_() { return m_20069_(); } // isInWaterOrRain
    public net.minecraft.world.phys.HitResult m_19907_(double dist, float partial, boolean fluids) { // pick: the block looked at, fluids too if asked
        Vec3 eye = m_20299_(partial);
        return level.m_45547_(new net.minecraft.world.level.ClipContext(eye, eye.m_82549_(m_20252_(partial).m_82490_(dist)), net.minecraft.world.level.ClipContext.Block.OUTLINE,
                fluids ? net.minecraft.world.level.ClipContext.Fluid.ANY : net.minecraft.world.level.ClipContext.Fluid.NONE, this));
    }
    public BlockState m_146900_() { return level.m_8055_(m_20183_()); } // getFeetBlockState

    // --- life ---
    public boolean m_6084_() { return removalReason == null; } // isAlive
    public boolean m_213877_() { return removalReason != null; } // isRemoved
    public RemovalReason m_146911_() { return removalReason; } // getRemovalReason
    public void m_142687_(RemovalReason r) { if (removalReason == null) { removalReason = r; if (level != null) level.onRemoved(this); seenBy.forEach(this::m_6452_); seenBy.clear(); } } // remove
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); } // discard
    public void m_6074_() { m_142687_(RemovalReason.KILLED); } // kill
    public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt
    /**
     * Minecraft's version also covers removed entities, creative players, fire on fire-immune
     * entities and fall-immune types.
     */
    public boolean m_6673_(DamageSource s) { return invulnerable && !s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_); } // isInvulnerableTo
    public boolean m_6060_() { return remainingFireTicks > 0 && !m_5825_(); } // isOnFire
    /**
     * Skips the fire protection reduction that Minecraft applies to living entities.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); } // setSecondsOnFire
    public void m_7311_(int ticks) { remainingFireTicks = ticks; } // setRemainingFireTicks
    public int m_20094_() { return remainingFireTicks; } // getRemainingFireTicks
    public void m_20095_() { remainingFireTicks = 0; } // clearFire
    public int m_20146_() { return airSupply; } // getAirSupply
    public void m_20301_(int a) { airSupply = a; } // setAirSupply
    public int m_6062_() { return 300; } // getMaxAirSupply
    public boolean m_5833_() { return false; } // isSpectator
    public boolean m_6144_() { return false; } // isShiftKeyDown
    /**
     * Always false; this stub has no vehicles.
     */
    public boolean m_20159_() { return false; } // isPassenger
    public boolean m_7306_(Entity e) { return e == this; } // is

    /** tick: remembers the old position, burns, and moves by the motion (gravity is the subclasses'). */
    public void m_8119_() { // tick
        f_19854_ = m_20185_(); f_19855_ = m_20186_(); f_19856_ = m_20189_();
        f_19859_ = yRot; f_19860_ = xRot;
        f_19797_++;
        if (remainingFireTicks > 0) {
            // Fire-immune entities lose one fire tick here; Minecraft takes four and also puts out
            // fire in water or rain.
            if (remainingFireTicks % 20 == 0 && !m_5825_() && level != null && !level.f_46443_) m_6469_(m_269291_().m_269387_(), 1.0f);
            remainingFireTicks--;
        }
        if (f_19802_ > 0) f_19802_--;
    }

    /** move: applies a motion, stopping on a solid block below; landing calls that block's updateEntityAfterFallOn. */
    public void m_6478_(MoverType type, Vec3 motion) { // move
        // Ignores the mover type and tests only the block below the new feet, with no horizontal
        // collision or fall damage as in Minecraft.
        double y = m_20186_() + motion.f_82480_;
        boolean ground = false;
        BlockPos below = null;
        if (motion.f_82480_ <= 0 && level != null) {
            below = BlockPos.m_274561_(m_20185_(), y - 1.0E-4, m_20189_());
            if (level.m_8055_(below).m_280296_()) { y = below.m_123342_() + 1; ground = true; }
        }
        onGround = ground;
        m_6034_(m_20185_() + motion.f_82479_, y, m_20189_() + motion.f_82481_);
        if (ground) {
            if (deltaMovement.f_82480_ < 0) deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
            level.m_8055_(below).m_60734_().m_5548_(level, this);
        }
    }

    // --- interaction ---
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // interact
    /**
     * Plays even when the entity is silent; Minecraft skips silent entities.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { if (level != null) level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch); } // playSound
    @Nullable public ItemEntity m_19998_(net.minecraft.world.level.ItemLike item) { return m_19983_(new ItemStack(item)); } // spawnAtLocation(Item)
    @Nullable public ItemEntity m_19983_(ItemStack stack) { return m_5552_(stack, 0); } // spawnAtLocation(ItemStack)
    @Nullable public ItemEntity m_5552_(ItemStack stack, float yOffset) { // spawnAtLocation(stack, offset)
        if (stack.m_41619_() || level.f_46443_) return null;
        // Sets no pickup delay, unlike Minecraft, which gives the item its default one.
        ItemEntity e = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(e);
        return e;
    }
    public void m_213846_(Component c) {} // sendSystemMessage: players keep theirs

    // --- saving ---
    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        // Leaves out motion, fall distance, on-ground and other keys that Minecraft saves.
        ListTag pos = new ListTag();
        pos.add(NumericTag.ofDouble(m_20185_())); pos.add(NumericTag.ofDouble(m_20186_())); pos.add(NumericTag.ofDouble(m_20189_()));
        tag.m_128365_("Pos", pos);
        tag.m_128362_("UUID", uuid);
        // Saves only the yaw as one float; Minecraft writes a list of yaw and pitch.
        tag.m_128350_("Rotation", yRot);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128376_("Air", (short) airSupply);
        tag.m_128379_("NoGravity", noGravity);
        // Plain text here; Minecraft stores the name as JSON.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        if (!tags.isEmpty()) { ListTag t = new ListTag(); tags.forEach(s -> t.add(net.minecraft.nbt.StringTag.m_129297_(s))); tag.m_128365_("Tags", t); }
        m_7380_(tag);
        return tag;
    }
    public boolean m_20223_(CompoundTag tag) { // save: with the type id
        if (type == null) return false;
        tag.m_128359_("id", String.valueOf(EntityType.m_20613_(type)));
        m_20240_(tag);
        return true;
    }
    public void m_20258_(CompoundTag tag) { // load
        if (tag.m_128441_("Pos")) { ListTag p = tag.m_128437_("Pos", 6); m_6034_(NumericTag.asDouble(p.get(0)), NumericTag.asDouble(p.get(1)), NumericTag.asDouble(p.get(2))); }
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        yRot = tag.m_128457_("Rotation");
        invulnerable = tag.m_128471_("Invulnerable");
        remainingFireTicks = tag.m_128448_("Fire");
        if (tag.m_128441_("Air")) airSupply = tag.m_128448_("Air");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        tags.clear();
        ListTag t = tag.m_128437_("Tags", 8);
        for (int i = 0; i < t.size(); i++) tags.add(t.m_128778_(i));
        m_7378_(tag);
    }
}
