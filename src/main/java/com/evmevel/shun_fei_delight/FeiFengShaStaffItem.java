/*
 * Defines a repairable staff that fires a burst of projectiles on use. Sneaking toggles a
 * per-stack sound flag. Otherwise the server checks a cooldown deadline and the remaining
 * durability, then schedules five projectile spawns 5 ticks apart through DelayedTaskHandler. It
 * then plays the sound if enabled, spends one durability and writes a new deadline 60 ticks ahead.
 * The cooldown and the sound flag both live in the stack's tag, so they travel with the item, and
 * the tooltip reads them back.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class FeiFengShaStaffItem extends Item {
    /**
     * Stores an absolute game time before which firing is refused, not a countdown.
     */
    private static final String TAG_COOLDOWN = "StaffCooldown";
    private static final String TAG_SOUND_ENABLED = "SoundEnabled";

    public FeiFengShaStaffItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        // The tag is created if missing, so a fresh stack reads the sound flag as false and has no
        // cooldown entry.
        CompoundTag tag = stack.m_41784_();

        if (pPlayer.m_6144_()) {
            // Toggle sound
            if (pLevel.f_46443_) return InteractionResultHolder.m_19090_(stack);
            boolean newSound = !tag.m_128471_(TAG_SOUND_ENABLED);
            tag.m_128379_(TAG_SOUND_ENABLED, newSound);
            if (newSound) {
                pPlayer.m_213846_(Component.m_237115_("msg.shun_fei_delight.staff_sound_on").m_130940_(ChatFormatting.GREEN));
            } else {
                pPlayer.m_213846_(Component.m_237115_("msg.shun_fei_delight.staff_sound_off").m_130940_(ChatFormatting.RED));
            }
            return InteractionResultHolder.m_19090_(stack);
        }

        if (pLevel.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // Check Cooldown
        if (tag.m_128441_(TAG_COOLDOWN) && tag.m_128454_(TAG_COOLDOWN) > pLevel.m_46467_()) {
            // For example, firing at game time 1000 writes 1060: uses up to 1059 fail here, and
            // from 1060 on the staff fires again.
            return InteractionResultHolder.m_19100_(stack);
        }

        // Durability check
        if (stack.m_41773_() >= stack.m_41776_() - 1) {
            // Firing stops one point short of the maximum. With a maximum of 100, use is refused
            // at damage 99, so firing itself never breaks the item.
            pPlayer.m_213846_(Component.m_237115_("msg.shun_fei_delight.staff_broken").m_130940_(ChatFormatting.RED));
            return InteractionResultHolder.m_19100_(stack);
        }

        // Fire 5 projectiles, 5 ticks apart
        Vec3 viewVector = pPlayer.m_20154_();
        // viewVector is captured at the click, so every delayed shot follows that direction, while
        // the player's position is read again when each shot spawns.
        for (int i = 0; i < 5; i++) {
            final int delay = i * 5; // schedule at 0, 5, 10, 15, 20 ticks
            // Each task targets the server tick counter plus its delay. The tasks run after this
            // method has returned, when durability and cooldown are already updated.
            DelayedTaskHandler.schedule(new TickTask(pLevel.m_7654_().m_129921_() + delay, () -> {
                // A player who has died since the click gets no further shots.
                if (!pPlayer.m_6084_()) return;
                
                // Add "shrapnel" effect: random spread
                double spread = 0.12;
                // Each component shifts by up to ±0.06. The sum is normalised, so the spread
                // changes only the direction, and the 1.5 scale sets the speed.
                double shX = (pLevel.f_46441_.m_188500_() - 0.5) * spread;
                double shY = (pLevel.f_46441_.m_188500_() - 0.5) * spread;
                double shZ = (pLevel.f_46441_.m_188500_() - 0.5) * spread;
                
                Vec3 shrapnel = viewVector.m_82520_(shX, shY, shZ).m_82541_();
                
                FeiFengShaProjectile projectile = new FeiFengShaProjectile(pLevel, pPlayer);
                // Replaces the start position chosen by the shooter constructor with the player's
                // current coordinates.
                projectile.m_6034_(pPlayer.m_20185_(), pPlayer.m_20188_(), pPlayer.m_20189_());
                projectile.m_20256_(shrapnel.m_82490_(1.5));
                pLevel.m_7967_(projectile);
            }));
        }

        // Play sound if enabled
        if (tag.m_128471_(TAG_SOUND_ENABLED)) {
            pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), EvmeVelDelightMod.FEI_FENG_SHA_SOUND.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // Damage logic: consume 1 durability
        stack.m_220157_(1, pLevel.f_46441_, null);

        // Cooldown logic: 3 seconds (60 ticks)
        tag.m_128356_(TAG_COOLDOWN, pLevel.m_46467_() + 60);

        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public boolean isRepairable(ItemStack pStack) {
        return true;
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Only stacks of the BIXI item count as repair material.
        return pRepairCandidate.m_150930_(EvmeVelDelightMod.BIXI.get());
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.shun_fei_delight.fei_feng_sha_staff").m_130940_(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.m_237110_("tooltip.shun_fei_delight.staff_durability", pStack.m_41776_() - pStack.m_41773_()).m_130940_(ChatFormatting.GRAY));
        CompoundTag tag = pStack.m_41783_();
        // A stack without a tag reads as sound off, the same default that m_7203_ gets from a
        // freshly created tag.
        boolean sound = tag != null && tag.m_128471_(TAG_SOUND_ENABLED);
        pTooltipComponents.add(Component.m_237115_(sound ? "tooltip.shun_fei_delight.staff_sound_on" : "tooltip.shun_fei_delight.staff_sound_off").m_130940_(ChatFormatting.GRAY));
    }
}
