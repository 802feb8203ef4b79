/*
 * Runs runtime permission requests for an activity and reports the outcome through an
 * OnRequestPermissionCallBack; it also has flows for notification and unknown-source install
 * access and a small reusable confirmation dialog. requestPermission stores the callback and the
 * permission list on the shared instance and asks the system only for permissions not yet granted,
 * and the activity must pass its result on to onRequestPermissionsResult so the stored callback
 * gets an answer. When a refused permission can no longer be asked for, the callback is kept so
 * that startAppSettings can repeat the same request after the user returns from settings. The
 * notification and install checks answer their own callback arguments instead.
 */
package com.zalrorel.winkchat.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.utils.extend.ContextExtendFunKt;
import com.zalrorel.winkchat.view.BaseApplication;
import com.zalrorel.winkchat.view.toast.IToast;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class PersimmionsUtil {

    /**
     * Single shared instance; each requestPermission call overwrites its callback and permission
     * list, so only the latest request gets an answer.
     */
    private static PersimmionsUtil myPersimmionsUtil;
    /**
     * Set by requestPermission and cleared just before onPermissionOk or onPermissionError is
     * delivered, so a callback that starts a new request from inside itself does not have its new
     * callback wiped.
     */
    private OnRequestPermissionCallBack mExecuteCallBack;
    /**
     * Permission list of the last requestPermission call, repeated by startAppSettings.
     */
    private String[] persimmions;

    /**
     * Request code sent to the system; onRequestPermissionsResult ignores results that carry any
     * other code.
     */
    public static final int REQUEST_CODE_PERMISSION = 221;
    public static final String SD = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    public static final String PEOPLE = Manifest.permission.READ_CONTACTS;
    public static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String DATE = Manifest.permission.READ_CALENDAR;
    @TargetApi(20)
    public static final String SENSORS = Manifest.permission.BODY_SENSORS;
    public static final String SMS = Manifest.permission.READ_SMS;

    private PersimmionsUtil() {
    }

    public static PersimmionsUtil getInstance() {
        if (myPersimmionsUtil == null) {
            synchronized (PersimmionsUtil.class) {
                if (myPersimmionsUtil == null) {
                    myPersimmionsUtil = new PersimmionsUtil();
                }
            }
        }

        return myPersimmionsUtil;
    }

    /**
     * Replaces the pending callback without starting a request.
     */
    public void setmExecuteCallBack(OnRequestPermissionCallBack mExecuteCallBack) {
        this.mExecuteCallBack = mExecuteCallBack;
    }

    /**
     * 检查权限
     *
     * @param context
     * @param permission
     * @return
     */
    public boolean isHavePermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求多个权限
     *
     * @param activity
     * @param permissions
     */
    public void requestPermission(Activity activity, OnRequestPermissionCallBack callBack, String... permissions) {
        mExecuteCallBack = callBack;
        persimmions = permissions;
        // A null list counts as nothing to ask for, so the callback is answered at once.
        if (permissions == null) {
            if (mExecuteCallBack != null) {
                OnRequestPermissionCallBack mcallBack = mExecuteCallBack;
                mExecuteCallBack = null;
                mcallBack.onPermissionOk();
            }
            return;
        }
        StringBuilder result = new StringBuilder();
        // Empty entries and permissions already granted are skipped; the rest are joined with
        // commas, and the string is split back into an array once its trailing comma is cut.
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission)) {
                if (!isHavePermission(activity, permission)) {
                    result.append(permission).append(",");
                }
            }
        }
        // When everything is already granted, no system dialog is shown and the callback gets
        // onPermissionOk directly.
        if (TextUtils.isEmpty(result)) {
            if (mExecuteCallBack != null) {
                OnRequestPermissionCallBack mcallBack = mExecuteCallBack;
                mExecuteCallBack = null;
                mcallBack.onPermissionOk();
            }
        } else {
            // The answer arrives later through onRequestPermissionsResult, which the activity must
            // call.
            ActivityCompat.requestPermissions(activity, result.substring(0, result.length() - 1).split(","), REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 请求权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the request is interrupted, drops the callback without
        // answering it.
        if (grantResults == null || grantResults.length == 0) {
            mExecuteCallBack = null;
            return;
        }
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Only the first refused permission is reported, because the loop returns on it.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // After a refusal, no rationale to show means the user chose not to be asked
                    // again or policy blocks the permission; the callback is kept so
                    // startAppSettings can reuse it.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        if (mExecuteCallBack != null) {
                            OnRequestPermissionCallBack mcallBack = mExecuteCallBack;
                            mcallBack.onPermissionNotAsking(permissions[i]);
                        }
                        return;
                    } else {
                        if (mExecuteCallBack != null) {
                            OnRequestPermissionCallBack mcallBack = mExecuteCallBack;
                            mExecuteCallBack = null;
                            mcallBack.onPermissionError(permissions[i]);
                        }
                    }
                    return;
                }
            }

            // Reached only when every requested permission was granted.
            if (mExecuteCallBack != null) {
                OnRequestPermissionCallBack mcallBack = mExecuteCallBack;
                mExecuteCallBack = null;
                mcallBack.onPermissionOk();
            }
        }
    }

    /**
     * Shows a non-cancelable dialog that offers to open settings; the ok button runs okClick when
     * one is given, otherwise it opens intent, or the app details screen when intent is null,
     * through startAppSettings. Cancel only closes the dialog, and the returned helper owns it.
     */
    public CommonDialogUtils showRemindDialog(FragmentActivity activity, String message, Intent intent, PersimmionsUtil.OkListener okClick) {
        CommonDialogUtils dialogUtils = new CommonDialogUtils(activity);
        dialogUtils.setCancelable(false);
        dialogUtils.setShowTitle(true);
        dialogUtils.setCancleText(activity.getResources().getString(R.string.Common_Cancel));
        dialogUtils.setOkText(activity.getResources().getString(R.string.goto_setting));
        dialogUtils.showDialog(activity.getResources().getString(R.string.Application_for_authority), message, new CommonDialogUtils.ClickListener() {
            @Override
            public void okClick() {
                if (okClick == null) {
                    PersimmionsUtil.getInstance().startAppSettings(activity, intent);
                } else {
                    okClick.ok();
                }
            }

            @Override
            public void cancleClick() {

            }
        });
        return dialogUtils;
    }

    /**
     * Short form: ok opens the app details screen, and returning from it repeats the last
     * requestPermission call.
     */
    public void showRemindDialog(FragmentActivity activity, String message) {
        showRemindDialog(activity, message, null, null);
    }


    /**
     * 是否开启通知权限
     *
     * @return
     */
    public boolean notificationsIsEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    public void requestNotification(FragmentActivity activity, OnRequestPermissionCallBack back) {
        // If notifications are already enabled, the method returns without calling back, so back
        // is answered only through the dialog's ok path.
        if (notificationsIsEnabled(activity)) {
            return;
        }
        Intent mIntent2 = new Intent();
        // From Lollipop on, the app's notification settings screen is opened, with the package and
        // uid passed as extras; on KitKat the app details screen is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mIntent2.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            mIntent2.putExtra("app_package", activity.getPackageName());
            mIntent2.putExtra("app_uid", activity.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            mIntent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent2.addCategory(Intent.CATEGORY_DEFAULT);
            mIntent2.setData(Uri.parse("package:" + activity.getPackageName()));
        }
        // A listener is always passed here, so the listener launches the intent itself and
        // startAppSettings is never used.
        showRemindDialog(activity, BaseApplication.getApp().getString(R.string.setting_app) + BaseApplication.getApp().getString(R.string.app_name) + activity.getString(R.string.can_notify), mIntent2, new OkListener() {
            @Override
            public void ok() {
                // On return from settings the enabled state is checked again; if notifications are
                // still off, this is reported as onPermissionNotAsking with an empty name.
                ContextExtendFunKt.startActivityForResult(activity, mIntent2, false, result -> {
                    if (back != null) {
                        if (notificationsIsEnabled(activity)) {
                            back.onPermissionOk();
                        } else {
                            back.onPermissionNotAsking("");
                        }
                    }
                    return Unit.INSTANCE;
                });
            }
        });
    }

    public void requestInstallAppPermission(FragmentActivity activity, @NotNull OnRequestPermissionCallBack back) {
        // Before Android 8.0 there is no per-app install permission, so access is reported as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0判断允许安装权限
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                back.onPermissionOk();
            } else {
                // Opens this app's unknown-source settings screen; on return, a permission that is
                // still missing is reported as onPermissionError with an empty name.
                showRemindDialog(activity, BaseApplication.getApp().getString(R.string.setting_app) + BaseApplication.getApp().getString(R.string.app_name) + activity.getString(R.string.opening_install), null, () ->
                        ContextExtendFunKt.startActivityForResult(activity, new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName())), false, v -> {
                            if (activity.getPackageManager().canRequestPackageInstalls()) {
                                back.onPermissionOk();
                            } else {
                                back.onPermissionError("");
                            }
                            return null;
                        })
                );
            }
        } else {
            back.onPermissionOk();
        }

    }

    /**
     * 跳转到权限设置界面
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void startAppSettings(FragmentActivity activity, Intent mIntent) {
        // 将用户引导到系统设置页面
        if (mIntent == null) {
            // Without an intent, this app's details page in settings is opened.
            mIntent = new Intent();
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            mIntent.setData(uri);
        }
        // After the user returns, the last request is repeated with the stored callback and
        // permissions, so a permission granted meanwhile reaches onPermissionOk; with a null list
        // the stored callback gets onPermissionOk at once.
        ContextExtendFunKt.startActivityForResult(activity, mIntent, false, activityResult -> {
            requestPermission(activity, mExecuteCallBack, persimmions);
            return Unit.INSTANCE;
        });


    }

    /**
     * Outcome of a request: onPermissionOk when all are granted, onPermissionError for a refusal
     * that may be asked again, and onPermissionNotAsking when the user must go to settings; the
     * install and notification flows pass an empty name.
     */
    public interface OnRequestPermissionCallBack {

        void onPermissionOk();

        void onPermissionError(String permission);

        void onPermissionNotAsking(String permission);
    }

    /**
     * Callback base that handles only the failure cases, with a toast for a refusal and the
     * settings reminder dialog when asking is no longer possible; subclasses supply
     * onPermissionOk.
     */
    public static abstract class OnOkPermissionCallBack implements OnRequestPermissionCallBack {


        @Override
        public void onPermissionError(String permission) {
            IToast.show(BaseApplication.getApp(), BaseApplication.getApp().getString(R.string.open_persimmion_error));
        }

        @Override
        public void onPermissionNotAsking(String permission) {
            // The current activity from AppManager is cast to FragmentActivity, so it must be one
            // when this runs.
            PersimmionsUtil.getInstance().showRemindDialog((FragmentActivity) AppManager.getAppManager().currentActivity(), BaseApplication.getApp().getString(R.string.setting_app) + BaseApplication.getApp().getString(R.string.app_name) + BaseApplication.getApp().getString(R.string.opening_persimmions));
        }
    }

    public interface OkListener {
        void ok();
    }

    /**
     * Builds a two-button dialog from the dialog_finish layout. Setters take effect only before
     * the first showDialog; later calls reuse the built dialog and update just the message text,
     * so the title and listener from the first call stay in place.
     */
    public static class CommonDialogUtils {
        private Context context;
        Dialog dialog;
        TextView titleTv;
        TextView messageTv;
        /**
         * Color resource ids; 0 keeps the layout's own color.
         */
        private int titleColorResource;
        private int messageColorResource;

        private boolean showMessage = true;
        /**
         * When true, the ok button closes the dialog after its listener runs; the cancel button
         * always closes it.
         */
        private boolean autoFinish = true;
        private boolean cancelable = true;
        private boolean cancleOutSide = true;
        private boolean showCancleBt = true;
        private boolean showOkBt = true;
        /**
         * Button labels; null hides the button, while an empty string keeps the layout's own
         * label.
         */
        private String okText;
        private String cancleText;
        private int okTextColor = 0;
        /**
         * Title size in sp; 0 keeps the layout's size.
         */
        private int titleTextSize;
        boolean showTitle = true;

        public CommonDialogUtils(Context context) {
            this.context = context;
            // The labels default to the ok and cancel strings, so both buttons show unless a
            // setter changes them.
            okText = context.getString(R.string.ok);
            cancleText = context.getString(R.string.Common_Cancel);
        }

        public Dialog getDialog() {
            return dialog;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        public void setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
        }

        public void setAutoFinish(boolean autoFinish) {
            this.autoFinish = autoFinish;
        }

        public void setOkText(String okText) {
            this.okText = okText;
        }

        public void setCancleText(String cancleText) {
            this.cancleText = cancleText;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setCancelableOutSide(boolean cancleOutSide) {
            this.cancleOutSide = cancleOutSide;

        }

        public void setTitleTextColor(int titleColorResource) {
            this.titleColorResource = titleColorResource;
        }

        public void setMessageTextColor(int messageColorResource) {
            this.messageColorResource = messageColorResource;
        }

        public void showDialog(String title, String message, ClickListener listener) {
            // Reuse path: only the message text changes, and the existing dialog is shown again.
            if (dialog != null) {
                if (!messageTv.getText().toString().equals(message)) {
                    messageTv.setText(message);
                }
                dialog.show();
            } else {
                dialog = new Dialog(context, R.style.customDialogStyle);
                View content = View.inflate(context, R.layout.dialog_finish, null);
                dialog.setContentView(content);
                titleTv = content.findViewById(R.id.title_tv);
                messageTv = content.findViewById(R.id.message);
                TextView cancelTv = content.findViewById(R.id.cancel_tv);
                TextView okTv = content.findViewById(R.id.positive_tv);
                if (titleColorResource != 0)
                    titleTv.setTextColor(context.getResources().getColor(titleColorResource));
                if (messageColorResource != 0)
                    messageTv.setTextColor(context.getResources().getColor(messageColorResource));
                if (!showTitle) {
                    titleTv.setVisibility(View.GONE);
                }
                if (titleTextSize != 0) {
                    titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
                }

                if (!showMessage) {
                    messageTv.setVisibility(View.GONE);
                }
                if (!showOkBt) {
                    okTv.setVisibility(View.GONE);
                }
                if (okTextColor != 0)
                    okTv.setTextColor(context.getResources().getColor(okTextColor));

                if (!showCancleBt) {
                    cancelTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(okText))
                    okTv.setText(okText);
                if (!TextUtils.isEmpty(cancleText))
                    cancelTv.setText(cancleText);
                if (title != null) {
                    titleTv.setText(title);
                }
                if (message != null) {

                    messageTv.setText(message);
                }
                // A null label hides its button even when showOkBt or showCancleBt is true.
                if (okText == null) {
                    okTv.setVisibility(View.GONE);
                }
                if (cancleText == null) {

                    cancelTv.setVisibility(View.GONE);
                }

                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.okClick();
                        }
                        if (autoFinish) {
                            dialog.dismiss();
                        }
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.cancleClick();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(cancleOutSide);
                dialog.setCancelable(cancelable);
                dialog.show();
            }
        }

        public void setShowCancleBt(boolean showCancleBt) {
            this.showCancleBt = showCancleBt;
        }

        public void setShowOkBt(boolean showOkBt) {
            this.showOkBt = showOkBt;
        }

        public void setOkTextColor(int okTextColor) {
            this.okTextColor = okTextColor;
        }

        public interface ClickListener {
            void okClick();

            void cancleClick();
        }

        /**
         * Size in sp, applied only if it is non-zero when the dialog is first shown.
         */
        public void setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
        }
    }
}
