// Stand-in for Minecraft's Font: the renderer's, not rebuilt.
package net.minecraft.client.gui;

public class Font {
}
