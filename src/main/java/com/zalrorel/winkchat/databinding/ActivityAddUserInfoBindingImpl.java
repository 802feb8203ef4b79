/*
 * Wires the views of an inflated layout to a Presenter so that clicks on five views reach its
 * onClick. The constructor takes views out of a bindings array filled by mapBindings and wraps
 * each clickable view's callback in a numbered OnClickListener that calls back into this class. A
 * dirty-flag word, read and written under a lock on this object, records pending work.
 * invalidateAll sets the flag that makes executeBindings attach the five listeners. The presenter
 * is looked up only when a click arrives, so it can be set before or after the listeners are
 * attached.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.R;

/**
 * Implements the callback Listener so each numbered OnClickListener created in the constructor
 * forwards its click to _internalCallbackOnClick with its own source id.
 */
public class ActivityAddUserInfoBindingImpl extends ActivityAddUserInfoBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding tag go into slots 6 to 10 of the bindings array;
        // mapBindings finds slots 0 to 5 itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.ivPhoto, 7);
        sViewsWithIds.put(R.id.et_inputName, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.etCode, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @Nullable
    private final android.view.View.OnClickListener mTvWoMenCallback;
    @Nullable
    private final android.view.View.OnClickListener mAddUserInfoFinishCallback;
    @Nullable
    private final android.view.View.OnClickListener mTvMenCallback;
    @Nullable
    private final android.view.View.OnClickListener mLlSelectPhotoCallback;
    @Nullable
    private final android.view.View.OnClickListener mSelectBirthdayCallback;

    public ActivityAddUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the bindings array to hold slots 0 through 10, covering every index
        // used in the static block and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange just returns false. Each cast picks a fixed slot, so it has to agree with
        // the index given for that view in the static block.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (com.zalrorel.winkchat.view.iwidget.face.CircleImageView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings has already found these views by their tags, so the tags are cleared here.
        this.addUserInfoFinish.setTag(null);
        this.llSelectPhoto.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.selectBirthday.setTag(null);
        this.tvMen.setTag(null);
        this.tvWoMen.setTag(null);
        // Tags the root with this binding so a later binding lookup on the root view returns this
        // instance.
        setRootTag(root);
        // listeners
        mTvWoMenCallback = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 4);
        mAddUserInfoFinishCallback = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 5);
        mTvMenCallback = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 3);
        mLlSelectPhotoCallback = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 1);
        mSelectBirthdayCallback = new com.zalrorel.winkchat.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x2 and requests the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, so any pending presenter bit is dropped; only 0x2
                // is needed for the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x1 left by setPresenter, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the presenter; any other id leaves the binding unchanged and returns false.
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
            // Sets the presenter bit, but executeBindings does nothing for 0x1 alone. The new
            // presenter still takes effect at once, because each click reads mPresenter when it
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a bit set while this pass
            // runs is kept for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrorel.winkchat.listener.Presenter presenter = mPresenter;
        // True only after invalidateAll. A rebind caused by setPresenter alone (flags 0x1) skips
        // this block and leaves the attached listeners as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addUserInfoFinish.setOnClickListener(mAddUserInfoFinishCallback);
            this.llSelectPhoto.setOnClickListener(mLlSelectPhotoCallback);
            this.selectBirthday.setOnClickListener(mSelectBirthdayCallback);
            this.tvMen.setOnClickListener(mTvMenCallback);
            this.tvWoMen.setOnClickListener(mTvWoMenCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // All five cases do the same thing: they forward the clicked view to the presenter's
        // onClick, or ignore the click while the presenter is null. Any other source id falls
        // through with no effect.
        switch(sourceId) {
            case 1: {
                // presenter
                com.zalrorel.winkchat.listener.Presenter presenter1 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter
                com.zalrorel.winkchat.listener.Presenter presenter2 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter2) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter2.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter
                com.zalrorel.winkchat.listener.Presenter presenter3 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter3) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter3.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter
                com.zalrorel.winkchat.listener.Presenter presenter4 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter4) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter4.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter
                com.zalrorel.winkchat.listener.Presenter presenter5 = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter5) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter5.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observable fields, so no change notification marks it dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
