/*
 * Throws the held item as a projectile on right-click: the sound plays in every case, the
 * projectile is built and added only when f_46443_ is false, and one item is used up unless the
 * player's f_35937_ is set. Subclasses override only createProjectile.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown by right-click as a FeiMenExtractProjectile, the way a snowball is thrown. The other
 * thrown items (MudBottleItem, CorpseYiGanVialItem, FeiFengShaItem) differ only in the projectile.
 */
public class FeiMenExtractItem extends Item {
    public FeiMenExtractItem(Properties properties) {
        super(properties);
    }

    /**
     * Hook for the thrown entity, called only inside the f_46443_-false branch of m_7203_.
     */
    protected ThrowableItemProjectile createProjectile(Level level, Player player) {
        return new FeiMenExtractProjectile(level, player);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The pitch is 0.4 / (0.4r + 0.8) for the random draw r: 0.5 when r is 0, and 0.4 / 1.2,
        // about 0.33, when r is 1.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_,
                SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            ThrowableItemProjectile projectile = createProjectile(level, player);
            // The projectile receives the held stack before the count is taken off below.
            projectile.m_37446_(stack);
            // The last three figures, 0, 1.5 and 1.0, are the ones a snowball throw uses.
            projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(projectile);
        }
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
