// Stand-in for Minecraft's GoalSelector: starts, ticks and stops goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locked = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { // addGoal
        goals.add(new WrappedGoal(priority, goal));
        // Sorted by priority here; the game iterates goals in insertion order.
        goals.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
    }

    public void m_25363_(Goal goal) { // removeGoal
        goals.stream().filter(w -> w.m_26015_() == goal && w.running).forEach(this::stop);
        goals.removeIf(w -> w.m_26015_() == goal);
    }

    public List<WrappedGoal> m_148105_() { return goals; } // getAvailableGoals
    public List<WrappedGoal> m_25386_() { return goals.stream().filter(w -> w.running).toList(); } // getRunningGoals

    private void stop(WrappedGoal w) {
        w.running = false;
        w.m_26015_().m_8041_();
        locked.values().removeIf(x -> x == w);
    }

    /**
     * No flag can be disabled here; the game's tick also stops and skips goals that use a flag
     * disabled with disableControlFlag.
     */
    public void m_25373_() { // tick
        for (WrappedGoal w : List.copyOf(goals))
            if (w.running && !w.m_26015_().m_8045_()) stop(w);
        for (WrappedGoal w : List.copyOf(goals)) {
            if (w.running) continue;
            boolean free = w.m_26015_().m_7684_().stream().allMatch(f -> {
                WrappedGoal other = locked.get(f);
                return other == null || other.m_26012_() > w.m_26012_() && other.m_26015_().m_6767_();
            });
            if (!free || !w.m_26015_().m_8036_()) continue;
            for (Goal.Flag f : w.m_26015_().m_7684_()) {
                WrappedGoal other = locked.get(f);
                if (other != null && other.running) stop(other);
                locked.put(f, w);
            }
            w.running = true;
            w.m_26015_().m_8056_();
        }
        for (WrappedGoal w : List.copyOf(goals)) if (w.running) w.m_26015_().m_8037_();
    }
}
