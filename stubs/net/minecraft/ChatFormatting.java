// Stand-in for Minecraft's ChatFormatting: the text colours the mod's tooltips use.
package net.minecraft;

public enum ChatFormatting {
    BLUE, DARK_GRAY, DARK_PURPLE, DARK_RED, GRAY, GREEN, RED
}
