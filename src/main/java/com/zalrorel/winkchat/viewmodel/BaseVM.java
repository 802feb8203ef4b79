package com.zalrorel.winkchat.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the screens' view-models: keeps the screen's context and opens or closes screens for it.
 */
public class BaseVM {

    protected Context context;

    public void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Starts cls with every key/value pair of every map as a String extra. */
    public void startActivityWithMutilExtras(Activity activity, Class<?> cls, List<HashMap<String, String>> extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            for (HashMap<String, String> map : extras) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
        }
        activity.startActivity(intent);
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }
}
