// Host stand-in: a dedicated server's start. Arguments: [--mods=ID,ID] then the players who join.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;

import com.electronwill.nightconfig.toml.TomlParser;
import com.example.partnertweaks.partnertweaks;

import dev.ghen.thirst.foundation.common.capability.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.ModConfig;

public class Main {
    /**
     * Unlike the game's server entry point, which starts a world and accepts connections, this
     * stub runs each named player's login, 40 end-phase ticks and logout, one after another.
     */
    public static void main(String[] args) throws Exception {
        List<String> players = new ArrayList<>(List.of(args));
        if (!players.isEmpty() && players.get(0).startsWith("--mods=")) {
            ModList.get().loaded.addAll(List.of(players.remove(0).substring(7).split(",")));
        }
        new partnertweaks();
        Path file = Path.of("serverconfig/partnertweaks-server.toml");
        if (Files.exists(file)) {
            ModLoadingContext.get().configs.get(ModConfig.Type.SERVER).setConfig(new TomlParser().parse(Files.readString(file)));
        }
        MinecraftForge.EventBus bus = MinecraftForge.EVENT_BUS;
        MinecraftServer server = new MinecraftServer();
        for (String name : players) {
            ServerPlayer player = new ServerPlayer(name, server);
            PlayerThirst thirst = new PlayerThirst();
            player.capabilities.put(ModCapabilities.PLAYER_THIRST, thirst);
            bus.post(new PlayerLoggedInEvent(player));
            System.out.println(name + " joined, modifiers: " + player.modifiers);
            System.out.println("Zombie targeting canceled: " + bus.post(new LivingChangeTargetEvent(player)));
            thirst.setThirst(12);
            thirst.setQuenched(0);
            while (player.f_19797_ < 40) {
                player.f_19797_++;
                bus.post(new PlayerTickEvent(Phase.END, player));
            }
            System.out.println("Thirst 12, 40 ticks later: " + thirst.thirst + ", quenched " + thirst.quenched);
            bus.post(new PlayerLoggedOutEvent(player));
            System.out.println(name + " left, modifiers: " + player.modifiers);
        }
    }
}
