/*
 * Holds a lion entity for a screen that has no slots. The server constructor receives the entity
 * directly, while the client constructor looks it up by an integer id read from the packet buffer.
 * The menu stays valid only while that entity is non-null, passes m_6084_, and is less than 8
 * blocks from the player.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * 狮猫好感度界面菜单
 * 服务端创建，向客户端发送狮猫数据用于显示好感度
 */
public class ShibaLionAffinityMenu extends AbstractContainerMenu {

    // 客户端读取好感度用
    private final ShibaLionEntity shibaLion;

    // 客户端构造（从数据包读取实体 ID）
    public ShibaLionAffinityMenu(int windowId, Inventory playerInv, FriendlyByteBuf buf) {
        // If the lookup yields null, shibaLion stays null and m_6875_ returns false; an entity of
        // another class makes the cast throw.
        this(windowId, playerInv, (ShibaLionEntity) playerInv.f_35978_.m_9236_().m_6815_(buf.readInt()));
    }

    // 服务端构造
    public ShibaLionAffinityMenu(int windowId, Inventory playerInv, ShibaLionEntity shibaLion) {
        super(EvmeVelDelightMod.SHIBA_AFFINITY_MENU.get(), windowId);
        this.shibaLion = shibaLion;
    }

    @Override
    public boolean m_6875_(Player player) {
        return shibaLion != null && shibaLion.m_6084_()
                && shibaLion.m_20270_(player) < 8.0f;
    }

    @Override
    public ItemStack m_7648_(Player player, int slot) {
        // No slots are added, so every slot index returns the same constant stack.
        return ItemStack.f_41583_;
    }

    public ShibaLionEntity getShibaLion() {
        return shibaLion;
    }
}
