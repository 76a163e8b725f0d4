/*
 * Cancels a mob's change of target whenever the new target is a player whose username is on the
 * passive list, ignoring case.
 */
package com.example.partnertweaks;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventHandler {

    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {
        // A target that is not a player, or a null target when the mob clears its target, fails
        // the instanceof test and is left alone.
        if (event.getNewTarget() instanceof Player player) {
            String playerName = player.m_36316_().getName();
            if (Config.SERVER.passivePlayers.get().stream().anyMatch(name -> name.equalsIgnoreCase(playerName))) {
                event.setCanceled(true);
            }
        }
    }
}
