/*
 * Launched as a projectile, it flies until it strikes something, then becomes a fixed field that
 * pulls nearby non-player living entities toward its centre and can damage them. launch sets the
 * owner, start point and velocity. After that, each update runs either the flight step or, once
 * the synced expanded flag is true, the field step. Only the server detects impacts, calls expand,
 * counts the field's life down and applies pulls and damage. Clients learn of the change through
 * the synced flag, and then only count their own progress and spawn particles.
 */
package com.evmevel.shun_fei_delight;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FeiMenBlackHoleEntity extends Entity {

    /**
     * Length of the field phase in updates: it is both the starting value of lifeTicks and the
     * divisor for progress.
     */
    private static final int EXPAND_TICKS = 160;
    /**
     * Half-width of the box searched for entities to pull, so the reach is a cube rather than a
     * sphere.
     */
    private static final int PULL_RADIUS = 16;
    /**
     * Length of the launch velocity once the direction is normalised; gravity is then added to it
     * on each flight step.
     */
    private static final float FLIGHT_SPEED = 1.1f;
    /**
     * Tells clients when to switch from flight to the field phase; m_8097_ registers it with a
     * default of false.
     */
    private static final EntityDataAccessor<Boolean> DATA_EXPANDED =
            SynchedEntityData.m_135353_(FeiMenBlackHoleEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Counts down only on the server during the field phase; the entity removes itself when it
     * reaches zero.
     */
    private int lifeTicks = EXPAND_TICKS;
    /**
     * There are two progress counters because only the server advances expandElapsed and only
     * clients advance clientProgress.
     */
    private int expandElapsed = 0;
    private int clientProgress = 0;
    private boolean damageMode = false;
    /**
     * The owner is skipped by impact checks, pulling and damage; the value stays null if the
     * entity is launched or loaded without one.
     */
    @Nullable private UUID ownerUUID;
    /**
     * Point that entities are pulled toward; it is set where the entity stops on impact and stays
     * zero until then.
     */
    private Vec3 center = Vec3.f_82478_;

    public FeiMenBlackHoleEntity(EntityType<? extends FeiMenBlackHoleEntity> type, Level level) {
        super(type, level);
    }

    public boolean isExpanded() {
        return this.f_19804_.m_135370_(DATA_EXPANDED);
    }

    /**
     * Returns the share of the field phase that has passed, capped at 1, so after 80 updates it is
     * 0.5. On the server the life runs out on the 160th field update, when expandElapsed has only
     * reached 159, so the server value peaks at 159/160.
     */
    public float getExpandedProgress() {
        if (this.m_9236_().f_46443_) {
            return Math.min(1.0f, clientProgress / (float) EXPAND_TICKS);
        }
        return Math.min(1.0f, expandElapsed / (float) EXPAND_TICKS);
    }

    /**
     * Resets the flag to flight and places the entity at the owner's x and z, with y at the
     * owner's eye level minus 0.1. The velocity is 1.1 along the direction, and the damage flag
     * decides whether the field later hurts entities.
     */
    public void launch(Entity owner, Vec3 direction, boolean damage) {
        this.damageMode = damage;
        this.f_19804_.m_135381_(DATA_EXPANDED, false);
        if (owner != null) this.ownerUUID = owner.m_20148_();
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
        this.m_20256_(direction.m_82541_().m_82490_(FLIGHT_SPEED));
        this.f_19812_ = true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        boolean isClient = this.m_9236_().f_46443_;

        if (this.isExpanded()) {
            if (isClient) {
                clientProgress++;
                spawnEnderParticles();
            } else {
                tickServerBlackHole();
            }
            return;
        }

        // Flight phase
        tickFlight(isClient);
    }

    /**
     * Adds 0.03 downward to the velocity, then tests the segment from the current position to
     * position plus velocity. Clients test nothing and keep moving until the synced flag turns on.
     */
    private void tickFlight(boolean isClient) {
        this.m_20256_(this.m_20184_().m_82520_(0, -0.03, 0));

        Vec3 start = this.m_20182_();
        Vec3 end = start.m_82549_(this.m_20184_());
        boolean hit = false;
        Vec3 dest = end;

        if (!isClient) {
            BlockHitResult blockHit = this.m_9236_().m_45547_(new ClipContext(
                    start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));

            // A block hit stops the flight at the clip location; otherwise dest keeps the location
            // the clip returned for the miss.
            hit = blockHit.m_6662_() != HitResult.Type.MISS;
            dest = blockHit.m_82450_();

            if (!hit) {
                // Searches living entities in the swept box grown by 1, skipping the owner,
                // players and dead entities. A hit needs the target's box to overlap this entity's
                // box grown by 0.4, so merely lying in the swept area does not count.
                for (LivingEntity e : this.m_9236_().m_45976_(LivingEntity.class,
                        this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0))) {
                    if (ownerUUID != null && e.m_20148_().equals(ownerUUID)) continue;
                    if (e instanceof Player) continue;
                    if (!e.m_6084_()) continue;
                    if (this.m_20191_().m_82400_(0.4).m_82381_(e.m_20191_())) {
                        hit = true;
                        break;
                    }
                }
            }

            // Plays the flight sound when the age counter is a multiple of 5.
            if (this.f_19797_ % 5 == 0) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_11737_, SoundSource.HOSTILE, 0.4f, 1.4f);
            }
        }

        // On an entity hit the snap goes to dest, which is the clip location and not the struck
        // entity's position.
        if (hit) {
            // Snap to the impact point
            this.m_6034_(dest.f_82479_, dest.f_82480_, dest.f_82481_);
            expand();
        } else {
            // Move forward
            this.m_6034_(start.f_82479_ + this.m_20184_().f_82479_,
                    start.f_82480_ + this.m_20184_().f_82480_,
                    start.f_82481_ + this.m_20184_().f_82481_);
        }
    }

    /**
     * Fixes the pull centre at the current position and stops motion. Setting the synced flag
     * makes clients switch to the field phase and makes this entity skip flight from then on.
     */
    private void expand() {
        this.center = this.m_20182_();
        this.m_20256_(Vec3.f_82478_);
        this.f_19812_ = false;
        this.f_19804_.m_135381_(DATA_EXPANDED, true);

        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0f, 0.5f);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Sends 40 particles to clients, spread by 1 on each axis, with speed 0.2.
            serverLevel.m_8767_(ParticleTypes.f_123760_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    40, 1.0, 1.0, 1.0, 0.2);
        }
    }

    private void tickServerBlackHole() {
        // The counter is decremented before the check, so the 160th field update removes the
        // entity before any pull happens.
        if (--lifeTicks <= 0) {
            this.m_146870_();
            return;
        }

        expandElapsed++;

        // Damage lands only in damage mode and only when the age counter is a multiple of 20, for
        // example at ages 20, 40 and 60.
        boolean damageTick = damageMode && this.f_19797_ % 20 == 0;

        for (LivingEntity e : this.m_9236_().m_45976_(LivingEntity.class,
                this.m_20191_().m_82400_(PULL_RADIUS))) {
            if (!e.m_6084_()) continue;
            if (e instanceof Player) continue;
            if (ownerUUID != null && e.m_20148_().equals(ownerUUID)) continue;

            // Adds 0.25 toward the centre to the entity's velocity on every update, so the pull
            // builds up over successive updates. An entity exactly at the centre gets a zero
            // vector after normalising.
            Vec3 to = center.m_82546_(e.m_20182_()).m_82541_().m_82490_(0.25);
            e.m_20256_(e.m_20184_().m_82549_(to));
            // Marks the entity so its changed velocity is sent to clients.
            e.f_19864_ = true;

            if (damageTick && this.m_9236_() instanceof ServerLevel) {
                // Deals 12.5 damage on each damage update.
                e.m_6469_(e.m_269291_().m_269425_(), 12.5f);
            }
        }
    }

    /**
     * Spawns three particles per call at random offsets within a 4 by 2 by 4 box around a point
     * 0.5 above the entity.
     */
    private void spawnEnderParticles() {
        if (this.m_9236_().f_46443_) {
            double bx = this.m_20185_();
            double by = this.m_20186_() + 0.5;
            double bz = this.m_20189_();
            for (int i = 0; i < 3; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123760_,
                        bx + (this.f_19796_.m_188500_() - 0.5) * 4.0,
                        by + (this.f_19796_.m_188500_() - 0.5) * 2.0,
                        bz + (this.f_19796_.m_188500_() - 0.5) * 4.0,
                        0, 0, 0);
            }
        }
    }

    @Override
    protected Entity.MovementEmission m_142319_() {
        return Entity.MovementEmission.NONE;
    }

    @Override
    protected void m_8097_() {
        // Registers the synced flag with false; launch and the loader overwrite it afterwards.
        this.f_19804_.m_135372_(DATA_EXPANDED, false);
    }

    @Override
    public boolean m_6783_(double dist) {
        return dist < 256.0;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Missing keys read as 0 or false. Owner and centre keep their current values when absent,
        // and the centre loads only when all three coordinates are present.
        this.lifeTicks = tag.m_128451_("LifeTicks");
        this.damageMode = tag.m_128471_("DamageMode");
        if (tag.m_128441_("OwnerUUID")) {
            this.ownerUUID = UUID.fromString(tag.m_128461_("OwnerUUID"));
        }
        if (tag.m_128441_("CX") && tag.m_128441_("CY") && tag.m_128441_("CZ")) {
            this.center = new Vec3(tag.m_128459_("CX"), tag.m_128459_("CY"), tag.m_128459_("CZ"));
        }
        // The restored flag decides which phase the loaded entity resumes in.
        this.f_19804_.m_135381_(DATA_EXPANDED, tag.m_128471_("Expanded"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128379_("Expanded", this.f_19804_.m_135370_(DATA_EXPANDED));
        tag.m_128405_("LifeTicks", this.lifeTicks);
        tag.m_128379_("DamageMode", this.damageMode);
        if (ownerUUID != null) tag.m_128359_("OwnerUUID", ownerUUID.toString());
        // The centre is always written, so during flight it is saved as zero.
        tag.m_128347_("CX", center.f_82479_);
        tag.m_128347_("CY", center.f_82480_);
        tag.m_128347_("CZ", center.f_82481_);
    }

    @Override
    public boolean m_6087_() {
        return false;
    }
}
