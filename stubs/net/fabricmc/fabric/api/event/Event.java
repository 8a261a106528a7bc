// Fabric API stand-in, see README.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

// Keeps its listeners; the game calls them.
public class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();
    public final List<T> listeners = new ArrayList<>();
    public Event() { ALL.add(this); }
    public void register(T listener) { listeners.add(listener); }

    // A new game starts with none, so one JVM can start it more than once.
    public static void clearAll() { ALL.forEach(event -> event.listeners.clear()); }
}
