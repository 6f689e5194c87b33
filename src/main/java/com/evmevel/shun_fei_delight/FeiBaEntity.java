/*
 * A zombie-based boss that shows a red boss bar to the players added in m_6457_ and removed in
 * m_6452_. It throws extract projectiles at its target and, once below half health, stops for a
 * summoning countdown that ends by spawning a ring of FeiMaHorse mobs. All behaviour runs in
 * m_8024_ on the server. Each tick first refreshes the bar from the health fraction, then either
 * advances the countdown and returns early, or cools down and considers a throw and the one-time
 * summon. hasSummonedHorses, isSummoning and summoningTime are shared by the tick, startSummoning,
 * finishSummoning and the save/load pair, so they must change together.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FeiBaEntity extends Zombie {

    /**
     * One bar shared by every viewer; the chained call returns a wider type, hence the cast back
     * to ServerBossEvent.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(
            Component.m_237115_("entity.shun_fei_delight.fei_ba"),
            BossEvent.BossBarColor.RED,
            BossEvent.BossBarOverlay.PROGRESS
    ).m_7003_(true);

    /**
     * Ticks left before another throw may happen; after each throw it is reset to 60 plus 0 to 39,
     * so throws come every 60 to 99 ticks.
     */
    private int throwCooldown = 0;
    /**
     * Set when summoning starts, not when it ends, so the boss summons at most once even if its
     * health dips below half again; it is saved with the entity.
     */
    private boolean hasSummonedHorses = false;
    /**
     * While true, the tick handler runs only the countdown and returns before any targeting or
     * throwing.
     */
    private boolean isSummoning = false;
    /** 召唤倒计时（刻）：期间原地不动并放粒子，归零后在 {@link #finishSummoning} 里生成菲马 */
    private int summoningTime = 0;
    /**
     * Length of the countdown in ticks: three seconds at the normal 20 ticks per second.
     */
    private static final int SUMMON_DURATION = 60;
    private static final int THROW_INTERVAL = 60;

    public FeiBaEntity(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 100;
    }

    public static AttributeSupplier.Builder m_34328_() {
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22281_, 15.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22277_, 50.0D)
                .m_22268_(Attributes.f_22284_, 15.0D)
                .m_22268_(Attributes.f_22278_, 0.5D);
    }

    /**
     * Lower numbers win, so floating beats melee, which beats walking toward the target within 32
     * blocks and random strolling; targets come from whoever hurt it first, then the nearest
     * player.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new MoveTowardsTargetGoal(this, 0.9D, 32.0F));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Progress is health over max health, from 0 to 1; for example 150 of 300 shows a half
        // bar. It runs on every tick, before the side check.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

        // Everything below changes server state or sends particles, so it runs only on the server
        // level.
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            if (this.isSummoning) {
                this.summoningTime--;
                // Path and velocity are cleared on every tick, not only at the start, so the boss
                // stays put for the whole countdown.
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
                // 散开的粒子：范围 X/Z ±1.5、高度 0～2.5
                for (int i = 0; i < 3; i++) {
                    double px = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 3.0D;
                    double py = this.m_20186_() + this.f_19796_.m_188500_() * 2.5D;
                    double pz = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 3.0D;
                    serverLevel.m_8767_(ParticleTypes.f_123744_, px, py, pz, 1, 0.0D, 0.1D, 0.0D, 0.05D);
                }
                // 每 10 刻一次额外粒子：范围 X/Z ±1、高度 0～1
                if (this.summoningTime % 10 == 0) {
                    serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 2.0D, this.m_20186_() + this.f_19796_.m_188500_(), this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 2.0D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                }
                // Using <= also catches a counter that is already 0 or below when loaded, which
                // goes to -1 here and still finishes.
                if (this.summoningTime <= 0) {
                    this.finishSummoning(serverLevel);
                }
                // Returning skips the cooldown, throws and summon check for the whole countdown,
                // so the throw cooldown is frozen meanwhile.
                return;
            }

            if (this.throwCooldown > 0) {
                this.throwCooldown--;
            }

            LivingEntity target = this.m_5448_();
            if (target != null && target.m_6084_()) {
                // Squared distance, so the 400 limit below allows throws up to 20 blocks away.
                double distance = this.m_20280_(target);

                // 目标在投掷范围内（距离平方 < 400）且冷却结束时投掷
                if (distance < 400.0D && this.throwCooldown <= 0) {
                    this.throwExtractAtTarget(target);
                    this.throwCooldown = THROW_INTERVAL + this.f_19796_.m_188503_(40);
                }

                // 血量低于一半时召唤一次菲马
                if (!this.hasSummonedHorses && this.m_21223_() < this.m_21233_() / 2.0F) {
                    // The check only runs while a live target exists, so a boss below half health
                    // with no target waits until it picks one.
                    this.startSummoning(serverLevel);
                }
            }
        }
    }

    /**
     * Aims at the target's mid-height measured from the projectile's spawn height, and raises the
     * vertical part by 0.2 of the horizontal distance to arc the shot; a target 10 blocks away
     * gets dy raised by 2. The shot has speed 0.7 and inaccuracy 6.
     */
    private void throwExtractAtTarget(LivingEntity target) {
        if (!this.m_9236_().f_46443_) {
            FeiMenExtractProjectile projectile = new FeiMenExtractProjectile(this.m_9236_(), this);
            double dx = target.m_20185_() - this.m_20185_();
            double dy = target.m_20227_(0.5D) - projectile.m_20186_();
            double dz = target.m_20189_() - this.m_20189_();
            // Horizontal distance only, computed in float precision.
            double distance = Mth.m_14116_((float) (dx * dx + dz * dz));
            projectile.m_6686_(dx, dy + distance * 0.2D, dz, 0.7F, 6.0F);
            this.m_9236_().m_7967_(projectile);
        }
    }

    /**
     * Marks the summon as used up front, makes the boss invulnerable for the countdown, halts it,
     * and sends the red chat line to every player on the server, not only those nearby.
     */
    private void startSummoning(ServerLevel serverLevel) {
        this.isSummoning = true;
        this.summoningTime = SUMMON_DURATION;
        this.hasSummonedHorses = true;
        this.m_20331_(true);
        this.m_21573_().m_26573_();
        this.m_20256_(Vec3.f_82478_);
        Component message = Component.m_237113_("你不要练那个，也不要去搜……").m_130940_(ChatFormatting.RED);
        for (ServerPlayer p : serverLevel.m_7654_().m_6846_().m_11314_()) {
            p.m_213846_(message);
        }
        serverLevel.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
    }

    /**
     * Clears the summoning state and invulnerability, then spawns 3 to 5 horses evenly around a
     * circle, each shifted by up to 0.5 radians and placed 4 to 7 blocks out at the boss's height;
     * with count 4 they sit near 0, 90, 180 and 270 degrees.
     */
    private void finishSummoning(ServerLevel serverLevel) {
        this.isSummoning = false;
        this.m_20331_(false);
        int count = 3 + this.f_19796_.m_188503_(3);
        for (int i = 0; i < count; i++) {
            double angle = 2.0D * Math.PI * i / count + this.f_19796_.m_188500_() * 0.5D;
            double distance = 4.0D + this.f_19796_.m_188500_() * 3.0D;
            double x = this.m_20185_() + Math.cos(angle) * distance;
            double z = this.m_20189_() + Math.sin(angle) * distance;
            FeiMaHorse horse = EvmeVelDelightMod.FEI_MA_HORSE.get().m_20615_(serverLevel);
            // A failed creation is skipped, so fewer than count horses may appear.
            if (horse != null) {
                horse.m_7678_(x, this.m_20186_(), z, this.f_19796_.m_188501_() * 360.0F, 0.0F);
                serverLevel.m_7967_(horse);
            }
        }
    }

    // 空实现：Boss 不会自然消失
    public void m_6043_() {
    }

    // The summon state is saved, so a boss reloaded mid-countdown finishes it (its invulnerability
    // is saved by the game) and never summons a second time.
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("HasSummonedHorses", hasSummonedHorses);
        tag.m_128379_("IsSummoning", isSummoning);
        tag.m_128405_("SummoningTime", summoningTime);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        hasSummonedHorses = tag.m_128471_("HasSummonedHorses");
        isSummoning = tag.m_128471_("IsSummoning");
        // Absent keys read as false and 0, leaving a boss that is not summoning and can still
        // summon once.
        summoningTime = tag.m_128451_("SummoningTime");
    }

    /**
     * After the inherited drops, a 25% roll and then a coin flip pick the record, so each record
     * drops on 12.5% of deaths; the looting level plays no part.
     */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // 25% 概率掉落两张唱片之一
        if (this.f_19796_.m_188501_() < 0.25f) {
            ItemStack musicRecord;
            if (this.f_19796_.m_188499_()) {
                musicRecord = new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN_PHONK_RECORD.get());
            } else {
                musicRecord = new ItemStack(EvmeVelDelightMod.JUE_BU_REN_SHU_RECORD.get());
            }
            this.m_19983_(musicRecord);
        }
    }
}
