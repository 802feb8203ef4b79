package com.zalrorel.winkchat.view.iwidget.phonecode;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrorel.winkchat.R;

/**
 * Six-box SMS code input: a transparent EditText over six boxes that show one digit each. When the
 * sixth digit is typed the listener is called; {@link #getPhoneCode()} gives the digits typed.
 */
public class FocusPhoneCode extends FrameLayout {

    private static final int SIZE = 6;

    private final TextView[] boxes = new TextView[SIZE];
    private final EditText editText;
    private onCallbackListener onCallbackListener;

    public FocusPhoneCode(Context context) {
        this(context, null);
    }

    public FocusPhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        int box = getResources().getDimensionPixelSize(R.dimen.phone_code_box_coins);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < SIZE; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            tv.setTextColor(getResources().getColor(R.color.color_333));
            tv.setBackgroundResource(R.drawable.shape_f5f5f5);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(box, box);
            lp.leftMargin = lp.rightMargin = box / 8;
            row.addView(tv, lp);
            boxes[i] = tv;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SIZE)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, box));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < SIZE; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (s.length() == SIZE && onCallbackListener != null) {
                    onCallbackListener.onCallback();
                }
            }
        });
    }

    public String getPhoneCode() {
        return editText.getText().toString();
    }

    public void setOnCallbackListener(onCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    public interface onCallbackListener {
        void onCallback();
    }
}
