// Stand-in for the FaceUnity demo module's FURenderer (beauty/AR renderer over the vendor's native
// nama SDK; neither is served by any registry): lets the camera code run with frames passing
// through unchanged. The SDK's licence check stays in force: authenticate() always refuses (no key
// is read or made), so no effect is ever applied; the beauty/AR selections are only remembered.
// There is no face tracker, so isTracking() is always false.
package com.faceunity;

import android.content.Context;

import com.faceunity.entity.Effect;

public class FURenderer {
    private final int inputTextureType;
    private final int inputImageOrientation;
    private Effect effect;
    private boolean authorized;
    private int cameraType;
    private int cameraOrientation;
    private int trackOrientation;
    private String filterName;
    private String faceMakeup;
    private float blurLevel;
    private float colorLevel;
    private float eyeEnlarge;
    private float cheekThinning;

    private FURenderer(Builder builder) {
        this.inputTextureType = builder.inputTextureType;
        this.inputImageOrientation = builder.inputImageOrientation;
        this.effect = builder.defaultEffect;
        this.cameraOrientation = builder.inputImageOrientation;
    }

    /** The SDK's licence check: no licence service here, so it always refuses. */
    private static boolean authenticate() {
        return false;
    }

    /** GL path: set up on the GL thread (refused by the licence check: nothing to set up). */
    public void onSurfaceCreated() {
        authorized = authenticate();
    }

    /** GL path: returns the texture to show, here the camera's own. */
    public int onDrawFrame(byte[] nv21, int texId, int width, int height) {
        return texId;
    }

    public void onSurfaceDestroyed() {
        authorized = false;
    }

    /** Buffer path (call frames): set up (refused by the licence check). */
    public void loadItems() {
        authorized = authenticate();
    }

    /** Buffer path: would process the NV21 frame in place; here it is left unchanged. */
    public void drawFrame(byte[] nv21, int width, int height, int rotation, int cameraFacing) {
    }

    public void destroyItems() {
        authorized = false;
    }

    /** Whether a face is tracked in the current frame: no tracker here, so never. */
    public boolean isTracking() {
        return false;
    }

    public void onCameraChange(int cameraType, int cameraOrientation) {
        this.cameraType = cameraType;
        this.cameraOrientation = cameraOrientation;
    }

    public void setTrackOrientation(int rotation) {
        this.trackOrientation = rotation;
    }

    public void onEffectSelected(Effect effect) {
        this.effect = effect;
    }

    public void onFilterNameSelected(String filterName) {
        this.filterName = filterName;
    }

    public void onFaceMakeupSelected(String faceMakeup) {
        this.faceMakeup = faceMakeup;
    }

    public void onBlurLevelSelected(float level) {
        this.blurLevel = level;
    }

    public void onColorLevelSelected(float level) {
        this.colorLevel = level;
    }

    public void onEyeEnlargeSelected(float level) {
        this.eyeEnlarge = level;
    }

    public void onCheekThinningSelected(float level) {
        this.cheekThinning = level;
    }

    public static class Builder {
        private final Context context;
        private int inputTextureType;
        private Effect defaultEffect;
        private int inputImageOrientation = 270;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder inputTextureType(int textureType) {
            this.inputTextureType = textureType;
            return this;
        }

        public Builder defaultEffect(Effect effect) {
            this.defaultEffect = effect;
            return this;
        }

        public Builder inputImageOrientation(int orientation) {
            this.inputImageOrientation = orientation;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
