/*
 * Gift entry from the config that can also load and cache its SVGA animation. load stores the
 * caller's callback and tag, then starts one URL decode through SVGAParser with this object as the
 * completion handler; onComplete wraps the decoded entity in an SVGADrawable and reports back with
 * the stored tag. isOnload tells whether a usable drawable exists and, if not, clears the
 * in-progress flag so the next load starts a new decode.
 */
package com.zalrorel.winkchat.model.beans;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class Gift implements SVGAParser.ParseCompletion {
    private int id;
    private String name;
    private Video video;
    private int coin;
    private int diamond;

    // Load state, not part of the JSON: transient so Gson leaves it (and Drawable's internals) alone.
    private transient GiftOnLoadCallback callback;
    private transient Object what;

    /**
     * True from the first load call until isOnload finds no usable drawable and resets it; while
     * true, load decodes nothing new.
     */
    private transient boolean isStartLoad;
    private transient Drawable drawable = null;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Video getVideo() {
        return video;
    }

    public int getCoin() {
        return coin;
    }

    public int getDiamond() {
        return diamond;
    }

    /**
     * 获取需要播放的动画
     */
    public SVGADrawable getDrawable() {
        return (SVGADrawable) drawable;
    }

    /**
     * 动画是否加载完毕
     */
    public boolean isOnload() {
        // A drawable that SVGA reports as cleared counts as not loaded, and isStartLoad is reset
        // so a later load call decodes again.
        if (drawable != null && !((SVGADrawable) drawable).getCleared()) {
            return true;
        } else {
            isStartLoad = false;
            return false;
        }
    }

    /**
     * 加载动画
     */
    public void load(Context context, GiftOnLoadCallback callback, Object what) {
        // The callback and tag are stored before the busy check, so a repeat call during a decode
        // replaces them and only the latest caller is notified. After a successful load the flag
        // stays true, so calling load again never calls back: callers should check isOnload first.
        this.callback = callback;
        this.what = what;

        if (isStartLoad) {
            return;
        }
        isStartLoad = true;
        SVGAParser parser = new SVGAParser(context);
        try {
            // A malformed URL is only printed; isStartLoad stays true until isOnload resets it.
            parser.decodeFromURL(new URL(getVideo().getUrl()), this);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public interface GiftOnLoadCallback {
        void giftOnload(Gift gift, Object what);
    }

    @Override
    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
        // drawable is only ever assigned an SVGADrawable, which is why getDrawable and isOnload
        // can cast it.
        drawable = new SVGADrawable(videoItem);
        callback.giftOnload(this, what);
    }

    @Override
    public void onError() {

    }
}
