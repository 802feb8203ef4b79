// Stand-in for the FaceUnity demo module's GlUtil (GL helpers; not served by any registry): the
// identity matrix the app passes around.
package com.faceunity.gles.core;

import android.opengl.Matrix;

public class GlUtil {
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }
}
