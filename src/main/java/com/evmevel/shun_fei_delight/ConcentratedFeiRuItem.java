/*
 * A drinkable cure item that works along two paths. When used by itself, m_7203_ starts a 32-tick
 * drink. The work happens in m_5922_: when level.f_46443_ is false it removes YI_GAN and all
 * harmful effects, adds four effects, refills health and plays a sound, and a player loses one
 * item unless m_150110_().f_35937_ is set. When used on a YiGanFeiGeEntity, m_6880_ converts that
 * entity into a FeiGe with full health.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * 浓缩飞乳物品
 *
 * 饮用后清除有害状态效果，获得生命恢复、抗性提升、伤害吸收与抗火效果并回满生命。
 * 对 YiGanFeiGeEntity 使用可将其转化为 FeiGeEntity。
 */
public class ConcentratedFeiRuItem extends Item {

    /**
     * 构造函数
     * @param properties 物品属性
     */
    public ConcentratedFeiRuItem(Properties properties) {
        super(properties);
    }

    /**
     * 设置使用时长
     * @param stack 物品堆
     * @return 32 tick
     */
    @Override
    public int m_8105_(ItemStack stack) {
        // The 32 returned here is the duration that m_6164_'s DRINK animation plays for before
        // m_5922_ applies the effects.
        return 32;
    }

    /**
     * 设置使用动作
     * @param stack 物品堆
     * @return 饮用动作
     */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    /**
     * 开始使用物品
     * @param level 世界
     * @param player 玩家
     * @param hand 使用的手
     * @return 使用结果
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // This only starts the use and returns the held stack unchanged. No effect is applied
        // until the use finishes in m_5922_.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    /**
     * 饮用完成逻辑：清除有害状态效果，获得生命恢复、抗性提升、伤害吸收与抗火，并回满生命
     * @param stack 物品堆
     * @param level 世界
     * @param entity 饮用者
     * @return 处理后的物品堆
     */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Effects, healing and the sound run only when level.f_46443_ is false. The stack shrink
        // further down sits outside this guard, so it runs whatever that flag says.
        if (!level.f_46443_) {
            // 清除 YI_GAN 效果
            entity.m_21195_(EvmeVelDelightMod.YI_GAN.get());

            // 清除所有有害状态效果
            entity.m_21220_().stream()
                    .filter(e -> e.m_19544_().m_19483_().equals(MobEffectCategory.HARMFUL)
                            && e.m_19544_() != EvmeVelDelightMod.YI_GAN.get())
                    .map(MobEffectInstance::m_19544_)
                    .toList()
                    .forEach(entity::m_21195_);

            // The harmful effects were collected with toList before removal, so m_21195_ never
            // changes the effect collection while it is being streamed. These four effects are
            // added after the purge, so the purge cannot strip them.
            entity.m_7292_(new MobEffectInstance(
                    MobEffects.f_19605_, 200, 5, false, true));  // 生命恢复6，10秒
            entity.m_7292_(new MobEffectInstance(
                    MobEffects.f_19606_, 1200, 3, false, true));  // 抗性提升4，60秒
            entity.m_7292_(new MobEffectInstance(
                    MobEffects.f_19617_, 1200, 9, false, true));  // 伤害吸收10，60秒
            entity.m_7292_(new MobEffectInstance(
                    MobEffects.f_19607_, 1200, 0, false, true));  // 抗火，60秒

            // 立即恢复满血
            entity.m_21153_(entity.m_21233_());

            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    SoundEvents.f_11911_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        // A drinker that is not a Player never loses the item. The same stack object is returned,
        // shrunk or not.
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return stack;
    }

    /**
     * 对 YiGanFeiGeEntity 使用可将其转化为 FeiGeEntity 并回满生命
     * @param stack 物品堆
     * @param player 玩家
     * @param target 目标实体
     * @param hand 使用的手
     * @return 交互结果
     */
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Only a YiGanFeiGeEntity target is handled, and only when the player's level has f_46443_
        // false. Any other target, or the other side, gets PASS.
        if (target instanceof YiGanFeiGeEntity yiGanFeiGe && !player.m_9236_().f_46443_) {
            // m_21406_ can give null. In that case nothing is consumed and no sound plays, yet
            // SUCCESS is still returned below.
            FeiGeEntity feiGe = yiGanFeiGe.m_21406_(EvmeVelDelightMod.FEI_GE.get(), false);
            if (feiGe != null) {
                feiGe.m_21153_(feiGe.m_21233_());

                // The item is used up only after the conversion produced an entity, and it is kept
                // when f_35937_ is set.
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }

                player.m_9236_().m_6263_(null, feiGe.m_20185_(), feiGe.m_20186_(),
                        feiGe.m_20189_(), SoundEvents.f_12644_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * 添加描述
     * @param stack 物品堆
     * @param level 世界
     * @param tooltip 描述
     * @param flag 是否为高级模式（F3+H）
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Both lines are translation keys, so each needs an entry in the language files to show
        // readable text.
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.concentrated_fei_ru")
                .m_130940_(ChatFormatting.WHITE));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.concentrated_fei_ru.detail")
                .m_130940_(ChatFormatting.GREEN));
    }
}
