// Stand-in for Mojang's Axis: rotations about the six axis directions (JOML quaternions).
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface Axis {
    Axis f_252495_ = a -> new Quaternionf().rotationAxis(a, -1, 0, 0); // XN
    Axis f_252529_ = a -> new Quaternionf().rotationAxis(a, 1, 0, 0); // XP
    Axis f_252392_ = a -> new Quaternionf().rotationAxis(a, 0, -1, 0); // YN
    Axis f_252436_ = a -> new Quaternionf().rotationAxis(a, 0, 1, 0); // YP
    Axis f_252393_ = a -> new Quaternionf().rotationAxis(a, 0, 0, -1); // ZN
    Axis f_252403_ = a -> new Quaternionf().rotationAxis(a, 0, 0, 1); // ZP

    Quaternionf m_252961_(float radians); // rotation
    default Quaternionf m_252977_(float degrees) { return m_252961_(degrees * (float) (Math.PI / 180)); } // rotationDegrees

    static Axis m_253057_(Vector3f axis) { return a -> new Quaternionf().rotationAxis(a, axis); } // of
}
