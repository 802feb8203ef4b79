/*
 * Holds only the context passed in, in BaseVM's field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class AccountBindVM extends BaseVM {
    public AccountBindVM(Context context) {
        this.context = context;
    }
}
