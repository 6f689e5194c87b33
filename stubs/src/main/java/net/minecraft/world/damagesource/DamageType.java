// Stand-in for Minecraft's DamageType: a message id and how it scales.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {}
