/*
 * Concrete binding for the phone-number layout. It resolves fourteen views into an array and
 * forwards clicks on back and loginNext to the current Presenter. Two click listeners are built
 * once in the constructor, with source ids 1 and 2. They are installed in the first
 * executeBindings, which runs because the constructor invalidates everything. Setting the
 * presenter only sets flag 0x1, and the listeners are installed only under flag 0x2; this works
 * because clicks read mPresenter at the moment they happen. The dirty flags are guarded by
 * synchronizing on the binding.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

public class ActivityInputPhoneNumBindingImpl extends ActivityInputPhoneNumBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Slots 3 to 13 are views found only by id. Slots 0 to 2 are the root, back and loginNext,
        // whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputPhoneNum, 3);
        sViewsWithIds.put(R.id.llPhonePrefix2, 4);
        sViewsWithIds.put(R.id.tvGj, 5);
        sViewsWithIds.put(R.id.llPhonePrefix, 6);
        sViewsWithIds.put(R.id.ivCountry, 7);
        sViewsWithIds.put(R.id.tvPhonePrefix, 8);
        sViewsWithIds.put(R.id.v, 9);
        sViewsWithIds.put(R.id.ll2, 10);
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.et_inputPhoneNum, 12);
        sViewsWithIds.put(R.id.line, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Click listener for loginNext, created with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ActivityInputPhoneNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 through 13, matching the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityInputPhoneNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has anything to accept.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // The tags on back and loginNext served to locate them during mapping and are cleared now.
        this.back.setTag(null);
        this.loginNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 tell _internalCallbackOnClick which view fired. Both lead to the same
        // presenter.onClick call.
        mCallback60 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x2, so the first binding pass installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It overwrites a pending presenter bit, which
                // has no work of its own.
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
        // Id 2 is the presenter property. Any other id is rejected by returning false.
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
        // Clicks read this field when they happen, so a new presenter takes effect at once without
        // reattaching listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with zero observed fields, no change is ever accepted.
        switch (localFieldId) {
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
        // Listeners are set only on full invalidation. Example: after construction the flags are
        // 0x2, so both listeners are set. After a later setPresenter(p) the flags are 0x1, so this
        // block is skipped and the listeners stay.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(mCallback59);
            this.loginNext.setOnClickListener(mCallback60);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            // Both sources share one branch, each passing the clicked view to presenter.onClick.
            case 1:
            case 2: {
                // localize variables for thread safety
                com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                // With a null presenter the click does nothing instead of throwing.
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
