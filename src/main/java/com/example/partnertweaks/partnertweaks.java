/*
 * Entry point of the mod. The constructor registers the server config and always subscribes the
 * static targeting handler. It subscribes the Cold Sweat and Thirst Was Taken handlers only when
 * the "cold_sweat" or "thirst" mod is loaded, so their command and reflection code never runs
 * without those mods.
 */
package com.example.partnertweaks;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(partnertweaks.MODID)
public class partnertweaks {
    public static final String MODID = "partnertweaks";
    private static final Logger LOGGER = LogUtils.getLogger();

    public partnertweaks() {
        // Register the Configs
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Config.SERVER_SPEC);

        // Register our logic
        MinecraftForge.EVENT_BUS.register(EventHandler.class);

        // Compat: Cold Sweat (only if mod is loaded)
        if (ModList.get().isLoaded("cold_sweat")) {
            // Passing a Class registers only its static @SubscribeEvent methods, which is how all
            // three handlers are written.
            MinecraftForge.EVENT_BUS.register(ColdSweatHandler.class);
            LOGGER.info("Cold Sweat detected \u2014 temperature immunity enabled for passive players.");
        }

        // Compat: Thirst Was Taken (mod id "thirst")
        if (ModList.get().isLoaded("thirst")) {
            MinecraftForge.EVENT_BUS.register(ThirstWasTakenHandler.class);
            LOGGER.info("Thirst Was Taken detected \u2014 thirst disabled for passive players.");
        }
    }
}
