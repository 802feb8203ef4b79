/*
 * Implements the ranklist item binding: it locates the layout's views, writes the user's nested
 * name into tvName, and routes clicks on the root layout to the item-click listener. Setters
 * record a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The click listener is
 * attached once, on the initial binding, and reads mUser and mItemClick at click time, so a later
 * change to either needs no reattachment.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;

public class ViewRanklistItemsBindingImpl extends ViewRanklistItemsBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored in these
        // slots; slots 0 and 1, the root and tvName, are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ranknum, 2);
        sViewsWithIds.put(R.id.iv_user_head, 3);
        sViewsWithIds.put(R.id.ll_welcome, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.iv_user_gender, 6);
        sViewsWithIds.put(R.id.add, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ViewRanklistItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewRanklistItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (VipHeadView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once these views are in the array their binding tags are cleared, and setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with only the
                // initial-binding bit 0x4, which both masks in executeBindings accept.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than user or itemClick, so the caller can tell this
        // layout has no such variable.
        boolean variableSet = true;
        // variable ids: 6 = user, 4 = itemClick
        if (6 == variableId) {
            setUser((com.zalrorel.winkchat.model.beans.RankBean.ResultBean) variable);
        }
        else if (4 == variableId) {
            setItemClick((com.zalrorel.winkchat.listener.OnItemClickObjListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.zalrorel.winkchat.model.beans.RankBean.ResultBean User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread the name but leaves the listener
            // alone, whose mask is 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.zalrorel.winkchat.listener.OnItemClickObjListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so no observed field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        com.zalrorel.winkchat.model.beans.RankBean.ResultBean user = mUser;
        com.zalrorel.winkchat.listener.OnItemClickObjListener itemClick = mItemClick;

        // Mask 0x5 means the user changed or this is the initial binding; after setUser alone the
        // flags are 0x1, 0x1 & 0x5 is 1 so the name is reread, while 0x1 & 0x4 is 0 so the
        // listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null user or a null nested user leaves userName null, and tvName is then given
                // null text.
                if (user != null) {
                    // read user.user
                    com.zalrorel.winkchat.model.beans.RankBean.ResultBean.UserBean userUser = user.getUser();


                    if (userUser != null) {
                        // read user.user.name
                        userName = userUser.getName();
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // user
        com.zalrorel.winkchat.model.beans.RankBean.ResultBean user = mUser;
        // itemClick
        com.zalrorel.winkchat.listener.OnItemClickObjListener itemClick = mItemClick;



        // With no itemClick set the click is ignored; otherwise it gets the clicked view and the
        // current user, which may be null.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {
            itemClick.onClick(callbackArg_0, user);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
