// Host stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's event also holds the mob changing target; this one keeps only the target.
 */
public class LivingChangeTargetEvent extends Event {
    private final Object newTarget;

    public LivingChangeTargetEvent(Object newTarget) { this.newTarget = newTarget; }

    public Object getNewTarget() { return newTarget; }
}
