package com.zalrorel.winkchat.view.alert;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * The rating prompt after a call: a title, five stars and two buttons. The positive button hands
 * the chosen number of stars to its callback; the negative one runs its listener. Either button
 * closes the dialog. The view is built in code, so the dialog needs no layout.
 */
public class EvaluationAlertDialog {

    public interface AlertCallback {
        void onClick(View v, float value);
    }

    private final Activity activity;
    private Dialog dialog;
    private TextView txtTitle;
    private RatingBar ratingBar;
    private Button btnNeg;
    private Button btnPos;

    public EvaluationAlertDialog(Activity activity) {
        this.activity = activity;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    public EvaluationAlertDialog builder() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(16), dp(20), dp(16), dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        root.setBackground(background);

        txtTitle = new TextView(activity);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        txtTitle.setGravity(Gravity.CENTER);
        root.addView(txtTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setRating(5f);
        LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingParams.topMargin = dp(16);
        ratingParams.bottomMargin = dp(16);
        root.addView(ratingBar, ratingParams);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = new Button(activity);
        btnPos = new Button(activity);
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGone();

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /** Hides the title and both buttons, and drops their listeners. */
    public EvaluationAlertDialog setGone() {
        txtTitle.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        btnNeg.setOnClickListener(null);
        btnPos.setOnClickListener(null);
        return this;
    }

    public EvaluationAlertDialog setTitle(String title) {
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        txtTitle.setText(title);
        return this;
    }

    public EvaluationAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btnNeg.setVisibility(View.VISIBLE);
        btnNeg.setText(text);
        btnNeg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    public EvaluationAlertDialog setPositiveButton(String text, final AlertCallback callback) {
        btnPos.setVisibility(View.VISIBLE);
        btnPos.setText(text);
        btnPos.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(v, ratingBar.getRating());
            }
            dismiss();
        });
        return this;
    }

    public void show() {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
