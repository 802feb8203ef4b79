// Stand-in for the FaceUnity demo module's FileUtils (not served by any registry): copies the beauty
// SDK's asset folders that the app ships ("magic_photo" and "template"; a folder it does not ship
// copies nothing) into the app's files folder, keeping files already there with the same size.
package com.faceunity.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static final String MAGIC_PHOTO_ASSETS = "magic_photo";
    public static final String TEMPLATE_ASSETS = "template";

    public static void copyAssetsMagicPhoto(Context context) {
        copyAssetFolder(context.getAssets(), MAGIC_PHOTO_ASSETS, new File(context.getFilesDir(), MAGIC_PHOTO_ASSETS));
    }

    public static void copyAssetsTemplate(Context context) {
        copyAssetFolder(context.getAssets(), TEMPLATE_ASSETS, new File(context.getFilesDir(), TEMPLATE_ASSETS));
    }

    private static void copyAssetFolder(AssetManager assets, String assetPath, File target) {
        String[] names;
        try {
            names = assets.list(assetPath);
        } catch (IOException e) {
            return;
        }
        if (names == null || names.length == 0) {
            return;
        }
        if (!target.isDirectory() && !target.mkdirs()) {
            return;
        }
        for (String name : names) {
            String child = assetPath + "/" + name;
            File out = new File(target, name);
            if (!copyAssetFile(assets, child, out)) {
                // not a file: a folder
                copyAssetFolder(assets, child, out);
            }
        }
    }

    /** false if assetPath is not a file (a folder). */
    private static boolean copyAssetFile(AssetManager assets, String assetPath, File out) {
        InputStream in;
        try {
            in = assets.open(assetPath);
        } catch (IOException e) {
            return false;
        }
        try (InputStream input = in) {
            long size = input.available();
            if (out.isFile() && out.length() == size) {
                return true;
            }
            File part = new File(out.getPath() + ".part");
            try (OutputStream output = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) > 0) {
                    output.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(out)) {
                part.delete();
            }
        } catch (IOException e) {
            // left for the next start
        }
        return true;
    }
}
