// Stand-in for the game's LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final Map<Object, class_1293> effects = new HashMap<>();

    @Override
    public boolean method_5643(class_1282 source, float amount) { health -= amount; return true; }
    public boolean method_6092(class_1293 effect) { return effects.put(effect.effect, effect) == null; }
    public boolean method_6016(Object effect) { return effects.remove(effect) != null; }
}
