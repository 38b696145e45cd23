// Stand-in for Jade's block tooltip provider, switched by the config toggle of its uid.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.config.IPluginConfig;

public interface IBlockComponentProvider {
    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);

    ResourceLocation getUid();

    default int getDefaultPriority() {
        return 0;
    }
}
