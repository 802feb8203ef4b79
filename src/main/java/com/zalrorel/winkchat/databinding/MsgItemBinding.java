/*
 * Holds references to twenty views of the msg_item layout, each typed as declared here, plus two
 * bindable variables: a Msg and an OnBindingItemClickListener. Implementations set these variables
 * through the abstract setters. The static inflate and bind factories target R.layout.msg_item.
 * Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated forms, which build the concrete binding through ViewDataBinding.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.utils.CornerLayout;

public abstract class MsgItemBinding extends ViewDataBinding {

    /**
     * Implementations must pass the views in exactly this parameter order. Two views of the same
     * type are easy to swap by mistake, such as imgMsgSendFail and imgMsgSendLoading, or leftMsg
     * and leftSystemContent. The local field count states how many observable fields the
     * implementation watches.
     */
    protected MsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMsgSendFail
        , ImageView imgMsgSendLoading
        , View leftGiftLayout
        , ImageView leftImage
        , CornerLayout leftImageLayout
        , TextView leftMsg
        , TextView leftSystemContent
        , Button leftSystemInfoBtn
        , LinearLayout leftSystemMsgLayout
        , TextView leftSystemTime
        , TextView leftSystemTitle
        , LinearLayout leftTextLayout
        , TextView p2pMsgTimeText
        , ImageView rightImage
        , LinearLayout rightImageLayout
        , TextView rightMsg
        , LinearLayout rightTextBgLayout
        , LinearLayout rightTextLayout
        , ImageView textMsgSendFail
        , ImageView textMsgSendLoading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMsgSendFail = imgMsgSendFail;
        this.imgMsgSendLoading = imgMsgSendLoading;
        this.leftGiftLayout = leftGiftLayout;
        this.leftImage = leftImage;
        this.leftImageLayout = leftImageLayout;
        this.leftMsg = leftMsg;
        this.leftSystemContent = leftSystemContent;
        this.leftSystemInfoBtn = leftSystemInfoBtn;
        this.leftSystemMsgLayout = leftSystemMsgLayout;
        this.leftSystemTime = leftSystemTime;
        this.leftSystemTitle = leftSystemTitle;
        this.leftTextLayout = leftTextLayout;
        this.p2pMsgTimeText = p2pMsgTimeText;
        this.rightImage = rightImage;
        this.rightImageLayout = rightImageLayout;
        this.rightMsg = rightMsg;
        this.rightTextBgLayout = rightTextBgLayout;
        this.rightTextLayout = rightTextLayout;
        this.textMsgSendFail = textMsgSendFail;
        this.textMsgSendLoading = textMsgSendLoading;
    }
    /**
     * Implementations store the value in mMsg and request a rebind.
     */
    public abstract void setMsg(@Nullable com.zalrorel.winkchat.model.beans.Msg Msg);

    @Nullable
    public com.zalrorel.winkchat.model.beans.Msg getMsg() {
        // Returns null until a Msg has been set.
        return mMsg;
    }

    /**
     * Implementations store the value in mItemClick and request a rebind.
     */
    public abstract void setItemClick(@Nullable OnBindingItemClickListener ItemClick);

    @Nullable
    public OnBindingItemClickListener getItemClick() {
        // Returns null until a listener has been set.
        return mItemClick;
    }

    @Bindable
    protected com.zalrorel.winkchat.model.beans.Msg mMsg;
    @Bindable
    protected OnBindingItemClickListener mItemClick;
    @NonNull
    public final ImageView imgMsgSendFail;
    @NonNull
    public final ImageView imgMsgSendLoading;
    /**
     * Declared as a plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View leftGiftLayout;
    @NonNull
    public final ImageView leftImage;
    /**
     * Typed as the project's CornerLayout rather than a platform layout.
     */
    @NonNull
    public final CornerLayout leftImageLayout;
    @NonNull
    public final TextView leftMsg;
    @NonNull
    public final TextView leftSystemContent;
    @NonNull
    public final Button leftSystemInfoBtn;
    @NonNull
    public final LinearLayout leftSystemMsgLayout;
    @NonNull
    public final TextView leftSystemTime;
    @NonNull
    public final TextView leftSystemTitle;
    @NonNull
    public final LinearLayout leftTextLayout;
    @NonNull
    public final TextView p2pMsgTimeText;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final LinearLayout rightImageLayout;
    @NonNull
    public final TextView rightMsg;
    @NonNull
    public final LinearLayout rightTextBgLayout;
    @NonNull
    public final LinearLayout rightTextLayout;
    @NonNull
    public final ImageView textMsgSendFail;
    @NonNull
    public final ImageView textMsgSendLoading;
    @NonNull
    public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MsgItemBinding>inflateInternal(inflater, R.layout.msg_item, root, attachToRoot, component);
    }
    @NonNull
    public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and no attachment return a detached item view.
        return ViewDataBinding.<MsgItemBinding>inflateInternal(inflater, R.layout.msg_item, null, false, component);
    }
    public static MsgItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MsgItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated msg_item layout; the result is cast to
        // MsgItemBinding.
        return (MsgItemBinding)bind(component, view, R.layout.msg_item);
    }

}
