/*
 * Defines a rabbit-based mob that is tamed by feeding it FEI_MA_ODEN, is lured only by that item,
 * and drops a SHUN_FEI_SLICE on its own from time to time. Tame state and owner live in synced
 * entity data and are copied to and from the save compound. The slice countdown is a plain field
 * that the tick method counts down and rearms. Taming, tempting, the food check and the offspring
 * type all go through the mod's registry entries.
 */
package com.evmevel.shun_fei_delight;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * JiuShunShuEntity — 九顺树
 *
 * 继承原版兔子实现。
 * 驯服：用 FEI_MA_ODEN 喂食，2/3 概率成功。
 * 顺肥：每 5-10 分钟掉落 1 个顺肥肉片。
 */
public class JiuShunShuEntity extends Rabbit
{

    // ──── 常量 ────

    private static final EntityDataAccessor<Boolean> DATA_TAMED =
            SynchedEntityData.m_135353_(JiuShunShuEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Sitting starts false and is neither written nor read back in this class, so it returns to
     * false after a reload.
     */
    private static final EntityDataAccessor<Boolean> DATA_SITTING =
            SynchedEntityData.m_135353_(JiuShunShuEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The owner is held as text, not as a UUID; an empty string means no owner, which getOwnerUUID
     * turns into null.
     */
    private static final EntityDataAccessor<String> DATA_OWNER_UUID =
            SynchedEntityData.m_135353_(JiuShunShuEntity.class, EntityDataSerializers.f_135030_);

    // ──── 顺肥追踪 ────
    /** 距下次掉落肉片的剩余刻数 (6000-12000tick) */
    private int evmeVelSliceTime = 0;

    // ──── 构造 ────

    public JiuShunShuEntity(EntityType<? extends Rabbit> type, Level level)
    {
        super(type, level);
        // Rolled for each constructed entity; the countdown is not written to the save compound,
        // so a reloaded mob starts a fresh random wait instead of resuming.
        this.evmeVelSliceTime = this.f_19796_.m_188503_(6000) + 6000;
    }

    // ──── EntityData ────

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        // All three accessors get their starting values here, so every getter below has a value
        // before any load or taming call.
        this.f_19804_.m_135372_(DATA_TAMED, false);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(DATA_OWNER_UUID, "");
    }

    // ──── 保存/加载 ────

    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128379_("Tamed", this.isTame());
        compound.m_128359_("OwnerUUID", this.getOwnerUUIDString());
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        this.setTame(compound.m_128471_("Tamed"));
        this.setOwnerUUIDString(compound.m_128461_("OwnerUUID"));
    }

    // ──── AI 目标 ────

    @Override
    protected void m_8099_()
    {
        // 不使用兔子的默认AI，自己注册所有目标
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Lower numbers win when goals conflict, so panicking at speed 1.5 overrides being
        // tempted, and being tempted overrides wandering.
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.5D));
        // 只被 FEI_MA_ODEN 吸引 → 不追萝卜
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D,
                Ingredient.m_43929_(EvmeVelDelightMod.FEI_MA_ODEN.get()), false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    // ──── 属性 ────

    public static AttributeSupplier.Builder m_29717_()
    {
        // 在原版兔子属性基础上调整生命值和移动速度
        return Rabbit.m_29717_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }

    // ──── Tick ────

    @Override
    public void m_8107_()
    {
        super.m_8107_();

        // Everything below runs only when the level's f_46443_ flag is false and m_6084_ holds.
        if (this.m_9236_().f_46443_ || !this.m_6084_())
        {
            return;
        }

        // 定期掉落顺肥肉片
        if (--evmeVelSliceTime <= 0)
        {
            // Reached when the pre-decremented counter hits zero, so a counter of 6000 fires on
            // the 6000th qualifying tick. Pitch is 1.0 shifted by a fifth of the gap between two
            // random floats: draws of 0.7 and 0.2 give 1.0 + 0.5 × 0.2 = 1.1.
            this.m_5496_(SoundEvents.f_11752_, 1.0F,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            this.m_19983_(new ItemStack(EvmeVelDelightMod.SHUN_FEI_SLICE.get()));
            // 重新计时 6000-12000tick (5-10分钟)
            evmeVelSliceTime = this.f_19796_.m_188503_(6000) + 6000;
        }
    }

    // ──── 死亡 ────

    @Override
    public void m_6667_(DamageSource source)
    {
        super.m_6667_(source); // 保留原版死亡处理
        // The extra drops come after the inherited death handling and add to it rather than
        // replace it.
        if (!this.m_9236_().f_46443_)
        {
            this.m_19983_(new ItemStack(Items.f_42697_));
            this.m_19983_(new ItemStack(EvmeVelDelightMod.SHUN_FEI_SLICE.get()));
        }
    }

    // ──── 交互：玩家喂食 ────

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);

        // Only FEI_MA_ODEN is handled here; any other item returns PASS without reaching the
        // parent interaction.
        if (stack.m_41720_() == EvmeVelDelightMod.FEI_MA_ODEN.get())
        {
            if (!this.m_9236_().f_46443_)
            {
                if (!this.isTame())
                {
                    // 2/3 概率成功，1/3 概率失败
                    if (this.f_19796_.m_188503_(3) != 0)
                    {
                        // On success the tame flag, owner string and entity event 7 are set and
                        // one item is used up; a failed roll returns CONSUME without shrinking the
                        // stack, so the food is not lost.
                        this.setTame(true);
                        this.setOwnerUUIDString(player.m_20148_().toString());
                        this.m_9236_().m_7605_(this, (byte) 7);
                        stack.m_41774_(1);
                        return InteractionResult.SUCCESS;
                    }
                    return InteractionResult.CONSUME; // 驯服失败
                }
                else
                {
                    // Once tame, the same item goes to the parent rabbit interaction instead of
                    // another taming roll.
                    return super.m_6071_(player, hand);
                }
            }
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }

    // ──── 驯服辅助方法 ────

    public boolean isTame()
    {
        return this.f_19804_.m_135370_(DATA_TAMED);
    }

    public void setTame(boolean tamed)
    {
        this.f_19804_.m_135381_(DATA_TAMED, tamed);
    }

    public String getOwnerUUIDString()
    {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID);
    }

    public void setOwnerUUIDString(String uuid)
    {
        this.f_19804_.m_135381_(DATA_OWNER_UUID, uuid);
    }

    @Nullable
    public UUID getOwnerUUID()
    {
        String s = this.getOwnerUUIDString();
        // Both an empty string and text that UUID.fromString rejects give null, so callers need
        // only a null check.
        if (s.isEmpty())
        {
            return null;
        }
        try
        {
            return UUID.fromString(s);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    /** 驯服后不会因远离玩家而消失 */
    @Override
    public boolean m_6785_(double distToEnt)
    {
        // The distance argument is ignored: an untamed mob answers true at any distance, and a
        // tamed one answers false.
        return !this.isTame();
    }

    /** 只把 FEI_MA_ODEN 当作繁殖食物，不吃萝卜 */
    public boolean m_6898_(ItemStack stack)
    {
        return stack.m_41720_() == EvmeVelDelightMod.FEI_MA_ODEN.get();
    }

    // ──── 繁殖：后代为九顺树 ────

    @Override
    @Nullable
    public Rabbit m_142606_(ServerLevel level, AgeableMob other)
    {
        // Ignores the other parent and builds the child from the JIU_SHUN_SHU type in the given
        // level.
        return EvmeVelDelightMod.JIU_SHUN_SHU.get().m_20615_(level);
    }
}
