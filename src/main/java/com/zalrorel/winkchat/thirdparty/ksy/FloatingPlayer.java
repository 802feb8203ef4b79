/*
 * Holds one shared KSYTextureView for the whole process behind a lazily created singleton. init
 * must run before getKSYTextureView returns a view, and destroy releases it and returns to the
 * null state.
 */
package com.zalrorel.winkchat.thirdparty.ksy;

import android.content.Context;

import com.ksyun.media.player.KSYTextureView;

/**
 * 全局单例播放器
 */
public class FloatingPlayer {

    private static FloatingPlayer _instance;

    public static FloatingPlayer getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the first test from each creating one.
        if (_instance == null) {
            synchronized (FloatingPlayer.class) {
                if (_instance == null) {
                    _instance = new FloatingPlayer();
                }
            }
        }
        return _instance;
    }

    private KSYTextureView mKsyTextureView;

    private FloatingPlayer() {
    }

    public void init(Context context) {
        // Releasing the old view first means calling init again replaces the player instead of
        // leaving the previous one unreleased.
        if (mKsyTextureView != null) {
            mKsyTextureView.release();
            mKsyTextureView = null;
        }
        mKsyTextureView = new KSYTextureView(context);
    }

    public KSYTextureView getKSYTextureView() {
        return mKsyTextureView;
    }

    public void destroy() {
        if (mKsyTextureView != null) {
            mKsyTextureView.release();
        }
        // Cleared outside the null check, so destroy can be called repeatedly or before init
        // without error.
        mKsyTextureView = null;
    }

}
