// Stand-in for Forge's InterModComms: messages queued for another mod, read when it processes them.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class InterModComms {
    public record IMCMessage(String modId, String method, Supplier<?> messageSupplier) {
        @SuppressWarnings("unchecked")
        public <T> Supplier<T> getMessageSupplier() { return (Supplier<T>) messageSupplier; }
    }

    private static final List<IMCMessage> QUEUE = new ArrayList<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        QUEUE.add(new IMCMessage(modId, method, thing));
        return true;
    }

    /** Takes the queued messages for a mod (what the receiving mod does in its IMC processing). */
    public static List<IMCMessage> getMessages(String modId) {
        List<IMCMessage> out = QUEUE.stream().filter(m -> m.modId.equals(modId)).toList();
        QUEUE.removeAll(out);
        return out;
    }
}
