// Stand-in for Minecraft's EntityDimensions: width and height.
package net.minecraft.world.entity;

public class EntityDimensions {
    public final float f_20377_; // width
    public final float f_20378_; // height
    public final boolean f_20379_; // fixed

    public EntityDimensions(float w, float h, boolean fixed) { f_20377_ = w; f_20378_ = h; f_20379_ = fixed; }

    public static EntityDimensions m_20395_(float w, float h) { return new EntityDimensions(w, h, false); } // scalable
    public static EntityDimensions m_20398_(float w, float h) { return new EntityDimensions(w, h, true); } // fixed
    public EntityDimensions m_20388_(float s) { return f_20379_ ? this : new EntityDimensions(f_20377_ * s, f_20378_ * s, false); } // scale
}
