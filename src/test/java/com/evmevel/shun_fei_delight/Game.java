package com.evmevel.shun_fei_delight;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.fml.loading.ModLoader;

/** Test helper: boots the mod as the start command does and sets up players and entities through the game actions. */
final class Game {
    private static int players;

    private Game() {}

    /** Loads the mod as a dedicated server, unless it is loaded already. */
    static void boot() {
        if (ModLoader.loadedDist() == null) ModLoader.load(Dist.DEDICATED_SERVER);
    }

    /** A new player, logged in and standing on the ground at a place of its own. */
    static ServerPlayer player() {
        boot();
        ServerPlayer p = GameActions.login("Player" + ++players);
        p.m_6034_(players * 200, 0, 0);
        return p;
    }

    static ServerPlayer holding(ItemLike item) {
        ServerPlayer p = player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        return p;
    }

    /** Eats or drinks the held item to the end of its use. */
    static void consume(Player p) {
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        GameActions.tick(40);
    }

    static <T extends Entity> T spawn(EntityType<T> type, Player near, double dx, double dz) {
        T e = type.m_20615_(GameActions.overworld());
        e.m_6034_(near.m_20185_() + dx, near.m_20186_(), near.m_20189_() + dz);
        GameActions.overworld().m_7967_(e);
        return e;
    }

    /** How many of the item lie on the ground within r blocks of the entity. */
    static int dropped(Entity near, Item item, double r) {
        return near.m_9236_().m_6443_(ItemEntity.class, near.m_20191_().m_82400_(r), i -> i.m_32055_().m_150930_(item)).stream().mapToInt(i -> i.m_32055_().m_41613_()).sum();
    }

    static BlockPos at(Player p, int dx, int dy, int dz) { return p.m_20183_().m_7918_(dx, dy, dz); }
}
