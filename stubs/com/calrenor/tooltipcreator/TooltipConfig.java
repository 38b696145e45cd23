// Stand-in for Tooltip Creator's rule store: loads a rules file and answers the rule lines of each item id.
package com.calrenor.tooltipcreator;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.network.chat.Component;

public final class TooltipConfig {
    private static Map<String, List<RuleLine>> rules = Collections.emptyMap();

    private TooltipConfig() {}

    /** One line of a rule; a shift line shows only while its trigger ("shift", "ctrl" or "alt") is held. */
    public static final class RuleLine {
        public final String text;
        public final boolean shift;
        public final String trigger;

        RuleLine(String text, String trigger) {
            this.text = text;
            this.shift = trigger != null;
            this.trigger = trigger;
        }
    }

    /**
     * Replaces the rules with those of the file: "<item id> = <text>", or "<item id> shift|ctrl|alt =
     * <text>", one a line. Blank lines, lines starting with '#' and lines without '=' are skipped.
     */
    public static void load(Path file) throws IOException {
        final Map<String, List<RuleLine>> loaded = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            final int eq = line.indexOf('=');
            if (eq < 0 || line.trim().startsWith("#")) continue;

            final String[] head = line.substring(0, eq).trim().toLowerCase(Locale.ENGLISH).split("\\s+");
            final String trigger = head.length > 1 ? head[1] : null;
            loaded.computeIfAbsent(head[0], k -> new ArrayList<>()).add(new RuleLine(line.substring(eq + 1).trim(), trigger));
        }
        rules = loaded;
    }

    public static Map<String, List<RuleLine>> getRules() {
        return rules;
    }

    public static boolean isTriggerDown(RuleLine line) {
        if (line == null || !line.shift) return false;
        switch (line.trigger) {
            case "shift": return Screen.hasShiftDown();
            case "ctrl": return Screen.hasControlDown();
            case "alt": return Screen.hasAltDown();
            default: return false;
        }
    }

    public static boolean anyTriggerDown(List<RuleLine> lines) {
        for (RuleLine line : lines) {
            if (isTriggerDown(line)) return true;
        }
        return false;
    }

    /** "&" and a formatting code become "§" and that code. */
    public static String resolveEffects(String text) {
        return text == null ? "" : text.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }

    /** Names the triggers of the key's shift lines, or Shift when it has none. */
    public static String getShiftHintLine(String key) {
        final Set<String> keys = new LinkedHashSet<>();
        for (RuleLine line : rules.getOrDefault(key, Collections.emptyList())) {
            if (line.shift) keys.add(line.trigger.substring(0, 1).toUpperCase(Locale.ENGLISH) + line.trigger.substring(1));
        }
        return "§7Hold §e" + (keys.isEmpty() ? "Shift" : String.join("/", keys)) + "§7 for more";
    }

    public static String getShiftHintLine() {
        return getShiftHintLine(null);
    }

    /** Minecraft draws the "§" codes of a literal text. */
    public static Component legacyToComponent(String text) {
        return Component.m_237113_(text);
    }
}
