// Stand-in for the game's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    final Object effect;

    public class_1293(Object effect, int duration, int amplifier, boolean ambient, boolean showParticles) { this.effect = effect; }
}
