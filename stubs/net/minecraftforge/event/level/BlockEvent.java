// Stand-in for Forge's BlockEvent.
package net.minecraftforge.event.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent {
    public record BreakEvent(Object getLevel, BlockPos getPos, BlockState getState, Object getPlayer) {
        public static final Bus BUS = new Bus();
    }

    public static final class Bus {
        private final List<Consumer<BreakEvent>> listeners = new ArrayList<>();

        public void addListener(Consumer<BreakEvent> listener) {
            listeners.add(listener);
        }

        /**
         * Forge weighs priorities and cancellation; this runs each listener in adding order.
         */
        public void post(BreakEvent event) {
            listeners.forEach(listener -> listener.accept(event));
        }
    }
}
