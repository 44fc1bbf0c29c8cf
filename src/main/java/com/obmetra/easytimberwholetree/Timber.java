/*
 * Fells the rest of a tree when a survival player, not sneaking, breaks a log while holding an
 * axe. The break handler flood-fills the connected logs at or above the broken block and requires
 * leaves near them. It then sorts the logs from the top down and schedules the chop for the next
 * server tick. The static chopping flag is shared by the scheduled chop and the handler, so the
 * mod's own breaks do not start new chops. The chop stops once the player leaves survival, stops
 * holding an axe, or the axe has one use left.
 */
package com.obmetra.easytimberwholetree;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(Timber.MOD_ID)
public final class Timber {
    public static final String MOD_ID = "easytimberwholetree";

    /**
     * Limits how many logs one chop can collect, which bounds the flood fill on very large
     * connected log structures.
     */
    private static final int MAX_LOGS = 256;
    // Set while the mod itself breaks logs, so those breaks don't start another chop.
    private static boolean chopping;

    public Timber() {
        // Registered once, when the mod is constructed; every block break on the server passes
        // through the handler.
        BlockEvent.BreakEvent.BUS.addListener(Timber::onBlockBreak);
    }

    private static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (chopping || !(event.getLevel() instanceof ServerLevel level) || !(event.getPlayer() instanceof ServerPlayer player)) {
            return;
        }

        if (player.gameMode.getGameModeForPlayer() != GameType.SURVIVAL
                || player.isShiftKeyDown()
                || !event.getState().is(BlockTags.LOGS)
                || !player.getMainHandItem().is(ItemTags.AXES)) {
            return;
        }

        BlockPos origin = event.getPos().immutable();
        Set<BlockPos> logs = collectTreeLogs(level, origin);
        // The player's own break already removes the origin, so it is dropped here; if it was the
        // only log, the set is empty and nothing happens.
        logs.remove(origin);
        if (logs.isEmpty() || !hasNearbyLeaves(level, logs, origin)) {
            return;
        }

        // Highest logs first, then nearest to the broken block.
        List<BlockPos> orderedLogs = new ArrayList<>(logs);
        orderedLogs.sort(
                Comparator.comparingInt((BlockPos position) -> position.getY()).reversed()
                        .thenComparingDouble(position -> position.distSqr(origin)));
        // Run on the next tick, after the original break has completed.
        level.getServer().schedule(new TickTask(
                level.getServer().getTickCount() + 1,
                () -> chopTree(level, player, origin, orderedLogs)));
    }

    private static Set<BlockPos> collectTreeLogs(ServerLevel level, BlockPos origin) {
        Set<BlockPos> visited = new HashSet<>();
        Set<BlockPos> logs = new HashSet<>();
        ArrayDeque<BlockPos> pending = new ArrayDeque<>();
        pending.add(origin);

        while (!pending.isEmpty() && logs.size() < MAX_LOGS) {
            BlockPos current = pending.removeFirst();
            // visited.add returns false for repeats, so each position is examined once, even
            // though neighbours are queued many times. Blocks below the origin are skipped, so
            // logs under the cut stay.
            if (!visited.add(current) || current.getY() < origin.getY() || !level.getBlockState(current).is(BlockTags.LOGS)) {
                continue;
            }

            logs.add(current.immutable());
            // All 26 surrounding positions are queued, diagonals included, so logs that touch only
            // at edges or corners are still reached.
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x != 0 || y != 0 || z != 0) {
                            pending.add(current.offset(x, y, z));
                        }
                    }
                }
            }
        }

        return logs;
    }

    // Treats the logs as a tree only if leaves are found close to any of them.
    private static boolean hasNearbyLeaves(ServerLevel level, Set<BlockPos> logs, BlockPos origin) {
        Set<BlockPos> candidates = new HashSet<>(logs);
        // The origin is added back so that leaves near the broken block also count.
        candidates.add(origin);
        for (BlockPos log : candidates) {
            // The box is 5 wide, 4 high and 5 deep, from one below each log to two above it: 100
            // positions per log.
            for (BlockPos position : BlockPos.betweenClosed(log.offset(-2, -1, -2), log.offset(2, 2, 2))) {
                if (level.getBlockState(position).is(BlockTags.LEAVES)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void chopTree(ServerLevel level, ServerPlayer player, BlockPos origin, List<BlockPos> logs) {
        // If the origin is still a log, the original break did not take effect, so nothing is
        // chopped.
        if (player.gameMode.getGameModeForPlayer() != GameType.SURVIVAL
                || level.getBlockState(origin).is(BlockTags.LOGS)
                || !player.isAlive()) {
            return;
        }

        chopping = true;
        try {
            for (BlockPos position : logs) {
                if (player.gameMode.getGameModeForPlayer() != GameType.SURVIVAL) {
                    return;
                }

                ItemStack axe = player.getMainHandItem();
                if (!axe.is(ItemTags.AXES) || isAtLastDurability(axe)) {
                    return;
                }

                // The state is checked again because the log may have changed since it was
                // collected a tick earlier.
                if (level.getBlockState(position).is(BlockTags.LOGS)) {
                    player.gameMode.destroyBlock(position);
                }
            }
        } finally {
            chopping = false;
        }
    }

    private static boolean isAtLastDurability(ItemStack stack) {
        // Example: with max damage 250 and damage 249, one use remains, so this returns true and
        // chopping stops. Items that cannot take damage never stop it.
        return stack.isDamageableItem() && (stack.getMaxDamage() - stack.getDamageValue()) <= 1;
    }
}
