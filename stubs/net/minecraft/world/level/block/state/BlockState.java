// Stand-in for Minecraft 1.20/1.21's BlockState: the state of one block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /** getBlock under its 1.20 name. */
    public Block m_60734_() {
        return block;
    }
}
