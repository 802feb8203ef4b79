package com.zalrorel.winkchat.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.Config;

/**
 * Gift picker panel: a pager of gift grids over a row of page dots. The pages, the selection and
 * the SVGA preview of the selected gift are all run by {@link EmoticonView}; this view only holds
 * its pager and dot row and forwards to it. EmoticonView cannot show an empty gift list, so the
 * pager is created and put in place the first time the Config has gifts.
 */
public class EmoticonPickerView extends LinearLayout {
    private final FrameLayout pagerContainer;
    private final LinearLayout pageNumberLayout;
    private EmoticonView emoticonView;
    private IEmoticonSelectedListener listener;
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
        pagerContainer = findViewById(R.id.emoticon_picker_pager);
        pageNumberLayout = findViewById(R.id.emoticon_picker_dots);
    }

    /**
     * Builds the gift pages and reports the first gift to the listener as selected. With no gifts
     * in the Config yet nothing is built (EmoticonView needs at least one gift); reShow builds the
     * pages once gifts have arrived.
     */
    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        build();
    }

    /**
     * Called when the panel comes into view again: rebuilds the pages if the gift list changed
     * meanwhile, otherwise restarts the animation of the selected gift.
     */
    public void reShow() {
        if (emoticonView == null || giftCount() != shownGiftCount) {
            build();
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

    private void build() {
        int count = giftCount();
        if (count == 0) {
            return;
        }
        shownGiftCount = count;
        if (emoticonView == null) {
            // The pager gets its adapter while still detached, so it builds its pages only after
            // EmoticonView has loaded the gifts.
            ViewPager pager = new ViewPager(getContext());
            emoticonView = new EmoticonView(getContext(), listener, pager, pageNumberLayout);
            emoticonView.showStickerGridView();
            pagerContainer.addView(pager, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            emoticonView.showStickerGridView();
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
