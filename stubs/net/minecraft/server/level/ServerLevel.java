// Stand-in for Minecraft's ServerLevel, which here is its own server too.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.TickTask;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /**
     * Minecraft returns a separate MinecraftServer; this stub returns the level itself, so
     * scheduled tasks live on the level.
     */
    public ServerLevel getServer() {
        return this;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void schedule(TickTask task) {
        tasks.add(task);
    }

    // Moves to the next tick and runs the tasks due.
    public void tick() {
        tickCount++;
        List<TickTask> due = tasks.stream().filter(task -> task.tick() <= tickCount).toList();
        tasks.removeAll(due);
        due.forEach(task -> task.task().run());
    }
}
