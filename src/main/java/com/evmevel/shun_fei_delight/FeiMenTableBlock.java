package com.evmevel.shun_fei_delight;

import net.minecraft.world.level.block.Block;

/**
 * The lao_tou villager's workstation: every state of this block is the fei_men_table_poi.
 */
public class FeiMenTableBlock extends Block {
    public FeiMenTableBlock(Properties properties) {
        super(properties);
    }
}
