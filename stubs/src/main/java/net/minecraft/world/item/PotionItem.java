// Stand-in for Minecraft's PotionItem: named after its potion, drunk over 32 ticks, it gives its potion's effects and leaves a glass bottle.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionItem extends Item {
    public PotionItem(Properties p) { super(p); }

    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity e) {
        if (!level.f_46443_) for (MobEffectInstance i : PotionUtils.m_43547_(stack)) e.m_7292_(new MobEffectInstance(i));
        boolean creative = e instanceof Player p && p.m_150110_().f_35937_;
        if (creative) return stack;
        stack.m_41774_(1);
        // While the stack is not used up, no bottle is given back, unlike Minecraft, which adds
        // one to the player's inventory.
        return stack.m_41619_() ? new ItemStack(Items.f_42590_) : stack;
    }
    @Override public String m_5671_(ItemStack s) { return PotionUtils.m_43579_(s).m_43492_(m_5524_() + ".effect."); } // getDescriptionId: named after its potion
    @Override public int m_8105_(ItemStack s) { return 32; }
    @Override public UseAnim m_6164_(ItemStack s) { return UseAnim.DRINK; }
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player p, InteractionHand hand) { p.m_6672_(hand); return InteractionResultHolder.m_19092_(p.m_21120_(hand), level.f_46443_); }
}
