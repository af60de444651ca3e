package net.eltario.defaultfamiliarspack.entity.custom.ability;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.IModBusEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.eltario.defaultfamiliarspack.entity.ModEntityAttributes;
import net.eltario.defaultfamiliarspack.entity.ModEntityTypes;

/**
 * The part of the mod's load these tests need, done once a JVM as the host does it: ModEntityTypes'
 * register bound to a mod bus, the attribute handler bound to it, the register step, then the
 * attribute event. Plus a fresh server level with a player, and ticking.
 */
final class SummonWorld {
    static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();

    static {
        IEventBus modBus = new EventBus(IModBusEvent.class);
        ModEntityTypes.register(modBus);
        modBus.register(ModEntityAttributes.class);
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegistryEvent.Register(registry));
        }
        modBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));
        ATTRIBUTES.forEach(DefaultAttributes::put);
    }

    private SummonWorld() {
    }

    static ServerLevel level() {
        return new ServerLevel(new MinecraftServer(), Level.f_46428_, 42L);
    }

    static ServerPlayer player(ServerLevel level, String name, double x, double z) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.m_6034_(x, 64, z);
        level.m_7967_(player);
        return player;
    }

    static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, 64, z);
        level.m_7967_(entity);
        return entity;
    }

    /** Ticks every entity of the level (players stand still) and runs the server's queued tasks. */
    static void tick(ServerLevel level, int times) {
        for (int i = 0; i < times; i++) {
            for (Entity entity : new ArrayList<>(level.m_8583_())) {
                if (!entity.m_146910_() && !(entity instanceof ServerPlayer)) entity.m_8119_();
            }
            level.m_142572_().runAllTasks();
        }
    }
}
