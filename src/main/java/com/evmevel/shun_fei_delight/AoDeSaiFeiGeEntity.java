package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.level.Level;

/**
 * A pig-based creature with Pig's attributes (m_29503_, see EvmeVelDelightMod.ModEvents).
 */
public class AoDeSaiFeiGeEntity extends Pig {
    public AoDeSaiFeiGeEntity(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }
}
