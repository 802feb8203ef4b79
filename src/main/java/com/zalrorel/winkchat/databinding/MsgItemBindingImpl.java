/*
 * Turns an inflated message-row layout into a binding object that holds its views in typed fields.
 * The public constructor has mapBindings collect 21 views into slots, using the id-to-slot table
 * below. The private constructor then hands those slots to the parent's fields and marks
 * everything dirty. The two variables, an item click listener and a message, can be set directly
 * or through setVariable by numeric id, but they are only stored. executeBindings just reads and
 * clears the dirty flags and writes to no view.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

public class MsgItemBindingImpl extends MsgItemBinding {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. Slot 0 is the root, so
        // numbering starts at 1 and ends at 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_gift_layout, 1);
        sViewsWithIds.put(R.id.p2p_msg_time_text, 2);
        sViewsWithIds.put(R.id.left_text_layout, 3);
        sViewsWithIds.put(R.id.left_msg, 4);
        sViewsWithIds.put(R.id.left_system_msg_layout, 5);
        sViewsWithIds.put(R.id.left_system_title, 6);
        sViewsWithIds.put(R.id.left_system_content, 7);
        sViewsWithIds.put(R.id.left_system_time, 8);
        sViewsWithIds.put(R.id.left_system_info_btn, 9);
        sViewsWithIds.put(R.id.left_image_layout, 10);
        sViewsWithIds.put(R.id.left_image, 11);
        sViewsWithIds.put(R.id.right_text_layout, 12);
        sViewsWithIds.put(R.id.text_msg_send_fail, 13);
        sViewsWithIds.put(R.id.text_msg_send_loading, 14);
        sViewsWithIds.put(R.id.right_text_bg_layout, 15);
        sViewsWithIds.put(R.id.right_msg, 16);
        sViewsWithIds.put(R.id.right_image_layout, 17);
        sViewsWithIds.put(R.id.img_msg_send_fail, 18);
        sViewsWithIds.put(R.id.img_msg_send_loading, 19);
        sViewsWithIds.put(R.id.right_image, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MsgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root at 0 plus the views at 1 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MsgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. Slots are passed in the parent's
        // parameter order, not in numeric order, so slot 18 fills the first ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.zalrorel.winkchat.utils.CornerLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // The root LinearLayout always sits in slot 0 and is not exposed by the parent class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any partial flags are replaced by the single
                // full-invalidate bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 1 are the binding ids for the click listener and the message. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (4 == variableId) {
            setItemClick((com.zalrorel.winkchat.listener.OnBindingItemClickListener) variable);
        }
        else if (1 == variableId) {
            setMsg((com.zalrorel.winkchat.model.beans.Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClick(@Nullable com.zalrorel.winkchat.listener.OnBindingItemClickListener ItemClick) {
        // Only stores the listener. No dirty bit is set and no rebind is requested.
        this.mItemClick = ItemClick;
    }
    @Override
    public void setMsg(@Nullable com.zalrorel.winkchat.model.beans.Msg Msg) {
        // Only stores the message. Like setItemClick, it neither sets a dirty bit nor schedules a
        // rebind.
        this.mMsg = Msg;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a flag set while binding runs
            // starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered zero observable fields.
        return false;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
