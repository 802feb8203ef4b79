// Stand-in for KSYun player's KSYTextureView (libksyplayer, not served by any registry): a
// FrameLayout with a TextureView that plays through the platform's android.media.MediaPlayer. It
// calls the prepared/info/error/completion listeners (an error does not also report completion),
// plays when prepared if shouldAutoPlay(true), and lays the picture out by setVideoScalingMode
// (0 fit inside, 1 stretch, 2 fill and crop) and setRotateDegree. The buffer and timeout settings
// have no MediaPlayer counterpart and are not used; the speed applies once prepared (API 23+).
package com.ksyun.media.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;

public class KSYTextureView extends FrameLayout {
    private final MediaPlayer player = new MediaPlayer();
    private final TextureView textureView;
    private final IMediaPlayer facade = new Facade();
    private Surface surface;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;

    private boolean prepared;
    private boolean released;
    private boolean autoPlay;
    private float speed = 1.0f;
    private int videoWidth;
    private int videoHeight;
    private int rotateDegree;
    private int scalingMode;

    public KSYTextureView(Context context) {
        super(context);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                if (!released) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (!released) {
                    player.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        addView(textureView);

        player.setOnPreparedListener(mp -> {
            prepared = true;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            requestLayout();
            if (speed != 1.0f) {
                applySpeed();
            }
            if (autoPlay) {
                mp.start();
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(facade);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        });
        player.setOnInfoListener((mp, what, extra) ->
                onInfoListener != null && onInfoListener.onInfo(facade, what, extra));
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            if (onErrorListener != null) {
                onErrorListener.onError(facade, what, extra);
            }
            return true;
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(facade);
            }
        });
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setVolume(float left, float right) {
        if (!released) {
            player.setVolume(left, right);
        }
    }

    /** Seconds of buffering to aim for: no MediaPlayer counterpart. */
    public void setBufferTimeMax(float seconds) {
    }

    /** Buffer size in MB: no MediaPlayer counterpart. */
    public void setBufferSize(int sizeMb) {
    }

    /** Prepare and read timeouts in seconds: MediaPlayer keeps its own. */
    public void setTimeout(int prepareTimeout, int readTimeout) {
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (prepared) {
            applySpeed();
        }
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23 && !released) {
            try {
                boolean wasPlaying = player.isPlaying();
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                // setting a speed starts playback
                if (!wasPlaying) {
                    player.pause();
                }
            } catch (RuntimeException e) {
                // the stream does not allow it: it plays at normal speed
            }
        }
    }

    public void reset() {
        prepared = false;
        videoWidth = 0;
        videoHeight = 0;
        if (!released) {
            player.reset();
            if (surface != null) {
                player.setSurface(surface);
            }
        }
    }

    public void setDataSource(String path) throws IOException {
        if (released) {
            throw new IOException("player released");
        }
        player.setDataSource(path);
    }

    public void shouldAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void prepareAsync() {
        if (!released) {
            player.prepareAsync();
        }
    }

    public void start() {
        if (prepared && !released) {
            player.start();
        }
    }

    public void pause() {
        if (prepared && !released && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (prepared && !released) {
            player.stop();
            prepared = false;
        }
    }

    public void release() {
        if (!released) {
            released = true;
            prepared = false;
            player.release();
        }
    }

    public boolean isPlaying() {
        return prepared && !released && player.isPlaying();
    }

    /** Milliseconds; 0 until prepared. */
    public long getCurrentPosition() {
        return prepared && !released ? player.getCurrentPosition() : 0;
    }

    /** Milliseconds; 0 until prepared. */
    public long getDuration() {
        return prepared && !released ? player.getDuration() : 0;
    }

    public void seekTo(long msec) {
        if (prepared && !released) {
            player.seekTo((int) msec);
        }
    }

    public void setRotateDegree(int degree) {
        this.rotateDegree = degree;
        textureView.setRotation(degree);
        requestLayout();
    }

    /** 0: whole picture inside the view; 1: stretched to the view; 2: fills the view, cropped. */
    public void setVideoScalingMode(int mode) {
        this.scalingMode = mode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        boolean turned = rotateDegree % 180 != 0;
        // the size the picture takes on screen, after the turn
        int shownWidth = width;
        int shownHeight = height;
        if (videoWidth > 0 && videoHeight > 0 && scalingMode != 1) {
            float pictureWidth = turned ? videoHeight : videoWidth;
            float pictureHeight = turned ? videoWidth : videoHeight;
            float scaleX = width / pictureWidth;
            float scaleY = height / pictureHeight;
            float scale = scalingMode == 2 ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            shownWidth = Math.round(pictureWidth * scale);
            shownHeight = Math.round(pictureHeight * scale);
        }
        // the texture is measured unturned and turned about its centre
        int textureWidth = turned ? shownHeight : shownWidth;
        int textureHeight = turned ? shownWidth : shownHeight;
        textureView.measure(MeasureSpec.makeMeasureSpec(textureWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(textureHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int childWidth = textureView.getMeasuredWidth();
        int childHeight = textureView.getMeasuredHeight();
        int childLeft = (width - childWidth) / 2;
        int childTop = (height - childHeight) / 2;
        textureView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }

    /** The player as the listeners see it. */
    private class Facade implements IMediaPlayer {
        @Override
        public MediaInfo getMediaInfo() {
            KSYMediaMeta meta = new KSYMediaMeta();
            meta.putInt("width", videoWidth);
            meta.putInt("height", videoHeight);
            meta.putInt("duration", (int) getDuration());
            meta.putInt("rotation", 0);
            return new MediaInfo(meta);
        }

        @Override
        public int getVideoWidth() {
            return videoWidth;
        }

        @Override
        public int getVideoHeight() {
            return videoHeight;
        }

        @Override
        public boolean isPlaying() {
            return KSYTextureView.this.isPlaying();
        }
    }
}
