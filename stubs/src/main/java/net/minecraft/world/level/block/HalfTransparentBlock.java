// Stand-in for Minecraft's HalfTransparentBlock.
package net.minecraft.world.level.block;

public class HalfTransparentBlock extends Block {
    public HalfTransparentBlock(Properties p) { super(p); }
}
