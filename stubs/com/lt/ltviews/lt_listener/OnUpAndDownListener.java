// Stand-in for ltviews' OnUpAndDownListener (com.github.ltttttttttttt:ltviews, JitPack only, not
// served here): what LTRecyclerView calls when the list reaches its end (up: load more) or is
// pulled down at its top (down: refresh).
package com.lt.ltviews.lt_listener;

public interface OnUpAndDownListener {
    void up();

    void down();
}
