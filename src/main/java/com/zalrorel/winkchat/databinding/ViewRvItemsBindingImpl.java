/*
 * Binds one chat-list row to a ChatRecord and a click listener. The setters record dirty bits and
 * ask for a rebind, and executeBindings later pushes the nickname, content and time into the text
 * views. Clicks on the row, the refuse button and the accept button all come back through
 * _internalCallbackOnClick, which forwards the current record to the item listener.
 */
package com.zalrorel.winkchat.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewRvItemsBindingImpl extends ViewRvItemsBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 means the item listener changed, 0x2 means the chat changed, and 0x4 means
     * everything must be rebound. The field starts at -1 so every bit is set until the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        // These two views have no binding expressions, so they are found by id and placed in array
        // slots 6 and 7. Slots 0 to 5 are the tagged views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.chat_item_icon, 6);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.chat_item_seal_num, 7);
    }

    public ViewRvItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills an 8-slot array whose indices match the casts in the private
        // constructor, for example slot 5 for the accept button and slot 4 for the refuse button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewRvItemsBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.zalrorel.winkchat.view.iwidget.VipHeadView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zalrorel.winkchat.view.iwidget.DragPointView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // Clearing the tags after mapping removes the markers that mapBindings used to find these
        // views.
        this.acceptBtn.setTag(null);
        this.chatItemLayout.setTag(null);
        this.chatItemTime.setTag(null);
        this.itemTv.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refuseBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        // Forces a first binding pass, so the listeners are attached and the texts are set even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, because 0x4 alone passes both the 0x4
                // test and the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 goes to the item listener and id 3 goes to the chat, the same ids the
        // setters pass to notifyPropertyChanged. Any other id returns false.
        if (4 == variableId) {
            setItemClick((com.zalrorel.winkchat.listener.OnBindingItemClickListener) variable);
        }
        else if (3 == variableId) {
            setChat((com.zalrorel.winkchat.model.beans.ChatRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClick(@Nullable com.zalrorel.winkchat.listener.OnBindingItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // The click callbacks read mItemClick when the click happens, so this bit by itself
            // changes nothing in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setChat(@Nullable com.zalrorel.winkchat.model.beans.ChatRecord Chat) {
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the bound objects is observed, so a change inside a ChatRecord is not
        // shown until setChat is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter called during this pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;
        java.lang.String chatChaterNick = null;
        java.lang.String chatContent = null;
        java.lang.String chatTime = null;
        com.zalrorel.winkchat.model.beans.ChatRecord chat = mChat;

        // Mask 0x6 covers a new chat and a full invalidation. For example, after setChat alone the
        // flags are 0x2: 0x2 & 0x6 is nonzero, so the texts refresh, while 0x2 & 0x4 is zero, so
        // the listeners are not attached again.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null chat leaves all three strings null, so the text views are cleared.
            if (chat != null) {
                // read chat.chaterNick
                chatChaterNick = chat.getChaterNick();
                // read chat.content
                chatContent = chat.getContent();
                // read chat.time
                chatTime = chat.getTime();
            }
        }
        // Click listeners are attached only on a full invalidation, because the callback objects
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.acceptBtn.setOnClickListener(mCallback3);
            this.chatItemLayout.setOnClickListener(mCallback1);
            this.refuseBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatItemTime, chatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTv, chatChaterNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chatContent);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // chat
        com.zalrorel.winkchat.model.beans.ChatRecord chat = mChat;
        // itemClick
        com.zalrorel.winkchat.listener.OnBindingItemClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;

        // All three cases do the same thing. The listener tells the row, refuse and accept clicks
        // apart only by the view it receives.
        switch(sourceId) {
            case 1: {
                // itemClick != null
                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {




                    itemClick.onClicked(callbackArg_0, chat);
                }
                break;
            }
            case 2: {
                // itemClick != null
                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {




                    itemClick.onClicked(callbackArg_0, chat);
                }
                break;
            }
            case 3: {
                // itemClick != null
                itemClickJavaLangObjectNull = (itemClick) != (null);
                if (itemClickJavaLangObjectNull) {




                    itemClick.onClicked(callbackArg_0, chat);
                }
                break;
            }
        }
    }
}
