// Stand-in for the image-preview library's IZoomMediaLoader (com.ycjiang ImagePreview, not served by
// any registry): the image loader the app hands to ZoomMediaLoader.init (its PreImageLoader);
// GPreviewActivity's pages load their pictures through it.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {
    /** Loads the picture at path into imageView, then calls simpleTarget back. */
    void displayImage(@NonNull Fragment context, @NonNull String path, ImageView imageView, @NonNull MySimpleTarget simpleTarget);

    /** As displayImage, for a GIF (a path ending in .gif). */
    void displayGifImage(@NonNull Fragment context, @NonNull String path, ImageView imageView, @NonNull MySimpleTarget simpleTarget);

    /** The page's fragment stopped: pending loads for it may be dropped. */
    void onStop(@NonNull Fragment context);

    /** The preview closed: cached pictures may be released. */
    void clearMemory(@NonNull Context c);
}
