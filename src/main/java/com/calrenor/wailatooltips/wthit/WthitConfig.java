/*
 * Holds the id of the tooltip toggle under the mod's namespace, shared by the common registration
 * and the provider's check.
 */
package com.calrenor.wailatooltips.wthit;

import com.calrenor.wailatooltips.WailaTooltips;

import net.minecraft.resources.ResourceLocation;

public final class WthitConfig {
    public static final ResourceLocation TOOLTIPS = ResourceLocation.fromNamespaceAndPath(WailaTooltips.MODID, "tooltips");

    private WthitConfig() {}
}
