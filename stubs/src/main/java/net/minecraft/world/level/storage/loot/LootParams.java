// Stand-in for Minecraft's LootParams: the level and context a loot roll uses.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) { this.level = level; this.params = params; }

    public ServerLevel m_287258_() { return level; } // getLevel
    /**
     * Gives null for a missing parameter, where the game throws.
     */
    @SuppressWarnings("unchecked") public <T> T m_287261_(LootContextParam<T> p) { return (T) params.get(p); } // getParameter

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder m_287286_(LootContextParam<T> p, T value) { params.put(p, value); return this; } // withParameter
        /**
         * Ignores the set, which the game uses to reject missing or unexpected parameters.
         */
        public LootParams m_287235_(LootContextParamSet set) { return new LootParams(level, params); } // create
    }
}
