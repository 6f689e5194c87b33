// Stand-in for Minecraft's Minecraft client: its player and level, renderers, colour tables, key mappings and the open screen.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    @Nullable public Player f_91074_; // player
    @Nullable public Level f_91073_; // level
    public final Font f_91062_ = new Font(); // font
    @Nullable public Screen f_91080_; // screen
    private final ItemColors itemColors = new ItemColors();
    private final BlockColors blockColors = new BlockColors();
    private final ItemRenderer itemRenderer = new ItemRenderer(itemColors);
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(blockColors);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    public static Minecraft m_91087_() { // getInstance
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public ItemRenderer m_91291_() { return itemRenderer; } // getItemRenderer
    public BlockRenderDispatcher m_91289_() { return blockRenderer; } // getBlockRenderer
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher
    public ItemColors itemColors() { return itemColors; }
    public BlockColors m_91298_() { return blockColors; } // getBlockColors
    /**
     * setScreen here gives every screen a fixed 640 by 360 size and leaves the replaced screen
     * alone; the game sizes the screen from the scaled window and calls removed on the old one.
     */
    public void m_91152_(@Nullable Screen s) { f_91080_ = s; if (s != null) s.m_6575_(this, 1280 / 2, 720 / 2); } // setScreen
}
