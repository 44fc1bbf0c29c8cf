// Stand-in for Forge's Mod annotation: marks the class Forge constructs, with its mod id.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();
}
