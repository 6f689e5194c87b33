/*
 * Reuses FeiMenExtractItem's right-click throw, with its sound, spawn and stack use, and only
 * swaps the spawned projectile for a FeiFengShaProjectile.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;

/**
 * Thrown by right-click as a FeiFengShaProjectile.
 */
public class FeiFengShaItem extends FeiMenExtractItem {
    public FeiFengShaItem(Properties properties) {
        super(properties);
    }

    @Override
    protected ThrowableItemProjectile createProjectile(Level level, Player player) {
        return new FeiFengShaProjectile(level, player);
    }
}
