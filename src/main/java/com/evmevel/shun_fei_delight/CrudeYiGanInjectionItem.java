package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * 粗制抑感注射罐.
 *   - Right-click on FeiGeEntity (except YiGanFeiGeEntity) → convert to YiGanFeiGeEntity
 *   - Right-click on other mobs → 60 seconds 抑感
 *   - Consumed on use (except creative)
 */
public class CrudeYiGanInjectionItem extends Item {

    public CrudeYiGanInjectionItem(Properties properties) {
        super(properties);
    }

    /**
     * Only a FeiGeEntity that is not already a YiGanFeiGeEntity is converted. Every other target,
     * including a YiGanFeiGeEntity, gets the timed 抑感 effect instead.
     */
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player,
                                     LivingEntity target, InteractionHand hand) {
        // On this branch the method returns SUCCESS without converting, applying an effect,
        // playing the sound or consuming the stack.
        if (player.m_9236_().f_46443_) return InteractionResult.SUCCESS;

        if (target instanceof FeiGeEntity feiGe && !(target instanceof YiGanFeiGeEntity)) {
            // Convert to YiGanFeiGeEntity
            // The replacement copies position, both rotation values and the current health value
            // from the original, so these carry over across the conversion.
            YiGanFeiGeEntity sickFeiGe = new YiGanFeiGeEntity(EvmeVelDelightMod.YI_GAN_FEI_GE.get(), feiGe.m_9236_());
            sickFeiGe.m_6034_(feiGe.m_20185_(), feiGe.m_20186_(), feiGe.m_20189_());
            sickFeiGe.m_146922_(feiGe.m_146908_());
            sickFeiGe.m_146926_(feiGe.m_146909_());
            sickFeiGe.m_21153_(feiGe.m_21223_());

            // The original is removed before its replacement is added to the same level.
            feiGe.m_146870_();
            feiGe.m_9236_().m_7967_(sickFeiGe);

            player.m_213846_(Component.m_237115_("msg.shun_fei_delight.fei_ge_infected"));
        } else {
            // Generic: apply 抑感 effect
            target.m_7292_(new MobEffectInstance(EvmeVelDelightMod.YI_GAN.get(), 1200, 0, false, true));
        }

        player.m_5496_(SoundEvents.f_12388_, 1.0f, 0.8f);

        // The stack shrinks by one unless this flag is set, which the class summary calls the
        // creative exception.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.crude_yi_gan_injection").m_130940_(ChatFormatting.DARK_GREEN));
    }
}
