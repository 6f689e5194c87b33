/*
 * Server-side event handlers for the SaiZhao trinkets. When eating starts, the first SaiZhaoItem
 * in the Curios slots shortens the use time by its tier's percentage. When eating finishes,
 * effects run by tier, and every tier gets all the effects of the tiers below it in enum order.
 * Two handlers act only while YuanQieSaiZhaoItem.isWearing holds. One refills a food level of 0 to
 * 20, limited by a game-time stamp kept in SevenShunRingItem.persisted data. The other pays
 * incoming damage out of saturation first.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * 燊罩效果处理器，装备后被动生效。
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class SaiZhaoHandler {

    /**
     * Refills must be at least 6000 ticks apart. The tag below stores the game time of the last
     * refill.
     */
    private static final long RESERVE_OIL_COOLDOWN_TICKS = 6000L;
    private static final String RESERVE_OIL_LAST_TAG = "YuanQieSaiZhaoOilLast";

    /**
     * 燊罩进食加速：减少使用时间（进食快）
     * 不改变饥饿值和饱和度
     */
    @SubscribeEvent
    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Only items passing m_41614_ are affected, both here and at eating finish.
        if (!event.getItem().m_41614_()) return;

        getEquippedSaiZhao(player).ifPresent(saiZhao -> {
            // 按tier减少使用时间（进食速度提升）
            int originalDuration = event.getDuration();
            // IRON (20) gives a multiplier of 0.8, so a 32-tick use becomes 25 after the int cast
            // truncates 25.6. YUANQIE (70) gives 0.3, so 32 becomes 9. Math.max keeps the result
            // at least 1 even for tiny durations.
            float multiplier = 1.0f - saiZhao.getTier().eatSpeedPercent / 100.0f;
            int newDuration = Math.max(1, (int) (originalDuration * multiplier));
            event.setDuration(newDuration);
        });
    }

    /**
     * 燊罩进食完成后的效果
     *   - 黄金：吃腐肉后清除饥饿效果
     *   - 钻石：移除中毒
     *   - 下界合金：额外增加0.5饱和度（不超过饥饿值）
     *   - 毕昔：进食回血1点
     */
    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!event.getItem().m_41614_()) return;

        getEquippedSaiZhao(player).ifPresent(saiZhao -> {
            SaiZhaoItem.SaiZhaoTier tier = saiZhao.getTier();
            ItemStack foodStack = event.getItem();

            // 黄金：吃腐肉后清除饥饿效果
            if (tier.ordinal() >= SaiZhaoItem.SaiZhaoTier.GOLD.ordinal() && foodStack.m_150930_(Items.f_42583_)) {
                player.m_21195_(MobEffects.f_19612_);   // 清除饥饿效果
            }

            // 钻石：移除中毒
            if (tier.ordinal() >= SaiZhaoItem.SaiZhaoTier.DIAMOND.ordinal()) {
                // The first removal runs for any food at DIAMOND or higher. The loop only repeats
                // the same removal when the food's own effect list holds that effect.
                player.m_21195_(MobEffects.f_19614_);
                // 食物自带中毒效果时再次清除
                FoodProperties food = foodStack.m_41720_().getFoodProperties(foodStack, player);
                if (food != null) {
                    for (Pair<MobEffectInstance, Float> pair : food.m_38749_()) {
                        if (pair.getFirst().m_19544_() == MobEffects.f_19614_) {
                            player.m_21195_(MobEffects.f_19614_);
                        }
                    }
                }
            }

            // 下界合金：进食额外增加0.5饱和度
            if (tier.ordinal() >= SaiZhaoItem.SaiZhaoTier.NETHERITE.ordinal()) {
                FoodData foodData = player.m_36324_();
                // The result is capped at the food level. With saturation 19.8 and food level 20
                // it becomes 20; with saturation 5 it becomes 5.5.
                float newSat = Math.min(foodData.m_38722_() + 0.5f, foodData.m_38702_());
                player.m_36324_().m_38717_(newSat);
            }

            // 毕昔：进食回血 1 点
            if (tier.ordinal() >= SaiZhaoItem.SaiZhaoTier.BIXI.ordinal()) {
                player.m_5634_(1.0f);
            }
        });
    }

    // ========== 原切燊罩：饥饿值为 0 时补满至 20（冷却 6000 tick） ==========

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // This runs once per player tick, in the END phase, on the server only.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (player.m_9236_().f_46443_) return;
        if (!YuanQieSaiZhaoItem.isWearing(player)) return;

        FoodData foodData = player.m_36324_();
        // 仅在饥饿值 0 时填充至 20
        if (foodData.m_38702_() > 0) return;

        // If the last refill was at 10000, nothing happens at 15999 (a gap of 5999), and the
        // refill happens at 16000.
        long now = player.m_9236_().m_46467_();
        long last = SevenShunRingItem.persisted(player).m_128454_(RESERVE_OIL_LAST_TAG);
        if (now - last < RESERVE_OIL_COOLDOWN_TICKS) return;

        // Only the food level is set and saturation is left as is. The stamp is written after the
        // refill, which restarts the cooldown.
        foodData.m_38705_(20);
        SevenShunRingItem.persisted(player).m_128356_(RESERVE_OIL_LAST_TAG, now);
    }

    // ========== 原切燊罩：每次受伤优先抵消饱和度（保护血量） ==========

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().f_46443_) return;
        if (!YuanQieSaiZhaoItem.isWearing(player)) return;

        float amount = event.getAmount();
        // Zero or negative damage passes through unchanged.
        if (amount <= 0f) return;

        FoodData foodData = player.m_36324_();
        float sat = foodData.m_38722_();
        if (sat <= 0f) return;

        // 优先抵消饱和度（1 点伤害抵消 1 点饱和）
        float blocked = Math.min(sat, amount);
        // 6 damage against 4 saturation leaves 0 saturation and 2 damage. 3 damage against 4
        // saturation leaves 1 saturation and 0 damage.
        foodData.m_38717_(sat - blocked);
        event.setAmount(amount - blocked);
    }

    /** 获取饰品栏中的燊罩 */
    private static Optional<SaiZhaoItem> getEquippedSaiZhao(ServerPlayer player) {
        // This returns the first SaiZhaoItem found, or empty when there is no Curios inventory or
        // no match. SaiZhaoItem.canEquip refuses a second one while one is equipped.
        return CuriosApi.getCuriosInventory(player).resolve()
            .flatMap((ICuriosItemHandler handler) ->
                handler.findFirstCurio(stack -> stack.m_41720_() instanceof SaiZhaoItem))
            .map(result -> (SaiZhaoItem) result.stack().m_41720_());
    }
}
