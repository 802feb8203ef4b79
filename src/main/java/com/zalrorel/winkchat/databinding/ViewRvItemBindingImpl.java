/*
 * Implements the friend-row binding: it finds the row's views, shows the friend's name and age as
 * text, and sends clicks on the whole row and on the camera button to the same item-click
 * listener. Setting friend or itemClick sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then consumes the bits and rewrites the text when friend changed or on the first
 * pass. Both click listeners are attached only on the first pass and read mFriend and mItemClick
 * when a click happens, so setting either later needs no reattachment.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;

public class ViewRvItemBindingImpl extends ViewRvItemBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views with an id but no expression go to slots 4 to 8; slots 0 to 3 (row layout,
        // label, age, camera button) are found by binding tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friend_item_avater_icon, 4);
        sViewsWithIds.put(R.id.friend_item_country_icon, 5);
        sViewsWithIds.put(R.id.friend_item_man_icon, 6);
        sViewsWithIds.put(R.id.friend_item_woman_icon, 7);
        sViewsWithIds.put(R.id.friend_item_add_btn, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mFriendItemCameraBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mFriendItemRelativeLayoutCallback;

    public ViewRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are cast in the superclass constructor's parameter order, not slot order, so
        // each index must stay paired with its parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (VipHeadView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            );
        this.friendItemAge.setTag(null);
        this.friendItemCameraBtn.setTag(null);
        this.friendItemLabel.setTag(null);
        this.friendItemRelativeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mFriendItemCameraBtnCallback = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        mFriendItemRelativeLayoutCallback = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 5 and 4 are the only ones accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // variable ids: 5 = friend, 4 = itemClick
        if (5 == variableId) {
            setFriend((com.zalrorel.winkchat.model.beans.FriendInfo) variable);
        }
        else if (4 == variableId) {
            setItemClick((com.zalrorel.winkchat.listener.OnBindingItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFriend(@Nullable com.zalrorel.winkchat.model.beans.FriendInfo Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5 only, so a friend change rewrites the age and name
            // text without touching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.zalrorel.winkchat.listener.OnBindingItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so the rebind this requests updates no view; the new
            // listener still takes effect because clicks read mItemClick directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfFriendAge = null;
        com.zalrorel.winkchat.model.beans.FriendInfo friend = mFriend;
        java.lang.String friendName = null;
        int friendAge = 0;
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null friend the name stays null and age stays 0, so the label gets null
                // text and the age view shows "0".
                if (friend != null) {
                    // read friend.name
                    friendName = friend.getName();
                    // read friend.age
                    friendAge = friend.getAge();
                }


                // read String.valueOf(friend.age)
                javaLangStringValueOfFriendAge = java.lang.String.valueOf(friendAge);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendItemAge, javaLangStringValueOfFriendAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendItemLabel, friendName);
        }
        // Only bit 0x4 reaches here, set by invalidateAll, including its call at the end of the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.friendItemCameraBtn.setOnClickListener(mFriendItemCameraBtnCallback);
            this.friendItemRelativeLayout.setOnClickListener(mFriendItemRelativeLayoutCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 2 is the camera button and source 1 the whole row; both call onClicked, so
            // the listener can tell them apart only by the view passed.
            case 2: {
                // user
                com.zalrorel.winkchat.model.beans.FriendInfo user = mFriend;
                // itemClick != null
                boolean itemClickJavaLangObjectNull = false;
                // itemClick
                com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;



                itemClickJavaLangObjectNull = (itemClick) != (null);
                // A null itemClick makes the click do nothing; the friend handed on may itself be
                // null.
                if (itemClickJavaLangObjectNull) {




                    itemClick.onClicked(callbackArg_0, user);
                }
                break;
            }
            case 1: {
                // user
                com.zalrorel.winkchat.model.beans.FriendInfo user = mFriend;
                // itemClick != null
                boolean itemClickJavaLangObjectNull = false;
                // itemClick
                com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;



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
        flag 0 (0x1L): friend
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
