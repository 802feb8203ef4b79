package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

/**
 * Holds only the context for the coin purchase screen.
 */
public class BuyCoinVM extends BaseVM {
    public BuyCoinVM(Context context) {
        this.context = context;
    }
}
