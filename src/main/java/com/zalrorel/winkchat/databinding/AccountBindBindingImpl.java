/*
 * Concrete binding for account_bind. It maps the inflated views into the fields of
 * AccountBindBinding, gives each of the five SelectView rows a click callback with its own source
 * id, and routes every click to the current presenter. A long of dirty bits records what needs
 * rebinding: 0x1 for the included title layout, 0x2 for the presenter and 0x4 for a full
 * invalidation. executeBindings later takes and clears these bits under the lock, attaches the
 * listeners when 0x4 is set, and rebinds the title layout on every pass.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.BR;

public class AccountBindBindingImpl extends AccountBindBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; slot 0, the root LinearLayout, holds the msg_title_layout include,
        // whose binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"msg_title_layout"},
            new int[] {6},
            new int[] {com.zalrorel.winkchat.R.layout.msg_title_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public AccountBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the title binding (local field id 0); slots map as phone 1,
        // email 2, qq 3, wechat 4, facebook 5, title 6.
        super(bindingComponent, root, 1
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[2]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[5]
            , (com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) bindings[6]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[1]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[3]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[4]
            );
        // Clears the tags that mapBindings used, then tags the root with this binding so that
        // bind() can find it later.
        this.email.setTag(null);
        this.facebook.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.qq.setTag(null);
        this.wechat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 5);
        // Source ids used by _internalCallbackOnClick: 1 phone, 2 email, 3 qq, 4 wechat, 5
        // facebook, as attached in executeBindings.
        mCallback56 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 4);
        mCallback54 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        mCallback55 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial dirty value with 0x4, so the first executeBindings
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a full invalidation is shown only by bit 0x4, which is
                // the bit that makes executeBindings attach listeners.
                mDirtyFlags = 0x4L;
        }
        // The included title binding keeps its own dirty state, so it is invalidated separately.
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
        // Pending work in the title layout counts as pending here because executeBindings also
        // rebinds it.
        if (msgTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is accepted; any other id changes nothing and returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.zalrorel.winkchat.listener.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zalrorel.winkchat.listener.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings. The callbacks read mPresenter at click
            // time, so a new presenter takes effect without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
                // Local field 0 is the included title binding, which the field count of 1 passed
                // to super allows for.
                return onChangeMsgTitleLayout((com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgTitleLayout(com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding MsgTitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a change made during binding sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
        // Example: after construction the flags are 0x4, so the listeners are attached; a later
        // setPresenter alone leaves 0x2 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.email.setOnClickListener(mCallback55);
            this.facebook.setOnClickListener(mCallback58);
            this.phone.setOnClickListener(mCallback54);
            this.qq.setOnClickListener(mCallback56);
            this.wechat.setOnClickListener(mCallback57);
        }
        // Runs on every pass regardless of the bits, so the title layout's pending bindings are
        // applied together with this one.
        executeBindingsOn(msgTitleLayout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mPresenter into a local once, so the null check and the call see the
        // same object; a click before any presenter is set does nothing.
        if (sourceId == 1) {
            // localize variables for thread safety
            // presenter
            com.zalrorel.winkchat.listener.Presenter presenter1 = mPresenter;
            // presenter != null
            boolean presenter1JavaLangObjectNull = false;

            presenter1JavaLangObjectNull = (presenter1) != (null);
            if (presenter1JavaLangObjectNull) {

                presenter1.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            // presenter
            com.zalrorel.winkchat.listener.Presenter presenter2 = mPresenter;
            // presenter != null
            boolean presenter2JavaLangObjectNull = false;

            presenter2JavaLangObjectNull = (presenter2) != (null);
            if (presenter2JavaLangObjectNull) {

                presenter2.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 3) {
            // localize variables for thread safety
            // presenter
            com.zalrorel.winkchat.listener.Presenter presenter3 = mPresenter;
            // presenter != null
            boolean presenter3JavaLangObjectNull = false;

            presenter3JavaLangObjectNull = (presenter3) != (null);
            if (presenter3JavaLangObjectNull) {

                presenter3.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 4) {
            // localize variables for thread safety
            // presenter
            com.zalrorel.winkchat.listener.Presenter presenter4 = mPresenter;
            // presenter != null
            boolean presenter4JavaLangObjectNull = false;

            presenter4JavaLangObjectNull = (presenter4) != (null);
            if (presenter4JavaLangObjectNull) {

                presenter4.onClick(callbackArg_0);
            }
        }
        else if (sourceId == 5) {
            // localize variables for thread safety
            // presenter
            com.zalrorel.winkchat.listener.Presenter presenter5 = mPresenter;
            // presenter != null
            boolean presenter5JavaLangObjectNull = false;

            presenter5JavaLangObjectNull = (presenter5) != (null);
            if (presenter5JavaLangObjectNull) {

                presenter5.onClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgTitleLayout
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
