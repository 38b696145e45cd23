/*
 * Registers one block tooltip provider with Jade through the @WailaPlugin entry point, only in the
 * client registration step, and holds the id that the provider reports as its uid.
 */
package com.calrenor.wailatooltips.jade;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public final class JadePlugin implements IWailaPlugin {
    public static final ResourceLocation TOOLTIP_CREATOR_LINES =
            new ResourceLocation("wailatooltips", "tooltip_creator_lines");

    @Override
    public void register(IWailaCommonRegistration registration) {
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Registering against Block.class makes the provider run for every block, so the filtering
        // by registry key happens inside appendTooltip.
        registration.registerBlockComponent(TTCJade.INSTANCE, Block.class);
    }
}
