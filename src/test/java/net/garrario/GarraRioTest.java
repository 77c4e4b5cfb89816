/*
 * JUnit 4 tests that drive the mod through its entry points. The mod and client start once per
 * class, while each test gets fresh entities, a fresh stack and a new server world whose start
 * event is fired by hand. The tests check the registrations, that update toggles a tether, that
 * clear untethers through the running server, that the bounce count is used up once, and that a
 * bounce sends a particle the client factory can build.
 */
package net.garrario;

import static net.garrario.GarraRio.*;
import static org.junit.Assert.*;

import java.util.UUID;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GarraRioTest {
    private final class_3218 world = new class_3218();
    private final class_1309 holder = new class_1309();
    private final class_1309 entity = new class_1309();
    private final UUID id = entity.method_5667();
    private final class_1799 stack = new class_1799();

    /**
     * Runs only once, because each onInitialize call adds another SERVER_STARTED listener and
     * registers again.
     */
    @BeforeClass
    public static void startMod() {
        new GarraRio().onInitialize();
        new GarraRioClient().onInitializeClient();
    }

    /**
     * The fields are new for each test, so firing the event here points GarraRio.SERVER at this
     * test's world, and spawning lets holder and entity be found by UUID.
     */
    @Before
    public void startServer() {
        ServerLifecycleEvents.SERVER_STARTED.forEach(listener -> listener.onServerStarted(new MinecraftServer(world)));
        world.method_8649(holder);
        world.method_8649(entity);
    }

    @Test
    public void startRegistersComponentAndParticle() {
        // assertSame checks that these exact objects were registered; the lookup builds a new
        // identifier and relies on record equality of namespace and path.
        assertSame(TETHER_UUIDS, class_7923.field_49658.entries.get(new class_2960(MOD_ID, "tether_uuids")));
        assertSame(DAMAGE_BOUNCE_PARTICLE, class_7923.field_41180.entries.get(new class_2960(MOD_ID, "damage_bounce")));
    }

    @Test
    public void updateTogglesTether() {
        // The first update lists id on the stack, attaches the holder's UUID and adds effect
        // field_5912; the same call again undoes all three.
        TetherHelper.update(holder, entity, stack, id);
        assertTrue(TetherHelper.has(stack, id));
        assertEquals(holder.method_5667(), entity.getAttached(TETHER_UUID_TYPE));
        assertTrue(entity.effects.containsKey(class_1294.field_5912));
        TetherHelper.update(holder, entity, stack, id);
        assertFalse(TetherHelper.has(stack, id));
        assertNull(entity.getAttached(TETHER_UUID_TYPE));
        assertTrue(entity.effects.isEmpty());
    }

    @Test
    public void clearUntethersEntitiesOfRunningServer() {
        // clear takes no entity, so it can reach the entity only by UUID through the running
        // server; that is why startServer fires the event.
        TetherHelper.update(holder, entity, stack, id);
        TetherHelper.clear(stack);
        assertTrue(stack.method_57824(TETHER_UUIDS).isEmpty());
        assertNull(entity.getAttached(TETHER_UUID_TYPE));
        assertTrue(entity.effects.isEmpty());
        // A null UUID and a UUID that no world knows both give null.
        assertNull(TetherHelper.getEntityFromUuid(null));
        assertNull(TetherHelper.getEntityFromUuid(UUID.randomUUID()));
    }

    @Test
    public void applyDamageBouncesOnce() {
        // With the count unset the call returns false and stores 0; with the count at 1 it returns
        // true and drops it back to 0.
        assertFalse(TetherHelper.applyDamage(entity, null, 5));
        assertEquals(0, (int) entity.getAttached(TETHER_DAMAGE_BOUNCES_TYPE));
        entity.setAttached(TETHER_DAMAGE_BOUNCES_TYPE, 1);
        assertTrue(TetherHelper.applyDamage(entity, null, 5));
        assertEquals(0, (int) entity.getAttached(TETHER_DAMAGE_BOUNCES_TYPE));
        // Spawning into a client world moves the entity there. applyDamage then returns true even
        // with the count at 0, and across the three calls health fell from 20 to 15.
        new class_638().method_8649(entity);
        assertTrue(TetherHelper.applyDamage(entity, null, 5));
        assertEquals(15, entity.health, 0);
    }

    @Test
    public void bounceSendsParticleThatClientFactoryMakes() {
        // x = 1 makes the recorded position stand out from the default 0.
        entity.x = 1;
        TetherHelper.applyDamage(entity, null, 5);
        // Only the type and x, y, z are recorded; the count, spread and speed are not kept.
        assertArrayEquals(new Object[] {DAMAGE_BOUNCE_PARTICLE, 1.0, 0.0, 0.0}, world.sentParticles.get(0));
        // create(null) gives no sprite provider, which the factory only passes on; the particle
        // must come back at the x that was passed in.
        class_703 particle = ParticleFactoryRegistry.FACTORIES.get(DAMAGE_BOUNCE_PARTICLE).create(null)
            .method_3090(DAMAGE_BOUNCE_PARTICLE, new class_638(), 1, 0, 0, 0, 0, 0);
        assertTrue(particle instanceof DamageBounceParticle);
        assertEquals(1, particle.x, 0);
    }
}
