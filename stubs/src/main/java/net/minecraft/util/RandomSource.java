// Stand-in for Minecraft's RandomSource: java.util.Random underneath.
package net.minecraft.util;

import java.util.Random;

/**
 * A class with a private constructor, whereas Minecraft's RandomSource is an interface, so nothing
 * else can implement or extend it.
 */
public class RandomSource {
    private final Random random;

    private RandomSource(Random r) { random = r; }

    public static RandomSource m_216327_() { return new RandomSource(new Random()); } // create
    public static RandomSource m_216335_(long seed) { return new RandomSource(new Random(seed)); } // create(seed)

    public void m_188584_(long seed) { random.setSeed(seed); } // setSeed
    public int m_188502_() { return random.nextInt(); } // nextInt
    public int m_188503_(int bound) { return random.nextInt(bound); } // nextInt(bound)
    public int m_216339_(int from, int to) { return from + random.nextInt(to - from); } // nextInt(from, to)
    public int m_216332_(int from, int to) { return from + random.nextInt(to - from + 1); } // nextIntBetweenInclusive
    public long m_188505_() { return random.nextLong(); } // nextLong
    public boolean m_188499_() { return random.nextBoolean(); } // nextBoolean
    public float m_188501_() { return random.nextFloat(); } // nextFloat
    public double m_188500_() { return random.nextDouble(); } // nextDouble
    public double m_188583_() { return random.nextGaussian(); } // nextGaussian
    public double m_216328_(double mean, double dev) { return mean + dev * (random.nextDouble() - random.nextDouble()); } // triangle
}
