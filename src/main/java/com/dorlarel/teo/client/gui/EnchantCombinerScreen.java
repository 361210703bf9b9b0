/*
 * Client screen for the combiner menu, whose whole background is a single 176 by 166 texture in
 * the teo namespace.
 */
package com.dorlarel.teo.client.gui;

import com.dorlarel.teo.world.inventory.EnchantCombinerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Draws the background, then the inherited title and inventory labels.
 */
public class EnchantCombinerScreen extends AbstractContainerScreen<EnchantCombinerMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("teo", "textures/screens/enchant_combiner.png");

    public EnchantCombinerScreen(EnchantCombinerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // These sizes match the texture, and the inherited label code puts the inventory title at
        // imageHeight minus 94, which is 72 here.
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // u and v are 0 and the drawn size equals the given texture size, so the whole image is
        // drawn once at 1:1 from leftPos, topPos.
        guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
    }
}
