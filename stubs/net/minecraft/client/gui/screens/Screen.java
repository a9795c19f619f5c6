// Stand-in for Minecraft's Screen: answers whether Shift is held, a flag the host sets.
package net.minecraft.client.gui.screens;

public class Screen {
    private static boolean shiftDown;

    public static boolean hasShiftDown() {
        return shiftDown;
    }

    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }
}
