package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.level.Level;

/**
 * A pig-based creature. Its attributes are Pig's (m_29503_, see CommonEventSubscriber).
 * CrudeYiGanInjectionItem turns it into a YiGanFeiGeEntity and ConcentratedFeiRuItem turns it back.
 */
public class FeiGeEntity extends Pig {
    public FeiGeEntity(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }
}
