// Stand-in for androidx.databinding's ViewStubProxy (data-binding runtime, not served by any
// registry here): leaves the ViewStub usable directly and binds what it inflates when that is a
// binding layout.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewStubProxy {
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            DataBindingComponent component =
                    mContainingBinding == null ? null : mContainingBinding.mBindingComponent;
            // A layout the mapper does not know (a plain layout) gives no binding.
            mViewDataBinding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
            if (mViewDataBinding != null && mContainingBinding != null) {
                mContainingBinding.requestRebind();
            }
        }
    };

    public ViewStubProxy(@NonNull ViewStub viewStub) {
        viewStub.setOnInflateListener(mProxyListener);
    }

    public void setContainingBinding(@NonNull ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null before inflation or for a plain layout. */
    @Nullable
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
