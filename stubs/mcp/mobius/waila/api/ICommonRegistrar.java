// Stand-in for WTHIT's registrar of config toggles.
package mcp.mobius.waila.api;

import net.minecraft.resources.ResourceLocation;

public interface ICommonRegistrar {
    void featureConfig(ResourceLocation key, boolean defaultValue);
}
