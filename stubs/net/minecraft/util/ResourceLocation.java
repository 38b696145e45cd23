// Stand-in for Minecraft 1.16's ResourceLocation: a "namespace:path" id, equal by value.
package net.minecraft.util;

import java.util.Objects;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * Takes any namespace and path without a check; Minecraft 1.16 throws
     * ResourceLocationException for characters outside its allowed set.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** The namespace. */
    public String func_110624_b() {
        return namespace;
    }

    /** The path. */
    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
