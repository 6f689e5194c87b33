/*
 * Watches right-clicks on blocks, using only main-hand clicks where level.f_46443_ is false. It
 * accepts only blocks registered as farmersdelight:tomatoes. Maturity comes from an integer
 * property named "age" whose value has reached that property's largest allowed value. A mature
 * crop then has a roll against 0.10F to drop one FEI_BA_TOMATO at pos.m_7494_(). The event is
 * never cancelled, so the click's normal handling still goes ahead.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 主手右键成熟的西红柿作物时有 10% 概率额外掉落 1 个 fei_ba_tomato。
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class TomatoHarvestHandler {

    @SubscribeEvent
    public static void onRightClickTomato(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().f_46443_) return;
        // The event fires once for each hand, so this check limits each click to a single roll.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);

        // 检查是否为 Farmer's Delight 的西红柿作物方块
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        // Only the exact id farmersdelight:tomatoes passes; a missing key also returns.
        if (blockId == null || !blockId.equals(ResourceLocation.m_214293_("farmersdelight", "tomatoes"))) {
            return;
        }

        // 检查作物是否成熟
        boolean isMature = false;
        // Scans the block state's properties for the first IntegerProperty named "age". If there
        // is none, isMature stays false and nothing drops.
        for (Property<?> prop : state.m_61147_()) {
            if (prop.m_61708_().equals("age") && prop instanceof IntegerProperty ageProp) {
                // The maximum is taken from the property's allowed values. For values 0 to 7 it is
                // 7, and an empty set falls back to 0.
                int maxAge = ageProp.m_6908_().stream().max(Integer::compare).orElse(0);
                int currentAge = state.m_61143_(ageProp);
                if (currentAge >= maxAge) isMature = true;
                // The loop stops after the first matching age property, so any later property with
                // the same name is ignored.
                break;
            }
        }

        // isMature is tested first, so the random source is drawn only for mature crops.
        if (isMature && level.m_213780_().m_188501_() < 0.10F) {
            Block.m_49840_(level, pos.m_7494_(),
                    new ItemStack(EvmeVelDelightMod.FEI_BA_TOMATO.get()));
        }
    }
}
