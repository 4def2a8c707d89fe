// Stand-in for outside code no registry serves: the rows of a WheelView over a list of items,
// each a centred line of the item's text.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final Context context;
    private List<T> list;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        this.list = list;
    }

    public View getView(int position, View convertView) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(String.valueOf(list.get(position)));
        return textView;
    }
}
