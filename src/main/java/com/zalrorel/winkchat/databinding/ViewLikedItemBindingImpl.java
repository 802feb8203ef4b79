/*
 * Binds a liked-item row: it shows the liked user's name and age, and sends row and camera-button
 * clicks to a listener along with the Liked item. The constructor maps the view tree into eleven
 * slots, clears the binding tags, creates callbacks with source ids 1 and 2, and marks everything
 * dirty. Setting the Liked item marks bit 0x1, which refreshes the texts. Setting the listener
 * marks bit 0x2, which no view depends on. A full invalidation, bit 0x4, refreshes the texts and
 * attaches both listeners.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;

public class ViewLikedItemBindingImpl extends ViewLikedItemBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 10 hold views that have ids but no expressions. Slots 0 to 3 (root, label,
        // age, camera button) are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.liked_item_Layout, 4);
        sViewsWithIds.put(R.id.liked_item_avater_icon, 5);
        sViewsWithIds.put(R.id.liked_item_country_icon, 6);
        sViewsWithIds.put(R.id.liked_item_man_icon, 7);
        sViewsWithIds.put(R.id.liked_item_woman_icon, 8);
        sViewsWithIds.put(R.id.liked_item_add_btn, 9);
        sViewsWithIds.put(R.id.blurring_view, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public ViewLikedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry for each of the eleven slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewLikedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. bindings[0], the root, is also stored as likedItemRelativeLayout
        // and receives the row click.
        super(bindingComponent, root, 0
            , (com.fivehundredpx.android.blur.BlurringView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.zalrorel.winkchat.view.iwidget.VipHeadView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the binding markers that mapBindings used to find these views.
        this.likedItemAge.setTag(null);
        this.likedItemCameraBtn.setTag(null);
        this.likedItemLabel.setTag(null);
        this.likedItemRelativeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 text mask and the listener check, so a full
                // invalidation does both.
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
        boolean variableSet = true;
        // variable ids: 7 = liked, 4 = itemClick
        if (7 == variableId) {
            setLiked((com.zalrorel.winkchat.model.beans.Liked) variable);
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
    public void setLiked(@Nullable com.zalrorel.winkchat.model.beans.Liked Liked) {
        this.mLiked = Liked;
        synchronized(this) {
            // Bit 0x1 lies inside mask 0x5, so the name and age texts are rebound on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.zalrorel.winkchat.listener.OnBindingItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings. Callbacks read mItemClick at click time,
            // so no rebind work is needed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because no fields are observed, so every change notification returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps bits set during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String likedUserName = null;
        java.lang.String stringValueOfLikedUserAge = null;
        int likedUserAge = 0;
        com.zalrorel.winkchat.model.beans.Liked liked = mLiked;
        com.zalrorel.winkchat.model.beans.User likedUser = null;
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;

        // Mask 0x5 matches a new liked item (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // This chain is null-safe: a null liked item or a null user leaves the name null
                // and the age at 0.
                if (liked != null) {
                    // read liked.user
                    likedUser = liked.getUser();
                }


                if (likedUser != null) {
                    // read liked.user.name
                    likedUserName = likedUser.getName();
                    // read liked.user.age
                    likedUserAge = likedUser.getAge();
                }
            // read String.valueOf(liked.user.age)
            stringValueOfLikedUserAge = java.lang.String.valueOf(likedUserAge);
        }
        // Same mask as above, so the values just computed are applied in the same cases.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likedItemAge, stringValueOfLikedUserAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likedItemLabel, likedUserName);
        }
        // Listeners are attached only on a full invalidation. The same callback objects serve
        // every later click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.likedItemCameraBtn.setOnClickListener(mCallback62);
            this.likedItemRelativeLayout.setOnClickListener(mCallback61);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;
        // liked
        com.zalrorel.winkchat.model.beans.Liked liked = mLiked;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // 1 comes from the row and 2 from the camera button.
        switch(sourceId) {
            case 1: {
                // callback for liked_item_RelativeLayout

                itemClickJavaLangObjectNull = (itemClick) != (null);
                // If no listener is set, the click is dropped.
                if (itemClickJavaLangObjectNull) {



                    // Both cases send the same liked item, so only the clicked view tells the row
                    // from the camera button.
                    itemClick.onClicked(callbackArg_0, liked);
                }
                break;
            }
            case 2: {
                // callback for liked_item_camera_btn

                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {



                    itemClick.onClicked(callbackArg_0, liked);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liked
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
