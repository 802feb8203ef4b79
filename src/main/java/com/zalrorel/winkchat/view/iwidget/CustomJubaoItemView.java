/*
 * Compound row that inflates its item layout with itself as parent, then sets a name and a content
 * text from the first two attributes of the customjubaoview styleable. It has only the
 * XML-inflation constructor.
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

public class CustomJubaoItemView extends LinearLayout {

    public CustomJubaoItemView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.customjubao_item, this);
        TextView NameView = (TextView) view.findViewById(R.id.name_text);
        TextView ContentView = (TextView) view.findViewById(R.id.tv_value);
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.customjubaoview);
        // A missing attribute gives null, which setText shows as empty text.
        String Name = localTypedArray.getString(0);
        String Content = localTypedArray.getString(1);
        localTypedArray.recycle();
        NameView.setText(Name);
        ContentView.setText(Content);
    }
}
