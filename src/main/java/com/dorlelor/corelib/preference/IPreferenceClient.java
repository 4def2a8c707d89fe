/*
 * Declares a typed key-value store: setters per value type, getters that fall back to a default
 * when the key is absent, objects fetched by class, and removal, clearing and a snapshot of all
 * entries.
 */
package com.dorlelor.corelib.preference;

import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public interface IPreferenceClient {

    void set(String key, int value);

    void set(String key, boolean value);

    void set(String key, String value);

    void set(String key, long value);

    void set(String key, Object value);

    void set(String key, Set<String> value);

    boolean get(String key, boolean defaultValue);

    String get(String key, String defaultValue);

    int get(String key, int defaultValue);

    long get(String key, long defaultValue);

    float get(String key, float defaultValue);

    Set<String> get(String key, Set<String> defaultValue);

    <T> T getObject(String key, Class<T> clazz);

    void remove(String key);

    void clear();

    Map<String, ?> getAll();
}
