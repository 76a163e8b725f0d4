/*
 * Defines the server-side Forge config, which holds a single username list. The static block
 * builds the spec and its Server holder from one builder, so the two always belong together; the
 * mod constructor registers SERVER_SPEC, and the handlers read SERVER.
 */
package com.example.partnertweaks;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {

    // --- SERVER CONFIG ---
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Server SERVER;

    static {
        final Pair<Server, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
                .configure(Server::new);
        SERVER_SPEC = specPair.getRight();
        SERVER = specPair.getLeft();
    }

    public static class Server {

        // The Allow-List
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> passivePlayers;

        Server(ForgeConfigSpec.Builder builder) {

            builder.push("General");

            // The key is "passive_players" in the "General" section, and the default is an empty
            // list. Only String entries are accepted, and the handlers compare them without regard
            // to case.
            passivePlayers = builder
                    .comment("List of player usernames to whom hostile mobs will be completely passive.")
                    .defineListAllowEmpty(List.of("passive_players"),
                            () -> new ArrayList<String>(),
                            obj -> obj instanceof String);

            builder.pop();
        }
    }
}
