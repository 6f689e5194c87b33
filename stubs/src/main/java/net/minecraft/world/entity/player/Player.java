// Stand-in for Minecraft's Player: inventory, abilities, food, cooldowns, experience, sleep and the messages it receives.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData f_36095_ = new FoodData(); // foodData
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public int f_36078_; // experienceLevel
    public int f_36079_; // totalExperience
    private BlockPos sleepingPos;
    private boolean shiftKeyDown;
    private final String name;
    /** What the player was told: chat and system messages, and action-bar lines. */
    public final List<Component> messages = new ArrayList<>(), actionBar = new ArrayList<>();
    public net.minecraft.world.inventory.AbstractContainerMenu f_36096_; // containerMenu
    /** The menu the client side built for the open screen, its title, and the screen the client made for it (if any). */
    public net.minecraft.world.inventory.AbstractContainerMenu clientMenu;
    public Component clientTitle;
    public Object clientScreen;

    public void openClientMenu(net.minecraft.world.inventory.AbstractContainerMenu menu, Component title) {
        clientMenu = menu;
        clientTitle = title;
        clientScreen = ClientScreens.open(menu, this, title);
    }

    /** closeContainer: the server menu is removed. */
    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null; clientMenu = null; clientScreen = null;
    }

    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
    }

    public static AttributeSupplier.Builder m_36340_() { // createAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_)
                .m_22266_(Attributes.f_22286_).m_22266_(ForgeMod.BLOCK_REACH.get()).m_22266_(ForgeMod.ENTITY_REACH.get());
    }

    public Inventory m_150109_() { return inventory; } // getInventory
    public Abilities m_150110_() { return abilities; } // getAbilities
    public FoodData m_36324_() { return f_36095_; } // getFoodData
    public ItemCooldowns m_36335_() { return cooldowns; } // getCooldowns
    public boolean m_7500_() { return abilities.f_35937_; } // isCreative
    /** hasCorrectToolForDrops: a block that needs a tool drops only for a held digger whose blocks include it. */
    public boolean m_36298_(net.minecraft.world.level.block.state.BlockState state) {
        return !state.m_60834_() || m_21205_().m_41720_() instanceof net.minecraft.world.item.DiggerItem d && state.m_204336_(d.blocksTag());
    }
    public void m_6885_() {} // onUpdateAbilities: sent to the client in the game
    @Override public Component m_7755_() { return Component.m_237113_(name); } // getName
    public String name() { return name; }
    public void m_36399_(float e) { if (!abilities.f_35934_) f_36095_.m_38703_(e); } // causeFoodExhaustion
    public boolean m_36391_(boolean alwaysEat) { return abilities.f_35934_ || alwaysEat || f_36095_.m_38721_(); } // canEat
    @Override public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public void m_20260_(boolean s) { shiftKeyDown = s; } // setShiftKeyDown
    public void m_6756_(int xp) { f_36079_ += xp; } // giveExperiencePoints
    @Override public net.minecraft.sounds.SoundSource m_5720_() { return net.minecraft.sounds.SoundSource.PLAYERS; } // getSoundSource
    /** playSound: to everyone near but this player, who plays it on its own client. */
    @Override public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) { m_9236_().m_6263_(this, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch); }

    @Override public void m_213846_(Component c) { messages.add(c); } // sendSystemMessage
    public void m_5661_(Component c, boolean actionBarLine) { (actionBarLine ? actionBar : messages).add(c); } // displayClientMessage

    @Override public ItemStack m_5584_(Level level, ItemStack food) { // eat: feeds the food data, then the living eat
        var props = food.getFoodProperties(this);
        if (props != null) f_36095_.eat(props);
        return super.m_5584_(level, food);
    }

    public boolean m_36356_(ItemStack s) { return inventory.m_36054_(s); } // addItem
    public ItemEntity m_36176_(ItemStack s, boolean all) { // drop
        if (s.m_41619_()) return null;
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), s);
        m_9236_().m_7967_(e);
        return e;
    }

    @Override public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot: hands and armour live in the inventory
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = m_6844_(slot);
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
        changed(slot, old, stack);
    }

    /** dropEquipment: everything carried falls out at death. */
    @Override protected void m_5907_() {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (!s.m_41619_()) { m_36176_(s, true); inventory.m_6836_(i, ItemStack.f_41583_); }
        }
    }

    // --- sleep ---
    public boolean m_5803_() { return sleepingPos != null; } // isSleeping
    public void m_5802_(BlockPos pos) { sleepingPos = pos; m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.6875, pos.m_123343_() + 0.5); } // startSleeping
    public void m_21250_(BlockPos pos) { sleepingPos = pos; } // setSleepingPos
    public void m_5796_() { sleepingPos = null; } // stopSleeping
    public java.util.Optional<BlockPos> m_21257_() { return java.util.Optional.ofNullable(sleepingPos); } // getSleepingPos

    @Override public void m_8119_() { // tick: START, the living tick, cooldowns and food, END
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        for (int i = 0; i < inventory.f_35974_.size(); i++) { // inventoryTick of each carried stack
            ItemStack s = inventory.f_35974_.get(i);
            if (!s.m_41619_()) s.m_41720_().m_6883_(s, m_9236_(), this, i, i == inventory.f_35977_);
        }
        if (!m_9236_().f_46443_) f_36095_.tick();
        if (!m_9236_().f_46443_ && f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_(); // a menu no longer valid closes
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override public boolean m_6469_(net.minecraft.world.damagesource.DamageSource s, float a) { return !abilities.f_35934_ && super.m_6469_(s, a); }

    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("XpTotal", f_36079_); tag.m_128405_("foodLevel", f_36095_.m_38702_()); tag.m_128365_("Inventory", inventory.m_36026_(new net.minecraft.nbt.ListTag())); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); f_36079_ = tag.m_128451_("XpTotal"); inventory.m_36035_(tag.m_128437_("Inventory", 10)); }
}
