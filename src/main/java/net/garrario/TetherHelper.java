/*
 * Keeps a two-way link between an item stack and the entities tethered to it. The stack holds a
 * list of entity UUIDs under GarraRio.TETHER_UUIDS, and each tethered entity carries the holder's
 * UUID as an attachment plus a highlight effect. update toggles one entity in or out, has checks
 * membership, and clear unlinks every listed entity it can still find on the server. applyDamage
 * redirects a hit onto a protected entity once, using a per-entity counter attachment to stop
 * tethers bouncing damage between each other. has, update and clear call ensureUuidList first, so
 * they never read a missing list.
 */
package net.garrario;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class TetherHelper {

    /**
     * Searches each world the running server yields and returns the first entity with this UUID.
     * Returns null when the UUID is null, GarraRio.SERVER is null, or no world holds the entity.
     */
    public static class_1297 getEntityFromUuid(UUID uuid) {
        if (uuid == null) {
            return null;
        }

        MinecraftServer server = GarraRio.SERVER;
        if (server == null) {
            return null;
        }

        for (class_3218 world : server.method_3738()) {
            class_1297 entity = world.method_14190(uuid);
            if (entity != null) {
                return entity;
            }
        }
        return null;
    }
    
    // Tries to deal damage to 'protectedEntity' by 'damageSource', doing 'amount' damage. Cancels on bounce loops (Tethers hitting each other).
    public static boolean applyDamage(class_1297 protectedEntity, class_1282 damageSource, float amount) {
        // Outside a server world nothing is redirected: it returns true and leaves the counter
        // untouched.
        if (!(protectedEntity.method_37908() instanceof class_3218 serverWorld)) return true;
        
        Integer damageBounces = protectedEntity.getAttached(GarraRio.TETHER_DAMAGE_BOUNCES_TYPE);
        if (damageBounces == null) {
            protectedEntity.setAttached(GarraRio.TETHER_DAMAGE_BOUNCES_TYPE, 0);
            damageBounces = protectedEntity.getAttached(GarraRio.TETHER_DAMAGE_BOUNCES_TYPE);
        }
        if (damageBounces < 1) { //cancel on bounce loops (tethers hitting each other)
                                 //means we deal damage and then stop, so there will only be one bounce. We could increase this value if we wanted to do multiple bounces

            protectedEntity.setAttached(GarraRio.TETHER_DAMAGE_BOUNCES_TYPE, damageBounces + 1);
            // The counter is 1 while this damage runs, so a nested call for this same entity takes
            // the branch below, resets the counter and returns true instead of bouncing again.
            protectedEntity.method_5643(damageSource, amount);
            serverWorld.method_14199(GarraRio.DAMAGE_BOUNCE_PARTICLE, protectedEntity.method_23317(), protectedEntity.method_23318(), protectedEntity.method_23321(), 1, 0, 0, 0, 0);
            // Reset so the next separate hit on this entity can bounce once more.
            protectedEntity.setAttached(GarraRio.TETHER_DAMAGE_BOUNCES_TYPE, 0);

            return false; //we didn't actually deal damage
        }

        // Reached when the counter was already 1 or more, as in a nested call.
        protectedEntity.setAttached(GarraRio.TETHER_DAMAGE_BOUNCES_TYPE, 0);
        return true;
    }

    private static void ensureUuidList(class_1799 stack) {
        // Stores an empty list when the stack has none, so the callers can call contains without a
        // null check.
        List<UUID> uuids = stack.method_57824(GarraRio.TETHER_UUIDS);
        if (uuids == null) {
            stack.method_57379(GarraRio.TETHER_UUIDS, new ArrayList<>());
        }
    }

    private static void addHighlight(class_1297 entity) {
        if (entity instanceof class_1309 living) {
            // The effect is built from class_1294.field_5912 with 1000 and 0, and both flags
            // false.
            living.method_6092(new class_1293(class_1294.field_5912, 1000, 0, false, false));
        }
    }

    private static void removeHighlight(class_1297 entity) {
        if (entity instanceof class_1309 living) {
            living.method_6016(class_1294.field_5912);
        }
    }

    public static void addComponent(class_1297 holder, class_1297 entity) {
        if (entity != null) {
            entity.setAttached(GarraRio.TETHER_UUID_TYPE, holder.method_5667());
        }
    }

    /**
     * Works on a copy and writes it back, so the list passed in is not changed in place. No
     * duplicate check is done here; update only reaches this path when the UUID is absent.
     */
    public static void addList(class_1799 stack, List<UUID> uuidList, UUID entityUuid) {
        uuidList = new ArrayList<>(uuidList);        
        uuidList.add(entityUuid);
        stack.method_57379(GarraRio.TETHER_UUIDS, uuidList);
    }

    public static void add(class_1297 holder, class_1297 entity, class_1799 stack, List<UUID> uuidList, UUID entityUuid) {
        addComponent(holder, entity);
        addList(stack, uuidList, entityUuid);
        addHighlight(entity);
    }

    public static void removeComponent(class_1297 entity) {
        if (entity != null) {
            entity.setAttached(GarraRio.TETHER_UUID_TYPE, null);
        }
    }

    /**
     * List.remove drops only the first matching UUID, and leaves the list unchanged when the UUID
     * is not in it.
     */
    public static void removeList(class_1799 stack, List<UUID> uuidList, UUID entityUuid) {
        uuidList = new ArrayList<>(uuidList);
        uuidList.remove(entityUuid);
        stack.method_57379(GarraRio.TETHER_UUIDS, uuidList);
    }

    public static void remove(class_1297 entity, class_1799 stack, List<UUID> uuidList, UUID entityUuid) {
        removeComponent(entity);
        removeList(stack, uuidList, entityUuid);
        removeHighlight(entity);
    }

    /**
     * Toggles membership: a UUID already in the list is untethered, any other is tethered. For
     * example, two calls with the same entity leave it unlinked. entity may be null, in which case
     * only the list changes.
     */
    public static void update(class_1297 holder, class_1297 entity, class_1799 stack, UUID entityUuid) {
        ensureUuidList(stack);

        List<UUID> uuidList = stack.method_57824(GarraRio.TETHER_UUIDS);
        if (uuidList.contains(entityUuid)) {
            remove(entity, stack, uuidList, entityUuid);
        }
        else {
            add(holder, entity, stack, uuidList, entityUuid);
        }
    }

    public static boolean has(class_1799 stack, UUID entityUuid) {
        ensureUuidList(stack);

        List<UUID> uuids = stack.method_57824(GarraRio.TETHER_UUIDS);
        return uuids.contains(entityUuid);
    }

    public static void clear(class_1799 stack) {
        ensureUuidList(stack);

        List<UUID> uuids = stack.method_57824(GarraRio.TETHER_UUIDS);
        // An empty list returns early and leaves the stack as it is.
        if (uuids == null || uuids.isEmpty()) {
            return;
        }

        // Remove component from each protected entity
        for (UUID uuid : List.copyOf(uuids)) {
            // An entity that can no longer be found gives null, which both helpers ignore, so its
            // attachment stays and only its list entry goes.
            class_1297 entity = getEntityFromUuid(uuid);
            removeComponent(entity);
            removeHighlight(entity);
        }

        // Clear the list
        stack.method_57379(GarraRio.TETHER_UUIDS, new ArrayList<>());
    }
}
