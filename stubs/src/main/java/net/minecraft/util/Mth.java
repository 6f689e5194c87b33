// Stand-in for Minecraft's Mth: small maths helpers.
package net.minecraft.util;

public class Mth {
    public static final float f_144830_ = (float) Math.PI; // PI
    public static int m_14107_(double d) { return (int) Math.floor(d); } // floor
    public static int m_14143_(float f) { return (int) Math.floor(f); } // floor
    public static int m_14165_(double d) { return (int) Math.ceil(d); } // ceil
    public static float m_14116_(float f) { return (float) Math.sqrt(f); } // sqrt
    /**
     * Exact Math.sin and Math.cos here, while Minecraft's Mth reads a precomputed table, so
     * results can differ slightly.
     */
    public static float m_14031_(float f) { return (float) Math.sin(f); } // sin
    public static float m_14089_(float f) { return (float) Math.cos(f); } // cos
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); } // atan2
    public static float m_14154_(float f) { return Math.abs(f); } // abs
    public static int m_14045_(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); } // clamp
    public static float m_14036_(float v, float lo, float hi) { return Math.min(Math.max(v, lo), hi); } // clamp
    public static double m_14008_(double v, double lo, double hi) { return Math.min(Math.max(v, lo), hi); } // clamp
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); } // lerp
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); } // lerp
    public static float m_14177_(float d) { float f = d % 360; if (f >= 180) f -= 360; if (f < -180) f += 360; return f; } // wrapDegrees
    public static double m_14175_(double d) { double f = d % 360; if (f >= 180) f -= 360; if (f < -180) f += 360; return f; } // wrapDegrees
    public static float m_14148_(float from, float to, float max) { // rotLerp-like approach: rotateIfNecessary
        float d = m_14177_(to - from);
        return from + m_14036_(d, -max, max);
    }
}
