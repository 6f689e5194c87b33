/*
 * Forge event handlers for food effects and timed per-player states, registered statically through
 * the annotation. When a player finishes using an item, one handler plays a sound for the raw
 * meat, and the other grants flight for any of seven cooked foods and stores an end tick in the
 * player's persistent data. On the server, the tick handler clears expired end-tick keys, sets off
 * a pending area blast and refreshes a cached near-flag result every 20 ticks. It then grants or
 * revokes flight from the combined flags. These data keys and the two ability flags are the state
 * the handlers share.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class FeiMaRouHandler {
    @SubscribeEvent
    public static void onEatRaw(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        // Only players are handled; other living entities that finish an item are ignored by both
        // handlers.
        if (event.getEntity() instanceof Player player) {
            if (stack.m_41720_() == EvmeVelDelightMod.FEI_MA_ROU.get()) {
                // Passing null as the first argument excludes no player from hearing the sound.
                player.m_9236_().m_6263_(null,
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        EvmeVelDelightMod.TUMMY_HURT.get(),
                        SoundSource.PLAYERS,
                        1.0f,
                        1.0f
                );
            }
        }
    }

    // 吃熟飞马食物飞行
    @SubscribeEvent
    public static void onEatCooked(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        if (event.getEntity() instanceof Player player) {
            Item item = stack.m_41720_();
            // Identity comparison works because each registered item is a single shared instance;
            // any item not among these seven leaves isFeiMaFood false.
            boolean isFeiMaFood = item == EvmeVelDelightMod.COOKED_FEI_MA_ROU.get() ||
                    item == EvmeVelDelightMod.FEI_MEN_STEW.get() ||
                    item == EvmeVelDelightMod.FEI_MA_ODEN.get() ||
                    item == EvmeVelDelightMod.SHUN_SHUN_PAOMIAN.get() ||
                    item == EvmeVelDelightMod.FEI_BA_FEN_QIE.get() ||
                    item == EvmeVelDelightMod.FEI_BANG_FAN_QIE.get() ||
                    item == EvmeVelDelightMod.FEI_MA_LUAN_DUN.get();
            // When f_35936_ is already true, eating again does not reset evmevel_fly_end, so the
            // timer is not extended.
            if (isFeiMaFood && !player.m_150110_().f_35936_) {
                // Both ability flags are set first and the update call comes after, the same order
                // the tick handler uses to grant or revoke flight.
                player.m_150110_().f_35936_ = true;
                player.m_150110_().f_35935_ = true;
                player.m_6885_();
                // The end tick is the current game time plus 200, which is 10 seconds at 20 ticks
                // per second. For example, eaten at tick 5000, it ends at 5200, when the tick
                // handler removes the key.
                player.getPersistentData().m_128356_("evmevel_fly_end", player.m_9236_().m_46467_() + 200);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Returning on END leaves the work to the START phase, so it runs once per player per
        // tick.
        if (event.phase == TickEvent.Phase.END) return;
        Player player = event.player;
        // Client-side copies stop here, so the data keys and flight flags change only on the
        // server.
        if (player.m_9236_().f_46443_) return;

        // 检查各类飞行效果是否结束
        if (player.getPersistentData().m_128441_("evmevel_fly_end")) {
            long endTime = player.getPersistentData().m_128454_("evmevel_fly_end");
            // Using >= means the key is still removed if the exact tick was passed; removing it is
            // what ends food flight, since hasFoodFly tests only whether the key exists.
            if (player.m_9236_().m_46467_() >= endTime) {
                player.getPersistentData().m_128473_("evmevel_fly_end");
            }
        }
        // This key is only read and removed here, and it expires by the same rule as the food key.
        if (player.getPersistentData().m_128441_("bixi_apple_fly_end")) {
            long endTime = player.getPersistentData().m_128454_("bixi_apple_fly_end");
            if (player.m_9236_().m_46467_() >= endTime) {
                player.getPersistentData().m_128473_("bixi_apple_fly_end");
            }
        }

        // 检查肥榜冲撞是否到达爆炸时间
        if (player.getPersistentData().m_128441_(FeiBangFanQieItem.EXPLODE_TIME_KEY)) {
            long explodeTime = player.getPersistentData().m_128454_(FeiBangFanQieItem.EXPLODE_TIME_KEY);
            if (player.m_9236_().m_46467_() >= explodeTime) {
                player.getPersistentData().m_128473_(FeiBangFanQieItem.EXPLODE_TIME_KEY); // 先删标记，防止重复爆炸

                // 执行爆炸伤害（范围2.5格，最大15点伤害，随距离衰减）
                float explosionRadius = 2.5f;
                // The search box is the player's bounding box grown by 2.5 on every side, and the
                // distance check below drops entities in the box's corners that are farther than
                // 2.5.
                player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(explosionRadius)).forEach(target -> {
                    if (target != player) {
                        double dist = target.m_20270_(player);
                        if (dist <= explosionRadius) {
                            // Damage falls linearly from 15 at distance 0 to 0 at the edge; at 1.0
                            // blocks it is 15 × (1 − 0.4) = 9.
                            float damage = 15.0f * (1 - (float) (dist / explosionRadius)); // 越近伤害越高
                            // The source is built with the player passed twice, and damage happens
                            // before the particle and sound.
                            target.m_6469_(target.m_269291_().m_269036_(player, player), damage);
                        }
                    }
                });

                // 生成爆炸效果（不破坏地形）: the look and sound of a blast only, since a real explosion
                // would deal its own damage past the 15 cap and the 2.5 range above.
                ServerLevel serverLevel = (ServerLevel) player.m_9236_();
                serverLevel.m_8767_(ParticleTypes.f_123813_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
                // The sound plays at the player's position in the BLOCKS category, at volume 4.0
                // and normal pitch.
                serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 1.0F);
            }
        }

        // 其他飞行状态处理（飞马旗、食物等）
        if (player.m_9236_().m_46467_() % 20 == 0) {
            // The flag search runs only on ticks divisible by 20, and its result is cached in
            // persistent data, so the other 19 ticks read the stored value.
            boolean nearFlag = FeiBaFlagBlockHandler.isPlayerNearFlag(player);
            player.getPersistentData().m_128379_("near_fei_ba_flag", nearFlag);
        }
        // has_portable_flag is only read here, so whatever writes it controls flight from the
        // portable flag.
        boolean hasPortable = player.getPersistentData().m_128471_("has_portable_flag");
        boolean nearFlag = player.getPersistentData().m_128471_("near_fei_ba_flag");
        boolean hasFoodFly = player.getPersistentData().m_128441_("evmevel_fly_end");
        boolean hasAppleFly = player.getPersistentData().m_128441_("bixi_apple_fly_end");
        // Any one source is enough: when food flight has ended but the player is still near a
        // flag, shouldFly stays true.
        boolean shouldFly = hasPortable || nearFlag || hasFoodFly || hasAppleFly;
        if (shouldFly && !player.m_150110_().f_35936_) {
            player.m_150110_().f_35936_ = true;
            player.m_150110_().f_35935_ = true;
            player.m_6885_();
        }
        // Flight is removed only when no source remains, m_5833_ is false, f_35937_ is off and
        // flight is currently allowed; the last test keeps the update from being sent every tick.
        if (!player.m_5833_() && !shouldFly && !player.m_150110_().f_35937_ && player.m_150110_().f_35936_) {
            player.m_150110_().f_35936_ = false;
            player.m_150110_().f_35935_ = false;
            player.m_6885_();
        }
    }
}
