// Part of the stand-in: the hook through which a client menu gets its screen, filled by the client stand-in (MenuScreens).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ClientScreens {
    public interface Opener { Object open(AbstractContainerMenu menu, Player player, Component title); }

    public static Opener opener = (m, p, t) -> null;

    static Object open(AbstractContainerMenu menu, Player player, Component title) { return opener.open(menu, player, title); }
}
