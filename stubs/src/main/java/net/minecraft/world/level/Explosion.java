// Stand-in for Minecraft's Explosion: hurts and pushes the entities around it and, unless NONE, removes blocks.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY }

    private final Level level;
    @Nullable private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction blockInteraction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction bi) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.fire = fire; blockInteraction = bi;
    }

    public Vec3 center() { return new Vec3(x, y, z); }
    public float radius() { return radius; }
    @Nullable public Entity m_252906_() { return source; } // getDirectSourceEntity
    public BlockInteraction blockInteraction() { return blockInteraction; }

    /** explode: entities within twice the radius take the game's falloff damage and are pushed away. */
    public void m_46061_() {
        double r2 = radius * 2.0;
        Vec3 c = center();
        for (Entity e : level.m_6249_(source, new AABB(x - r2 - 1, y - r2 - 1, z - r2 - 1, x + r2 + 1, y + r2 + 1, z + r2 + 1), Entity::m_6084_)) {
            // Impact is not scaled by how much of the entity the blast can see, unlike the game,
            // so walls give no cover.
            double dist = Math.sqrt(e.m_20238_(c)) / r2;
            if (dist > 1.0) continue;
            Vec3 d = new Vec3(e.m_20185_() - x, e.m_20188_() - y, e.m_20189_() - z);
            if (d.m_82553_() == 0) continue;
            d = d.m_82541_();
            double impact = 1.0 - dist;
            e.m_6469_(level.m_269111_().m_269093_(this), (float) ((impact * impact + impact) / 2.0 * 7.0 * r2 + 1.0));
            e.m_20256_(e.m_20184_().m_82549_(d.m_82490_(impact)));
        }
    }

    /** finalizeExplosion: removes the blocks within the radius unless the explosion keeps them. */
    public void m_46075_(boolean particles) {
        if (blockInteraction == BlockInteraction.KEEP) return;
        // Every non-air block in the sphere goes, with drops, and fire is never lit; the game
        // casts rays that blast resistance stops.
        int r = (int) Math.ceil(radius);
        BlockPos c = BlockPos.m_274561_(x, y, z);
        for (BlockPos p : BlockPos.m_121940_(c.m_7918_(-r, -r, -r), c.m_7918_(r, r, r)))
            if (p.m_123331_(c) <= radius * radius && !level.m_8055_(p).m_60795_()) level.m_46961_(p, true);
    }
}
