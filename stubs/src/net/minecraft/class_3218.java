// Stand-in for the game's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3218 extends class_1937 {
    public final List<Object[]> sentParticles = new ArrayList<>();

    public class_1297 method_14190(UUID uuid) { return entities.get(uuid); }
    /**
     * Only records the call; the game returns the number of players reached, not count.
     */
    public int method_14199(class_2400 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { sentParticles.add(new Object[] {particle, x, y, z}); return count; }
}
