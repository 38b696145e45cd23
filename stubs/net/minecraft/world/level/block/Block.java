// Stand-in for Minecraft 1.20/1.21's Block: knows its item, AIR when it has none.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Block {
    private final Item item;

    public Block(Item item) {
        this.item = item == null ? Items.AIR : item;
    }

    public Item asItem() {
        return item;
    }

    /** asItem under its 1.20 name. */
    public Item m_5456_() {
        return item;
    }
}
