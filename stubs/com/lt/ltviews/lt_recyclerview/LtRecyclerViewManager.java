// Stand-in for ltviews' LtRecyclerViewManager (JitPack only, not served here): the library's
// start-up hook; this replacement keeps the application context, which LtAdapter uses to build its
// refresh footer when it has no other.
package com.lt.ltviews.lt_recyclerview;

import android.content.Context;

public class LtRecyclerViewManager {
    private static final LtRecyclerViewManager INSTANCE = new LtRecyclerViewManager();

    private Context context;

    private LtRecyclerViewManager() {
    }

    public static LtRecyclerViewManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    Context getContext() {
        return context;
    }
}
