// Stand-in for Minecraft 1.20/1.21's ResourceLocation: a "namespace:path" id, equal by value.
package net.minecraft.resources;

import java.util.Objects;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * Takes any namespace and path without a check, where Minecraft throws
     * ResourceLocationException for characters it does not allow; from 1.21 Minecraft's
     * constructor is private, leaving fromNamespaceAndPath.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    /** getNamespace under its 1.20 name. */
    public String m_135827_() {
        return namespace;
    }

    /** getPath under its 1.20 name. */
    public String m_135815_() {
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
