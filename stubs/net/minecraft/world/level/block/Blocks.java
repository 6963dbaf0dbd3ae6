// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public enum Blocks {
    AIR, LIGHT, STONE;

    public BlockState defaultBlockState() {
        // Level 0 even for light, whose default in Minecraft is 15.
        return new BlockState(this, 0);
    }
}
