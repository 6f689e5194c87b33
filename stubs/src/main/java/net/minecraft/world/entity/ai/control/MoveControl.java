// Stand-in for Minecraft's MoveControl: a wanted position the mob walks to.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    protected final Mob f_24974_; // mob

    public MoveControl(Mob mob) { f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) { f_24974_.m_21573_().m_26519_(x, y, z, speed); } // setWantedPosition
}
