// Stand-in for Minecraft's VillagerData.
package net.minecraft.world.entity.npc;

/**
 * Carries no villager type, unlike Minecraft's VillagerData.
 */
public record VillagerData(VillagerProfession profession, int level) {
    public VillagerProfession getProfession() { return profession; }
}
