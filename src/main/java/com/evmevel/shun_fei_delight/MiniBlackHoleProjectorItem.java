/*
 * An item that launches FeiMenBlackHoleEntity. Sneak-using it flips a boolean saved in the stack's
 * NBT, and the projectile and tooltip read that flag. Plain use works on the server only: RingGate
 * must allow it and the cooldown must be clear, then the hole is spawned along the player's look
 * direction, two sounds play, a 20-second cooldown starts and non-creative players spend one
 * durability.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MiniBlackHoleProjectorItem extends Item {

    private static final String TAG_DAMAGE_MODE = "damageMode";
    /**
     * 400 ticks, which is 20 seconds at 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 20 * 20;

    public MiniBlackHoleProjectorItem() {
        // One per stack, 88 durability, epic rarity.
        super(new Item.Properties()
                .m_41487_(1)
                .m_41503_(88)
                .m_41497_(Rarity.EPIC)
                .m_41486_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Sneaking only toggles the mode; the tag and message change on the server, and no hole is
        // fired.
        if (player.m_6144_()) {
            if (!level.f_46443_) {
                boolean next = !isDamageMode(stack);
                setDamageMode(stack, next);
                player.m_213846_(Component.m_237115_(
                                next
                                        ? "message.shun_fei_delight.blackhole.damage_on"
                                        : "message.shun_fei_delight.blackhole.damage_off")
                        .m_130940_(next ? ChatFormatting.RED : ChatFormatting.GRAY));
            }
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        if (!level.f_46443_) {
            // RingGate is asked before the cooldown, so a refusal from it shows no cooldown
            // message.
            if (!RingGate.tryUse(player)) {
                return InteractionResultHolder.m_19100_(stack);
            }
            if (player.m_36335_().m_41519_(this)) {
                player.m_213846_(Component.m_237115_("message.shun_fei_delight.blackhole.cooldown")
                        .m_130940_(ChatFormatting.RED));
                return InteractionResultHolder.m_19100_(stack);
            }

            FeiMenBlackHoleEntity hole = new FeiMenBlackHoleEntity(
                    EvmeVelDelightMod.FEI_MEN_BLACK_HOLE.get(), level);
            // The mode is read when firing, so a toggle affects the next shot.
            hole.launch(player, player.m_20154_(), isDamageMode(stack));
            level.m_7967_(hole);

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12558_, SoundSource.PLAYERS, 0.8F, 0.6F);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11894_, SoundSource.PLAYERS, 0.5F, 1.6F);

            // Cooldown starts only after a successful spawn, so refused uses cost nothing.
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            if (!player.m_150110_().f_35937_) {
                // Damage rises by one per use and the stack is removed when it would reach the
                // maximum; from new, the 88th use removes it.
                int max = stack.m_41776_();
                int newDamage = stack.m_41773_() + 1;
                if (newDamage >= max) {
                    stack.m_41774_(1);
                } else {
                    stack.m_41721_(newDamage);
                }
            }
            player.m_213846_(Component.m_237115_("message.shun_fei_delight.blackhole.spawn")
                    .m_130940_(ChatFormatting.DARK_PURPLE));
        }

        // The client runs none of the logic above and reports success even when the server
        // refuses.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return repair.m_150930_(Items.f_42584_);
    }

    /**
     * A stack without a tag reads as false, so new stacks start with the mode off.
     */
    private static boolean isDamageMode(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128471_(TAG_DAMAGE_MODE);
    }

    private static void setDamageMode(ItemStack stack, boolean damage) {
        // Creates the tag if missing before writing the flag.
        stack.m_41784_().m_128379_(TAG_DAMAGE_MODE, damage);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Two fixed lines, a line for the current mode, then RingGate's requirement lines.
        super.m_7373_(stack, level, tooltip, flag);
        boolean damage = isDamageMode(stack);
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.blackhole.line1").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.blackhole.line2").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_(damage
                        ? "tooltip.shun_fei_delight.blackhole.mode_damage"
                        : "tooltip.shun_fei_delight.blackhole.mode_pull")
                .m_130940_(damage ? ChatFormatting.RED : ChatFormatting.GRAY));
        RingGate.appendRequirementTooltip(tooltip, false);
    }
}
