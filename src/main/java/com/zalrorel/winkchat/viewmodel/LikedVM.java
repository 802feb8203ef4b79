/*
 * Holds only the context given, in the inherited BaseVM field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class LikedVM extends BaseVM {
    public LikedVM(Context context) {
        this.context = context;
    }
}
