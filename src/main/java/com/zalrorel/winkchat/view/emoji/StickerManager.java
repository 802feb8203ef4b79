package com.zalrorel.winkchat.view.emoji;

import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.Gift;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Source of the gift set for {@link EmoticonView}. EmoticonView looks a category up by the index
 * of the pager page and counts its indicator dots from that category's gift list, so the one gift
 * set is returned once per page of {@link EmoticonView#STICKER_PER_PAGE} gifts (at least once,
 * even with no gifts): every page then finds the whole set and the dots match the page count.
 */
public class StickerManager {
    private static final StickerManager instance = new StickerManager();

    public static StickerManager getInstance() {
        return instance;
    }

    private StickerManager() {
    }

    /**
     * Built from the Config stored at the time of the call, so gifts that arrive with a later
     * Config are seen without a restart.
     */
    public List<StickerCategory> getCategories() {
        List<Gift> gifts = null;
        Config config = Config.getConfig();
        if (config != null && config.getResult() != null) {
            gifts = config.getResult().getGifts();
        }
        if (gifts == null) {
            gifts = Collections.emptyList();
        }
        StickerCategory category = new StickerCategory(gifts);
        int pages = Math.max(1, (int) Math.ceil(gifts.size() / (float) EmoticonView.STICKER_PER_PAGE));
        List<StickerCategory> categories = new ArrayList<>(pages);
        for (int i = 0; i < pages; i++) {
            categories.add(category);
        }
        return categories;
    }
}
