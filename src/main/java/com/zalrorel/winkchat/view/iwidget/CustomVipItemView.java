/*
 * Inflates customvip_item into this LinearLayout, then reads a drawable reference and two strings
 * from the customvipview styleable. These are shown as the icon background, the name and the
 * value.
 */
package com.zalrorel.winkchat.view.iwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrorel.winkchat.R;

public class CustomVipItemView extends LinearLayout {

    public CustomVipItemView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.customvip_item, this);

        ImageView ImageView = (ImageView) view.findViewById(R.id.iv_first);
        TextView NameView = (TextView) view.findViewById(R.id.name_text);
        TextView PriceView = (TextView) view.findViewById(R.id.tv_value);
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.customvipview);
        int ImageID = localTypedArray.getResourceId(0, 0);
        String Name = localTypedArray.getString(1);
        String Price = localTypedArray.getString(2);
        localTypedArray.recycle();
        // An absent icon attribute yields 0, and setBackgroundResource(0) clears the background
        // instead of failing.
        ImageView.setBackgroundResource(ImageID);
        NameView.setText(Name);
        PriceView.setText(Price);
    }
}
