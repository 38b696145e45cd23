// Stand-in for Minecraft's registry: the id each registered value was registered under.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation id, T value) {
        keys.put(value, id);
    }

    /** Null for a value that was never registered. */
    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
