// Stand-in for Forge's EventPriority: the order listeners are called in.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
