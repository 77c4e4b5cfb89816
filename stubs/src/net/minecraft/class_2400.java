// Stand-in for the game's SimpleParticleType.
package net.minecraft;

public class class_2400 {}
