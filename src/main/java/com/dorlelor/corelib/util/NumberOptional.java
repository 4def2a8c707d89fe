/*
 * Parses a stored string as a number on demand, and returns a fallback or skips a callback when
 * parsing fails. The typed helpers pass a parser such as Long::parseLong into the generic methods.
 * Those methods treat NumberFormatException and NullPointerException as a failed parse.
 */
package com.dorlelor.corelib.util;

import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.core.util.Supplier;

/**
 * Parse a text as a number
 */
public class NumberOptional {

    public final String valueString;

    public NumberOptional(String valueString) {
        this.valueString = valueString;
    }

    public static NumberOptional of(String valueString) {
        return new NumberOptional(valueString);
    }

    /**
     * String.valueOf turns a null object into the text "null", which fails every parse and leads
     * to the fallback.
     */
    public static NumberOptional of(Object valueString) {
        return new NumberOptional(String.valueOf(valueString));
    }

    /**
     * The fallback's type picks the overload. of("42").getOr(0) parses as int and returns 42,
     * while of("4.2").getOr(0) fails parseInt and returns 0.
     */
    public long getOr(long orGet) {
        return parseOrElse(Long::parseLong, orGet);
    }

    public int getOr(int orGet) {
        return parseOrElse(Integer::parseInt, orGet);
    }

    public float getOr(float orGet) {
        return parseOrElse(Float::parseFloat, orGet);
    }

    public float orGetFloat(Supplier<Float> supplier) {
        return parseOrElseGet(Float::parseFloat, supplier);
    }

    public void ifLongOrElse(Consumer<Long> consumer, Runnable orElse) {
        ifParseOrElse(Long::parseLong, consumer, orElse);
    }

    public void ifLong(Consumer<Long> consumer) {
        ifParse(Long::parseLong, consumer);
    }

    public final <T> T parseOrElseGet(Function<String, T> parse, Supplier<T> orElse) {
        try {
            return parse.apply(valueString);
        } catch (NumberFormatException | NullPointerException e) {
            return orElse.get();
        }
    }

    public final <T> T parseOrElse(Function<String, T> parse, T orThis) {
        try {
            return parse.apply(valueString);
        } catch (NumberFormatException | NullPointerException e) {
            return orThis;
        }
    }

    public final <T> void ifParseOrElse(Function<String, T> parse, Consumer<T> ifParse, Runnable orElse) {
        T parsed;
        try {
            parsed = parse.apply(valueString);
        } catch (NumberFormatException | NullPointerException e) {
            orElse.run();
            return;
        }
        // The consumer runs outside the try block, so its own exceptions propagate instead of
        // being taken as a parse failure.
        ifParse.accept(parsed);
    }

    public final <T> void ifParse(Function<String, T> parse, Consumer<T> ifParse) {
        T parsed;
        try {
            parsed = parse.apply(valueString);
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        ifParse.accept(parsed);
    }
}
