/*
 * Defines a curio ring plus static helpers for per-player state stored in NBT. A player cannot
 * equip the ring through use, can wear only one, and can remove it only when m_7500_ or m_5833_
 * holds; the ring is always kept on death. Persisted values live in a "PlayerPersisted" child
 * compound of the player's persistent data. The readers fall back to top-level root entries, and
 * migrateLegacyData copies known root entries into the child. reverseCurse sets one of seven flags
 * and, on the server, sends all seven flags to that player's client, which stores them through
 * setClientReverseFlags; the tooltip then reads that cache to colour each curse.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SevenShunRingItem extends Item implements ICurioItem {

    /**
     * The KEY_ strings name per-player NBT entries. KEY_GIFTED, KEY_FEIMEN_HP,
     * KEY_BURNING_UNDEAD_KILLS and KEY_FEIMA_FOODS are the ones migrateLegacyData moves; the other
     * keys are only declared here.
     */
    public static final String KEY_GIFTED = "seven_shun_ring_gifted";
    public static final String KEY_WEAK_STACK = "seven_shun_weak_stack";
    public static final String KEY_WEAK_END = "seven_shun_weak_end";
    public static final String KEY_GHOST_LAST = "seven_shun_ghost_last";
    public static final String KEY_FEIMEN_HP = "seven_shun_feimen_hp";
    /** 七罪恢复NBT（索引0-6对应原罪1-7） */
    public static final String[] REVERSE_KEYS = {
            "seven_shun_reverse_1", "seven_shun_reverse_2", "seven_shun_reverse_3",
            "seven_shun_reverse_4", "seven_shun_reverse_5", "seven_shun_reverse_6",
            "seven_shun_reverse_7"
    };
    /** 肥马任务：已食用的食物集合（ListTag） */
    public static final String KEY_FEIMA_FOODS = "seven_shun_reverse4_foods";
    public static final int FEIMA_FOOD_TOTAL = 7;
    /** 燃尸杀难：已击杀的亡灵生物计数 */
    public static final String KEY_BURNING_UNDEAD_KILLS = "seven_shun_reverse5_kills";
    public static final int BURNING_UNDEAD_KILLS_REQUIRED = 20;
    public static final String KEY_YQZ_HIT = "seven_shun_yqz_hit";
    public static final String KEY_LAST_WRAITH = "seven_shun_last_wraith";
    public static final String KEY_GHOST_MARK = "seven_shun_ghost";
    /**
     * At 20 ticks per second, matching the 400-tick note below, 9600 ticks is 8 minutes.
     */
    public static final long GHOST_INTERVAL_TICKS = 9600;
    public static final int GHOST_COUNT = 8;
    public static final float FEIMEN_HIT_CHANCE = 0.1F;
    public static final float WEAK_PER_STACK = 0.08F;
    public static final int WEAK_MAX_STACK = 5;
    public static final long WEAK_DURATION_TICKS = 100;
    public static final float REVERSE_STRONG_PER_STACK = 0.08F;
    public static final int REVERSE_STRONG_MAX_STACK = 10;
    public static final String KEY_HALF_PAIN = "seven_shun_half_pain";
    public static final float YI_GAN_CHANCE = 0.25F;
    public static final long YI_GAN_DURATION_TICKS = 200;
    /** 冷却：20秒 = 400 ticks */
    public static final long WRAITH_COOLDOWN_TICKS = 400;
    public static final int FEIMEN_HP_MAX = 80;

    /** 客户端维护的反转标志缓存（由服务端同步） */
    private static boolean[] clientReverseFlags = new boolean[7];

    public SevenShunRingItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        // Returning false blocks equipping through the use action, so the ring can only be placed
        // through the curio slots.
        return false; // 禁止右键装备，只能从curios栏位操作
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof Player player) {
            // A player who already has a ring in any curio slot is refused, which keeps the count
            // at one per player. Non-player entities are never refused.
            return !isWearing(player);
        }
        return true;
    }

    /**
     * 禁止非创造/旁观模式玩家从curios栏位卸下顺飞环
     */
    @Override
    public boolean canUnequip(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof Player player) {
            // A player may remove the ring only when m_7500_ or m_5833_ is true. For non-player
            // entities removal is unrestricted.
            return player.m_7500_() || player.m_5833_();
        }
        return true;
    }

    @Override
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel,
                                       boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // 佩戴即死的温馨提示（始终显示，红色警示）
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.warning")
                .m_130948_(Style.f_131099_.m_131140_(ChatFormatting.RED)));
        // The expanded curse and blessing section is added only while Screen.m_96638_ returns
        // true. Otherwise the tooltip is just the red warning line.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.curse_title")
                    .m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_RED)));
            // The flags come from the client cache, not from the stack or the world argument.
            // Every ring viewed therefore shows the local player's synced progress.
            boolean[] reversed = getViewerReverseFlags();
            for (int i = 1; i <= 7; i++) {
                boolean isReversed = reversed != null && reversed[i - 1];
                // A recovered curse adds one green line; an unrecovered one adds a gray curse line
                // and a dark red hint. For example, with 3 curses recovered this loop adds 3 + 4 ×
                // 2 = 11 lines.
                if (isReversed) {
                    // 已恢复（绿色）
                    tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.reverse_" + i)
                            .m_130940_(ChatFormatting.GREEN));
                } else {
                    // 未恢复：灰色原罪 + 深红色任务提示
                    tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.curse_" + i)
                            .m_130940_(ChatFormatting.GRAY));
                    tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.reverse_hint_" + i)
                            .m_130948_(Style.f_131099_.m_131140_(ChatFormatting.DARK_RED)));
                }
            }
            // A blank separator is followed by the title and all seven blessing lines, whatever
            // the flags are.
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.blessing_title")
                    .m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)));
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.blessing_1")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.blessing_2")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.blessing_3")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.blessing_4")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.blessing_5")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.blessing_6")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.seven_shun_ring.blessing_7")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }

    // ============ 静态工具方法 ============

    public static boolean isWearing(LivingEntity entity) {
        return CuriosApi.getCuriosInventory(entity).resolve().map(inv ->
                inv.findFirstCurio(s -> s.m_41720_() instanceof SevenShunRingItem).isPresent()
        ).orElse(false);
    }

    /** 是否佩戴顺飞环 */
    public static boolean hasBlessings(Player player) {
        // Gives exactly the same answer as isWearing.
        return isWearing(player);
    }

    /**
     * 是否满足顺飞环 buff 生效条件：
     * - 创造模式/旁观模式不触发任何 buff/光环/伤害
     * - 必须佩戴顺飞环
     */
    public static boolean isWearingAndSurvival(Player player) {
        // True only when the player wears the ring and neither m_7500_ nor m_5833_ holds.
        return isWearing(player) && !player.m_7500_() && !player.m_5833_();
    }

    // 持久化数据存放在此子标签下
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    /**
     * Every persisted getter and setter passes through here, so the child compound is created on
     * first use.
     */
    public static CompoundTag persisted(Player player) {
        CompoundTag root = player.getPersistentData();
        // 10 = CompoundTag 类型
        if (!root.m_128425_(PERSISTED_NBT_TAG, 10)) {
            root.m_128365_(PERSISTED_NBT_TAG, new CompoundTag());
        }
        return root.m_128469_(PERSISTED_NBT_TAG);
    }

    public static boolean getPersistedBool(Player player, String key) {
        CompoundTag p = persisted(player);
        // If the key is present in the child, its value wins even when it is false. Otherwise the
        // root value is read, which gives false when absent. For example, child false and root
        // true returns false.
        if (p.m_128441_(key)) return p.m_128471_(key);
        // 旧存档（散在 root 顶层）兼容读取
        return player.getPersistentData().m_128471_(key);
    }

    public static void setPersistedBool(Player player, String key, boolean value) {
        persisted(player).m_128379_(key, value);
    }

    public static int getPersistedInt(Player player, String key) {
        CompoundTag p = persisted(player);
        if (p.m_128441_(key)) return p.m_128451_(key);
        // Same lookup as the boolean reader: the child first, then the root, with 0 when the key
        // appears in neither.
        return player.getPersistentData().m_128451_(key);
    }

    public static void setPersistedInt(Player player, String key, int value) {
        // Writes go only to the child. A stale root entry for the same key stays but is hidden by
        // the child from then on.
        persisted(player).m_128405_(key, value);
    }

    /** 兼容升级：把旧版散在 root 的反转标记等数据搬进 PERSISTED_NBT_TAG */
    public static void migrateLegacyData(Player player) {
        // Root entries are copied but not removed, and they overwrite whatever the child holds.
        // Calling this after newer values were written to the child sets those keys back to the
        // root values.
        CompoundTag root = player.getPersistentData();
        CompoundTag p = persisted(player);
        for (String key : REVERSE_KEYS) {
            if (root.m_128441_(key)) p.m_128379_(key, root.m_128471_(key));
        }
        if (root.m_128441_(KEY_GIFTED)) p.m_128379_(KEY_GIFTED, root.m_128471_(KEY_GIFTED));
        if (root.m_128441_(KEY_FEIMEN_HP)) p.m_128405_(KEY_FEIMEN_HP, root.m_128451_(KEY_FEIMEN_HP));
        if (root.m_128441_(KEY_BURNING_UNDEAD_KILLS)) p.m_128405_(KEY_BURNING_UNDEAD_KILLS, root.m_128451_(KEY_BURNING_UNDEAD_KILLS));
        // 9 = ListTag 类型
        if (root.m_128425_(KEY_FEIMA_FOODS, 9)) p.m_128365_(KEY_FEIMA_FOODS, root.m_128423_(KEY_FEIMA_FOODS));
    }
    public static boolean isReversed(Player player, int curse) {
        return getPersistedBool(player, REVERSE_KEYS[curse - 1]);
    }

    public static void reverseCurse(Player player, int curse) {
        // The flag is written on both sides. When m_9236_().f_46443_ is true, the method stops
        // after this write, so the packet, sound and orb happen only on the other side.
        setPersistedBool(player, REVERSE_KEYS[curse - 1], true);
        if (player.m_9236_().f_46443_) return;
        // 同步反转标志到客户端
        if (player instanceof ServerPlayer sp) {
            // All seven flags are sent, and only to this player, so the client cache is replaced
            // as a whole.
            EvmeVelDelightMod.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> sp),
                new SyncReverseFlagsPacket(getReverseFlags(sp)));
        }
        // Nothing checks whether this curse was already reversed, so each call plays the sound and
        // drops another orb.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12496_, SoundSource.PLAYERS, 1.0F, 1.0F);
        // The orb carries 200 experience and spawns 0.5 above the player's m_20186_ coordinate.
        player.m_9236_().m_7967_(new ExperienceOrb(
                player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 200));
    }

    /** 获取玩家的反转标志数组 */
    public static boolean[] getReverseFlags(Player player) {
        // Index i holds curse i + 1, in the same order as REVERSE_KEYS and the tooltip loop.
        boolean[] flags = new boolean[7];
        for (int i = 0; i < 7; i++) {
            flags[i] = getPersistedBool(player, REVERSE_KEYS[i]);
        }
        return flags;
    }

    /** 获取客户端缓存的本地玩家反转标志 */
    private static boolean[] getViewerReverseFlags() {
        return clientReverseFlags;
    }

    /** 客户端收到同步包后调用，更新反转标志缓存 */
    public static void setClientReverseFlags(boolean[] flags) {
        // A null array or one of the wrong length is ignored, and the previous cache stays in
        // place.
        if (flags != null && flags.length == 7) {
            clientReverseFlags = flags;
        }
    }
}
