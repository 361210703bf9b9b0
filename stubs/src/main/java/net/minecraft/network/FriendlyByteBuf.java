// Stand-in for Minecraft's FriendlyByteBuf: the integrated stand-in sends no extra menu data.
package net.minecraft.network;

public class FriendlyByteBuf {
}
