/*
 * Runs only on the client and, when the client starts, links the mod's damage-bounce particle type
 * to the factory that builds its particles.
 */
package net.garrario;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

@Environment(EnvType.CLIENT)
public class GarraRioClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register client-side particle factory
        ParticleFactoryRegistry.getInstance().register(
            GarraRio.DAMAGE_BOUNCE_PARTICLE,
            DamageBounceParticle.Factory::new
        );
    }
}
