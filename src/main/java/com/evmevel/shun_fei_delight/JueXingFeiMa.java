/*
 * Runs a flying horse boss whose server-side update in m_8119_ feeds a red boss bar and switches
 * phases by the ratio of m_21223_() to m_21233_(). Suction at the 75% and 25% marks pulls nearby
 * living entities. A stationary mud barrage called bixi is forced once at 50% and can otherwise
 * start at random below 70%. Enrage begins at 50%. The three nested goals read the private fields
 * directly: the attack goals start only while attackCooldown is zero and no phase is running, and
 * the fly goal steers only between phases. m_8107_ applies the pull and slows any fall.
 */
package com.evmevel.shun_fei_delight;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class JueXingFeiMa extends AbstractHorse {

    /**
     * Shows m_5446_() as its title and gets its progress from m_8119_; players are added to it and
     * removed from it by the two overrides that take a ServerPlayer.
     */
    private final ServerBossEvent bossEvent;
    /**
     * Set to 100 by startBixi and lowered by one on each server update while isBixiActive is set;
     * the phase ends when it reaches 0.
     */
    private int bixiTimer = 0;
    /**
     * Lowered by one on each server update. Both attack goals need it at 0 or below. It becomes 60
     * after suction, 160 after bixi and 10 or 20 after a sand attack, and is zeroed when a phase
     * is forced.
     */
    private int attackCooldown = 0;
    private boolean isBixiActive = false;
    /**
     * This flag, isEnraged and the two suction flags below are only ever set to true, so each
     * threshold fires once for the life of the object.
     */
    private boolean hasTriggeredHalfHealthBixi = false;
    private boolean isEnraged = false;
    private boolean triggered75Suck = false;
    private boolean triggered25Suck = false;
    /**
     * Starts at 100. The pull in m_8107_ runs only while it is above 40, so roughly the first 60
     * updates pull and the last 40 do not.
     */
    private int suckTimer = 0;
    private boolean isSucking = false;

    public JueXingFeiMa(EntityType<? extends AbstractHorse> entityType, Level level) {
        super(entityType, level);
        this.bossEvent = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
        this.f_21364_ = 2000;
        this.m_30651_(false);
    }

    /**
     * Lower numbers take precedence when goals share flags. The sand attack goal (1) and the bixi
     * goal (2) claim MOVE and LOOK, so either can displace the fly goal (4).
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FeiMaSandAttackGoal(this));
        this.f_21345_.m_25352_(2, new FeiMaBixiGoal(this));
        this.f_21345_.m_25352_(4, new FeiMaFlyGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 80.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the horse defaults in AbstractHorse.m_30627_() and sets seven attribute
        // values on top of them.
        return AbstractHorse.m_30627_()
                .m_22268_(Attributes.f_22276_, 300.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22277_, 80.0)
                .m_22268_(Attributes.f_22284_, 5.0)
                .m_22268_(Attributes.f_22278_, 0.8)
                .m_22268_(Attributes.f_22280_, 0.4);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20242_(true);

        if (!this.m_9236_().f_46443_) {
            // Example: 150 of 300 gives a bar at 0.5.
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

            if (this.attackCooldown > 0) {
                this.attackCooldown--;
            }

            // 75% 吸引
            if (!triggered75Suck && this.m_21223_() <= this.m_21233_() * 0.75) {
                triggered75Suck = true;
                startSuction();
            }
            // 25% 吸引
            if (!triggered25Suck && this.m_21223_() <= this.m_21233_() * 0.25) {
                triggered25Suck = true;
                startSuction();
            }

            // 50% 弊戏
            if (!hasTriggeredHalfHealthBixi && this.m_21223_() <= this.m_21233_() * 0.5) {
                hasTriggeredHalfHealthBixi = true;
                isBixiActive = false;
                isSucking = false;
                attackCooldown = 0;
                this.f_21344_.m_26573_();
                startBixi();
            }

            // 50% 狂暴
            if (!isEnraged && this.m_21223_() <= this.m_21233_() * 0.5) {
                isEnraged = true;
            }

            // Suction lasts 100 updates in all, then blocks both attack goals for 60 more.
            if (isSucking) {
                suckTimer--;
                if (suckTimer <= 0) {
                    isSucking = false;
                    attackCooldown = 60;
                }
            }

            // Every tenth count, two particles are placed at random offsets of up to ±1.5 across
            // and 0 to 2 up.
            if (this.f_19797_ % 10 == 0) {
                for (int i = 0; i < 2; i++) {
                    double ox = (this.f_19796_.m_188500_() - 0.5) * 3.0;
                    double oy = this.f_19796_.m_188500_() * 2.0;
                    double oz = (this.f_19796_.m_188500_() - 0.5) * 3.0;
                    this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() + ox, this.m_20186_() + oy, this.m_20189_() + oz, 0.0, 0.02, 0.0);
                }
            }

            if (isBixiActive) {
                bixiTimer--;

                // Runs every 20 counts, so m_5634_(10.0F) is called five times during a 100-update
                // phase.
                if (this.f_19797_ % 20 == 0) {
                    this.m_5634_(10.0F);
                }

                List<Player> nearbyPlayers = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(6.0));
                for (Player p : nearbyPlayers) {
                    if (p.m_6084_() && !p.m_7500_() && !p.m_5833_()) {
                        // m_20146_ drops by 4 only while it is above -20, so it settles between
                        // -20 and -23. While it is at or below 0, the player takes 1.0 on each
                        // update.
                        if (p.m_20146_() > -20) p.m_20301_(p.m_20146_() - 4);
                        if (p.m_20146_() <= 0) p.m_6469_(p.m_269291_().m_269063_(), 1.0F);
                    }
                }

                // Volleys fire on even counts only. The base angle grows by 45 degrees per count,
                // so each volley turns 90 degrees, and its three shots are 120 degrees apart.
                if (this.f_19797_ % 2 == 0) {
                    // 360度全方位泥巴轰炸
                    for (int i = 0; i < 3; i++) {
                        double angle = (f_19797_ * 45 + i * 120) * Math.PI / 180.0;
                        // spread lies in [2, 5), so the horizontal speed spread * 0.15 lies
                        // between 0.3 and 0.75, with vertical speed between 0.5 and 1.0.
                        double spread = 2.0 + this.f_19796_.m_188500_() * 3.0;

                        MudBottleProjectile mud = new MudBottleProjectile(this.m_9236_(), this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_());
                        double vx = Math.cos(angle) * spread * 0.15;
                        double vy = 0.5 + this.f_19796_.m_188500_() * 0.5;
                        double vz = Math.sin(angle) * spread * 0.15;
                        mud.m_20334_(vx, vy, vz);
                        this.m_9236_().m_7967_(mud);
                    }
                    // 目标追踪
                    if (this.m_5448_() instanceof Player tp) {
                        // Aims from two blocks above the boss toward the target's m_146892_()
                        // point, normalised and then scaled to 0.6.
                        Vec3 dir = tp.m_146892_().m_82546_(this.m_20182_().m_82520_(0, 2, 0)).m_82541_();
                        MudBottleProjectile mud = new MudBottleProjectile(this.m_9236_(), this.m_20185_(), this.m_20186_() + 2.0, this.m_20189_());
                        mud.m_20256_(dir.m_82490_(0.6));
                        this.m_9236_().m_7967_(mud);
                    }
                }

                // A bixi phase is followed by 160 updates in which neither attack goal can start.
                if (bixiTimer <= 0) {
                    isBixiActive = false;
                    attackCooldown = 160;
                }
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // 吸引 —— 缓慢升空并拉扯所有人
        if (!this.m_9236_().f_46443_ && isSucking && suckTimer > 40) {
            List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class,
                    this.m_20191_().m_82400_(60.0));
            for (LivingEntity e : targets) {
                if (e == this || !e.m_6084_() || e.m_5833_()) continue;
                if (e instanceof Player p && (p.m_7500_() || p.m_5833_())) continue;
                // Adds a 0.12 step toward a point three blocks above the boss on each update, so
                // the pull builds on the target's existing motion rather than replacing it.
                Vec3 pull = this.m_20182_().m_82520_(0, 3, 0)
                        .m_82546_(e.m_20182_()).m_82541_().m_82490_(0.12);
                e.m_20256_(e.m_20184_().m_82549_(pull));
                e.f_19864_ = true;
            }
            // 缓慢升空
            this.m_20334_(this.m_20184_().f_82479_, 0.15, this.m_20184_().f_82481_);
        }

        // Limits falling: for example, a vertical speed of -0.3 becomes -0.05, while -0.08 is left
        // unchanged.
        if (!this.m_20096_() && this.m_20184_().f_82480_ < -0.1) {
            this.m_20334_(this.m_20184_().f_82479_, -0.05, this.m_20184_().f_82481_);
        }
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override public void m_6457_(ServerPlayer player) { super.m_6457_(player); this.bossEvent.m_6543_(player); }
    @Override public void m_6452_(ServerPlayer player) { super.m_6452_(player); this.bossEvent.m_6539_(player); }
    /**
     * On PEACEFUL the boss is removed with m_146870_; on any other difficulty f_20891_ is reset to
     * 0.
     */
    @Override public void m_6043_() { if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) this.m_146870_(); else this.f_20891_ = 0; }
    @Override public boolean m_6785_(double distanceToClosestPlayer) { return false; }
    @Override public boolean m_6898_(ItemStack stack) { return false; }
    @Override public boolean m_35506_() { return false; }
    @Nullable @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return null; }
    @Override public boolean m_30614_() { return false; }
    @Override public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // The record always drops. The other three items drop in base counts of 3, 16 and 12, each
        // plus an extra from m_188503_.
        this.m_19983_(new ItemStack(EvmeVelDelightMod.TIAN_XIA_RECORD.get()));
        this.m_19983_(new ItemStack(EvmeVelDelightMod.ZHANG_SHENG_DI_JUN_CORE.get(), 3 + this.f_19796_.m_188503_(3)));
        this.m_19983_(new ItemStack(EvmeVelDelightMod.FEI_MA_ROU.get(), 16 + this.f_19796_.m_188503_(15)));
        this.m_19983_(new ItemStack(EvmeVelDelightMod.HEI_BI_INGOT.get(), 12 + this.f_19796_.m_188503_(13)));
    }

    // ===================== 普攻 =====================
    public void performSandAttack() {
        LivingEntity target = this.m_5448_();
        if (target != null) {
            // Aims from the boss's m_20192_() height toward half of the target's m_20192_()
            // height.
            Vec3 baseDir = target.m_20182_().m_82520_(0, target.m_20192_() * 0.5, 0)
                    .m_82546_(this.m_20182_().m_82520_(0, this.m_20192_(), 0)).m_82541_();
            for (double spread : new double[]{-0.15, 0, 0.15}) {
                // The offset is added to the world X component before renormalising, so the fan
                // opens widest when the target lies along the Z axis.
                Vec3 dir = baseDir.m_82520_(spread, 0, 0).m_82541_();
                FeiFengShaProjectile bullet = new FeiFengShaProjectile(this.m_9236_(), this);
                bullet.m_6034_(this.m_20185_(), this.m_20188_(), this.m_20189_());
                bullet.m_20256_(dir.m_82490_(0.3));
                this.m_9236_().m_7967_(bullet);
            }
        }

        // The cooldown is set even when there is no target, so a failed attack still waits 10 or
        // 20 updates.
        attackCooldown = isEnraged ? 10 : 20;
    }

    // ===================== 吸引 =====================
    private void startSuction() {
        isSucking = true;
        suckTimer = 100;
        attackCooldown = 0;
        isBixiActive = false;
        // Zeroing the cooldown and ending bixi makes suction take over from whatever phase was
        // running.
        this.f_21344_.m_26573_();

        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6907_().forEach(p -> {
                if (p.m_20280_(this) < 3600) {
                    p.m_213846_(Component.m_237115_("msg.shun_fei_delight.fei_ma_suck"));
                }
            });
        }
    }

    // ===================== 弊戏 =====================
    public void startBixi() {
        isBixiActive = true;
        bixiTimer = 100;
        isSucking = false;
        this.m_20256_(Vec3.f_82478_);
        this.f_21344_.m_26573_();

        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6907_().forEach(p -> {
                // 2500 is 50 squared, the same range bound the sand attack goal uses.
                if (p.m_20280_(this) < 2500) {
                    p.m_213846_(Component.m_237115_("msg.shun_fei_delight.fei_ma_bixi"));
                }
            });
        }
    }

    public boolean isBixiActive() { return isBixiActive; }
    public int getBixiTimer() { return bixiTimer; }
    public int getAttackCooldown() { return attackCooldown; }
    public boolean isEnraged() { return isEnraged; }
    public boolean isSucking() { return isSucking; }

    // ===================== AI 目标 =====================

    static class FeiMaSandAttackGoal extends Goal {
        final JueXingFeiMa owner;
        FeiMaSandAttackGoal(JueXingFeiMa owner) { this.owner = owner; this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
        @Override
        public boolean m_8036_() {
            return owner.m_5448_() != null && owner.attackCooldown <= 0 && !owner.isBixiActive && !owner.isSucking
                    && owner.m_20280_(owner.m_5448_()) < 2500
                    && owner.f_19796_.m_188501_() < (owner.isEnraged ? 0.12 : 0.08);
        }
        @Override public void m_8056_() { owner.performSandAttack(); }
        @Override public boolean m_8045_() { return false; }
    }

    /**
     * Starts only below 70% of the maximum, with a 0.01 chance per check, and stays active until
     * bixiTimer runs out. Its m_8037_ does nothing because all the bixi work happens in m_8119_.
     */
    static class FeiMaBixiGoal extends Goal {
        final JueXingFeiMa owner;
        FeiMaBixiGoal(JueXingFeiMa owner) { this.owner = owner; this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
        @Override
        public boolean m_8036_() {
            return owner.m_5448_() != null && owner.attackCooldown <= 0 && !owner.isBixiActive && !owner.isSucking
                    && owner.m_21223_() < owner.m_21233_() * 0.7
                    && owner.f_19796_.m_188501_() < 0.01;
        }
        @Override public void m_8056_() { owner.startBixi(); }
        @Override public boolean m_8045_() { return owner.isBixiActive && owner.bixiTimer > 0; }
        @Override public void m_8037_() {}
    }

    static class FeiMaFlyGoal extends Goal {
        final JueXingFeiMa owner;
        FeiMaFlyGoal(JueXingFeiMa owner) { this.owner = owner; this.m_7021_(EnumSet.of(Flag.MOVE)); }
        @Override public boolean m_8036_() {
            return owner.m_5448_() != null && owner.m_6084_() && !owner.isBixiActive && !owner.isSucking;
        }
        @Override
        public void m_8037_() {
            LivingEntity target = owner.m_5448_();
            if (target == null) return;
            double dx = target.m_20185_() - owner.m_20185_();
            double dz = target.m_20189_() - owner.m_20189_();
            // Kept above 0, so a target straight above or below gives no NaN motion.
            double dist = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4);
            double spd = owner.isEnraged ? 0.14 : 0.10;
            double ty = target.m_20186_() + 4.0;
            if (dist > 10) {
                owner.m_20256_(owner.m_20184_().m_82520_(
                        dx / dist * spd, ty > owner.m_20186_() ? spd : -spd * 0.3, dz / dist * spd));
            } else if (dist < 4) {
                owner.m_20256_(owner.m_20184_().m_82520_(
                        -dx / dist * spd, ty > owner.m_20186_() ? 0.05 : -0.02, -dz / dist * spd));
            } else {
                owner.m_20256_(owner.m_20184_().m_82520_(
                        -dz / dist * spd * 0.5, ty > owner.m_20186_() ? 0.03 : -0.02, dx / dist * spd * 0.5));
            }
            owner.m_21563_().m_24960_(target, 30.0f, 30.0f);
        }
    }
}
