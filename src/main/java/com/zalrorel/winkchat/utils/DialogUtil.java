/*
 * Static builders for dialogs and dialog lists. Each show* method creates an AlertDialog with the
 * DialogStyleBottom style, shows it, then replaces its window content with a layout resource, sets
 * size, gravity and flags, and passes the decor view to InitView so the caller can bind views by
 * id. The variants differ only in placement, size, animation and touch handling. createIosDialog
 * builds a two-button confirm dialog but leaves showing it to the caller, and the update* helpers
 * fill a RecyclerView with a fresh adapter.
 */
package com.zalrorel.winkchat.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.InitView;
import com.zalrorel.winkchat.view.adapter.GridSpacingItemDecoration;
import com.zalrorel.winkchat.view.adapter.MatchCoinAdapter;
import com.zalrorel.winkchat.view.adapter.MatchReportAdapter;

public class DialogUtil {
    /**
     * 显示加载中的提示
     */
    public static Dialog showLoadingDialog(Context context) {
        // Uses the data_loading string as the message.
        return showLoadingDialog(context, context.getString(R.string.data_loading));
    }

    public static Dialog showLoadingDialog(Context context, String loadingContent) {
        // ProgressDialog.show displays the dialog at once with an empty title; touching outside
        // cancels it, so callers cannot rely on it staying until they dismiss it.
        Dialog dialog = ProgressDialog.show(context, "", loadingContent);
        dialog.setCanceledOnTouchOutside(true);//点击阴影消失
        return dialog;
    }

    /**
     * 显示底部dialog
     */
    public static AlertDialog showBottomDialog(Context context, int contentView, InitView initView) {
        // Showing first lets the dialog build its own default layout, which setContentView on the
        // window then replaces; setting content before show would be overwritten.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyleBottom).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(contentView);
        // Width is the full screen width in pixels and height wraps the content, giving a
        // full-width sheet anchored at the bottom.
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//使dialog在虚拟键盘之上，要先show，在clear
        alertDialog.setCanceledOnTouchOutside(true);
        // InitView runs after the dialog is visible and receives the decor view, which holds the
        // layout just set, so the caller finds its views there.
        if (initView != null) {
            initView.initView(window.getDecorView());
        }
        return alertDialog;
    }

    public static AlertDialog showBottomDialog2(Context context, int contentView, InitView initView, DialogInterface.OnCancelListener onCancelListener) {
        // Same steps as showBottomDialog, plus an optional cancel listener.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyleBottom).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(contentView);
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//使dialog在虚拟键盘之上，要先show，在clear
        alertDialog.setCanceledOnTouchOutside(true);
        // The cancel listener fires on outside touch or Back, but not when code calls dismiss().
        if (onCancelListener != null) {
            alertDialog.setOnCancelListener(onCancelListener);
        }
        if (initView != null) {
            initView.initView(window.getDecorView());
        }
        return alertDialog;
    }

    /**
     * 顶部显示
     */
    public static AlertDialog showTopDialog(Context context, int contentView, InitView initView) {
        // Like the bottom dialog but anchored at the top and without the slide animation style.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyleBottom).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(contentView);
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//使dialog在虚拟键盘之上，要先show，在clear
        // With FLAG_NOT_TOUCH_MODAL, touches outside reach the window below, so cancel on outside
        // touch is turned off to match.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);//使touch外部可穿透到下层窗口
        alertDialog.setCanceledOnTouchOutside(false);
        if (initView != null) {
            initView.initView(window.getDecorView());
        }
        return alertDialog;
    }

    public static void updateCoinBottomDialog(Context context, RecyclerView recyclerView, int spanCount, int type) {
        // addItemDecoration adds to any decorations already present, so calling this more than
        // once on the same RecyclerView stacks the spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        MatchCoinAdapter matchCoinAdapter = new MatchCoinAdapter(context, type);
        // 10 dp between grid cells, converted to pixels with ScreenUtil.dip2px.
        int spacing = ScreenUtil.dip2px(context, 10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));
        recyclerView.setAdapter(matchCoinAdapter);
        matchCoinAdapter.notifyDataSetChanged();
    }

    /**
     * 举报列表
     */
    public static void updateReportBottomDialog(Context context, RecyclerView recyclerView) {
        // Single-column vertical list backed by a new MatchReportAdapter on each call.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MatchReportAdapter matchReportAdapter = new MatchReportAdapter(context);
        recyclerView.setAdapter(matchReportAdapter);
        matchReportAdapter.notifyDataSetChanged();
    }

    /**
     * 显示中间dialog
     */
    public static AlertDialog showCenterDialog(Context context, int contentView, InitView initView) {
        // Centered, with width matching the parent rather than the raw screen pixel width used by
        // the bottom and top variants.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyleBottom).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(contentView);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//使dialog在虚拟键盘之上，要先show，在clear
        alertDialog.setCanceledOnTouchOutside(true);
        if (initView != null) {
            initView.initView(window.getDecorView());
        }
        return alertDialog;
    }

    /*
    匹配界面
     */
    public static AlertDialog showMatchDialog(Context context, int contentView, InitView initView) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyleBottom).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(contentView);
        // Fills the parent in both directions, so the layout covers the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//使dialog在虚拟键盘之上，要先show，在clear
        alertDialog.setCanceledOnTouchOutside(true);
        if (initView != null) {
            initView.initView(window.getDecorView());
        }
        return alertDialog;
    }

    /**
     * Color arguments are resource ids resolved through getColor, not color values. When
     * twoBtnVisible is false, the right button and bottom_line are hidden, leaving only the left
     * button.
     */
    public static Dialog createIosDialog(Activity activity, String title, String msg, String leftBtn, View.OnClickListener leftListening, String rightBtn, View.OnClickListener rightListening, boolean twoBtnVisible, boolean cancelable, int leftTextColor, int rightTextColor) {
        View view = android.view.View.inflate(activity, R.layout.dialog_confirm, null);
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(view);

        TextView leftBtnView = (TextView) view.findViewById(R.id.dialog_left_btn);
        TextView rightBtnView = (TextView) view.findViewById(R.id.dialog_right_btn);

        view.findViewById(R.id.bottom_line).setVisibility(twoBtnVisible ? View.VISIBLE : View.GONE);

        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        dialogTitle.setText(title);
        TextView msgTextView = (TextView) view.findViewById(R.id.dialog_content);
        msgTextView.setText(msg);
        leftBtnView.setText(leftBtn);
        // The left listener is set as given, so a null one makes the left button do nothing, with
        // no default dismiss.
        leftBtnView.setOnClickListener(leftListening);
        leftBtnView.setTextColor(activity.getResources().getColor(leftTextColor));
        rightBtnView.setVisibility(twoBtnVisible ? View.VISIBLE : View.GONE);
        rightBtnView.setText(rightBtn);
        // When no right listener is passed, the right button just dismisses the dialog.
        rightBtnView.setOnClickListener(rightListening != null ? rightListening : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rightBtnView.setTextColor(activity.getResources().getColor(rightTextColor));

        Window window = dialog.getWindow();
        ViewGroup.LayoutParams lp = window.getAttributes();
        // Width comes from the dp300 dimension resource.
        lp.width = activity.getResources().getDimensionPixelOffset(R.dimen.dp300);
        window.setGravity(Gravity.CENTER);
        // Dialog.create() exists from API 21; it builds the dialog now without showing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        // cancelable decides whether Back can close the dialog; the caller still has to call
        // show().
        dialog.setCancelable(cancelable);
        return dialog;
    }

}
