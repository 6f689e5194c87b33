package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Emergency Fei Men — when a player wearing this curio takes lethal damage
 * (and it is not on cooldown): cancel the damage, start a 3-minute cooldown,
 * restore full health, Resistance X + Fire Resistance for 3s, light particles,
 * then after 3s an explosion that knocks back and damages surrounding entities.
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class EmergencyFeiMenHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Damage equal to current health also counts as lethal. Only strictly smaller amounts pass
        // through untouched.
        if (event.getAmount() < player.m_21223_()) return; // non-lethal
        if (!hasEmergencyFeiMen(player)) return;

        // Skip while on cooldown
        if (player.m_36335_().m_41519_(EvmeVelDelightMod.PORTABLE_EMERGENCY_FEI_MEN.get())) return;

        // The whole hit is cancelled, not reduced.
        event.setCanceled(true);
        // COOLDOWN_TICKS, 3600 ticks, is the three minutes in the class summary. The cooldown is keyed to the item
        // type, not to the worn stack.
        player.m_36335_().m_41524_(EvmeVelDelightMod.PORTABLE_EMERGENCY_FEI_MEN.get(), PortableEmergencyFeiMenItem.COOLDOWN_TICKS);

        ServerLevel level = player.m_284548_();

        // Effects on player
        player.m_21153_(player.m_21233_());
        player.m_5634_(10.0f);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            EvmeVelDelightMod.FEI_MEN_ACTIVATE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);

        // Resistance X and Fire Resistance for 3 seconds
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 9, false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 60, 0, false, false, true));

        // Bright light particles
        for (int i = 0; i < 30; i++) {
            // Offsets spread ±2 horizontally and 0 to 3 upward around the player.
            double dx = (level.f_46441_.m_188500_() - 0.5) * 4.0;
            double dy = level.f_46441_.m_188500_() * 3.0;
            double dz = (level.f_46441_.m_188500_() - 0.5) * 4.0;
            level.m_8767_(ParticleTypes.f_175829_,
                player.m_20185_() + dx, player.m_20186_() + dy, player.m_20189_() + dz,
                3, 0.1, 0.1, 0.1, 0.1);
        }

        // After 3 seconds (60 ticks): explosion knockback
        level.m_7654_().execute(() -> {
            // The task runs 60 ticks (3 s) after the current tick count. The explosion and pushes
            // use the player's position at that later time.
            DelayedTaskHandler.schedule(new TickTask(
                level.m_7654_().m_129921_() + 60, () -> {
                    // If the player is no longer alive by then, no explosion, push or damage
                    // happens.
                    if (!player.m_6084_()) return;

                    float radius = 4.0f;
                    // The player is the explosion's source entity.
                    level.m_254849_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        radius, Level.ExplosionInteraction.NONE);

                    // The box is grown by 8 in every direction, twice the radius of 4.
                    List<LivingEntity> nearby = level.m_6443_(LivingEntity.class,
                        player.m_20191_().m_82400_(radius * 2), e -> e != player && e.m_6084_());
                    // Push away from the player horizontally, with a small upward lift.
                    double kn = 2.0;
                    for (LivingEntity e : nearby) {
                        double dx = e.m_20185_() - player.m_20185_();
                        double dz = e.m_20189_() - player.m_20189_();
                        double dist = Math.sqrt(dx * dx + dz * dz);
                        // Entities within 0.01 horizontally of the player are skipped, since no
                        // push direction exists. They take neither the push nor the 8 damage.
                        if (dist > 0.01) {
                            e.m_20256_(e.m_20184_().m_82520_(
                                (dx / dist) * kn, 0.5, (dz / dist) * kn));
                            e.m_6469_(e.m_269291_().m_269075_(player), 8.0f);
                        }
                    }

                    // Bright explosion particles
                    for (int i = 0; i < 50; i++) {
                        // Offsets span ±5 horizontally and 0 to 5 upward, then are halved at spawn
                        // to ±2.5 and 0 to 2.5.
                        double dx = (level.f_46441_.m_188500_() - 0.5) * radius * 2.5;
                        double dy = level.f_46441_.m_188500_() * radius * 1.25;
                        double dz = (level.f_46441_.m_188500_() - 0.5) * radius * 2.5;
                        level.m_8767_(ParticleTypes.f_123812_,
                            player.m_20185_() + dx * 0.5, player.m_20186_() + dy * 0.5, player.m_20189_() + dz * 0.5,
                            1, 0, 0, 0, 0);
                    }
                }
            ));
        });
    }

    private static boolean hasEmergencyFeiMen(Player player) {
        // Without a curios inventory the player counts as not wearing it. Any equipped slot
        // holding the item counts.
        var curiosInv = CuriosApi.getCuriosInventory(player).resolve();
        if (curiosInv.isPresent()) {
            var stacks = curiosInv.get().getEquippedCurios();
            for (int i = 0; i < stacks.getSlots(); i++) {
                if (stacks.getStackInSlot(i).m_41720_() instanceof PortableEmergencyFeiMenItem) return true;
            }
        }
        return false;
    }
}
