/*
 * Locks onto the living entity nearest the player's line of sight within 22 blocks and, on each
 * call of m_5929_, sets that entity's motion toward the player. m_7203_ and m_5929_ both call
 * findTarget again, so no target is stored between calls, and the pulled entity can change
 * whenever another one lines up better with the look direction. m_7203_ reaches m_6672_ only when
 * a target exists. m_5929_ calls m_5810_ when the target is gone, farther than MAX_RANGE, or
 * closer than 2 blocks. Chat messages and motion changes happen only when level.f_46443_ is false.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * 额外功能：吸盘傀儡
 * 右键锁定视线正前方的生物，持续使用时每 tick 将目标拉向自己。
 * 目标丢失、超出范围或已被拉到身边时停止使用。
 */
public class SuctionCupGolemItem extends Item {

    /**
     * Bounds both the search cube in findTarget and the distance check in m_5929_, so changing it
     * moves both limits together.
     */
    private static final double MAX_RANGE = 22.0;
    private static final double PULL_SPEED = 0.4;
    /**
     * Used instead of PULL_SPEED once the target is under 5 blocks away, so the pull gets stronger
     * near the end.
     */
    private static final double PULL_SPEED_CLOSE = 0.6;

    public SuctionCupGolemItem(Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        LivingEntity target = findTarget(player, level);
        // With nothing inside the aim cone, the method returns m_19100_ before m_6672_, so m_5929_
        // never starts for this click.
        if (target == null) {
            if (!level.f_46443_) {
                player.m_213846_(Component.m_237115_("message.shun_fei_delight.suction_no_target")
                        .m_130940_(ChatFormatting.RED));
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        if (!level.f_46443_) {
            String name = target.m_5446_().getString();
            player.m_213846_(
                    Component.m_237110_("message.shun_fei_delight.suction_start", name)
                            .m_130940_(ChatFormatting.LIGHT_PURPLE));
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity living, ItemStack stack, int remainingUseDuration) {
        // Non-players and calls where level.f_46443_ is true exit here, so motion, messages and
        // m_41622_ run only when it is false.
        if (!(living instanceof Player player) || level.f_46443_) return;

        LivingEntity target = findTarget(player, level);
        if (target == null) {
            player.m_5810_();
            player.m_213846_(
                    Component.m_237115_("message.shun_fei_delight.suction_lost")
                            .m_130940_(ChatFormatting.RED));
            return;
        }

        double dist = player.m_20270_(target);
        if (dist > MAX_RANGE) {
            player.m_5810_();
            return;
        }

        // Unit vector pointing from the target to the player. For a player at (0,0,0) and a target
        // at (10,0,0), this gives (-1,0,0).
        Vec3 pull = player.m_20182_().m_82546_(target.m_20182_()).m_82541_();
        double speed = dist < 5.0 ? PULL_SPEED_CLOSE : PULL_SPEED;

        // The vertical part is halved and lifted by a constant 0.15. Continuing the example, dist
        // 10 picks speed 0.4 and gives motion (-0.4, 0.15, 0).
        target.m_20334_(
                pull.f_82479_ * speed,
                pull.f_82480_ * speed * 0.5 + 0.15,
                pull.f_82481_ * speed
        );
        target.f_19812_ = true;

        // The motion for this call has already been set when the under-2-block check ends the use.
        if (dist < 2.0) {
            player.m_5810_();
        }

        // m_41622_ is charged 1 only on calls where player.f_19797_ is a multiple of 10, so the
        // cost depends on that counter, not on the number of calls.
        if (player.f_19797_ % 10 == 0) {
            stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
        }
    }

    /**
     * Returns the entity whose bounding-box centre has the smallest angle from the look vector,
     * measured from the eye position, among living entities other than the player within
     * MAX_RANGE. Only dot products above 0.98 count, which is about 11.5 degrees. Returns null
     * when none qualify.
     */
    private LivingEntity findTarget(Player player, Level level) {
        Vec3 eye = player.m_20299_(1.0F);
        Vec3 look = player.m_20154_();
        // The search box is a cube, so the filter below checks distance against MAX_RANGE again to
        // cut off its corners.
        AABB searchBox = player.m_20191_().m_82377_(MAX_RANGE, MAX_RANGE, MAX_RANGE);
        List<LivingEntity> entities = level.m_6443_(
                LivingEntity.class, searchBox,
                e -> e != player && e.m_6084_() && e.m_20270_(player) <= MAX_RANGE
        );

        LivingEntity closest = null;
        double closestAngle = Double.MAX_VALUE;

        for (LivingEntity e : entities) {
            Vec3 toTarget = e.m_20191_().m_82399_().m_82546_(eye).m_82541_();
            double dot = look.m_82526_(toTarget);
            if (dot > 0.98) {
                // acos falls as dot rises, so the smallest angle means the largest dot. On a tie
                // the entity seen first is kept, because the comparison is strict.
                double angle = Math.acos(dot);
                if (angle < closestAngle) {
                    closestAngle = angle;
                    closest = e;
                }
            }
        }
        return closest;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Both lines are added after whatever super.m_7373_ put into the list.
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.suction_cup_golem.line1")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.suction_cup_golem.line2")
                .m_130940_(ChatFormatting.GRAY));
    }
}
