// Stand-in for Minecraft's AbstractContainerScreen: a menu's screen, its background, slots and labels placed as the game places them.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
    protected int f_97728_, f_97729_, f_97730_, f_97731_; // titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY
    protected int f_97735_, f_97736_; // leftPos, topPos
    protected final T f_97732_; // menu
    protected final Component f_169604_; // playerInventoryTitle

    public AbstractContainerScreen(T menu, Inventory inv, Component title) {
        super(title);
        f_97732_ = menu;
        f_169604_ = Component.m_237115_("container.inventory");
        f_97728_ = 8; f_97729_ = 6; f_97730_ = 8; f_97731_ = f_97727_ - 94;
    }

    public T m_6262_() { return f_97732_; } // getMenu
    public int imageHeight() { return f_97727_; }
    public int inventoryLabelY() { return f_97731_; }

    @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY); // renderBg

    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { // renderLabels
        g.m_280614_(f_96541_.f_91062_, f_96539_, f_97735_ + f_97728_, f_97736_ + f_97729_, 0x404040, false);
        g.m_280614_(f_96541_.f_91062_, f_169604_, f_97735_ + f_97730_, f_97736_ + f_97731_, 0x404040, false);
    }

    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        // Every slot's item is drawn, active or not, with no count, hover highlight or carried
        // stack; the game skips inactive slots and draws those extras.
        for (Slot s : f_97732_.f_38839_) g.m_280480_(s.m_7993_(), f_97735_ + s.f_40220_, f_97736_ + s.f_40221_);
        m_280003_(g, mouseX, mouseY);
    }

    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {} // renderTooltip: nothing hovered here
}
