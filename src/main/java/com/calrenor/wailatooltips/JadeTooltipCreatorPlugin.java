/*
 * Adds text lines from TooltipConfig's rules to Jade's tooltip for the block being looked at.
 * registerClient attaches the single Provider to every Block class. appendTooltip turns the block
 * into its lowercase registry key, fetches the rule lines stored under that key and appends each
 * one after resolveEffects. Lines flagged shift appear only while TooltipConfig reports a trigger
 * key down for that list; otherwise one hint line is appended in their place. The whole provider
 * is gated by a config toggle read under UID.
 */
package com.calrenor.wailatooltips;

import com.calrenor.tooltipcreator.TooltipConfig;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
public class JadeTooltipCreatorPlugin implements IWailaPlugin {

    @Override
    public void register(IWailaCommonRegistration registration) {

    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Binding to Block.class matches every block, so filtering by rules happens inside
        // appendTooltip.
        registration.registerBlockComponent(Provider.INSTANCE, Block.class);
    }

    public enum Provider implements IBlockComponentProvider {
        INSTANCE;

        /**
         * Serves both as the provider id and as the config key checked before any line is added.
         */
        private static final ResourceLocation UID = new ResourceLocation("wailatooltips", "tooltipcreator_lines");

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            if (tooltip == null || accessor == null || config == null) return;
            if (!config.get(UID)) return;

            Block block = accessor.getBlock();
            if (block == null) return;

            String key = keyForBlock(block);
            if (key == null) return;

            Map<String, List<TooltipConfig.RuleLine>> rules = TooltipConfig.getRules();
            if (rules == null || rules.isEmpty()) return;

            List<TooltipConfig.RuleLine> lines = rules.get(key);
            if (lines == null || lines.isEmpty()) return;

            // Read once, so every shift line in this call sees the same key state.
            final boolean triggerDown = TooltipConfig.anyTriggerDown(lines);
            boolean hasShiftLines = false;

            for (int i = 0; i < lines.size(); i++) {
                TooltipConfig.RuleLine rl = lines.get(i);
                if (rl == null) continue;

                if (rl.shift) hasShiftLines = true;
                // Shift lines are only shown while a trigger key is held
                if (rl.shift && !triggerDown) continue;

                String resolved = TooltipConfig.resolveEffects(rl.text);
                tooltip.add(Component.m_237113_(resolved));
            }

            // Example: lines [A, B(shift)] with no trigger down give A, then the hint; with a
            // trigger down they give A and B and no hint.
            if (hasShiftLines && !triggerDown) {
                tooltip.add(Component.m_237113_(TooltipConfig.resolveEffects(TooltipConfig.getShiftHintLine(key))));
            }
        }

        @Override
        public int getDefaultPriority() {
            return -4500;
        }

        @Override
        public ResourceLocation getUid() {
            return UID;
        }

        private static String keyForBlock(Block block) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            if (id == null) return null;
            // Lowercasing with Locale.ENGLISH keeps the key from varying with the user's locale,
            // such as Turkish dotted and dotless I.
            return (id.m_135827_() + ":" + id.m_135815_()).toLowerCase(Locale.ENGLISH);
        }
    }
}
