/*
 * Binds the session screen's layout to a Presenter. The constructor maps the inflated view tree
 * into numbered slots and wraps five clickable views in numbered click listeners. It then marks
 * everything dirty. executeBindings takes and clears the dirty mask under the lock, and attaches
 * those listeners only when flag 0x4 is set. It then always runs the included bottom_three
 * binding. Every click arrives at _internalCallbackOnClick, which forwards it to whatever
 * presenter is set at that moment, so changing the presenter needs no rebind of the listeners.
 */
package com.zalrorel.winkchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrorel.winkchat.generated.callback.OnClickListener;
import com.zalrorel.winkchat.listener.Presenter;

public class ActivitySessionBindingImpl extends ActivitySessionBinding implements com.zalrorel.winkchat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds one include: the bottom_three layout, bound at slot 6. The 17 is
        // the total slot count, matching the highest index 16 used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_three"},
            new int[] {6},
            new int[] { com.zalrorel.winkchat.R.layout.bottom_three});
        // These views have an id but no expression; mapBindings puts each one into the given slot
        // (7 to 16) so the constructor can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.textView2, 7);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.llbase, 8);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.imageButton, 9);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.textView3, 10);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.imageButton2, 11);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.textView5, 12);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.imageButton3, 13);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.textView4, 14);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.textView6, 15);
        sViewsWithIds.put(com.zalrorel.winkchat.R.id.msgRecyclerView, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback51;

    public ActivitySessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 17 entries indexed by slot; the
        // private constructor then casts each entry to the view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included bottom_three
        // binding, handled by onFieldChange.
        super(bindingComponent, root, 1
            , (com.zalrorel.winkchat.databinding.BottomThreeBinding) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.lt.ltviews.lt_recyclerview.LTRecyclerView) bindings[16]
            , (com.zalrorel.winkchat.view.iwidget.VipHeadView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Tags used while mapping are cleared on the views this class binds; setRootTag then ties
        // the root view back to this binding.
        this.ll01.setTag(null);
        this.ll02.setTag(null);
        this.ll03.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageSignBtn.setTag(null);
        this.sessionAvaterView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 1);
        mCallback52 = new OnClickListener(this, 5);
        mCallback50 = new OnClickListener(this, 3);
        mCallback51 = new OnClickListener(this, 4);
        // Must come after the listeners exist, since the pass it schedules attaches them; it also
        // replaces the all-ones initial mask with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x4 is set, not the presenter or include flags. That flag alone makes
                // executeBindings attach the click listeners, and the include is invalidated
                // separately on the next line.
                mDirtyFlags = 0x4L;
        }
        avchatBottomThreeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; a pending change in the included layout
        // alone still returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (avchatBottomThreeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the presenter; any other id leaves state untouched and returns false so
        // the caller can tell it was not accepted.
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
        // Sets flag 0x2, but executeBindings acts only on 0x4, so no view is rebound here; clicks
        // still reach the new presenter because the listeners read mPresenter when they fire.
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
        // Passes the same owner on so the included layout follows the same lifecycle.
        avchatBottomThreeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvchatBottomThreeLayout((com.zalrorel.winkchat.databinding.BottomThreeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvchatBottomThreeLayout(com.zalrorel.winkchat.databinding.BottomThreeBinding AvchatBottomThreeLayout, int fieldId) {
        // Field id 0 means every property of the included binding changed; that sets flag 0x1 and
        // returns true so a rebind follows. Other field ids are ignored.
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
        // Reading and zeroing the mask in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Presenter presenter = mPresenter;
    
        // Example: after invalidateAll the mask is 0x4, so all five listeners are attached; a pass
        // caused only by setPresenter (0x2) or by the include (0x1) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ll01.setOnClickListener(mCallback50);
            this.ll02.setOnClickListener(mCallback51);
            this.ll03.setOnClickListener(mCallback52);
            this.messageSignBtn.setOnClickListener(mCallback49);
            this.sessionAvaterView.setOnClickListener(mCallback48);
        }
        // Runs on every pass whatever flags were set, so the included binding applies its own
        // pending changes.
        executeBindingsOn(avchatBottomThreeLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five source ids do the same thing: the clicked view is passed on as callbackArg_0,
        // and the presenter tells views apart from it.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the click is dropped without error.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avchatBottomThreeLayout
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
