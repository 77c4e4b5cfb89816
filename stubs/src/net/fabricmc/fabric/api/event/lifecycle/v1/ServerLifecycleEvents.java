// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import net.minecraft.server.MinecraftServer;

public class ServerLifecycleEvents {
    public static final Listeners SERVER_STARTED = new Listeners();

    public interface ServerStarted {
        void onServerStarted(MinecraftServer server);
    }

    /**
     * Only stores listeners; callers must fire them by hand.
     */
    public static class Listeners extends ArrayList<ServerStarted> {
        public void register(ServerStarted listener) { add(listener); }
    }
}
