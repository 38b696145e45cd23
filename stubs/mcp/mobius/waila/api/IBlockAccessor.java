// Stand-in for WTHIT's view of the looked-at block.
package mcp.mobius.waila.api;

import net.minecraft.world.level.block.state.BlockState;

public interface IBlockAccessor {
    BlockState getBlockState();
}
