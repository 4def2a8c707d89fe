/*
 * Models the outcome of a computation as one of three cases: a held value (Success), no value
 * (Empty), or an error (Failure, an Empty that carries an exception). The static of/from/failure
 * factories turn nullable values, predicates and suppliers into these cases, and they catch
 * exceptions so that they become failures. map, flatMap and filter do work only on a Success.
 * Empty passes through as the shared empty instance, and Failure passes its exception on. Values
 * leave through getOrElse, getOr, getOrThrow or the forEach family.
 */
package com.dorlelor.corelib.util;

import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.core.util.Supplier;

import java.io.Serializable;
import java.util.concurrent.Callable;

public abstract class Result<V> implements Serializable {

	/**
	 * Empty holds no state, so this one raw-typed instance backs every empty() call for any V.
	 */
	private static final Empty empty = new Empty<>();

	/**
	 * The private constructor limits subclasses to the nested Empty, Failure and Success.
	 */
	private Result() {}

	public abstract boolean isError();

	public abstract boolean isEmpty();

	public abstract boolean isPresent();

	public abstract V getOrElse(V other);

	public abstract V getOr(Supplier<V> supplier);

	public abstract V getOrThrow() throws Exception;

	public abstract <U> Result<U> map(Function<V, U> lambda);

	public abstract <U> Result<U> flatMap(Function<V, Result<U>> lambda);

	public abstract void forEach(Consumer<V> consumer);

	public abstract Result<Exception> forEachOrException(Consumer<V> consumer);

	public abstract void forEachOrThrow(Consumer<V> consumer);

	/**
	 * On Success, map wraps this into a present result and getOr returns it, so this comes back.
	 * On Empty or Failure, map gives no value, so getOr calls other and returns its result.
	 */
	public Result<V> orElse(final Supplier<Result<V>> other) { return map(this::keepSelf).getOr(other); }

	/**
	 * Only a Success is tested. A false predicate gives a failure with a fixed message, and a
	 * throwing predicate becomes a failure through the catch in Success.flatMap.
	 */
	public Result<V> filter(final Function<V, Boolean> lambda) { return flatMap((v) -> lambda.apply(v) ? of(v) : failure("Condition not matched")); }

	public Result<V> filter(final Function<V, Boolean> lambda, String errorMessage) { return flatMap((v) -> lambda.apply(v) ? of(v) : failure(errorMessage)); }

	/**
	 * True only when this is a Success and lambda returns true. Empty, Failure, or a null from
	 * lambda (which map turns into empty) all give false.
	 */
	public boolean exists(Function<V, Boolean> lambda) { return map(lambda).getOrElse(false); }

	// Ignores the mapped value and yields this result
	public Result<V> keepSelf(final Object x) {
		ignore(x);
		return this;
	}

	private Result<V> ignore(final Object x) {
		return this;
	}

	/**
	 * The no-value case: the accessors fall back to the given default or supplier, map and flatMap
	 * return empty() without calling lambda, and the consumers are not invoked.
	 */
	public static class Empty<V> extends Result<V> {

		@Override
		public boolean isError() { return false; }

		@Override
		public boolean isEmpty() { return true; }

		@Override
		public boolean isPresent() { return false; }

		public V getOrElse(final V other) { return  other; }

		@Override
		public V getOr(final Supplier<V> other) { return other.get(); }

		@Override
		public V getOrThrow() throws Exception { throw new IllegalStateException("empty value!"); }

		@Override
		public <U> Result<U> map(final Function<V, U> lambda) { return empty(); }

		@Override
		public <U> Result<U> flatMap(final Function<V, Result<U>> lambda) { return empty(); }

		@Override
		public Result<Exception> forEachOrException(final Consumer<V> consumer) { return empty(); }

		@Override
		public void forEach(final Consumer<V> consumer) { }

		@Override
		public void forEachOrThrow(final Consumer<V> consumer) { }
	}

	/**
	 * Because it extends Empty, it inherits isEmpty true, isPresent false and the no-op forEach.
	 * Use isError to tell a failure from an empty result.
	 */
	public static class Failure<V> extends Empty<V> {

		private final RuntimeException ex;

		/**
		 * A runtime exception is stored as given. The String and Exception constructors wrap into
		 * IllegalStateException, and the Exception one keeps the original as the cause.
		 */
		public Failure(RuntimeException ex) { this.ex = ex; }

		public Failure(String ex) { this.ex = new IllegalStateException(ex); }

		public Failure(Exception ex) { this.ex = new IllegalStateException(ex.getMessage(), ex); }

		@Override
		public boolean isError() { return true; }

		@Override
		public V getOrElse(final V other) { return other; }

		@Override
		public V getOr(final Supplier<V> other) { return other.get(); }

		@Override
		public V getOrThrow() throws Exception { throw ex; }

		@Override
		public <U> Result<U> map(final Function<V, U> lambda) { return failure(ex); }

		@Override
		public <U> Result<U> flatMap(final Function<V, Result<U>> lambda) { return failure(ex); }

		/**
		 * The sense is inverted here: the returned result holds the stored exception, while
		 * Success and Empty return empty. The consumer is not called.
		 */
		@Override
		public Result<Exception> forEachOrException(final Consumer<V> consumer) { return Result.success(ex); }

		/**
		 * Throws the stored unchecked exception, whereas the forEach inherited from Empty does
		 * nothing.
		 */
		@Override
		public void forEachOrThrow(final Consumer<V> consumer) { throw ex; }

	}

	public static class Success<V> extends Result<V> {

		private final V value;

		public Success(final V value) { this.value = value; }

		@Override
		public boolean isError() { return false; }

