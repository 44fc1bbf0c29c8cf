package com.obmetra.easytimberwholetree;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;

public class TimberTest {
    // A trunk from y=0 to y=3, and a branch joined to its top only diagonally.
    private static final List<BlockPos> TREE = List.of(new BlockPos(0, 0, 0), new BlockPos(0, 1, 0),
            new BlockPos(0, 2, 0), new BlockPos(0, 3, 0), new BlockPos(1, 4, 1));

    static {
        new Timber();
    }

    // A player holding the item cuts the log at y=1; returns the logs that stand a tick later.
    private static List<BlockPos> cut(boolean leaves, ItemStack item, Consumer<ServerPlayer> setUp) {
        ServerLevel level = new ServerLevel();
        TREE.forEach(pos -> level.setBlock(pos, new BlockState(BlockTags.LOGS)));
        level.setBlock(new BlockPos(0, 5, 0), leaves ? new BlockState(BlockTags.LEAVES) : BlockState.AIR);
        ServerPlayer player = new ServerPlayer(level, item);
        setUp.accept(player);
        player.gameMode.destroyBlock(TREE.get(1));
        level.getServer().tick();
        return TREE.stream().filter(pos -> level.getBlockState(pos).is(BlockTags.LOGS)).toList();
    }

    private static ItemStack axe(int damage) {
        return new ItemStack(ItemTags.AXES, 100, damage);
    }

    @Test
    public void fellsTheTreeAtAndAboveTheCut() {
        ItemStack axe = axe(0);
        assertEquals(TREE.subList(0, 1), cut(true, axe, player -> {}));
        assertEquals(4, axe.getDamageValue());
    }

    @Test
    public void breaksOneLogAsUsual() {
        assertEquals(4, cut(true, axe(0), player -> player.setShiftKeyDown(true)).size());
        assertEquals(4, cut(true, axe(0), player -> player.gameMode.changeGameModeForPlayer(GameType.CREATIVE)).size());
        assertEquals(4, cut(true, new ItemStack("minecraft:sticks", 0, 0), player -> {}).size());
        assertEquals(4, cut(false, axe(0), player -> {}).size());
    }

    @Test
    public void sparesTheAxe() {
        // Four uses left: one for the cut, two for the branch and the top log; one stays.
        ItemStack axe = axe(96);
        assertEquals(List.of(TREE.get(0), TREE.get(2)), cut(true, axe, player -> {}));
        assertEquals(99, axe.getDamageValue());
    }
}
