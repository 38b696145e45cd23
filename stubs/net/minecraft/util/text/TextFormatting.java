// Stand-in for Minecraft 1.16's TextFormatting: strips the formatting codes.
package net.minecraft.util.text;

public enum TextFormatting {
    ;

    /** The text without its "§x" formatting codes; null stays null. */
    public static String func_110646_a(String text) {
        return text == null ? null : text.replaceAll("(?i)§[0-9a-fk-or]", "");
    }
}
