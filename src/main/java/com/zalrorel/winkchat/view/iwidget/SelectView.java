/*
 * Inflates a row layout into this LinearLayout and fills its icon and title from styled
 * attributes. Callers can then pin extra views to the right side of the row's top RelativeLayout
 * or reveal its built-in right-hand text.
 */
package com.zalrorel.winkchat.view.iwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrorel.winkchat.R;

public class SelectView extends LinearLayout {

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.selectview_item, this, true);
        ImageView imageView = view.findViewById(R.id.iv_first);
        TextView textView = view.findViewById(R.id.tv_title);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectView);
        // Index 0 is the icon resource and index 1 the title; with no icon the id is 0, which
        // clears the background.
        imageView.setBackgroundResource(typedArray.getResourceId(0, 0));
        textView.setText(typedArray.getString(1));
        typedArray.recycle();
    }

    public void addRightView(View view) {
        RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each call adds another view with the same right alignment and margins, so repeated views
        // land in the same spot.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.topMargin = (int) getResources().getDimension(R.dimen.dp15);
        params.rightMargin = (int) getResources().getDimension(R.dimen.dp40);
        view.setLayoutParams(params);
        rl_top.addView(view);
    }

    public void addRightView(View view, int marginTop) {
        RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // marginTop is in pixels, while the other overload uses the dp15 dimension.
        params.topMargin = marginTop;
        params.rightMargin = (int) getResources().getDimension(R.dimen.dp40);
        view.setLayoutParams(params);
        rl_top.addView(view);
    }

    public TextView getTvRight() {
        TextView textView = findViewById(R.id.tv_right);
        // Made visible on every call, so fetching the view also shows it.
        textView.setVisibility(VISIBLE);
        return textView;
    }
}
