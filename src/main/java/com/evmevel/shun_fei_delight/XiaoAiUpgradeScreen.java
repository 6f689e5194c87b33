/*
 * The client screen for XiaoAiUpgradeMenu. It draws the vanilla hopper texture, which is 176 by
 * 133, as the background. The menu's layout (five slots from x 44 at y 20, inventory from y 51,
 * hotbar at y 109) matches the hopper's, so the texture's slot frames line up. The title argument
 * is ignored in favour of a fixed translation key.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class XiaoAiUpgradeScreen extends AbstractContainerScreen<XiaoAiUpgradeMenu> {
    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.m_214293_("minecraft", "textures/gui/container/hopper.png");
    
    public XiaoAiUpgradeScreen(XiaoAiUpgradeMenu menu, Inventory inv, Component title) {
        super(menu, inv, Component.m_237115_("gui.shun_fei_delight.xiao_ai_upgrade"));
        this.f_97727_ = 133;
        this.f_97726_ = 176;
        // 133 - 94 = 39 puts the inventory label 12 pixels above the first inventory row at y 51.
        this.f_97731_ = this.f_97727_ - 94;
    }
    
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Centres the 176 by 133 panel in the window.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(GUI_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }
    
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ is drawn first so everything else renders over it, then the superclass, then
        // m_280072_ last so it stays on top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
