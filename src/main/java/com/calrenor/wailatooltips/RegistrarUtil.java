/*
 * Registers the tooltip toggle on a Waila registrar by trying a fixed list of method names and
 * parameter lists through reflection, stopping at the first call that succeeds. Each attempt goes
 * through invoke, which reports success as true and swallows every failure as false.
 */
package com.calrenor.wailatooltips;

import java.lang.reflect.Method;

import mcp.mobius.waila.api.IRegistrar;

/**
 * Registers the config toggle by trying several registrar method signatures via reflection.
 */
public final class RegistrarUtil {
    private RegistrarUtil() {}

    /** Tries multiple common signatures; never throws. */
    public static void registerToggle(IRegistrar registrar) {
        if (registrar == null) return;

        String modid = "wailatooltips";
        String key = ConfigKeys.KEY;
        String tl = ConfigKeys.TL_KEY;
        boolean def = ConfigKeys.DEFAULT;

        // Try a bunch of likely signatures
        if (invoke(registrar, "addConfig", new Class[]{String.class, String.class, boolean.class}, new Object[]{modid, key, def})) return;
        if (invoke(registrar, "addConfig", new Class[]{String.class, String.class}, new Object[]{modid, key})) return;

        if (invoke(registrar, "addConfig", new Class[]{String.class, String.class, String.class, boolean.class}, new Object[]{modid, key, tl, def})) return;
        if (invoke(registrar, "addConfig", new Class[]{String.class, String.class, String.class}, new Object[]{modid, key, tl})) return;

        if (invoke(registrar, "addConfigKey", new Class[]{String.class, String.class}, new Object[]{modid, key})) return;
        if (invoke(registrar, "addConfigKey", new Class[]{String.class, String.class, boolean.class}, new Object[]{modid, key, def})) return;

        if (invoke(registrar, "registerConfig", new Class[]{String.class, String.class}, new Object[]{modid, key})) return;
        if (invoke(registrar, "registerConfig", new Class[]{String.class, String.class, boolean.class}, new Object[]{modid, key, def})) return;
    }

    /**
     * getMethod needs exact parameter types and only sees public methods, so boolean.class matches
     * a primitive boolean parameter but not Boolean. The method's return value is ignored, and
     * true only means the call did not throw.
     */
    private static boolean invoke(Object target, String name, Class[] sig, Object[] args) {
        try {
            Method m = target.getClass().getMethod(name, sig);
            m.invoke(target, args);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
