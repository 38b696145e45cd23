/*
 * Marks the mod's main class and holds its id, used as a namespace.
 */
package com.calrenor.wailatooltips;

import net.minecraftforge.fml.common.Mod;

@Mod(WailaTooltips.MODID)
public final class WailaTooltips {

    public static final String MODID = "wailatooltips";
}
