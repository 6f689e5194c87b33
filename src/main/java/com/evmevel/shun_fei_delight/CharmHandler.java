/*
 * Implements the Curios charms through Forge event handlers, each testing with hasCharm whether
 * the player wears the matching charm. The player tick handler grants water effects, keeps a +20
 * max-health modifier in step with the elephant charm, and throws axes at mobs targeting the
 * player. The damage handlers scale outgoing player damage, the item-use handler may return one
 * extra copy of an eaten item, and the block-break handler may roll an ore's drops a second time.
 * Shared state is the fixed modifier UUID and one Random.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class CharmHandler {

    /**
     * A fixed UUID lets each tick find and remove this exact modifier; a new UUID per tick would
     * let modifiers pile up.
     */
    private static final UUID ELEPHANT_HP_MODIFIER =
            UUID.fromString("a0000002-0000-4000-8000-000000000002");

    /**
     * Shared by the sandwich refund and the ore-doubling rolls.
     */
    private static final Random RANDOM = new Random();

    // ========== 水中呼吸 + 海豚的恩惠、血量加成、自动投斧 ==========
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;

        Player player = event.player;

        // 尼罗河巨鳄护符：水中给水下呼吸与海豚的恩惠 II
        if (hasCharm(player, EvmeVelDelightMod.NILE_CROCODILE_CHARM.get())) {
            if (player.m_5842_()) {
                // These 100-tick effects are reapplied every tick while m_5842_ holds, so they run
                // out about five seconds after it stops. The flags hide particles but show the
                // icon, and amplifier 1 on the second effect means level II.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 100, 0, false, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 100, 1, false, false, true));
            }
        }

        // 非洲象之坚：+20 血量
        boolean hasElephant = hasCharm(player, EvmeVelDelightMod.AFRICAN_ELEPHANT_CHARM.get());
        // This check runs every tick, so the health bonus follows equipping and unequipping within
        // one tick.
        AttributeInstance maxHp = player.m_21051_(Attributes.f_22276_);
        if (maxHp != null) {
            if (hasElephant) {
                // Adding only when absent keeps a second modifier with the same UUID from being
                // added.
                if (maxHp.m_22111_(ELEPHANT_HP_MODIFIER) == null) {
                    maxHp.m_22118_(new AttributeModifier(ELEPHANT_HP_MODIFIER, "elephant hp",
                            20.0, AttributeModifier.Operation.ADDITION));
                }
            } else {
                // Called every tick for players without the charm; removing an absent UUID leaves
                // the attribute unchanged.
                maxHp.m_22120_(ELEPHANT_HP_MODIFIER);
            }
        }

        // 德莱文回旋：每秒 1 次投掷
        if (hasCharm(player, EvmeVelDelightMod.DE_LAI_WEN_CHARM.get()) && player.f_19797_ % 20 == 0) {
            // Candidates are mobs inside the player's box grown by 12 that pass m_6084_ and
            // m_5912_ and whose m_5448_ is this player. Throws are limited by f_19797_ % 20 to one
            // every 20 ticks.
            List<Mob> hostiles = player.m_9236_().m_6443_(Mob.class,
                    player.m_20191_().m_82400_(12),
                    mob -> mob.m_6084_() && mob.m_5912_() && mob.m_5448_() == player);

            if (!hostiles.isEmpty()) {
                // The first entry in list order is chosen, not necessarily the nearest.
                Mob target = hostiles.get(0);
                ThrownAxeProjectile axe = new ThrownAxeProjectile(player.m_9236_(), player);
                double dx = target.m_20185_() - player.m_20185_();
                double dy = target.m_20188_() - player.m_20188_();
                double dz = target.m_20189_() - player.m_20189_();
                // The offset is divided by dist to get a unit direction. For example, a target 3
                // east and 4 up gives dist 5 and direction (0.6, 0.8, 0).
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // The 0.01 floor avoids dividing by a near-zero distance; when the positions
                // coincide, no axe is spawned.
                if (dist > 0.01) {
                    axe.m_6686_(dx / dist, dy / dist, dz / dist, 0.8f, 6.0f);
                    player.m_9236_().m_7967_(axe);
                }
            }
        }
    }

    // ========== 非洲象护符：地面伤害 +50% ==========
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (event.getSource().m_7640_() instanceof Player player) {
            if (player.m_20096_() && hasCharm(player, EvmeVelDelightMod.AFRICAN_ELEPHANT_CHARM.get())) {
                // LivingDamageEvent carries the amount after armor and other reductions, so 8
                // final damage becomes 12.
                event.setAmount(event.getAmount() * 1.5f);
            }
        }
    }

    // ========== 尼罗河巨鳄护符：水中伤害 +100% ==========
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getSource().m_7640_() instanceof Player player) {
            if (player.m_5842_() && hasCharm(player, EvmeVelDelightMod.NILE_CROCODILE_CHARM.get())) {
                // LivingHurtEvent comes before armor, so 6 becomes 12 before reductions. A player
                // with both charms for whom m_20096_ and m_5842_ both hold gets both factors:
                // doubled here, then ×1.5 on the reduced amount.
                event.setAmount(event.getAmount() * 2.0f);
            }
        }
    }

    // ========== 三明治饰品：50% 食物消耗时返还食物 ==========
    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;
        
        // 检查是否装备了三明治饰品
        if (!hasCharm(player, EvmeVelDelightMod.SANDWICH_CHARM.get())) return;
        
        ItemStack result = event.getResultStack();
        // The test is on the result stack, so what counts is what remains after use, not the item
        // that was consumed.
        if (result.m_41720_().m_41472_() && !result.m_41619_()) {
            if (RANDOM.nextFloat() < 0.5f) {  // 50% 概率
                // A single-count copy is made, so the result stack itself is left unchanged. When
                // m_36356_ reports failure, the copy goes to m_36176_ instead.
                ItemStack refund = result.m_41777_();
                refund.m_41764_(1);
                if (!player.m_36356_(refund)) {
                    player.m_36176_(refund, false);
                }
            }
        }
    }

    // ========== 顺顺工房：50% 双倍矿物掉落 ==========
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player.m_9236_().f_46443_) return;
        // If another handler has already cancelled the break, the block stays and no bonus drops
        // are made.
        if (event.isCanceled()) return;
        
        // 检查是否装备了顺顺工房护符
        if (!hasCharm(player, EvmeVelDelightMod.SHUNSHUN_WORKSHOP_CHARM.get())) return;
        
        BlockState state = event.getState();
        if (!isOreBlock(state)) return;
        // No bonus where the break itself drops nothing: in creative, or with a tool too weak for it.
        if (player.m_7500_() || !player.m_36298_(state)) return;
        
        if (RANDOM.nextFloat() < 0.5f) {  // 50% 双倍
            ServerLevel level = (ServerLevel) player.m_9236_();
            BlockPos pos = event.getPos();
            
            // The loot is rolled again on its own, so the bonus can differ in count from the
            // normal drop; no block entity is passed.
            List<ItemStack> drops = Block.m_49874_(
                    state, level, pos, null, player, player.m_21205_());
            
            for (ItemStack stack : drops) {
                // A copy of each stack spawns at the block centre, e.g. an ore at (10, 64, -3)
                // drops at (10.5, 64.5, -2.5).
                ItemEntity item = new ItemEntity(level,
                        pos.m_123341_() + 0.5,
                        pos.m_123342_() + 0.5,
                        pos.m_123343_() + 0.5,
                        stack.m_41777_());
                level.m_7967_(item);
            }
        }
    }

    private static boolean isOreBlock(BlockState state) {
        // Eight block tags are tried before the name fallback.
        TagKey<Block>[] oreTags = new TagKey[]{
                BlockTags.f_144262_,
                BlockTags.f_144258_,
                BlockTags.f_144264_,
                BlockTags.f_13043_,
                BlockTags.f_144260_,
                BlockTags.f_144261_,
                BlockTags.f_144259_,
                BlockTags.f_144263_
        };

        for (TagKey<Block> tag : oreTags) {
            if (state.m_204336_(tag)) {
                return true;
            }
        }

        // 兜底：注册名以 _ore 结尾的方块也视为矿石
        String path = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).m_135815_();
        // Only the registry path is compared, not the namespace, so a block from any mod whose
        // path ends in _ore counts: copper_ore matches but ore_block does not.
        return path.endsWith("_ore");
    }

    private static boolean hasCharm(Player player, Item charm) {
        // Returns false when the player has no curios inventory. Otherwise it returns true if any
        // curio stack's item is the very same object as charm.
        return CuriosApi.getCuriosInventory(player)
                .resolve()
                .map(inv -> inv.findFirstCurio(stack -> stack.m_41720_() == charm).isPresent())
                .orElse(false);
    }
}
