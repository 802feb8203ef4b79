/*
 * Holds only the supplied context, stored in BaseVM's field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class RankListVM extends BaseVM {
    public RankListVM(Context context) {
        this.context = context;
    }
}
