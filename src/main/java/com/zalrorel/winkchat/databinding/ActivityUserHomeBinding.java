package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.view.iwidget.FlowLayout;
import com.zalrorel.winkchat.view.iwidget.SelectView;
import com.zalrorel.winkchat.view.iwidget.face.CircleImageView;

/**
 * Base binding for activity_user_home. It exposes the mapped views as public final fields and
 * leaves setPresenter to the subclass.
 */
public abstract class ActivityUserHomeBinding extends androidx.databinding.ViewDataBinding  {

    @Bindable
    protected Presenter mPresenter;

    public final FrameLayout addTag;
    public final ImageView back;
    public final FlowLayout flTags;
    public final ImageView iv;
    public final ImageView ivVip;
    public final CircleImageView profileImage;
    public final LinearLayout rlScore;
    public final RelativeLayout rlTitle;
    public final RelativeLayout rlUserinfo;
    public final SelectView sv1;
    public final SelectView sv2;
    public final SelectView sv3;
    public final SelectView sv4;
    public final SelectView sv5;
    public final TextView tvAddTag;
    public final TextView tvFraction;
    public final TextView tvId;
    public final TextView tvRank;
    public final FrameLayout userIcon;
    public final TextView userName;

    /**
     * The views arrive already cast from the bindings array. Their order must match the subclass's
     * super call exactly, or each field receives the wrong view.
     */
    protected ActivityUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout addTag
        , ImageView back
        , FlowLayout flTags
        , ImageView iv
        , ImageView ivVip
        , CircleImageView profileImage
        , LinearLayout rlScore
        , RelativeLayout rlTitle
        , RelativeLayout rlUserinfo
        , SelectView sv1
        , SelectView sv2
        , SelectView sv3
        , SelectView sv4
        , SelectView sv5
        , TextView tvAddTag
        , TextView tvFraction
        , TextView tvId
        , TextView tvRank
        , FrameLayout userIcon
        , TextView userName
    ) {
        // _localFieldCount is the number of observable fields this binding tracks. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addTag = addTag;
        this.back = back;
        this.flTags = flTags;
        this.iv = iv;
        this.ivVip = ivVip;
        this.profileImage = profileImage;
        this.rlScore = rlScore;
        this.rlTitle = rlTitle;
        this.rlUserinfo = rlUserinfo;
        this.sv1 = sv1;
        this.sv2 = sv2;
        this.sv3 = sv3;
        this.sv4 = sv4;
        this.sv5 = sv5;
        this.tvAddTag = tvAddTag;
        this.tvFraction = tvFraction;
        this.tvId = tvId;
        this.tvRank = tvRank;
        this.userIcon = userIcon;
        this.userName = userName;
    }
    /**
     * The implementation is expected to store the presenter, mark it dirty and request a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * @param inflater The LayoutInflater that is used to inflate the view.
     * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
     * @return The ActivityUserHomeBinding for the inflated View.
     */
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Uses the process-wide default DataBindingComponent, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as a parameter.
     *
     * @param inflater The LayoutInflater that is used to inflate the view.
     * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent is true)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
     * @param bindingComponent The DataBindingComponent or null.
     * @return The ActivityUserHomeBinding for the inflated View.
     */
    @Deprecated
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding for R.layout.activity_user_home. The cast assumes
        // that layout is a data binding layout of this type.
        return (ActivityUserHomeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_home, parent, attachToParent, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater that is used to inflate the view.
     * @return The ActivityUserHomeBinding for the inflated View.
     */
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as a parameter.
     *
     * @param inflater The LayoutInflater that is used to inflate the view.
     * @param bindingComponent The DataBindingComponent or null.
     * @return The ActivityUserHomeBinding for the inflated View.
     */
    @Deprecated
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a detached hierarchy that the caller
        // must add to a container itself.
        return (ActivityUserHomeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_home, null, false, bindingComponent);
    }

    /**
     * @param view The view elements.
     * @return The ActivityUserHomeBinding for the given View.
     */
    public static ActivityUserHomeBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as a parameter.
     *
     * @param view The view elements.
     * @param bindingComponent The DataBindingComponent or null.
     * @return The ActivityUserHomeBinding for the given View.
     */
    @Deprecated
    public static ActivityUserHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from activity_user_home, or the cast to ActivityUserHomeBinding
        // fails.
        return (ActivityUserHomeBinding)bind(bindingComponent, view, R.layout.activity_user_home);
    }
}
