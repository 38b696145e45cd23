/*
 * Adds configured lines to the body of a WTHIT block tooltip. The block being looked at is mapped
 * to its item's registry id, and that id selects a rule list from TooltipConfig. Lines marked
 * shift show only while their trigger is down; otherwise a hint line is appended after the rest.
 */
package com.calrenor.wailatooltips.wthit;

import com.calrenor.tooltipcreator.TooltipConfig;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import mcp.mobius.waila.api.IBlockAccessor;
import mcp.mobius.waila.api.IBlockComponentProvider;
import mcp.mobius.waila.api.IPluginConfig;
import mcp.mobius.waila.api.ITooltip;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public enum TTCWthit implements IBlockComponentProvider {
    INSTANCE;

    @Override
    public void appendBody(ITooltip tooltip, IBlockAccessor accessor, IPluginConfig config) {
        // Respect config toggle
        if (config != null && !config.getBoolean(WthitConfig.TOOLTIPS)) {
            // A null config does not disable anything; only a toggle set to false does.
            return;
        }

        // Resolve block -> block item -> key
        Block block = accessor.getBlockState().getBlock();
        if (block == null) return;
        Item item = block.asItem();
        // Blocks without an item form map to air and get no lines.
        if (item == null || item == Items.AIR) return;

        Map<String, List<TooltipConfig.RuleLine>> rules = TooltipConfig.getRules();
        if (rules == null || rules.isEmpty()) return;

        String key = keyFromItem(item);
        if (key == null) return;

        List<TooltipConfig.RuleLine> lines = rules.get(key);
        if (lines == null || lines.isEmpty()) return;

        // Computed over the whole list before filtering, so a single held trigger suppresses the
        // hint.
        boolean anyDown = TooltipConfig.anyTriggerDown(lines);
        boolean hasShift = false;

        for (TooltipConfig.RuleLine rl : lines) {
            if (rl == null) continue;
            if (rl.shift) hasShift = true;
            // Shift lines are checked one at a time, so only those whose trigger is down appear.
            if (rl.shift && !TooltipConfig.isTriggerDown(rl)) continue;

            String resolved = TooltipConfig.resolveEffects(rl.text);
            Component comp = TooltipConfig.legacyToComponent(resolved);
            tooltip.addLine(comp);
        }

        // Example: one plain line plus one shift line with its trigger up gives the plain line,
        // then the hint.
        if (hasShift && !anyDown) {
            String hint = TooltipConfig.resolveEffects(TooltipConfig.getShiftHintLine(key));
            tooltip.addLine(TooltipConfig.legacyToComponent(hint));
        }
    }

    private static String keyFromItem(Item item) {
        ResourceLocation rl = BuiltInRegistries.ITEM.getKey(item);
        if (rl == null) return null;
        // Lowercased with a fixed locale so keys such as minecraft:stone match regardless of
        // system language.
        return (rl.getNamespace() + ":" + rl.getPath()).toLowerCase(Locale.ENGLISH);
    }
}
