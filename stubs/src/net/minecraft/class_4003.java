// Stand-in for the game's SpriteBillboardParticle.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { super(world, x, y, z, velocityX, velocityY, velocityZ); }
    /**
     * Empty here; the game picks a sprite.
     */
    protected void method_18140(class_4002 spriteProvider) {}
    public abstract class_3999 method_18122();
}
