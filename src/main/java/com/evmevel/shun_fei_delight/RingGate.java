/*
 * A gate that items call before use, to require the Seven Shun ring. tryUse returns true when
 * SevenShunRingItem.isWearing passes; otherwise it runs backlash and returns false. backlash acts
 * only on the server. It sends title and subtitle packets to a ServerPlayer, then a chat line,
 * then spawns a damaging lightning bolt at the player, particles and a sound.
 * appendRequirementTooltip adds the matching requirement line to item tooltips.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;

/**
 * 七顺戒信仰锁。
 *
 * 道具在使用前调用本类，确认使用者佩戴七顺戒。未佩戴则施加惩戒：
 *   - 标题与副标题警告
 *   - 闪电、粒子与雷声
 *
 * 「信仰」由 {@link SevenShunRingItem#isWearing(Player)} 判定。
 */
public final class RingGate {

    /**
     * This class has only static members, so it is never instantiated.
     */
    private RingGate() {}

    /**
     * 由道具调用。返回 true = 允许使用；false = 拒绝使用（已施加惩戒）。
     */
    public static boolean tryUse(Player player) {
        if (SevenShunRingItem.isWearing(player)) return true;
        backlash(player);
        return false;
    }

    private static void backlash(Player player) {
        // Every effect below is gated on this value. A client-side call to tryUse still returns
        // false but shows nothing.
        boolean isServer = !player.m_9236_().f_46443_;

        // 主副标题警告
        if (isServer && player instanceof ServerPlayer sp) {
            sp.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(
                    Component.m_237115_("message.shun_fei_delight.ring_gate.backlash_title")
                            .m_130940_(ChatFormatting.DARK_RED)));
            sp.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(
                    Component.m_237115_("message.shun_fei_delight.ring_gate.backlash_sub")
                            .m_130940_(ChatFormatting.RED)));
        }

        if (isServer) {
            // 文本提示（红色）
            player.m_213846_(Component.m_237115_("message.shun_fei_delight.ring_gate.denied")
                    .m_130940_(ChatFormatting.RED));

            // This cast relies on the block running only when isServer is true.
            LightningBolt bolt = new LightningBolt(EntityType.f_20465_, (ServerLevel) player.m_9236_());
            // The bolt is placed at the player's own coordinates, so it strikes where they stand.
            bolt.m_6027_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            bolt.m_20874_(false); // 非仅视觉效果，会造成伤害
            ((ServerLevel) player.m_9236_()).m_7967_(bolt);
            // 玩家位置的粒子效果
            ((ServerLevel) player.m_9236_()).m_8767_(
                    ParticleTypes.f_123745_,
                    player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(),
                    20, 0.3, 0.5, 0.3, 0.05);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12521_, SoundSource.PLAYERS,
                    1.0f, 0.8f);
        }

    }

    /**
     * 物品 tooltip 尾部追加本提示。按是否为佩戴类物品选择提示文本。
     */
    public static void appendRequirementTooltip(List<Component> tooltip, boolean isWearingItem) {
        // Wearable items get the requirement_wear key and all others get requirement_use. The
        // dark-red line is appended wherever the caller's list currently ends, so call this last
        // to keep it at the bottom.
        tooltip.add(Component.m_237115_(
                isWearingItem
                        ? "tooltip.shun_fei_delight.ring_gate.requirement_wear"
                        : "tooltip.shun_fei_delight.ring_gate.requirement_use")
                .m_130940_(ChatFormatting.DARK_RED));
    }
}
