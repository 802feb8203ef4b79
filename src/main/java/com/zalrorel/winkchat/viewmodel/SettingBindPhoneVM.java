/*
 * Holds only the context given, in the inherited BaseVM field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class SettingBindPhoneVM extends BaseVM {
    public SettingBindPhoneVM(Context context) {
        this.context = context;
    }
}
