// Stand-in for the game's Entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final Map<AttachmentType<?>, Object> attached = new HashMap<>();
    class_1937 world;
    public double x, y, z;

    public UUID method_5667() { return uuid; }
    /**
     * Null until a world adds the entity; the game's entities get their world when they are built.
     */
    public class_1937 method_37908() { return world; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public <A> A getAttached(AttachmentType<A> type) { return (A) attached.get(type); }
    public <A> A setAttached(AttachmentType<A> type, A value) { return (A) (value == null ? attached.remove(type) : attached.put(type, value)); }
}
