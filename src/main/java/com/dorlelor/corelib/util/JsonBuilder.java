/*
 * Builds JSON text fluently on Gson's tree types. forObject or forArray starts a builder, chained
 * with or add calls put members into one tree, and build or toString serializes that tree as
 * compact JSON.
 */
package com.dorlelor.corelib.util;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Json builder
 */
public abstract class JsonBuilder {

  private static final Gson gson = new Gson();

  public abstract String build();

  @NonNull
  @Override
  public String toString() {
    return build();
  }

  public static ObjectBuilder forObject() {
    return new ObjectBuilder();
  }

  public static ArrayBuilder forArray() {
    return new ArrayBuilder();
  }

  public static class ArrayBuilder extends JsonBuilder {

    /**
     * getArray returns this same instance, so changes made through it show up in later build
     * calls.
     */
    public final JsonArray array = new JsonArray();

    public ArrayBuilder add(JsonElement element) {
      array.add(element);
      return this;
    }

    @Override
    public String build() {
      return array.toString();
    }

    public JsonArray getArray() {
      return array;
    }
  }

  public static class ObjectBuilder extends JsonBuilder {

    public JsonObject object;

    public ObjectBuilder() {
      this.object = new JsonObject();
    }

    /**
     * Gson's JsonObject keeps one value per key, so calling with again for the same key replaces
     * the earlier value.
     */
    public ObjectBuilder with(String key, JsonElement value) {
      this.object.add(key, value);
      return this;
    }

    public ObjectBuilder with(String key, String value) {
      this.object.addProperty(key, value);
      return this;
    }

    public ObjectBuilder with(String key, Number value) {
      this.object.addProperty(key, value);
      return this;
    }

    public ObjectBuilder with(String key, boolean value) {
      this.object.addProperty(key, value);
      return this;
    }

    /**
     * This can be called repeatedly, and each call serializes the tree as it stands at that
     * moment.
     */
    @Override
    public String build() {
      return this.object.toString();
    }

    public JsonObject toJsonObject() {
      return this.object;
    }
  }
}
