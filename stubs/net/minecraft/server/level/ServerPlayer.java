// Stand-in for Minecraft's ServerPlayer: what it holds, and a game mode that breaks blocks.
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
    private boolean alive = true;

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

    public boolean isAlive() {
        return alive;
    }

    public void kill() {
        alive = false;
    }

    public final class GameMode {
        private GameType gameType = GameType.SURVIVAL;

        public GameType getGameModeForPlayer() {
            return gameType;
        }

        public void changeGameModeForPlayer(GameType gameType) {
            this.gameType = gameType;
        }

        // As the game does: posts the break, removes the block, then wears the held item by one use.
        public void destroyBlock(BlockPos pos) {
            BlockEvent.BreakEvent.BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), ServerPlayer.this));
            level.setBlock(pos, BlockState.AIR);
            if (mainHandItem.isDamageableItem()) {
                mainHandItem.setDamageValue(mainHandItem.getDamageValue() + 1);
            }
        }
    }
}
