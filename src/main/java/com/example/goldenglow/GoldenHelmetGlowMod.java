package com.example.goldenglow;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Главная часть мода: на сервере отслеживаем игроков, надевших золотой шлем,
 * и ставим на их позиции блок-лампу (Light) с уровнем 15 — как у факела.
 */
public class GoldenHelmetGlowMod implements ModInitializer {
    /** Идентификатор мода. */
    public static final String MOD_ID = "golden-helmet-glow";

    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Полная яркость — как у обычного факела. */
    private static final int LIGHT_LEVEL = 15;

    /** Флаги обновления блока: уведомить соседей и отправить изменение клиентам. */
    private static final int BLOCK_UPDATE_FLAGS = 3;

    /** Позиция блок-лампы, которую мы поставили для каждого игрока. */
    private final Map<UUID, BlockPos> activeLights = new HashMap<>();

    /** The world of each light, as portals take players to others. */
    private final Map<UUID, ServerLevel> lightLevels = new HashMap<>();

    @Override
    public void onInitialize() {
        LOGGER.info("Golden Helmet Glow загружен — золотой шлем теперь светит как факел");

        ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);

        // A player who leaves stops being visited by the tick loop, so their light has to be
        // cleared here or it would stay in the world.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ServerPlayer player = handler.getPlayer();
            removeLightFor(player.getUUID(), player.level());
        });
    }

    /** Каждый тик проверяем всех игроков на сервере. */
    private void onServerTick(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            updatePlayerLight(player);
        }
    }

    /**
     * Логика отдельного игрока: надел шлем — поставили свет,
     * снял — убрали; игрок сдвинулся на новый блок — свет
     * переезжает за ним.
     */
    private void updatePlayerLight(ServerPlayer player) {
        ServerLevel level = player.level();
        UUID id = player.getUUID();

        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        boolean wearingGoldenHelmet = helmet.is(Items.GOLDEN_HELMET);

        BlockPos previousPos = activeLights.get(id);
        ServerLevel previousLevel = lightLevels.get(id);
        // This is the block the player's feet are in, so the light follows the player's feet.
        BlockPos currentPos = player.blockPosition();

        // Taking the helmet off clears the light wherever it was last placed, even if the player
        // has moved since.
        if (!wearingGoldenHelmet) {
            if (previousPos != null) {
                clearLightBlock(previousLevel, previousPos);
                activeLights.remove(id);
            }
            return;
        }

        // On the same block the light is left in place, so it is not set again every tick; after
        // moving, the old light is cleared before a new one is placed.
        if (previousPos != null && !(previousPos.equals(currentPos) && previousLevel == level)) {
            clearLightBlock(previousLevel, previousPos);
            activeLights.remove(id);
        }

        // The map holds an entry only after a successful placement, so a failed attempt on a
        // non-air block is retried every tick until it succeeds.
        if (!activeLights.containsKey(id)) {
            placeLightIfPossible(level, currentPos, id);
        }
    }

    /**
     * Ставим блок-лампу уровня 15 на позицию игрока.
     * Блок ставится только если позиция свободна (воздух), чтобы не затереть
     * другие блоки — иначе ничего не ставим и попробуем снова в следующий тик.
     */
    private void placeLightIfPossible(ServerLevel level, BlockPos pos, UUID playerId) {
        BlockState current = level.getBlockState(pos);
        if (current.isAir()) {
            BlockState lightState = Blocks.LIGHT.defaultBlockState()
                    .setValue(LightBlock.LEVEL, LIGHT_LEVEL);
            level.setBlock(pos, lightState, BLOCK_UPDATE_FLAGS);
            // The position is recorded only when the block was actually set, so the map never
            // points at a block this mod did not place.
            activeLights.put(playerId, pos);
            lightLevels.put(playerId, level);
        }
    }

    /** Убираем блок-лампу, если она ещё стоит на этой позиции; другие блоки не трогаем. */
    private void clearLightBlock(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Only a Light block is removed; if something else has replaced it since, that block is
        // kept.
        if (state.is(Blocks.LIGHT)) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), BLOCK_UPDATE_FLAGS);
        }
    }

    private void removeLightFor(UUID playerId, ServerLevel level) {
        // remove returns null when no light was recorded for this player, and then nothing is
        // cleared.
        BlockPos pos = activeLights.remove(playerId);
        lightLevels.remove(playerId);
        if (pos != null) {
            clearLightBlock(level, pos);
        }
    }
}
