// Stand-in for the Curios API's SlotTypePreset: the preset slot types.
package top.theillusivec4.curios.api;

public enum SlotTypePreset {
    HEAD, NECKLACE, BACK, BODY, BRACELET, HANDS, RING, BELT, CHARM, CURIO;

    public String getIdentifier() { return name().toLowerCase(java.util.Locale.ROOT); }

    public SlotTypeMessage.Builder getMessageBuilder() {
        return new SlotTypeMessage.Builder(getIdentifier()).size(this == RING ? 2 : 1);
    }
}
