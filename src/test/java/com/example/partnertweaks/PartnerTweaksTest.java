/*
 * Tests the partnertweaks mod through the host stubs: load resets the shared event bus and
 * loaded-mod set, then builds the mod so it registers its config and listeners. Each test then
 * posts Forge events for Alice, who is on the passive list, and for Bob, who is not. It checks
 * cancellation, modifiers, thirst and config values.
 */
package com.example.partnertweaks;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;

import com.electronwill.nightconfig.toml.TomlParser;

import dev.ghen.thirst.foundation.common.capability.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class PartnerTweaksTest {
    final PlayerThirst thirst = new PlayerThirst();
    /**
     * Lower-case, while the config lists Alice, so the tests expect name matching that ignores
     * case.
     */
    final ServerPlayer alice = new ServerPlayer("alice", new MinecraftServer());
    final ServerPlayer bob = new ServerPlayer("Bob", new MinecraftServer());

    /** Loads the mod as the host does, with these mods and a config naming Alice and a non-string. */
    void load(String... mods) {
        // Both are static, so without a reset, listeners registered for mods loaded in an earlier
        // test would still fire.
        MinecraftForge.EVENT_BUS = new MinecraftForge.EventBus();
        ModList.get().loaded.clear();
        ModList.get().loaded.addAll(List.of(mods));
        new partnertweaks();
        // Works only after the mod's constructor has registered the SERVER spec; the 7 checks that
        // non-string entries are dropped.
        ModLoadingContext.get().configs.get(ModConfig.Type.SERVER)
                .setConfig(new TomlParser().parse("[General]\npassive_players = [\"Alice\", 7]"));
        alice.capabilities.put(ModCapabilities.PLAYER_THIRST, thirst);
        bob.capabilities.put(ModCapabilities.PLAYER_THIRST, thirst);
        // Below the PlayerThirst default of 20, so a restore is visible.
        thirst.setThirst(5);
    }

    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    @Test
    void modLoadLeavesOutCompatForModsNotLoaded() {
        load();
        post(new PlayerLoggedInEvent(alice));
        assertTrue(alice.modifiers.isEmpty());
        assertEquals(5, thirst.thirst);
    }

    @Test
    void configKeepsStringNamesElseDefault() {
        load();
        assertEquals(List.of("Alice"), Config.SERVER.passivePlayers.get());
        Config.SERVER_SPEC.setConfig(new TomlParser().parse(""));
        assertEquals(List.of(), Config.SERVER.passivePlayers.get());
    }

    @Test
    void mobsDoNotTargetListedPlayers() {
        load();
        assertTrue(post(new LivingChangeTargetEvent(alice)));
        assertFalse(post(new LivingChangeTargetEvent(bob)));
    }

    @Test
    void coldSweatModifiersFollowLoginAndLogout() {
        load("cold_sweat");
        post(new PlayerLoggedInEvent(alice));
        post(new PlayerLoggedInEvent(bob));
        assertEquals(4, alice.modifiers.size());
        assertTrue(bob.modifiers.isEmpty());
        post(new PlayerLoggedOutEvent(alice));
        assertTrue(alice.modifiers.isEmpty());
        // Bob holds no modifiers, so each remove the stub server runs returns 0; a WARN line is
        // expected on standard error.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        post(new PlayerLoggedOutEvent(bob));
        System.setErr(err);
        assertTrue(log.toString().contains("WARN"));
    }

    @Test
    void thirstRestoredOnLoginAndEverySecond() {
        load("thirst");
        thirst.setExhaustion(2);
        // Bob goes first because both players share one thirst record, which Alice's restore would
        // overwrite.
        post(new PlayerLoggedInEvent(bob));
        assertEquals(5, thirst.thirst);
        post(new PlayerLoggedInEvent(alice));
        assertEquals(List.of(20, 20, 0f), List.of(thirst.thirst, thirst.quenched, thirst.exhaustion));
        thirst.setThirst(5);
        // Neither tick 19 at END nor tick 20 at START changes thirst; only tick 20 at END restores
        // it.
        alice.f_19797_ = 19;
        post(new PlayerTickEvent(Phase.END, alice));
        alice.f_19797_ = 20;
        post(new PlayerTickEvent(Phase.START, alice));
        assertEquals(5, thirst.thirst);
        post(new PlayerTickEvent(Phase.END, alice));
        assertEquals(20, thirst.thirst);
    }
}
