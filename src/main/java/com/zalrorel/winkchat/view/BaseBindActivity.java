package com.zalrorel.winkchat.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A BaseActivity whose layout is a data-binding layout. mBinding is bound to the inflated layout
 * in onCreate, so subclasses can use it right after super.onCreate.
 */
public abstract class BaseBindActivity<B extends ViewDataBinding> extends BaseActivity {

    protected B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getRootView() != null) {
            mBinding = DataBindingUtil.bind(getRootView());
        }
    }
}
