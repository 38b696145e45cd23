/*
 * Adds configured rule lines to the body of a Waila tooltip for the item stack being looked at.
 * appendBody checks the toggle through ConfigUtil and looks up the rule list by the item's
 * lowercased registry key. computeWanted turns that list into resolved text plus unformatted
 * copies, and applyTo removes matching lines already present before inserting the new ones. The
 * strings from stripFormatting serve as the comparison key for every duplicate check.
 */
package com.calrenor.wailatooltips;

import com.calrenor.tooltipcreator.TooltipConfig;
import com.calrenor.tooltipcreator.TooltipConfig.RuleLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mcp.mobius.waila.api.IComponentProvider;
import mcp.mobius.waila.api.IDataAccessor;
import mcp.mobius.waila.api.IPluginConfig;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Tooltip Creator to Waila bridge.
 *
 * - Shift lines are shown only while shift is held; otherwise the shift hint line is added.
 * - Lines are deduplicated by their text without formatting.
 * - Rule lines are inserted below the first line of the Waila body; other content keeps its order.
 */
public final class TooltipBridge implements IComponentProvider {

    /**
     * Holds two parallel lists in matching order: stripped.get(i) is the unformatted form of
     * resolved.get(i) and is used only for comparisons.
     */
    private static final class Wanted {
        final List<ITextComponent> resolved;
        final List<String> stripped;
        Wanted(List<ITextComponent> resolved, List<String> stripped) {
            this.resolved = resolved;
            this.stripped = stripped;
        }
    }

    @Override
    public void appendBody(List<ITextComponent> tooltip, IDataAccessor accessor, IPluginConfig config) {
        if (tooltip == null || accessor == null) return;
        // A null config passes this check, since isEnabled returns the default true for it.
        if (!ConfigUtil.isEnabled(config, WailaTooltipsPlugin.CONFIG_TOOLTIPS, true)) return;

        final ItemStack stack = accessor.getStack();
        if (stack == null || stack.func_190926_b()) return;

        final Item item = stack.func_77973_b();
        final ResourceLocation rl = ForgeRegistries.ITEMS.getKey(item);
        if (rl == null) return;

        // Lowercased with Locale.ENGLISH so the key does not vary with the default locale.
        final String key = (rl.func_110624_b() + ":" + rl.func_110623_a()).toLowerCase(Locale.ENGLISH);

        final Map<String, List<RuleLine>> rules = TooltipConfig.getRules();
        if (rules == null || rules.isEmpty()) return;

        final List<RuleLine> lines = rules.get(key);
        if (lines == null || lines.isEmpty()) return;

        final Wanted wanted = computeWanted(lines);
        if (wanted.resolved.isEmpty()) return;

        applyTo(tooltip, wanted);
    }

    private static Wanted computeWanted(List<RuleLine> lines) {
        // Shift state is read once, so a single call shows either the visible shift lines or the
        // hint, never both.
        final boolean shiftDown = Screen.hasShiftDown();
        boolean hasShiftLines = false;

        final List<ITextComponent> resolved = new ArrayList<ITextComponent>();
        final List<String> stripped = new ArrayList<String>();

        for (int i = 0; i < lines.size(); i++) {
            final RuleLine rule = lines.get(i);
            if (rule == null) continue;

            // Set before the skip so that a hidden shift line still triggers the hint below.
            if (rule.shift) hasShiftLines = true;
            if (rule.shift && !shiftDown) continue;

            final String r = TooltipConfig.resolveEffects(rule.text); // keeps variables/effects resolved
            final String s = stripFormatting(r);

            // When two rules differ only in formatting, only the first one is kept.
            if (!containsStripped(stripped, s)) {
                resolved.add(new StringTextComponent(r));
                stripped.add(s);
            }
        }

        if (hasShiftLines && !shiftDown) {
            final String r = TooltipConfig.resolveEffects(TooltipConfig.getShiftHintLine());
            final String s = stripFormatting(r);

            // If a visible line already has the hint's unformatted text, the hint is not added a
            // second time.
            if (!containsStripped(stripped, s)) {
                resolved.add(new StringTextComponent(r));
                stripped.add(s);
            }
        }

        return new Wanted(resolved, stripped);
    }

    private static void applyTo(List<ITextComponent> tooltip, Wanted wanted) {
        // Remove existing identical rule lines (format-insensitive)
        for (int i = tooltip.size() - 1; i >= 0; i--) {
            // Walking backwards keeps the indices of unvisited lines valid after a remove. Any
            // existing line, from any provider, whose unformatted text matches a wanted line is
            // dropped, so repeated calls do not stack copies.
            final ITextComponent c = tooltip.get(i);
            if (c == null) continue;

            final String stripped = stripFormatting(c.getString());
            if (containsStripped(wanted.stripped, stripped)) {
                tooltip.remove(i);
            }
        }

        // Insert right below the first line (index 1).
        int insertAt = tooltip.size() > 0 ? 1 : 0;
        if (insertAt > tooltip.size()) insertAt = tooltip.size();

        // Example: [A, B, X] with X wanted becomes [A, B] and then [A, X, B]. If the first line
        // itself matched, [X, B] becomes [B] and then [B, X].
        tooltip.addAll(insertAt, wanted.resolved);
    }

    private static boolean containsStripped(List<String> stripped, String s) {
        if (stripped == null || s == null) return false;

        for (int i = 0; i < stripped.size(); i++) {
            final String x = stripped.get(i);
            if (s.equals(x)) return true;
        }
        return false;
    }

    private static String stripFormatting(String s) {
        // A null input or null result maps to "", so the comparisons always get a non-null string.
        if (s == null) return "";
        final String out = TextFormatting.func_110646_a(s);
        return (out == null) ? "" : out;
    }
}
