// Stand-in for Minecraft's ServerLevel: the blocks by position, and the server that ticks them.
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
    private final Server server = new Server();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos.immutable(), state);
    }

    public Server getServer() {
        return server;
    }

    public static final class Server {
        private final List<TickTask> tasks = new ArrayList<>();
        private int tickCount;

        public int getTickCount() {
            return tickCount;
        }

        public void schedule(TickTask task) {
            tasks.add(task);
        }

        // Moves on to the next tick and runs the tasks due by then.
        public void tick() {
            tickCount++;
            List<TickTask> due = tasks.stream().filter(task -> task.tick() <= tickCount).toList();
            tasks.removeAll(due);
            due.forEach(task -> task.task().run());
        }
    }
}
