// Stand-in for the config toggles of Hwyla and WTHIT; Hwyla's getBoolean is found by reflection.
package mcp.mobius.waila.api;

import net.minecraft.resources.ResourceLocation;

public interface IPluginConfig {
    boolean getBoolean(ResourceLocation key);
}
