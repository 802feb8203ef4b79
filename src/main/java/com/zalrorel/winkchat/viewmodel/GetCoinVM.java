/*
 * Holds only the supplied context, stored in BaseVM's field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class GetCoinVM extends BaseVM {
    public GetCoinVM(Context context) {
        this.context = context;
    }
}
