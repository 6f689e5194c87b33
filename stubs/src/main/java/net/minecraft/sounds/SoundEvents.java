// Stand-in for Minecraft's SoundEvents: the vanilla sounds this mod plays (ids the stand-in could not name are "standin.<field>").
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Minecraft, these events are only created and never registered, and the ids starting with
 * standin. are not game sound ids, so lookups or comparisons by id will not match the game's.
 */
public class SoundEvents {
    public static final SoundEvent f_11673_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11673_"));
    public static final SoundEvent f_11678_ = SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_leather"));
    public static final SoundEvent f_11679_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11679_"));
    public static final SoundEvent f_11737_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11737_"));
    public static final SoundEvent f_11752_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11752_"));
    public static final SoundEvent f_11770_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11770_"));
    public static final SoundEvent f_11833_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11833_"));
    public static final SoundEvent f_11852_ = SoundEvent.m_262824_(new ResourceLocation("entity.enderman.teleport"));
    public static final SoundEvent f_11894_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11894_"));
    public static final SoundEvent f_11911_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.drink"));
    public static final SoundEvent f_11912_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.eat"));
    public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.hurt"));
    public static final SoundEvent f_11939_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11939_"));
    public static final SoundEvent f_11983_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11983_"));
    public static final SoundEvent f_11993_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_11993_"));
    public static final SoundEvent f_12098_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12098_"));
    public static final SoundEvent f_12235_ = SoundEvent.m_262824_(new ResourceLocation("entity.pig.ambient"));
    public static final SoundEvent f_12313_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12313_"));
    public static final SoundEvent f_12317_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.explode"));
    public static final SoundEvent f_12322_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12322_"));
    public static final SoundEvent f_12323_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12323_"));
    public static final SoundEvent f_12388_ = SoundEvent.m_262824_(new ResourceLocation("entity.llama.spit"));
    public static final SoundEvent f_12496_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12496_"));
    public static final SoundEvent f_12519_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12519_"));
    public static final SoundEvent f_12520_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12520_"));
    public static final SoundEvent f_12521_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12521_"));
    public static final SoundEvent f_12558_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12558_"));
    public static final SoundEvent f_12563_ = SoundEvent.m_262824_(new ResourceLocation("block.wood.break"));
    public static final SoundEvent f_12568_ = SoundEvent.m_262824_(new ResourceLocation("entity.villager.work_cleric"));
    public static final SoundEvent f_12598_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12598_"));
    public static final SoundEvent f_12601_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_12601_"));
    public static final SoundEvent f_12644_ = SoundEvent.m_262824_(new ResourceLocation("block.wool.break"));
    public static final SoundEvent f_215771_ = SoundEvent.m_262824_(new ResourceLocation("standin.f_215771_"));
    public static final SoundEvent f_12473_ = SoundEvent.m_262824_(new ResourceLocation("entity.snowball.throw"));
}
