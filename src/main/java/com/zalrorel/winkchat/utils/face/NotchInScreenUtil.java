package com.zalrorel.winkchat.utils.face;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.reflect.Method;

/**
 * 判断屏幕是否有刘海（凹口）
 */
public class NotchInScreenUtil {

    public static boolean hasNotch(Context context) {
        if (context == null) {
            return false;
        }
        // Android P 起系统提供凹口信息（界面已附着到窗口时）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                return cutout != null;
            }
        }
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("huawei")) {
            return hasNotchHuawei(context);
        } else if (manufacturer.contains("xiaomi")) {
            return "1".equals(systemProperty("ro.miui.notch"));
        } else if (manufacturer.contains("oppo")) {
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } else if (manufacturer.contains("vivo")) {
            return hasNotchVivo(context);
        }
        return false;
    }

    private static boolean hasNotchHuawei(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("hasNotchInScreen");
            return (boolean) method.invoke(util);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasNotchVivo(Context context) {
        try {
            Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = feature.getMethod("isFeatureSupport", int.class);
            // 0x20: 是否有凹槽
            return (boolean) method.invoke(feature, 0x00000020);
        } catch (Exception e) {
            return false;
        }
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
