/*
 * Reusable food that grants two different random beneficial effects. Right-click passes the
 * RingGate and cooldown checks on the server and then starts eating. When eating finishes, the
 * server adds hunger and saturation itself, grants the effects, starts the 300-tick cooldown and
 * returns the same stack, so the congee is never used up. The cooldown is set only when eating
 * finishes, so cancelling partway leaves no cooldown.
 */
package com.evmevel.shun_fei_delight;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * 恒白粥 / Eternal White Congee — reusable food with random beneficial effects.
 * Stack size 1. Eating it has a 300-tick (15s) cooldown, restores food + saturation,
 * and grants 2 distinct random positive MobEffects for 15s.
 */
public class EternalWhiteCongeeItem extends Item {

    private static final int COOLDOWN_TICKS = 300; // 15 s
    private static final int EFFECT_DURATION = 300; // 15 s
    private static final int EFFECT_COUNT = 2;
    /**
     * Shared by every stack and player, unlike the level's own random source.
     */
    private static final Random RANDOM = new Random();

    /**
     * Candidate pool for grantRandomEffects; its 14 entries must stay distinct and at least
     * EFFECT_COUNT in number, or the selection loop there cannot finish.
     */
    private static final MobEffect[] POSITIVE_EFFECTS = new MobEffect[]{
        MobEffects.f_19605_,
        MobEffects.f_19596_,
        MobEffects.f_19598_,
        MobEffects.f_19600_,
        MobEffects.f_19616_,
        MobEffects.f_19617_,
        MobEffects.f_19603_,
        MobEffects.f_19607_,
        MobEffects.f_19611_,
        MobEffects.f_19606_,
        MobEffects.f_19618_,
        MobEffects.f_19621_,
        MobEffects.f_19608_,
        MobEffects.f_19609_
    };

    /**
     * Stack size 1 keeps each congee single. The food values 6 and 14.4 match the numbers that
     * m_5922_ applies by hand.
     */
    public EternalWhiteCongeeItem() {
        super(new Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)
            .m_41489_(new FoodProperties.Builder()
                .m_38760_(6)
                .m_38758_(14.4F)
                .m_38767_()));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 40;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    /**
     * On the client both checks are skipped and using always starts; the server decides whether to
     * refuse. RingGate.tryUse runs before the cooldown check, so a player who fails the ring check
     * never sees the cooldown message.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Requires passing the RingGate check.
        if (!level.f_46443_ && !RingGate.tryUse(player)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        if (!level.f_46443_ && player.m_36335_().m_41519_(this)) {
            player.m_213846_(Component.m_237115_("message.shun_fei_delight.congee.cooldown")
                .m_130940_(ChatFormatting.RED));
            return InteractionResultHolder.m_19100_(stack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The same stack is returned on every path without shrinking, which makes the item
        // reusable; non-player entities finish eating with no effect at all.
        if (entity instanceof Player player) {
            if (!level.f_46443_) {
                // Apply hunger/saturation manually since this override
                // skips the default eat behavior.
                player.m_36324_().m_38707_(6, 14.4F);
                grantRandomEffects(player);
                player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
                player.m_213846_(Component.m_237115_("message.shun_fei_delight.congee.eaten")
                    .m_130940_(ChatFormatting.AQUA));
            }
            return stack;
        }
        return stack;
    }

    /**
     * Picks random entries and rejects repeats until EFFECT_COUNT distinct effects are applied, so
     * it may draw more than twice. Each effect lasts EFFECT_DURATION ticks; f_19616_ gets
     * amplifier 1, which is level II, and every other effect gets 0.
     */
    private static void grantRandomEffects(Player player) {
        List<MobEffect> chosen = new ArrayList<>();
        while (chosen.size() < EFFECT_COUNT) {
            MobEffect effect = POSITIVE_EFFECTS[RANDOM.nextInt(POSITIVE_EFFECTS.length)];
            if (!chosen.contains(effect)) {
                int level = effect == MobEffects.f_19616_ ? 1 : 0;
                player.m_7292_(new MobEffectInstance(effect, EFFECT_DURATION, level, true, false, true));
                chosen.add(effect);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.congee.line1").m_130940_(ChatFormatting.GOLD));
        RingGate.appendRequirementTooltip(tooltip, false);
    }
}
