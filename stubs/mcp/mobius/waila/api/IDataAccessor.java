// Stand-in for Hwyla's view of the looked-at target.
package mcp.mobius.waila.api;

import net.minecraft.item.ItemStack;

public interface IDataAccessor {
    ItemStack getStack();
}
