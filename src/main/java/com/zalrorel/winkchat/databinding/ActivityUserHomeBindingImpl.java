/*
 * Binds the user home layout and sends every click on nine of its views to one Presenter. The
 * constructor maps the inflated view tree into an array and passes the slots to the base class. It
 * creates a click callback for each clickable view and calls invalidateAll, so the first binding
 * pass attaches the callbacks. setPresenter just stores the presenter, which each click reads when
 * it fires. mDirtyFlags, guarded by this object's lock, tells executeBindings which work is
 * pending.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;

public class ActivityUserHomeBindingImpl extends ActivityUserHomeBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id take slots 10 to 20. Slot 0 is the ScrollView root, and slots
        // 1 to 9 are the clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 10);
        sViewsWithIds.put(R.id.profile_image, 11);
        sViewsWithIds.put(R.id.ivVip, 12);
        sViewsWithIds.put(R.id.rl_userinfo, 13);
        sViewsWithIds.put(R.id.user_name, 14);
        sViewsWithIds.put(R.id.tvId, 15);
        sViewsWithIds.put(R.id.rl_score, 16);
        sViewsWithIds.put(R.id.tvFraction, 17);
        sViewsWithIds.put(R.id.tvRank, 18);
        sViewsWithIds.put(R.id.tvAddTag, 19);
        sViewsWithIds.put(R.id.flTags, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ActivityUserHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 to 20. flTags at index 20 is the largest index and needs the
        // last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUserHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.zalrorel.winkchat.view.iwidget.FlowLayout) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.zalrorel.winkchat.view.iwidget.face.CircleImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[5]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[6]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[7]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[8]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to locate the root and the nine clickable views,
        // before the root is claimed by this binding.
        this.addTag.setTag(null);
        this.back.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitle.setTag(null);
        this.sv1.setTag(null);
        this.sv2.setTag(null);
        this.sv3.setTag(null);
        this.sv4.setTag(null);
        this.sv5.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        // Each callback's id matches the slot of the view it is attached to: back is id 1 in slot
        // 1, and sv1 to sv5 are ids 5 to 9 in slots 5 to 9. The id does not change what happens on
        // a click.
        mCallback47 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 9);
        mCallback45 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 7);
        mCallback43 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 5);
        mCallback42 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 8);
        mCallback44 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 6);
        mCallback41 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 3);
        // Sets only 0x2, so the first pass attaches all nine listeners whether or not a presenter
        // exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, which is harmless because 0x1 alone triggers no view
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Until invalidateAll runs in the constructor, the field's all-ones starting value
            // would also read as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 matches the id passed to notifyPropertyChanged in setPresenter. Other ids return false
        // with no effect.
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
            // Example: constructed flags 0x2 become 0x3 here, and the pass attaches the listeners.
            // A second setPresenter yields 0x1, so the pass skips all view work, yet later clicks
            // use the new presenter.
            mDirtyFlags |= 0x1L;
        }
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
        // Taking and zeroing the flags under the lock keeps a flag raised mid-pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
        // Only the invalidateAll bit attaches listeners. Changing the presenter needs none, since
        // clicks read mPresenter directly.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addTag.setOnClickListener(mCallback42);
            this.back.setOnClickListener(mCallback39);
            this.rlTitle.setOnClickListener(mCallback40);
            this.sv1.setOnClickListener(mCallback43);
            this.sv2.setOnClickListener(mCallback44);
            this.sv3.setOnClickListener(mCallback45);
            this.sv4.setOnClickListener(mCallback46);
            this.sv5.setOnClickListener(mCallback47);
            this.userIcon.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the callback ids created in the constructor are handled
        if (sourceId < 1 || sourceId > 9) {
            return;
        }
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;

        // A click with no presenter set, or a null one, is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
