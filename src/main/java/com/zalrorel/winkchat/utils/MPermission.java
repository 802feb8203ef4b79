package com.zalrorel.winkchat.utils;

import android.app.Activity;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.zalrorel.winkchat.reflection.OnMPermissionGranted;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Asks for runtime permissions: MPermission.with(activity).setRequestCode(c).permissions(p).request().
 * Permissions already held are not asked again; when all are held, the activity's method marked
 * {@code @OnMPermissionGranted(c)} runs at once. Otherwise the system dialog opens and the answer
 * reaches the activity's onRequestPermissionsResult.
 */
public class MPermission extends BaseMPermission {

    private static final String TAG = "MPermission";

    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            invokeGranted();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    private void invokeGranted() {
        for (Method method : activity.getClass().getDeclaredMethods()) {
            OnMPermissionGranted granted = method.getAnnotation(OnMPermissionGranted.class);
            if (granted != null && granted.value() == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(activity);
                } catch (Exception e) {
                    Log.w(TAG, "calling " + method.getName() + " failed", e);
                }
            }
        }
    }

    /** Logs whether each permission is held, before (preRequest) or after asking. */
    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        for (String permission : permissions) {
            Log.i(TAG, (preRequest ? "before request: " : "after request: ") + permission
                    + (denied.contains(permission) ? " denied" : " granted"));
        }
    }
}
