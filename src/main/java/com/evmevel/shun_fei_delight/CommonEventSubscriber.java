/*
 * Gives the mod's living entity types their attribute sets when the attribute creation event fires
 * on the mod bus. Each entry pairs a registered type with the builder from its entity class's
 * static method, finished with m_22265_.
 */
package com.evmevel.shun_fei_delight;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 通用事件订阅器，负责注册实体属性
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonEventSubscriber {

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // FeiMaHorse and FeiMaWraithEntity call the same-named static builder m_30918_, and
        // FeiBaEntity and KuaiSangTiEntity both call m_34328_. A new living entity type needs its
        // own put here.
        event.put(EvmeVelDelightMod.FEI_GE.get(), FeiGeEntity.m_29503_().m_22265_());
        event.put(EvmeVelDelightMod.FEI_BA.get(), FeiBaEntity.m_34328_().m_22265_());
        event.put(EvmeVelDelightMod.FEI_MA_HORSE.get(), FeiMaHorse.m_30918_().m_22265_());
        event.put(EvmeVelDelightMod.FEI_MA_WRAITH.get(), FeiMaWraithEntity.m_30918_().m_22265_());
        event.put(EvmeVelDelightMod.JIU_SHUN_SHU.get(), JiuShunShuEntity.m_29717_().m_22265_());
        event.put(EvmeVelDelightMod.KUAI_SANG_TI.get(), KuaiSangTiEntity.m_34328_().m_22265_());
    }
}
