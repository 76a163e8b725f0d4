// Host stand-in.
package net.minecraft.world.entity.player;

public class Player {
    private final String name;

    public Player(String name) { this.name = name; }

    /** getGameProfile */
    public GameProfile m_36316_() { return new GameProfile(name); }

    public record GameProfile(String getName) {}
}
