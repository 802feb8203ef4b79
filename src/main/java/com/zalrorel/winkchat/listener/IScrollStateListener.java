/*
 * Callbacks for changes in scrolling state.
 */
package com.zalrorel.winkchat.listener;

public interface IScrollStateListener {
    void onImmutable();

    void reclaim();
}
