/*
 * Binds the settings screen's layout to a Presenter. The constructor maps the view tree into 13
 * slots and clears the mapping tags. It then wraps eight clickable views, sv1 to sv7 and logout,
 * in numbered listeners and calls invalidateAll. executeBindings takes and clears the dirty mask
 * under the lock, attaches the eight listeners only when flag 0x4 is set, and always runs the
 * included msg_title_layout binding. Each click goes to _internalCallbackOnClick, which forwards
 * it to the presenter held at that moment, so replacing the presenter needs no rebind.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.generated.callback.OnClickListener;
import com.zalrorel.winkchat.listener.Presenter;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds one include: msg_title_layout, bound at slot 9. The 13 is the
        // total slot count, matching the highest index 12 used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"msg_title_layout"},
            new int[] {9},
            new int[] { com.zalrorel.winkchat.R.layout.msg_title_layout});
        // svSettingLanguage, vAboutMe and vUpdate go to slots 10 to 12; they are handed to the
        // base class but get no click listener in this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.svSettingLanguage, 10);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.vAboutMe, 11);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.vUpdate, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback19;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 13-entry array by slot; the private
        // constructor casts each entry to the type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included title binding,
        // handled by onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (com.zalrorel.winkchat.databinding.MsgTitleLayoutBinding) bindings[9]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[1]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[2]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[3]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[4]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[5]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[6]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[7]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[10]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[11]
            , (com.zalrorel.winkchat.view.iwidget.SelectView) bindings[12]
            );
        // Mapping tags are cleared on every view this class binds; setRootTag then ties the root
        // view back to this binding.
        this.logout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sv1.setTag(null);
        this.sv2.setTag(null);
        this.sv3.setTag(null);
        this.sv4.setTag(null);
        this.sv5.setTag(null);
        this.sv6.setTag(null);
        this.sv7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 5);
        mCallback17 = new OnClickListener(this, 6);
        mCallback14 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 7);
        mCallback19 = new OnClickListener(this, 8);
        // Must run after all eight listeners exist, because the pass it schedules attaches them;
        // it also replaces the all-ones starting mask with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x4 is set: it drives listener attachment in executeBindings, while
                // the title include is invalidated on its own on the next line.
                mDirtyFlags = 0x4L;
        }
        msgTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the included title binding is checked too,
        // so a change pending only there still counts.
        synchronized(this) {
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
        // Variable id 2 selects the presenter; any other id changes nothing and returns false,
        // telling the caller the variable was not accepted.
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
        // Sets flag 0x2, which executeBindings does not act on; the listeners read mPresenter at
        // click time, so a new presenter takes effect without rebinding views.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the title layout follows the same lifecycle as this screen.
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
        // Field id 0 means every property of the title binding changed; flag 0x1 is set and true
        // is returned so a rebind is requested. Other field ids are ignored.
        if (fieldId == 0) {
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
        // Snapshot and reset happen under one lock, so a flag set while this pass runs is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Presenter presenter = mPresenter;
    
        // Example: the first pass sees 0x4 and attaches all eight listeners; a later pass from
        // setPresenter (0x2) or a title change (0x1) leaves the listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logout.setOnClickListener(mCallback19);
            this.sv1.setOnClickListener(mCallback12);
            this.sv2.setOnClickListener(mCallback13);
            this.sv3.setOnClickListener(mCallback14);
            this.sv4.setOnClickListener(mCallback15);
            this.sv5.setOnClickListener(mCallback16);
            this.sv6.setOnClickListener(mCallback17);
            this.sv7.setOnClickListener(mCallback18);
        }
        // Runs on every pass regardless of flags, giving the title binding a chance to apply its
        // own pending changes.
        executeBindingsOn(msgTitleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eight source ids behave the same: the clicked view is handed to presenter.onClick,
        // which must tell the views apart itself.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // If no presenter has been set, the click is ignored.
                if (presenterJavaLangObjectNull) {






                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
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
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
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
        flag 0 (0x1L): msgTitleLayout
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
