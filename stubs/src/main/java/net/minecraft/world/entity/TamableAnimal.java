// Stand-in for Minecraft's TamableAnimal: tame state, owner and sitting, saved with the entity.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean tame;
    private boolean orderedToSit;
    private boolean inSittingPose;
    @Nullable private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean m_21824_() { return tame; } // isTame
    public void m_7105_(boolean t) { tame = t; m_5849_(); } // setTame
    protected void m_5849_() {} // reassessTameGoals
    public void m_21828_(Player p) { m_7105_(true); m_21816_(p.m_20148_()); } // tame
    @Override @Nullable public UUID m_21805_() { return owner; } // getOwnerUUID
    public void m_21816_(@Nullable UUID u) { owner = u; } // setOwnerUUID
    @Override @Nullable public LivingEntity m_269323_() { // getOwner
        return owner == null || m_9236_() == null ? null : m_9236_().m_46003_(owner);
    }
    public boolean m_21830_(LivingEntity e) { return e == m_269323_(); } // isOwnedBy
    public boolean m_21827_() { return orderedToSit; } // isOrderedToSit
    public void m_21839_(boolean s) { orderedToSit = s; } // setOrderedToSit
    public boolean m_21825_() { return inSittingPose; } // isInSittingPose
    public void m_21837_(boolean s) { inSittingPose = s; } // setInSittingPose
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; } // wantsToAttack

    @Override protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128379_("Sitting", orderedToSit);
        tag.m_128379_("Tame", tame);
    }
    @Override protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        // The Tame tag is this stub's own; the game derives tameness only from a stored owner and
        // sets it through setTame, reassessing tame goals, which this direct assignment skips.
        tame = tag.m_128471_("Tame") || owner != null;
        orderedToSit = tag.m_128471_("Sitting");
        inSittingPose = orderedToSit;
    }
}
