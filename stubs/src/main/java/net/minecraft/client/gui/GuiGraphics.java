// Stand-in for Minecraft's GuiGraphics: the renderer is not rebuilt, so it notes what it draws.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { drawn.add(texture + " at " + x + "," + y + " size " + width + "x" + height); }
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { drawn.add("\"" + text.getString() + "\" at " + x + "," + y); }
}
