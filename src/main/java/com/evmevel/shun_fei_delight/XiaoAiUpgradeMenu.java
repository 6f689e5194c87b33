/*
 * A container menu with five upgrade slots above the player's inventory and hotbar. The buffer
 * constructor runs on the client: it reads the entity ID written by openUpgradeGui and looks the
 * entity up in the client's level. The other constructor receives the entity directly. The slots
 * are filled from the entity's "UpgradeItems" list when the menu is built and written back when it
 * closes, and the write then triggers syncUpgradesFromItems. The upgrade slots are plain slots, so
 * any item fits; non-card items are saved but ignored by the sync.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class XiaoAiUpgradeMenu extends AbstractContainerMenu {
    /**
     * Must equal XiaoAiEntity's SLOT_COUNT. Because these slots are added first, menu indices 0 to
     * 4 are the upgrade slots that the shift-click logic relies on.
     */
    private static final int SLOT_COUNT = 5;
    
    private final SimpleContainer upgradeContainer;
    public final XiaoAiEntity xiaoAi;
    
    public XiaoAiUpgradeMenu(int id, Inventory playerInventory, FriendlyByteBuf buf) {
        this(id, playerInventory, (XiaoAiEntity) playerInventory.f_35978_.m_9236_().m_6815_(buf.readInt()));
    }
    
    public XiaoAiUpgradeMenu(int id, Inventory playerInventory, XiaoAiEntity xiaoAi) {
        super(EvmeVelDelightMod.XIAO_AI_UPGRADE_MENU.get(), id);
        this.xiaoAi = xiaoAi;
        this.upgradeContainer = new SimpleContainer(SLOT_COUNT);
        
        // A null entity is tolerated: the slots start empty and saveToEntity returns without
        // writing.
        if (xiaoAi != null) {
            loadFromEntity();
        }
        
        // 5个槽位居中显示 (176宽度为基准，居中)
        int startX = 44; // 居中起始位置
        for (int i = 0; i < SLOT_COUNT; i++) {
            this.m_38897_(new Slot(upgradeContainer, i, startX + i * 18, 20));
        }
        
        // 玩家物品栏
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9 to 35 form the three main rows, at y 51, 69 and 87. Indices
                // 0 to 8 are the hotbar, at y 109.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 51 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 109));
        }
    }
    
    /**
     * Reads the same list as syncUpgradesFromItems but places any item, not only cards. An
     * out-of-range Slot is dropped, and a repeated Slot keeps the later stack.
     */
    private void loadFromEntity() {
        CompoundTag tag = xiaoAi.getPersistentData();
        if (tag.m_128441_("UpgradeItems")) {
            ListTag list = tag.m_128437_("UpgradeItems", 10);
            for (int i = 0; i < Math.min(list.size(), SLOT_COUNT); i++) {
                CompoundTag slotTag = list.m_128728_(i);
                int slot = slotTag.m_128451_("Slot");
                ItemStack stack = ItemStack.m_41712_(slotTag);
                if (slot >= 0 && slot < SLOT_COUNT) {
                    upgradeContainer.m_6836_(slot, stack);
                }
            }
        }
    }
    
    /**
     * Replaces the whole "UpgradeItems" list, writing only non-empty stacks, each tagged with its
     * slot index. It then re-syncs so the card array and follow range match the new contents.
     */
    private void saveToEntity() {
        if (xiaoAi == null) return;
        ListTag list = new ListTag();
        for (int i = 0; i < SLOT_COUNT; i++) {
            ItemStack stack = upgradeContainer.m_8020_(i);
            if (!stack.m_41619_()) {
                CompoundTag slotTag = new CompoundTag();
                slotTag.m_128405_("Slot", i);
                stack.m_41739_(slotTag);
                list.add(slotTag);
            }
        }
        xiaoAi.getPersistentData().m_128365_("UpgradeItems", list);
        xiaoAi.syncUpgradesFromItems();
    }
    
    @Override
    public boolean m_6875_(Player player) {
        return xiaoAi != null && xiaoAi.m_6084_() && xiaoAi.m_20270_(player) < 8.0F;
    }
    
    @Override
    public void m_6877_(Player player) {
        // Contents are written back only here, so items moved while the menu is open change the
        // entity's upgrades only once it closes.
        super.m_6877_(player);
        saveToEntity();
    }
    
    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        ItemStack stack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotIndex);
        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            stack = slotStack.m_41777_();
            // Shift-click from an upgrade slot goes to the player's slots, filling from the end;
            // from the player's side it goes into slots 0 to 4. An empty return signals that
            // nothing moved.
            if (slotIndex < SLOT_COUNT) {
                if (!this.m_38903_(slotStack, SLOT_COUNT, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                if (!this.m_38903_(slotStack, 0, SLOT_COUNT, false)) {
                    return ItemStack.f_41583_;
                }
            }
            // An emptied source slot is set to the empty stack; otherwise it is only marked
            // changed.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return stack;
    }
}
