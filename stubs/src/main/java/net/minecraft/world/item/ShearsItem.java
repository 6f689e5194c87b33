// Stand-in for Minecraft's ShearsItem (with Forge's shearing): used on a sheep ready for it, takes its wool and wears by 1.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Player;

public class ShearsItem extends Item {
    public ShearsItem(Properties p) { super(p.m_41499_(238)); }

    @Override public InteractionResult m_6880_(ItemStack stack, Player p, LivingEntity target, InteractionHand hand) {
        if (!(target instanceof Sheep sheep) || !sheep.m_6220_()) return InteractionResult.PASS;
        if (!target.m_9236_().f_46443_) {
            sheep.m_5851_(SoundSource.PLAYERS);
            stack.m_41622_(1, p, e -> e.m_21190_(hand));
        }
        return InteractionResult.m_19078_(target.m_9236_().f_46443_);
    }
}
