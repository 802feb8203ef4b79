package com.zalrorel.winkchat.viewmodel.render;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 首页相机预览：Camera1 把画面送进 OES 纹理并回调 NV21 数据，每帧交给 OnRendererStatusListener
 * （美颜/AR 处理）后把返回的纹理画到 GLSurfaceView 上（居中裁剪铺满）
 */
public class CameraRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "CameraRenderer";

    private static final int PREVIEW_WIDTH = 1280;
    private static final int PREVIEW_HEIGHT = 720;
    private static final int FOCUS_AREA_SIZE = 100;

    public interface OnRendererStatusListener {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        /**
         * @return 要显示的纹理（返回相机 OES 纹理本身时按 OES 纹理绘制）
         */
        int onDrawFrame(byte[] cameraNV21Byte, int cameraTextureId, int cameraWidth, int cameraHeight, float[] mtx, long timeStamp);

        void onSurfaceDestroy();

        void onCameraChange(int currentCameraType, int cameraOrientation);
    }

    private final Activity mActivity;
    private final GLSurfaceView mGLSurfaceView;
    private final OnRendererStatusListener mOnRendererStatusListener;

    private final Object mCameraLock = new Object();
    private Camera mCamera;
    private int mCurrentCameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int mCameraOrientation = 270;
    private int mCameraWidth = PREVIEW_WIDTH;
    private int mCameraHeight = PREVIEW_HEIGHT;
    private byte[][] mPreviewCallbackBuffer;
    private volatile byte[] mCameraNV21Byte;

    private SurfaceTexture mSurfaceTexture;
    private int mCameraTextureId;
    private final float[] mTexMatrix = new float[16];
    private final float[] mMvpMatrix = new float[16];
    private int mViewWidth;
    private int mViewHeight;
    private boolean mIsPreviewing;

    private int mProgramOES;
    private int mProgram2D;
    private FloatBuffer mVertexBuffer;
    private FloatBuffer mTexCoordBuffer;

    private static final float[] VERTEX = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORD = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_OES =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    public CameraRenderer(Activity activity, GLSurfaceView glSurfaceView, OnRendererStatusListener onRendererStatusListener) {
        mActivity = activity;
        mGLSurfaceView = glSurfaceView;
        mOnRendererStatusListener = onRendererStatusListener;
        Matrix.setIdentityM(mTexMatrix, 0);
        Matrix.setIdentityM(mMvpMatrix, 0);
    }

    public int getCameraWidth() {
        return mCameraWidth;
    }

    public int getCameraHeight() {
        return mCameraHeight;
    }

    public void glSurfaceViewOnResume() {
        mGLSurfaceView.onResume();
    }

    public void glSurfaceViewOnPause() {
        // GL 资源要在 GL 线程里释放
        mGLSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                releaseGL();
                mOnRendererStatusListener.onSurfaceDestroy();
            }
        });
        mGLSurfaceView.onPause();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mProgramOES = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_OES);
        mProgram2D = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
        mVertexBuffer = floatBuffer(VERTEX);
        mTexCoordBuffer = floatBuffer(TEX_COORD);

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mCameraTextureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mCameraTextureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        mSurfaceTexture = new SurfaceTexture(mCameraTextureId);
        mSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                mGLSurfaceView.requestRender();
            }
        });

        mOnRendererStatusListener.onSurfaceCreated(gl, config);
        startPreview();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        mViewWidth = width;
        mViewHeight = height;
        updateMvpMatrix();
        mOnRendererStatusListener.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        SurfaceTexture surfaceTexture = mSurfaceTexture;
        if (surfaceTexture == null) {
            return;
        }
        try {
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(mTexMatrix);
        } catch (Exception e) {
            Log.e(TAG, "updateTexImage:" + e.getMessage());
            return;
        }
        byte[] nv21 = mCameraNV21Byte;
        if (nv21 == null) {
            return;
        }
        int texId = mOnRendererStatusListener.onDrawFrame(nv21, mCameraTextureId, mCameraWidth, mCameraHeight,
                mTexMatrix, surfaceTexture.getTimestamp());

        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (texId <= 0 || texId == mCameraTextureId) {
            drawTexture(mProgramOES, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mCameraTextureId);
        } else {
            drawTexture(mProgram2D, GLES20.GL_TEXTURE_2D, texId);
        }
    }

    /**
     * 打开当前方向的摄像头；GL 画面就绪后开始预览
     */
    public void openCamera() {
        synchronized (mCameraLock) {
            if (mCamera != null) {
                return;
            }
            try {
                int cameraId = findCameraId(mCurrentCameraType);
                if (cameraId < 0) {
                    return;
                }
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                mCameraOrientation = info.orientation;
                mCamera = Camera.open(cameraId);
                Camera.Parameters parameters = mCamera.getParameters();
                chooseCameraSize(parameters);
                parameters.setPreviewFormat(ImageFormat.NV21);
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
                mCamera.setParameters(parameters);
                mCamera.setDisplayOrientation(displayOrientation(info));
            } catch (Exception e) {
                Log.e(TAG, "openCamera:" + e.getMessage());
                releaseCameraLocked();
                return;
            }
        }
        mOnRendererStatusListener.onCameraChange(mCurrentCameraType, mCameraOrientation);
        mGLSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                updateMvpMatrix();
                startPreview();
            }
        });
    }

    public void onReleaseCamera() {
        synchronized (mCameraLock) {
            releaseCameraLocked();
        }
        mCameraNV21Byte = null;
    }

    /**
     * 前后摄像头切换
     */
    public void changeCamera() {
        onReleaseCamera();
        mCurrentCameraType = mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        openCamera();
    }

    /**
     * 点击对焦，坐标为屏幕坐标
     */
    public void handleFocus(float rawX, float rawY) {
        synchronized (mCameraLock) {
            if (mCamera == null || mViewWidth == 0 || mViewHeight == 0) {
                return;
            }
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                if (parameters.getMaxNumFocusAreas() <= 0) {
                    return;
                }
                // 屏幕坐标换算到相机坐标系 [-1000, 1000]（相机画面相对屏幕旋转了 orientation 度）
                float x = rawX / mActivity.getResources().getDisplayMetrics().widthPixels;
                float y = rawY / mActivity.getResources().getDisplayMetrics().heightPixels;
                float cameraX;
                float cameraY;
                if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraX = y;
                    cameraY = x;
                } else {
                    cameraX = y;
                    cameraY = 1 - x;
                }
                int centerX = (int) (cameraX * 2000 - 1000);
                int centerY = (int) (cameraY * 2000 - 1000);
                Rect rect = new Rect(clamp(centerX - FOCUS_AREA_SIZE), clamp(centerY - FOCUS_AREA_SIZE),
                        clamp(centerX + FOCUS_AREA_SIZE), clamp(centerY + FOCUS_AREA_SIZE));
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(rect, 1000));
                mCamera.cancelAutoFocus();
                parameters.setFocusAreas(areas);
                if (parameters.getSupportedFocusModes() != null
                        && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                mCamera.setParameters(parameters);
                mCamera.autoFocus(null);
            } catch (Exception e) {
                Log.e(TAG, "handleFocus:" + e.getMessage());
            }
        }
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    /**
     * GL 线程：相机已打开且纹理已创建时开始预览
     */
    private void startPreview() {
        synchronized (mCameraLock) {
            if (mCamera == null || mSurfaceTexture == null || mIsPreviewing) {
                return;
            }
            try {
                int frameSize = mCameraWidth * mCameraHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
                if (mPreviewCallbackBuffer == null || mPreviewCallbackBuffer[0].length != frameSize) {
                    mPreviewCallbackBuffer = new byte[3][frameSize];
                }
                for (byte[] buffer : mPreviewCallbackBuffer) {
                    mCamera.addCallbackBuffer(buffer);
                }
                mCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera camera) {
                        mCameraNV21Byte = data;
                        camera.addCallbackBuffer(data);
                        mGLSurfaceView.requestRender();
                    }
                });
                mCamera.setPreviewTexture(mSurfaceTexture);
                mCamera.startPreview();
                mIsPreviewing = true;
            } catch (Exception e) {
                Log.e(TAG, "startPreview:" + e.getMessage());
            }
        }
    }

    private void releaseCameraLocked() {
        if (mCamera != null) {
            try {
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.stopPreview();
                mCamera.setPreviewTexture(null);
            } catch (Exception e) {
                Log.e(TAG, "releaseCamera:" + e.getMessage());
            }
            mCamera.release();
            mCamera = null;
        }
        mIsPreviewing = false;
    }

    private void releaseGL() {
        synchronized (mCameraLock) {
            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }
            mIsPreviewing = false;
        }
        if (mCameraTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{mCameraTextureId}, 0);
            mCameraTextureId = 0;
        }
        if (mProgramOES != 0) {
            GLES20.glDeleteProgram(mProgramOES);
            mProgramOES = 0;
        }
        if (mProgram2D != 0) {
            GLES20.glDeleteProgram(mProgram2D);
            mProgram2D = 0;
        }
    }

    private int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        // 没有所需方向的摄像头时用第一个
        if (count > 0) {
            Camera.getCameraInfo(0, info);
            mCurrentCameraType = info.facing;
            return 0;
        }
        return -1;
    }

    private void chooseCameraSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (size.width == PREVIEW_WIDTH && size.height == PREVIEW_HEIGHT) {
                    best = size;
                    break;
                }
                // 否则取不超过 1280x720 的最大尺寸
                if (size.width <= PREVIEW_WIDTH && size.height <= PREVIEW_HEIGHT
                        && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            mCameraWidth = best.width;
            mCameraHeight = best.height;
        }
        parameters.setPreviewSize(mCameraWidth, mCameraHeight);
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees = 0;
        switch (mActivity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 竖屏下相机画面宽高互换，按居中裁剪铺满计算缩放
     */
    private void updateMvpMatrix() {
        Matrix.setIdentityM(mMvpMatrix, 0);
        if (mViewWidth == 0 || mViewHeight == 0) {
            return;
        }
        float frameWidth = mCameraHeight;
        float frameHeight = mCameraWidth;
        float viewRatio = (float) mViewWidth / mViewHeight;
        float frameRatio = frameWidth / frameHeight;
        if (frameRatio > viewRatio) {
            Matrix.scaleM(mMvpMatrix, 0, frameRatio / viewRatio, 1f, 1f);
        } else {
            Matrix.scaleM(mMvpMatrix, 0, 1f, viewRatio / frameRatio, 1f);
        }
    }

    private void drawTexture(int program, int target, int textureId) {
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mMvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, mTexMatrix, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 8, mTexCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(target, 0);
        GLES20.glUseProgram(0);
    }

    private static FloatBuffer floatBuffer(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        return buffer;
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "link program:" + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "compile shader:" + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
