/*
 * Holds only the context passed in, in BaseVM's field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class MyCoinVM extends BaseVM {
    public MyCoinVM(Context context) {
        this.context = context;
    }
}
