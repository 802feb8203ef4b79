/*
 * Callback that receives each gift the user picks in the picker.
 */
package com.zalrorel.winkchat.view.emoji;

import com.zalrorel.winkchat.model.beans.Gift;

/**
 * 贴图选择回调接口
 */

public interface IEmoticonSelectedListener {
    void onStickerSelected(Gift gift);
}
