/*
 * Builds a paged gift picker: a ViewPager whose pages are 4-column GridViews, each backed by a
 * StickerAdapter that covers eight consecutive gifts of one flat list read from Config, plus a row
 * of page-indicator ImageViews. showStickerGridView must run first: it reloads the list,
 * reallocates the per-page adapter array, reports the first gift to the listener and returns the
 * pager to page 0. Page swipes and taps then go through setCurStickerPage and the item click
 * listener. These keep the current page in ViewPageIndex, move the current-page flag between
 * adapters, stop or restart the selected animation, and report the gift at page * STICKER_PER_PAGE
 * + cell.
 */
package com.zalrorel.winkchat.view.emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.Gift;

import java.util.ArrayList;
import java.util.List;

public class EmoticonView {
    /**
     * Eight gifts per page, which with four columns gives two rows; it also sets how many holders
     * each StickerAdapter allocates.
     */
    public static final int STICKER_PER_PAGE = 8;
    /**
     * Computed as ceil(gifts / 8) in initData; it stays 0 before loading or for an empty list, and
     * getCount then still shows one page.
     */
    private int pageCount;
    private EmoticonViewPaperAdapter pagerAdapter = new EmoticonViewPaperAdapter();
    /**
     * Page treated as current, or -1 before the first setCurStickerPage; it indexes adapters and
     * gives the flat gift index of a tapped cell.
     */
    private int ViewPageIndex = -1;
    private Context context;
    private LinearLayout pageNumberLayout;
    private IEmoticonSelectedListener listener;
    private ViewPager emotPager;
    /**
     * One slot per page, filled as the pager instantiates pages, so pages never created stay null;
     * initData replaces the whole array.
     */
    private StickerAdapter[] adapters;
    /**
     * Flat gift list shared by reference with every StickerAdapter; initData swaps in a new list
     * rather than refilling this one.
     */
    private List<Gift> categoryDataList;


