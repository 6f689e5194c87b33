// Stand-in for Minecraft's DamageSources: the damage source factories the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;

public class DamageSources {
    private static DamageSource of(ResourceKey<DamageType> k, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(k, direct, causing, null); }

    public DamageSource m_269341_() { return of(DamageTypes.f_268433_, null, null); } // generic
    public DamageSource m_269425_() { return of(DamageTypes.f_268515_, null, null); } // magic
    public DamageSource m_269251_() { return of(DamageTypes.f_268493_, null, null); } // wither
    public DamageSource m_269387_() { return of(DamageTypes.f_268468_, null, null); } // onFire
    public DamageSource m_269233_() { return of(DamageTypes.f_268631_, null, null); } // inFire
    public DamageSource m_269548_() { return of(DamageTypes.f_268450_, null, null); } // lightningBolt
    public DamageSource m_269063_() { return of(DamageTypes.f_268722_, null, null); } // drown
    public DamageSource m_268989_() { return of(DamageTypes.f_268671_, null, null); } // fall
    public DamageSource m_269064_() { return of(DamageTypes.f_268576_, null, null); } // starve
    public DamageSource m_269333_(LivingEntity mob) { return of(DamageTypes.f_268464_, mob, mob); } // mobAttack
    public DamageSource m_269075_(Player p) { return of(DamageTypes.f_268566_, p, p); } // playerAttack
    public DamageSource m_269418_(Entity arrow, @Nullable Entity owner) { return of(DamageTypes.f_268739_, arrow, owner); } // arrow
    /**
     * This stub always uses the fireball type; the game uses an unattributed fireball type when
     * the owner is null.
     */
    public DamageSource m_269549_(Entity fireball, @Nullable Entity owner) { return of(DamageTypes.f_268425_, fireball, owner); } // fireball
    public DamageSource m_269299_(Entity proj, @Nullable LivingEntity owner) { return of(DamageTypes.f_268511_, proj, owner); } // mobProjectile
    public DamageSource m_269390_(Entity proj, @Nullable Entity owner) { return of(DamageTypes.f_268679_, proj, owner); } // thrown
    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) { return of(DamageTypes.f_268530_, direct, causing); } // indirectMagic
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) { // explosion
        // This stub picks the player explosion type when the causing entity is a Player. The game
        // picks it whenever both the direct and causing entities are non-null.
        return of(causing instanceof Player ? DamageTypes.f_268526_ : DamageTypes.f_268565_, direct, causing);
    }
    public DamageSource m_269093_(@Nullable Explosion e) { return e == null ? m_269036_(null, null) : m_269036_(e.m_252906_(), e.m_252906_()); } // explosion(explosion)
}
