/*
 * Boss monster driving a purple boss bar and a set of timed skills from its health fraction. Each
 * server-side update refreshes the bar, counts down the shared skillCooldown, fires one-time
 * events at half and quarter health, then picks distance-gated skills that share one cooldown
 * while shadow steps use their own timer. Below a quarter health it spawns two weaker copies
 * flagged by isClone, which skip the bar, further clones and the death drops. Counters and
 * one-shot flags are written to and read back from the saved tag so a reload resumes the same
 * phase.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class KaiYinEntity extends Monster {

    private static final int MAX_HEALTH = 400;

    /**
     * Only original bosses add players to this bar, so on a clone its player list stays empty and
     * the messages sent through it reach no one.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(
            Component.m_237113_("\u00a75\u5965\u5fb7\u816e\u00b7\u51ef\u9690"),
            BossEvent.BossBarColor.PURPLE,
            BossEvent.BossBarOverlay.PROGRESS
    );

    /**
     * Ticks until the next targeted skill may fire; blade reach, reaping slash and umbral trespass
     * all set and check this same counter.
     */
    private int skillCooldown = 0;
    private int shadowStepTimer = 0;
    private int berserkTimer = 0;
    /**
     * One-shot flags: they stop the berserk announcement and the clone spawn from repeating, and
     * clones start with both already true.
     */
    private boolean henGanFeiMaPlayed = false;
    private boolean clonesSpawned = false;
    private boolean isClone = false;

    public KaiYinEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Equips the scythe in the main hand and sets a value of 0f for that slot right after, so
        // the held copy is separate from the scythe added in the death handler.
        this.f_21364_ = 150;
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(EvmeVelDelightMod.DARK_SCYTHE.get()));
        this.m_21409_(EquipmentSlot.MAINHAND, 0f);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence; the first list holds movement and attack goals, the
        // second picks targets, with retaliation ranked above hunting the nearest player.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 12.0f));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22281_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.32D)
                .m_22268_(Attributes.f_22284_, 15.0D)
                .m_22268_(Attributes.f_22285_, 6.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }

    /**
     * With 400 max health, 150 health gives 0.375, which is below every threshold used here (0.7,
     * 0.5, 0.4 and 0.25).
     */
    private float healthRatio() {
        return this.m_21223_() / this.m_21233_();
    }

    private boolean isBerserk() {
        return healthRatio() < 0.5f;
    }

    private int skillCooldownFactor() {
        // Percentage applied to base cooldowns: berserk 60 turns an 80-tick blade reach into 48
        // ticks and a 100-tick slash into 60.
        return isBerserk() ? 60 : 100;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // All skill logic runs only on the server side of the level.
        if (!this.m_9236_().f_46443_) {
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());

            if (this.skillCooldown > 0) this.skillCooldown--;

            if (isBerserk() && !henGanFeiMaPlayed) {
                henGanFeiMaPlayed = true;
                this.m_9236_().m_6263_(
                        null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        EvmeVelDelightMod.HEN_GAN_FEI_MA.get(),
                        SoundSource.HOSTILE, 2.0f, 1.0f
                );
                for (ServerPlayer player : this.bossInfo.m_8324_()) {
                    player.m_213846_(Component.m_237113_("\u00a7c\u00a7l\u5965\u5fb7\u816e\u00b7\u51ef\u9690\u72c2\u66b4\u4e86\uff01"));
                }
            }

            // Clones are excluded, so a clone under a quarter health never spawns more clones.
            if (healthRatio() < 0.25f && !clonesSpawned && !isClone) {
                clonesSpawned = true;
                spawnClones();
            }

            LivingEntity target = this.m_5448_();
            if (target != null && target.m_6084_()) {
                double dist = this.m_20270_(target);
                int factor = skillCooldownFactor();

                // Each skill below checks skillCooldown after the previous one may have reset it,
                // so at most one of blade reach, reaping slash and umbral trespass fires per
                // update.
                if (this.skillCooldown <= 0 && dist > 3 && dist < 8 && this.f_19796_.m_188501_() < 0.3f) {
                    performBladeReach(target);
                    this.skillCooldown = 80 * factor / 100;
                }

                if (this.skillCooldown <= 0 && dist > 5 && dist < 12 && this.f_19796_.m_188501_() < 0.25f) {
                    performReapingSlash(target);
                    this.skillCooldown = 100 * factor / 100;
                }

                // Shadow step is gated only by its own timer, so it can fire in the same update as
                // another skill; berserk gives a higher chance and a 250-tick rather than 300-tick
                // timer.
                if (isBerserk() && healthRatio() < 0.4f && shadowStepTimer <= 0 && this.f_19796_.m_188501_() < 0.2f) {
                    performShadowStep();
                    shadowStepTimer = 250;
                } else if (healthRatio() < 0.4f && shadowStepTimer <= 0 && this.f_19796_.m_188501_() < 0.15f) {
                    performShadowStep();
                    shadowStepTimer = 300;
                }

                float umbralChance = isBerserk() ? 0.6f : 0.35f;
                int umbralCooldown = isBerserk() ? 120 : 160;
                // Unlocks below 0.7 health, so from 280 of 400 health it joins the rotation with a
                // 35% roll that becomes 60% once berserk.
                if (healthRatio() < 0.7f && this.skillCooldown <= 0 && dist < 8 && this.f_19796_.m_188501_() < umbralChance) {
                    performUmbralTrespass(target);
                    this.skillCooldown = umbralCooldown;
                }
            }

            // Counts down every server update, even with no live target.
            if (this.shadowStepTimer > 0) this.shadowStepTimer--;
        }
    }

    private void performBladeReach(LivingEntity target) {
        Vec3 look = this.m_20154_();
        // The box reaches 6 horizontally, but the filter narrows hits to under 7 blocks and a dot
        // product above 0.3 between the look vector and the unit direction to the victim, a
        // forward cone of about 72 degrees each side.
        AABB aabb = this.m_20191_().m_82377_(6, 2, 6);
        List<LivingEntity> entities = this.m_9236_().m_6443_(LivingEntity.class, aabb,
                e -> e != this && e.m_6084_() && this.m_20270_(e) < 7.0
                        && e.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82526_(look) > 0.3);
        for (LivingEntity e : entities) {
            e.m_6469_(this.m_269291_().m_269333_(this), 18.0f);
            e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2, false, true));
            // Healing is applied per victim, so three victims heal 12 normally or 24 when berserk.
            this.m_5634_(isBerserk() ? 8.0f : 4.0f);
        }
        this.m_5496_(SoundEvents.f_12520_, 1.5f, 0.5f);
    }

    private void performReapingSlash(LivingEntity target) {
        Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        // Launches the boss 2.5 along the horizontal direction to the target with 0.3 lift; the
        // flag on the next line is set alongside the new velocity.
        this.m_20334_(dir.f_82479_ * 2.5, 0.3, dir.f_82481_ * 2.5);
        this.f_19812_ = true;
        // The hit box is taken around the boss's current position, before the launch velocity has
        // moved it.
        AABB aabb = this.m_20191_().m_82377_(3, 1, 3);
        List<LivingEntity> entities = this.m_9236_().m_6443_(LivingEntity.class, aabb,
                e -> e != this && e.m_6084_());
        for (LivingEntity e : entities) {
            e.m_6469_(this.m_269291_().m_269333_(this), 22.0f);
            // knockback pushes against the given direction, so the slash's own direction is
            // negated to push victims on along it, away from the boss.
            e.m_147240_(1.5, -dir.f_82479_, -dir.f_82481_);
            this.m_5634_(isBerserk() ? 10.0f : 5.0f);
        }
        this.m_5496_(SoundEvents.f_12317_, 1.5f, 0.6f);
    }

    private void performShadowStep() {
        this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0, false, false));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 2, false, false));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 0, false, false));
        this.m_5496_(SoundEvents.f_11852_, 1.5f, 0.3f);
        for (ServerPlayer player : this.bossInfo.m_8324_()) {
            player.m_213846_(Component.m_237113_("\u00a75\u00a7l\u3010\u5965\u5fb7\u816e\u9690\u8eab\u4e86\uff01\u3011"));
        }
        // Try up to 8 random nearby spots with two free blocks to teleport into
        for (int i = 0; i < 8; i++) {
            // Offsets are uniform in -5 to 5 blocks on each axis while height stays unchanged; if
            // none of the attempts finds two empty blocks the boss stays where it is.
            double nx = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 10;
            double nz = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 10;
            BlockPos pos = BlockPos.m_274561_(nx, this.m_20186_(), nz);
            if (this.m_9236_().m_46859_(pos) && this.m_9236_().m_46859_(pos.m_7494_())) {
                this.m_6021_(nx, this.m_20186_(), nz);
                break;
            }
        }
    }

    private void performUmbralTrespass(LivingEntity target) {
        // Subtracting twice the target's look vector from its position puts the boss 2 blocks
        // behind where the target faces.
        Vec3 behind = target.m_20182_().m_82549_(target.m_20154_().m_82490_(-2.0));
        this.m_6021_(behind.f_82479_, behind.f_82480_, behind.f_82481_);
        float damage = isBerserk() ? 45.0f : 35.0f;
        target.m_6469_(this.m_269291_().m_269333_(this), damage);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, isBerserk() ? 200 : 100, 2, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, true));
        this.m_5634_(isBerserk() ? 25.0f : 15.0f);
        this.m_5496_(SoundEvents.f_12519_, 2.0f, 0.4f);
        this.m_5496_(SoundEvents.f_12313_, 2.0f, 0.5f);
    }

    private void spawnClones() {
        for (int i = 0; i < 2; i++) {
            KaiYinEntity clone = EvmeVelDelightMod.KAI_YIN.get().m_20615_(this.m_9236_());
            if (clone != null) {
                // Clones appear 3 blocks diagonally on opposite sides, at (-3,-3) and (+3,+3).
                double offsetX = (i == 0) ? -3.0 : 3.0;
                double offsetZ = (i == 0) ? -3.0 : 3.0;
                clone.m_7678_(this.m_20185_() + offsetX, this.m_20186_(), this.m_20189_() + offsetZ,
                        this.m_146908_(), this.m_146909_());
                clone.isClone = true;
                // Each clone gets 100 max health and full health, so its ratio starts at 1.0, and
                // its attack is lowered to 10, all before it is added to the level.
                clone.m_21051_(Attributes.f_22276_).m_22100_(100.0);
                clone.m_21153_(100.0f);
                clone.m_21051_(Attributes.f_22281_).m_22100_(10.0);
                clone.henGanFeiMaPlayed = true;
                clone.clonesSpawned = true;
                this.m_9236_().m_7967_(clone);
            }
        }
        this.m_9236_().m_6263_(
                null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12563_, SoundSource.HOSTILE, 1.5f, 0.5f
        );
        for (ServerPlayer player : this.bossInfo.m_8324_()) {
            player.m_213846_(Component.m_237113_("\u00a7c\u00a7l\u5965\u5fb7\u816e\u53ec\u5524\u4e86\u4e24\u4e2a\u6b8b\u5f71\uff01"));
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_21023_(MobEffects.f_19609_)) {
            // Halved while the effect applied by shadow step is active; for a clone the factors
            // stack, so 20 incoming damage becomes 8.
            amount *= 0.5;
        }
        if (isClone) {
            amount *= 0.8;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean result = super.m_7327_(target);
        // Only a successful berserk melee hit on a living target heals the 4 points.
        if (result && isBerserk() && target instanceof LivingEntity) {
            this.m_5634_(4.0f);
        }
        return result;
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Clones drop nothing here; only the original boss drops a scythe and the extra stacks,
        // and only server-side.
        if (!this.m_9236_().f_46443_ && !isClone) {
            this.m_19983_(new ItemStack(EvmeVelDelightMod.DARK_SCYTHE.get()));
            for (int i = 0; i < 5 + this.f_19796_.m_188503_(5); i++) {
                this.m_19983_(new ItemStack(Items.f_42616_));
            }
        }
        super.m_6667_(source);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Clones never join the bar, so only the original boss shows a health bar to nearby
        // players.
        if (!isClone) this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if (!isClone) this.bossInfo.m_6539_(player);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SkillCooldown", this.skillCooldown);
        tag.m_128405_("ShadowStepTimer", this.shadowStepTimer);
        tag.m_128379_("HenGanFeiMaPlayed", this.henGanFeiMaPlayed);
        tag.m_128379_("ClonesSpawned", this.clonesSpawned);
        tag.m_128379_("IsClone", this.isClone);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Missing keys read as 0 or false, which matches a freshly built, non-clone boss.
        this.skillCooldown = tag.m_128451_("SkillCooldown");
        this.shadowStepTimer = tag.m_128451_("ShadowStepTimer");
        this.henGanFeiMaPlayed = tag.m_128471_("HenGanFeiMaPlayed");
        this.clonesSpawned = tag.m_128471_("ClonesSpawned");
        this.isClone = tag.m_128471_("IsClone");
    }
}
