// Stand-in for Minecraft's BlockStateProperties: the properties the vanilla blocks here use.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final IntegerProperty f_61390_ = IntegerProperty.m_61631_("rotation", 0, 15); // ROTATION_16
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156003_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST); // HORIZONTAL_FACING
    public static final BooleanProperty f_61391_ = BooleanProperty.m_61465_("occupied"); // OCCUPIED
    public static final IntegerProperty f_61409_ = IntegerProperty.m_61631_("age", 0, 7); // AGE_7
    public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15); // LEVEL
}
