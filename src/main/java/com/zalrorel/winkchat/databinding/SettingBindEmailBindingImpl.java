/*
 * Binds the email binding screen: two clickable views send taps to the presenter, and the included
 * title bar binding is kept in step with this one. The constructor maps six slots, including the
 * included layout, creates callbacks with ids 1 and 2, and invalidates. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the title bar
 * binding, so parent and child refresh together. A change the child reports through onFieldChange
 * sets bit 0x1 and returns true, which asks for another binding pass.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

public class SettingBindEmailBindingImpl extends SettingBindEmailBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout uses six slots. setIncludes(0, ...) says the view in slot 0 holds one include
        // tagged msg_title_layout, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"msg_title_layout"},
            new int[] {3},
            new int[] {R.layout.msg_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are located by resource id; the others are found by binding tags.
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.tvEmailFontHint, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SettingBindEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingBindEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 means one tracked local field: the title bar binding at local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.bindphoneNext.setTag(null);
        // The root LinearLayout in slot 0 is not exposed by the parent class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        // The ids match what executeBindings attaches: 1 goes to tvSendCode and 2 to
        // bindphoneNext.
        mCallback4 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and is the only bit that executeBindings checks
                // before attaching listeners.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so the whole screen rebinds and not only this binding's
        // own views.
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
        // Reports work pending in the child even when this binding's own flags are clear.
        if (msgTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets the presenter bit 0x2. Taps still reach the new presenter, because the
            // callbacks read mPresenter at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so both bindings observe the same lifecycle.
        msgTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included title bar binding.
            case 0 :
                return onChangeMsgTitleLayout((com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgTitleLayout(com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding MsgTitleLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id that means everything changed. Other field ids return
            // false and trigger no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
        // Listeners are attached only on a full invalidate, such as the first pass after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bindphoneNext.setOnClickListener(mCallback5);
            this.tvSendCode.setOnClickListener(mCallback4);
        }
        // Runs the child's pending bindings right after this binding's own, so the title bar
        // updates in the same pass.
        executeBindingsOn(msgTitleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ignores any id other than the two callbacks created in the constructor.
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // presenter
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter was copied to a local above, so a concurrent setPresenter cannot null it
        // between this check and the call.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // Both views share this handler, so the presenter must tell them apart by the view
            // argument.
            presenter.onClick(callbackArg_0);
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
