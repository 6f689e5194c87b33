// Stand-in for Minecraft's ItemStack: an item, a count and a tag (damage and enchantments live in the tag, as in the game).
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0); // EMPTY

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public static ItemStack m_41712_(CompoundTag t) { // of(tag)
        Item i = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(t.m_128461_("id")));
        if (i == null) return f_41583_;
        ItemStack s = new ItemStack(i, t.m_128445_("Count"));
        if (t.m_128441_("tag")) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }
    public CompoundTag m_41739_(CompoundTag t) { // save
        t.m_128359_("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(m_41720_())));
        t.m_128344_("Count", (byte) count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }

    /**
     * A stack of the air item counts as filled here, whereas the game treats air as empty too.
     */
    public boolean m_41619_() { return item == null || count <= 0; } // isEmpty
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem
    public boolean m_150930_(Item i) { return m_41720_() == i; } // is(Item)
    public boolean m_204117_(TagKey<Item> t) { return ItemTags.contains(t, m_41720_()); } // is(TagKey)
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int c) { count = c; } // setCount
    public void m_41769_(int n) { count += n; } // grow
    public void m_41774_(int n) { count -= n; } // shrink
    public int m_41741_() { return m_41720_().m_41459_(); } // getMaxStackSize
    /**
     * Any damageable stack is unstackable here; the game only rules out damageable stacks that are
     * actually damaged.
     */
    public boolean m_41753_() { return m_41741_() > 1 && !m_41763_(); } // isStackable
    public ItemStack m_41777_() { // copy
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }
    public ItemStack m_255036_(int n) { ItemStack s = m_41777_(); s.m_41764_(n); return s; } // copyWithCount
    public ItemStack m_41620_(int n) { int k = Math.min(n, count); ItemStack s = m_255036_(k); m_41774_(k); return s; } // split

    // --- tag ---
    public boolean m_41782_() { return tag != null && !tag.m_128456_(); } // hasTag
    @Nullable public CompoundTag m_41783_() { return tag; } // getTag
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; } // getOrCreateTag
    public void m_41751_(@Nullable CompoundTag t) { tag = t; } // setTag
    public CompoundTag m_41698_(String k) { CompoundTag c = m_41784_().m_128469_(k); m_41784_().m_128365_(k, c); return c; } // getOrCreateTagElement
    public void m_41700_(String k, net.minecraft.nbt.Tag v) { m_41784_().m_128365_(k, v); } // addTagElement
    public void m_41749_(String k) { if (tag != null) { tag.m_128473_(k); if (tag.m_128456_()) tag = null; } } // removeTagKey
    @Nullable public CompoundTag m_41737_(String k) { return tag != null && tag.m_128425_(k, 10) ? tag.m_128469_(k) : null; } // getTagElement

    // --- damage ---
    public boolean m_41763_() { return !m_41619_() && m_41720_().isDamageable(this); } // isDamageableItem
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; } // isDamaged
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); } // getDamageValue
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); } // setDamageValue
    public int m_41776_() { return m_41720_().getMaxDamage(this); } // getMaxDamage
    /** hurt: adds damage; true when it breaks. */
    public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
        // The random source and player are ignored: there is no Unbreaking roll, so every point
        // lands, and no durability trigger for the player.
        if (!m_41763_() || amount <= 0) return false;
        int d = m_41773_() + amount;
        m_41721_(d);
        return d >= m_41776_();
    }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { // hurtAndBreak
        if (entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_ || !m_41763_()) return;
        if (m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null)) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    // --- enchantments ---
    public ListTag m_41785_() { return tag == null ? new ListTag() : tag.m_128437_("Enchantments", 10); } // getEnchantmentTags
    public boolean m_41793_() { return !m_41785_().isEmpty(); } // isEnchanted
    public int getEnchantmentLevel(net.minecraft.world.item.enchantment.Enchantment e) { return net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(this).getOrDefault(e, 0); }
    /**
     * An existing entry for the enchantment gets its level replaced here, whereas the game appends
     * a second entry for it.
     */
    public void m_41663_(net.minecraft.world.item.enchantment.Enchantment e, int lvl) { // enchant
        var m = net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(this);
        m.put(e, lvl);
        net.minecraft.world.item.enchantment.EnchantmentHelper.m_44865_(m, this);
    }

    // --- uses ---
    public boolean m_41614_() { return m_41720_().m_41472_(); } // isEdible
    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity e) { return m_41720_().getFoodProperties(this, e); }
    public int m_41779_() { return m_41720_().m_8105_(this); } // getUseDuration
    public SoundEvent m_41780_() { return m_41720_().m_6061_(); } // getEatingSound
    public ItemStack m_41671_(Level level, LivingEntity e) { return m_41720_().m_5922_(this, level, e); } // finishUsingItem
    public void m_41674_(Level level, LivingEntity e, int remaining) { m_41720_().m_5551_(this, level, e, remaining); } // releaseUsing
    public void m_41731_(Level level, LivingEntity e, int remaining) { m_41720_().m_5929_(level, e, this, remaining); } // onUseTick
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player p, InteractionHand hand) { return m_41720_().m_7203_(level, p, hand); } // use
    public InteractionResult m_41661_(UseOnContext ctx) { return m_41720_().m_6225_(ctx); } // useOn
    public InteractionResult m_41647_(Player p, LivingEntity target, InteractionHand hand) { return m_41720_().m_6880_(this, p, target, hand); } // interactLivingEntity
    /**
     * The boolean is dropped; the game awards the item-used stat when it is true.
     */
    public void m_41640_(LivingEntity target, Player attacker) { m_41720_().m_7579_(this, target, attacker); } // hurtEnemy
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) { return m_41720_().getAttributeModifiers(slot, this); }
    public Rarity m_41791_() { return m_41720_().m_41460_(this); } // getRarity
    public Component m_41786_() { return m_41720_().m_7626_(this); } // getHoverName

    /** getTooltipLines: the name, the item's own lines, then ItemTooltipEvent. */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        // The name is added plain, and no enchantment, attribute modifier, durability or item-id
        // lines follow, unlike the game's tooltip.
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); } // isSameItem
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag); } // isSameItemSameTags
    public static boolean m_41728_(ItemStack a, ItemStack b) { return a == b || a.m_41613_() == b.m_41613_() && m_150942_(a, b); } // matches

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
