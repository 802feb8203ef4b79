package com.zalrorel.winkchat.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.Config;

/**
 * Gift picker panel: a pager of gift grids over a row of page dots. The pages, the selection and
 * the SVGA preview of the selected gift are all run by {@link EmoticonView}; this view only holds
 * its pager and dot row and forwards to it.
 */
public class EmoticonPickerView extends LinearLayout {
    private final ViewPager pager;
    private final LinearLayout pageNumberLayout;
    private EmoticonView emoticonView;
    /**
     * Number of gifts the pages were built from, so a Config that arrived later is picked up.
     */
    private int shownGiftCount = -1;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.nim_emoticon_picker_view, this, true);
        pager = findViewById(R.id.emoticon_picker_pager);
        pageNumberLayout = findViewById(R.id.emoticon_picker_dots);
    }

    /**
     * Builds the gift pages and reports the first gift to the listener as selected.
     */
    public void show(IEmoticonSelectedListener listener) {
        if (emoticonView == null) {
            emoticonView = new EmoticonView(getContext(), listener, pager, pageNumberLayout);
        }
        shownGiftCount = giftCount();
        emoticonView.showStickerGridView();
    }

    /**
     * Called when the panel comes into view again: rebuilds the pages if the gift list changed
     * meanwhile, otherwise restarts the animation of the selected gift.
     */
    public void reShow() {
        if (emoticonView == null) {
            return;
        }
        if (giftCount() != shownGiftCount) {
            shownGiftCount = giftCount();
            emoticonView.showStickerGridView();
        } else {
            emoticonView.svgaRePlay();
        }
    }

    /**
     * Stops the animation of the selected gift (the panel is being hidden).
     */
    public void svgStop() {
        if (emoticonView != null) {
            emoticonView.svgaStop();
        }
    }

    private static int giftCount() {
        Config config = Config.getConfig();
        if (config == null || config.getResult() == null || config.getResult().getGifts() == null) {
            return 0;
        }
        return config.getResult().getGifts().size();
    }
}
