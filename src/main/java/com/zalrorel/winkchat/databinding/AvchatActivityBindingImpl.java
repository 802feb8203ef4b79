/*
 * Concrete binding for avchat_activity: it maps the view tree into 18 slots once, passes them to
 * the parent's fields and wraps the two stub slots in ViewStubProxy. It sets no view values
 * itself, so its only binding work is to forward executeBindings to whichever stub bindings exist.
 * A single dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AvchatActivityBindingImpl extends AvchatActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no include table.
        sIncludes = null;
        // Id-mapped views take slots 2 to 17; slots 0 and 1, parentLayout and rlCallBottom, are
        // found through their tags instead, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.avchat_surface_layout, 2);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.video_online_usertitle_layout, 3);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.audioCameraSwitch, 4);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.video_online_bottom_show, 5);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.jubao_success_tip, 6);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.epv_layout, 7);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.emoticon_picker_view, 8);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.rl_line_click_layout, 9);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.line_click_gift, 10);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.line_click_gift_image, 11);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.line_click_countdown, 12);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.rl_bottom, 13);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.fu_base_bottom, 14);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.fu_base_bottom_meiyan, 15);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.svga_show, 16);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.gift_tipe_layout, 17);
    }
    private long mDirtyFlags = -1L;

    public AvchatActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root, one tagged view and the 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AvchatActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, hence 0; slots 14 and 15 hold raw ViewStubs, so they are wrapped in
        // proxies instead of being cast like the other views.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (com.zalrorel.winkchat.view.emoji.EmoticonPickerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[6]
            , (com.zalrorel.winkchat.view.iwidget.LineClickCountDownView) bindings[12]
            , (com.zalrorel.winkchat.utils.CornerLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[16]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Has to happen before either stub is inflated, since the proxy uses this binding when it
        // creates the child binding for the inflated panel.
        this.fuBaseBottom.setContainingBinding(this);
        this.fuBaseBottomMeiyan.setContainingBinding(this);
        this.parentLayout.setTag(null);
        this.rlCallBottom.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; setting it makes hasPendingBindings true
                // and the call below schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bit under the lock means hasPendingBindings reports false once this
            // pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the stubs only have a binding once they are inflated
        if (fuBaseBottom.getBinding() != null) {
            // Refreshes an inflated panel in the same pass as this layout.
            executeBindingsOn(fuBaseBottom.getBinding());
        }
        if (fuBaseBottomMeiyan.getBinding() != null) {
            executeBindingsOn(fuBaseBottomMeiyan.getBinding());
        }
    }
}
