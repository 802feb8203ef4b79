/*
 * Holds only the supplied context, stored in BaseVM's field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class MyCoinDetailVM extends BaseVM {
    public MyCoinDetailVM(Context context) {
        this.context = context;
    }
}
