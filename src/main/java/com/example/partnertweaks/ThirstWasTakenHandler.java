/*
 * Keeps thirst full for listed players when the Thirst Was Taken mod is present, with no
 * compile-time dependency on it. On first use it looks up the mod's capability and three setter
 * methods by reflection. After that, at login and every 20 ticks, it sets thirst and quenched to
 * 20 and exhaustion to 0.
 */
package com.example.partnertweaks;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.slf4j.Logger;

public class ThirstWasTakenHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    private static Capability<?> thirstCapability;
    private static Method setThirstMethod;
    private static Method setQuenchedMethod;
    private static Method setExhaustionMethod;
    /**
     * Once set, this flag stays true even if the lookup failed, so a failed lookup is not retried.
     * The handles then stay null and enforceThirstDisabled does nothing.
     */
    private static boolean reflectionInitialized = false;

    private static boolean isPassivePlayer(String username) {
        return Config.SERVER.passivePlayers.get().stream()
                .anyMatch(name -> name.equalsIgnoreCase(username));
    }

    private static void initReflection() {
        if (reflectionInitialized) {
            return;
        }
        // The flag is set before the try block, so an exception still stops later calls from
        // running the class and member lookups again.
        reflectionInitialized = true;

        try {
            Class<?> modCapsClass = Class.forName("dev.ghen.thirst.foundation.common.capability.ModCapabilities");
            Field capField = modCapsClass.getField("PLAYER_THIRST");
            // The argument is null because PLAYER_THIRST is read as a static field.
            thirstCapability = (Capability<?>) capField.get(null);

            Class<?> thirstInterface = Class.forName("dev.ghen.thirst.foundation.common.capability.IThirst");
            setThirstMethod = thirstInterface.getMethod("setThirst", int.class);
            setQuenchedMethod = thirstInterface.getMethod("setQuenched", int.class);
            setExhaustionMethod = thirstInterface.getMethod("setExhaustion", float.class);
        } catch (Exception e) {
            // If an error stops the lookup partway through, the handles found so far stay set. The
            // null check in enforceThirstDisabled still needs all four, so nothing is applied.
            LOGGER.error("Failed to initialize Thirst Was Taken compatibility reflection", e);
        }
    }

    private static void enforceThirstDisabled(ServerPlayer player, String reason) {
        initReflection();
        if (thirstCapability == null || setThirstMethod == null
                || setQuenchedMethod == null || setExhaustionMethod == null) {
            return;
        }

        // A player without the thirst capability is skipped with no log entry.
        player.getCapability(thirstCapability).ifPresent(cap -> {
            try {
                setThirstMethod.invoke(cap, 20);
                setQuenchedMethod.invoke(cap, 20);
                setExhaustionMethod.invoke(cap, 0.0F);
            } catch (Exception e) {
                // The reason string is used only here, to show in the warning whether a login or a
                // tick call failed.
                LOGGER.warn("Failed to apply Thirst Was Taken override for {} ({})",
                        player.m_36316_().getName(), reason, e);
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().m_5776_()) return;

        String playerName = player.m_36316_().getName();
        if (!isPassivePlayer(playerName)) return;

        enforceThirstDisabled(player, "login");
        LOGGER.info("Player {} logged in: Thirst Was Taken disabled.", playerName);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick and not twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (player.m_9236_().m_5776_()) return;

        String playerName = player.m_36316_().getName();
        if (!isPassivePlayer(playerName)) return;

        // Re-apply once per second
        if (player.f_19797_ % 20 == 0) {
            enforceThirstDisabled(player, "tick");
        }
    }
}
