// Stand-in for Minecraft's MobEffects: the vanilla effects, with the tick behaviour of those that act each tick.
package net.minecraft.world.effect;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class MobEffects {
    private static MobEffect reg(String id, MobEffect e) { MappedRegistry.of(Registries.f_256929_).register(new ResourceLocation(id), e); return e; }
    private static MobEffect reg(String id, MobEffectCategory c, int color) { return reg(id, new MobEffect(c, color)); }
    /** isDurationEffectTick of the interval effects: every base ticks, halved per amplifier level, every tick once that reaches 0. */
    private static boolean every(int base, int duration, int amplifier) { int k = base >> amplifier; return k == 0 || duration % k == 0; }

    public static final MobEffect f_19596_ = reg("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 3402751).m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL)); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = reg("slowness", new MobEffect(MobEffectCategory.HARMFUL, 9154528).m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL)); // MOVEMENT_SLOWDOWN
    /**
     * Haste and mining fatigue have no attribute modifier here; in the game they change attack
     * speed.
     */
    public static final MobEffect f_19598_ = reg("haste", MobEffectCategory.BENEFICIAL, 14270531); // DIG_SPEED
    public static final MobEffect f_19599_ = reg("mining_fatigue", MobEffectCategory.HARMFUL, 4866583); // DIG_SLOWDOWN
    public static final MobEffect f_19600_ = reg("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 16762624).m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, AttributeModifier.Operation.ADDITION)); // DAMAGE_BOOST
    /**
     * Instant health and instant damage are plain effects here. Their isInstantenous stays false
     * and applying them does nothing. In the game they are instantaneous and heal or hurt by an
     * amount scaled by amplifier, reversed for undead.
     */
    public static final MobEffect f_19601_ = reg("instant_health", MobEffectCategory.BENEFICIAL, 16262179); // HEAL
    public static final MobEffect f_19602_ = reg("instant_damage", MobEffectCategory.HARMFUL, 11101546); // HARM
    public static final MobEffect f_19603_ = reg("jump_boost", MobEffectCategory.BENEFICIAL, 16646020); // JUMP
    public static final MobEffect f_19604_ = reg("nausea", MobEffectCategory.HARMFUL, 5578058); // CONFUSION
    public static final MobEffect f_19605_ = reg("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 13458603) { // REGENERATION
        @Override public boolean m_6584_(int d, int a) { return every(50, d, a); }
        @Override public void m_6742_(LivingEntity e, int a) { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0f); }
    });
    public static final MobEffect f_19606_ = reg("resistance", MobEffectCategory.BENEFICIAL, 10044730); // DAMAGE_RESISTANCE
    public static final MobEffect f_19607_ = reg("fire_resistance", MobEffectCategory.BENEFICIAL, 16750848); // FIRE_RESISTANCE
    public static final MobEffect f_19608_ = reg("water_breathing", MobEffectCategory.BENEFICIAL, 10017472); // WATER_BREATHING
    public static final MobEffect f_19609_ = reg("invisibility", MobEffectCategory.BENEFICIAL, 16185078); // INVISIBILITY
    public static final MobEffect f_19610_ = reg("blindness", MobEffectCategory.HARMFUL, 2039587); // BLINDNESS
    public static final MobEffect f_19611_ = reg("night_vision", MobEffectCategory.BENEFICIAL, 12779366); // NIGHT_VISION
    public static final MobEffect f_19612_ = reg("hunger", new MobEffect(MobEffectCategory.HARMFUL, 5797459) { // HUNGER
        @Override public boolean m_6584_(int d, int a) { return true; }
        @Override public void m_6742_(LivingEntity e, int a) { if (e instanceof Player p) p.m_36399_(0.005f * (a + 1)); }
    });
    public static final MobEffect f_19613_ = reg("weakness", new MobEffect(MobEffectCategory.HARMFUL, 4738376).m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, AttributeModifier.Operation.ADDITION)); // WEAKNESS
    public static final MobEffect f_19614_ = reg("poison", new MobEffect(MobEffectCategory.HARMFUL, 8889187) { // POISON
        @Override public boolean m_6584_(int d, int a) { return every(25, d, a); }
        @Override public void m_6742_(LivingEntity e, int a) { if (e.m_21223_() > 1.0f) e.m_6469_(e.m_269291_().m_269425_(), 1.0f); }
    });
    public static final MobEffect f_19615_ = reg("wither", new MobEffect(MobEffectCategory.HARMFUL, 7561558) { // WITHER
        @Override public boolean m_6584_(int d, int a) { return every(40, d, a); }
        @Override public void m_6742_(LivingEntity e, int a) { e.m_6469_(e.m_269291_().m_269251_(), 1.0f); }
    });
    /**
     * No modifier here; in the game health boost raises max health by 4 per amplifier level.
     */
    public static final MobEffect f_19616_ = reg("health_boost", MobEffectCategory.BENEFICIAL, 16284963); // HEALTH_BOOST
    public static final MobEffect f_19617_ = reg("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 2445989) { // ABSORPTION
        @Override public void m_6385_(LivingEntity e, net.minecraft.world.entity.ai.attributes.AttributeMap m, int a) { e.m_7911_(e.m_6103_() + 4 * (a + 1)); }
        @Override public void m_6386_(LivingEntity e, net.minecraft.world.entity.ai.attributes.AttributeMap m, int a) { e.m_7911_(e.m_6103_() - 4 * (a + 1)); }
    });
    public static final MobEffect f_19618_ = reg("saturation", new MobEffect(MobEffectCategory.BENEFICIAL, 16262179) { // SATURATION
        @Override public boolean m_6584_(int d, int a) { return true; }
        @Override public void m_6742_(LivingEntity e, int a) { if (e instanceof Player p && !p.m_9236_().f_46443_) p.m_36324_().m_38707_(a + 1, 1.0f); }
    });
    public static final MobEffect f_19619_ = reg("glowing", MobEffectCategory.NEUTRAL, 9740385); // GLOWING
    public static final MobEffect f_19620_ = reg("levitation", MobEffectCategory.HARMFUL, 13565951); // LEVITATION
    /**
     * Luck and unluck have no luck attribute modifier here, unlike the game.
     */
    public static final MobEffect f_19621_ = reg("luck", MobEffectCategory.BENEFICIAL, 3381504); // LUCK
    public static final MobEffect f_19590_ = reg("unluck", MobEffectCategory.HARMFUL, 12624973); // UNLUCK
    public static final MobEffect f_19591_ = reg("slow_falling", MobEffectCategory.BENEFICIAL, 16773073); // SLOW_FALLING
    public static final MobEffect f_19592_ = reg("conduit_power", MobEffectCategory.BENEFICIAL, 1950417); // CONDUIT_POWER
    public static final MobEffect f_19593_ = reg("dolphins_grace", MobEffectCategory.BENEFICIAL, 8954814); // DOLPHINS_GRACE
    /**
     * Bad omen does nothing on tick here; in the game it can start a raid when its holder is in a
     * village.
     */
    public static final MobEffect f_19594_ = reg("bad_omen", MobEffectCategory.NEUTRAL, 745784); // BAD_OMEN
    public static final MobEffect f_19595_ = reg("hero_of_the_village", MobEffectCategory.BENEFICIAL, 4521796); // HERO_OF_THE_VILLAGE
}
