package com.zalrorel.winkchat.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stack of the open activities, top last. Each BaseActivity adds itself when created and is
 * dropped again when it finishes through this class or is destroyed.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Activities that were destroyed without going through this class are dropped here.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity old = it.next();
            if (old == activity || old.isDestroyed()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    /** The activity on top of the stack, null when none is open. */
    public Activity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity of that class; returns this so calls can be chained. */
    public AppManager finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
        return this;
    }

    /** Finishes every open activity except those of the given class. */
    public void finishOthersActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
        activities.clear();
    }

    /** Closes every activity and ends the process. */
    public void appExit(Context context) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
