/*
 * An item whose use works only on the server. Using it consumes one item, applies two effects to
 * the user, plays a sound and sends a title and subtitle to every player on the server. It then
 * schedules two tasks on DelayedTaskHandler. After 20 ticks a pair of sounds plays; after 100
 * ticks one effect is removed and a JueXingFeiMa is spawned and aimed at the user. Both delays are
 * absolute server tick numbers, taken from the tick count when each task is built.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class FeiMaSiliconeToyItem extends Item {
    public FeiMaSiliconeToyItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // On the client only the stack is returned; all effects run on the server, so m_7654_
        // below is only called where a server exists.
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);

        // One item is removed before anything else, so each use costs exactly one.
        stack.m_41774_(1);
        player.m_21153_(0.5f);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 110, 0, false, true)); // 失明
        // Amplifier 4 is level V; both effects last 110 ticks, 10 more than the 100-tick task that
        // removes the first one.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 110, 4, false, true)); // 缓慢

        level.m_6263_(null,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                EvmeVelDelightMod.HEN_GAN_FEI_MA.get(),
                SoundSource.PLAYERS,
                1.0f,
                1.0f
        );
        // 向全服广播觉醒提示
        for (ServerPlayer sp : level.m_7654_().m_6846_().m_11314_()) {
            // Each player receives two packets, title first and then subtitle, each built from a
            // translation key so the text comes from the receiving client's language file.
            sp.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(
                    Component.m_237115_("msg.shun_fei_delight.jue_xing_summon.title").m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD)
            ));
            sp.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(
                    Component.m_237115_("msg.shun_fei_delight.jue_xing_summon.subtitle").m_130940_(ChatFormatting.RED)
            ));
        }

        // 1秒后播放音效
        level.m_7654_().execute(() -> {
            // This scheduling sits inside a server execute call, while the 100-tick task is
            // scheduled directly; the tick count is read inside the wrapper, so the 20 ticks count
            // from when the wrapper runs.
            DelayedTaskHandler.schedule(new TickTask(level.m_7654_().m_129921_() + 20, () -> {
                // Both sounds use the player's position at the moment the task runs, not at use
                // time.
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0F, 1.0F);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 2.0F, 0.5F);
            }));
        });

        // 5秒后：移除失明、生成飞马、播放音效
        DelayedTaskHandler.schedule(new TickTask(level.m_7654_().m_129921_() + 100, () -> {
            // If the player is no longer alive, the effect removal, the spawn and the music are
            // all skipped.
            if (!player.m_6084_()) return;
            player.m_21195_(MobEffects.f_19610_); // 移除失明

            // 在玩家周围随机生成飞马
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;
            double spawnX = player.m_20185_() + Math.cos(angle) * 10.0;
            double spawnZ = player.m_20189_() + Math.sin(angle) * 10.0;
            // The height comes from the WORLD_SURFACE heightmap at the floored x and z, so the
            // spawn follows the terrain at that column.
            double spawnY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, Mth.m_14107_(spawnX), Mth.m_14107_(spawnZ));

            JueXingFeiMa feiMa = new JueXingFeiMa(EvmeVelDelightMod.JUE_XING_FEI_MA.get(), level);
            // The fourth argument is a random float times 360 and the fifth is 0.
            feiMa.m_7678_(spawnX, spawnY, spawnZ, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            // The target is set before the mob is added to the level.
            feiMa.m_6710_(player); // 第一时间锁定仇恨
            level.m_7967_(feiMa);

            // 播放降临音效
            level.m_6263_(null, spawnX, spawnY, spawnZ, SoundEvents.f_11894_, SoundSource.HOSTILE, 2.0F, 0.5F);

            // 播放自定义 BGM
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), EvmeVelDelightMod.TIAN_XIA.get(), SoundSource.RECORDS, 0.8F, 1.0F);
        }));
        // The same helper is used on both sides, here with the stack already shrunk.
        return InteractionResultHolder.m_19090_(stack);
    }
}