    public EmoticonView(Context context, IEmoticonSelectedListener listener,
                             ViewPager emotPager, LinearLayout pageNumberLayout) {
        // The application context, not the caller's, is kept and used to build grids and indicator
        // images.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.pageNumberLayout=pageNumberLayout;
        this.emotPager = emotPager;
        this.emotPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Before the first load there is no adapter array, so page tracking is skipped.
                if (categoryDataList != null) {
                    setCurStickerPage(position);
                }
                // The length check matters when pageCount is 0: the pager still shows one
                // placeholder page, but the array is empty.
                if(EmoticonView.this.listener != null && EmoticonView.this.categoryDataList != null && EmoticonView.this.categoryDataList.size() > 0
                && EmoticonView.this.adapters.length>position){
                    int selindex=EmoticonView.this.adapters[position].getSelectIndex();
                    // The flat list index is page * STICKER_PER_PAGE + cell, e.g. page 2, cell 3
                    // gives 19. If the new page has nothing selected yet, selindex is -1 and
                    // nothing is reported.
                    if (selindex >= 0) EmoticonView.this.listener.onStickerSelected(EmoticonView.this.categoryDataList.get(position*STICKER_PER_PAGE+selindex));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        emotPager.setAdapter(pagerAdapter);
        // The pager keeps one neighbour on each side; destroyItem only removes the view, so the
        // adapter stays in its adapters slot.
        emotPager.setOffscreenPageLimit(1);
    }

   /**
    * Stops the selected gift's animation on the current page; it does nothing while no listener is
    * set or no gifts are loaded.
    */
   public  void svgaStop(){
       if(listener == null || categoryDataList == null || categoryDataList.size() <= 0  || adapters ==null || adapters[ViewPageIndex] == null){
            return;
       }
        adapters[ViewPageIndex].stopCurSVGA();
    }

    /**
     * Restarts the current page's selected animation; when that page has no selection,
     * reStartCurSVGA selects cell 0 instead.
     */
    public  void svgaRePlay(){
        if(listener == null|| categoryDataList == null || categoryDataList.size() <= 0  || adapters ==null || adapters[ViewPageIndex] == null){
            return;
        }
        adapters[ViewPageIndex].getSelectIndex();
        adapters[ViewPageIndex].reStartCurSVGA();
    }

    private class EmoticonViewPaperAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Always at least one page, so an empty grid shows before data arrives or when there
            // are no gifts.
            return pageCount == 0 ? 1 : pageCount;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            pageNumberLayout.setVisibility(View.VISIBLE);
            GridView view = new GridView(context);
            view.setPadding(20, 10, 20, 0);
            view.setOnItemClickListener(stickerListener);

            // Each page shares the flat list and starts at its own offset, e.g. page 2 starts at
            // gift 16.
            StickerAdapter adapter = new StickerAdapter(context, categoryDataList, position * STICKER_PER_PAGE);
            view.setAdapter(adapter);
            view.setNumColumns(4);
            view.setHorizontalSpacing(5);
            view.setGravity(Gravity.CENTER);
            view.setHorizontalSpacing(50);
            view.setVerticalSpacing(10);

            container.addView(view);
            // Recording the adapter lets page tracking reach it later; the bounds check skips the
            // placeholder page when pageCount is 0.
            if (adapters != null && position < adapters.length) adapters[position] = adapter;
            // A page created after it became current is flagged here, so its first getView can
            // auto-select cell 0.
            if(position == ViewPageIndex){
                adapter.isCurPage = true;
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getItemPosition(Object object) {
            //notifyDataSetChanged()时更新View
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * One listener serves every grid: position is the cell within the page, e.g. page 1, cell 5
     * maps to gift 13.
     */
    private AdapterView.OnItemClickListener stickerListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ((StickerAdapter) parent.getAdapter()).setSelected(position);
            view.setPressed(true);
            Gift gift = categoryDataList.get(ViewPageIndex * STICKER_PER_PAGE  + position);
            if (listener != null)
                listener.onStickerSelected(gift);
        }
    };

    /**
     * Pages needed for a category, at least 1 for a null or empty list, e.g. 17 gifts gives
     * ceil(17 / 8) = 3.
     */
    private int getCategoryPageCount(StickerCategory category) {
        int count = 1;
        if(category.getGiftList() != null && category.getGiftList().size() > 0)
            count = (int) Math.ceil(category.getGiftList().size() / (float) STICKER_PER_PAGE);
        return count;
    }

    /**
     * Makes the indicator row show count dots with the one at page selected. Existing children are
     * reused, surplus ones hidden and missing ones created; with 5 children and count 3, children
     * 3 and 4 become GONE.
     */
    private void setCurPage (int page, int count) {
        int children = pageNumberLayout.getChildCount();
        int minNum = Math.max(children, count);
        for(int index = 0; index < minNum; index++) {
            ImageView txt;
            if(count <= children) {
                if(index >= count) {
                    pageNumberLayout.getChildAt(index).setVisibility(View.GONE);
                    continue;
                } else {
                    txt = (ImageView) pageNumberLayout.getChildAt(index);
                }
            } else {
                if (index < children) {
                    txt = (ImageView) pageNumberLayout.getChildAt(index);
                } else {
                    txt = new ImageView(context);
                    txt.setBackgroundResource(R.drawable.nim_view_pager_indicator_selector);
                    pageNumberLayout.addView(txt);
                }
            }

            // Each dot's id equals its position in the row.
            txt.setId(index);
            txt.setSelected(index == page);
            txt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads gifts from Config, or keeps an empty list when Config is null. It then recomputes
     * pageCount, allocates a fresh null-filled adapters array and reports the first gift as the
     * default choice.
     */
    private void initData() {
        if(categoryDataList == null){
            categoryDataList = new ArrayList<Gift>();
        }
        categoryDataList.clear();
        List<Gift> giftList = new ArrayList<Gift>();
        Config config = Config.getConfig();
        giftList = (config != null) ? config.getResult().getGifts() : giftList;
        categoryDataList = giftList;
        // E.g. 20 gifts give 3 pages holding 8, 8 and 4.
        pageCount = (int) Math.ceil(categoryDataList.size() / (float) STICKER_PER_PAGE);
        adapters = new StickerAdapter[pageCount];
        if(listener != null && categoryDataList != null && categoryDataList.size() > 0){
            listener.onStickerSelected(categoryDataList.get(0));
        }


    }

    /**
     * initData must come before notifyDataSetChanged so that the pages rebuilt through
     * POSITION_NONE see the new list and array; the pager then jumps to page 0 without animation.
     */
    public void showStickerGridView(){
        initData();
        pagerAdapter.notifyDataSetChanged();
        setCurStickerPage(0);
        emotPager.setCurrentItem(0, false);
    }

    /**
     * A page index at or past the StickerManager category count falls back to 0, and an unchanged
     * page is a no-op. Otherwise the old adapter is deactivated and its animation stopped, the new
     * one is activated and restarted, and the indicator is sized from the category at that index.
     */
    private void setCurStickerPage(int page){
        if(page >= StickerManager.getInstance().getCategories().size()){
            page = 0;
        }
        if(ViewPageIndex == page){
            return;
        }
        // An adapter slot is still null when its page has not been instantiated.
        if(ViewPageIndex>=0 && adapters[ViewPageIndex] != null){
            adapters[ViewPageIndex].isCurPage = false;
            adapters[ViewPageIndex].stopCurSVGA();
        }
        ViewPageIndex = page;
        if(ViewPageIndex < adapters.length && adapters[ViewPageIndex] != null){
            adapters[ViewPageIndex].isCurPage = true;
            adapters[ViewPageIndex].reStartCurSVGA();
        }
        StickerCategory sc = StickerManager.getInstance().getCategories().get(page);
        setCurPage(page, getCategoryPageCount(sc));
    }
}
