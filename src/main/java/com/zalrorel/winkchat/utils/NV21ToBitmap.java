/*
 * Converts NV21 camera frames to ARGB_8888 bitmaps with the RenderScript YUV-to-RGB intrinsic, and
 * joins three bitmaps side by side into one RGB_565 image. The converter keeps its input and
 * output allocations between calls, so one instance should be given frames of a single size.
 */
package com.zalrorel.winkchat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

public class NV21ToBitmap {
    //yuv模型
    private RenderScript rs;
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;
    private Type.Builder yuvType, rgbaType;
    private Allocation in, out;

    public NV21ToBitmap(Context context) {
        rs = RenderScript.create(context);
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
    }

    public Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        // The allocations are sized from the first frame's byte length and dimensions and then
        // reused; a later frame of a different size does not resize them.
        if (yuvType == null) {
            yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
            in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

            rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
            out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);
        }
        in.copyFrom(nv21);
        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);

        // A new bitmap is created for each frame, so each call returns a separate result.
        Bitmap bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.copyTo(bmpout);
        return bmpout;
    }


    /**
     * 连接3个bitmap
     *
     * @param bitmap
     * @param bitmap2
     * @param bitmap3
     * @return
     */
    public static Bitmap add3Bitmap(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3) {
        int width, height;

        // The width covers only the first two bitmaps, and the third is drawn right-aligned to the
        // second's right edge, on top of it; with widths 100, 80 and 50 the canvas is 180 wide and
        // the third starts at x = 130.
        width = bitmap.getWidth() + bitmap2.getWidth();
        height = Math.max(Math.max(bitmap.getHeight(), bitmap2.getHeight()), bitmap3.getHeight());

        // RGB_565 has no alpha channel, so any transparency in the sources is lost.
        Bitmap bitmap4 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap4);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        canvas.drawBitmap(bitmap2, bitmap.getWidth(), 0f, null);
        canvas.drawBitmap(bitmap3, bitmap.getWidth() + bitmap2.getWidth() - bitmap3.getWidth(), 0f, null);
        return bitmap4;
    }
}
