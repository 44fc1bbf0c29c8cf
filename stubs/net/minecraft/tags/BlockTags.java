// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

public final class BlockTags {
    public static final String LOGS = "minecraft:logs";
    public static final String LEAVES = "minecraft:leaves";
}
