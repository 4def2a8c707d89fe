/*
 * A Supplier that holds one value fixed at construction. Each get passes that value to
 * Matcher.FunctionMatcher._lambda$orElse$0 and then returns the same value.
 */
package com.dorlelor.corelib.util;

import androidx.core.util.Supplier;

public final class _$$Lambda$Matcher$FunctionMatcher$MRKzpDsFQN7YdbNcl_dIfr84HSg implements Supplier {

	public final Object value;

	public _$$Lambda$Matcher$FunctionMatcher$MRKzpDsFQN7YdbNcl_dIfr84HSg(Object value) { this.value = value; }

	@Override
	public final Object get() {
		Object value = this.value;
		Matcher.FunctionMatcher._lambda$orElse$0(value);
		return value;
	}

}
