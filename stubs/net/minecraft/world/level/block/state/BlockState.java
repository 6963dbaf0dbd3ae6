// Stand-in for Minecraft's block state: a block and its light level.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Blocks;

public record BlockState(Blocks block, int lightLevel) {
    public boolean isAir() {
        return is(Blocks.AIR);
    }

    public boolean is(Blocks block) {
        return this.block == block;
    }

    // The light level is the one property.
    public BlockState setValue(String property, int value) {
        return new BlockState(block, value);
    }
}
