/*
 * A large tamable animal whose abilities grow with an affinity score. An ocean tear used on it
 * first tames it, each later tear adds 100 through feed, and applySkills then sets attribute bases
 * at 200 and 800 and plays a sound at 1000. On each server tick tryWarRoar, from 400, and
 * tryLasso, from 600, read the same score. Affinity is saved to NBT, loading re-runs applySkills,
 * and the owner's attacks are refused.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ShibaLionEntity extends TamableAnimal {

    /**
     * Item tag looked up by id; it decides both hand healing in the interaction method and the
     * food check in m_6898_.
     */
    private static final TagKey<Item> MEAT_TAG = TagKey.m_203882_(
            Registries.f_256913_,
            ResourceLocation.m_214293_("minecraft", "meat")
    );

    /**
     * setAffinity and feed cap it at MAX_AFFINITY, but a value loaded from NBT is kept as stored,
     * and nothing sets a lower bound.
     */
    private int affinity = 0;
    private static final int MAX_AFFINITY = 1000;

    /**
     * Counts down by one per server tick, but only while affinity is at least 600; it is not
     * saved, so a loaded lion starts at 0.
     */
    private int lassoCooldown = 0;

    /**
     * Returned for every pose, so the lion keeps one 1.6 by 2.4 box in all poses.
     */
    private static final EntityDimensions BIG_SIZE = EntityDimensions.m_20395_(1.6F, 2.4F);

    public ShibaLionEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        // 初始为未驯服
        this.m_7105_(false);
    }

    // ========== 尺寸覆写 ==========

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return BIG_SIZE;
    }

    // ========== AI目标 ==========

    @Override
    protected void m_8099_() {
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));

        // 对所有敌对生物自动攻击
        // The filter is the goal's selector, which its targeting conditions ask for each candidate.
        // Creepers are refused first, so even a tamed lion with an owner never picks one. An
        // untamed lion accepts only FeiGeEntity, AbstractHorse and Pig. The goal looks among all
        // living entities, since those three are no monsters.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, target -> {
                // 苦力怕绝对不打
                if (target instanceof Creeper) return false;
                // 飞鸽 / 骑乘生物 / 猪：无论驯服与否都打
                if (target instanceof FeiGeEntity
                        || target instanceof AbstractHorse
                        || target instanceof Pig) return true;
                // 其他敌对生物：只在驯服且有主人时才打
                return target instanceof Monster && ShibaLionEntity.this.m_21824_() && ShibaLionEntity.this.m_269323_() != null;
            }) {
            // Keeps the goal able to start while the current target is a FeiGeEntity, skipping the
            // parent's search entirely; any other target, or none, goes through the parent's
            // check.
            @Override
            public boolean m_8036_() {
                LivingEntity target = this.f_26135_.m_5448_();
                // 目标为飞鸽时持续追击
                if (target instanceof FeiGeEntity) return true;
                return super.m_8036_();
            }
        });
        // Lower numbers win: floating, then melee at 1.2 speed, then following the owner with 6.0
        // and 3.0 distances, then wandering and looking around.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.2, 6.0f, 3.0f, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    // ========== 属性 ==========

    public static AttributeSupplier.Builder createAttributes() {
        // Starting values only: applySkills later sets new bases for three of these six attributes
        // at 200 affinity and five at 800.
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 80.0)
                .m_22268_(Attributes.f_22281_, 12.0)
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22278_, 0.5);
    }

    // ========== 好感度 ==========

    public int getAffinity() { return affinity; }

    /**
     * Caps the top but not the bottom, then re-runs applySkills; e.g. 1500 is stored as 1000,
     * which applies both attribute tiers and plays the sound.
     */
    public void setAffinity(int value) {
        this.affinity = Math.min(value, MAX_AFFINITY);
        applySkills();
    }

    /**
     * Only an ocean tear on a tamed lion counts: +100 per call, so 950 becomes 1000 rather than
     * 1050; one item is then taken from the stack.
     */
    public void feed(ItemStack stack) {
        if (stack.m_41720_() == EvmeVelDelightMod.OCEAN_TEAR.get() && this.m_21824_()) {
            this.affinity = Math.min(this.affinity + 100, MAX_AFFINITY);
            applySkills();
            this.m_5496_(SoundEvents.f_11912_, 1.0F, 1.0F);
            stack.m_41774_(1);
        }
    }

    /**
     * Tiers set absolute bases, so repeated calls don't stack, and the 800 block overwrites the
     * values it shares with the 200 block. Every call at 200 or more heals to full, so each tear
     * fed and each NBT load also heals; below 200 nothing changes.
     */
    private void applySkills() {
        // 200：斩杀 — 血量、移速、护甲上升
        if (this.affinity >= 200) {
            this.m_21051_(Attributes.f_22276_).m_22100_(130.0);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.45);
            this.m_21051_(Attributes.f_22284_).m_22100_(8.0);
            // 恢复满血
            this.m_21153_(this.m_21233_());
        }
        // 800：狩猎冠军 — 全属性大幅提升
        if (this.affinity >= 800) {
            this.m_21051_(Attributes.f_22281_).m_22100_(30.0);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.55);
            this.m_21051_(Attributes.f_22276_).m_22100_(200.0);
            this.m_21051_(Attributes.f_22284_).m_22100_(12.0);
            this.m_21051_(Attributes.f_22278_).m_22100_(1.0);
            // 恢复满血
            this.m_21153_(this.m_21233_());
        }
        // 1000：觉醒 — 播放觉醒音效
        if (this.affinity >= MAX_AFFINITY) {
            // Runs on every call at 1000, so feeding a maxed lion again or loading one replays
            // this sound.
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    EvmeVelDelightMod.OH_ZHE_FEI_GE_A.get(), this.m_5720_(), 1.0F, 1.0F);
        }
    }

    // ========== 400 技能：战吼短吼 ==========

    private void tryWarRoar() {
        // Called every server tick, so with the 1-in-100 roll a lion at 400 or more tries about
        // once per 100 ticks.
        if (this.affinity < 400) return;
        if (this.f_19796_.m_188503_(100) != 0) return; // 1%概率

        // Counts living entities within 4 blocks of the box, excluding itself, its owner and every
        // ShibaLionEntity; passive mobs count too, and fewer than 2 means no roar.
        List<LivingEntity> enemies = this.m_9236_().m_6443_(
                LivingEntity.class,
                this.m_20191_().m_82400_(4.0),
                e -> e != this && e != this.m_269323_() && !(e instanceof ShibaLionEntity)
        );

        if (enemies.size() >= 2) {
            float explosionRadius = 3.0f;

            // 先给范围内每个实体造成基于距离衰减的 AOE 伤害
            this.m_9236_().m_45976_(LivingEntity.class,
                    this.m_20191_().m_82400_(explosionRadius)
            ).forEach(target -> {
                // Skips the same three kinds; this box grows by only 3, so something counted at 4
                // blocks may take no damage.
                if (target == this || target == this.m_269323_() || target instanceof ShibaLionEntity) return;

                double dist = target.m_20270_(this);
                if (dist <= explosionRadius) {
                    // 距离越近伤害越高：(1 - 距离/半径) * 20
                    float damage = (1.0f - (float) (dist / explosionRadius)) * 20.0f;
                    // Damage falls off linearly: 0 blocks gives 20, 1.5 gives (1 - 0.5) * 20 = 10,
                    // and 3 gives 0; the lion is passed twice to the source.
                    target.m_6469_(target.m_269291_().m_269036_(this, this), damage);
                }
            });

            // 再产生一次不破坏方块的爆炸: its look only, since a real explosion would also hurt the
            // owner and the other lions spared above.
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            // 播放音效
            this.m_5496_(SoundEvents.f_11913_, 1.0F, 1.0F);
        }
    }

    // ========== 600 技能：寿司绳 ==========

    private void tryLasso() {
        if (this.affinity < 600) return;

        if (lassoCooldown > 0) {
            lassoCooldown--;
            return;
        }

        LivingEntity target = this.m_5448_();
        if (target == null) return;
        // 飞鸽免疫寿司绳
        if (target instanceof FeiGeEntity) return;

        // 距离>2格 且 <8格时触发
        double distSq = this.m_20280_(target);
        // Squared distances: a target 5 blocks away (25) is pulled, one at 1.5 blocks (2.25) or 9
        // blocks (81) is not.
        if (distSq > 4.0 && distSq < 64.0) {
            // 强制拉向自己
            Vec3 pull = new Vec3(
                    this.m_20185_() - target.m_20185_(),
                    this.m_20186_() - target.m_20186_() + 0.5,
                    this.m_20189_() - target.m_20189_()
            ).m_82541_().m_82490_(1.5);

            // The pull points from the target to the lion, raised by 0.5, normalised and scaled to
            // length 1.5, and is added to the target's motion.
            target.m_5997_(pull.f_82479_, pull.f_82480_, pull.f_82481_);
            target.f_19864_ = true;

            // Set only after a pull, so while the target is out of range the check repeats every
            // tick.
            lassoCooldown = 100; // 5秒CD
            this.m_5496_(SoundEvents.f_11939_, 1.0F, 1.0F);
        }
    }

    // ========== Tick ==========

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Skills only run on the server, where tryWarRoar's ServerLevel cast holds.
        if (!this.m_9236_().f_46443_) {
            // 按好感度触发战吼与寿司绳技能
            tryWarRoar();
            tryLasso();
        }
    }

    // ========== 交互 ==========

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // 海洋珍泪：首次喂食驯服 / 后续喂食提升好感度
        if (stack.m_41720_() == EvmeVelDelightMod.OCEAN_TEAR.get()) {
            // 首次喂食：驯服
            if (!this.m_21824_()) {
                // Taming happens only on the server, but both sides return SUCCESS so the
                // interaction ends here.
                if (!this.m_9236_().f_46443_) {
                    this.m_7105_(true); // 驯服
                    this.m_21816_(player.m_20148_());
                    // 非创造模式才消耗物品
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                    // 发送爱心/驯服粒子给所有玩家
                    this.m_9236_().m_7605_(this, (byte) 7);
                }
                return InteractionResult.SUCCESS;
            }

            // 已驯服：提升好感度
            if (!this.m_9236_().f_46443_) {
                // The server stack shrinks inside feed; the else branch shrinks the client copy
                // outside creative mode.
                feed(stack);
            } else {
                // 客户端非创造：本地消耗
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }
            return InteractionResult.SUCCESS;
        }

        // 肉类喂食回血
        if (this.m_21824_() && stack.m_204117_(MEAT_TAG) && this.m_21223_() < this.m_21233_()) {
            // Meat only counts when the lion is tamed and hurt; otherwise it falls through to the
            // sneak check and super.
            if (!this.m_9236_().f_46443_) {
                this.m_5634_(4.0f);
                this.m_5496_(this.m_7866_(stack), 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }

        // 潜行+右键：查看状态
        if (this.m_21824_() && player == this.m_269323_() && player.m_6144_()) {
            // The earlier checks win: a sneaking owner holding meat next to a hurt lion heals it
            // instead of seeing status.
            if (!this.m_9236_().f_46443_) {
                sendStatusMessage((ServerPlayer) player);
            }
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Key and threshold arrays pair by index, so they must keep the same length and order; e.g.
     * affinity 650 shows the first three skills unlocked and the last two locked.
     */
    private void sendStatusMessage(ServerPlayer player) {
        player.m_213846_(
                Component.m_237110_("message.shun_fei_delight.shiba_affinity", affinity)
        );
        String[] skillKeys = {
                "message.shun_fei_delight.skill_brutal",
                "message.shun_fei_delight.skill_roar",
                "message.shun_fei_delight.skill_lasso",
                "message.shun_fei_delight.skill_hunt",
                "message.shun_fei_delight.skill_peace"
        };
        int[] thresholds = {200, 400, 600, 800, MAX_AFFINITY};
        for (int i = 0; i < skillKeys.length; i++) {
            boolean unlocked = affinity >= thresholds[i];
            player.m_213846_(Component.m_237110_(
                    skillKeys[i],
                    Component.m_237115_(unlocked ? "message.shun_fei_delight.unlocked" : "message.shun_fei_delight.locked")
            ));
        }
    }

    // ========== 防误伤 ==========

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // 主人的攻击无效
        if (source.m_7639_() instanceof Player player) {
            // Only damage whose source entity is the owner is refused; other players and sources
            // with no entity reach super.
            if (player == this.m_269323_()) {
                return false;
            }
        }
        return super.m_6469_(source, amount);
    }

    // ========== 繁殖/驯服 ==========

    @Override
    public boolean m_6898_(ItemStack stack) {
        return stack.m_204117_(MEAT_TAG) || stack.m_41720_() == EvmeVelDelightMod.OCEAN_TEAR.get();
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        return null;
    }

    // ========== NBT ==========

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Affinity", affinity);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Affinity")) {
            this.affinity = tag.m_128451_("Affinity");
            applySkills();
        }
    }
}
