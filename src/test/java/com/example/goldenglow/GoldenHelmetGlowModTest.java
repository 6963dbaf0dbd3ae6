/*
 * Checks that wearing a golden helmet keeps a level-15 light block at the player's feet, that it
 * follows the player to a new position and a new level, and that it is removed when the helmet
 * comes off or the player leaves. Each test builds its own server, level and player at (0, 64, 0).
 * Loading the server class starts the mod entrypoints once, before any test. Changes show up only
 * after server.tick() runs the end-of-tick listeners. The third test checks that a block other
 * than light at the feet is neither overwritten nor cleared.
 */
package com.example.goldenglow;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GoldenHelmetGlowModTest {
    private static final BlockState STONE = Blocks.STONE.defaultBlockState();
    private static final BlockState LIGHT = new BlockState(Blocks.LIGHT, 15);

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = new ServerLevel();
    private final BlockPos feet = new BlockPos(0, 64, 0);
    private final ServerPlayer player = server.join(level, feet);

    // A null item empties the head slot.
    private void wear(Items item) {
        player.head = new ItemStack(item);
        // Ticking right away lets each test check the result of the swap directly.
        server.tick();
    }

    @Test
    public void lightFollowsTheHelmetAndGoesWhenItComesOff() {
        wear(Items.GOLDEN_HELMET);
        assertEquals(Map.of(feet, LIGHT), level.blocks);
        BlockPos next = new BlockPos(1, 64, 0);
        player.pos = next;
        server.tick();
        assertEquals(Map.of(next, LIGHT), level.blocks);
        ServerLevel nether = new ServerLevel();
        player.level = nether;
        server.tick();
        // After the level changes, the light left in the old level is gone and a new one stands at
        // the same position in the new level.
        assertEquals(Map.of(), level.blocks);
        assertEquals(Map.of(next, LIGHT), nether.blocks);
        wear(null);
        assertEquals(Map.of(), nether.blocks);
    }

    @Test
    public void leavingClearsTheLight() {
        wear(Items.GOLDEN_HELMET);
        server.leave(player);
        assertEquals(Map.of(), level.blocks);
    }

    @Test
    public void otherBlocksAreNeitherReplacedNorCleared() {
        level.setBlock(feet, STONE, 3);
        wear(Items.GOLDEN_HELMET);
        assertEquals(STONE, level.getBlockState(feet));
        // Clearing the map by hand makes the feet air again, so the next tick has to place the
        // light anew.
        level.blocks.clear();
        server.tick();
        assertEquals(LIGHT, level.getBlockState(feet));

        // Stone put over the light while the helmet is still on must survive taking the helmet
        // off.
        level.setBlock(feet, STONE, 3);
        wear(null);
        assertEquals(STONE, level.getBlockState(feet));
    }
}
