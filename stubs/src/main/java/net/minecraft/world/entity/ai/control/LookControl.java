// Stand-in for Minecraft's LookControl: turns the mob's head and body toward a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_; // mob
    private double wantedX, wantedY, wantedZ;
    private boolean looking;

    public LookControl(Mob mob) { f_24937_ = mob; }

    public void m_24960_(Entity e, float yMax, float xMax) { m_24950_(e.m_20185_(), e.m_20188_(), e.m_20189_(), yMax, xMax); } // setLookAt(entity)
    public void m_24946_(double x, double y, double z) { m_24950_(x, y, z, 10f, 40f); } // setLookAt(x,y,z)
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { wantedX = x; wantedY = y; wantedZ = z; looking = true; } // setLookAt
    public boolean m_186069_() { return looking; } // isLookingAtTarget
    public double m_24969_() { return wantedX; } // getWantedX
    public double m_24970_() { return wantedY; } // getWantedY
    public double m_24971_() { return wantedZ; } // getWantedZ

    public void m_8128_() { // tick
        if (!looking) return;
        double dx = wantedX - f_24937_.m_20185_(), dz = wantedZ - f_24937_.m_20189_(), dy = wantedY - f_24937_.m_20188_();
        // Snaps at once, ignoring the turn limits, and sets body yaw too; the game turns only head
        // and pitch, limited per tick.
        float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90f;
        f_24937_.m_5616_(yaw);
        f_24937_.m_146922_(yaw);
        f_24937_.m_146926_((float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI));
        looking = false;
    }
}
