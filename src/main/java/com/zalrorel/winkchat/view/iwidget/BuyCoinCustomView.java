/*
 * Compound row that inflates its layout into itself and fills a name and a price text from two
 * string attributes of the custombuycoinview styleable. Both values are read once, at construction
 * from XML, and this class never changes them afterwards.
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

public class BuyCoinCustomView extends LinearLayout {

    public BuyCoinCustomView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.buycoin_item, this);

        TextView NameView = (TextView) view.findViewById(R.id.name_text);
        TextView PriceView = (TextView) view.findViewById(R.id.tv2);

        // A missing attribute yields null, which shows as empty text.
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.custombuycoinview);
        // Indexes 0 and 1 follow the order of the attributes in the styleable declaration.
        String Name = localTypedArray.getString(0);
        String Price = localTypedArray.getString(1);
        localTypedArray.recycle();
        NameView.setText(Name);
        PriceView.setText(Price);
    }
}
