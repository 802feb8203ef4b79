/*
 * Concrete binding for activity_html. It maps the inflated views into a three-slot array and hands
 * the title include and the WebView to the base class. It keeps a dirty-flag word that drives
 * rebinding. The layout declares no variables, so the binding pass only forwards work to the
 * included title binding. Flag 0x1 marks a change reported by the title binding and 0x2 marks a
 * full invalidation. Every read and write of the flags is synchronized on this binding.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.BR;
import com.zalrorel.winkchat.R;

public class ActivityHtmlBindingImpl extends ActivityHtmlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the root LinearLayout, 1 the included title layout, 2 the
        // WebView, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the view in slot 0 and fills slot 1 with a binding inflated from
        // msg_title_layout.
        sIncludes.setIncludes(0, 
            new String[] {"msg_title_layout"},
            new int[] {1},
            new int[] {com.zalrorel.winkchat.R.layout.msg_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // wb_contend carries an id but no binding expressions, so it is located by id and stored
        // in slot 2.
        sViewsWithIds.put(R.id.wb_contend, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHtmlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the array at the slot numbers
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHtmlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title binding, which reports back through onFieldChange as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used to find this view during mapping is cleared once it has been resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x2 replaces any pending bits. The included binding is
                // invalidated separately on the next line.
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
        // Pending work exists if either this binding or the included title binding still has dirty
        // flags.
        if (msgTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
        msgTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMsgTitleLayout((com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgTitleLayout(com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding MsgTitleLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) from the title binding sets flag 0x1 and
            // returns true. Any other field id returns false and requests nothing.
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
            // Flags are copied and reset under the lock. A change arriving during the pass then
            // sets fresh bits for the next pass.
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
