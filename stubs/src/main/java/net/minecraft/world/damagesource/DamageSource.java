// Stand-in for Minecraft's DamageSource: a damage type with its direct and causing entities.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    @Nullable private final Entity direct, causing;
    @Nullable private final Vec3 position;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity causing, @Nullable Vec3 position) {
        this.type = type; this.direct = direct; this.causing = causing; this.position = position;
    }

    public ResourceKey<DamageType> typeKey() { return type; }
    public DamageType m_269415_() { return DamageTypes.TYPES.get(type); } // type
    public String m_19385_() { return m_269415_().msgId(); } // getMsgId
    @Nullable public Entity m_7639_() { return causing; } // getEntity
    @Nullable public Entity m_7640_() { return direct; } // getDirectEntity
    @Nullable public Vec3 m_7270_() { return position != null ? position : direct != null ? direct.m_20182_() : null; } // getSourcePosition
    public boolean m_269533_(TagKey<DamageType> tag) { return DamageTypeTags.contains(tag, type); } // is(tag)
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); } // is(key)
    public boolean m_269014_() { return causing != direct; } // isIndirect
    @Override public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
