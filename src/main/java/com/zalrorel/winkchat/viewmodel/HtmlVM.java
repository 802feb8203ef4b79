/*
 * Holds only the context passed in, in BaseVM's field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class HtmlVM extends BaseVM {
    public HtmlVM(Context context) {
        this.context = context;
    }
}
