/*
 * Binds the splash screen's layout and sends every click on eleven of its views to one Presenter.
 * The constructor maps the inflated view tree into an array and passes the slots to the base
 * class. It then creates one click callback per clickable view and calls invalidateAll, so the
 * first binding pass attaches those callbacks. setPresenter only stores the presenter, and each
 * click reads the current presenter when it fires. mDirtyFlags, guarded by this object's lock,
 * records what the next pass must do.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id fill slots 12 to 19. Slots 0 to 11 hold the root and the
        // eleven views this binding wires directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_type, 12);
        sViewsWithIds.put(R.id.bottomTip, 13);
        sViewsWithIds.put(R.id.tip1, 14);
        sViewsWithIds.put(R.id.tvPhoneLogin, 15);
        sViewsWithIds.put(R.id.tvPhoneLogin2, 16);
        sViewsWithIds.put(R.id.first_login_icon, 17);
        sViewsWithIds.put(R.id.videoView, 18);
        sViewsWithIds.put(R.id.ivVideo, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length, one slot for each index 0 to 19. It must exceed the largest
        // index in sViewsWithIds (19), or that view has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the order the base constructor takes them. The 0
        // is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.zalrorel.winkchat.view.iwidget.FlowLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.zalrorel.winkchat.view.iwidget.MyVideoView) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clears the tags that the root and the eleven clickable views carried when mapBindings
        // located them, before setRootTag attaches this binding to the root.
        this.btnPhonelogin.setTag(null);
        this.btnPhonelogin2.setTag(null);
        this.globalChat.setTag(null);
        this.loginFacebook.setTag(null);
        this.loginIns.setTag(null);
        this.loginQq.setTag(null);
        this.loginTwitter.setTag(null);
        this.loginWeibo.setTag(null);
        this.loginWeixin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.winkchat.setTag(null);
        this.winkchatIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 9);
        // Every callback id equals the binding slot of the view it is later attached to, for
        // example id 1 for loginQq in slot 1 and id 11 for winkchat in slot 11. All ids lead to
        // the same presenter.onClick, so the presenter must tell the buttons apart by the View it
        // receives.
        mCallback77 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 7);
        mCallback74 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 4);
        mCallback72 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        mCallback80 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 10);
        mCallback78 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 8);
        mCallback76 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 6);
        mCallback75 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 5);
        mCallback73 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 3);
        mCallback81 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 11);
        mCallback71 = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        // Leaves only flag 0x2 set, so the first pass attaches all the listeners even if no
        // presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because no
                // view work depends on 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 alone, even though a pass for 0x1 alone changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id that setPresenter also passes to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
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
            // Example: after construction the flags are 0x2. This call makes them 0x3, and the
            // next pass attaches the listeners. A later call leaves only 0x1, so that pass does
            // nothing, yet clicks still reach the new presenter.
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
        // Snapshot and reset under the lock, so a flag set by another thread while views are
        // updating survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
        // Listeners are attached only on passes that follow invalidateAll. They never need
        // re-attaching for a new presenter.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPhonelogin.setOnClickListener(mCallback77);
            this.btnPhonelogin2.setOnClickListener(mCallback78);
            this.globalChat.setOnClickListener(mCallback80);
            this.loginFacebook.setOnClickListener(mCallback74);
            this.loginIns.setOnClickListener(mCallback75);
            this.loginQq.setOnClickListener(mCallback71);
            this.loginTwitter.setOnClickListener(mCallback76);
            this.loginWeibo.setOnClickListener(mCallback73);
            this.loginWeixin.setOnClickListener(mCallback72);
            this.winkchat.setOnClickListener(mCallback81);
            this.winkchatIcon.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the callback ids created in the constructor are handled
        if (sourceId < 1 || sourceId > 11) {
            return;
        }
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;

        // A click that arrives before any presenter is set, or after it is set to null, is
        // ignored.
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
