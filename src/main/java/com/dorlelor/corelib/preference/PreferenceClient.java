/*
 * Implements IPreferenceClient over one SharedPreferences file of the application, opened by name
 * in the constructor. Primitive, string and string-set values map straight onto the matching
 * editor calls. Any other object is Java-serialized, Base64-encoded and stored as a string, and
 * getObject reverses that. Writes go out with apply, so later reads see them at once while the
 * disk write happens in the background; clear uses commit instead.
 */
package com.dorlelor.corelib.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dorlelor.corelib.CoreKit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"UnusedReturnValue", "unchecked"})
public class PreferenceClient implements IPreferenceClient{

    public final SharedPreferences preferences;

    // MODE_PRIVATE keeps the file readable only by this application.
    public PreferenceClient(String preferenceName){
        preferences = CoreKit.getApplication()
                .getSharedPreferences(preferenceName,Context.MODE_PRIVATE);
    }

    @Override
    public void set(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    @Override
    public void set(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public void set(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public void set(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    // The value must be Serializable; otherwise writeObject throws NotSerializableException, an
    // IOException, which is printed and nothing is stored.
    @Override
    public void set(String key, Object value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            // Base64.DEFAULT inserts line breaks into the text; getObject decodes with the same
            // flag, so the stored string round-trips.
            String oString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key,oString);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the byte stream has no effect; the object stream is closed only if its
            // constructor succeeded.
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void set(String key, Set<String> value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    @Override
    public boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public int get(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long get(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public float get(String key, float defaultValue) {
        // A key that holds a real float is read directly, and a missing key returns defaultValue
        // without reaching the catch.
        try {
            return preferences.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            // A float passed to set goes through set(String, Object) and is kept as a serialized string.
            Float value = getObject(key, Float.class);
            return value != null ? value : defaultValue;
        }
    }

    @Override
    public Set<String> get(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key,defaultValue);
    }

    @Override
    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key yields null rather than an exception. clazz only fixes the return type;
        // the object read from the stream is cast without a check here.
        if (preferences.contains(key)) {
            byte[] base64Bytes = Base64.decode(preferences.getString(key,null), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                return (T) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached when decoding or deserialization fails; the error is printed and the caller
            // gets null, just as for a missing key.
            return null;
        }
        return null;
    }

    @Override
    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    // Uses commit, so the removal of all entries is written synchronously before clear returns,
    // unlike the other writes.
    @SuppressLint("ApplySharedPref")
    @Override
    public void clear() {
        preferences.edit().clear().commit();
    }

    // The returned map includes the Base64 strings of serialized objects.
    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }
}
