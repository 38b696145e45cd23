package com.calrenor.wailatooltips;

/**
 * Config key strings for the tooltip toggle.
 */
public final class ConfigKeys {
    private ConfigKeys() {}

    public static final String KEY = "tooltipcreator_tooltips";
    /**
     * Evaluates to "config.wailatooltips.tooltipcreator_tooltips".
     */
    public static final String TL_KEY = "config.wailatooltips." + KEY;
    public static final boolean DEFAULT = true;
}
