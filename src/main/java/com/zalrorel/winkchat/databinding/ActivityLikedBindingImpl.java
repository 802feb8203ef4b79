/*
 * Concrete binding for activity_liked. It maps six slots, hands the views and the title include to
 * the base class, and tracks dirty state in one synchronized flag word. The layout has no
 * variables, so each binding pass only forwards to the included title binding. Flag 0x1 records a
 * whole-object change reported by the title binding and 0x2 records a full invalidation.
 * Invalidation, pending checks and the lifecycle owner are all passed down to the title binding,
 * so the pair acts as one unit.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.BR;
import com.zalrorel.winkchat.R;

public class ActivityLikedBindingImpl extends ActivityLikedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the root LinearLayout, 1 the title include, 2 to 5 the image, list, tip
        // container and button.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"msg_title_layout"},
            new int[] {1},
            new int[] {com.zalrorel.winkchat.R.layout.msg_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions, so they are found by id and placed at the given
        // slots.
        sViewsWithIds.put(R.id.like_mohu_img, 2);
        sViewsWithIds.put(R.id.likedList, 3);
        sViewsWithIds.put(R.id.liked_vip_tip_text, 4);
        sViewsWithIds.put(R.id.liked_xiehou_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLikedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the six-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLikedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the title binding, reported as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.lt.ltviews.lt_recyclerview.LTRecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that let mapping find the root is cleared now that it is resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment overwrites any pending 0x1 bit. The title binding is invalidated on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        msgTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included title binding also counts as pending here.
        if (msgTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same owner, so it observes under the same lifecycle.
        msgTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding registered in the base constructor. Other ids
                // are ignored.
                return onChangeMsgTitleLayout((com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgTitleLayout(com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding MsgTitleLayout, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets flag 0x1 and returns true. Other field ids from the title binding
            // return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock lets changes made during the pass set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each pass hands off to the included title binding.
        executeBindingsOn(msgTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgTitleLayout
        flag 1 (0x2L): null
        flag mapping end*/
}
