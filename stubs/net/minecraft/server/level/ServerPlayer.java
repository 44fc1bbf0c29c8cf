// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer {
    public final GameMode gameMode = new GameMode();
    private final ServerLevel level;
    private final ItemStack mainHandItem;
    private boolean shiftKeyDown;

    public ServerPlayer(ServerLevel level, ItemStack mainHandItem) {
        this.level = level;
        this.mainHandItem = mainHandItem;
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Always true here; Minecraft's depends on the player's health.
     */
    public boolean isAlive() {
        return true;
    }

    public final class GameMode {
        private GameType gameType = GameType.SURVIVAL;

        public GameType getGameModeForPlayer() {
            return gameType;
        }

        public void changeGameModeForPlayer(GameType gameType) {
            this.gameType = gameType;
        }

        // Posts the break, removes the block, then wears the held item.
        public void destroyBlock(BlockPos pos) {
            // Unlike Minecraft, this removes the block and wears the item even in creative,
            // returning nothing.
            BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), ServerPlayer.this));
            level.setBlock(pos, BlockState.AIR);
            mainHandItem.hurt();
        }
    }
}
