// Stand-in for the Curios mod's own running part: slot types from IMC, and the events where Curios acts (ticking, equipping by use, drops on death).
package top.theillusivec4.curios;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.InterModComms;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CuriosStandIn {
    /** Reads the "register_type" messages sent to curios: each becomes a slot type of its size. */
    public static void processImc() {
        for (InterModComms.IMCMessage m : InterModComms.getMessages("curios"))
            if (m.method().equals("register_type") && m.getMessageSupplier().get() instanceof SlotTypeMessage s)
                CuriosApi.slotTypes().merge(s.identifier(), s.size(), Math::max);
    }

    /** Subscribes Curios' handlers on the game bus. */
    public static void init() {
        MinecraftForge.EVENT_BUS.addListener(CuriosStandIn::tick);
        MinecraftForge.EVENT_BUS.addListener(CuriosStandIn::rightClick);
        MinecraftForge.EVENT_BUS.addListener(CuriosStandIn::drops);
        MinecraftForge.EVENT_BUS.addListener(CuriosStandIn::respawned);
    }

    private static void tick(LivingEvent.LivingTickEvent e) {
        CuriosApi.getCuriosInventory(e.getEntity()).ifPresent(h -> ((CuriosHandler) h).tick());
    }

    /** Right-clicking a curio item whose canEquipFromUse allows it puts it in the first free slot that takes it. */
    private static void rightClick(PlayerInteractEvent.RightClickItem e) {
        Player p = e.getEntity();
        ItemStack stack = e.getItemStack();
        if (!(stack.m_41720_() instanceof ICurioItem item) || p.m_9236_().f_46443_) return;
        CuriosApi.getCuriosInventory(p).ifPresent(h -> {
            CuriosHandler handler = (CuriosHandler) h;
            handler.freeSlotFor(stack).ifPresent(ctx -> {
                if (!item.canEquipFromUse(ctx, stack)) return;
                handler.set(ctx, stack.m_255036_(1));
                if (!p.m_150110_().f_35937_) stack.m_41774_(1);
                e.setCanceled(true);
                e.setCancellationResult(InteractionResult.SUCCESS);
            });
        });
    }

    /** A respawned player gets the old one's slots and what stayed in them, equipped on the new player. */
    private static void respawned(net.minecraftforge.event.entity.player.PlayerEvent.Clone e) {
        CuriosApi.getCuriosInventory(e.getOriginal()).ifPresent(old -> CuriosApi.getCuriosInventory(e.getEntity()).ifPresent(now -> {
            old.getCurios().forEach((id, s) -> now.growSlotType(id, s.getSlots() - now.getCurios().get(id).getSlots()));
            for (SlotResult r : ((CuriosHandler) old).worn())
                ((CuriosHandler) now).set(new top.theillusivec4.curios.api.SlotContext(r.slotContext().identifier(), e.getEntity(), r.slotContext().index(), false, true), r.stack());
        }));
    }

    /** On death each worn item follows its drop rule: kept, dropped with the body, or destroyed. */
    private static void drops(LivingDropsEvent e) {
        LivingEntity dead = e.getEntity();
        CuriosApi.getCuriosInventory(dead).ifPresent(h -> {
            CuriosHandler handler = (CuriosHandler) h;
            for (SlotResult r : handler.worn()) {
                ItemStack stack = r.stack();
                ICurio.DropRule rule = stack.m_41720_() instanceof ICurioItem c
                        ? c.getDropRule(r.slotContext(), e.getSource(), e.getLootingLevel(), e.isRecentlyHit(), stack) : ICurio.DropRule.DEFAULT;
                if (rule == ICurio.DropRule.ALWAYS_KEEP) continue;
                handler.set(r.slotContext(), ItemStack.f_41583_);
                if (rule != ICurio.DropRule.DESTROY) e.getDrops().add(new ItemEntity(dead.m_9236_(), dead.m_20185_(), dead.m_20186_(), dead.m_20189_(), stack));
            }
        });
    }
}
