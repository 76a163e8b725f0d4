// Host stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;

public class ServerPlayer extends Player {
    /** tickCount */
    public int f_19797_;
    public final Set<String> modifiers = new TreeSet<>();
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();
    private final MinecraftServer server;

    public ServerPlayer(String name, MinecraftServer server) {
        super(name);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer m_20194_() { return server; }

    /** createCommandSourceStack: at permission level 0 */
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, 0); }

    /** level */
    public ServerLevel m_9236_() { return new ServerLevel(); }

    /**
     * Forge returns a LazyOptional; this stub gives a plain Optional read from the map.
     */
    public <T> Optional<T> getCapability(Capability<T> capability) {
        return Optional.ofNullable((T) capabilities.get(capability));
    }

    public static class ServerLevel {
        /** isClientSide */
        public boolean m_5776_() { return false; }
    }
}
