// Stand-in for Minecraft's MenuScreens: the screen factory for each menu type.
package net.minecraft.client.gui.screens;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.ClientScreens;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inv, Component title); // create
    }

    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> ctor) { // register
        if (SCREENS.put(type, ctor) != null) throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
        ClientScreens.opener = (menu, player, title) -> open(menu, player.m_150109_(), title);
    }

    /** create: the registered screen for the menu, opened on the client. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Screen open(AbstractContainerMenu menu, Inventory inv, Component title) {
        ScreenConstructor ctor = SCREENS.get(menu.m_6772_());
        // An unregistered type returns null silently here; the game logs a warning instead.
        if (ctor == null) return null;
        Screen s = ctor.m_96214_(menu, inv, title);
        // Unlike the game, this does not set the player's containerMenu to this menu.
        Minecraft.m_91087_().m_91152_(s);
        return s;
    }
}
