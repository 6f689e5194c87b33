// Stand-in for Minecraft's Mob: goals and targets, navigation, look control, despawn rules and interaction.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.DifficultyInstance;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected PathNavigation f_21344_; // navigation
    protected LookControl f_21365_; // lookControl
    protected MoveControl f_21342_; // moveControl
    protected int f_21364_; // xpReward
    @Nullable private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21344_ = new PathNavigation(this);
        f_21365_ = new LookControl(this);
        f_21342_ = new MoveControl(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        return LivingEntity.m_21183_().m_22266_(Attributes.f_22277_).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() {} // registerGoals
    protected void m_8024_() {} // customServerAiStep
    public PathNavigation m_21573_() { return f_21344_; } // getNavigation
    public LookControl m_21563_() { return f_21365_; } // getLookControl
    public MoveControl m_21566_() { return f_21342_; } // getMoveControl
    @Nullable public LivingEntity m_5448_() { return target; } // getTarget
    public void m_6710_(@Nullable LivingEntity t) { target = t; } // setTarget
    public boolean m_6785_(double distSqr) { return true; } // removeWhenFarAway
    @Override public int m_213860_() { return f_21364_; } // getExperienceReward
    /** checkDespawn: a monster goes in peaceful; any mob not kept goes when more than 128 blocks from the nearest player and removeWhenFarAway lets it. */
    public void m_6043_() {
        boolean monster = m_6095_() != null && m_6095_().m_20674_() == MobCategory.MONSTER;
        if (monster && m_9236_().m_46791_() == net.minecraft.world.Difficulty.PEACEFUL) { m_146870_(); return; }
        if (m_21532_()) return;
        // Only the 128-block rule is kept here, while Minecraft also despawns idle mobs beyond 32
        // blocks at random.
        double d = m_9236_().m_6907_().stream().mapToDouble(this::m_20280_).min().orElse(-1);
        if (d > 128 * 128 && m_6785_(d)) m_146870_();
    }
    public boolean m_5912_() { return aggressive; } // isAggressive
    public void m_21561_(boolean a) { aggressive = a; } // setAggressive
    private boolean aggressive;
    public void m_6863_(boolean baby) {} // setBaby
    /**
     * Drop chances are stored but never read, so no equipment drops on death by chance, unlike
     * Minecraft.
     */
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); } // setDropChance
    private final java.util.Map<EquipmentSlot, Float> dropChances = new java.util.EnumMap<>(EquipmentSlot.class);

    /** convertTo: a new entity of the type at this one's place, rotation and health, with its name and equipment; this one is removed. */
    @Nullable public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) return null;
        T m = type.m_20615_(m_9236_());
        if (m == null) return null;
        m.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        m.m_6863_(m_6162_());
        m.m_21557_(m_21525_());
        if (m_8077_()) { m.m_6593_(m_7770_()); m.m_20340_(m_20151_()); }
        if (m_21532_()) m.m_21530_();
        m.m_20331_(m_20147_());
        if (keepEquipment) for (EquipmentSlot s : EquipmentSlot.values()) { m.m_8061_(s, m_6844_(s).m_41777_()); m_8061_(s, net.minecraft.world.item.ItemStack.f_41583_); }
        m_9236_().m_7967_(m);
        m_146870_();
        return m;
    }
    public void m_21530_() { persistenceRequired = true; } // setPersistenceRequired
    public boolean m_21532_() { return persistenceRequired; } // isPersistenceRequired
    public boolean m_21525_() { return noAi; } // isNoAi
    public void m_21557_(boolean v) { noAi = v; } // setNoAi
    public boolean m_21444_(BlockPos p) { return true; } // isWithinRestriction
    public int m_8132_() { return 10; } // getMaxHeadXRot
    public int m_8100_() { return 80; } // getAmbientSoundInterval
    @Nullable protected SoundEvent m_7515_() { return null; } // getAmbientSound
    public void m_8032_() { SoundEvent s = m_7515_(); if (s != null) m_5496_(s, 1.0f, 1.0f); } // playAmbientSound

    /** finalizeSpawn */
    @Nullable public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance diff, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) { return data; }

    /** interact: a mob's own interaction is mobInteract. */
    @Override public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!m_6084_()) return InteractionResult.PASS;
        return m_6071_(player, hand);
    }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // mobInteract

    @Override public void m_8107_() { // aiStep: the AI before movement
        if (!noAi && !m_9236_().f_46443_) {
            f_20891_++;
            f_21346_.m_25373_();
            f_21345_.m_25373_();
            f_21344_.m_7638_();
            m_8024_();
            // The move control is never ticked here, unlike in Minecraft's server AI step.
            f_21365_.m_8128_();
            if (m_217043_().m_188503_(1000) < ambientSoundTime++) { ambientSoundTime = -m_8100_(); m_8032_(); }
        }
        super.m_8107_();
    }

    @Override public boolean m_7327_(Entity t) { return super.m_7327_(t); }

    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("PersistenceRequired", persistenceRequired); tag.m_128379_("NoAI", noAi); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); persistenceRequired = tag.m_128471_("PersistenceRequired"); noAi = tag.m_128471_("NoAI"); }
}
