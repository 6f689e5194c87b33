/*
 * A half-transparent block that halves the horizontal speed of any entity landing on it. m_5548_
 * scales X and Z velocity by 0.5, keeps Y, then calls the parent's handling.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * 燊油方块：实体落到其上后水平速度减半
 */
public class SaiYouBlock extends HalfTransparentBlock {

    public SaiYouBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_5548_(BlockGetter getter, Entity entity) {
        // 水平速度衰减到原来的 50%
        entity.m_20256_(entity.m_20184_().m_82542_(0.5, 1.0, 0.5));
        super.m_5548_(getter, entity);
    }
}
