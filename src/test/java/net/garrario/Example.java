/*
 * Runs the mod from start to finish with no game. It starts both entry points and fires
 * SERVER_STARTED by hand with a server that holds one world. It spawns three living entities,
 * tethers two of them through one stack and damages the second. It then rebuilds each particle the
 * world recorded, using the client factory for its type, and finally clears the stack, printing
 * the state after each step.
 */
package net.garrario;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

// Does the game's part: starts the mod, its client and a server, then uses a tether.
public class Example {
    public static void main(String[] args) {
        new GarraRio().onInitialize();
        new GarraRioClient().onInitializeClient();
        class_3218 world = new class_3218();
        // Firing the listeners by hand is what sets GarraRio.SERVER to a server holding this
        // world.
        ServerLifecycleEvents.SERVER_STARTED.forEach(listener -> listener.onServerStarted(new MinecraftServer(world)));
        class_1309 holder = new class_1309(), first = new class_1309(), second = new class_1309();
        // Spawning sets each entity's world and lets the server world find it by UUID.
        world.method_8649(holder);
        world.method_8649(first);
        world.method_8649(second);
        // Moves the second entity away from x 0, so a particle sent at its position shows up as x
        // 4.
        second.x = 4;
        class_1799 stack = new class_1799();
        // Both calls share one stack, so its list ends up holding both UUIDs; calling update again
        // for the same entity would untether it, since update toggles.
        TetherHelper.update(holder, first, stack, first.method_5667());
        TetherHelper.update(holder, second, stack, second.method_5667());
        System.out.println("tethered: " + stack.method_57824(GarraRio.TETHER_UUIDS) + ", effects: " + second.effects.size());
        // The printout negates the return value, so "handed on" reads true when applyDamage
        // returns false.
        System.out.println("handed on: " + !TetherHelper.applyDamage(second, null, 5) + ", health: " + second.health);
        // Each recorded entry holds the particle type followed by boxed x, y and z, which is why
        // the casts unbox them before the factory registered on the client for that type builds
        // the particle.
        for (Object[] sent : world.sentParticles) {
            class_703 particle = ParticleFactoryRegistry.FACTORIES.get(sent[0]).create(null)
                .method_3090(null, null, (double) sent[1], (double) sent[2], (double) sent[3], 0, 0, 0);
            System.out.println("particle: " + particle.getClass().getSimpleName() + " at x " + particle.x);
        }
        // Clearing leaves an empty list on the stack and untethers the entities, which the printed
        // effect count shows.
        TetherHelper.clear(stack);
        System.out.println("cleared: " + stack.method_57824(GarraRio.TETHER_UUIDS) + ", effects: " + second.effects.size());
    }
}
