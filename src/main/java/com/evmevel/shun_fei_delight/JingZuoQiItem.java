package com.evmevel.shun_fei_delight;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * The jing zuo qi of FeiBaSummonHandler's summon message: used on a block, it schedules the
 * FeiBa summon there.
 */
public class JingZuoQiItem extends Item {
    public JingZuoQiItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        FeiBaSummonHandler.scheduleSummon(context.m_43725_(), context.m_8083_(), player);
        if (player != null && !player.m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }
}
