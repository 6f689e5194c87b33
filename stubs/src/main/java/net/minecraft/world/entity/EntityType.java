// Stand-in for Minecraft's EntityType: a factory, size and category per kind of entity, with the vanilla kinds this mod names.
package net.minecraft.world.entity;

import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.VanillaAttributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> implements net.minecraft.world.level.entity.EntityTypeTest<Entity, T> {
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); } // create

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final int clientTrackingRange, updateInterval;
    private String descriptionId;

    EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune, int range, int interval) {
        this.factory = factory; this.category = category; this.dimensions = dimensions; this.fireImmune = fireImmune;
        this.clientTrackingRange = range; this.updateInterval = interval;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> f, MobCategory c, float w, float h, @Nullable AttributeSupplier.Builder attrs) {
        // Every kind built here gets fire immunity off, tracking range 8 and interval 3; Minecraft
        // sets these per kind, and zombified piglins are fire immune there.
        EntityType<T> t = new EntityType<>(f, c, EntityDimensions.m_20395_(w, h), false, 8, 3);
        ((MappedRegistry<EntityType<?>>) BuiltInRegistries.f_256780_).register(new ResourceLocation(id), t);
        if (attrs != null) VanillaAttributes.put(t, attrs.m_22265_());
        return t;
    }

    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, MobCategory.MISC, 0, 0, null); // LIGHTNING_BOLT
    public static final EntityType<LlamaSpit> f_20467_ = vanilla("llama_spit", LlamaSpit::new, MobCategory.MISC, 0.25f, 0.25f, null); // LLAMA_SPIT
    public static final EntityType<SkeletonHorse> f_20525_ = vanilla("skeleton_horse", SkeletonHorse::new, MobCategory.CREATURE, 1.3965f, 1.6f, SkeletonHorse.m_30918_()); // SKELETON_HORSE
    public static final EntityType<ZombieVillager> f_20530_ = vanilla("zombie_villager", ZombieVillager::new, MobCategory.MONSTER, 0.6f, 1.95f, Zombie.m_34328_()); // ZOMBIE_VILLAGER
    public static final EntityType<ZombifiedPiglin> f_20531_ = vanilla("zombified_piglin", ZombifiedPiglin::new, MobCategory.MONSTER, 0.6f, 1.95f, Zombie.m_34328_()); // ZOMBIFIED_PIGLIN
    public static final EntityType<EvokerFangs> f_20569_ = vanilla("evoker_fangs", EvokerFangs::new, MobCategory.MISC, 0.5f, 0.8f, null); // EVOKER_FANGS
    public static final EntityType<Player> f_20532_ = vanilla("player", null, MobCategory.MISC, 0.6f, 1.8f, Player.m_36340_()); // PLAYER
    public static final EntityType<Pig> f_20510_ = vanilla("pig", Pig::new, MobCategory.CREATURE, 0.9f, 0.9f, Pig.m_29503_()); // PIG
    public static final EntityType<Villager> f_20492_ = vanilla("villager", Villager::new, MobCategory.MISC, 0.6f, 1.95f, Villager.m_35503_()); // VILLAGER
    public static final EntityType<Zombie> f_20501_ = vanilla("zombie", Zombie::new, MobCategory.MONSTER, 0.6f, 1.95f, Zombie.m_34328_()); // ZOMBIE
    public static final EntityType<Horse> f_20457_ = vanilla("horse", Horse::new, MobCategory.CREATURE, 1.3965f, 1.6f, AbstractHorse.m_30627_()); // HORSE
    public static final EntityType<Piglin> f_20511_ = vanilla("piglin", Piglin::new, MobCategory.MONSTER, 0.6f, 1.95f, Monster.m_33035_()); // PIGLIN
    public static final EntityType<Creeper> f_20558_ = vanilla("creeper", Creeper::new, MobCategory.MONSTER, 0.6f, 1.7f, Monster.m_33035_()); // CREEPER
    public static final EntityType<Rabbit> f_20517_ = vanilla("rabbit", Rabbit::new, MobCategory.CREATURE, 0.4f, 0.5f, Rabbit.m_29717_()); // RABBIT
    public static final EntityType<net.minecraft.world.entity.animal.Sheep> f_20520_ = vanilla("sheep", net.minecraft.world.entity.animal.Sheep::new, MobCategory.CREATURE, 0.9f, 1.3f, net.minecraft.world.entity.animal.Sheep.m_29873_()); // SHEEP
    public static final EntityType<Arrow> f_20548_ = vanilla("arrow", Arrow::new, MobCategory.MISC, 0.5f, 0.5f, null); // ARROW
    public static final EntityType<SmallFireball> f_20527_ = vanilla("small_fireball", SmallFireball::new, MobCategory.MISC, 0.3125f, 0.3125f, null); // SMALL_FIREBALL
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", ItemEntity::new, MobCategory.MISC, 0.25f, 0.25f, null); // ITEM
    public static final EntityType<ExperienceOrb> f_20570_ = vanilla("experience_orb", ExperienceOrb::new, MobCategory.MISC, 0.5f, 0.5f, null); // EXPERIENCE_ORB

    public static ResourceLocation m_20613_(EntityType<?> type) { return BuiltInRegistries.f_256780_.m_7981_(type); } // getKey

    /** loadEntityRecursive: makes the entity named by the tag's id and loads the tag into it. */
    @Nullable public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> after) {
        EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(tag.m_128461_("id")));
        // Passengers are not loaded; Minecraft's version also creates and mounts each entry of the
        // Passengers list.
        if (type == null) return null;
        Entity e = type.m_20615_(level);
        if (e == null) return null;
        e.m_20258_(tag);
        return after.apply(e);
    }

    @Nullable public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); } // create

    /** spawn: creates the entity at the block, runs finalizeSpawn and adds it. */
    @Nullable public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T e = m_20615_(level);
        if (e == null) return null;
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360f, 0);
        if (e instanceof Mob m) m.m_6518_(level, level.m_6436_(pos), reason, null, null);
        // Returns null when the level refuses the entity; Minecraft returns it anyway and also
        // turns a mob's head and body to its yaw.
        return level.m_7967_(e) ? e : null;
    }

    @SuppressWarnings("unchecked") @Override public T m_141992_(Entity e) { return e.m_6095_() == this ? (T) e : null; } // tryCast
    @Override public Class<? extends Entity> m_142225_() { return Entity.class; } // getBaseClass

    public MobCategory m_20674_() { return category; } // getCategory
    public EntityDimensions m_20680_() { return dimensions; } // getDimensions
    public float m_20678_() { return dimensions.f_20377_; } // getWidth
    public float m_20679_() { return dimensions.f_20378_; } // getHeight
    public boolean m_20672_() { return fireImmune; } // fireImmune
    public int m_20681_() { return clientTrackingRange; } // clientTrackingRange
    public int m_20682_() { return updateInterval; } // updateInterval
    public String m_20675_() { // getDescriptionId
        if (descriptionId == null) { ResourceLocation k = m_20613_(this); descriptionId = k == null ? "entity.unregistered" : "entity." + k.m_135827_() + "." + k.m_135815_(); }
        return descriptionId;
    }
    public ResourceLocation m_20677_() { ResourceLocation k = m_20613_(this); return k == null ? null : new ResourceLocation(k.m_135827_(), "entities/" + k.m_135815_()); } // getDefaultLootTable
    public net.minecraft.network.chat.Component m_20676_() { return net.minecraft.network.chat.Component.m_237115_(m_20675_()); } // getDescription
    @Override public String toString() { ResourceLocation k = m_20613_(this); return k == null ? "unregistered" : k.toString(); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6f, 1.8f);
        private boolean fireImmune;
        private int range = 5, interval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); } // of
        public Builder<T> m_20699_(float w, float h) { dimensions = EntityDimensions.m_20395_(w, h); return this; } // sized
        public Builder<T> m_20719_() { fireImmune = true; return this; } // fireImmune
        public Builder<T> m_20702_(int r) { range = r; return this; } // clientTrackingRange
        public Builder<T> m_20717_(int i) { interval = i; return this; } // updateInterval
        /**
         * Does not use the id; Minecraft's build uses it only to look up a data-fixer type, so
         * neither version registers the type.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions, fireImmune, range, interval); } // build
    }
}
