/*
 * Waila plugin entry point. register adds the tooltips toggle, enabled by default, under the same
 * key TooltipBridge reads, then attaches a TooltipBridge to the tooltip body for Block targets.
 */
package com.calrenor.wailatooltips;

import mcp.mobius.waila.api.IRegistrar;
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.TooltipPosition;
import mcp.mobius.waila.api.WailaPlugin;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/**
 * Registered through the @WailaPlugin annotation.
 */
@WailaPlugin
public final class WailaTooltipsPlugin implements IWailaPlugin {

    public static final ResourceLocation CONFIG_TOOLTIPS =
            new ResourceLocation("wailatooltips", "tooltips");

    @Override
    public void register(IRegistrar registrar) {
        // Registers the config toggle, enabled by default
        registrar.addConfig(CONFIG_TOOLTIPS, true);

        // One TooltipBridge instance serves every call; it has no fields, so sharing it carries no
        // state between tooltips.
        registrar.registerComponentProvider(new TooltipBridge(), TooltipPosition.BODY, Block.class);
    }
}
