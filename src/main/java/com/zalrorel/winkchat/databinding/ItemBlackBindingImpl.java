/*
 * Binds the item_black row layout to a FriendInfo and an OnBindingItemClickListener. Setting
 * friend raises bit 0x1, and the next executeBindings writes the friend's name into
 * friendItemLabel and age into friendItemAge. Setting itemClick raises 0x2 but changes no view.
 * The root RelativeLayout gets one click callback that passes the clicked view and the current
 * friend to the current itemClick, so later changes to either value apply without reattaching the
 * listener. mDirtyFlags, guarded by synchronized(this), carries changes from setters and
 * invalidateAll to executeBindings.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

public class ItemBlackBindingImpl extends ItemBlackBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id into slots 3 to 7 of the eight-slot
        // array; slots 0 to 2 hold the root row, the label and the age, which are the views with
        // expressions.
        sViewsWithIds.put(R.id.friend_item_avater_icon, 3);
        sViewsWithIds.put(R.id.friend_item_country_icon, 4);
        sViewsWithIds.put(R.id.friend_item_man_icon, 5);
        sViewsWithIds.put(R.id.friend_item_woman_icon, 6);
        sViewsWithIds.put(R.id.tvRemove, 7);
    }
    /**
     * This is the only click callback, with source id 1, and it is attached to
     * friendItemRelativeLayout, which is bindings[0], the root.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.zalrorel.winkchat.view.iwidget.VipHeadView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.friendItemAge.setTag(null);
        this.friendItemLabel.setTag(null);
        this.friendItemRelativeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        // Starts with bit 0x4 only, yet both checks in executeBindings fire: 0x4 & 0x5 = 0x4 and
        // 0x4 & 0x4 = 0x4, so the first pass writes both texts and installs the listener.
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
        boolean variableSet = true;
        // Variable id 5 maps to friend and id 4 to itemClick; any other id returns false, and a
        // mistyped value throws ClassCastException at the cast.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are notified before the rebind is scheduled; setItemClick does
        // the same with property 4.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs during the pass
            // triggers a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.model.beans.FriendInfo friend = mFriend;
        java.lang.String friendJavaLangString = null;
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;
        java.lang.String friendAgeJavaLangStringValueOfFriendGetAge = null;
        int friendGetAge = 0;

        // Mask 0x5 recomputes the texts when friend changed or after a full invalidation; an
        // itemClick change alone (0x2 & 0x5 = 0) touches no view.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null friend the label gets null text and the age stays 0, so
                // friendItemAge shows "0"; an age of 25 becomes "25" through String.valueOf.
                if (friend != null) {
                    // read friend.name
                    friendJavaLangString = friend.getName();
                    // read friend.age
                    friendGetAge = friend.getAge();
                }


                // read String.valueOf(friend.age)
                friendAgeJavaLangStringValueOfFriendGetAge = java.lang.String.valueOf(friendGetAge);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendItemAge, friendAgeJavaLangStringValueOfFriendGetAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendItemLabel, friendJavaLangString);
        }
        // The listener is attached only on a full invalidation, because it reads mItemClick and
        // mFriend at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.friendItemRelativeLayout.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // friend
        com.zalrorel.winkchat.model.beans.FriendInfo friend = mFriend;
        // itemClick
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists. When itemClick is set,
        // onClicked runs even if friend is null and receives that null.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {


            itemClick.onClicked(callbackArg_0, friend);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
