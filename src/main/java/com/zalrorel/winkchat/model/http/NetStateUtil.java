package com.zalrorel.winkchat.model.http;

/**
 * Network state changes.
 */
public class NetStateUtil {

    public interface NetChangeListener {
        void onNetStateChange(int state);
    }
}
