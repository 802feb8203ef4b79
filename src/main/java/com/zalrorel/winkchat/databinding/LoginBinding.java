/*
 * Holds four views from the login layout (back, et3, tvNumshow, tvReSend) and a bindable Presenter
 * that implementations set through setPresenter. The static inflate and bind factories target
 * R.layout.login. Overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated forms, which create the concrete binding through ViewDataBinding.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.view.iwidget.phonecode.FocusPhoneCode;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * Implementations pass the views in this order, each cast to the type declared here. The local
     * field count tells the base class how many observable fields the implementation tracks.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , FocusPhoneCode et3
        , TextView tvNumshow
        , TextView tvReSend
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.et3 = et3;
        this.tvNumshow = tvNumshow;
        this.tvReSend = tvReSend;
    }
    /**
     * Implementations store the value and request a rebind.
     */
    public abstract void setPresenter(@Nullable com.zalrorel.winkchat.listener.Presenter Presenter);

    @Nullable
    public com.zalrorel.winkchat.listener.Presenter getPresenter() {
        // Returns null until a presenter has been set.
        return mPresenter;
    }

    @Bindable
    protected com.zalrorel.winkchat.listener.Presenter mPresenter;
    @NonNull
    public final ImageView back;
    @NonNull
    public final FocusPhoneCode et3;
    @NonNull
    public final TextView tvNumshow;
    @NonNull
    public final TextView tvReSend;
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with no attachment returns a detached view.
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
    }
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated login layout; the result is cast to
        // LoginBinding.
        return (LoginBinding)bind(component, view, R.layout.login);
    }

}
