/*
 * Carries three specific items across a player's death. When a server-side player's death drops
 * are gathered, copies of matching stacks are saved as an NBT list in the compound from
 * SevenShunRingItem.persisted, and their drop entities are removed. When the player is cloned
 * after death, the list is read from the old player's compound, each stack goes into the new
 * inventory or is dropped at the player if it doesn't fit, and the key is removed. The drops
 * handler must run before the clone handler for anything to come back.
 */
package com.evmevel.shun_fei_delight;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class SpecialItemDropHandler {

    /**
     * One key per player compound, so a second save before restoring replaces the first list.
     */
    private static final String KEY_KEPT = "shun_fei_delight_kept_items";

    private static boolean isKeptSpecialItem(ItemStack stack) {
        return stack.m_150930_(EvmeVelDelightMod.ETERNAL_WHITE_CONGEE.get())
                || stack.m_150930_(EvmeVelDelightMod.MINI_BLACK_HOLE_FEI_MEN.get())
                || stack.m_150930_(EvmeVelDelightMod.CREATURE_SLICE.get());
    }

    @SubscribeEvent
    public static void onPlayerDeathDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        List<ItemStack> kept = new ArrayList<>();
        List<ItemEntity> toRemove = new ArrayList<>();

        for (ItemEntity drop : event.getDrops()) {
            ItemStack stack = drop.m_32055_();
            if (isKeptSpecialItem(stack)) {
                // Copies are stored because the drop entities holding the originals are removed
                // from the drops afterwards.
                kept.add(stack.m_41777_());
                toRemove.add(drop);
            }
        }

        if (kept.isEmpty()) return;

        // 将保留的物品存入持久化数据
        ListTag list = new ListTag();
        for (ItemStack stack : kept) {
            list.add(stack.m_41739_(new CompoundTag()));
        }
        CompoundTag persisted = SevenShunRingItem.persisted(player);
        persisted.m_128365_(KEY_KEPT, list);

        // Drops are removed only after the list is stored; when nothing matched, the method
        // returned earlier without writing the key and left drops untouched.
        event.getDrops().removeAll(toRemove);
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (!event.isWasDeath()) return;

        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();

        if (newPlayer.m_9236_().f_46443_) return;

        CompoundTag persisted = SevenShunRingItem.persisted(oldPlayer);
        if (!persisted.m_128441_(KEY_KEPT)) return;

        // A key holding anything but a list is left in place and restores nothing.
        if (persisted.m_128423_(KEY_KEPT) instanceof ListTag list) {
            for (Tag tag : list) {
                if (tag instanceof CompoundTag compound) {
                    ItemStack stack = ItemStack.m_41712_(compound);
                    // Entries that read back as empty stacks are skipped.
                    if (!stack.m_41619_()) {
                        if (!newPlayer.m_36356_(stack)) {
                            newPlayer.m_36176_(stack, false);
                        }
                    }
                }
            }
            persisted.m_128473_(KEY_KEPT);
        }
    }
}
