/*
 * Registers the single provider for body tooltips on the Block class, so it is consulted for
 * blocks the player looks at.
 */
package com.calrenor.wailatooltips.wthit;

import mcp.mobius.waila.api.IClientRegistrar;
import mcp.mobius.waila.api.IWailaClientPlugin;

import net.minecraft.world.level.block.Block;

public final class WthitClientPlugin implements IWailaClientPlugin {

    @Override
    public void register(IClientRegistrar registrar) {
        // Only "body" tooltips (main tooltip area)
        registrar.body(TTCWthit.INSTANCE, Block.class);
    }
}
