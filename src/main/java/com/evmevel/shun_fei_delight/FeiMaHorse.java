/*
 * A hostile skeleton-horse variant that hunts players. The constructor gives each instance a name
 * built from a translation key and sets a flag on it. The static builder starts from the skeleton
 * horse attribute set and overrides four values. The goal method replaces the inherited goals with
 * swimming, melee, strolling and looking, plus retaliation and player targeting.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FeiMaHorse extends SkeletonHorse {
    public FeiMaHorse(EntityType<? extends SkeletonHorse> type, Level level) {
        super(type, level);
        // The name is a Component from a translation key, so the shown text comes from the
        // language file.
        this.m_6593_(Component.m_237115_("entity.shun_fei_delight.fei_ma_horse"));
        this.m_20340_(true);
    }

    /**
     * It reuses the parent's static method name and starts from the parent's builder, so each
     * chained call adds or replaces one attribute value on top of the skeleton horse defaults.
     */
    public static AttributeSupplier.Builder m_30918_() {
        return SkeletonHorse.m_30918_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 16.0D); // 追踪范围
    }

    /**
     * There is no super call, so the parent's goals from this method are never added; when goals
     * compete, the lower number wins, so floating at 1 beats melee at 2.
     */
    @Override
    protected void m_8099_() {
        // 添加攻击AI，让它优先攻击玩家
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // The false argument means the melee goal stops chasing a target it can no longer see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Retaliation at priority 1 comes before the player search, and the true flag makes that
        // search require line of sight.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_6741_() {
        return false;
    }
}
