/*
 * Runs the Example hosts against one rules file and checks the lines each plugin gives the
 * test:lamp block under held keys and switched-off toggles. The rules file is written to a
 * temporary folder and loaded once before all tests. The rules, the registries and
 * Screen.KEYS_DOWN are static and shared by every test, so keys are released before each test
 * while the rules and the lamp's registration stay. Further tests check which reflective forms
 * RegistrarUtil and ConfigUtil pick, and that the @Mod id appears in mods.toml.
 */
package com.calrenor.wailatooltips;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrenor.tooltipcreator.TooltipConfig;
import com.calrenor.wailatooltips.example.Example;
import com.calrenor.wailatooltips.example.Example.Target;
import com.calrenor.wailatooltips.jade.JadePlugin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import mcp.mobius.waila.api.IComponentProvider;
import mcp.mobius.waila.api.IPluginConfig;
import mcp.mobius.waila.api.IRegistrar;
import mcp.mobius.waila.api.TooltipPosition;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.item.ItemStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginsTest {
    /**
     * The lamp's shift and ctrl rule lines both name a trigger, so the hint joins them
     * capitalized, in file order, as Shift/Ctrl.
     */
    private static final String HINT = "§7Hold §eShift/Ctrl§7 for more";
    private static Target lamp;

    @BeforeAll
    static void loadRules(@TempDir Path dir) throws IOException {
        final Path rules = dir.resolve("rules.txt");
        // The '#' line is skipped and "Test:Lamp" is lowercased, so test:lamp gets the plain lines
        // Plain, &aGreen and Green plus one shift and one ctrl line; &a later shows as §a.
        Files.writeString(rules, "# lamp\ntest:lamp = Plain\ntest:lamp = &aGreen\nTest:Lamp = Green\n"
                + "test:lamp shift = Shift line\ntest:lamp ctrl = Ctrl line\ntest:air = Air\n");
        TooltipConfig.load(rules);
        lamp = Example.register("test:lamp");
    }

    @BeforeEach
    void releaseKeys() {
        // A key held in one test would otherwise change the lines of the next.
        Screen.KEYS_DOWN.clear();
    }

    /**
     * Set.of throws IllegalArgumentException on a repeated id, so each off id must be passed once.
     */
    private static List<String> jade(snownee.jade.api.IWailaPlugin plugin, Target target, String... off) {
        return Example.jade(plugin, target, Set.of(off)).lines();
    }

    private static List<String> compatWthit(Target target, String... off) {
        return Example.wthit(new com.calrenor.wailatooltips.compat.wthit.WthitCommonPlugin(),
                new com.calrenor.wailatooltips.compat.wthit.WthitClientPlugin(), target, Set.of(off)).lines();
    }

    private static List<String> wthit(Target target, String... off) {
        return Example.wthit(new com.calrenor.wailatooltips.wthit.WthitCommonPlugin(),
                new com.calrenor.wailatooltips.wthit.WthitClientPlugin(), target, Set.of(off)).lines();
    }

    @Test
    void hwylaInsertsRuleLinesUnderTheFirstBodyLineWithoutDuplicates() {
        final List<ITextComponent> body = List.of(new StringTextComponent("Lamp"), new StringTextComponent("§2Green"),
                new StringTextComponent("Mined by pickaxe"));
        // Rule lines go under the first body line; §2Green, the rule Green and §aGreen read alike
        // once codes are stripped, so only §aGreen stays, and this hint names only Shift, unlike
        // HINT.
        assertEquals(List.of("Lamp", "Plain", "§aGreen", "§7Hold §eShift§7 for more", "Mined by pickaxe"),
                Example.hwyla(lamp, body, Set.of()).lines());
        assertEquals(List.of("Lamp", "§2Green", "Mined by pickaxe"),
                Example.hwyla(lamp, body, Set.of("wailatooltips:tooltips")).lines());

        Screen.KEYS_DOWN.add("shift");
        // With shift held the hint goes and both shift lines show; Green still drops as a repeat
        // of §aGreen.
        assertEquals(List.of("Plain", "§aGreen", "Shift line", "Ctrl line"), Example.hwyla(lamp, List.of(), Set.of()).lines());
    }

    @Test
    void jadeProviderShowsAllShiftLinesWhileAnyTriggerIsHeld() {
        final var plugin = new JadeTooltipCreatorPlugin();
        // Jade keeps Green beside §aGreen, so no repeat is dropped on this path.
        assertEquals(List.of("Plain", "§aGreen", "Green", HINT), jade(plugin, lamp));
        assertEquals(List.of(), jade(plugin, lamp, "wailatooltips:tooltipcreator_lines"));

        Screen.KEYS_DOWN.add("ctrl");
        // Ctrl alone brings both the shift and ctrl lines, since any held trigger shows all of
        // them.
        assertEquals(List.of("Plain", "§aGreen", "Green", "Shift line", "Ctrl line"), jade(plugin, lamp));
    }

    @Test
    void ttcJadeShowsEachShiftLineWhileItsOwnTriggerIsHeld() {
        Screen.KEYS_DOWN.add("ctrl");
        // Only the ctrl line shows; the shift line still waits for shift itself.
        assertEquals(List.of("Plain", "§aGreen", "Green", "Ctrl line"), jade(new JadePlugin(), lamp));
    }

    @Test
    void compatWthitProviderAddsLinesAndHintUntilSwitchedOff() {
        assertEquals(List.of("Plain", "§aGreen", "Green", HINT), compatWthit(lamp));
        // This plugin's lines hang on wailatooltips:tooltips, the same toggle id as Hwyla's.
        assertEquals(List.of(), compatWthit(lamp, "wailatooltips:tooltips"));
    }

    @Test
    void ttcWthitAddsLinesOfTheBlockItemButNoneForAir() {
        Screen.KEYS_DOWN.add("shift");
        // Shift held: the shift line shows, while the ctrl line and the hint do not.
        assertEquals(List.of("Plain", "§aGreen", "Green", "Shift line"), wthit(lamp));

        // Air now has an id with a rule, Air, yet gets no lines, so air is left out by a check and
        // not only by a missing rule; the null stack is never read, as the WTHIT run uses only the
        // block.
        BuiltInRegistries.ITEM.register(new ResourceLocation("test", "air"), Items.AIR);
        assertEquals(List.of(), wthit(new Target(new Block(Items.AIR), null)));
    }

    @Test
    void unregisteredBlocksAndBlocksWithoutRulesGetNoLines() {
        // Neither item of this target is in any registry, so lookups find no id; test:bare is
        // registered but has no rule.
        final Target unregistered = new Target(new Block(new Item()), new ItemStack(new net.minecraft.item.Item()));
        for (Target target : List.of(unregistered, Example.register("test:bare"))) {
            final List<Function<Target, List<String>>> hosts = List.of(
                    t -> Example.hwyla(t, List.of(), Set.of()).lines(),
                    t -> jade(new JadeTooltipCreatorPlugin(), t),
                    t -> jade(new JadePlugin(), t),
                    PluginsTest::compatWthit,
                    PluginsTest::wthit);
            hosts.forEach(host -> assertEquals(List.of(), host.apply(target)));
        }
    }

    /** A Hwyla registrar that has only the interface's own methods. */
    public static class PlainRegistrar implements IRegistrar {
        /**
         * Records each call in order, so a test can see which form a reflective caller used.
         */
        final List<String> added = new ArrayList<>();

        @Override
        public void addConfig(net.minecraft.util.ResourceLocation key, boolean defaultValue) {
            added.add(key + "=" + defaultValue);
        }

        @Override
        public void registerComponentProvider(IComponentProvider provider, TooltipPosition position, Class<?> target) {
            added.add("provider");
        }
    }

    /** A registrar with only the last form that RegistrarUtil tries. */
    public static class OldRegistrar extends PlainRegistrar {
        /**
         * Not part of IRegistrar, so only a reflective call can reach it.
         */
        public void registerConfig(String modid, String key, boolean defaultValue) {
            added.add(modid + ":" + key + "=" + defaultValue);
        }
    }

    @Test
    void registerToggleUsesTheFirstFormThatExists() {
        // Host has the two-string addConfig, so the toggle is registered there and starts switched
        // on.
        assertEquals(true, Example.hwyla(lamp, List.of(), Set.of()).config().get("wailatooltips:tooltipcreator_tooltips"));

        final OldRegistrar old = new OldRegistrar();
        RegistrarUtil.registerToggle(old);
        // With no two-string addConfig, registerToggle falls back to registerConfig with the same
        // id and default.
        assertEquals(List.of("wailatooltips:tooltipcreator_tooltips=true"), old.added);

        final PlainRegistrar plain = new PlainRegistrar();
        RegistrarUtil.registerToggle(plain);
        // With neither form, nothing is added: the interface's own addConfig is not used as a
        // fallback.
        assertEquals(List.of(), plain.added);
    }

    /** A config with only the two-argument form. */
    public static class OldConfig implements IPluginConfig {
        @Override
        public boolean getBoolean(ResourceLocation key) {
            return true;
        }

        public boolean getBoolean(net.minecraft.util.ResourceLocation key, boolean defaultValue) {
            // Answers the opposite of the default, so a false result for default true shows this
            // form was read and not the one-argument getBoolean.
            return !defaultValue;
        }
    }

    @Test
    void isEnabledReadsEitherGetBooleanFormElseTheDefault() {
        final Example.Host host = new Example.Host();
        host.addConfig(WailaTooltipsPlugin.CONFIG_TOOLTIPS, false);
        // Host's getBoolean for the 1.16 ResourceLocation reads the stored false over the default
        // true.
        assertFalse(ConfigUtil.isEnabled(host, WailaTooltipsPlugin.CONFIG_TOOLTIPS, true));
        assertFalse(ConfigUtil.isEnabled(new OldConfig(), WailaTooltipsPlugin.CONFIG_TOOLTIPS, true));

        // A null config, a null key, or a config with neither reflective form all give the
        // default, even though noForm's own getBoolean answers false.
        assertTrue(ConfigUtil.isEnabled(null, WailaTooltipsPlugin.CONFIG_TOOLTIPS, true));
        assertTrue(ConfigUtil.isEnabled(host, null, true));
        final IPluginConfig noForm = key -> false;
        assertTrue(ConfigUtil.isEnabled(noForm, WailaTooltipsPlugin.CONFIG_TOOLTIPS, true));
    }

    @Test
    void forgeFindsTheModByTheIdInModsToml() throws IOException {
        try (InputStream in = WailaTooltips.class.getResourceAsStream("/META-INF/mods.toml")) {
            final String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The id is read from the @Mod annotation on WailaTooltips and must appear as
            // modId="…" in the toml text.
            assertTrue(toml.contains("modId=\"" + WailaTooltips.class.getAnnotation(Mod.class).value() + "\""));
        }
    }
}
