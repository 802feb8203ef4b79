// Stand-in for the image-preview library's MySimpleTarget (not served by any registry): how an
// IZoomMediaLoader reports that a preview picture has loaded or failed.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
