// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by id (one side here, so nothing travels).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {}

    /** defineId: ids follow on from the superclasses', as in the game. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> cls, EntityDataSerializer<T> s) {
        synchronized (NEXT_ID) {
            int id = 0;
            for (Class<?> c = cls.getSuperclass(); c != null; c = c.getSuperclass()) if (NEXT_ID.containsKey(c)) { id = NEXT_ID.get(c) + 1; break; }
            id = Math.max(id, NEXT_ID.getOrDefault(cls, -1) + 1);
            NEXT_ID.put(cls, id);
            // Ids are offset by 1000 here and never capped, whereas the game numbers from zero and
            // rejects ids over 254.
            return new EntityDataAccessor<>(1000 + id, s);
        }
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { // define
        if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        values.put(key.id(), value);
    }
    @SuppressWarnings("unchecked") public <T> T m_135370_(EntityDataAccessor<T> key) { // get
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data id " + key.id());
        return (T) values.get(key.id());
    }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { // set
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data id " + key.id());
        values.put(key.id(), value);
    }
}
