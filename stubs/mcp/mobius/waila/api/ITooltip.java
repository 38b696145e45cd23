// Stand-in for WTHIT's tooltip, line by line.
package mcp.mobius.waila.api;

import net.minecraft.network.chat.Component;

public interface ITooltip {
    void addLine(Component line);
}
