// Stand-in for Forge's InputEvent, with the key press.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        /**
         * Unlike Forge's InputEvent.Key, scanCode and modifiers get no getters here.
         */
        private final int key, scanCode, action, modifiers;

        public Key(int key, int scanCode, int action, int modifiers) { this.key = key; this.scanCode = scanCode; this.action = action; this.modifiers = modifiers; }

        public int getKey() { return key; }
        public int getAction() { return action; }
    }
}
