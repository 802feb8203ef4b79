/*
 * Concrete binding for the activity_vip layout: it locates the views, wires the two clickable
 * containers to the Presenter and forwards rebinding to the included title bar. The static tables
 * tell mapBindings which of 13 slots each view lands in, and the private constructor hands those
 * slots to the parent's fields. A long of dirty bits records what changed: 0x1 for the title
 * binding, 0x2 for the presenter and 0x4 for a full invalidation. Clicks arrive through
 * _internalCallbackOnClick, which reads the current presenter at click time.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVipBindingImpl extends ActivityVipBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the 13 binding slots; the view in slot 0 contains the
        // msg_title_layout include, whose binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"msg_title_layout"},
            new int[] {3},
            new int[] {com.zalrorel.winkchat.R.layout.msg_title_layout});
        // Views found by resource id and their slots, 4 to 12; slots 1 and 2, the two clickable
        // containers, are not listed and are found through their tags, which the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.fl_custom, 4);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.vCoin, 5);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.ll_open, 6);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.iv, 7);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.middle, 8);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.tvName, 9);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.tvVipDate, 10);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.tvOpenVipNow, 11);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.tvOpenVip, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click listeners for llOpenvip and openVip; their ids 1 and 2 are the sourceId values that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the included title binding, reported to
        // onFieldChange as field 0. Slot numbers must match the tables above, e.g. tvOpenVip comes
        // from slot 12 because R.id.tvOpenVip maps to 12.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.zalrorel.winkchat.view.iwidget.VipHeadView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.zalrorel.winkchat.view.iwidget.CustomVipItemView) bindings[5]
            );
        // Clearing the tags used to locate these views during mapping leaves their tag free for
        // other code.
        this.llOpenvip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openVip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 alone is enough because executeBindings acts only
                // on that bit of this binding's own flags.
                mDirtyFlags = 0x4L;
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
        // A pending change in the included binding counts as pending here, since executeBindings
        // is what runs it.
        if (msgTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            // Bit 0x2 marks the presenter as changed, yet executeBindings rebinds no listeners for
            // it; the click callbacks read mPresenter each time, so a new value takes effect on
            // the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalrorel.winkchat.BR.presenter);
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
                return onChangeMsgTitleLayout((com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgTitleLayout(com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding MsgTitleLayout, int fieldId) {
        switch (fieldId) {
            case com.zalrorel.winkchat.BR._all: {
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
            // Snapshots and clears the bits under the lock, so a change that arrives while binding
            // runs sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.listener.Presenter Presenter = mPresenter;
        // Listeners are attached only on a full invalidation, e.g. dirtyFlags 0x4 on the first
        // pass; a later pass with only 0x2 skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llOpenvip.setOnClickListener(mCallback65);
            this.openVip.setOnClickListener(mCallback66);
        }
        executeBindingsOn(msgTitleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback65 on llOpenvip and 2 from mCallback66 on openVip; both
        // reach the same Presenter.onClick, which tells them apart by the view passed in.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Registered callbacks: 1: Presenter::onClick
                // Presenter != null
                boolean Presenter1JavaLangObjectNull = false;
                // Reading the field once into a local keeps the null check and the call on the
                // same object even if setPresenter runs in between; with no presenter the click is
                // ignored.
                com.zalrorel.winkchat.listener.Presenter Presenter = mPresenter;



                Presenter1JavaLangObjectNull = (Presenter) != (null);
                if (Presenter1JavaLangObjectNull) {



                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Registered callbacks: 2: Presenter::onClick
                // Presenter != null
                boolean Presenter2JavaLangObjectNull = false;
                com.zalrorel.winkchat.listener.Presenter Presenter = mPresenter;



                Presenter2JavaLangObjectNull = (Presenter) != (null);
                if (Presenter2JavaLangObjectNull) {



                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
