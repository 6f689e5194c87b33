/*
 * Handles a client request to fire a ray attack from a player who wears Jian Lai. The packet
 * carries no data, so encode writes nothing and decode returns a fresh instance, and all the work
 * happens in handle, queued onto the server thread. There the request is checked against the
 * sender and the item's cooldown, and the cooldown is started. A sound plays, living entities
 * within 2 blocks of an 8-block ray from the player's eyes take damage and effects, and particles
 * are drawn along the ray.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * 客户端 -> 服务端：请求释放"焰雀之光"
 */
public class YanQueZhiGuangPacket {

    public static void encode(YanQueZhiGuangPacket packet, FriendlyByteBuf buf) {
        // 无数据
    }

    public static YanQueZhiGuangPacket decode(FriendlyByteBuf buf) {
        return new YanQueZhiGuangPacket();
    }

    /**
     * The sender is null when the packet did not come from a player, and then the request is
     * ignored. So is a request from a player who does not wear Jian Lai, as the key handler
     * asks on the client.
     */
    public static void handle(YanQueZhiGuangPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null || !JianLaiItem.isEquipped(player)) return;

            // 检查冷却
            if (player.m_36335_().m_41519_(EvmeVelDelightMod.JIAN_LAI.get())) {
                return;
            }

            // 设置冷却（200tick=10秒）
            player.m_36335_().m_41524_(EvmeVelDelightMod.JIAN_LAI.get(), 200);

            // 播放音效
            ServerLevel level = player.m_284548_();
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                EvmeVelDelightMod.YAN_QUE_ZHI_GUANG_SOUND.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            // 射线检测伤害
            Vec3 start = player.m_20299_(1.0F);
            Vec3 look = player.m_20154_().m_82541_();
            double range = 8.0;
            // look is a unit vector, so end lies exactly 8 blocks from the eye point along the
            // view direction.
            Vec3 end = start.m_82520_(look.f_82479_ * range, look.f_82480_ * range, look.f_82481_ * range);

            double radius = 2.0;
            // The box holds the whole ray plus a 2-block margin. For example, looking along +x
            // from (0, 64, 0) gives x from -2 to 10, y from 62 to 66 and z from -2 to 2. It is
            // only a coarse first filter before the exact ray test below.
            AABB aabb = new AABB(
                Math.min(start.f_82479_, end.f_82479_) - radius,
                Math.min(start.f_82480_, end.f_82480_) - radius,
                Math.min(start.f_82481_, end.f_82481_) - radius,
                Math.max(start.f_82479_, end.f_82479_) + radius,
                Math.max(start.f_82480_, end.f_82480_) + radius,
                Math.max(start.f_82481_, end.f_82481_) + radius
            );

            // The filter also drops the caster, dead entities and any entity whose squared
            // distance from the player is 64 (8 squared) or more.
            List<LivingEntity> targets = level.m_6443_(LivingEntity.class, aabb,
                entity -> entity != player && entity.m_6084_() && entity.m_20280_(player) < range * range);

            for (LivingEntity target : targets) {
                // 检查实体是否沿射线方向
                Vec3 targetPos = target.m_20182_();
                // t is how far along the ray the target's position lies, found by taking the dot
                // product with the unit look vector. For example, a target 4 blocks ahead and 1
                // block to the side gives t = 4 and a projection 1 block away; 1 squared is under
                // 2 squared, so it is hit. A target behind the player has t below 0 and is
                // skipped.
                double t = look.m_82526_(targetPos.m_82546_(start));
                if (t > 0 && t < range) {
                    Vec3 projection = start.m_82549_(look.m_82490_(t));
                    if (projection.m_82557_(targetPos) < radius * radius) {
                        // 七顺戒指：焰雀之光命中标记
                        if (SevenShunRingItem.isWearing(player)) {
                            target.getPersistentData().m_128379_(SevenShunRingItem.KEY_YQZ_HIT, true);
                        }
                        // 伤害：同时佩戴红胡之指并装备剑来时=12，否则=6
                        boolean boosted = HongHuZhiZhiItem.isWearing(player) && JianLaiItem.isEquipped(player);
                        if (boosted) {
                            target.m_6469_(target.m_269291_().m_269104_(player, null), HongHuZhiZhiItem.BOOSTED_YAN_QUE_DAMAGE);
                        } else {
                            target.m_6469_(target.m_269291_().m_269075_(player), 6.0F);
                        }
                        target.m_20254_(5);
                        // 赋予胃炎（放大等级1，持续100tick）
                        target.m_7292_(new MobEffectInstance(EvmeVelDelightMod.TUMMY_PAIN.get(), 100, 1));
                    }
                }
            }

            // 粒子特效
            double steps = 20;
            // i runs from 0 to 20 inclusive, so 21 points 0.4 blocks apart cover the ray from the
            // eyes to its end. They are drawn whether or not anything was hit.
            for (int i = 0; i <= steps; i++) {
                double t = i / steps;
                Vec3 point = start.m_82549_(look.m_82490_(t * range));
                level.m_8767_(ParticleTypes.f_123810_, point.f_82479_, point.f_82480_, point.f_82481_, 2, 0.2, 0.2, 0.2, 0.01);
                level.m_8767_(ParticleTypes.f_175829_, point.f_82479_, point.f_82480_, point.f_82481_, 3, 0.1, 0.1, 0.1, 0.01);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
