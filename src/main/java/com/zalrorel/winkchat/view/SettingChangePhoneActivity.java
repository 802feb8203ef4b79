/*
 * Change-phone screen that sets up the shared title bar with a fixed Chinese title and no
 * right-hand content. Both the layout binding and the title bar send clicks to this activity, and
 * only the back button is handled, passing the finish to the view model.
 */
package com.zalrorel.winkchat.view;

import android.os.Bundle;
import android.view.View;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.SettingChangePhoneBinding;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.viewmodel.SettingChangePhoneVM;

public class SettingChangePhoneActivity extends BaseBindActivity<SettingChangePhoneBinding> implements Presenter {
    private SettingChangePhoneVM settingChangePhoneVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setPresenter(this);
        mBinding.msgTitleLayout.setPresenter(this);
        init();
    }

    private void init() {
        settingChangePhoneVM = new SettingChangePhoneVM(this);
        mBinding.msgTitleLayout.title.setText("更换绑定手机");
        mBinding.msgTitleLayout.rightContent.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_change_phone;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Other ids that reach onClick are ignored.
            case R.id.iv_back:
                settingChangePhoneVM.finishActivity(this);
                break;
        }
    }
}
