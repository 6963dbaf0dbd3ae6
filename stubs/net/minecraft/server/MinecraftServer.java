// Stand-in for Minecraft's server and Fabric's loader; main is the example.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MinecraftServer {
    // The loader's part: before any server, it starts the main entrypoints of fabric.mod.json.
    static {
        try {
            InputStreamReader json = new InputStreamReader(
                    MinecraftServer.class.getResourceAsStream("/fabric.mod.json"));
            for (JsonElement entrypoint : JsonParser.parseReader(json).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                Class<?> mod = Class.forName(entrypoint.getAsString());
                ((ModInitializer) mod.getConstructor().newInstance()).onInitialize();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() {
        return playerList;
    }

    public void tick() {
        // Only the end-of-tick listeners run here, in the order they registered; Minecraft's
        // server also ticks its worlds, entities and connections.
        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(this));
    }

    /**
     * Minecraft's server has no such call, since players arrive through logins.
     */
    public ServerPlayer join(ServerLevel level, BlockPos pos) {
        ServerPlayer player = new ServerPlayer(level, pos);
        playerList.add(player);
        return player;
    }

    public void leave(ServerPlayer player) {
        playerList.remove(player);
        ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(() -> player, this));
    }

    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.join(new ServerLevel(), new BlockPos(0, 64, 0));
        ItemStack helmet = new ItemStack(Items.GOLDEN_HELMET);
        BiConsumer<String, Runnable> step = (name, action) -> {
            action.run();
            server.tick();
            System.out.println(name + ": " + player.level().blocks);
        };
        step.accept("helmet on", () -> player.head = helmet);
        step.accept("moved", () -> player.pos = new BlockPos(1, 64, 0));
        step.accept("helmet off", () -> player.head = ItemStack.EMPTY);
        step.accept("helmet on again", () -> player.head = helmet);
        step.accept("left", () -> server.leave(player));
    }
}
