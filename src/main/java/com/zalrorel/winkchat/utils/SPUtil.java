package com.zalrorel.winkchat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrorel.winkchat.view.BaseApplication;

/**
 * Reads and writes values in named SharedPreferences files. A missing string reads as "", a
 * missing boolean as false and a missing number as 0 unless a default is given.
 */
public class SPUtil {

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp(String file) {
        return sp(BaseApplication.getApp(), file);
    }

    public static void write(String file, String key, String value) {
        sp(file).edit().putString(key, value).apply();
    }

    public static void write(String file, String key, boolean value) {
        sp(file).edit().putBoolean(key, value).apply();
    }

    public static void write(String file, String key, int value) {
        sp(file).edit().putInt(key, value).apply();
    }

    public static void write(String file, String key, long value) {
        sp(file).edit().putLong(key, value).apply();
    }

    public static void write(Context context, String file, String key, long value) {
        sp(context, file).edit().putLong(key, value).apply();
    }

    public static String readString(String file, String key) {
        return readString(file, key, "");
    }

    public static String readString(String file, String key, String def) {
        String value = sp(file).getString(key, def);
        return value == null ? "" : value;
    }

    public static boolean readBoolean(String file, String key) {
        return readBoolean(file, key, false);
    }

    public static boolean readBoolean(String file, String key, boolean def) {
        return sp(file).getBoolean(key, def);
    }

    public static int readInt(String file, String key) {
        return readInt(file, key, 0);
    }

    public static int readInt(String file, String key, int def) {
        return sp(file).getInt(key, def);
    }

    public static long readLong(Context context, String file, String key, long def) {
        return sp(context, file).getLong(key, def);
    }
}
