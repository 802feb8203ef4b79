/*
 * Holds only the context given, in the inherited BaseVM field.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

public class GetCoinDetailVM extends BaseVM {
    public GetCoinDetailVM(Context context) {
        this.context = context;
    }
}
