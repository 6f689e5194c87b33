/*
 * Registers the mod's client-only visuals on the mod event bus. Each method answers one
 * registration event and hands the game the renderers, the model layer, the key mapping, the item
 * and block tint handlers, or the menu screen factory for entity types, items and menus held as
 * registry objects in EvmeVelDelightMod. The methods share no state, and the event bus decides the
 * order in which they are called. Every value is read with .get() inside a handler, so the
 * registry objects must already be filled when these events fire.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * 客户端事件订阅器，负责注册渲染器、图层等客户端专属内容
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEventSubscriber {

    /**
     * 注册实体渲染器
     * @param event 实体渲染器注册事件
     */
    @SubscribeEvent
    public static void onEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each entity type spawned by EvmeVelDelightMod needs an entry here, because the client
        // has no renderer for a type that is left out. This only runs on the client side.
        event.registerEntityRenderer(EvmeVelDelightMod.FEI_MA_HORSE.get(), FeiMaHorseRenderer::new);
        // Renderer factories are passed as constructor references, so the game builds each
        // renderer itself from its own context when renderers are created, not here.
        event.registerEntityRenderer(EvmeVelDelightMod.FEI_MA_WRAITH.get(), FeiMaWraithRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.FEI_BA.get(), FeiBaRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.FEI_GE.get(), FeiGeRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.FEI_MEN_EXTRACT_PROJECTILE.get(), FeiMenExtractProjectileRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.MUD_BOTTLE_PROJECTILE.get(), MudBottleProjectileRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.JIU_SHUN_SHU.get(), JiuShunShuRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.KUAI_SANG_TI.get(), KuaiSangTiRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.JUE_XING_FEI_MA.get(), JueXingFeiMaRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.FEI_MA_SHA_BULLET.get(), FeiMaShaBulletRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.FEI_FENG_SHA_PROJECTILE.get(), FeiFengShaProjectileRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.YI_GAN_FEI_GE.get(), YiGanFeiGeRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.XIAO_AI.get(), XiaoAiRenderer::new);
        // 该投掷物使用原版 ThrownItemRenderer 渲染
        event.registerEntityRenderer(EvmeVelDelightMod.YI_GAN_VIAL_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.SHIBA_LION.get(), ShibaLionRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.SHI_SI_DE_LAI_WEN.get(), ShiSiDeLaiWenRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.THROWN_AXE.get(), ThrownAxeRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.GIANT_THROWN_AXE.get(), GiantThrownAxeRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.AO_DE_SAI_FEI_GE.get(), AoDeSaiFeiGeRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.KAI_YIN.get(), KaiYinRenderer::new);
        event.registerEntityRenderer(EvmeVelDelightMod.FEI_MEN_BLACK_HOLE.get(), FeiMenBlackHoleRenderer::new);
    }

    /**
     * 注册实体模型图层定义
     * @param event 实体布局注册事件
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // ShibaLionModel::createLayer is passed as a supplier, so the layer definition is built
        // when the game asks for it. It is stored under the path shiba_lion in the
        // shun_fei_delight namespace with the layer name "main", and any lookup of this layer has
        // to use exactly that location.
        event.registerLayerDefinition(
                new ModelLayerLocation(ResourceLocation.m_214293_("shun_fei_delight", "shiba_lion"), "main"),
                ShibaLionModel::createLayer);
    }

    /**
     * 注册按键映射
     * @param event 按键映射注册事件
     */
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // The static key object from JianLaiKeyHandler is registered itself, so the key that is
        // bound here is the same object that class holds.
        event.register(JianLaiKeyHandler.YAN_QUE_ZHI_GUANG_KEY);
    }

    /**
     * 注册物品着色器，根据物品类型应用不同颜色
     * @param event 物品颜色注册事件
     */
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // 棕色系物品（提取物、材料、食物）
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.CONCENTRATED_SHUN_FEI_PELLET.get());
        // Each lambda ignores stack and tintIndex, so every stack of these items gets the same
        // constant for any tint layer it is asked about. An item with no handler here gets no
        // custom tint at all.
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.CONCENTRATED_SHUN_FEI_INGOT.get());
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.FEI_MEN_STEW.get());
        // 浅灰色系物品
        event.register((stack, tintIndex) -> 0xFFD0D0D0, EvmeVelDelightMod.SAI_YOU_DUMPLING.get());
        event.register((stack, tintIndex) -> 0xFFD0D0D0, EvmeVelDelightMod.SAI_YOU_BREAD.get());
        // 棕色盔甲（四件套统一）
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.SHUN_FEI_HELMET.get());
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.SHUN_FEI_CHESTPLATE.get());
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.SHUN_FEI_LEGGINGS.get());
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.SHUN_FEI_BOOTS.get());
        // 棕色武器和工具（五件套统一）
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.SHUN_FEI_SWORD.get());
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.SHUN_FEI_PICKAXE.get());
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.SHUN_FEI_AXE.get());
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.SHUN_FEI_SHOVEL.get());
        event.register((stack, tintIndex) -> 0xFF8B4513, EvmeVelDelightMod.SHUN_FEI_HOE.get());
        // 黑铋家族
        final int HEI_BI = 0xFF1B5E3A;
        // HEI_BI is a local constant captured by the three lambdas, so changing it once recolours
        // the whole group.
        event.register((stack, tintIndex) -> HEI_BI, EvmeVelDelightMod.RAW_HEI_BI.get());
        event.register((stack, tintIndex) -> HEI_BI, EvmeVelDelightMod.HEI_BI_INGOT.get());
        event.register((stack, tintIndex) -> HEI_BI, EvmeVelDelightMod.HEI_BI_NUGGET.get());
        // BIXI 家族
        final int BIXI = 0xFF00E68A;
        // BIXI_BLOCK_ITEM is tinted here, but its placed block gets its colour from a separate
        // literal in registerBlockColors. The two values match only while both constants are kept
        // equal.
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI.get());
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_NUGGET.get());
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_BLOCK_ITEM.get());
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_SWORD.get());
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_PICKAXE.get());
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_AXE.get());
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_SHOVEL.get());
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_HOE.get());
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_APPLE.get());
        event.register((stack, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_CARROT.get());
    }

    /**
     * 注册方块着色器，根据方块类型应用不同颜色
     * @param event 方块颜色注册事件
     */
    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // This repeats the item-side BIXI value, so the placed block and its item look alike only
        // while both literals agree.
        final int BIXI = 0xFF00E68A;
        // The block handler ignores state, level, pos and tintIndex, so the block has the same
        // tint at every position and in every state.
        event.register((state, level, pos, tintIndex) -> BIXI, EvmeVelDelightMod.BIXI_BLOCK.get());
    }

    /**
     * 客户端设置事件，注册GUI屏幕
     * @param event 客户端设置事件
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Without this binding the client has no screen to open for XiaoAiUpgradeMenu. The factory
        // builds a new screen every time the menu opens. The shared screen table is written on the
        // main thread, after the parallel setup.
        event.enqueueWork(() -> MenuScreens.m_96206_(
                EvmeVelDelightMod.XIAO_AI_UPGRADE_MENU.get(),
                (menu, inventory, title) -> new XiaoAiUpgradeScreen(menu, inventory, title)
        ));
    }
}
