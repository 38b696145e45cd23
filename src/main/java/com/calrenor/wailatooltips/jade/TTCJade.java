/*
 * Adds configured text lines to Jade's tooltip for the block being looked at. appendTooltip gets
 * the block's item, turns its registry name into a lowercase namespace:path key, and looks up that
 * key's rule lines in TooltipConfig. It adds each line in list order and holds back shift-gated
 * lines while their trigger is up.
 */
package com.calrenor.wailatooltips.jade;

import com.calrenor.tooltipcreator.TooltipConfig;

import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum TTCJade implements IBlockComponentProvider {
    INSTANCE;

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        if (tooltip == null || accessor == null) return;
        Block block = accessor.getBlock();
        if (block == null) return;

        var item = block.m_5456_();
        // A block whose item is null or Items.f_41852_ gets no lines.
        if (item == null || item == Items.f_41852_) return;

        var map = TooltipConfig.getRules();
        if (map == null || map.isEmpty()) return;
        String key = keyFromRegistry(item);
        if (key == null) return;

        List<TooltipConfig.RuleLine> lines = map.get(key);
        if (lines == null || lines.isEmpty()) return;

        // anyDown is read once, before the loop, and only decides whether the hint is added at the
        // end.
        boolean anyDown = TooltipConfig.anyTriggerDown(lines);
        boolean hasShiftLines = false;

        for (int i = 0; i < lines.size(); i++) {
            var rl = lines.get(i);
            if (rl == null) continue;

            if (rl.shift) hasShiftLines = true;

            // A shift line is skipped while its own trigger is up, but lines without shift are
            // always added.
            if (rl.shift && !TooltipConfig.isTriggerDown(rl)) {
                continue;
            }

            String s = TooltipConfig.resolveEffects(rl.text);
            Component c = TooltipConfig.legacyToComponent(s);
            tooltip.add(c);
        }

        // The hint is added only when at least one line is shift-gated and anyTriggerDown was
        // false.
        if (hasShiftLines && !anyDown) {
            String hint = TooltipConfig.getShiftHintLine(key);
            hint = TooltipConfig.resolveEffects(hint);
            Component c = TooltipConfig.legacyToComponent(hint);
            tooltip.add(c);
        }
    }

    @Override
    public ResourceLocation getUid() {
        return JadePlugin.TOOLTIP_CREATOR_LINES;
    }

    private static String keyFromRegistry(Item item) {
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(item);
        // Locale.ENGLISH keeps the lowercased key the same whatever the default locale is.
        return rl == null ? null : (rl.m_135827_() + ":" + rl.m_135815_()).toLowerCase(Locale.ENGLISH);
    }
}
