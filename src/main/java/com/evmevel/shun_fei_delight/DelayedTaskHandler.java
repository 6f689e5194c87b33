package com.evmevel.shun_fei_delight;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.TickTask;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps the mod's delayed TickTasks. MinecraftServer.tell runs a task as soon as the server has
 * time, whatever its tick, so tasks that must wait are handed here instead and each runs once the
 * server's tick count reaches its tick, counted on ServerTickEvent END as FeiBaSummonHandler does.
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class DelayedTaskHandler {
    private static final List<TickTask> pendingTasks = new ArrayList<>();

    public static void schedule(TickTask task) {
        pendingTasks.add(task);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        int now = event.getServer().m_129921_();
        // A copy, so a task may schedule another while the list is walked.
        for (TickTask task : List.copyOf(pendingTasks)) {
            if (task.m_136254_() <= now) {
                pendingTasks.remove(task);
                task.run();
            }
        }
    }
}
