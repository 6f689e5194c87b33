// Stand-in for Minecraft's Piglin: it picks up an item it loves (tag minecraft:piglin_loved) into its off hand, as PiglinAi has it do.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class Piglin extends Monster {
    public static final TagKey<Item> LOVED = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("piglin_loved"));

    public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }

    /**
     * Minecraft's piglin then admires the item and may barter it away; nothing follows here.
     */
    @Override protected void m_8024_() {
        if (!m_21206_().m_41619_()) return;
        for (ItemEntity e : m_9236_().m_6443_(ItemEntity.class, m_20191_().m_82377_(1, 0, 1), i -> i.m_32055_().m_204117_(LOVED))) {
            m_8061_(EquipmentSlot.OFFHAND, e.m_32055_().m_41620_(1));
            if (e.m_32055_().m_41619_()) e.m_146870_();
            return;
        }
    }
}
