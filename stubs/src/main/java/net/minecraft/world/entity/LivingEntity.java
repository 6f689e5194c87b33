// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, hurt and death with their Forge events, and using items.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    @Override public boolean m_6087_() { return !m_213877_(); } // isPickable
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;
    public float f_20883_; // yBodyRot
    public float f_20885_; // yHeadRot
    protected int f_20891_; // noActionTime
    public int f_20916_; // hurtTime
    public int f_20919_; // deathTime
    protected boolean f_20899_; // jumping
    public float f_20900_, f_20902_; // xxa, zza
    private boolean dead;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable protected Player f_20888_; // lastHurtByPlayer
    protected ItemStack f_20935_ = ItemStack.f_41583_; // useItem
    protected int f_20936_; // useItemRemaining
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private float lastHurt;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
        for (EquipmentSlot s : EquipmentSlot.values()) equipment.put(s, ItemStack.f_41583_);
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
        // Forge keeps an entity's capabilities under ForgeCaps; the one here is Curios' inventory.
        top.theillusivec4.curios.api.CuriosApi.getCuriosInventory(this).ifPresent(h -> ((top.theillusivec4.curios.CuriosHandler) h).load(tag.m_128469_("ForgeCaps").m_128469_("curios:inventory")));
        activeEffects.clear();
        CompoundTag eff = tag.m_128469_("ActiveEffects");
        for (String k : eff.m_128431_()) {
            MobEffect e = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getValue(new net.minecraft.resources.ResourceLocation(k));
            CompoundTag t = eff.m_128469_(k);
            if (e != null) activeEffects.put(e, new MobEffectInstance(e, t.m_128451_("Duration"), t.m_128451_("Amplifier")));
        }
    }
    @Override protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        tag.m_128350_("Health", health);
        CompoundTag eff = new CompoundTag();
        activeEffects.forEach((e, i) -> {
            var id = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(e);
            if (id == null) return;
            CompoundTag t = new CompoundTag();
            t.m_128405_("Duration", i.m_19557_());
            t.m_128405_("Amplifier", i.m_19564_());
            eff.m_128365_(id.toString(), t);
        });
        // Effects are stored as a compound keyed by effect id, unlike Minecraft's list of effect
        // tags, and absorption, attributes and equipment are not saved here.
        tag.m_128365_("ActiveEffects", eff);
        top.theillusivec4.curios.api.CuriosApi.getCuriosInventory(this).ifPresent(h -> {
            CompoundTag caps = new CompoundTag();
            caps.m_128365_("curios:inventory", ((top.theillusivec4.curios.CuriosHandler) h).save());
            tag.m_128365_("ForgeCaps", caps);
        });
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return net.minecraft.world.entity.ai.attributes.AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // --- health ---
    public float m_21223_() { return health; } // getHealth
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); } // setHealth
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); } // getMaxHealth
    /**
     * No LivingHealEvent is posted, so Forge listeners cannot change or cancel the amount, unlike
     * Forge's heal.
     */
    public void m_5634_(float amount) { if (m_21223_() > 0) m_21153_(m_21223_() + amount); } // heal
    public float m_6103_() { return absorption; } // getAbsorptionAmount
    public void m_7911_(float a) { absorption = Math.max(0, a); } // setAbsorptionAmount
    public boolean m_21224_() { return health <= 0; } // isDeadOrDying
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; } // isAlive
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); } // getArmorValue
    public boolean m_6162_() { return false; } // isBaby
    public MobType m_6336_() { return MobType.f_21640_; } // getMobType
    public boolean m_6779_(LivingEntity target) { return target.m_6084_() && !target.m_5833_(); } // canAttack
    /**
     * Always true in this stub; Minecraft traces a ray through blocks between the eyes.
     */
    public boolean m_21222_(LivingEntity e) { return true; } // hasLineOfSight

    // --- attributes ---
    public AttributeMap m_21204_() { return attributes; } // getAttributes
    @Nullable public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); } // getAttribute
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); } // getAttributeValue
    public double m_21172_(Attribute a) { return attributes.m_22185_(a); } // getAttributeBaseValue

    // --- effects ---
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); } // getActiveEffects
    public Map<MobEffect, MobEffectInstance> m_21221_() { return activeEffects; } // getActiveEffectsMap
    public boolean m_21023_(MobEffect e) { return activeEffects.containsKey(e); } // hasEffect
    @Nullable public MobEffectInstance m_21124_(MobEffect e) { return activeEffects.get(e); } // getEffect
    public boolean m_7292_(MobEffectInstance inst) { return m_147207_(inst, null); } // addEffect
    public boolean m_147207_(MobEffectInstance inst, @Nullable Entity source) { // addEffect(inst, source)
        // No Forge MobEffectEvent is posted and the source is ignored, unlike Minecraft with
        // Forge.
        if (!m_7301_(inst)) return false;
        MobEffectInstance old = activeEffects.get(inst.m_19544_());
        if (old == null) { activeEffects.put(inst.m_19544_(), inst); inst.m_19544_().m_6385_(this, m_21204_(), inst.m_19564_()); return true; }
        return old.m_19558_(inst);
    }
    public void m_147215_(MobEffectInstance inst, @Nullable Entity source) { activeEffects.put(inst.m_19544_(), inst); } // forceAddEffect
    public boolean m_7301_(MobEffectInstance inst) { return true; } // canBeAffected
    public boolean m_21195_(MobEffect e) { // removeEffect
        // No cancellable MobEffectEvent.Remove is posted here, unlike Forge.
        MobEffectInstance i = activeEffects.remove(e);
        if (i != null) e.m_6386_(this, m_21204_(), i.m_19564_());
        return i != null;
    }
    public boolean m_21219_() { // removeAllEffects
        boolean any = !activeEffects.isEmpty();
        for (MobEffect e : List.copyOf(activeEffects.keySet())) m_21195_(e);
        return any;
    }

    /** tickEffects: ticks each effect, applying it where its effect says, and drops the ended ones. */
    protected void m_21217_() {
        // Ended effects go through removeEffect with no MobEffectEvent.Expired, and the update
        // callback passed to each tick does nothing.
        for (MobEffect e : List.copyOf(activeEffects.keySet())) {
            MobEffectInstance inst = activeEffects.get(e);
            if (inst != null && !inst.m_19552_(this, () -> {})) m_21195_(e);
        }
    }

    // --- equipment ---
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.get(slot); } // getItemBySlot
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot
        // Equipment changes apply at once here, while Minecraft finds them during the tick and
        // posts LivingEquipmentChangeEvent from there.
        ItemStack old = equipment.put(slot, stack == null ? ItemStack.f_41583_ : stack);
        changed(slot, old == null ? ItemStack.f_41583_ : old, stack == null ? ItemStack.f_41583_ : stack);
    }
    /** After an equipment slot changed: the item attribute modifiers move and LivingEquipmentChangeEvent is posted. */
    protected void changed(EquipmentSlot slot, ItemStack old, ItemStack stack) {
        if (ItemStack.m_41728_(old, stack)) return;
        attributes.m_22161_(old.getAttributeModifiers(slot));
        attributes.m_22178_(stack.getAttributeModifiers(slot));
        MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, old, stack));
    }
    public Iterable<ItemStack> m_6168_() { // getArmorSlots
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack s) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, s); } // setItemInHand
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); } // getMainHandItem
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); } // getOffhandItem
    public boolean m_21055_(net.minecraft.world.item.Item item) { return m_21205_().m_150930_(item) || m_21206_().m_150930_(item); } // isHolding
    public void m_21190_(InteractionHand hand) {} // broadcastBreakEvent
    public void m_21166_(EquipmentSlot slot) {} // broadcastBreakEvent(slot)
    public InteractionHand m_7655_() { return usedHand; } // getUsedItemHand

    // --- using items ---
    public void m_6672_(InteractionHand hand) { // startUsingItem
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        var start = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
        if (MinecraftForge.EVENT_BUS.post(start) || start.getDuration() <= 0) return;
        f_20935_ = stack; f_20936_ = start.getDuration(); usedHand = hand;
    }
    public boolean m_6117_() { return !f_20935_.m_41619_(); } // isUsingItem
    public ItemStack m_21211_() { return f_20935_; } // getUseItem
    public int m_21212_() { return f_20936_; } // getUseItemRemainingTicks
    public void m_5810_() { // stopUsingItem
        // This calls the item's releaseUsing with no Forge Stop event, while in Minecraft
        // stopUsingItem only clears the use and releaseUsingItem does the release.
        if (!f_20935_.m_41619_()) f_20935_.m_41674_(m_9236_(), this, f_20936_);
        f_20935_ = ItemStack.f_41583_; f_20936_ = 0;
    }
    /** updatingUsingItem: ticks the held use and finishes it when the time runs out. */
    protected void m_21329_() {
        if (f_20935_.m_41619_()) return;
        if (m_21120_(usedHand) != f_20935_) { m_5810_(); return; }
        var tick = new LivingEntityUseItemEvent.Tick(this, f_20935_, f_20936_);
        if (MinecraftForge.EVENT_BUS.post(tick)) { m_5810_(); return; }
        f_20936_ = tick.getDuration();
        f_20935_.m_41731_(m_9236_(), this, f_20936_);
        if (f_20935_.m_41619_()) return; // the use was stopped while it ticked
        // Unlike Minecraft, items that act on release also complete here, and no use particles or
        // sounds are triggered.
        if (--f_20936_ == 0) m_8095_(); // exactly 0, as the game checks: a count that skips past it never completes
    }
    /** completeUsingItem */
    protected void m_8095_() {
        ItemStack using = f_20935_;
        ItemStack copy = using.m_41777_();
        ItemStack result = using.m_41671_(m_9236_(), this);
        var fin = new LivingEntityUseItemEvent.Finish(this, copy, f_20936_, result);
        MinecraftForge.EVENT_BUS.post(fin);
        f_20935_ = ItemStack.f_41583_; f_20936_ = 0;
        m_21008_(usedHand, fin.getResultStack());
    }
    public SoundEvent m_7866_(ItemStack stack) { return stack.m_41780_(); } // getEatingSound
    public SoundEvent m_7838_(ItemStack stack) { return stack.m_41780_(); } // getDrinkingSound
    public ItemStack m_5584_(Level level, ItemStack food) { // eat
        if (food.m_41614_()) {
            m_5496_(m_7866_(food), 1.0f, 1.0f);
            var props = food.getFoodProperties(this);
            if (props != null) for (var p : props.m_38749_()) if (p.getFirst() != null && level.f_46441_.m_188501_() < p.getSecond()) m_7292_(p.getFirst());
            if (!(this instanceof Player pl && pl.m_150110_().f_35937_)) food.m_41774_(1);
        }
        return food;
    }

    // --- combat ---
    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; } // getLastHurtByMob
    public int m_21213_() { return lastHurtByMobTimestamp; } // getLastHurtByMobTimestamp
    public void m_6703_(@Nullable LivingEntity e) { lastHurtByMob = e; lastHurtByMobTimestamp = f_19797_; } // setLastHurtByMob
    @Nullable public LivingEntity m_21232_() { return m_21188_(); } // getKillCredit-like: last attacker

    /** hurt: LivingAttackEvent, armour and resistance, LivingHurtEvent, absorption, LivingDamageEvent, then health; death at 0. */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        // No shield blocking, totem of undying or reset of noActionTime happens in this stub.
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        if (source.m_269533_(DamageTypeTags.f_268745_) && m_21023_(MobEffects.f_19607_)) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (f_19802_ > 10) { // within the invulnerable time only the part above the last hit counts
            if (amount <= lastHurt) return false;
            float extra = amount - lastHurt;
            lastHurt = amount;
            m_6475_(source, extra);
            if (m_21224_()) m_6667_(source);
            return true;
        }
        lastHurt = amount;
        f_19802_ = 20;
        f_20916_ = 10;
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity l) m_6703_(l);
        if (attacker instanceof Player p) f_20888_ = p;
        m_6475_(source, amount);
        f_19864_ = true;
        if (source.m_7640_() != null && !source.m_269533_(DamageTypeTags.f_268415_)) {
            Entity d = source.m_7640_();
            double dx = d.m_20185_() - m_20185_(), dz = d.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > 1.0E-4) m_147240_(0.4, dx, dz);
        }
        if (m_21224_()) { m_6667_(source); }
        return true;
    }

    /** actuallyHurt */
    protected void m_6475_(DamageSource source, float amount) {
        var hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        // Armour takes no durability loss and protection enchantments are not counted, unlike
        // Minecraft.
        if (!source.m_269533_(DamageTypeTags.f_268490_)) { // armour
            float armor = m_21230_(), tough = (float) m_21133_(Attributes.f_22285_);
            float f = 2.0f + tough / 4.0f;
            float eff = Math.min(Math.max(armor - amount / f, armor * 0.2f), 20.0f);
            amount = amount * (1.0f - eff / 25.0f);
        }
        MobEffectInstance res = m_21124_(MobEffects.f_19606_);
        if (res != null && !source.m_269533_(DamageTypeTags.f_268738_)) amount = amount * Math.max(0, 25 - (res.m_19564_() + 1) * 5) / 25.0f;
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        amount -= absorbed;
        var dmg = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(dmg)) return;
        amount = dmg.getAmount();
        if (amount > 0) m_21153_(m_21223_() - amount);
    }

    /** knockback: LivingKnockBackEvent, then a push away from the given direction. */
    @Override public void m_147240_(double strength, double x, double z) {
        var ev = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        strength = ev.getStrength() * (1.0 - m_21133_(Attributes.f_22278_));
        if (strength <= 0) return;
        f_19812_ = true;
        Vec3 d = new Vec3(ev.getRatioX(), 0, ev.getRatioZ()).m_82541_().m_82490_(strength);
        Vec3 m = m_20184_();
        m_20334_(m.f_82479_ / 2 - d.f_82479_, m_20096_() ? Math.min(0.4, m.f_82480_ / 2 + strength) : m.f_82480_, m.f_82481_ / 2 - d.f_82481_);
    }

    /** die: LivingDeathEvent; then drops and LivingDropsEvent. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (dead) return;
        dead = true;
        if (!m_9236_().f_46443_) m_6668_(source);
        m_9236_().m_7605_(this, (byte) 3);
        // Non-players are removed at once, with no death animation timer and no experience
        // dropped, unlike Minecraft.
        if (!(this instanceof Player)) m_142687_(RemovalReason.KILLED);
    }

    /** dropAllDeathLoot: collects the drops, posts LivingDropsEvent and adds what stays. */
    protected void m_6668_(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        m_9236_().captureDrops(drops);
        try {
            m_7625_(source, f_20888_ != null);
            // Looting is always 0 and the doMobLoot rule isn't checked, unlike Minecraft.
            m_7472_(source, 0, f_20888_ != null);
            m_5907_();
        } finally {
            m_9236_().captureDrops(null);
        }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, f_20888_ != null)))
            drops.forEach(d -> m_9236_().m_7967_(d));
    }
    protected void m_7625_(DamageSource source, boolean byPlayer) { // dropFromLootTable
        if (!(m_9236_() instanceof net.minecraft.server.level.ServerLevel sl) || m_5743_() == null) return;
        // Only the entity itself goes into the loot context, while Minecraft also passes origin,
        // damage source and killer.
        var params = new net.minecraft.world.level.storage.loot.LootParams.Builder(sl)
                .m_287286_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81455_, this)
                .m_287235_(net.minecraft.world.level.storage.loot.parameters.LootContextParamSets.f_81415_);
        sl.m_7654_().m_278653_().m_278676_(m_5743_()).m_287195_(params).forEach(this::m_19983_);
    }
    public int m_213860_() { return 0; } // getExperienceReward
    public net.minecraft.resources.ResourceLocation m_5743_() { return m_6095_() == null ? null : m_6095_().m_20677_(); } // getLootTable
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {} // dropCustomDeathLoot
    protected void m_5907_() {} // dropEquipment
    public boolean m_142535_(float dist, float mult, DamageSource source) { // causeFallDamage
        // There is no LivingFallEvent, Jump Boost reduction or fall sound, unlike Minecraft.
        int dmg = (int) Math.ceil((dist - 3.0f) * mult);
        if (dmg > 0) { m_6469_(source, dmg); return true; }
        return false;
    }
    public boolean m_7327_(Entity target) { // doHurtTarget
        // Only the attack damage attribute counts, with no enchantment bonus, knockback or Fire
        // Aspect as in Minecraft.
        float dmg = (float) m_21133_(Attributes.f_22281_);
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), dmg);
        if (hit) m_21335_(target);
        return hit;
    }
    public void m_21335_(@Nullable Entity e) {} // setLastHurtMob
    protected SoundEvent m_7975_(DamageSource s) { return SoundEvents.f_11913_; } // getHurtSound
    protected SoundEvent m_5592_() { return null; } // getDeathSound

    // --- tick ---
    @Override public void m_8119_() { // tick
        // Only the server runs the living logic here, and LivingTickEvent comes after the base
        // tick and air, while Minecraft posts it first and ticks clients too.
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        airTick();
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        m_21217_();
        m_21329_();
        m_8107_();
        // Minecraft does not call die here: an entity left at zero health only runs its death
        // timer.
        if (m_21224_() && !dead) m_6667_(m_269291_().m_269341_());
    }

    /** The base tick's air: under water it runs out (drowning at -20) unless the entity has Water Breathing or is an invulnerable player; out of water it comes back by 4 a tick. */
    private void airTick() {
        if (m_5842_() && !m_21023_(MobEffects.f_19608_) && !(this instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35934_)) {
            m_20301_(m_20146_() - 1);
            if (m_20146_() == -20) { m_20301_(0); m_6469_(m_269291_().m_269063_(), 2.0f); }
        } else if (m_20146_() < m_6062_()) m_20301_(Math.min(m_20146_() + 4, m_6062_()));
    }

    /** aiStep: gravity, motion and friction. */
    public void m_8107_() {
        Vec3 m = m_20184_();
        // The movement input and jumping fields are never read, so only gravity, knockback and
        // friction move the entity.
        if (!m_20068_()) m = m.m_82520_(0, -0.08, 0);
        m_20256_(m);
        double y0 = m_20186_();
        m_6478_(MoverType.SELF, m);
        float fall = (float) (y0 - m_20186_());
        if (m_20096_()) { if (f_19789_ > 0) { m_142535_(f_19789_, 1.0f, m_269291_().m_268989_()); f_19789_ = 0; } }
        else if (fall > 0) f_19789_ += fall;
        double friction = m_20096_() ? m_9236_().m_8055_(m_20097_()).m_60734_().m_49958_() * 0.91 : 0.91;
        m_20256_(m_20184_().m_82542_(friction, 0.98, friction));
    }

}
