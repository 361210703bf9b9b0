// Stand-in for Minecraft's VillagerProfession.
package net.minecraft.world.entity.npc;

public enum VillagerProfession {
    NONE, ARMORER, FARMER, FLETCHER, LIBRARIAN, TOOLSMITH, WEAPONSMITH
}
