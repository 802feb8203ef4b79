/*
 * View model that stores an Android context for reading picture paths from the app's assets.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;

import com.zalrorel.winkchat.utils.assets.AssetsManager;

import java.util.List;

public class VodMainVM extends BaseVM {
    public VodMainVM(Context context) {
        this.context = context;
    }

    public void getCountryFlags() {
        // Uses the context set by the constructor to list picture paths under the countryflags
        // asset folder.
        List<String> list = AssetsManager.getAssetPicPath(context,"countryflags");
        list.clear();
    }

    public void getHotMoments() {

    }

    public void getMoments() {

    }

}
