// Stand-in for Fabric API's ParticleFactoryRegistry.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2400;
import net.minecraft.class_707;

public class ParticleFactoryRegistry {
    public static final Map<class_2400, PendingParticleFactory<class_2400>> FACTORIES = new HashMap<>();

    /**
     * Returns a new object on each call, unlike Fabric's single shared instance.
     */
    public static ParticleFactoryRegistry getInstance() { return new ParticleFactoryRegistry(); }
    public void register(class_2400 type, PendingParticleFactory<class_2400> factory) { FACTORIES.put(type, factory); }

    public interface PendingParticleFactory<T> {
        class_707<T> create(FabricSpriteProvider spriteProvider);
    }
}
