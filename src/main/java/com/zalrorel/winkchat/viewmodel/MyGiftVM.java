/*
 * Holds only the context given, in the inherited BaseVM field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class MyGiftVM extends BaseVM {
    public MyGiftVM(Context context) {
        this.context = context;
    }
}
