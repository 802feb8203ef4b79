/*
 * Concrete binding for the gift-list screen. It maps six view slots and passes the typed views to
 * the base class. The code here reads no variables or expressions, so each pass only clears its
 * dirty flags and then executes the included title bar binding. In mDirtyFlags, 0x1 marks a change
 * reported by the title layout and 0x2 a full invalidation.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMygiftListBindingImpl extends ActivityMygiftListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots are: 0, the FrameLayout root; 1, a LinearLayout that hosts the included
        // title layout stored in slot 2; and 3 to 5, the recycler, button and SVGA view found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"msg_title_layout"},
            new int[] {2},
            new int[] {com.zalrorel.winkchat.R.layout.msg_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.rv, 3);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.getAll, 4);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.svgaIv, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMygiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMygiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) bindings[2]
            , (com.lt.ltviews.lt_recyclerview.LTRecyclerView) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The mapping tags on both untyped containers are cleared, and the root is then re-tagged
        // by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No code here tests bit 0x2, so its only effect is to make hasPendingBindings
                // report true until the next pass.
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
        if (msgTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so that the included binding observes data against the same
        // lifecycle.
        msgTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title layout binding.
                return onChangeMsgTitleLayout((com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgTitleLayout(com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding MsgTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Any field-0 change from the title binding sets 0x1 and returns true to
                        // request a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear runs under the lock, and the copied flags are not used further in
            // this method.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included title binding holds the only binding work on this screen.
        executeBindingsOn(msgTitleLayout);
    }
}
