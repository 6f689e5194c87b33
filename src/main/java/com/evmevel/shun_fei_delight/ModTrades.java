/*
 * Fills levels 1 to 4 of the LAO_TOU profession's trade pools when Forge fires its villager-trades
 * event. Most listings take FEI_BA_FEN_QIAN as payment. Each listing is a lambda that runs when a
 * villager of that profession is given new offers. It returns a MerchantOffer made of cost,
 * result, maximum uses, villager experience and price multiplier. Every offer uses a 0.05 price
 * multiplier. One listing rolls a random enchantment level and sets its emerald price from that
 * roll.
 */
package com.evmevel.shun_fei_delight;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 村民交易配置
 *
 * 老头的交易内容：
 * 1级 (新手):
 *   - 5个大白蚯蚓 -> 1飞八分钱
 *   - 2飞八分钱 -> 1飞哥刷怪蛋
 *   - 10飞八分钱 -> 1九顺书刷怪蛋
 *
 * 2级 (学徒):
 *   - 1飞八分钱 -> 1飞门提取器
 *   - 8飞八分钱 -> 1飞门锻造板
 *   - 3飞八分钱 -> 2生黑笔
 *
 * 3级 (老手):
 *   - 2飞八分钱 -> 1短时间的雄火箭
 *
 * 4级 (专家):
 *   - 5飞八分钱 -> 1便携终端
 *   - 2个笔袋鼠 -> 1绿宝石
 *   - (10 + 等级×8)绿宝石 -> 随机等级的附魔书
 *   - 64飞八分钱 -> 飞门扩容模组
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class ModTrades {

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        // The event fires once per profession, and every profession other than LAO_TOU is left
        // untouched.
        if (event.getType() != EvmeVelDelightMod.LAO_TOU.get()) {
            return;
        }

        // In each MerchantOffer below, the three numbers are maximum uses before restock, villager
        // experience per trade, and price multiplier. For example, the FEI_GE egg trade allows 8
        // trades and gives 5 experience each.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

        // Level 1 (novice) - 新手交易
        List<VillagerTrades.ItemListing> level1 = new ArrayList<>();
        // 5个大白蚯蚓 -> 1飞八分钱
        level1.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.DA_BAI_QU.get(), 5),
                new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), 1),
                12, 2, 0.05f
        ));
        // 2飞八分钱 -> 1飞哥刷怪蛋
        level1.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), 2),
                new ItemStack(EvmeVelDelightMod.FEI_GE_SPAWN_EGG.get(), 1),
                8, 5, 0.05f
        ));
        // 10飞八分钱 -> 1九顺书刷怪蛋
        level1.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), 10),
                new ItemStack(EvmeVelDelightMod.JIU_SHUN_SHU_SPAWN_EGG.get(), 1),
                4, 10, 0.05f
        ));
        // put replaces whatever list was stored under level 1 rather than adding to it, so
        // listings placed there earlier for this profession are dropped. Level 5 is never touched
        // here.
        trades.put(1, level1);

        // Level 2 (apprentice) - 学徒交易
        List<VillagerTrades.ItemListing> level2 = new ArrayList<>();
        // 1飞八分钱 -> 1飞门提取器
        level2.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), 1),
                new ItemStack(EvmeVelDelightMod.FEI_MEN_EXTRACT.get(), 1),
                16, 5, 0.05f
        ));
        // 8飞八分钱 -> 1飞门锻造板
        level2.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), 8),
                new ItemStack(EvmeVelDelightMod.FEI_MEN_SMITHING_TEMPLATE.get(), 1),
                4, 10, 0.05f
        ));
        // 3飞八分钱 -> 2生黑笔
        level2.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), 3),
                new ItemStack(EvmeVelDelightMod.RAW_HEI_BI.get(), 2),
                12, 8, 0.05f
        ));
        trades.put(2, level2);

        // Level 3 (journeyman) - 老手交易
        List<VillagerTrades.ItemListing> level3 = new ArrayList<>();
        // 2飞八分钱 -> 1短时间的雄火箭
        level3.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), 2),
                new ItemStack(EvmeVelDelightMod.DUAN_SHI_XIONG_ROCKET.get(), 1),
                8, 10, 0.05f
        ));
        trades.put(3, level3);

        // Level 4 (expert) - 专家交易
        List<VillagerTrades.ItemListing> level4 = new ArrayList<>();
        // 5飞八分钱 -> 1便携终端
        level4.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), 5),
                new ItemStack(EvmeVelDelightMod.PORTABLE_FEI_BA_FLAG.get(), 1),
                4, 30, 0.05f
        ));
        // 2个笔袋鼠 -> 1绿宝石
        level4.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.BIXI.get(), 2),
                new ItemStack(Items.f_42616_, 1),
                12, 10, 0.05f
        ));
        // (10 + 等级×8)绿宝石 -> 随机等级的附魔书
        Enchantment fencing = EvmeVelDelightMod.FENCING.get();
        // This lambda runs each time an offer is generated, so different villagers can get
        // different levels and prices.
        level4.add((trader, random) -> {
            // Adding 1 to a bounded random int gives a level from 1 up to the enchantment's
            // maximum, inclusive. With a maximum of 3, the rolls 0, 1 and 2 give levels 1, 2 and
            // 3.
            int level = 1 + random.m_188503_(fencing.m_6586_());
            // Each level adds 8 emeralds to a base of 10, so levels 1, 2 and 3 cost 18, 26 and 34.
            int price = 10 + level * 8;
            ItemStack enchantedBook = new ItemStack(Items.f_42690_);
            // The map has a single entry, so the book carries only this enchantment at the rolled
            // level.
            EnchantmentHelper.m_44865_(Map.of(fencing, level), enchantedBook);
            return new MerchantOffer(
                    new ItemStack(Items.f_42616_, price),
                    enchantedBook,
                    8, 15, 0.05f
            );
        });
        // 64飞八分钱 -> 飞门扩容模组
        level4.add((trader, random) -> new MerchantOffer(
                new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), 64),
                new ItemStack(EvmeVelDelightMod.FEI_MEN_EXPANDER.get(), 1),
                1, 30, 0.05f
        ));
        // Level 4 is filled last, and its 64-coin expander offer allows just one use before
        // restock.
        trades.put(4, level4);
    }
}
