// Host stand-in.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player, int permission) {
    /** withPermission */
    public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(player, level); }
}
