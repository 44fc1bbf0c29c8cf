// Stand-in for Minecraft's TickTask: a task to run once the server reaches the given tick.
package net.minecraft.server;

public record TickTask(int tick, Runnable task) {
}
