// Stand-in for Minecraft's client Screen: answers the modifier keys from the keys the host holds.
package net.minecraft.client.gui.screen;

import java.util.HashSet;
import java.util.Set;

public class Screen {
    /** The modifier keys held now: "shift", "ctrl" or "alt". */
    public static final Set<String> KEYS_DOWN = new HashSet<>();

    public static boolean hasShiftDown() {
        return KEYS_DOWN.contains("shift");
    }

    public static boolean hasControlDown() {
        return KEYS_DOWN.contains("ctrl");
    }

    public static boolean hasAltDown() {
        return KEYS_DOWN.contains("alt");
    }
}
