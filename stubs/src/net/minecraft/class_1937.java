// Stand-in for the game's World.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1937 {
    final Map<UUID, class_1297> entities = new HashMap<>();

    /**
     * Reassigns the entity's world, unlike the game.
     */
    public boolean method_8649(class_1297 entity) { entity.world = this; return entities.put(entity.method_5667(), entity) == null; }
}
