// Stand-in for Forge's ModList: which mods are loaded.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, String> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modid) { return mods.containsKey(modid); }

    /** Records a loaded mod and its version (the loader, from mods.toml, or a run standing in for another mod). */
    public void add(String modid, String version) { mods.put(modid, version); }

    public void remove(String modid) { mods.remove(modid); }

    public Map<String, String> mods() { return mods; }
}
