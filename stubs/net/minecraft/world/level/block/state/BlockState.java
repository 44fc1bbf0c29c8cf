// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

public record BlockState(String tag) {
    public static final BlockState AIR = new BlockState("minecraft:air");

    /**
     * Holds one tag only, unlike Minecraft's states, which can match many.
     */
    public boolean is(String tag) {
        return tag.equals(this.tag);
    }
}
