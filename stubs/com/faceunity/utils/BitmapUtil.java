// Stand-in for the FaceUnity demo module's BitmapUtil (not served by any registry): would read a GL
// texture back into a Bitmap; this replacement reads no pixels and hands the listener null (the app
// then saves nothing).
package com.faceunity.utils;

import android.graphics.Bitmap;

public class BitmapUtil {
    public interface OnReadBitmapListener {
        void onReadBitmapListener(Bitmap bitmap);
    }

    public static void glReadBitmap(int texId, float[] texMatrix, float[] mvpMatrix, int width, int height,
                                    OnReadBitmapListener listener, boolean isOes) {
        if (listener != null) {
            listener.onReadBitmapListener(null);
        }
    }
}
