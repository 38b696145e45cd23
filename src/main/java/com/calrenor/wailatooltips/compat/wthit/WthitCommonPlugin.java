/*
 * Declares the feature toggle WthitTooltipProvider checks before adding lines, registered with
 * WTHIT and enabled by default.
 */
package com.calrenor.wailatooltips.compat.wthit;

import mcp.mobius.waila.api.ICommonRegistrar;
import mcp.mobius.waila.api.IWailaCommonPlugin;

import net.minecraft.resources.ResourceLocation;

public final class WthitCommonPlugin implements IWailaCommonPlugin {

    public static final ResourceLocation TOOLTIPCREATOR_TOOLTIPS =
            new ResourceLocation("wailatooltips", "tooltips");

    @Override
    public void register(ICommonRegistrar registrar) {
        registrar.featureConfig(TOOLTIPCREATOR_TOOLTIPS, true);
    }
}
