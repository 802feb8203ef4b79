/*
 * Compound row with an icon, a name and a value, all taken from the custommycoinview styleable
 * when inflated from XML. Index 0 is a drawable reference; indexes 1 and 2 are strings.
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

public class CustomMycoinItemView extends LinearLayout {

    public CustomMycoinItemView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.custommycoin_item, this);

        ImageView ImageView = (ImageView) view.findViewById(R.id.iv_first);
        TextView NameView = (TextView) view.findViewById(R.id.name_text);
        TextView PriceView = (TextView) view.findViewById(R.id.tv_value);
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.custommycoinview);
        // Defaults to 0 when the icon attribute is missing, and setBackgroundResource(0) then
        // clears the background, leaving the icon blank.
        int ImageID = localTypedArray.getResourceId(0, 0);
        String Name = localTypedArray.getString(1);
        String Price = localTypedArray.getString(2);
        // Recycled once all three values are copied into locals, before any view is touched.
        localTypedArray.recycle();
        ImageView.setBackgroundResource(ImageID);
        NameView.setText(Name);
        PriceView.setText(Price);
    }
}
