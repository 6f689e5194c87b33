// Stand-in for Minecraft's BlockBehaviour: the properties of a block (strength, friction, sound, collision, drops).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties f_60439_; // properties

    protected BlockBehaviour(Properties p) { f_60439_ = p; }

    public boolean hasCollision() { return f_60439_.hasCollision; }
    public boolean requiresTool() { return f_60439_.requiresCorrectToolForDrops; }
    public float destroyTime() { return f_60439_.destroyTime; }
    public float m_7325_() { return f_60439_.explosionResistance; } // getExplosionResistance
    public float m_49958_() { return f_60439_.friction; } // getFriction
    public float m_49961_() { return f_60439_.speedFactor; } // getSpeedFactor
    public float m_49964_() { return f_60439_.jumpFactor; } // getJumpFactor
    public boolean dropsNothing() { return f_60439_.noLootTable; }
    public SoundType soundType() { return f_60439_.soundType; }

    public static class Properties {
        float destroyTime, explosionResistance;
        boolean hasCollision = true, requiresCorrectToolForDrops, noLootTable;
        float friction = 0.6f, speedFactor = 1.0f, jumpFactor = 1.0f;
        /**
         * Defaults to the sound SoundType marks WOOD, where the game's Properties default to
         * STONE.
         */
        SoundType soundType = SoundType.f_56742_;

        public static Properties m_284310_() { return new Properties(); } // of
        public static Properties m_60926_(BlockBehaviour b) { // copy
            Properties o = b.f_60439_, p = new Properties();
            p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance; p.hasCollision = o.hasCollision;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops; p.noLootTable = o.noLootTable;
            p.friction = o.friction; p.speedFactor = o.speedFactor; p.jumpFactor = o.jumpFactor; p.soundType = o.soundType;
            return p;
        }
        /**
         * Only clears collision; the game's noCollission also clears canOcclude, which this stub
         * lacks.
         */
        public Properties m_60910_() { hasCollision = false; return this; } // noCollission
        public Properties m_60978_(float s) { return m_60913_(s, s); } // strength
        public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = Math.max(0, resist); return this; } // strength(destroy, resist)
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; } // requiresCorrectToolForDrops
        public Properties m_222994_() { noLootTable = true; return this; } // noLootTable
        public Properties m_60918_(SoundType s) { soundType = s; return this; } // sound
        public Properties m_60911_(float f) { friction = f; return this; } // friction
        public Properties m_60956_(float f) { speedFactor = f; return this; } // speedFactor
        public Properties m_60967_(float f) { jumpFactor = f; return this; } // jumpFactor
        public Properties m_60966_() { destroyTime = 0; explosionResistance = 0; return this; } // instabreak
    }
}
