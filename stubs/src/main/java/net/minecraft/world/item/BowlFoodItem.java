// Stand-in for Minecraft's BowlFoodItem: eaten, it leaves a bowl.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowlFoodItem extends Item {
    public BowlFoodItem(Properties p) { super(p); }

    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity e) {
        ItemStack left = super.m_5922_(stack, level, e);
        return e instanceof Player p && p.m_150110_().f_35937_ ? left : new ItemStack(Items.f_42399_);
    }
}
