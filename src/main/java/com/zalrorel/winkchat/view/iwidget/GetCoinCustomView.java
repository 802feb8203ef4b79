/*
 * Row showing a picture, a name and a price, all fixed in XML through the customgetcoinview
 * styleable. The picture is index 0 and the two strings are indexes 1 and 2, unlike
 * BuyCoinCustomView, where the strings start at 0.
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

public class GetCoinCustomView extends LinearLayout {

    public GetCoinCustomView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.getcoin_item, this);

        TextView NameView = (TextView) view.findViewById(R.id.name_text);
        TextView PriceView = (TextView) view.findViewById(R.id.tv2);
        ImageView ImageView =(ImageView) view.findViewById(R.id.first_pic);
        // obtainStyledAttributes must be paired with recycle, which happens here before the values
        // are applied to the views.
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.customgetcoinview);
        int pic = localTypedArray.getResourceId(0, 0);
        String Name = localTypedArray.getString(1);
        String Price = localTypedArray.getString(2);
        localTypedArray.recycle();
        ImageView.setBackgroundResource(pic);
        NameView.setText(Name);
        PriceView.setText(Price);
    }
}
