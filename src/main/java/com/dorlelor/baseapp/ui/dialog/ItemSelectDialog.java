/*
 * Shows a bottom dialog listing text options in a RecyclerView, with a cancel button. register
 * appends a label and its Runnable to two parallel lists and refreshes the adapter, which reads
 * its count and each row straight from those lists. Tapping a row runs that row's Runnable but
 * does not dismiss the dialog, so only cancel or normal dialog cancelling closes it. An inner item
 * decoration draws a thin divider under every row except the last.
 */
package com.dorlelor.baseapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.baseapp.R;
import com.dorlelor.baseapp.databinding.DialogItemSelectBinding;
import com.dorlelor.corelib.holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectDialog extends Dialog {
	/**
	 * Parallel to listenerList: index i in both lists describes the same row.
	 */
	public final List<String> itemList = new ArrayList<>();
	public final List<Runnable> listenerList = new ArrayList<>();
	public final DialogItemSelectBinding binding;

	public ItemSelectDialog(@NonNull Context context) {
		this(context, R.style.dialog_bottom);
	}

	public ItemSelectDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		binding = DialogItemSelectBinding.inflate(LayoutInflater.from(context));
		View dialogRoot = binding.getRoot();
		setContentView(dialogRoot);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialog_bottom_animation);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		binding.tvCancel.setOnClickListener(v -> dismiss());
		binding.rvItemList.setLayoutManager(new LinearLayoutManager(dialogRoot.getContext()));
		binding.rvItemList.setHasFixedSize(true);
		ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
		// The item count comes straight from itemList, so the adapter always reflects registered
		// items without keeping a copy.
		adapter.onCounting(itemList::size);
		adapter.onViewHolderCreating((parent, viewType) -> {
			ItemViewHolder vh = new ItemViewHolder(parent, R.layout.holder_simple_item);
			TextView tv = vh.itemView.findViewById(R.id.tv_item);
			// Text and listener are looked up by position on each bind, so a recycled holder picks
			// up the listener for its new row.
			vh.onBound((holder, position) -> {
				tv.setText(itemList.get(position));
				Runnable listener = listenerList.get(position);
				vh.itemView.setOnClickListener(v -> listener.run());
			});
			return vh;
		});
		binding.rvItemList.setAdapter(adapter);
		
		// Adds the divider decoration after the adapter is set, and it asks the adapter for the
		// item count while laying out and drawing.
		binding.rvItemList.addItemDecoration(new InnerItemDecoration(context));
	}

	public ItemSelectDialog register(@StringRes int textRes, Runnable listener) {
		register(getContext().getString(textRes), listener);
		return this;
	}

	public ItemSelectDialog register(String text, Runnable listener) {
		// Empty text or a null listener is skipped silently, which keeps the two lists the same
		// length.
		if (!TextUtils.isEmpty(text) && listener != null) {
			itemList.add(text);
			listenerList.add(listener);
			// Each add triggers a full refresh, so registering n items refreshes n times.
			binding.rvItemList.getAdapter().notifyDataSetChanged();
		}
		return this;
	}

	public class InnerItemDecoration extends RecyclerView.ItemDecoration {
		public Drawable mDrawable;
		public int mItemDecorationHeight;

		public InnerItemDecoration(Context context) {
			mDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.drawable_item_select_div, null);
			// Converts 0.5dp to pixels for the current density. The same height serves both the
			// gap and the drawn divider, so they line up.
			mItemDecorationHeight = SizeUtils.dp2px(0.5F);
		}

		@Override
		public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
			final int childCount = parent.getChildCount();
			if (childCount <= 0) {
				return;
			}
			for (int i = 0; i < childCount; i++) {
				View childAt = parent.getChildAt(i);

				// Comparing against count minus one leaves out the last row. With 3 items,
				// positions 0 and 1 get a divider and position 2 does not.
				if (childAt != null && parent.getAdapter().getItemCount() - 1 > parent.getChildAdapterPosition(childAt)) {
					//bottom
					mDrawable.setBounds(0, childAt.getBottom(), parent.getMeasuredWidth(), childAt.getBottom() + mItemDecorationHeight);
					mDrawable.draw(canvas);
				}
			}
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// Reserves the divider height below each row except the last, matching what onDraw
			// paints.
			if (parent.getAdapter().getItemCount() - 1 > parent.getChildAdapterPosition(view)) {
				//bottom
				outRect.bottom = mItemDecorationHeight;
			}
		}
	}
}
