// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

public final class ItemTags {
    public static final String AXES = "minecraft:axes";
}
