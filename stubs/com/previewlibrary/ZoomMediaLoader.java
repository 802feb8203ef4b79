// Stand-in for the image-preview library's ZoomMediaLoader (com.ycjiang ImagePreview, not served by
// any registry): holds the image loader the app gives at start-up, for GPreviewActivity's pages.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private volatile IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    /** The loader given to init, or null before it. */
    IZoomMediaLoader getLoader() {
        return loader;
    }
}
