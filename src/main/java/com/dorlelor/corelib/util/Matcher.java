/*
 * Runs a chain of branch tests on one value, much like a switch over types, equal values and
 * predicates. matchFor and matchFrom wrap the value in a VoidMatcher or a FunctionMatcher. Each
 * typeOf, valueOf or caseOf call reads the same matched flag first, so once one branch has run,
 * every later call only returns this. orElse ends the chain: the void form runs its fallback when
 * nothing matched, and the function form returns either the stored branch result or the fallback's
 * value. The flag is never reset, so a matcher used again after a match runs no further branch.
 */
package com.dorlelor.corelib.util;

import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.core.util.Predicate;
import androidx.core.util.Supplier;

import java.util.Objects;

/**
 * 模式匹配
 * <p>
 * Branches are tested in call order. The first branch that matches runs, and every later branch
 * and orElse is skipped. matchFor runs side effects; matchFrom gives a value.
 */
public class Matcher {

    /**
     * Each call returns a new matcher, so separate chains never share a matched flag.
     */
    public static <T> VoidMatcher<T> matchFor(T value) {
        return new VoidMatcher<>(value);
    }

    /**
     * R cannot be inferred from the argument, so without explicit type arguments it becomes
     * Object. This still works because orElse takes V from the place its result is used.
     */
    public static <T, R> FunctionMatcher<T, R> matchFrom(T value) {
        return new FunctionMatcher<>(value);
    }

    /**
     * 无返回值的匹配
     */
    public static class VoidMatcher<T> {

        public final T object;
        /**
         * Set by the first branch that matches and never cleared; every later branch and orElse
         * reads it.
         */
        private boolean matched = false;

        public VoidMatcher(T object) {
            this.object = object;
        }

        /**
         * A null object is an instance of nothing, so it never matches a type branch.
         */
        public <K> VoidMatcher<T> typeOf(Class<K> type, Consumer<? super K> ifType) {
            // isInstance also accepts subclasses: with typeOf(Number.class, ...) placed before
            // typeOf(Integer.class, ...), an Integer takes the Number branch.
            if (!matched && type.isInstance(object)) {
                // The flag is set before the consumer runs, so a consumer that throws still leaves
                // the matcher matched.
                matched = true;
                ifType.accept(type.cast(object));
            }
            return this;
        }

        /**
         * Objects.equals makes a null value match a null object.
         */
        public <K> VoidMatcher<T> valueOf(K value, Consumer<? super K> ifEquals) {
            // This calls value.equals(object). For example, valueOf(1, ...) matches an Integer 1
            // but not a Long 1L, because Integer.equals needs the same class.
            if (!matched && Objects.equals(value, object)) {
                matched = true;
                // The consumer receives the branch's own value rather than the object; the two are
                // equal by equals.
                ifEquals.accept(value);
            }
            return this;
        }

        public VoidMatcher<T> caseOf(Predicate<? super T> condition, Consumer<? super T> ifTrue) {
            // The predicate is evaluated only while nothing has matched, so a predicate placed
            // after a match never runs.
            if (!matched && condition.test(object)) {
                matched = true;
                ifTrue.accept(object);
            }
            return this;
        }

        public void orElse(Consumer<? super T> el) {
            // Reached only when no earlier branch matched.
            if (!matched) {
                el.accept(object);
            }
        }
    }

    /**
     * 函数式匹配，返回一个结果
     * <p>
     * The branch result is kept until orElse returns it. orElse takes its result type from the
     * place it is used, so branches may give different subtypes of it.
     */
    public static class FunctionMatcher<T, R> {

        public final T object;
        private boolean matched = false;
        /**
         * Holds the winning branch's result. It stays null until a branch matches, and a branch
         * may itself store null.
         */
        private R result;

        public FunctionMatcher(T object) {
            this.object = object;
        }

        public <K> FunctionMatcher<T, R> typeOf(Class<K> type, Function<? super K, ? extends R> ifType) {
            if (!matched && type.isInstance(object)) {
                matched = true;
                // The function runs after matched is set, so an exception from it leaves the
                // matcher matched with result still null.
                result = ifType.apply(type.cast(object));
            }
            return this;
        }

        public <K> FunctionMatcher<T, R> valueOf(K value, Function<? super K, ? extends R> ifEquals) {
            if (!matched && Objects.equals(value, object)) {
                matched = true;
                result = ifEquals.apply(value);
            }
            return this;
        }

        public FunctionMatcher<T, R> caseOf(Predicate<? super T> condition, Function<? super T, ? extends R> ifTrue) {
            if (!matched && condition.test(object)) {
                matched = true;
                result = ifTrue.apply(object);
            }
            return this;
        }

        /**
         * The matched branch's result, which may be null; el runs only when no branch matched.
         */
        @SuppressWarnings("unchecked")
        public <V extends R> V orElse(Supplier<V> el) {
            // The cast is not checked here; a stored result that is not a V fails with
            // ClassCastException where the caller uses the value.
            return matched ? (V) result : el.get();
        }

        public <V extends R> V orElse(V el) {
            // The fallback argument is evaluated by the caller before this runs, even when a
            // branch has already matched; only the wrapping supplier is lazy.
            return this.<V>orElse(() -> el);
        }

        /**
         * Body of the supplier that orElse(V) hands on. The desugared copy of that supplier in this
         * package (_$$Lambda$Matcher$FunctionMatcher$...) calls it by this name.
         */
        static Object _lambda$orElse$0(Object value) {
            return value;
        }
    }
}
