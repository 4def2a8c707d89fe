/*
 * Keeps one process-wide map from event name to class, which subclasses fill from their static
 * initialisers and lookups read through an Optional.
 */
package com.dorlelor.baseapp.data.event;

import java.util.Optional;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the EventBus events. Each event class registers itself by name in a static block, so
 * an event sent from a web page by name can be turned back into its class.
 */
public abstract class BaseEvent {

    /**
     * Concurrent because class initialisers run on whichever thread first uses an event class. A
     * null name throws NullPointerException here, in both register and optEventClass.
     */
    private static final Map<String, Class<?>> eventClassMap = new ConcurrentHashMap<>();

    /**
     * Registering a name again replaces the earlier class.
     */
    protected static void register(String name, Class<? extends BaseEvent> eventClass) {
        eventClassMap.put(name, eventClass);
    }

    /**
     * Empty for a name whose class has not been loaded yet.
     */
    public static Optional<Class<?>> optEventClass(String name) {
        return Optional.ofNullable(eventClassMap.get(name));
    }
}
