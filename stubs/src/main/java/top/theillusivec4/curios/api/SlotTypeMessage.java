// Stand-in for the Curios API's SlotTypeMessage: a slot type sent over IMC.
package top.theillusivec4.curios.api;

public record SlotTypeMessage(String identifier, int size) {
    public static class Builder {
        private final String identifier;
        private int size = 1;

        public Builder(String identifier) { this.identifier = identifier; }

        public Builder size(int size) { this.size = size; return this; }

        public SlotTypeMessage build() { return new SlotTypeMessage(identifier, size); }
    }
}
