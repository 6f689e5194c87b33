/*
 * An item that carries a fixed upgrade card ID. syncUpgradesFromItems reads it via getCardId, and
 * XiaoAiEntity and XiaoAiSpitHandler map each ID to its effect.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class XiaoAiUpgradeCardItem extends Item {
    private final int cardId; // 1-6: 1=射程,2=点燃,3=射速,4=再生,5=击退,6=减速与虚弱
    
    public XiaoAiUpgradeCardItem(Properties properties, int cardId) {
        super(properties);
        this.cardId = cardId;
    }
    
    public int getCardId() {
        return cardId;
    }
    
    /**
     * True for every card item, whatever its ID.
     */
    public static boolean isValidCard(ItemStack stack) {
        return stack.m_41720_() instanceof XiaoAiUpgradeCardItem;
    }
}
