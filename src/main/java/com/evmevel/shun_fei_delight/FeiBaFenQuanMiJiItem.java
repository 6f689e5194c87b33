/*
 * A Curios accessory whose effects live in the static Forge handlers of EffectHandler. These act
 * only when hasCurio finds the item on the living entity behind a hurt or death event. Hurt
 * targets are set on fire, and a kill triggers an explosion that leaves blocks intact, plus
 * particles sent to nearby players. The item itself only allows equipping on use and adds a red
 * tooltip.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 菲巴·分裂秘籍：Curio 饰品。
 * - 生效：佩戴者攻击生物时，使目标着火 5 秒
 * - 死亡爆炸：佩戴者杀死生物时，在其位置产生威力 2 的爆炸
 * 提示文字为红色。
 */
public class FeiBaFenQuanMiJiItem extends Item implements ICurioItem {
    public FeiBaFenQuanMiJiItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        // Returns true, so Curios may equip the item when it is used.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.fei_ba_fen_quan_mi_ji").m_130940_(ChatFormatting.RED));
    }

    /** 检查实体是否在任意 Curio 槽位装备了本秘籍 */
    private static boolean hasCurio(LivingEntity entity) {
        // Scans every equipped slot in turn; an entity with no Curios inventory resolves to empty
        // and counts as not wearing it.
        return CuriosApi.getCuriosInventory(entity).resolve().map(inv -> {
            for (int i = 0; i < inv.getEquippedCurios().getSlots(); i++) {
                if (inv.getEquippedCurios().getStackInSlot(i).m_41720_() instanceof FeiBaFenQuanMiJiItem) return true;
            }
            return false;
        }).orElse(false);
    }

    @Mod.EventBusSubscriber(modid = "shun_fei_delight")
    public static class EffectHandler {
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            // 检查攻击者是否装备了秘籍
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                if (!hasCurio(attacker)) return;
                // 使目标着火 5 秒（100 tick）
                event.getEntity().m_7311_(100);
            }
        }

        @SubscribeEvent
        public static void onLivingDeath(LivingDeathEvent event) {
            // 检查击杀者是否为生物
            if (event.getSource().m_7639_() instanceof LivingEntity killer) {
                // The explosion and the ServerLevel cast below need the server side, so
                // client-side events stop here.
                if (killer.m_9236_().f_46443_) return;
                if (!hasCurio(killer)) return;
                // 生成威力2的爆炸（不破坏方块）
                LivingEntity dead = event.getEntity();
                // The killer is passed as the exploding entity, and NONE leaves blocks untouched
                // while power 2 still hits nearby entities.
                killer.m_9236_().m_254849_(killer, dead.m_20185_(), dead.m_20186_(), dead.m_20189_(), 2.0f, Level.ExplosionInteraction.NONE);
                // 粒子效果
                for (int i = 0; i < 20; i++) {
                    // Sent to the players, since the server level draws none itself. A count of 0
                    // makes (0, 0.1, 0) the particle's motion, as addParticle took it.
                    ((ServerLevel) killer.m_9236_()).m_8767_(ParticleTypes.f_123744_,
                            dead.m_20185_() + (killer.m_9236_().f_46441_.m_188500_() - 0.5D) * 3.0D,
                            dead.m_20186_() + killer.m_9236_().f_46441_.m_188500_() * 2.0D,
                            dead.m_20189_() + (killer.m_9236_().f_46441_.m_188500_() - 0.5D) * 3.0D,
                            0, 0.0D, 0.1D, 0.0D, 1.0D);
                }
            }
        }
    }
}
