/*
 * An epic-rarity item that carries one entity type id as a string in its NBT. createSlice writes
 * the id, and getRecordedType reads it back through the Forge entity registry for both the display
 * name and summoning. On use, RingGate.tryUse must allow it when level.f_46443_ is false, and the
 * player's look must hit a block. Then the recorded entity is created at the hit point, one slice
 * is consumed and a sound plays.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * 生物切片道具。对准方块使用时，在命中点生成切片所记录的生物。
 *
 * NBT 键 {@link #TAG_ENTITY_TYPE} 存实体类型 ResourceLocation；使用时通过
 * {@link EntityType#m_20615_(net.minecraft.world.level.Level)} 动态生成实体，
 * 因此任意已注册的实体类型均可被承载。
 */
public class CreatureSliceItem extends Item {

    /**
     * Writing and reading both use this key, so renaming it leaves slices that already exist
     * unreadable.
     */
    public static final String TAG_ENTITY_TYPE = "slice_entity";

    public CreatureSliceItem() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC));
    }

    /** 为指定实体类型生成一张对应切片。 */
    public static ItemStack createSlice(EntityType<?> type) {
        ItemStack stack = new ItemStack(EvmeVelDelightMod.CREATURE_SLICE.get());
        // The id is stored in namespace:path form, for example "minecraft:pig", which m_135820_
        // parses back when reading.
        stack.m_41784_().m_128359_(TAG_ENTITY_TYPE,
                EntityType.m_20613_(type).toString());
        return stack;
    }

    @Nullable
    private static EntityType<?> getRecordedType(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // null is returned for a missing tag or key and for a string that does not parse as an id.
        // Otherwise the result is whatever the registry's getValue gives for that id.
        if (tag == null || !tag.m_128441_(TAG_ENTITY_TYPE)) return null;
        var id = ResourceLocation.m_135820_(tag.m_128461_(TAG_ENTITY_TYPE));
        if (id == null) return null;
        return ForgeRegistries.ENTITY_TYPES.getValue(id);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true for every stack, whether or not it records a type.
        return true;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        EntityType<?> type = getRecordedType(stack);
        // With a recorded type, the name uses the "named" key with the type's translated
        // description as its argument. Without one it falls back to the default item name.
        if (type != null) {
            return Component.m_237110_(
                    "item.shun_fei_delight.creature_slice.named",
                    Component.m_237115_(type.m_20675_()));
        }
        return super.m_7626_(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The gate is only consulted when level.f_46443_ is false. A refusal returns before the
        // ray trace, so no entity, no shrink and no sound.
        if (!level.f_46443_ && !RingGate.tryUse(player)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        HitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
        // Only a block hit acts. A miss or an entity hit falls through to m_19098_ with the slice
        // untouched.
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            if (!level.f_46443_) {
                // summonEntity can return early when the type is unknown or the entity cannot be
                // created. The slice is still shrunk and the sound still plays.
                summonEntity((ServerLevel) level, player, stack, hit.m_82450_());
                stack.m_41774_(1);
            }
            level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    private static void summonEntity(ServerLevel level, Player player, ItemStack stack, Vec3 pos) {
        EntityType<?> type = getRecordedType(stack);
        if (type == null) return;
        Entity entity = type.m_20615_(level);
        // m_20615_ can give null for a type, and in that case nothing is spawned and no message is
        // sent.
        if (entity == null) return;
        // The entity is placed 0.3 above the hit point with pitch 0, and its yaw is turned half a
        // circle from the player's. For example, a player yaw of 90 gives 270, facing back toward
        // the player.
        entity.m_7678_(pos.m_7096_(), pos.m_7098_() + 0.3, pos.m_7094_(), player.m_146908_() + 180.0f, 0.0f);
        if (entity instanceof Mob mob) {
            // Only Mob instances get m_6518_, using the difficulty at the block position that
            // contains the hit point and the EVENT spawn type.
            mob.m_6518_(level, level.m_6436_(BlockPos.m_274446_(pos)), MobSpawnType.EVENT, null, null);
        }
        // The entity is added only after it has been positioned and initialised, so it enters the
        // level already set up.
        level.m_7967_(entity);
        player.m_213846_(Component
                .m_237115_("message.shun_fei_delight.slice.summoned").m_130940_(ChatFormatting.GOLD));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.slice.line1").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.slice.line2").m_130940_(ChatFormatting.GRAY));
        // Passing false selects the requirement line that RingGate appends after the two gray
        // lines.
        RingGate.appendRequirementTooltip(tooltip, false);
    }
}
