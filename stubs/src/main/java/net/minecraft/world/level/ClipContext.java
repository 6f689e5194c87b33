// Stand-in for Minecraft's ClipContext: a ray from one point to another.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }

    private final Vec3 from, to;
    private final Fluid fluid;

    /**
     * Block mode and entity are dropped, unlike the game, which clips against the shapes they
     * select.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) { this.from = from; this.to = to; this.fluid = fluid; }

    public Vec3 m_45702_() { return from; } // getFrom
    public Vec3 m_45693_() { return to; } // getTo
    public Fluid fluid() { return fluid; }
}
