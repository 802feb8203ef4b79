/*
 * Extends BaseVM and only stores the supplied Context in its inherited field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class SettingNoticeVM extends BaseVM {
    public SettingNoticeVM(Context context) {
        this.context = context;
    }
}
