// Stand-in for the game's Particle.
package net.minecraft;

public abstract class class_703 {
    public final double x, y, z;

    /**
     * Ignores world and velocity.
     */
    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { this.x = x; this.y = y; this.z = z; }
}
