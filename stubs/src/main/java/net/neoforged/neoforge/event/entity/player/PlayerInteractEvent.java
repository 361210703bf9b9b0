// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
    private final Player player;

    /**
     * The hand is dropped here, whereas NeoForge keeps it for getHand.
     */
    protected PlayerInteractEvent(Player player, InteractionHand hand) {
        this.player = player;
    }

    public Player getEntity() { return player; }
    public Level getLevel() { return player.level(); }

    /** A right-click on an entity. */
    public static class EntityInteractSpecific extends PlayerInteractEvent implements ICancellableEvent {
        private final Entity target;

        public EntityInteractSpecific(Player player, InteractionHand hand, Entity target) {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }
}
