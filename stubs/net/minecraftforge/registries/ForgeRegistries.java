// Stand-in for Forge's ForgeRegistries: the game's block and item registries.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>();
    public static final Items ITEMS = new Items();

    private ForgeRegistries() {}

    /** The game's item registry; 1.16 items are kept beside the current ones. */
    public static final class Items {
        private final Map<net.minecraft.item.Item, net.minecraft.util.ResourceLocation> legacy = new HashMap<>();

        public ResourceLocation getKey(Item item) {
            return BuiltInRegistries.ITEM.getKey(item);
        }

        public void register(net.minecraft.util.ResourceLocation id, net.minecraft.item.Item item) {
            legacy.put(item, id);
        }

        /** Null for an item that was never registered. */
        public net.minecraft.util.ResourceLocation getKey(net.minecraft.item.Item item) {
            return legacy.get(item);
        }
    }
}
