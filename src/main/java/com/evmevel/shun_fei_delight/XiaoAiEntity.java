/*
 * A tamable mob that fights nearby hostile mobs, other than creepers, by firing llama spit,
 * follows its owner and teleports back when it falls far behind. Its upgrades start as item stacks
 * that XiaoAiUpgradeMenu writes to the entity's persistent data under "UpgradeItems".
 * syncUpgradesFromItems decodes that list into the upgradeSlots array of card IDs, and hasUpgrade
 * reads the array to derive attack range, shot interval, follow range and periodic regeneration.
 * XiaoAiSpitHandler reads the same array when a spit lands. The array is rebuilt whenever a saved
 * tag is read or the menu closes, so those are the only points at which upgrade changes take
 * effect.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class XiaoAiEntity extends TamableAnimal {
    /**
     * Attack radius in blocks, doubled to 32 by card 1; RangedAttackGoal compares it squared
     * against the squared distance.
     */
    private static final double BASE_RANGE = 16.0;
    /**
     * Equals the 20.0 that createAttributes gives the same attribute, so an entity without card 1
     * keeps its default follow range after a sync.
     */
    private static final double BASE_FOLLOW_RANGE = 20.0;
    
    // 升级槽：5个槽位存储升级卡ID (0=无, 1-6对应6种升级卡)
    private int[] upgradeSlots = new int[SLOT_COUNT];
    /**
     * Must match XiaoAiUpgradeMenu.SLOT_COUNT, because the menu saves slot indices 0 to 4 and
     * syncUpgradesFromItems drops any index outside this size.
     */
    private static final int SLOT_COUNT = 5;
    
    public XiaoAiEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
        this.m_7105_(false); // 初始为未驯服
    }
    
    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, so the spit attack outranks following and wandering.
        // RangedAttackGoal sets no control flags, so it can run at the same time as the movement
        // goals.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new RangedAttackGoal());
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.2D, 6.0F, 3.0F, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // 不攻击爬行者: the filter is the goal's selector, which its targeting conditions ask.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, true,
                target -> !(target instanceof Creeper)));
    }
    
    /**
     * The third value, 20.0, is the attribute that syncUpgradesFromItems overwrites with
     * BASE_FOLLOW_RANGE times the card 1 multiplier.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 80.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 20.0D)
                .m_22268_(Attributes.f_22284_, 4.0D);
    }
    
    @Override
    public boolean m_5825_() {
        return true;
    }
    
    /**
     * Returns the live array rather than a copy. Each sync replaces the array, so a reference kept
     * across a sync keeps the old card IDs.
     */
    public int[] getUpgradeSlots() {
        return upgradeSlots;
    }
    
    /**
     * Rebuilds the array from zero, so a card taken out of the menu disappears on the next sync.
     * Only the first five compound entries are read. An entry whose stack is not an upgrade card,
     * or whose Slot is outside 0 to 4, is skipped, and a repeated Slot keeps the later entry.
     * Example: a list holding only {Slot:3, card ID 2} gives [0,0,0,2,0].
     */
    public void syncUpgradesFromItems() {
        CompoundTag tag = this.getPersistentData();
        this.upgradeSlots = new int[SLOT_COUNT];
        
        if (tag.m_128441_("UpgradeItems")) {
            ListTag list = tag.m_128437_("UpgradeItems", 10);
            for (int i = 0; i < Math.min(list.size(), SLOT_COUNT); i++) {
                CompoundTag slotTag = list.m_128728_(i);
                int slot = slotTag.m_128451_("Slot");
                ItemStack stack = ItemStack.m_41712_(slotTag);
                if (stack.m_41720_() instanceof XiaoAiUpgradeCardItem card && slot >= 0 && slot < SLOT_COUNT) {
                    upgradeSlots[slot] = card.getCardId();
                }
            }
        }
        // Card 1 also doubles the follow range, which bounds how far a target can be picked.
        this.m_21051_(Attributes.f_22277_).m_22100_(BASE_FOLLOW_RANGE * getFollowRangeMultiplier());
    }
    
    @Override
    public void m_7378_(CompoundTag tag) {
        // The card array is rebuilt after the superclass has read the tag, so saved upgrades apply
        // again after a reload.
        super.m_7378_(tag);
        syncUpgradesFromItems();
    }
    
    /**
     * Scans all five slots. Because empty slots hold 0, a call with 0 returns true whenever any
     * slot is empty.
     */
    public boolean hasUpgrade(int cardId) {
        for (int id : upgradeSlots) {
            if (id == cardId) return true;
        }
        return false;
    }
    
    public double getAttackRange() {
        return hasUpgrade(1) ? BASE_RANGE * 2 : BASE_RANGE; // 远程强化
    }
    
    public int getAttackInterval() {
        // Ticks between shots: 3 normally, 2 with card 3. RangedAttackGoal adds 0 or 1 more after
        // each shot.
        return hasUpgrade(3) ? 2 : 3; // 高速装弹
    }
    
    public double getFollowRangeMultiplier() {
        return hasUpgrade(1) ? 2.0 : 1.0; // 远程强化也增加跟随范围
    }
    
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only the owner's main-hand use is handled here. Anyone else, and any off-hand use, goes
        // to the superclass. The menu is opened on the server only; SUCCESS is returned on both
        // sides.
        if (player == this.m_269323_() && hand == InteractionHand.MAIN_HAND) {
            if (!this.m_9236_().f_46443_) {
                // 检查手持的是否是捕捉站，如果是则允许捕捉而不打开GUI
                ItemStack stack = player.m_21120_(hand);
                if (stack.m_41720_() instanceof XiaoAiCaptureStationItem) {
                    // 使用父类方法允许捕捉站捕捉实体
                    return super.m_6071_(player, hand);
                }
                // 手持空或其他物品时，打开升级GUI
                openUpgradeGui((ServerPlayer) player);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }
    
    private void openUpgradeGui(ServerPlayer player) {
        // The extra buffer carries the entity ID. The client-side XiaoAiUpgradeMenu constructor
        // reads it back with readInt, so the write and the read must stay the same type.
        NetworkHooks.openScreen(player, 
            new SimpleMenuProvider(
                (id, inv, p) -> new XiaoAiUpgradeMenu(id, inv, this),
                Component.m_237115_("gui.shun_fei_delight.xiao_ai_upgrade")),
            buf -> buf.writeInt(this.m_19879_()));
    }
    
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // Teleporting and regeneration run only on the server.
        if (!m_9236_().f_46443_) {
            // 传送逻辑：距离过远自动传送回主人身边（坐下时不传送）
            if (this.m_269323_() != null) {
                Player owner = (Player) this.m_269323_();
                // 检查是否处于坐下状态
                if (owner != null && !this.m_21825_()) {
                    // A squared distance is compared with 24*24 = 576, which avoids a square root.
                    // At 30 blocks the value is 900, so a teleport is tried.
                    double distSq = this.m_20280_(owner);
                    if (distSq >= 24 * 24) { // 距离24格以上
                        if (this.m_9236_().m_46467_() % 40 == 0) { // 每2秒检查一次
                            teleportToOwner(owner);
                        }
                    }
                }
            }
            
            // 再生升级
            if (hasUpgrade(4) && m_9236_().m_46467_() % 100 == 0) {
                // 100 ticks, its re-application period: Regeneration I heals only when its
                // remaining duration is a multiple of 50.
                m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, false, false));
            }
        }
    }
    
    /**
     * Makes up to 10 random tries in a 5x5 square centred on the owner's block, at the owner's
     * height, since nextInt(5) - 2 gives offsets from -2 to 2. A spot is taken only when both it
     * and the block above pass m_60795_. If every try fails nothing happens, and tick tries again
     * on the next 40-tick boundary.
     */
    private void teleportToOwner(Player owner) {
        BlockPos pos = owner.m_20183_();
        for (int i = 0; i < 10; i++) {
            int dx = this.f_19796_.m_188503_(5) - 2;
            int dz = this.f_19796_.m_188503_(5) - 2;
            BlockPos tpPos = pos.m_7918_(dx, 0, dz);
            if (this.m_9236_().m_8055_(tpPos).m_60795_() && this.m_9236_().m_8055_(tpPos.m_7494_()).m_60795_()) {
                // Adding 0.5 puts the entity in the middle of the chosen block rather than on its
                // corner.
                this.m_6021_(tpPos.m_123341_() + 0.5, tpPos.m_123342_(), tpPos.m_123343_() + 0.5);
                this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                return;
            }
        }
    }
    
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() instanceof Player player && player == this.m_269323_()) {
            return false; // 主人无法伤害小艾
        }
        return super.m_6469_(source, amount);
    }
    
    @Override
    public boolean m_6898_(ItemStack stack) {
        return false; // 不能被喂食
    }
    
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        return null; // 不能繁殖
    }
    
    /**
     * An inner class, so it reads the outer entity's target and its upgrade-dependent range and
     * interval. Goal's default continue check calls m_8036_ again, so the attack stops once the
     * target leaves range or is cleared.
     */
    class RangedAttackGoal extends Goal {
        /**
         * Countdown in ticks to the next shot. The starting 3 is replaced when the goal starts.
         */
        private int attackTime = 3;
        
        @Override
        public boolean m_8036_() {
            LivingEntity target = XiaoAiEntity.this.m_5448_();
            if (target == null) return false;
            double range = getAttackRange();
            return XiaoAiEntity.this.m_20280_(target) <= range * range;
        }
        
        @Override
        public void m_8056_() {
            // The countdown restarts each time the goal starts, so the first shot comes one full
            // interval after a target enters range.
            this.attackTime = getAttackInterval();
        }
        
        @Override
        public void m_8037_() {
            LivingEntity target = XiaoAiEntity.this.m_5448_();
            if (target == null) return;
            
            XiaoAiEntity.this.m_21563_().m_24960_(target, 30.0F, 30.0F);
            
            // Decrement first, then test. Without card 3 the count goes 3, 2, 1, 0, so the shot
            // fires on the third tick, and the next interval is 3 plus 0 or 1.
            if (--this.attackTime <= 0) {
                LlamaSpit spit = new LlamaSpit(EntityType.f_20467_, XiaoAiEntity.this.m_9236_());
                // The spit's owner is set to this entity, and XiaoAiSpitHandler relies on that to
                // apply the damage and the card effects.
                spit.m_5602_(XiaoAiEntity.this);
                spit.m_6034_(XiaoAiEntity.this.m_20185_(), XiaoAiEntity.this.m_20188_() - 0.1, XiaoAiEntity.this.m_20189_());
                spit.m_20242_(true);
                
                double dx = target.m_20185_() - XiaoAiEntity.this.m_20185_();
                // Aims at the target's eye height, measured from this entity's eye level.
                double dy = target.m_20186_() + target.m_20192_() - XiaoAiEntity.this.m_20188_();
                double dz = target.m_20189_() - XiaoAiEntity.this.m_20189_();
                spit.m_6686_(dx, dy, dz, 3.0F, 1.0F);
                
                XiaoAiEntity.this.m_5496_(SoundEvents.f_12098_, 1.0F, 1.0F);
                XiaoAiEntity.this.m_9236_().m_7967_(spit);
                // nextInt(2) adds 0 or 1 tick, so with card 3 the gap between shots is 2 or 3
                // ticks.
                this.attackTime = getAttackInterval() + XiaoAiEntity.this.f_19796_.m_188503_(2);
            }
        }
        
        @Override
        public boolean m_183429_() {
            return true;
        }
    }
}
