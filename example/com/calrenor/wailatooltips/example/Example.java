// Plays the part of the game and of the hosts Hwyla, Jade and WTHIT, which call this mod's plugins.
package com.calrenor.wailatooltips.example;

import com.calrenor.tooltipcreator.TooltipConfig;
import com.calrenor.wailatooltips.JadeTooltipCreatorPlugin;
import com.calrenor.wailatooltips.RegistrarUtil;
import com.calrenor.wailatooltips.WailaTooltipsPlugin;
import com.calrenor.wailatooltips.jade.JadePlugin;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mcp.mobius.waila.api.IClientRegistrar;
import mcp.mobius.waila.api.ICommonRegistrar;
import mcp.mobius.waila.api.IComponentProvider;
import mcp.mobius.waila.api.IRegistrar;
import mcp.mobius.waila.api.IWailaClientPlugin;
import mcp.mobius.waila.api.IWailaCommonPlugin;
import mcp.mobius.waila.api.TooltipPosition;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.item.ItemStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;

/**
 * Usage: {@code <rules file> <block id> [shift|ctrl|alt ...] [off:<toggle id> ...]}. Loads the rules,
 * registers the block, holds the keys, switches the toggles off and prints each host's tooltip.
 */
public final class Example {
    /**
     * Cut from the front of a plugin's class name to title its run, so
     * com.calrenor.wailatooltips.jade.JadePlugin prints as "Jade jade.JadePlugin"; the substring
     * needs every plugin class to sit under this package.
     */
    private static final String PACKAGE = "com.calrenor.wailatooltips.";

    private Example() {}

    /** What the player looks at: the block, and the item stack Hwyla reads. */
    public record Target(Block block, ItemStack stack) {}

    /** One host's pass: its config toggles and the tooltip lines it ends with. */
    public record Run(String title, Map<String, Boolean> config, List<String> lines) {}

    /**
     * args[0] is the rules file and args[1] the block id, both required; the rules load first
     * because the providers read TooltipConfig's static rules when asked for lines.
     */
    public static void main(String[] args) throws IOException {
        TooltipConfig.load(Paths.get(args[0]));
        final Target target = register(args[1]);
        final Set<String> off = new HashSet<>();
        // Keys go into the static Screen.KEYS_DOWN, so they stay held through all five runs below.
        for (int i = 2; i < args.length; i++) {
            // The four-character prefix is cut, so "off:wailatooltips:tooltips" switches off
            // wailatooltips:tooltips; any other word counts as a key, though Screen reads only
            // shift, ctrl and alt.
            if (args[i].startsWith("off:")) off.add(args[i].substring(4));
            else Screen.KEYS_DOWN.add(args[i]);
        }

        // List.of evaluates its arguments in order, so all five hosts run before anything prints;
        // each run builds its own Host, so the toggles and providers of one run never reach
        // another.
        final List<Run> runs = List.of(
                hwyla(target, new ArrayList<>(), off),
                jade(new JadeTooltipCreatorPlugin(), target, off),
                jade(new JadePlugin(), target, off),
                wthit(new com.calrenor.wailatooltips.compat.wthit.WthitCommonPlugin(),
                        new com.calrenor.wailatooltips.compat.wthit.WthitClientPlugin(), target, off),
                wthit(new com.calrenor.wailatooltips.wthit.WthitCommonPlugin(),
                        new com.calrenor.wailatooltips.wthit.WthitClientPlugin(), target, off));
        for (Run run : runs) {
            System.out.println("== " + run.title());
            run.config().forEach((id, on) -> System.out.println("config " + id + "=" + on));
            run.lines().forEach(line -> System.out.println("  " + line));
        }
    }

    /** Registers, as the game does, a block and its block item under "namespace:path", and the 1.16 item. */
    public static Target register(String id) {
        // Limit 2 splits only at the first colon: "test:lamp" gives test and lamp, and "a:b:c"
        // gives a and b:c; an id with no colon leaves one part, and parts[1] throws
        // ArrayIndexOutOfBoundsException.
        final String[] parts = id.split(":", 2);
        final Item item = new Item();
        // The block holds its item, so code that starts at the block can go through asItem to the
        // item's id in BuiltInRegistries.
        final Block block = new Block(item);
        ForgeRegistries.BLOCKS.register(new ResourceLocation(parts[0], parts[1]), block);
        BuiltInRegistries.ITEM.register(new ResourceLocation(parts[0], parts[1]), item);

        // The Hwyla run hands its providers a stack, not the block, so a separate 1.16 item is
        // registered under the same id in Forge's legacy item map.
        final net.minecraft.item.Item legacy = new net.minecraft.item.Item();
        ForgeRegistries.ITEMS.register(new net.minecraft.util.ResourceLocation(parts[0], parts[1]), legacy);
        return new Target(block, new ItemStack(legacy));
    }

