/*
 * Reads values out of a JSON object without throwing. The from factories wrap input in a Walker
 * backed by an org.json JSONObject, and any failure yields an Error visitor whose lookups return
 * empty, false or blank. get returns another visitor for a nested object, so chained lookups still
 * work when a level is missing. getInt and getString turn absent values into 0 and an empty
 * string.
 */
package com.dorlelor.corelib.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Optional;
import java.util.function.BiConsumer;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

/**
 * easy visit json
 */
public abstract class JsonVisitor {

    public final static Gson gson = new Gson();

    public abstract Optional<Integer> optInt(String key);
    public abstract Optional<Boolean> optBool(String key);
    public abstract Optional<String> optString(String key);

    public abstract <T> Optional<T> optType(Class<T> type, String key);

    /**
     * For a Walker, optInt is always present because org.json's optInt yields 0 for a missing or
     * non-numeric key, so only an Error reaches this fallback.
     */
    public int getInt(String key) {
        Optional<Integer> optional = optInt(key);
        return optional.orElse(0);
    }

    public String getString(String key) {
        Optional<String> optional = optString(key);
        return optional.orElse("");
    }

    public abstract JsonVisitor get(String key);

    public abstract String getJson(String key);

    public abstract boolean contains(String key);

    public abstract void forEach(BiConsumer<String, String> biConsumer);

    /**
     * Any parse failure, including empty text or text that is not an object, becomes an Error
     * visitor instead of an exception.
     */
    public static JsonVisitor from(String string) {
        try {
            return new Walker(new JSONObject(string));
        } catch (Exception e) {
            return new Error(e);
        }
    }

    /**
     * A null argument makes requireNonNull throw, and that exception is caught and turned into an
     * Error.
     */
    public static JsonVisitor from(JSONObject jsonObject) {
        try {
            return new Walker(Objects.requireNonNull(jsonObject));
        } catch (Exception e) {
            return new Error(e);
        }
    }

    /**
     * Parses the object's toString text. A null object throws on toString and also ends up as an
     * Error.
     */
    public static JsonVisitor from(Object object) {
        try {
            return new Walker(new JSONObject(object.toString()));
        } catch (Exception e) {
            return new Error(e);
        }
    }

    public static class Walker extends JsonVisitor {

        public final JSONObject jsonObject;

        private Walker(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        @Override
        public boolean contains(String key) {
            return jsonObject.has(key);
        }

        @Override
        public JsonVisitor get(String key) {
            // optJSONObject returns null when the key is missing or holds a non-object value.
            // from("") then fails to parse and returns an Error, so further lookups on the result
            // come back empty.
            JSONObject object = this.jsonObject.optJSONObject(key);
            return object == null ? JsonVisitor.from("") : from(object);
        }

        @Override
        public String getJson(String key) {
            JSONObject object = this.jsonObject.optJSONObject(key);
            return object == null ? "" : object.toString();
        }

        @Override
        public Optional<Integer> optInt(String key) {
            // org.json's optInt returns a primitive, 0 when the key is absent or not convertible,
            // so this Optional is always present.
            return Optional.ofNullable(this.jsonObject.optInt(key));
        }

        @Override
        public Optional<Boolean> optBool(String key) {
            return Optional.ofNullable(this.jsonObject.optBoolean(key));
        }

        @Override
        public Optional<String> optString(String key) {
            // optString returns an empty string for a missing key, so the Optional is present in
            // that case too.
            return Optional.ofNullable(this.jsonObject.optString(key));
        }

        @Override
        public <T> Optional<T> optType(Class<T> type, String key) {
            try {
                // The raw value is turned back into text with toString and parsed again by Gson
                // into the requested type. Text that Gson cannot parse gives an empty Optional.
                Object obj = this.jsonObject.opt(key);
                return obj == null ? Optional.empty() : Optional.ofNullable(gson.fromJson(obj.toString(), type));
            } catch (JsonSyntaxException jse) {
                return Optional.empty();
            }
        }

        @Override
        public void forEach(BiConsumer<String, String> biConsumer) {
            Iterator<String> keys = this.jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is passed as text, so nested objects and arrays arrive as their JSON
                // string.
                String value = this.jsonObject.optString(key);
                biConsumer.accept(key, value);
            }
        }
    }

    public static class Error extends JsonVisitor {

        private Error(Exception e) {
        }

        @Override
        public JsonVisitor get(String key) {
            return JsonVisitor.from("");
        }

        @Override
        public Optional<Integer> optInt(String key) {
            return Optional.empty();
        }

        @Override
        public Optional<Boolean> optBool(String key) {
            return Optional.empty();
        }

        @Override
        public Optional<String> optString(String key) {
            return Optional.empty();
        }

        @Override
        public <T> Optional<T> optType(Class<T> type, String key) {
            return Optional.empty();
        }

        @Override
        public boolean contains(String key) {
            return false;
        }

        @Override
        public void forEach(BiConsumer<String, String> biConsumer) {
        }

        @Override
        public String getJson(String key) {
            return "";
        }
    }
}
