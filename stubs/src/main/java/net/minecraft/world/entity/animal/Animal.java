// Stand-in for Minecraft's Animal: food items, love mode and breeding.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public boolean m_6898_(ItemStack stack) { return false; } // isFood
    @Override public boolean m_6785_(double distSqr) { return false; } // removeWhenFarAway: animals stay
    @Override public int m_213860_() { return 1 + m_9236_().f_46441_.m_188503_(3); } // getExperienceReward
    public boolean m_27593_() { return inLove > 0; } // isInLove
    public void m_27595_(Player p) { inLove = 600; } // setInLove
    public boolean m_5957_() { return inLove <= 0; } // canFallInLove
    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) { if (!player.m_150110_().f_35937_) stack.m_41774_(1); } // usePlayerItem

    @Override protected InteractionResult m_6071_(Player player, InteractionHand hand) { // mobInteract: feeding puts it in love
        ItemStack stack = player.m_21120_(hand);
        // Minecraft requires age 0 here, so it refuses an adult on breeding cooldown and makes a
        // fed baby grow; this stub accepts the adult and ignores the baby.
        if (m_6898_(stack) && !m_6162_() && m_5957_()) {
            m_142075_(player, hand, stack);
            m_27595_(player);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    @Override public void m_8107_() { super.m_8107_(); if (inLove > 0) inLove--; }
}
