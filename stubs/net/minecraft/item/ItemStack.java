// Stand-in for Minecraft 1.16's ItemStack: an item, or nothing.
package net.minecraft.item;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    /** isEmpty. */
    public boolean func_190926_b() {
        return item == null;
    }

    /** getItem. */
    public Item func_77973_b() {
        return item;
    }
}