		@Override
		public boolean isEmpty() { return false; }

		@Override
		public boolean isPresent() { return true; }

		@Override
		public V getOrElse(final V other) { return value; }

		@Override
		public V getOr(final Supplier<V> other) { return value; }

		@Override
		public V getOrThrow() { return value; }

		@Override
		public <U> Result<U> map(final Function<V, U> lambda) {
			// A null from lambda becomes empty via of. A caught exception is typed Exception, so
			// the failure(Exception) overload is chosen and even runtime exceptions get wrapped in
			// IllegalStateException.
			try {
				return of(lambda.apply(value));
			} catch (final Exception ex) {
				return failure(ex);
			}
		}

		@Override
		public <U> Result<U> flatMap(final Function<V, Result<U>> lambda) {
			try {
				return lambda.apply(value);
			} catch (final Exception ex) {
				return failure(ex);
			}
		}

		@Override
		public void forEach(final Consumer<V> consumer) { consumer.accept(value); }

		@Override
		public void forEachOrThrow(final Consumer<V> consumer) { consumer.accept(value); }

		@Override
		public Result<Exception> forEachOrException(final Consumer<V> consumer) {
			// An exception from consumer propagates and is not captured as a result.
			consumer.accept(value);
			return empty();
		}
	}

	public static <V> Result<V> failure(final String ex) { return new Failure(ex); }

	public static <V> Result<V> failure(final RuntimeException ex) { return new Failure(ex); }

	public static <V> Result<V> failure(final Exception ex) { return new Failure(ex); }

	public static <V> Result<V> success(final V value) { return new Success(value); }

	public static <V> Result<V> empty() { return empty; }

	/**
	 * Null maps to the shared empty, not to a failure; the errorMessage overload gives a failure
	 * instead.
	 */
	public static <V> Result<V> of(final V value) { return value != null ? success(value) : empty(); }

	public static <V> Result<V> of(final V value, final String errorMessage) { return value != null ? success(value) : failure(errorMessage); }

	public static <V> Result<V> of(final Function<V, Boolean> lambda, final V value) {
		try {
			// A true predicate wraps value with success, which does no null check. A false
			// predicate gives empty, not a failure.
			return lambda.apply(value) ? success(value) : empty();
		} catch (Exception ex) {
			return failure(new IllegalStateException(String.format("Exception while evaluating predicate: %s", ex.getMessage()), ex));
		}
	}

	public static <V> Result<V> of(final Function<V, Boolean> lambda, final V value, final String errorMessage) {
		try {
			// errorMessage is a format string that receives value, e.g. "bad id %s" with 7 gives
			// "bad id 7". The true branch goes through of, so a null value becomes empty.
			return lambda.apply(value) ? of(value) : failure(String.format(errorMessage, value));
		} catch (Exception ex) {
			// The predicate's exception is not kept as the cause; only the formatted errorMessage
			// reaches the message.
			return failure(String.format("Exception while evaluating predicate: %s", String.format(errorMessage, value)));
		}
	}

	/**
	 * Returns a {@code Result<V>} wrapping the value returned by the given callable.
	 * A null value gives an empty result, a thrown exception gives a failure.
	 *
	 * @param lambda is a callable that returns object of type {@code V}
	 * @return a new {@code Result<V>}
	 */
	public static <V> Result<V> fromCallable(final Callable<V> lambda) {
		try {
			return of(lambda.call());
		} catch (final Exception ex) {
			// Keeps the thrown exception as the cause and embeds its message; a null from call
			// becomes empty through of.
			return failure(new IllegalStateException(String.format("Exception while evaluating value supplier: %s", ex.getMessage()), ex));
		}
	}

	public static <V> Result<V> from(final Supplier<V> lambda) {
		try {
			return of(lambda.get());
		} catch (final Exception ex) {
			return failure(new IllegalStateException(String.format("Exception while evaluating value supplier: %s", ex.getMessage()), ex));
		}
	}

	public static <V> Result<V> from(final Supplier<V> lambda, final String errorMessage) {
		try {
			// A null from the supplier becomes a failure carrying errorMessage, while a thrown
			// exception gets the generic supplier message.
			return of(lambda.get(), errorMessage);
		} catch (final Exception ex) {
			return failure(new IllegalStateException(String.format("Exception while evaluating value supplier: %s", ex.getMessage()), ex));
		}
	}

	public static <V> Result<V> from(final Function<V, Boolean> predicate, final Supplier<V> lambda) {
		try {
			// of catches predicate exceptions itself, so this catch only sees exceptions from
			// lambda.get.
			return of(predicate, lambda.get());
		} catch (final Exception ex) {
			return failure(new IllegalStateException(String.format("Exception while evaluating value supplier: %s", ex.getMessage()), ex));
		}
	}

	public static <V> Result<V> from(final Function<V, Boolean> predicate, final Supplier<V> lambda, final String errorMessage) {
		final V value;
		try {
			value = lambda.get();
		} catch (final Exception ex) {
			// Here errorMessage is used unformatted and the supplier's exception is dropped. The
			// later predicate step formats errorMessage with value.
			return failure(String.format("Exception while evaluating value supplier: %s", errorMessage));
		}
		return of(predicate, value, errorMessage);
	}

	/**
	 * Lifts a function into a function over {@code Result} values.
	 */
	public static <A, B> Function<Result<A>, Result<B>> lift(Function<A, B> f) {
		return ma -> {
			try {
				// A null ma throws NullPointerException on map and becomes a failure here;
				// exceptions from f are already caught inside Success.map.
				return ma.map(f);
			} catch (Exception ex) {
				return failure(ex);
			}
		};
	}
}
