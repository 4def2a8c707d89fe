/*
 * Checks `Matcher`: `matchFrom` maps a value through the first branch that accepts it, and
 * `matchFor` runs the action of the first accepting branch. Branches are tried in the order they
 * are chained, and `orElse` applies only when none accepted. Null passes no typed branch.
 */
package com.dorlelor.corelib.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MatcherTest {

    /**
     * 0 is taken by `valueOf` before `typeOf(Integer)`; 5 falls through to the `Integer` branch;
     * null and 2.5 match nothing and get "other".
     */
    private static String kind(Object value) {
        return Matcher.<Object, String>matchFrom(value)
                .valueOf(0, v -> "zero")
                .typeOf(Integer.class, i -> "int " + i)
                .caseOf(v -> v instanceof String, v -> "text")
                .orElse("other");
    }

    @Test
    public void firstMatchingBranchWinsAndOrElseOnlyWithoutOne() {
        assertEquals("zero", kind(0));
        assertEquals("int 5", kind(5));
        assertEquals("text", kind("a"));
        assertEquals("other", kind(null));
        assertEquals("other", kind(2.5));

        List<String> seen = new ArrayList<>();
        // 3 is accepted by the first branch, so `valueOf(3)` and `orElse` never run.
        Matcher.matchFor(3)
                .caseOf(v -> v > 1, v -> seen.add("big"))
                .valueOf(3, v -> seen.add("three"))
                .orElse(v -> seen.add("else"));
        // Null does not pass `typeOf(Object.class)`, so the `orElse` action runs.
        Matcher.matchFor((Object) null)
                .typeOf(Object.class, v -> seen.add("typed"))
                .orElse(v -> seen.add("null"));
        // One entry per match: "big" from the first, "null" from the second.
        assertEquals(List.of("big", "null"), seen);
    }
}
