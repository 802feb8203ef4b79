/*
 * Binds the title bar so that four of its views route taps to a presenter. The constructor maps
 * six slots, creates one click callback for each clickable view with ids 1 to 4, and calls
 * invalidateAll. The first executeBindings then attaches those callbacks, because bit 0x2 is set.
 * Every tap arrives in _internalCallbackOnClick, which reads the presenter at tap time and
 * forwards the tapped view. Because of this, replacing the presenter later needs no listener
 * rewiring.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

public class MsgTitleLayoutBindingImpl extends MsgTitleLayoutBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar view is found by id. The other non-root slots are found by their binding
        // tags.
        sViewsWithIds.put(R.id.title_avater_view, 5);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * The callbacks are kept in fields so the same listener instances are reattached on every full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public MsgTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four clickable views at 1 to 4, and the avatar at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MsgTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.zalrorel.winkchat.view.iwidget.VipHeadView) bindings[5]
            );
        // Clears the tags used to locate these views during mapping.
        this.naviBack.setTag(null);
        this.rightAddImg.setTag(null);
        this.rightContent.setTag(null);
        this.rl.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 4);
        // The second argument is the sourceId passed back to _internalCallbackOnClick. A tap on
        // naviBack arrives as 1 and a tap on title as 2.
        mCallback34 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and is the only bit that executeBindings acts on.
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
            // Sets bit 0x1. executeBindings only checks 0x2, so a presenter change alone does not
            // reattach listeners. It doesn't need to, because the callbacks read mPresenter on
            // each tap.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the presenter's binding id, the same id that setVariable checks.
        notifyPropertyChanged(2);
        super.requestRebind();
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
        if ((dirtyFlags & 0x2L) != 0) {

            this.naviBack.setOnClickListener(mCallback33);
            this.rightAddImg.setOnClickListener(mCallback35);
            this.rightContent.setOnClickListener(mCallback36);
            this.title.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ignores any id outside the four callbacks created in the constructor.
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // localize variables for thread safety
        // presenter
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Works on a local copy so a concurrent setPresenter cannot null it between the check and
        // the call.
        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter set, a tap does nothing.
        if (presenterJavaLangObjectNull) {



            // All four views share this handler, so the presenter must tell them apart by the view
            // argument.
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
