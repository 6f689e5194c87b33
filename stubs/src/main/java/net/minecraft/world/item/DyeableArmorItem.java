// Stand-in for Minecraft's DyeableArmorItem (leather armour).
package net.minecraft.world.item;

public class DyeableArmorItem extends ArmorItem implements DyeableLeatherItem {
    public DyeableArmorItem(ArmorMaterial m, Type t, Properties p) { super(m, t, p); }
}
