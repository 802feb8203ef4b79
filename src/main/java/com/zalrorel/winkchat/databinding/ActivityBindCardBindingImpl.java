/*
 * Concrete binding for the bind-card layout, whose root LinearLayout includes the msg_title_layout
 * layout as a nested binding. The static block says where the include and the twelve id-only views
 * sit in the bindings array. The constructor hands those views to the abstract parent and keeps
 * the nested binding as a contained child. Invalidation, pending-binding checks, lifecycle owner
 * and binding passes are all passed on to that child, and this layout binds no values of its own.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;

public class ActivityBindCardBindingImpl extends ActivityBindCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 14 slots used by mapBindings. Slot 0 is the root,
        // which includes msg_title_layout in slot 1; slots 2 to 13 hold views matched by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"msg_title_layout"},
            new int[] {1},
            new int[] {R.layout.msg_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBind1, 2);
        sViewsWithIds.put(R.id.etCardNumber, 3);
        sViewsWithIds.put(R.id.llBind2, 4);
        sViewsWithIds.put(R.id.tvSm, 5);
        sViewsWithIds.put(R.id.tvCardType, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.vHide1, 8);
        sViewsWithIds.put(R.id.etIdCard, 9);
        sViewsWithIds.put(R.id.vHide2, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.cb, 12);
        sViewsWithIds.put(R.id.tvNext, 13);
    }
    // views
    @Nullable
    private final MsgTitleLayoutBinding msgTitleLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityBindCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBindCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields; each cast has to use the slot given
        // for that view in the static block.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.msgTitleLayout = (com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) bindings[1];
        // Makes the title binding a child of this binding so it is rebound along with it.
        this.setContainedBinding(this.msgTitleLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, so a full invalidation sets just that
                // bit.
                mDirtyFlags = 0x1L;
        }
        // Passes the invalidation on so the included title layout is rebound in the same pass.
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
        // The binding counts as pending when either this binding's flags or the nested title
        // binding has work left.
        if (msgTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Holds no variables: it stores nothing and returns true whatever variableId is.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so any lifecycle-aware data it
        // observes follows this screen.
        this.msgTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but not acted on; the only work here is running the title
        // binding's pending bindings.
        executeBindingsOn(msgTitleLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, change notifications never mark this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
