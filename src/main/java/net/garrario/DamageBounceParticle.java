/*
 * Client-side particle that the damage-bounce particle type is built into. Factory keeps the
 * sprite provider it was created with and makes one particle per call at the given position and
 * velocity, and each particle takes its sprite from that provider.
 */
package net.garrario;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class DamageBounceParticle extends class_4003 {

    protected DamageBounceParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        // Picks the sprite from the provider the factory was given, once, while the particle is
        // built.
        method_18140(spriteProvider);
    }

    /**
     * Chooses the texture sheet used to draw this particle.
     */
    @Override
    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    /**
     * The parameters argument goes unused, because a simple particle type carries no data; the
     * position and velocity go straight to the constructor.
     */
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new DamageBounceParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }
}
