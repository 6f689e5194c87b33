/*
 * A boss mob whose server-side update reads its health fraction on every call, updates the boss
 * bar, and raises movement speed and attack damage as health falls. Below half health it
 * broadcasts an anger message once. From then on it throws single axes at intervals, and it also
 * makes backward leaps that release three giant axes mid-air. Below a quarter it becomes
 * invulnerable until a player hands it one of three payment items. Payment ends the
 * invulnerability, heals it and halves the throw interval. The phase flags and leap state pass
 * through the tag methods, and on death it scatters currency and one random charm.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 市寺·德来文
 * Boss战：投掷能力 + 全程追击 + 三阶段愤怒 + 跳跃投斧 + 付款渐强
 */
public class ShiSiDeLaiWenEntity extends Monster {

    /**
     * Used as the f_22276_ base in createAttributes; m_8119_ divides m_21223_ by m_21233_, not by
     * this constant.
     */
    private static final int MAX_HEALTH = 300;

    /**
     * A red progress bar whose fraction is set on every server update; players are handed to it in
     * m_6457_ and m_6452_.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(
            Component.m_237115_("entity.shun_fei_delight.shi_si_de_lai_wen"),
            BossEvent.BossBarColor.RED,
            BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Only m_6469_ reads this flag, and it rejects every hit while the flag is set, which happens
     * only while a payment is awaited.
     */
    private boolean invulnerable = false;
    /**
     * Counts down by one per server update; when it reaches 0 an axe is thrown and it is reset to
     * 40, or to 20 after payment.
     */
    private int axeThrowCooldown = 0;
    /**
     * One-way latches: the first is set when the health ratio first drops below 0.5, the second
     * only when payment arrives; both are saved, so the messages don't repeat after a reload.
     */
    private boolean enragedPhase2 = false;
    private boolean enragedPhase3 = false;

    // 玩家付款相关
    private boolean waitingForPayment = false;
    /**
     * The tick sets waitingForPayment, and m_6071_ clears it and sets paymentReceived; once
     * paymentReceived is set, the begging phase can't start again.
     */
    private boolean paymentReceived = false;

    // 跳跃投斧
    private int specialAttackCooldown = 0;
    /**
     * While isLeaping is true, ordinary throws and new leaps are blocked; leapTimer counts the
     * updates left in the current leap.
     */
    private boolean isLeaping = false;
    private int leapTimer = 0;

    public ShiSiDeLaiWenEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 100;
        // 装备巨斧
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42386_));
        this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42386_));
    }

    @Override
    protected void m_8099_() {
        // Within each selector the lower number wins: staying afloat beats melee, which beats
        // wandering and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Retaliating against whatever hurt it takes precedence over choosing the nearest Player.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * The speed 0.28 and damage 15.0 set here are also the starting constants of the formulas in
     * m_8119_, which overwrites both base values on every server update, so change both places
     * together.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22281_, 15.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22285_, 8.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 48.0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // All combat logic runs only where f_46443_ is false; elsewhere this method does only what
        // super does.
        if (!this.m_9236_().f_46443_) {
            bossInfo.m_142711_(this.m_21223_() / this.m_21233_());

            // 根据血量动态调整属性
            double healthRatio = this.m_21223_() / this.m_21233_();
            double speed = 0.28 + (1.0 - healthRatio) * 0.25;
            this.m_21051_(Attributes.f_22279_).m_22100_(Math.min(speed, 0.7));

            // Damage climbs linearly by 20 over the fight: at ratio 0.4 it is 15 + 0.6 * 20 = 27.
            double dmg = 15.0 + (1.0 - healthRatio) * 20.0;
            this.m_21051_(Attributes.f_22281_).m_22100_(dmg);

            // 第二阶段：50% 血量
            if (healthRatio < 0.5 && !enragedPhase2) {
                enragedPhase2 = true;
                this.m_9236_().m_6907_().stream()
                    .filter(p -> p instanceof ServerPlayer)
                    .forEach(p -> p.m_213846_(
                        Component.m_237115_("message.shun_fei_delight.shisi_angry")
                            .m_130940_(ChatFormatting.DARK_RED)));
            }

            // 第三阶段：25% 血量 -> 向玩家要钱
            if (healthRatio < 0.25 && !enragedPhase3 && !waitingForPayment && !paymentReceived) {
                waitingForPayment = true;
                invulnerable = true; // 无敌状态等待付款

                this.m_9236_().m_6907_().stream()
                    .filter(p -> p instanceof ServerPlayer)
                    .forEach(p -> {
                        p.m_213846_(
                            Component.m_237115_("message.shun_fei_delight.shisi_beg")
                                .m_130940_(ChatFormatting.DARK_RED));
                        p.m_213846_(
                            Component.m_237115_("message.shun_fei_delight.shisi_beg_detail")
                                .m_130940_(ChatFormatting.YELLOW));
                    });
            }

            // 投斧冷却
            if (axeThrowCooldown > 0) axeThrowCooldown--;

            // 第二阶段后开始投斧
            int baseCooldown = paymentReceived ? 20 : (enragedPhase2 ? 40 : 999);

            // A leap in progress blocks ordinary throws, and the cooldown is reset only when a
            // throw actually fires.
            if (enragedPhase2 && axeThrowCooldown <= 0 && this.m_5448_() != null && !isLeaping) {
                throwAxe();
                axeThrowCooldown = baseCooldown;
            }

            // 跳跃投斧特殊攻击（第二阶段后开始）
            if (specialAttackCooldown > 0) specialAttackCooldown--;
            // This shares the enragedPhase2 gate with throwAxe but has its own 160-update
            // cooldown, which is set inside startGiantAxeAttack.
            if (specialAttackCooldown <= 0 && this.m_5448_() != null && !isLeaping && enragedPhase2) {
                startGiantAxeAttack();
            }

            // 处理跳跃计时
            if (isLeaping) {
                // Trace: a leap starts at 16 and drops to 15 in the same update, so the volley
                // fires seven updates later at 8, and the leap ends at 0, fifteen updates after it
                // started.
                leapTimer--;
                if (leapTimer == 8) { // 跳到最高点降落前投斧
                    throwGiantAxe();
                }
                if (leapTimer <= 0) {
                    isLeaping = false;
                }
            }

            // f_19797_ equals 1 during a single update only, so LIU_SHA plays once, at the
            // entity's position.
            if (this.f_19797_ == 1) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    EvmeVelDelightMod.LIU_SHA.get(), this.m_5720_(), 1.0f, 1.0f);
            }
        }
    }

    // 普通投掷投斧
    private void throwAxe() {
        LivingEntity target = this.m_5448_();
        if (target == null) return;

        ThrownAxeProjectile axe = new ThrownAxeProjectile(this.m_9236_(), this);
        // Aims from halfway up the boss to halfway up the target, using half of each entity's
        // m_20192_, then normalizes the result to a unit direction.
        Vec3 dir = target.m_20182_().m_82520_(0, target.m_20192_() * 0.5, 0)
                .m_82546_(this.m_20182_().m_82520_(0, this.m_20192_() * 0.5, 0)).m_82541_();
        // Payment raises the launch speed from 0.4 to 0.6; throwGiantAxe passes 1.0 and 2.0 in
        // these last two slots instead.
        double speed = paymentReceived ? 0.6 : 0.4;
        axe.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, (float) speed, 4.0f);
        this.m_9236_().m_7967_(axe);
        this.m_5496_(SoundEvents.f_12520_, 1.0f, 0.8f);
    }

    // 跳跃投斧
    private void startGiantAxeAttack() {
        LivingEntity target = this.m_5448_();
        if (target == null) return;

        // 背离目标跳起
        Vec3 away = this.m_20182_().m_82546_(target.m_20182_()).m_82541_();
        this.m_20334_(away.f_82479_ * 1.2, 1.1, away.f_82481_ * 1.2);
        this.f_19812_ = true;

        isLeaping = true;
        leapTimer = 16; // 跳跃持续时间（跳到最高点时投出巨斧）
        specialAttackCooldown = 160; // 约8秒后再次使用

        // 跳跃音效
        this.m_5496_(SoundEvents.f_215771_, 1.5f, 0.5f);
    }

    // 投掷巨斧
    private void throwGiantAxe() {
        LivingEntity target = this.m_5448_();
        if (target == null) return;

        // 投出3把巨斧（左、中、右）
        for (int i = 0; i < 3; i++) {
            GiantThrownAxeProjectile axe = new GiantThrownAxeProjectile(this.m_9236_(), this);
            Vec3 base = target.m_20182_().m_82520_(0, target.m_20192_() * 0.5, 0);
            Vec3 toTarget = base.m_82546_(this.m_20182_().m_82520_(0, this.m_20192_() * 0.5, 0));
            // 调整每把斧头的目标偏移
            Vec3 horizontal = new Vec3(-toTarget.f_82481_, 0, toTarget.f_82479_).m_82541_();
            Vec3 aimAt = base.m_82549_(horizontal.m_82490_((i - 1) * 1.5));
            // Each shot is normalized from the boss's mid-height, so the two outer axes fan out
            // slightly from the centre one.
            Vec3 shootDir = aimAt.m_82546_(this.m_20182_().m_82520_(0, this.m_20192_() * 0.5, 0)).m_82541_();

            axe.m_6686_(shootDir.f_82479_, shootDir.f_82480_, shootDir.f_82481_, 1.0f, 2.0f);
            this.m_9236_().m_7967_(axe);
        }

        // 投掷声音
        this.m_5496_(SoundEvents.f_12520_, 2.0f, 0.4f);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // 付款检测
        if (waitingForPayment && !paymentReceived &&
            (stack.m_41720_() == Items.f_42417_ || stack.m_41720_() == Items.f_42616_ ||
             stack.m_41720_() == EvmeVelDelightMod.FEI_BA_FEN_QIAN.get())) {

            // SUCCESS is returned on both sides, but only the server consumes the item and changes
            // state.
            if (!this.m_9236_().f_46443_) {
                // 消耗付款物品（创造模式不消耗）
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }

                // After these two assignments, this branch and the begging branch in m_8119_ can't
                // be entered again for the rest of the fight.
                paymentReceived = true;
                waitingForPayment = false;
                invulnerable = false; // 恢复正常

                // 付款后愤怒！
                enragedPhase3 = true; // 阶段3
                this.m_9236_().m_6907_().stream()
                    .filter(p -> p instanceof ServerPlayer)
                    .forEach(p -> p.m_213846_(
                        Component.m_237115_("message.shun_fei_delight.shisi_paid")
                            .m_130940_(ChatFormatting.DARK_RED)));

                // 付钱后恢复30%血量
                this.m_5634_(this.m_21233_() * 0.3f);
            }
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returning false rejects the hit before super sees it.
        if (invulnerable) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        if (!this.m_9236_().f_46443_) {
            // 掉落大量钱
            for (int i = 0; i < 8 + this.f_19796_.m_188503_(8); i++) {
                this.m_19998_(Items.f_42417_);
            }
            for (int i = 0; i < 6 + this.f_19796_.m_188503_(6); i++) {
                this.m_19998_(Items.f_42616_);
            }
            for (int i = 0; i < 4 + this.f_19796_.m_188503_(4); i++) {
                this.m_19998_(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get());
            }
            // 掉落护身符（随机一个）
            Item[] charms = {
                EvmeVelDelightMod.NILE_CROCODILE_CHARM.get(),
                EvmeVelDelightMod.AFRICAN_ELEPHANT_CHARM.get(),
                EvmeVelDelightMod.DE_LAI_WEN_CHARM.get(),
                EvmeVelDelightMod.SANDWICH_CHARM.get(),
                EvmeVelDelightMod.SHUNSHUN_WORKSHOP_CHARM.get()
            };
            // One of the five charms, each picked with equal odds by index.
            this.m_19998_(charms[this.f_19796_.m_188503_(charms.length)]);
        }
        // The drops are spawned before super runs its own death handling.
        super.m_6667_(source);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Hands the player to bossInfo; m_6452_ below makes the matching call for a player passed
        // there.
        bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossInfo.m_6539_(player);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key strings must match those read in m_7378_; axeThrowCooldown is not among them, so
        // after loading it starts at 0.
        tag.m_128379_("ShiSiInvulnerable", invulnerable);
        tag.m_128379_("Phase2", enragedPhase2);
        tag.m_128379_("Phase3", enragedPhase3);
        tag.m_128379_("WaitingPayment", waitingForPayment);
        tag.m_128379_("PaymentReceived", paymentReceived);
        tag.m_128405_("SpecialCooldown", specialAttackCooldown);
        tag.m_128379_("IsLeaping", isLeaping);
        tag.m_128405_("LeapTimer", leapTimer);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        invulnerable = tag.m_128471_("ShiSiInvulnerable");
        enragedPhase2 = tag.m_128471_("Phase2");
        enragedPhase3 = tag.m_128471_("Phase3");
        waitingForPayment = tag.m_128471_("WaitingPayment");
        paymentReceived = tag.m_128471_("PaymentReceived");
        specialAttackCooldown = tag.m_128451_("SpecialCooldown");
        isLeaping = tag.m_128471_("IsLeaping");
        leapTimer = tag.m_128451_("LeapTimer");
    }
}
