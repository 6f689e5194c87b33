// Stand-in for Minecraft's LightningBolt: on its first tick, unless visual only, hurts and burns the entities near it.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_20874_(boolean v) { visualOnly = v; } // setVisualOnly
    public boolean visualOnly() { return visualOnly; }

    @Override public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        // Unlike Minecraft, this skips Forge's struck-by-lightning event and each entity's own
        // thunderHit, and applies fire and damage directly.
        if (f_19797_ == 1 && !visualOnly)
            for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82377_(3, 3, 3), Entity::m_6084_)) {
                e.m_20254_(8);
                e.m_6469_(m_269291_().m_269548_(), 5.0f);
            }
        if (--life < 0) m_146870_();
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}
