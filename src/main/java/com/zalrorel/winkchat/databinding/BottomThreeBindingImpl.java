/*
 * Binds the bottom_three layout by wiring ivBeginfindHome, ivDiscovery and ivMsg to one shared
 * click path and exposing the Presenter variable. The constructor maps the inflated views into a
 * slot array, creates three OnClickListener callbacks with source ids 1 to 3, and marks the
 * binding dirty so the first executeBindings attaches them. Each click arrives in
 * _internalCallbackOnClick, which reads the current mPresenter and forwards the clicked view to
 * it. Because the presenter is read at click time, setPresenter only raises a flag and never
 * changes a view. mDirtyFlags, guarded by synchronized(this), carries changes from setters and
 * invalidateAll to executeBindings.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

public class BottomThreeBindingImpl extends BottomThreeBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // chatBottomSealNum has no binding expression, so it is found by resource id and stored in
        // slot 4 of the five-slot array that mapBindings fills; slots 0 to 3 hold the root and the
        // three bound image views.
        sViewsWithIds.put(R.id.chat_bottom_seal_num, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Callbacks report back to _internalCallbackOnClick with source ids 2, 3 and 1; ivDiscovery,
     * ivMsg and ivBeginfindHome receive them in that order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public BottomThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.zalrorel.winkchat.view.iwidget.DragPointView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags on the bound views and the root after mapBindings has used them to
        // locate those views.
        this.ivBeginfindHome.setTag(null);
        this.ivDiscovery.setTag(null);
        this.ivMsg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        // Raises only the listener flag, so the first executeBindings attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value; a pending
                // presenter bit 0x1 is dropped, but executeBindings never reads that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 after setPresenter, even though a
            // binding pass would change no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and cast to Presenter; any other id returns false and
        // leaves the binding unchanged.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified first, and then a rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setter that runs during the pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
        // Only a full invalidation (bit 0x2) reattaches the listeners; a presenter change alone
        // (0x1 & 0x2 = 0) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBeginfindHome.setOnClickListener(mCallback22);
            this.ivDiscovery.setOnClickListener(mCallback23);
            this.ivMsg.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases behave the same way. mPresenter is copied to a local once so the null
        // check and the call see the same object, and a click with no presenter is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
