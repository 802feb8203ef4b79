/*
 * Extends BaseVM and does nothing except keep the supplied Context reference.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class UserInfoEditVM extends BaseVM {
    public UserInfoEditVM(Context context) {
        this.context = context;
    }
}
