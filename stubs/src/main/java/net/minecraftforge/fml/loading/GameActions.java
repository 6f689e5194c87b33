// Part of the stand-in host: the game actions a run or a test drives, each posting the events the game posts, in the game's order.
package net.minecraftforge.fml.loading;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class GameActions {
    private static MinecraftServer server;

    /** The running server, started on first use (the mod must be loaded first). */
    public static MinecraftServer server() {
        if (server == null) server = new MinecraftServer();
        return server;
    }

    public static ServerLevel overworld() { return server().m_129783_(); }

    /** Logs a player in at the world spawn: joins the level and the player list, then PlayerLoggedInEvent. */
    public static ServerPlayer login(String name) { return login(name, null); }

    /** Logs a returning player in: its saved data (as Entity.saveWithoutId wrote it) is loaded first, as the game does. */
    public static ServerPlayer login(String name, @javax.annotation.Nullable net.minecraft.nbt.CompoundTag saved) {
        ServerPlayer p = new ServerPlayer(server(), overworld(), name);
        if (saved != null) p.m_20258_(saved);
        server().m_6846_().m_11314_().add(p);
        overworld().m_7967_(p);
        if (ModLoader.loadedDist() == net.minecraftforge.api.distmarker.Dist.CLIENT) {
            net.minecraft.client.Minecraft.m_91087_().f_91074_ = p;
            net.minecraft.client.Minecraft.m_91087_().f_91073_ = overworld();
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    /** Logs a player out: its data is saved as the game writes it (returned, for a later login), then it leaves the server. */
    public static net.minecraft.nbt.CompoundTag logout(ServerPlayer p) {
        net.minecraft.nbt.CompoundTag saved = p.m_20240_(new net.minecraft.nbt.CompoundTag());
        server().m_6846_().m_11314_().remove(p);
        p.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        return saved;
    }

    /** Advances the server n ticks. */
    public static void tick(int n) { for (int i = 0; i < n; i++) server().tick(); }

    /** Uses the held item in the air: RightClickItem, then Item.use; the result replaces the held stack. */
    public static InteractionResult useItem(Player p, InteractionHand hand) {
        ItemStack stack = p.m_21120_(hand);
        if (p.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        var ev = new PlayerInteractEvent.RightClickItem(p, hand);
        if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
        InteractionResultHolder<ItemStack> r = stack.m_41682_(p.m_9236_(), p, hand);
        ItemStack out = r.m_19095_();
        if (out != stack || out.m_41613_() != stack.m_41613_()) p.m_21008_(hand, out.m_41619_() ? ItemStack.f_41583_ : out);
        else if (out.m_41619_()) p.m_21008_(hand, ItemStack.f_41583_);
        return r.m_19089_();
    }

    /** Uses the held item on a block face: RightClickBlock, then useOn; if that neither acts nor fails, the item is used in the air.
     *  The crosshair passes through fluids, so a fluid block is never clicked. */
    public static InteractionResult useOnBlock(Player p, InteractionHand hand, BlockPos pos, Direction face) {
        if (p.m_9236_().m_8055_(pos).m_60734_() instanceof net.minecraft.world.level.block.LiquidBlock) return InteractionResult.PASS;
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos).m_82520_(face.m_122429_() * 0.5, face.m_122430_() * 0.5, face.m_122431_() * 0.5), face, pos, false);
        var ev = new PlayerInteractEvent.RightClickBlock(p, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
        ItemStack stack = p.m_21120_(hand);
        InteractionResult r = stack.m_41619_() ? InteractionResult.PASS : stack.m_41661_(new UseOnContext(p, hand, hit));
        if (stack.m_41619_()) p.m_21008_(hand, ItemStack.f_41583_);
        return r.m_19077_() || r == InteractionResult.FAIL ? r : useItem(p, hand);
    }

    /** Right-clicks an entity: EntityInteract, then the entity's interact, then the item's interactLivingEntity. */
    public static InteractionResult useOnEntity(Player p, InteractionHand hand, Entity target) {
        var ev = new PlayerInteractEvent.EntityInteract(p, hand, target);
        if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
        InteractionResult r = target.m_6096_(p, hand);
        if (r.m_19077_()) return r;
        ItemStack stack = p.m_21120_(hand);
        if (!stack.m_41619_() && target instanceof LivingEntity living) {
            r = stack.m_41647_(p, living, hand);
            if (stack.m_41619_()) p.m_21008_(hand, ItemStack.f_41583_);
        }
        return r;
    }

    /** Attacks an entity: AttackEntityEvent, then hurt with the player's attack damage and the weapon's hurtEnemy. */
    public static boolean attack(Player p, Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, target))) return false;
        float dmg = (float) p.m_21133_(Attributes.f_22281_);
        boolean hit = target.m_6469_(p.m_269291_().m_269075_(p), dmg);
        if (hit && target instanceof LivingEntity living) p.m_21205_().m_41640_(living, p);
        return hit;
    }

    /** Breaks a block: BreakEvent, then the block goes, dropping its items if the player could harvest it. */
    public static boolean breakBlock(ServerPlayer p, BlockPos pos) {
        ServerLevel level = p.m_284548_();
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, p))) return false;
        return level.m_46961_(pos, !p.m_7500_() && p.m_36298_(state));
    }

    /** Respawns a dead player as the game does: a new player at the respawn point (or world spawn), PlayerPersisted carried over, then Clone and PlayerRespawnEvent. */
    public static ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer p = new ServerPlayer(server(), overworld(), old.name());
        if (old.getPersistentData().m_128441_("PlayerPersisted")) p.getPersistentData().m_128365_("PlayerPersisted", old.getPersistentData().m_128469_("PlayerPersisted")); // the same tag, as Forge's restoreFrom puts it
        BlockPos at = old.m_8961_() != null ? old.m_8961_() : overworld().m_220360_();
        p.m_9158_(old.m_8963_(), old.m_8961_(), 0, false, false);
        p.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        server().m_6846_().m_11314_().remove(old);
        old.m_142687_(Entity.RemovalReason.CHANGED_DIMENSION);
        server().m_6846_().m_11314_().add(p);
        overworld().m_7967_(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, true));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, false));
        return p;
    }

    /** Builds the villager trade lists as the server does at start: each profession's levels 1-5, through VillagerTradesEvent. */
    public static void buildTrades() {
        for (var prof : net.minecraftforge.registries.ForgeRegistries.VILLAGER_PROFESSIONS) {
            it.unimi.dsi.fastutil.ints.Int2ObjectMap<List<net.minecraft.world.entity.npc.VillagerTrades.ItemListing>> trades = new it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap<>();
            for (int l = 1; l <= 5; l++) trades.put(l, new java.util.ArrayList<>());
            MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.village.VillagerTradesEvent(trades, prof));
            net.minecraft.world.entity.npc.VillagerTrades.f_35627_.put(prof, trades);
        }
    }

    /** Puts a curio into the first free slot whose type takes it, as a player does in the Curios screen; false if none takes it. */
    public static boolean equipCurio(Player p, ItemStack stack) {
        var inv = top.theillusivec4.curios.api.CuriosApi.getCuriosInventory(p).resolve();
        if (inv.isEmpty()) return false;
        var handler = (top.theillusivec4.curios.CuriosHandler) inv.get();
        var slot = handler.freeSlotFor(stack);
        slot.ifPresent(ctx -> handler.set(ctx, stack));
        return slot.isPresent();
    }

    /** Takes a worn curio out, as a player does in the Curios screen, if its canUnequip allows; false otherwise. */
    public static boolean unequipCurio(Player p, net.minecraft.world.item.Item item) {
        var inv = top.theillusivec4.curios.api.CuriosApi.getCuriosInventory(p).resolve();
        var worn = inv.flatMap(h -> h.findFirstCurio(s -> s.m_150930_(item)));
        if (worn.isEmpty() || !(item instanceof top.theillusivec4.curios.api.type.capability.ICurioItem c) || !c.canUnequip(worn.get().slotContext(), worn.get().stack())) return false;
        ((top.theillusivec4.curios.CuriosHandler) inv.get()).set(worn.get().slotContext(), ItemStack.f_41583_);
        p.m_150109_().m_36054_(worn.get().stack());
        return true;
    }

    /** Builds an item's tooltip as the client does: its own lines, then ItemTooltipEvent. */
    public static List<Component> tooltip(ItemStack stack, Player p) { return stack.m_41651_(p, TooltipFlag.f_256752_); }
}
