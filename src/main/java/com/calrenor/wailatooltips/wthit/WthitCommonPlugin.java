package com.calrenor.wailatooltips.wthit;

import mcp.mobius.waila.api.ICommonRegistrar;
import mcp.mobius.waila.api.IWailaCommonPlugin;

public final class WthitCommonPlugin implements IWailaCommonPlugin {

    /**
     * Shares WthitConfig.TOOLTIPS with TTCWthit, so this toggle gates appendBody.
     */
    @Override
    public void register(ICommonRegistrar registrar) {
        // A single boolean config toggle, enabled by default
        registrar.featureConfig(WthitConfig.TOOLTIPS, true);
    }
}
