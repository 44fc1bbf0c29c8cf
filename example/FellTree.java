// Example: loads the mod as Forge would, then a survival player fells a tree with an axe.
import com.obmetra.easytimberwholetree.Timber;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class FellTree {
    public static void main(String[] args) {
        // Comes first: the break bus delivers only to listeners added before a post.
        new Timber();
        ServerLevel level = new ServerLevel();
        // Logs at y 0 to 3, leaves at y 4.
        for (int y = 0; y < 5; y++) {
            level.setBlock(new BlockPos(0, y, 0), new BlockState(y < 4 ? BlockTags.LOGS : BlockTags.LEAVES));
        }
        // Max damage 59 and none yet, so 59 uses; the first cut alone leaves 58.
        ItemStack axe = new ItemStack(ItemTags.AXES, 59, 0);
        new ServerPlayer(level, axe).gameMode.destroyBlock(new BlockPos(0, 1, 0));
        // Runs the tasks due by tick one, so what the break scheduled happens before printing.
        level.getServer().tick();
        for (int y = 0; y < 5; y++) {
            System.out.println(y + ": " + level.getBlockState(new BlockPos(0, y, 0)).tag());
        }
        System.out.println("axe uses left: " + (axe.getMaxDamage() - axe.getDamageValue()));
    }
}
