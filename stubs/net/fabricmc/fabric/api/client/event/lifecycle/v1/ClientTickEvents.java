// Stand-in for Fabric API: the client level tick event, which the host fires after each level tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;

public final class ClientTickEvents {
    public static final Event END_LEVEL_TICK = new Event();

    private ClientTickEvents() {}

    @FunctionalInterface
    public interface EndLevelTick {
        void onEndTick(ClientLevel level);
    }

    public static final class Event {
        private final List<EndLevelTick> listeners = new ArrayList<>();

        private Event() {}

        public void register(EndLevelTick listener) {
            listeners.add(listener);
        }

        /** The registered listeners, in order. */
        public List<EndLevelTick> listeners() {
            return Collections.unmodifiableList(listeners);
        }

        /** Calls every listener in order. */
        public EndLevelTick invoker() {
            return level -> listeners.forEach(listener -> listener.onEndTick(level));
        }
    }
}
