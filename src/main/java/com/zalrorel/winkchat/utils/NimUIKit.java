/*
 * Lazily created single instance that holds a Context supplied by the application; getContext
 * returns null until setContext has been called.
 */
package com.zalrorel.winkchat.utils;

import android.content.Context;

public class NimUIKit {

    private static NimUIKit nimUIKit;

    private Context context;

    private NimUIKit() {

    }

    public static NimUIKit getInstance() {
        if (nimUIKit == null)
            nimUIKit = new NimUIKit();
        return nimUIKit;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
