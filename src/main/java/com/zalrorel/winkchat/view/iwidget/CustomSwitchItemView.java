/*
 * Row with a single label: inflates customswitch_item into itself and sets name_text from the
 * first attribute of the customswitchview styleable. No other child of that layout is bound here,
 * so any other view keeps what the layout defines.
 */
package com.zalrorel.winkchat.view.iwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrorel.winkchat.R;

public class CustomSwitchItemView extends LinearLayout {

    public CustomSwitchItemView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.customswitch_item, this);
        TextView NameView = (TextView) view.findViewById(R.id.name_text);
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.customswitchview);
        String Name = localTypedArray.getString(0);
        localTypedArray.recycle();
        NameView.setText(Name);
    }
}
