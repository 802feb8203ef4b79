/*
 * Exposes the RecyclerView matchReport from jubao_layout and a bindable Presenter, and provides
 * static factories that inflate or bind that layout. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which obtain the
 * concrete binding through ViewDataBinding.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;

public abstract class JubaoLayoutBinding extends ViewDataBinding {

    protected JubaoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView matchReport
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchReport = matchReport;
    }
    /**
     * Implementations store the value in mPresenter.
     */
    public abstract void setPresenter(@Nullable com.zalrorel.winkchat.listener.Presenter Presenter);

    @Nullable
    public com.zalrorel.winkchat.listener.Presenter getPresenter() {
        // Returns the last presenter stored, or null if none was set.
        return mPresenter;
    }

    @Bindable
    protected com.zalrorel.winkchat.listener.Presenter mPresenter;
    @NonNull
    public final RecyclerView matchReport;
    @NonNull
    public static JubaoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static JubaoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<JubaoLayoutBinding>inflateInternal(inflater, R.layout.jubao_layout, root, attachToRoot, component);
    }
    @NonNull
    public static JubaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static JubaoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and no attachment, so the view comes back detached.
        return ViewDataBinding.<JubaoLayoutBinding>inflateInternal(inflater, R.layout.jubao_layout, null, false, component);
    }
    public static JubaoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static JubaoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a jubao_layout inflation; the result is cast to this type.
        return (JubaoLayoutBinding)bind(component, view, R.layout.jubao_layout);
    }

}
