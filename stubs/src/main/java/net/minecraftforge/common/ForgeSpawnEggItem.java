// Stand-in for Forge's ForgeSpawnEggItem: a spawn egg with a deferred type; used on a block it spawns the type there.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    private final int backgroundColor, highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties p) {
        super(p); this.type = type; this.backgroundColor = backgroundColor; this.highlightColor = highlightColor;
    }

    public EntityType<?> m_43228_(net.minecraft.nbt.CompoundTag tag) { return type.get(); } // getType
    public int m_43211_(int layer) { return layer == 0 ? backgroundColor : highlightColor; } // getColor

    /** useOn: spawns the type on the clicked face and uses one unless creative. */
    @Override public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        if (!(level instanceof ServerLevel sl)) return InteractionResult.SUCCESS;
        BlockPos pos = ctx.m_8083_().m_121945_(ctx.m_43719_());
        if (type.get().m_262496_(sl, pos, MobSpawnType.SPAWN_EGG) != null) {
            if (ctx.m_43723_() == null || !ctx.m_43723_().m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
