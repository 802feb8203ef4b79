/*
 * Binds a card-style list item to a User and an OnBindingItemClickListener, and routes taps on
 * four image views to that listener. Each tap passes the tapped view and the current user. The
 * setters record changes as bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits, and it attaches the click listeners only when the
 * full-invalidate bit 0x4 is set. The click path reads mUser and mItemClick at tap time, so
 * replacing either takes effect on the next tap without waiting for a rebind.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.User;

public class ItemMeetUserBindingImpl extends ItemMeetUserBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id get fixed slots 5 to 21 in the bindings array. Slots 0 to 4 are not
        // listed here; they hold the root card and the four clickable images, whose tags the
        // constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 5);
        sViewsWithIds.put(R.id.tvTag1, 6);
        sViewsWithIds.put(R.id.tvTag2, 7);
        sViewsWithIds.put(R.id.tvTag3, 8);
        sViewsWithIds.put(R.id.tvTag4, 9);
        sViewsWithIds.put(R.id.tvTag5, 10);
        sViewsWithIds.put(R.id.fl, 11);
        sViewsWithIds.put(R.id.rb, 12);
        sViewsWithIds.put(R.id.llName, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.ivVip, 15);
        sViewsWithIds.put(R.id.llCC, 16);
        sViewsWithIds.put(R.id.ivSex, 17);
        sViewsWithIds.put(R.id.tvAge, 18);
        sViewsWithIds.put(R.id.ivCc, 19);
        sViewsWithIds.put(R.id.tvCc, 20);
        sViewsWithIds.put(R.id.ivIcon, 21);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback26;

    public ItemMeetUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot for each index 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemMeetUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, so onFieldChange has nothing to track. Each
        // cast must match the view type at that slot; for example, slot 11 is the FrameLayout
        // registered under R.id.fl.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RatingBar) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.ivAdd.setTag(null);
        this.ivGift.setTag(null);
        this.ivMsg.setTag(null);
        this.ivReport.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id that _internalCallbackOnClick switches on.
        // executeBindings attaches id 1 to ivReport, 2 to ivGift, 3 to ivMsg and 4 to ivAdd.
        mCallback25 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        // Leaves bit 0x4 set, so the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, so any pending 0x1 or 0x2 bits
                // are dropped. That loses nothing, because executeBindings only tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 6 and 4 match the ids passed to notifyPropertyChanged in setUser and
            // setItemClick. Any other id returns false. A value of the wrong type throws
            // ClassCastException at the cast.
            if (6 == variableId) {
                setUser((User) variable);
            }
            else if (4 == variableId) {
                setItemClick((OnBindingItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new user only changes what later taps hand to
            // the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable OnBindingItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Like 0x1, bit 0x2 triggers no view work in executeBindings; the new listener is read
            // when a tap arrives.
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
        // Copying and zeroing the flags under the lock means a setter that runs during the binding
        // sets fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.model.beans.User user = mUser;
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;

        if ((dirtyFlags & 0x4L) != 0) {
            this.ivAdd.setOnClickListener(mCallback28);
            this.ivGift.setOnClickListener(mCallback26);
            this.ivMsg.setOnClickListener(mCallback27);
            this.ivReport.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // user
        com.zalrorel.winkchat.model.beans.User user = mUser;
        // itemClick
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;

        // All four cases behave the same. If a listener is set, it receives the tapped view and
        // mUser as they are at tap time, and the user may be null. If no listener is set, the tap
        // is ignored.
        switch(sourceId) {
            case 1: {
                // itemClick != null
                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {
                    itemClick.onClicked(callbackArg_0, user);
                }
                break;
            }
            case 3: {
                // itemClick != null
                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {
                    itemClick.onClicked(callbackArg_0, user);
                }
                break;
            }
            case 2: {
                // itemClick != null
                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {
                    itemClick.onClicked(callbackArg_0, user);
                }
                break;
            }
            case 4: {
                // itemClick != null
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
}
