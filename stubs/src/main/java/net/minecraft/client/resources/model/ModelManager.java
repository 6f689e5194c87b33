// Stand-in for Minecraft's ModelManager (the armour layer takes one; nothing is loaded).
package net.minecraft.client.resources.model;

public class ModelManager {}
