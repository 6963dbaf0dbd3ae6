// Stand-in for Minecraft's player on the server.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer {
    private final UUID uuid = UUID.randomUUID();
    // Walking, portals and helmets set these; the head is the one slot.
    public ServerLevel level;
    public BlockPos pos;
    public ItemStack head = ItemStack.EMPTY;

    public ServerPlayer(ServerLevel level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public ServerLevel level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Any slot gives the head item, unlike Minecraft.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return head;
    }

    public BlockPos blockPosition() {
        return pos;
    }
}
