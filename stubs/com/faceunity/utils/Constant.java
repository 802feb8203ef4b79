// Stand-in for the FaceUnity demo module's Constant (not served by any registry): where photos and
// videos go (the shared DCIM/Camera folder) and the nanoseconds in a millisecond.
package com.faceunity.utils;

import android.os.Environment;

import java.io.File;

public class Constant {
    public static final long NANO_IN_ONE_MILLI_SECOND = 1000000L;

    public static final String cameraFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath() + File.separator + "Camera" + File.separator;
    public static final String photoFilePath = cameraFilePath;
}
