/*
 * Binds one list-row layout for a user to a User and an OnBindingItemClickListener, and wires the
 * row's delete and report buttons to click callbacks. The constructor maps the inflated view tree
 * into twelve slots and passes the typed views to the parent. It then creates two callback objects
 * with source ids 1 and 2 and marks everything dirty. The setters store their value, set a dirty
 * bit and request a rebind. executeBindings acts only on bit 0x4, which invalidateAll sets, so its
 * sole work is attaching the two click listeners. A click reads the current user and listener and
 * forwards both buttons to the same onClicked call.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;

public class TalkedRecylerviewItemBindingImpl extends TalkedRecylerviewItemBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view that has an id but no binding expression is mapped to a slot, here slots 4 to
        // 11. Slots 0 to 3 (the root, the corner layout and the two buttons) are found through
        // their binding tags instead, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discovery_middle, 4);
        sViewsWithIds.put(R.id.recy_item_im, 5);
        sViewsWithIds.put(R.id.online, 6);
        sViewsWithIds.put(R.id.recy_item_name, 7);
        sViewsWithIds.put(R.id.recy_item_sex, 8);
        sViewsWithIds.put(R.id.recy_item_cc, 9);
        sViewsWithIds.put(R.id.recy_item_age, 10);
        sViewsWithIds.put(R.id.recy_item_time, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zalrorel.winkchat.utils.CornerLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public TalkedRecylerviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 12-entry array, one entry per slot index
        // used here. sIncludes is null because this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TalkedRecylerviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent constructor's parameter order, not slot order, so
        // each slot must stay paired with its position. The 0 means this binding observes no local
        // fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalrorel.winkchat.utils.CornerLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyItemDelBtn.setTag(null);
        this.recyItemReportBtn.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback63 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        // This runs last, after the callbacks exist, so the first executeBindings sees bit 0x4 and
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so any pending bits are replaced by
                // 0x4 alone, the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so the caller can tell this layout has no such
        // variable.
        boolean variableSet = true;
        // variable ids: 6 = user, 4 = itemClick
        if (6 == variableId) {
            setUser((com.zalrorel.winkchat.model.beans.User) variable);
        }
        else if (4 == variableId) {
            setItemClick((com.zalrorel.winkchat.listener.OnBindingItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zalrorel.winkchat.model.beans.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks user as changed, but executeBindings updates no view for it. The new
            // user only reaches listeners through later clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.zalrorel.winkchat.listener.OnBindingItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because this binding observes no fields, so every change
        // notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets bits for the next pass, so none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.model.beans.User user = mUser;
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;
        if ((dirtyFlags & 0x4L) != 0) {

            // The same callback objects are reused across passes. They read mUser and mItemClick
            // at click time, so a later change to either needs no re-attachment.
            this.recyItemDelBtn.setOnClickListener(mCallback63);
            this.recyItemReportBtn.setOnClickListener(mCallback64);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // user
        com.zalrorel.winkchat.model.beans.User user = mUser;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;



        // sourceId is the id fixed when the callback was built: 1 comes from the delete button, 2
        // from the report button.
        switch(sourceId) {
            case 1: {
                // callback for recy_item_del_btn

                itemClickJavaLangObjectNull = (itemClick) != (null);
                // If no listener has been set, the click is dropped.
                if (itemClickJavaLangObjectNull) {



                    // The clicked view is passed on because both cases send the same user, and the
                    // view is what tells delete from report.
                    itemClick.onClicked(callbackArg_0, user);
                }
                break;
            }
            case 2: {
                // callback for recy_item_report_btn

                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {



                    itemClick.onClicked(callbackArg_0, user);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
