/*
 * Registers the shared WthitTooltipProvider as a body component for every Block, so its rule lines
 * appear in WTHIT's block tooltip body.
 */
package com.calrenor.wailatooltips.compat.wthit;

import mcp.mobius.waila.api.IClientRegistrar;
import mcp.mobius.waila.api.IWailaClientPlugin;

import net.minecraft.world.level.block.Block;

public final class WthitClientPlugin implements IWailaClientPlugin {

    @Override
    public void register(IClientRegistrar registrar) {
        registrar.body(WthitTooltipProvider.INSTANCE, Block.class);
    }
}
