// Stand-in for Minecraft's Blocks: the vanilla blocks this mod names, registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    private static <B extends Block> B block(String id, B b) { ((MappedRegistry<Block>) BuiltInRegistries.f_256975_).register(new ResourceLocation(id), b); return b; }
    private static Block block(String id, Properties p) { return block(id, new Block(p)); }
    /**
     * Glass is a plain Block without noOcclusion, unlike the game, where glass is half-transparent
     * and the pane is a bars block with connection states.
     */
    private static Block glass(String id) { return block(id, Properties.m_284310_().m_60978_(0.3f)); }

    public static final Block f_50016_ = block("air", Properties.m_284310_().m_60910_().m_222994_()); // AIR
    public static final Block f_50069_ = block("stone", Properties.m_284310_().m_60999_().m_60913_(1.5f, 6.0f)); // STONE
    public static final Block f_50493_ = block("dirt", Properties.m_284310_().m_60978_(0.5f)); // DIRT
    public static final Block f_49990_ = block("water", new LiquidBlock(() -> net.minecraft.world.level.material.Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60978_(100f).m_222994_())); // WATER
    public static final Block f_49992_ = block("sand", Properties.m_284310_().m_60978_(0.5f)); // SAND
    public static final Block f_49996_ = block("iron_ore", Properties.m_284310_().m_60999_().m_60913_(3.0f, 3.0f)); // IRON_ORE
    public static final Block f_50075_ = block("iron_block", Properties.m_284310_().m_60999_().m_60913_(5.0f, 6.0f)); // IRON_BLOCK
    public static final Block f_50330_ = block("redstone_block", Properties.m_284310_().m_60999_().m_60913_(5.0f, 6.0f)); // REDSTONE_BLOCK
    /**
     * A plain block, without the game's leaves states for distance, persistence and waterlogging.
     */
    public static final Block f_50050_ = block("oak_leaves", Properties.m_284310_().m_60978_(0.2f)); // OAK_LEAVES
    public static final Block f_50058_ = glass("glass"); // GLASS
    public static final Block f_50185_ = glass("glass_pane"); // GLASS_PANE
    public static final Block f_152498_ = glass("tinted_glass"); // TINTED_GLASS
    public static final Block f_50147_ = glass("white_stained_glass"); // WHITE_STAINED_GLASS
    public static final Block f_50148_ = glass("orange_stained_glass"); // ORANGE_STAINED_GLASS
    public static final Block f_50202_ = glass("magenta_stained_glass"); // MAGENTA_STAINED_GLASS
    public static final Block f_50203_ = glass("light_blue_stained_glass"); // LIGHT_BLUE_STAINED_GLASS
    public static final Block f_50204_ = glass("yellow_stained_glass"); // YELLOW_STAINED_GLASS
    public static final Block f_50205_ = glass("lime_stained_glass"); // LIME_STAINED_GLASS
    public static final Block f_50206_ = glass("pink_stained_glass"); // PINK_STAINED_GLASS
    public static final Block f_50207_ = glass("gray_stained_glass"); // GRAY_STAINED_GLASS
    public static final Block f_50208_ = glass("light_gray_stained_glass"); // LIGHT_GRAY_STAINED_GLASS
    public static final Block f_50209_ = glass("cyan_stained_glass"); // CYAN_STAINED_GLASS
    public static final Block f_50210_ = glass("purple_stained_glass"); // PURPLE_STAINED_GLASS
    public static final Block f_50211_ = glass("blue_stained_glass"); // BLUE_STAINED_GLASS
    public static final Block f_50212_ = glass("brown_stained_glass"); // BROWN_STAINED_GLASS
    public static final Block f_50213_ = glass("green_stained_glass"); // GREEN_STAINED_GLASS
    public static final Block f_50214_ = glass("red_stained_glass"); // RED_STAINED_GLASS
    public static final Block f_50215_ = glass("black_stained_glass"); // BLACK_STAINED_GLASS
    public static final Block f_50414_ = block("white_banner", new BannerBlock(DyeColor.WHITE, Properties.m_284310_().m_60910_().m_60978_(1.0f))); // WHITE_BANNER
    public static final Block f_50430_ = block("white_wall_banner", new WallBannerBlock(DyeColor.WHITE, Properties.m_284310_().m_60910_().m_60978_(1.0f))); // WHITE_WALL_BANNER
    public static final Block f_50028_ = block("red_bed", new BedBlock(DyeColor.RED, Properties.m_284310_().m_60978_(0.2f))); // RED_BED
}
