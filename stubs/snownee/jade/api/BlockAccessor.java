// Stand-in for Jade's view of the looked-at block.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;

public interface BlockAccessor {
    Block getBlock();
}
