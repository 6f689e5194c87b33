/*
 * Base for stackable items, 16 per stack, that reverse one curse of the SevenShunRing. Subclasses
 * supply the curse index and an optional side effect. On the server, m_7203_ checks that the ring
 * is worn and that the curse is not already reversed. If both hold, it reverses the curse, runs
 * onReverse, removes one item and sends a success message keyed by the index.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * 反顺道具：右键使用并消耗一个，令七顺戒反转对应的诅咒。
 * 需佩戴七顺戒，且该诅咒尚未被反转。
 */
public abstract class ReverseCurseItem extends Item {

    public ReverseCurseItem() {
        super(new Item.Properties().m_41487_(16));
    }

    /** 反顺的诅咒索引 */
    protected abstract int curseIndex();

    /** 反顺成功后的副作用（默认为无）。参数为使用者。 */
    protected void onReverse(Player player) {}

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // On the client the held stack is returned untouched. All checks, the reversal and the
        // shrink happen on the server.
        if (level.f_46443_) return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        if (!SevenShunRingItem.isWearing(player)) {
            player.m_213846_(Component.m_237115_("message.shun_fei_delight.reverse.not_wearing"));
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }
        if (SevenShunRingItem.isReversed(player, curseIndex())) {
            player.m_213846_(Component.m_237115_("message.shun_fei_delight.reverse.already"));
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }
        // The order is reverse, side effect, then shrink, so an item is spent only after its curse
        // has been reversed. The success key is built from the index: index 3 reads success_3.
        SevenShunRingItem.reverseCurse(player, curseIndex());
        onReverse(player);
        player.m_21120_(hand).m_41774_(1);
        player.m_213846_(Component.m_237115_("message.shun_fei_delight.reverse.success_" + curseIndex()));
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
