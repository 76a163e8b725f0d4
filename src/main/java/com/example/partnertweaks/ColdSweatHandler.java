/*
 * When a player named in the passive list logs in, four Cold Sweat attributes each get a modifier
 * with a fixed UUID and an amount of 1.0, added by running server commands as that player. At
 * logout the same modifiers are removed, and this happens for every player, listed or not. Each
 * attribute has its own command, and the four results are checked together afterwards.
 */
package com.example.partnertweaks;

import com.mojang.logging.LogUtils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.slf4j.Logger;

public class ColdSweatHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** Checks username against the config list (case-insensitive). */
    private static boolean isPassivePlayer(String username) {
        return Config.SERVER.passivePlayers.get().stream()
                .anyMatch(name -> name.equalsIgnoreCase(username));
    }

    /**
     * Enables or disables Cold Sweat protection using attribute modifiers
     * applied through server commands.
     */
    private static void enforceColdSweatPaused(ServerPlayer player, String reason, boolean value) {
        // If the player has no server, the method returns before any command runs and nothing is
        // logged.
        MinecraftServer server = player.m_20194_();
        if (server == null) return;

        String playerName = player.m_36316_().getName();
        CommandSourceStack source = player.m_20203_().m_81325_(4);

        // Fixed modifier UUIDs so the same modifiers can be removed again
        int dampCold = server.m_129892_().m_230957_(source, value
            ? "attribute @s cold_sweat:cold_dampening modifier add 1-0-0-0-1 \"cold_sweat.cold_dampening\" 1.0 add"
            : "attribute @s cold_sweat:cold_dampening modifier remove 1-0-0-0-1");

        // Each dampening and resistance modifier has its own UUID from 1-0-0-0-1 to 1-0-0-0-4, so
        // a remove command only matches the modifier that its paired add command created.
        int dampHeat = server.m_129892_().m_230957_(source, value
            ? "attribute @s cold_sweat:heat_dampening modifier add 1-0-0-0-2 \"cold_sweat.heat_dampening\" 1.0 add"
            : "attribute @s cold_sweat:heat_dampening modifier remove 1-0-0-0-2");

        int resistCold = server.m_129892_().m_230957_(source, value
            ? "attribute @s cold_sweat:cold_resistance modifier add 1-0-0-0-3 \"cold_sweat.cold_resistance\" 1.0 add"
            : "attribute @s cold_sweat:cold_resistance modifier remove 1-0-0-0-3");

        int resistHeat = server.m_129892_().m_230957_(source, value
            ? "attribute @s cold_sweat:heat_resistance modifier add 1-0-0-0-4 \"cold_sweat.heat_resistance\" 1.0 add"
            : "attribute @s cold_sweat:heat_resistance modifier remove 1-0-0-0-4");

        // All four results must be positive for the pause to count as applied; the warning does
        // not say which command returned 0.
        boolean ok = dampCold > 0 && dampHeat > 0 && resistCold > 0 && resistHeat > 0;
        if (!ok) {
            LOGGER.warn("Cold Sweat pause may not be applied for {} (some commands returned 0).", playerName);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().m_5776_()) return;
        String playerName = player.m_36316_().getName();
        // Only listed players get the modifiers at login, and the username match ignores case, so
        // "Alex" matches the entry "alex".
        if (!isPassivePlayer(playerName)) return;

        enforceColdSweatPaused(player, "login", true);
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().m_5776_()) return;
        // The list is not checked here, so the modifiers are still removed for a player whose name
        // was taken off the list while they were online.
        enforceColdSweatPaused(player, "logout", false);
    }
}
