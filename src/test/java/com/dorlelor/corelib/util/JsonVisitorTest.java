/*
 * Checks `JsonVisitor`, which walks parsed JSON by key. Its `get*` methods return defaults, and
 * its `opt*` methods return Optionals. A parse failure, a missing key or a non-object value gives
 * a `JsonVisitor.Error`. Every call on an Error answers empty, so chains of `get` never throw.
 */
package com.dorlelor.corelib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import com.dorlelor.ddup.AppTestCase;

import org.junit.Test;

public class JsonVisitorTest extends AppTestCase {

    /**
     * Target for `optType`: its fields carry the same names as the keys of the "item" object.
     */
    static class Item {
        String name;
        int count;
    }

    @Test
    public void walksNestedObjectsAndTypes() {
        // Three levels of nesting, plus an object to map onto Item and a plain string value.
        JsonVisitor visitor = JsonVisitor.from("{\"a\":{\"b\":{\"n\":7,\"ok\":true}},\"item\":{\"name\":\"x\",\"count\":3},\"s\":\"t\"}");
        assertEquals(7, visitor.get("a").get("b").getInt("n"));
        assertTrue(visitor.get("a").get("b").optBool("ok").get());
        assertEquals("t", visitor.getString("s"));
        Item item = visitor.optType(Item.class, "item").get();
        assertEquals("x", item.name);
        assertEquals(3, item.count);
        assertFalse(visitor.optType(Item.class, "missing").isPresent());
        // `getJson` gives the child object as compact JSON text.
        assertEquals("{\"n\":7,\"ok\":true}", visitor.get("a").getJson("b"));

        Map<String, String> seen = new LinkedHashMap<>();
        // `forEach` passes each key with its value as a string, so the number 3 arrives as "3".
        visitor.get("item").forEach(seen::put);
        assertEquals("x", seen.get("name"));
        assertEquals("3", seen.get("count"));
    }

    @Test
    public void brokenOrMissingJsonAnswersEmpty() {
        // Input that is not JSON gives an Error instead of throwing.
        JsonVisitor broken = JsonVisitor.from("not json");
        assertTrue(broken instanceof JsonVisitor.Error);
        // On an Error, int reads give 0, string reads give "", `contains` gives false, and `get`
        // chains stay empty.
        assertEquals(0, broken.getInt("n"));
        assertEquals("", broken.getString("s"));
        assertFalse(broken.contains("n"));
        assertFalse(broken.get("a").get("b").optString("c").isPresent());

        JsonVisitor walker = JsonVisitor.from("{\"n\":\"text\",\"arr\":[1]}");
        // A string value read as an int gives 0; it is not parsed or coerced.
        assertEquals(0, walker.getInt("n"));
        // Arrays are not walked: `getJson` of an array gives "", and `get` of one gives an Error.
        assertEquals("", walker.getJson("arr"));
        assertTrue(walker.get("arr") instanceof JsonVisitor.Error);
        // A null source also gives an Error.
        assertTrue(JsonVisitor.from((Object) null) instanceof JsonVisitor.Error);
    }
}
