/*
 * Shows the privacy settings screen and routes its clicks. Back and blacklist go through
 * SettingPrivacyVM, logout opens LogOutActivity, and delete asks for confirmation before clearing
 * chat history. The activity binds itself as presenter for the layout and the title bar, and
 * registers with PostRequest so that network results arrive in onResponse. init must run in
 * onCreate before any click, because onClick dereferences the dialog and the view model with !!.
 */
package com.zalrorel.winkchat.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.databinding.SettingPrivacyBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.YxUtil
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.alert.AlertDialog
import com.zalrorel.winkchat.view.iwidget.SelectView
import com.zalrorel.winkchat.viewmodel.SettingPrivacyVM

class SettingPrivacyActivity : BaseBindActivity<SettingPrivacyBinding>(),
    Presenter, PostRequest.onCallbackListener {

    private var settingPrivacyVM: SettingPrivacyVM?=null
    override fun getLayoutId() = R.layout.setting_privacy
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.setPresenter(this)
        mBinding.msgTitleLayout.presenter = this
        init()
    }

    private var myDialog: AlertDialog?=null
    private fun init() {
        // One dialog is built here and reused for every delete confirmation.
        myDialog = AlertDialog(this!!).builder()
        settingPrivacyVM = SettingPrivacyVM(this!!)
        mBinding.msgTitleLayout.title.text = toText(R.string.Setting_Privacy)
        mBinding.msgTitleLayout.rightContent.visibility = View.GONE

        // Hides the ivLine view inside the logout SelectView.
        findViewById<SelectView>(R.id.logout).findViewById<ImageView>(R.id.ivLine).setShow(false)
        // Registers this activity so that PostRequest results are delivered to onResponse.
        PostRequest.setmCallbackListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.navi_back -> {
                    settingPrivacyVM!!.finishActivity(this)
            }
            R.id.blacklist -> {
                settingPrivacyVM!!.startActivity(this,BlackListActivity::class.java)
            }
            R.id.logout -> {
                startActivity(Intent(this, LogOutActivity::class.java))
            }
            R.id.delete -> {
                myDialog!!.setGone()
                    .setTitle(toText(R.string.Privacy_DeleteRecordsTitle))
                    .setMsg(toText(R.string.Privacy_DeletedRecordMessage))
                    .setNegativeButton(
                        toText(R.string.Common_Cancel), null
                    )
                    .setPositiveButton(
                        toText(R.string.ok)
                    ) {
                        // Loading is shown before the history is cleared. The matching
                        // dismissLoading call and the success toast are handed to post with 1000
                        // rather than run at once.
                        showLoading(this@SettingPrivacyActivity)
                        YxUtil.getInstance().clearAllHistory()
                        post(this@SettingPrivacyActivity,1000){
                            dismissLoading()
                            showToast(R.string.Discover_DeleteVideoSuccess)
                        }
                    }

                    .show()
            }
        }
    }

    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        // Loading is dismissed for every response type, not only DELETE_USER.
        dismissLoading()
        when (type) {
            ResponseType.type.DELETE_USER -> {
                showToast(R.string.Successful_cancellation)
                // The cached user is cleared before the two screens are started.
                UserInfoCache.init().clearUser()
                // These starts use the application context rather than an Activity, which Android
                // allows only with FLAG_ACTIVITY_NEW_TASK.
                BaseApplication.getApp().startActivity(
                    Intent(BaseApplication.getApp(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                BaseApplication.getApp().startActivity(
                    Intent(BaseApplication.getApp(), FirstLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )

            }
        }
    }

}
