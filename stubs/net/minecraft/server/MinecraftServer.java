// Host stand-in.
package net.minecraft.server;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;

public class MinecraftServer {
    /** getCommands: the server runs them itself */
    public MinecraftServer m_129892_() { return this; }

    /** performPrefixedCommand: only the attribute modifier command, 0 on failure */
    public int m_230957_(CommandSourceStack source, String command) {
        // Text after the modifier id is ignored here; the game's add command applies the amount
        // and operation.
        Matcher args = Pattern.compile("attribute @s (\\S+) modifier (add|remove) (\\S+).*").matcher(command);
        if (source.permission() < 2 || !args.matches()) return 0;
        Set<String> modifiers = source.player().modifiers;
        String modifier = args.group(1) + " " + args.group(3);
        return (args.group(2).equals("add") ? modifiers.add(modifier) : modifiers.remove(modifier)) ? 1 : 0;
    }
}
