/*
 * Common mod entry point. It declares an item component listing tethered entity UUIDs, two entity
 * attachments and a simple particle type, then registers the component and particle under the
 * garrario namespace. It also keeps the running server in a static field, so static helpers can
 * reach its worlds without being given one.
 */
package net.garrario;

import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;
import net.minecraft.server.MinecraftServer;

public class GarraRio implements ModInitializer {
    public static final String MOD_ID = "garrario";

    /**
     * Null until the first SERVER_STARTED event; each later start replaces it.
     */
    public static MinecraftServer SERVER;

    /**
     * Item component that lists the UUIDs of the entities tethered by that stack.
     */
    public static final class_9331<List<UUID>> TETHER_UUIDS = class_9331.<List<UUID>>method_57873().method_57880();
    /**
     * Holds the holder's UUID on a tethered entity and is removed again when the entity is
     * untethered.
     */
    public static final AttachmentType<UUID> TETHER_UUID_TYPE = AttachmentRegistry.create(class_2960.method_60655(MOD_ID, "tether_uuid"));
    /**
     * Integer count of damage bounces, kept for each entity.
     */
    public static final AttachmentType<Integer> TETHER_DAMAGE_BOUNCES_TYPE = AttachmentRegistry.create(class_2960.method_60655(MOD_ID, "tether_damage_bounces"));
    public static final class_2400 DAMAGE_BOUNCE_PARTICLE = FabricParticleTypes.simple();

    @Override
    public void onInitialize() {
        // Both entries go into the game registries under garrario:tether_uuids and
        // garrario:damage_bounce, and the same objects are looked up later.
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655(MOD_ID, "tether_uuids"), TETHER_UUIDS);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655(MOD_ID, "damage_bounce"), DAMAGE_BOUNCE_PARTICLE);
        // Every server start overwrites SERVER, so the field always points at the latest started
        // server.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> SERVER = server);
    }
}