    /** Hwyla: registers the plugin, then hands the body to each BODY provider. */
    public static Run hwyla(Target target, List<ITextComponent> body, Set<String> off) {
        final Host host = new Host();
        // Registers the toggle wailatooltips:tooltipcreator_tooltips, on by default, on the same
        // Host the plugin then uses.
        RegistrarUtil.registerToggle(host);
        new WailaTooltipsPlugin().register(host);
        // Switching off comes after registration because switchOff only replaces ids already
        // present; an id no plugin registered is ignored, not added.
        host.switchOff(off);

        // Copied because providers add lines to the list they get, and callers may pass an
        // immutable list such as List.of().
        final List<ITextComponent> tooltip = new ArrayList<>(body);
        for (IComponentProvider provider : host.hwylaBody) {
            // target::stack serves as the IDataAccessor, whose one method is getStack, and the
            // Host serves as the config the provider reads its toggles from.
            provider.appendBody(tooltip, target::stack, host);
        }
        final List<String> lines = new ArrayList<>();
        tooltip.forEach(line -> lines.add(line.getString()));
        // The run keeps the Host's live toggles map, already switched off as asked.
        return new Run("Hwyla WailaTooltipsPlugin", host.toggles, lines);
    }

    /** Jade: registers both sides, then asks each block provider for its lines. */
    public static Run jade(snownee.jade.api.IWailaPlugin plugin, Target target, Set<String> off) {
        final Host host = new Host();
        // register, then registerClient; registerBlockComponent both lists a provider and switches
        // its uid on, so switchOff must follow both calls.
        plugin.register(host);
        plugin.registerClient(host);
        host.switchOff(off);

        final List<String> lines = new ArrayList<>();
        for (snownee.jade.api.IBlockComponentProvider provider : host.jadeBlock) {
            // The lambda takes each line the provider adds and keeps its string, formatting codes
            // included.
            provider.appendTooltip(line -> lines.add(line.getString()), target::block, host);
        }
        return new Run("Jade " + plugin.getClass().getName().substring(PACKAGE.length()), host.toggles, lines);
    }

    /** WTHIT: registers the common plugin, then the client one, then asks each body provider. */
    public static Run wthit(IWailaCommonPlugin common, IWailaClientPlugin client, Target target, Set<String> off) {
        final Host host = new Host();
        common.register(host);
        // The common plugin adds its toggles through featureConfig and the client plugin its body
        // providers, so both must run before switchOff.
        client.register(host);
        host.switchOff(off);

        final List<String> lines = new ArrayList<>();
        for (mcp.mobius.waila.api.IBlockComponentProvider provider : host.wthitBody) {
            // A fresh BlockState wraps the target block for each provider; the accessor answers
            // only that state.
            provider.appendBody(line -> lines.add(line.getString()), () -> new BlockState(target.block()), host);
        }
        return new Run("WTHIT " + client.getClass().getName().substring(PACKAGE.length()), host.toggles, lines);
    }

    /**
     * The registrar and config of one host. Public, with public methods, since RegistrarUtil and
     * ConfigUtil reach them by reflection.
     */
    public static final class Host implements IRegistrar, ICommonRegistrar, IClientRegistrar,
            IWailaCommonRegistration, IWailaClientRegistration,
            mcp.mobius.waila.api.IPluginConfig, snownee.jade.api.config.IPluginConfig {
        /**
         * Toggle ids as "namespace:path" strings, whichever ResourceLocation class registered
         * them; LinkedHashMap keeps registration order for the printed config.
         */
        final Map<String, Boolean> toggles = new LinkedHashMap<>();
        final List<IComponentProvider> hwylaBody = new ArrayList<>();
        final List<snownee.jade.api.IBlockComponentProvider> jadeBlock = new ArrayList<>();
        final List<mcp.mobius.waila.api.IBlockComponentProvider> wthitBody = new ArrayList<>();

        void switchOff(Set<String> off) {
            off.forEach(id -> toggles.replace(id, false));
        }

        @Override
        public void addConfig(net.minecraft.util.ResourceLocation key, boolean defaultValue) {
            toggles.put(key.toString(), defaultValue);
        }

        /** The form RegistrarUtil finds first: registers "modid:key". */
        public void addConfig(String modid, String key, boolean defaultValue) {
            toggles.put(modid + ":" + key, defaultValue);
        }

        @Override
        public void registerComponentProvider(IComponentProvider provider, TooltipPosition position, Class<?> target) {
            if (position == TooltipPosition.BODY) hwylaBody.add(provider);
        }

        @Override
        public void featureConfig(ResourceLocation key, boolean defaultValue) {
            toggles.put(key.toString(), defaultValue);
        }

        @Override
        public void body(mcp.mobius.waila.api.IBlockComponentProvider provider, Class<?> target) {
            wthitBody.add(provider);
        }

        @Override
        public void registerBlockComponent(snownee.jade.api.IBlockComponentProvider provider, Class<?> target) {
            jadeBlock.add(provider);
            // Jade block providers start switched on, under their uid as the toggle id.
            toggles.put(provider.getUid().toString(), true);
        }

        /** Hwyla's form, which ConfigUtil finds. */
        public boolean getBoolean(net.minecraft.util.ResourceLocation key) {
            // A key never registered reads false, so a provider asking for an unknown toggle sees
            // it off.
            return toggles.getOrDefault(key.toString(), false);
        }

        /**
         * WTHIT's getBoolean and Jade's get below read the same map with the same false for an
         * absent key.
         */
        @Override
        public boolean getBoolean(ResourceLocation key) {
            return toggles.getOrDefault(key.toString(), false);
        }

        @Override
        public boolean get(ResourceLocation key) {
            return toggles.getOrDefault(key.toString(), false);
        }
    }
}
