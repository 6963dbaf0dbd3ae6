// Stand-in for Minecraft's light block.
package net.minecraft.world.level.block;

public final class LightBlock {
    public static final String LEVEL = "level";
}
