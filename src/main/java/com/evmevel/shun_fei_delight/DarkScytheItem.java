/*
 * A sword whose extra powers depend on the upgradeLevel fixed at construction, so each level is a
 * separate item instance with its own cooldown key. A successful hit heals the attacking player.
 * Right-click runs a dash that flings and damages nearby living entities, and from level 3 a
 * sneaking right-click goes to performShadowStrike instead. From level 4, both right-click paths
 * first need SevenShunRingItem.isWearing to pass. Both paths share one cooldown keyed to this item
 * and check it before acting, and level 6 shortens both cooldowns and has m_6883_ clear the
 * stack's damage.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DarkScytheItem extends SwordItem {

    /**
     * Level thresholds 1 to 6 gate each bonus through ">=" checks, so a value above 6 behaves like
     * 6 and a value below 1 gets only the base behaviour.
     */
    private final int upgradeLevel;

    /**
     * Base cooldown for the dash path only; the shadow strike uses its own 100 or 50 ticks.
     */
    private static final int COOLDOWN_TICKS = 60;

    public DarkScytheItem(Tier tier, int attackDamage, float attackSpeed, Properties properties, int upgradeLevel) {
        super(tier, attackDamage, attackSpeed, properties);
        this.upgradeLevel = upgradeLevel;
    }

    /**
     * Healing happens only when the parent hit succeeds and the attacker is a player, and it is
     * taken from the attack damage attribute rather than from the damage actually dealt. At level
     * 0 with an attribute of 3, 3 × 0.25 = 0.75 is raised to the floor of 1.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        boolean result = super.m_7579_(stack, target, attacker);
        if (result && attacker instanceof Player player) {
            // Lifesteal: heal 25% / 30% / 50% of the attacker's attack damage, at least 1.
            float lifesteal = upgradeLevel >= 2 ? 0.50f : (upgradeLevel >= 1 ? 0.30f : 0.25f);
            // The heal is the rate times the attack damage attribute, with a floor of 1. Example:
            // 14 × 0.30 = 4.2 at level 1.
            float heal = Math.max(1.0f, (float) attacker.m_21133_(Attributes.f_22281_) * lifesteal);
            player.m_5634_(heal);
        }
        return result;
    }

    /**
     * The ring check runs before the sneak check, so from level 4 neither the dash nor the shadow
     * strike can start without the ring. When the check fails, the message is sent only on the
     * server, so it shows once.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Level 4+ requires the ring worn
        if (upgradeLevel >= 4) {
            if (!SevenShunRingItem.isWearing(player)) {
                if (!level.f_46443_) {
                    player.m_213846_(Component.m_237115_("message.shun_fei_delight.scythe_need_ring")
                        .m_130940_(ChatFormatting.RED));
                }
                return InteractionResultHolder.m_19100_(stack);
            }
        }

        // Level 3+: Shift + right click = Shadow Strike
        if (upgradeLevel >= 3 && player.m_6144_()) {
            return performShadowStrike(level, player, stack);
        }

        // The dash returns here while cooling down, before any movement, damage or sound.
        if (player.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19100_(stack);

        // Movement, area search, damage and the world sound run only on the server. The upward
        // velocity stays at 0.5 for every level; only the horizontal part scales with dashSpeed.
        if (!level.f_46443_) {
            Vec3 look = player.m_20154_();
            // Level 4 doubles dash speed and area of effect.
            double dashSpeed = upgradeLevel >= 4 ? 4.0 : 2.0;
            player.m_20334_(look.f_82479_ * dashSpeed, 0.5, look.f_82481_ * dashSpeed);
            player.f_19812_ = true;
            player.f_19864_ = true;

            // The box grows by range horizontally but only 2 vertically. Range is 4 at levels 0
            // and 1, 6 at levels 2 and 3, and 12 from level 4.
            double range = (upgradeLevel >= 2 ? 6.0 : 4.0) * (upgradeLevel >= 4 ? 2.0 : 1.0);
            AABB aabb = player.m_20191_().m_82377_(range, 2.0, range);
            List<LivingEntity> entities = level.m_6443_(LivingEntity.class, aabb,
                e -> e != player && e.m_6084_());

            // Each hit entity is pushed horizontally away from the player with a fixed upward 1.0,
            // slowed for 60 ticks, and heals the player separately. At level 2 with three entities
            // hit, that is 3 × (5 + 4) = 27 health.
            for (LivingEntity e : entities) {
                Vec3 away = e.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                e.m_20334_(away.f_82479_ * 2.0, 1.0, away.f_82481_ * 2.0);
                // Damage grows 2 per level and doubles from level 4. At level 2 this is 10 + 4 =
                // 14, and at level 4 it is (10 + 8) × 2 = 36.
                float dashDamage = (10f + upgradeLevel * 2) * (upgradeLevel >= 4 ? 2 : 1);
                e.m_6469_(player.m_269291_().m_269075_(player), dashDamage);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, true));
                player.m_5634_(5f + upgradeLevel * 2);
            }

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12519_, SoundSource.PLAYERS, 1.5f, 0.7f);
        }

        if (level.f_46443_) {
            player.m_5496_(SoundEvents.f_12519_, 1.5f, 0.7f);
        }

        // The cooldown is set on both sides, after the server work, so the next right-click within
        // 60 ticks (30 from level 6) fails the check above.
        int cooldown = upgradeLevel >= 6 ? 30 : COOLDOWN_TICKS;
        player.m_36335_().m_41524_(this, cooldown);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * Level 3 skill: Shadow Strike — blink behind the mob closest to the look direction,
     * heavy damage plus debuffs.
     * Level 5: doubled search range and damage. Level 6: halved cooldown.
     */
    private InteractionResultHolder<ItemStack> performShadowStrike(Level level, Player player, ItemStack stack) {
        // Shares the dash's cooldown key, so a strike cannot follow a dash until the dash cooldown
        // ends, and the reverse also holds.
        if (player.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19100_(stack);

        // The client returns success without searching or setting a cooldown; only the server
        // picks a target and starts the cooldown.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }

        Vec3 eye = player.m_20299_(1.0f);
        Vec3 look = player.m_20154_();
        // The cube search box is filtered to a sphere by the distance check, so corner entities of
        // the box are excluded. The radius is 16, or 32 from level 5.
        double searchRange = 16.0 * (upgradeLevel >= 5 ? 2.0 : 1.0);
        AABB searchBox = player.m_20191_().m_82377_(searchRange, searchRange, searchRange);
        List<LivingEntity> entities = level.m_6443_(LivingEntity.class, searchBox,
            e -> e != player && e.m_6084_() && e.m_20270_(player) <= searchRange);

        LivingEntity target = null;
        double closestAngle = Double.MAX_VALUE;
        // Only entities whose bounding-box centre lies within acos(0.9), about 25.8 degrees, of
        // the look direction qualify. The smallest angle wins, which is the same as the largest
        // dot product, so nearness in distance plays no part.
        for (LivingEntity e : entities) {
            Vec3 toTarget = e.m_20191_().m_82399_().m_82546_(eye).m_82541_();
            double dot = look.m_82526_(toTarget);
            if (dot > 0.9) {
                double angle = Math.acos(dot);
                if (angle < closestAngle) {
                    closestAngle = angle;
                    target = e;
                }
            }
        }

        // With no qualifying entity, the player gets a message and the method returns without
        // teleporting or setting a cooldown, so the player can retry at once.
        if (target == null) {
            player.m_213846_(Component.m_237115_("message.shun_fei_delight.scythe_no_target")
                .m_130940_(ChatFormatting.RED));
            return InteractionResultHolder.m_19100_(stack);
        }

        // Teleport behind the target
        Vec3 behind = target.m_20182_().m_82549_(target.m_20154_().m_82490_(-2.0));
        // The destination is 2 blocks opposite the target's facing, so it depends on where the
        // target looks rather than on the player's position. The reset afterwards clears any fall
        // distance built up before the teleport.
        player.m_6021_(behind.f_82479_, behind.f_82480_, behind.f_82481_);
        player.f_19789_ = 0;

        // Damage + debuffs
        float strikeDamage = 30.0f * (upgradeLevel >= 5 ? 2 : 1);
        target.m_6469_(player.m_269291_().m_269075_(player), strikeDamage);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 2, false, true));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, true));
        player.m_5634_(15f);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_12519_, SoundSource.PLAYERS, 2.0f, 0.4f);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_12313_, SoundSource.PLAYERS, 2.0f, 0.5f);

        // Set only after a successful strike, and longer than the dash cooldown, so a strike
        // blocks both paths for 100 ticks, or 50 from level 6.
        int cooldown = upgradeLevel >= 6 ? 50 : 100;
        player.m_36335_().m_41524_(this, cooldown);
        return InteractionResultHolder.m_19092_(stack, true);
    }

    @Override
    public int m_6473_() {
        return 22;
    }

    /**
     * Checks both hands and is true if either holds a scythe of level 4 or higher; other item
     * types and lower levels are ignored.
     */
    public static boolean isHoldingUpgraded(Player player) {
        for (ItemStack s : new ItemStack[]{player.m_21205_(), player.m_21206_()}) {
            if (s.m_41720_() instanceof DarkScytheItem ds && ds.getUpgradeLevel() >= 4) return true;
        }
        return false;
    }

    public int getUpgradeLevel() {
        return upgradeLevel;
    }

    /** Level 6: tool never breaks (damage reset to 0). */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        super.m_6883_(stack, level, entity, slot, isSelected);
        // Runs only from level 6, and only when the stack reports damage, so undamaged stacks are
        // left untouched.
        if (upgradeLevel >= 6 && stack.m_41768_()) {
            stack.m_41721_(0);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Show accumulated upgrades only (no level numbers).
        if (upgradeLevel >= 1) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.dark_scythe.up1").m_130940_(ChatFormatting.GOLD));
        }
        if (upgradeLevel >= 2) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.dark_scythe.up2").m_130940_(ChatFormatting.GOLD));
        }
        if (upgradeLevel >= 3) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.dark_scythe.up3").m_130940_(ChatFormatting.GOLD));
        }
        if (upgradeLevel >= 4) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.dark_scythe.up4").m_130940_(ChatFormatting.GOLD));
        }
        if (upgradeLevel >= 5) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.dark_scythe.up5").m_130940_(ChatFormatting.GOLD));
        }
        if (upgradeLevel >= 6) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.dark_scythe.up6").m_130940_(ChatFormatting.GOLD));
        }
        // The requirement line is added from level 4, the same threshold at which the right-click
        // paths need the ring.
        if (upgradeLevel >= 4) {
            RingGate.appendRequirementTooltip(tooltip, false);
        }
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.dark_scythe.line3").m_130940_(ChatFormatting.GRAY));
    }
}
