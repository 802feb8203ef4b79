// Stand-in for the image-preview library's GPreviewBuilder (com.ycjiang ImagePreview, not served by
// any registry): starts the given GPreviewActivity (or subclass) with the pictures and the index to
// open on.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    static final String KEY_DATA = "imagePaths";
    static final String KEY_INDEX = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_TYPE = "type";

    public enum IndicatorType {
        Number, Dot
    }

    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<? extends GPreviewActivity> activityClass = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<? extends GPreviewActivity> className) {
        this.activityClass = className;
        return this;
    }

    public GPreviewBuilder setData(List<? extends ThumbViewInfo> imgUrls) {
        intent.putParcelableArrayListExtra(KEY_DATA, new ArrayList<ThumbViewInfo>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_INDEX, currentIndex);
        return this;
    }

    /** true: one tap on the picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        intent.setClass(activity, activityClass);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
