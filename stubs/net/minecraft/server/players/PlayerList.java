// Stand-in for Minecraft's list of the players on a server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList extends ArrayList<ServerPlayer> {
    public List<ServerPlayer> getPlayers() {
        return this;
    }
}
