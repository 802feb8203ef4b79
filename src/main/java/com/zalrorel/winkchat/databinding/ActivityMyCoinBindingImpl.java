/*
 * Binds the my-coin screen's layout. It maps the inflated view tree into ten slots and passes the
 * typed views to the base binding. On the first binding pass it attaches two click listeners, and
 * both forward their clicks to the bound Presenter. The methods share the mDirtyFlags bitmask: 0x1
 * marks a change reported by the included title layout, 0x2 a new presenter, and 0x4 a full
 * invalidation. Setters and change callbacks set bits under the lock, and executeBindings reads
 * and clears them. The included title binding is invalidated, executed and given the lifecycle
 * owner together with this one.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMyCoinBindingImpl extends ActivityMyCoinBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten slots are laid out as follows: slot 0 is the root LinearLayout, slot 3 receives
        // the included msg_title_layout binding, and slots 4 to 9 are views found by id. Slots 1
        // and 2 are not in sViewsWithIds, so mapBindings finds them through their binding tags,
        // which the constructor later clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include lives inside slot 0, the root, and its binding is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"msg_title_layout"},
            new int[] {3},
            new int[] {com.zalrorel.winkchat.R.layout.msg_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.tv1, 4);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.tv2, 5);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.tv3, 6);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.v1, 7);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.v2, 8);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.tvRule, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback20 has
     * 1 and mCallback21 has 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the title layout binding, handled as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zalrorel.winkchat.view.iwidget.CustomMycoinItemView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.zalrorel.winkchat.view.iwidget.CustomMycoinItemView) bindings[7]
            , (com.zalrorel.winkchat.view.iwidget.CustomMycoinItemView) bindings[8]
            );
        // The tags used during mapping are cleared on the tagged views, and setRootTag then tags
        // the root with this binding.
        this.getGift.setTag(null);
        this.getMoney.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and executeBindings treats it as the signal to attach the
                // click listeners.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its pending work is both reported and
        // executed.
        msgTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true if any own bit is pending; otherwise the answer comes from the
            // included title binding.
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
        boolean variableSet = true;
        // Variable id 2 is the presenter. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (2 == variableId) {
            setPresenter((com.zalrorel.winkchat.listener.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zalrorel.winkchat.listener.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 records the change, but executeBindings only tests 0x4. The click callbacks
            // read mPresenter at click time, so a new presenter takes effect without re-attaching
            // the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
            // Field 0 of the title binding marks bit 0x1. Returning true tells the base class that
            // a rebind is needed.
            case 0: {
                synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
        // For example, after invalidateAll dirtyFlags is 0x4 and both listeners are set. After
        // only setPresenter it is 0x2, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.getGift.setOnClickListener(mCallback20);
            this.getMoney.setOnClickListener(mCallback21);
        }
        // The included binding is executed at the end of every pass, whatever bits were set.
        executeBindingsOn(msgTitleLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from mCallback20 on getGift and source 2 from mCallback21 on getMoney.
        // Both pass the clicked view to the same presenter method, which can tell them apart only
        // by that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // The presenter is read once into a local before the null test. With no presenter
                // set, the click is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
