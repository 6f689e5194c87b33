// Stand-in for Minecraft's SmithingTemplateItem: a template with its descriptions.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends Item {
    private final Component appliesTo, ingredients, title, baseSlot, additionsSlot;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component title, Component baseSlot, Component additionsSlot,
                                List<ResourceLocation> baseIcons, List<ResourceLocation> additionIcons) {
        super(new Properties());
        this.appliesTo = appliesTo; this.ingredients = ingredients; this.title = title; this.baseSlot = baseSlot; this.additionsSlot = additionsSlot;
    }

    /**
     * Adds just the title, appliesTo and ingredients lines, without the blank line and headings
     * Minecraft puts between them.
     */
    @Override public void m_7373_(ItemStack s, net.minecraft.world.level.Level l, List<Component> tooltip, TooltipFlag f) {
        tooltip.add(title); tooltip.add(appliesTo); tooltip.add(ingredients);
    }
}
