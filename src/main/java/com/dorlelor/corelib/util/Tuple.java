/*
 * An immutable pair of two possibly null values; opt1 and opt2 give each one as an Optional that
 * is empty when the field is null.
 */
package com.dorlelor.corelib.util;

import java.util.Optional;

public class Tuple<A, B> {

	public final A _1;
	public final B _2;

	public Tuple(final A _1, final B _2) {
		this._1 = _1;
		this._2 = _2;
	}

	public Optional<A> opt1() { return Optional.ofNullable(_1); }

	public Optional<B> opt2() { return Optional.ofNullable(_2); }

}
