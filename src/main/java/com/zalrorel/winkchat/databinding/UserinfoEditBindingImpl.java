/*
 * Concrete binding for the user-info edit layout: it maps the view tree into nine slots, fills the
 * parent's fields, and otherwise passes work through to the included title layout's binding. It
 * keeps its own dirty flags but binds no expressions of its own. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach the included binding.
 * A change reported by that binding sets a dirty bit here through onFieldChange. setPresenter only
 * stores the value and requests no rebind.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;

public class UserinfoEditBindingImpl extends UserinfoEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine entries match the mapBindings count. setIncludes says the root at index 0
        // includes msg_title_layout, and its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"msg_title_layout"},
            new int[] {1},
            new int[] {com.zalrorel.winkchat.R.layout.msg_title_layout});
        // Views with ids but no expressions fill slots 2 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.changeicon, 2);
        sViewsWithIds.put(R.id.nicheng, 3);
        sViewsWithIds.put(R.id.country, 4);
        sViewsWithIds.put(R.id.height, 5);
        sViewsWithIds.put(R.id.weight, 6);
        sViewsWithIds.put(R.id.sex, 7);
        sViewsWithIds.put(R.id.age, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserinfoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserinfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for msgTitleLayout, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[8]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[2]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[4]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[5]
            , (MsgTitleLayoutBinding) bindings[1]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[3]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[7]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass covers both this binding and the included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes one full refresh reach the title layout.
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
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (msgTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 = presenter
        if (2 == variableId) {
            setPresenter((com.zalrorel.winkchat.listener.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zalrorel.winkchat.listener.Presenter Presenter) {
        // No dirty bit is set and no rebind is requested. Nothing in executeBindings reads
        // mPresenter, so storing it changes no view.
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout uses the same lifecycle owner.
        msgTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included title binding.
            case 0 :
                return onChangeMsgTitleLayout((MsgTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgTitleLayout(MsgTitleLayoutBinding MsgTitleLayout, int fieldId) {
        switch (fieldId) {
            // field id 0 = any property changed
            case 0: {
                synchronized(this) {
                        // Any property change in the child sets bit 0x1. Returning true tells the
                        // base class to request a rebind.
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
            // Copying and clearing the flags under the lock keeps bits set during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, as part of this same pass.
        executeBindingsOn(msgTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgTitleLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
