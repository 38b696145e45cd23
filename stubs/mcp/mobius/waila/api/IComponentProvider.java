// Stand-in for Hwyla's tooltip provider.
package mcp.mobius.waila.api;

import java.util.List;

import net.minecraft.util.text.ITextComponent;

public interface IComponentProvider {
    /**
     * Abstract here, unlike Hwyla, where appendBody is a default method that adds nothing.
     */
    void appendBody(List<ITextComponent> tooltip, IDataAccessor accessor, IPluginConfig config);
}
