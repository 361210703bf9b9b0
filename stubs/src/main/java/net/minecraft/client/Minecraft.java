// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public AbstractContainerScreen<?> screen;

    /**
     * Never null here; Minecraft's is null until the client is constructed.
     */
    public static Minecraft getInstance() { return INSTANCE; }
}
