/*
 * Implements the login binding by attaching click callbacks to back and tvReSend, both of which
 * pass the tapped view to Presenter.onClick. setPresenter sets bit 0x1 and requests a rebind.
 * invalidateAll sets 0x2, the only bit executeBindings acts on, and that bit attaches the two
 * callbacks. The presenter is read at tap time, so changing it takes effect without a rebind.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;

public class LoginBindingImpl extends LoginBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_numshow and et3 are found by id in slots 3 and 4. Slots 0 to 2 hold the root, back
        // and tvReSend, whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_numshow, 3);
        sViewsWithIds.put(R.id.et3, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback29;

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots passed are back 1, et3 4, tvNumshow 3 and tvReSend 2, matching the order
        // LoginBinding's constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zalrorel.winkchat.view.iwidget.phonecode.FocusPhoneCode) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        // executeBindings attaches source id 1 to back and id 2 to tvReSend.
        mCallback29 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags, which is harmless because
                // executeBindings only checks 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 matches notifyPropertyChanged(2) in setPresenter. Other ids return false, and a
            // value that is not a Presenter throws ClassCastException.
            if (2 == variableId) {
                setPresenter((Presenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings ignores 0x1, so a new presenter changes only which object receives
            // later taps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock ensures a concurrent setter re-marks
            // its bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are reattached only on a full invalidate; a presenter change alone does not
        // reach this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(mCallback29);
            this.tvReSend.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;

        // Both ids behave the same: the tap goes to presenter.onClick when a presenter is set, and
        // is ignored otherwise.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
