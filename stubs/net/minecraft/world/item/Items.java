// Stand-in for Minecraft 1.20/1.21's Items: the air item, under both its names.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item();
    public static final Item f_41852_ = AIR;

    private Items() {}
}
