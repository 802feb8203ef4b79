// Stand-in for KSYun player's media metadata (libksyplayer, not served by any registry): integer
// values by key. KSYTextureView fills "width", "height" and "duration" (ms) from
// android.media.MediaPlayer, and "rotation" with 0: that player turns rotated videos upright
// itself, so no rotation is left to apply. A key it does not hold reads as 0.
package com.ksyun.media.player;

import android.os.Bundle;

public class KSYMediaMeta {
    private final Bundle values = new Bundle();

    void putInt(String key, int value) {
        values.putInt(key, value);
    }

    public int getInt(String key) {
        return values.getInt(key, 0);
    }
}
