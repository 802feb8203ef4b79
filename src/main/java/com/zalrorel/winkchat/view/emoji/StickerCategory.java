package com.zalrorel.winkchat.view.emoji;

import com.zalrorel.winkchat.model.beans.Gift;

import java.util.List;

/**
 * The set of gifts the picker pages through (the gifts of the loaded Config).
 */
public class StickerCategory {
    private final List<Gift> giftList;

    public StickerCategory(List<Gift> giftList) {
        this.giftList = giftList;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }
}
