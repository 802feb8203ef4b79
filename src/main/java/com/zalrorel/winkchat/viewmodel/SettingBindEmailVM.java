/*
 * Holds only the context passed in, in BaseVM's field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class SettingBindEmailVM extends BaseVM {
    public SettingBindEmailVM(Context context) {
        this.context = context;
    }
}
