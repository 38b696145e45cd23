/*
 * Fills WTHIT's block tooltip body with the TooltipConfig rule lines stored under the looked-at
 * block's lowercase registry key. appendBody stops silently when input is missing, the
 * WthitCommonPlugin toggle is off, or no lines exist for the key; otherwise it appends each line
 * after resolveEffects. Lines flagged shift are held back unless a trigger key is down for the
 * list, and a single hint line then stands in for them.
 */
package com.calrenor.wailatooltips.compat.wthit;

import com.calrenor.tooltipcreator.TooltipConfig;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import mcp.mobius.waila.api.IBlockAccessor;
import mcp.mobius.waila.api.IBlockComponentProvider;
import mcp.mobius.waila.api.IPluginConfig;
import mcp.mobius.waila.api.ITooltip;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class WthitTooltipProvider implements IBlockComponentProvider {

    public static final WthitTooltipProvider INSTANCE =
            new WthitTooltipProvider();

    /**
     * Private, so INSTANCE is the only provider, the one WthitClientPlugin registers.
     */
    private WthitTooltipProvider() {
    }

    @Override
    public void appendBody(ITooltip tooltip, IBlockAccessor accessor, IPluginConfig config) {
        if (tooltip == null || accessor == null || config == null) {
            return;
        }

        if (!config.getBoolean(WthitCommonPlugin.TOOLTIPCREATOR_TOOLTIPS)) {
            return;
        }

        // The block comes from the block state; a null state gives a null block and an unchanged
        // tooltip.
        Block block =
                accessor.getBlockState() != null
                        ? accessor.getBlockState().m_60734_()
                        : null;

        if (block == null) {
            return;
        }

        String key = keyForBlock(block);

        if (key == null) {
            return;
        }

        Map<String, List<TooltipConfig.RuleLine>> rules =
                TooltipConfig.getRules();

        if (rules == null || rules.isEmpty()) {
            return;
        }

        List<TooltipConfig.RuleLine> lines = rules.get(key);

        if (lines == null || lines.isEmpty()) {
            return;
        }

        // Evaluated once per call, so all shift lines in the list share one decision.
        final boolean triggerDown = TooltipConfig.anyTriggerDown(lines);

        boolean hasShiftLines = false;

        for (int i = 0; i < lines.size(); i++) {
            TooltipConfig.RuleLine rl = lines.get(i);

            if (rl == null) {
                continue;
            }

            if (rl.shift) {
                hasShiftLines = true;
            }

            // Shift lines are only shown while a trigger key is held
            if (rl.shift && !triggerDown) {
                continue;
            }

            String resolved = TooltipConfig.resolveEffects(rl.text);

            tooltip.addLine(Component.m_237113_(resolved));
        }

        // Added once at the end, however many shift lines were skipped.
        if (hasShiftLines && !triggerDown) {
            tooltip.addLine(
                    Component.m_237113_(
                            TooltipConfig.resolveEffects(TooltipConfig.getShiftHintLine(key))
                    )
            );
        }
    }

    private static String keyForBlock(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);

        if (id == null) {
            return null;
        }

        // Lowercasing with Locale.ENGLISH keeps the key the same on every user locale.
        return (
                id.m_135827_() + ":" + id.m_135815_()
        ).toLowerCase(Locale.ENGLISH);
    }
}
