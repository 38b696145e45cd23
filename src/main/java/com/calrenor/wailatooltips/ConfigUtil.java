/*
 * Reads a boolean plugin config value by reflection. It tries a one-argument getBoolean first,
 * then a two-argument getBoolean that also takes the default. If neither call yields a Boolean, it
 * returns the given default.
 */
package com.calrenor.wailatooltips;

import java.lang.reflect.Method;

import mcp.mobius.waila.api.IPluginConfig;

import net.minecraft.util.ResourceLocation;

/**
 * Centralized config lookup via reflection.
 */
public final class ConfigUtil {
    private ConfigUtil() {}

    /**
     * A null config or key skips reflection, so a null config reads as the default.
     */
    public static boolean isEnabled(IPluginConfig config, ResourceLocation key, boolean def) {
        if (config == null || key == null) return def;

        // Try getBoolean(key)
        Boolean v = call(config, "getBoolean", new Class[]{ResourceLocation.class}, new Object[]{key});
        if (v != null) return v;

        // Try getBoolean(key, def)
        v = call(config, "getBoolean", new Class[]{ResourceLocation.class, boolean.class}, new Object[]{key, def});
        if (v != null) return v;

        return def;
    }

    /** Returns Boolean if invoked & non-null, else null. */
    private static Boolean call(Object target, String name, Class[] sig, Object[] args) {
        try {
            Method m = target.getClass().getMethod(name, sig);
            Object out = m.invoke(target, args);
            return (out instanceof Boolean) ? (Boolean) out : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
