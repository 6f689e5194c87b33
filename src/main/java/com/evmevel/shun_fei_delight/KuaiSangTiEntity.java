/*
 * A zombie variant that can be tamed, then fights monsters around its owner, follows them and sits
 * on command. Tamed, sitting and the owner's UUID string live in three synced data values, which
 * are given defaults, saved and loaded under fixed NBT keys, and read by the goals, the
 * interaction, damage and despawn logic. Right-clicking with FEI_BA_FEN_QIAN may tame it, and its
 * attack and targeting goals only act once tamed. Two nested goal classes keep it still while
 * sitting and bring it back to its owner. It is built wearing black-dyed armor, clears that armor
 * when it dies, and drops FEI_BA_FEN_QIAN instead.
 */
package com.evmevel.shun_fei_delight;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class KuaiSangTiEntity extends Zombie {

    /**
     * Synced tamed flag, defaulting to false; the attack goal, both target goals, the follow goal,
     * the interaction, the hurt handling, the ambient sound and the despawn answer all branch on
     * it.
     */
    private static final EntityDataAccessor<Boolean> DATA_TAMED =
            SynchedEntityData.m_135353_(KuaiSangTiEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced sitting flag, toggled only by the owner's interaction; the sit goal runs while it is
     * set and the follow goal refuses to run.
     */
    private static final EntityDataAccessor<Boolean> DATA_SITTING =
            SynchedEntityData.m_135353_(KuaiSangTiEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The owner is kept as a string, not a UUID, and an empty string means no owner; getOwnerUUID
     * turns it back into a UUID.
     */
    private static final EntityDataAccessor<String> DATA_OWNER_UUID =
            SynchedEntityData.m_135353_(KuaiSangTiEntity.class, EntityDataSerializers.f_135030_);

    public KuaiSangTiEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // Equipping in the constructor means every instance built this way starts in the dyed
        // armor.
        this.equipBlackArmor();
    }


    @Override
    protected void m_8097_() {
        // The superclass defines its own synced values first; the three values here must also be
        // defined before any getter or setter below reads them.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_TAMED, false);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(DATA_OWNER_UUID, "");
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Writes after the zombie's own data; the keys Tamed, Sitting and OwnerUUID must match
        // what m_7378_ reads.
        super.m_7380_(compound);
        compound.m_128379_("Tamed", isTame());
        compound.m_128379_("Sitting", isSitting());
        compound.m_128359_("OwnerUUID", getOwnerUUIDString());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A tag without these keys reads back as false, false and an empty owner string, which
        // getOwnerUUID turns into null.
        setTame(compound.m_128471_("Tamed"));
        setSitting(compound.m_128471_("Sitting"));
        setOwnerUUIDString(compound.m_128461_("OwnerUUID"));
    }


    private void equipBlackArmor() {
        // Each of the four items is cast to DyeableLeatherItem to be dyed, so they must be dyeable
        // or the cast throws.
        ItemStack helmet = new ItemStack(Items.f_42407_);
        ItemStack chestplate = new ItemStack(Items.f_42408_);
        ItemStack leggings = new ItemStack(Items.f_42462_);
        ItemStack boots = new ItemStack(Items.f_42463_);

        int black = 0x1E1E1E;
        ((DyeableLeatherItem) helmet.m_41720_()).m_41115_(helmet, black);
        ((DyeableLeatherItem) chestplate.m_41720_()).m_41115_(chestplate, black);
        ((DyeableLeatherItem) leggings.m_41720_()).m_41115_(leggings, black);
        ((DyeableLeatherItem) boots.m_41720_()).m_41115_(boots, black);

        this.m_8061_(EquipmentSlot.HEAD, helmet);
        this.m_8061_(EquipmentSlot.CHEST, chestplate);
        this.m_8061_(EquipmentSlot.LEGS, leggings);
        this.m_8061_(EquipmentSlot.FEET, boots);

        // A drop chance of zero for every armor slot keeps the dyed pieces out of its loot.
        this.m_21409_(EquipmentSlot.HEAD, 0.0F);
        this.m_21409_(EquipmentSlot.CHEST, 0.0F);
        this.m_21409_(EquipmentSlot.LEGS, 0.0F);
        this.m_21409_(EquipmentSlot.FEET, 0.0F);
    }


    /**
     * Replaces the zombie goal setup without calling super, so only the goals added here are
     * registered.
     */
    @Override
    protected void m_8099_() {
        // A lower number wins when goals share a flag, so the sit goal at 2, holding MOVE and
        // JUMP, blocks following at 4 and strolling at 5.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new KuaiSangTiSitGoal(this));
        // Both checks are gated on the tamed flag, so an untamed one never starts a melee attack
        // and a running attack stops if the flag clears.
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, true) {
            @Override
            public boolean m_8036_() {
                return KuaiSangTiEntity.this.isTame() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return KuaiSangTiEntity.this.isTame() && super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(4, new KuaiSangTiFollowOwnerGoal(this, 1.0D, 10.0F, 2.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // Retaliation only counts once tamed.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                return KuaiSangTiEntity.this.isTame() && super.m_8036_();
            }
        });
        // The tamed one targets any Monster except other instances of this class.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, true,
                target -> isTame() && !(target instanceof KuaiSangTiEntity)));
    }

    public static AttributeSupplier.Builder m_34328_() {
        // Starts from the zombie attribute set and overrides three values with 30, 5 and 0.3.
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (isTame()) {
            // Food is checked before ownership, so anyone can heal a hurt tamed one, and an owner
            // holding food while it is hurt feeds it instead of toggling sitting; at full health
            // food falls through to the toggle. Health 20 of 30 becomes 28.
            if (isFood(stack) && this.m_21223_() < this.m_21233_()) {
                // State changes happen only on the server, but both sides return SUCCESS.
                if (!m_9236_().f_46443_) {
                    this.m_5634_(8.0F);
                    this.m_5496_(EvmeVelDelightMod.GAN_NA.get(), 1.0F, 1.0F);
                    stack.m_41774_(1);
                }
                return InteractionResult.SUCCESS;
            } else if (isOwnedBy(player)) {
                if (!m_9236_().f_46443_) {
                    setSitting(!isSitting());
                    // Stopping navigation makes a newly seated one halt at once instead of
                    // finishing its path.
                    this.m_21573_().m_26573_();
                }
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        } else {
            if (stack.m_41720_() == EvmeVelDelightMod.FEI_BA_FEN_QIAN.get()) {
                if (!m_9236_().f_46443_ && !isTame()) {
                    // A roll in 0..2 tames unless it is 0, so two chances in three; a failed try
                    // uses no item yet still returns CONSUME.
                    if (f_19796_.m_188503_(3) != 0) {
                        setTame(true);
                        setOwnerUUIDString(player.m_20148_().toString());
                        m_9236_().m_7605_(this, (byte) 7);
                        this.m_5496_(EvmeVelDelightMod.HEI_GE_MEN_GAN_FEI_MA.get(), 1.0F, 1.0F);
                        stack.m_41774_(1);
                    }
                }
                return InteractionResult.CONSUME;
            }
            return InteractionResult.PASS;
        }
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // The armor is cleared before the superclass death handling, so that handling finds the
        // four slots empty.
        this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);

        super.m_6667_(cause);

        if (!m_9236_().f_46443_) {
            // One plus a roll in 0..2 gives between 1 and 3 items.
            int count = 1 + f_19796_.m_188503_(3);
            this.m_19983_(new ItemStack(EvmeVelDelightMod.FEI_BA_FEN_QIAN.get(), count));
        }
    }

    @Override
    public boolean m_6785_(double distance) {
        // Untamed ones may be despawned at any distance; tamed ones never are.
        return !isTame();
    }

    public boolean isFood(ItemStack stack) {
        return stack.m_41720_() == EvmeVelDelightMod.FEI_MA_ROU.get() ||
                stack.m_41720_() == EvmeVelDelightMod.COOKED_FEI_MA_ROU.get();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // An untamed one hit by a player targets that player before the damage is applied.
        if (source.m_7639_() instanceof Player attacker && !isTame()) {
            this.m_6710_(attacker);
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected SoundEvent m_7515_() {
        // Untamed ones return null and so make no ambient sound.
        return isTame() ? SoundEvents.f_12598_ : null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12323_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12322_;
    }

    @Override
    public int m_8100_() {
        // 120 ticks, six seconds at 20 ticks per second, sets the ambient sound interval.
        return 120;
    }

    // --- 数据访问器 ---
    public boolean isTame() {
        // The getters and setters read and write the synced entries, so values set on the server
        // reach clients.
        return this.f_19804_.m_135370_(DATA_TAMED);
    }

    public void setTame(boolean tamed) {
        this.f_19804_.m_135381_(DATA_TAMED, tamed);
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(DATA_SITTING);
    }

    public void setSitting(boolean sitting) {
        this.f_19804_.m_135381_(DATA_SITTING, sitting);
    }

    public String getOwnerUUIDString() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID);
    }

    public void setOwnerUUIDString(String uuid) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID, uuid);
    }

    /**
     * An empty or malformed owner string gives null rather than throwing, so callers only need a
     * null check.
     */
    @Nullable
    public UUID getOwnerUUID() {
        String s = getOwnerUUIDString();
        if (s.isEmpty()) return null;
        try {
            return UUID.fromString(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public boolean isOwnedBy(Player player) {
        // A null owner never matches, so an unowned one belongs to no player.
        return getOwnerUUID() != null && getOwnerUUID().equals(player.m_20148_());
    }


    /**
     * Holds MOVE and JUMP while the sitting flag is set and stops the current path when it starts;
     * stopping does nothing, so standing up simply frees those flags for other goals.
     */
    static class KuaiSangTiSitGoal extends Goal {
        private final KuaiSangTiEntity entity;

        public KuaiSangTiSitGoal(KuaiSangTiEntity entity) {
            this.entity = entity;
            this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
        }

        @Override
        public boolean m_8045_() {
            return entity.isSitting();
        }

        @Override
        public boolean m_8036_() {
            return entity.isSitting();
        }

        @Override
        public void m_8056_() {
            entity.m_21573_().m_26573_();
        }

        @Override
        public void m_8041_() {
        }
    }

    /**
     * Follows with a gap between start and stop distance, so it does not twitch at a single
     * threshold; distances are compared squared to avoid square roots.
     */
    static class KuaiSangTiFollowOwnerGoal extends Goal {
        private final KuaiSangTiEntity entity;
        private final double speed;
        private final float startDistance;
        private final float stopDistance;

        public KuaiSangTiFollowOwnerGoal(KuaiSangTiEntity entity, double speed, float startDistance, float stopDistance) {
            this.entity = entity;
            this.speed = speed;
            this.startDistance = startDistance;
            this.stopDistance = stopDistance;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Untamed or sitting instances are rejected before the owner lookup, and the owner
            // must be found in the same level.
            if (!entity.isTame() || entity.isSitting()) return false;
            Player owner = entity.m_9236_().m_46003_(entity.getOwnerUUID());
            if (owner == null) return false;
            // With startDistance 10 the threshold is 100, so an owner 11 blocks away (121) starts
            // the goal.
            return entity.m_20280_(owner) > startDistance * startDistance;
        }

        @Override
        public boolean m_8045_() {
            if (!entity.isTame() || entity.isSitting()) return false;
            Player owner = entity.m_9236_().m_46003_(entity.getOwnerUUID());
            if (owner == null) return false;
            // With stopDistance 2 the goal ends once the owner is within 2 blocks (squared 4).
            return entity.m_20280_(owner) > stopDistance * stopDistance;
        }

        @Override
        public void m_8056_() {
            Player owner = entity.m_9236_().m_46003_(entity.getOwnerUUID());
            if (owner != null) {
                entity.m_21573_().m_5624_(owner, speed);
            }
        }

        @Override
        public void m_8037_() {
            // The path is reissued every tick because the owner moves; past 12 blocks (squared
            // 144) it teleports onto the owner's coordinates.
            Player owner = entity.m_9236_().m_46003_(entity.getOwnerUUID());
            if (owner != null) {
                entity.m_21573_().m_5624_(owner, speed);
                if (entity.m_20280_(owner) > 12.0D * 12.0D) {
                    entity.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
                }
            }
        }
    }
}
