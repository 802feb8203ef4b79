/*
 * Bind-email screen that sets up the shared title bar with a fixed Chinese title and no right-hand
 * content. Clicks come in through the Presenter binding, and only the back button is handled,
 * passing the finish to the view model.
 */
package com.zalrorel.winkchat.view;

import android.os.Bundle;
import android.view.View;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.SettingBindEmailBinding;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.viewmodel.SettingBindEmailVM;

public class SettingBindEmailActivity extends BaseBindActivity<SettingBindEmailBinding> implements Presenter {
    private SettingBindEmailVM settingBindEmailVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setPresenter(this);
        mBinding.msgTitleLayout.setPresenter(this);
        init();
    }

    private void init() {
        settingBindEmailVM = new SettingBindEmailVM(this);
        mBinding.msgTitleLayout.title.setText("绑定邮箱");
        mBinding.msgTitleLayout.rightContent.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_bind_email;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Other clicked ids fall through the switch and do nothing here.
            case R.id.iv_back:
                settingBindEmailVM.finishActivity(this);
                break;
        }
    }
}
