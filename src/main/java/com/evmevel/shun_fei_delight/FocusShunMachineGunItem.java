/*
 * Implements a rapid-fire gun item whose use handler either cycles among four ammo types or fires
 * projectiles taken from the player's inventory. The selected ammo type lives in the stack's NBT
 * under TAG_AMMO_TYPE. The fire-rate ramp lives in PLAYER_STATE, a static map keyed by player UUID
 * and shared by every stack of this item. A shot goes from m_7203_ to tryShoot, which calls
 * findAmmo once per projectile and consumes one item each time unless f_35937_ is set. Only a
 * successful volley advances the streak, plays the sound and sets the cooldown, and switching ammo
 * clears the streak through resetPlayerState.
 */
package com.evmevel.shun_fei_delight;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * 顺飞机枪 —— 超高射速「枪械」。
 * <p>
 * 操作：
 * <ul>
 *   <li>右键：射击</li>
 *   <li>Sneak + 右键：切换弹种</li>
 * </ul>
 * <p>
 * 4 种弹药（背包取弹，创造免弹）：
 * <ol>
 *   <li>火焰弹 SmallFireball</li>
 *   <li>风飞沙射击物 FeiFengShaProjectile</li>
 *   <li>箭 Arrow（暴击、不可拾取）</li>
 *   <li>尸毒乙肝药剂瓶 YiGanVialProjectile</li>
 * </ol>
 * <p>
 * 附魔「多重射击」：每次射击向左右扇形额外发射两枚（共 3 枚），每枚各消耗 1 发弹药。
 * <p>
 * 连续射击射速逻辑：
 * <ul>
 *   <li>初始冷却 10 tick</li>
 *   <li>每发射击额外 -1 tick（最低 1）</li>
 *   <li>停止射击超过 {@value #IDLE_RESET_TICKS} tick（游戏时钟）后，射速重置</li>
 * </ul>
 * 连射计数最多累计到 {@value #MAX_CONSECUTIVE}。
 */
public class FocusShunMachineGunItem extends Item {
    /**
     * NBT key holding the selected ammo index 0–3; a stack without it reads as 0 in getAmmoType.
     */
    private static final String TAG_AMMO_TYPE = "ammoType";
    /**
     * Cap on the streak counter; the cooldown already bottoms out at 1 tick once the streak
     * reaches 9, so values above that only bound how far the counter grows.
     */
    private static final int MAX_CONSECUTIVE = 30;
    /**
     * The gap must exceed this, not merely equal it: with the last shot at tick 100, a use at tick
     * 130 keeps the streak and a use at tick 131 resets it.
     */
    private static final long IDLE_RESET_TICKS = 30L;

    /**
     * Display names indexed by ammo type, in the same order as the switch cases in tryShoot and
     * findAmmo; they fill the argument of the chat and tooltip translation keys.
     */
    private static final String[] AMMO_NAMES = {
        "火焰弹",
        "风飞沙",
        "箭",
        "尸毒乙肝药剂瓶"
    };

    /**
     * Per-player streak record, mutated in place through the reference stored in PLAYER_STATE so
     * changes persist between uses.
     */
    private static class GunState {
        int consecutiveShots = 0;
        long lastShotGameTime = 0L;
    }

    /**
     * Entries are created lazily by getOrCreateState and zeroed, not removed, by resetPlayerState.
     */
    private static final Map<UUID, GunState> PLAYER_STATE = new HashMap<>();

    public FocusShunMachineGunItem(Properties props) {
        super(props);
    }

    /**
     * Two branches: the m_6144_ branch switches ammo, otherwise the gun fires; both change state
     * only when level.f_46443_ is false.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_6144_()) {
            if (!level.f_46443_) {
                int current = getAmmoType(stack);
                // Cycles 0→1→2→3→0; from type 3, (3 + 1) % 4 wraps to 0.
                int next = (current + 1) % 4;
                setAmmoType(stack, next);
                // Clearing the streak here means the first shot with the new ammo gets the full
                // 10-tick cooldown.
                resetPlayerState(player);
                player.m_213846_(Component.m_237110_(
                        "message.shun_fei_delight.gun_ammo_switch", AMMO_NAMES[next])
                    .m_130940_(ChatFormatting.YELLOW));
            }
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        if (!level.f_46443_) {
            GunState state = getOrCreateState(player);
            long now = level.m_46467_();

            // The idle check runs before the cooldown is computed, so a returning player's next
            // shot gets the slow 10-tick delay.
            if (now - state.lastShotGameTime > IDLE_RESET_TICKS) {
                state.consecutiveShots = 0;
            }

            // Computed from the streak before this shot is counted: streak 0 gives 10 ticks,
            // streak 4 gives 6, streak 9 or more gives 1.
            int cooldownTicks = Math.max(1, 10 - state.consecutiveShots);

            if (tryShoot(level, player, stack)) {
                // Only a volley that fired at least one projectile gets here; a failed shot leaves
                // streak, timestamp and cooldown untouched, so the player can retry at once after
                // restocking.
                state.consecutiveShots = Math.min(state.consecutiveShots + 1, MAX_CONSECUTIVE);
                state.lastShotGameTime = level.m_46467_();

                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    EvmeVelDelightMod.FOCUS_SHUN_GUN_YE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                // The cooldown is keyed by this item instance, not by the stack.
                player.m_36335_().m_41524_(this, cooldownTicks);
            }
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /**
     * Fires one projectile, or three with Enchantments.f_44959_, and returns false only when the
     * first projectile finds no ammo; a later shortfall ends the volley early but still counts as
     * a shot. For example, two arrows left with three needed fires two and returns true.
     */
    private boolean tryShoot(Level level, Player player, ItemStack gunStack) {
        int ammoType = getAmmoType(gunStack);
        boolean hasMultishot = gunStack.getEnchantmentLevel(Enchantments.f_44959_) > 0;
        int count = hasMultishot ? 3 : 1;

        for (int i = 0; i < count; i++) {
            // Looked up again on every iteration because the previous projectile may have emptied
            // the stack it came from.
            ItemStack ammoStack = findAmmo(player, ammoType);
            // Creative needs no ammo: it fires with none found.
            if (ammoStack.m_41619_() && !player.m_150110_().f_35937_) {
                if (i == 0) {
                    player.m_213846_(Component.m_237110_(
                            "message.shun_fei_delight.gun_no_ammo", AMMO_NAMES[ammoType])
                        .m_130940_(ChatFormatting.RED));
                    // The message is sent only for the first projectile; returning false here
                    // makes m_7203_ skip the sound and the cooldown.
                    return false;
                }
                break;
            }

            if (!player.m_150110_().f_35937_) {
                // Shrinks the live stack returned by findAmmo, so the item leaves the player's
                // inventory or offhand directly.
                ammoStack.m_41774_(1);
            }

            Vec3 look = player.m_20154_();
            double speed = 3.0;
            float inaccuracy = 2.0F;
            Vec3 shootDir = look;
            if (count > 1) {
                // 多重射击：沿水平右向量偏移，形成左右扇形
                Vec3 right = new Vec3(-look.f_82481_, 0, look.f_82479_).m_82541_();
                // The factor (i - 1) * 0.25 gives -0.25, 0 and +0.25; looking along +Z, right is
                // (-1, 0, 0) and the first projectile heads along (0.25, 0, 1) normalized, about
                // 14 degrees off centre, while the middle one keeps the exact look direction.
                shootDir = look.m_82549_(right.m_82490_((i - 1) * 0.25)).m_82541_();
            }

            switch (ammoType) {
                case 0 -> {
                    // The fireball takes 0.1 of the aim direction as its motion and is placed two
                    // blocks out along shootDir, so it starts clear of the shooter.
                    SmallFireball fireball = new SmallFireball(level, player,
                        shootDir.f_82479_ * 0.1, shootDir.f_82480_ * 0.1, shootDir.f_82481_ * 0.1);
                    fireball.m_6034_(
                        player.m_20185_() + shootDir.f_82479_ * 2,
                        player.m_20188_() + shootDir.f_82480_ * 2,
                        player.m_20189_() + shootDir.f_82481_ * 2);
                    level.m_7967_(fireball);
                }
                case 1 -> {
                    FeiFengShaProjectile feiFengSha = new FeiFengShaProjectile(level, player);
                    // Placed at the player with the m_20188_ coordinate lowered by 0.3, then
                    // launched at speed 3.0 with spread 2.0.
                    feiFengSha.m_6034_(player.m_20185_(), player.m_20188_() - 0.3, player.m_20189_());
                    feiFengSha.m_6686_(shootDir.f_82479_, shootDir.f_82480_, shootDir.f_82481_,
                       (float) speed, inaccuracy);
                    level.m_7967_(feiFengSha);
                }
                case 2 -> {
                    Arrow arrow = new Arrow(level, player);
                    arrow.m_6034_(player.m_20185_() + shootDir.f_82479_ * 2, player.m_20188_() + shootDir.f_82480_ * 2,
                            player.m_20189_() + shootDir.f_82481_ * 2);
                    arrow.m_6686_(shootDir.f_82479_, shootDir.f_82480_, shootDir.f_82481_,
                       (float) speed * 1.5F, inaccuracy);
                    arrow.m_36762_(true);
                    // Ammo spent as arrows cannot be picked back up.
                    arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                    level.m_7967_(arrow);
                }
                case 3 -> {
                    YiGanVialProjectile vial = new YiGanVialProjectile(level, player);
                    vial.m_6034_(player.m_20185_(), player.m_20188_() - 0.3, player.m_20189_());
                    vial.m_6686_(shootDir.f_82479_, shootDir.f_82480_, shootDir.f_82481_,
                       (float) speed, inaccuracy);
                    level.m_7967_(vial);
                }
            }
        }
        return true;
    }

    /**
     * Maps the ammo type to its item, then returns the first non-empty matching stack from the
     * f_35974_ list, falling back to the offhand; an unknown type or no match returns
     * ItemStack.f_41583_.
     */
    private ItemStack findAmmo(Player player, int ammoType) {
        Item targetItem;
        switch (ammoType) {
            case 0 -> targetItem = Items.f_42613_;
            case 1 -> targetItem = EvmeVelDelightMod.FEI_FENG_SHA_ITEM.get();
            case 2 -> targetItem = Items.f_42412_;
            case 3 -> targetItem = EvmeVelDelightMod.CORPSE_YI_GAN_VIAL.get();
            default -> { return ItemStack.f_41583_; }
        }

        for (ItemStack s : player.m_150109_().f_35974_) {
            if (s.m_41720_() == targetItem && !s.m_41619_()) return s;
        }
        ItemStack offhand = player.m_21206_();
        if (offhand.m_41720_() == targetItem && !offhand.m_41619_()) return offhand;

        return ItemStack.f_41583_;
    }

    /**
     * A fresh gun with no tag or no ammo key starts on ammo type 0.
     */
    private static int getAmmoType(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(TAG_AMMO_TYPE)) return tag.m_128451_(TAG_AMMO_TYPE);
        return 0;
    }

    private static void setAmmoType(ItemStack stack, int type) {
        stack.m_41784_().m_128405_(TAG_AMMO_TYPE, type);
    }

    private static GunState getOrCreateState(Player player) {
        return PLAYER_STATE.computeIfAbsent(player.m_20148_(), k -> new GunState());
    }

    /**
     * Does nothing for a player who has never fired; zeroing lastShotGameTime also makes the next
     * idle check reset the streak.
     */
    private static void resetPlayerState(Player player) {
        GunState state = PLAYER_STATE.get(player.m_20148_());
        if (state != null) { state.consecutiveShots = 0; state.lastShotGameTime = 0L; }
    }

    @Override
    public int m_6473_() { return 1; }

    /**
     * Accepts Enchantments.f_44959_ at the enchanting table even if the base Item would not; other
     * enchantments defer to super.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        if (enchantment == Enchantments.f_44959_) return true;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        int ammoType = getAmmoType(stack);
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.focus_shun_gun.line1").m_130940_(ChatFormatting.GOLD));
        // The second line names the ammo type currently stored in this stack's NBT.
        tooltip.add(Component.m_237110_("tooltip.shun_fei_delight.focus_shun_gun.line2",
            AMMO_NAMES[ammoType]).m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.focus_shun_gun.line3").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.focus_shun_gun.recipe").m_130940_(ChatFormatting.DARK_PURPLE));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    @Override
    public int m_8105_(ItemStack stack) { return 72000; }
}
