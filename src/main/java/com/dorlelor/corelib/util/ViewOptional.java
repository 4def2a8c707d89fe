package com.dorlelor.corelib.util;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

/**
 * An utility class to make using findViewById less elaborate.
 * <p/>
 * Consider the following.
 * View view = parentView.findViewById(R.id.transparency_slider_layout);
 * Typical null check
 * if(view != null) {
 * ((TextView) view.findViewById(R.id.progress_text)).setText(formatProgress(progress, max));
 * }else{
 * return;
 * }
 * <p/>
 * <code>
 * <p/>
 * ViewOptional<TextView> textView = ViewOptional.find(parentView, R.id.transparency_slider_layout, TextView.class);
 * textView.ifPresent(v -> v.setText(formatProgress(progress, max)));
 * </code>
 */
public class ViewOptional<V extends View> {

	/**
	 * This field is public and mutable, and ifPresent reads it at call time.
	 */
	public V view;

	public ViewOptional(V view) { this.view = view; }

	/**
	 * A null parent, a missing id or a view that is not of clazz all give a ViewOptional holding
	 * null.
	 */
	public static <T extends View> ViewOptional<T> find(@Nullable View view, @IdRes int id, Class<T> clazz) {
		if(view == null)
			return of(null);

		View rawOut = view.findViewById(id);
		return clazz.isInstance(rawOut) ? of(clazz.cast(rawOut)) : of(null);
	}

	public static <T extends View> ViewOptional<T> find(@Nullable View view, @IdRes int id) {
		if(view == null)
			return of(null);

		View rawOut = view.findViewById(id);
		// This cast is unchecked: a view of the wrong type is not caught here and fails later
		// where it is used as T.
		return of((T)rawOut);
	}

	/**
	 * Tries id first, then each of ids in order, and the first view that is an instance of clazz
	 * wins.
	 */
	public static <T extends View> ViewOptional<T> find(@Nullable View view, Class<T> clazz, @IdRes int id, int... ids) {
		if(view == null)
			return of(null);

		View rawOut = view.findViewById(id);
		if(clazz.isInstance(rawOut))
			return of(clazz.cast(rawOut));

		if(ids != null) {
			for(int nextId : ids) {
				rawOut = view.findViewById(nextId);
				if(clazz.isInstance(rawOut))
					return of(clazz.cast(rawOut));
			}
			return of(null);
		}
		return of(null);
	}

	public static <T extends View> ViewOptional<T> of(T view) { return new ViewOptional<>(view); }

	public void ifPresent(Consumer<? super V> consumer) {
		if(this.view != null)
			consumer.accept(this.view);
	}

}
