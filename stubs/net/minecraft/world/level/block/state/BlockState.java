// Stand-in for Minecraft's BlockState: a block known by its tag; air has none.
package net.minecraft.world.level.block.state;

public record BlockState(String tag) {
    public static final BlockState AIR = new BlockState(null);

    public boolean is(String tag) {
        return tag.equals(this.tag);
    }
}
