// Stand-in for Minecraft 1.21's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    /**
     * Here getKey gives null for an unregistered item, unlike Minecraft's defaulted item registry,
     * which answers air's id.
     */
    public static final Registry<Item> ITEM = new Registry<>();

    private BuiltInRegistries() {}
}
