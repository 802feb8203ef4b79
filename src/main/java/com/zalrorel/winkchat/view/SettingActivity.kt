package com.zalrorel.winkchat.view

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.ActivitySettingBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.UpdateBean
import com.zalrorel.winkchat.model.beans.UserInfoBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.FileUtil
import com.zalrorel.winkchat.utils.PayUtil
import com.zalrorel.winkchat.utils.UpdateUtil
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.getVersionCode
import com.zalrorel.winkchat.utils.getVersionName
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.alert.AlertDialog
import com.zalrorel.winkchat.view.iwidget.SelectView
import com.zalrorel.winkchat.viewmodel.SettingVM
import java.io.File
import kotlin.concurrent.thread

/**
 * Settings screen that acts as the data-binding presenter for its rows and as the receiver of
 * PostRequest responses. Clicks on bound views arrive at onClick, the update and about rows use
 * their own debounced listeners, and network results come back through onResponse.
 */
class SettingActivity : BaseBindActivity<ActivitySettingBinding>(),Presenter, PostRequest.onCallbackListener {
    /**
     * Built once in init and reused for the sign-out confirmation; onClick dereferences it with
     * !!, so init must have run before any click is handled.
     */
    private var myDialog: AlertDialog?=null
    private var settingVM:SettingVM?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the screen binding and the title bar binding point at this activity, so click
        // handlers declared in the layouts reach onClick, including the back button mBackU.
        mBinding.presenter = this
        mBinding.msgTitleLayout.presenter = this
        init()
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start, not only on creation, so that after returning from another
        // screen this activity is again the listener whose onResponse receives the update-check
        // and customer-service results.
        PostRequest.setmCallbackListener(this)
    }

    private fun init(){
        myDialog = AlertDialog(this).builder()
        settingVM= SettingVM(this)

        mBinding.msgTitleLayout.title.text = toText(R.string.Profile_Setting)
        mBinding.msgTitleLayout.rightContent.visibility=View.GONE

        // Reading file sizes can be slow, so it runs on PayUtil's single-thread executor; the
        // formatted total is handed back through runOnUiThread because the sv_4 row may only be
        // touched on the main thread.
        PayUtil.singleThreadExecutor.submit(Runnable {
            //在新的线程中获取文件大小
            var dataDir = cacheDir

            var externalDir = File(Environment.getExternalStorageDirectory(), "/winkchat/nim")

            // The shown size is the app cache directory plus the winkchat/nim folder on external
            // storage, the same two locations the sv_4 click handler deletes.
            val cacheSize = FileUtil.getFileSize(dataDir) + FileUtil.getFileSize(externalDir)
            val cacheSizeFormat = FileUtil.formatFileSize(cacheSize)


            runOnUiThread {
                findViewById<SelectView>(R.id.sv_4).tvRight.setText(cacheSizeFormat)
            }
        })

        getVersionCode(this)
        // The version row shows the version name with a leading V.
        findViewById<SelectView>(R.id.vUpdate).tvRight.setText("V${getVersionName()}")
        // each click handler ignores repeated clicks on the same view within 500 ms
        val updateView = findViewById<SelectView>(R.id.vUpdate)
        updateView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ViewConstant holds one click id and time shared by all three listeners, so a click
            // is accepted when it hits a different view or comes more than 500 ms after the last
            // accepted one. For example, vUpdate clicks at 1000 and 1300 ms keep only the first,
            // but a vAboutMe click at 1300 ms still opens.
            if (ViewConstant.clickId != updateView.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = updateView.id
                // The loading indicator stays up until onResponse dismisses it.
                showLoading(this)
                UpdateUtil.checkUpdate()
            }
        }

        val aboutMeView = findViewById<SelectView>(R.id.vAboutMe)
        aboutMeView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (ViewConstant.clickId != aboutMeView.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = aboutMeView.id
                startActivity(Intent(this,AboutMeActivity::class.java))
            }
        }

        val languageView = findViewById<SelectView>(R.id.svSettingLanguage)
        languageView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (ViewConstant.clickId != languageView.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = languageView.id
                startActivity(Intent(this,SettingLanguageActivity::class.java))
            }
        }

        // Each row's own divider line is made invisible; INVISIBLE keeps the space the line
        // occupied in the layout, unlike GONE.
        findViewById<SelectView>(R.id.sv_1).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
        findViewById<SelectView>(R.id.sv_2).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
        findViewById<SelectView>(R.id.sv_3).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
        findViewById<SelectView>(R.id.sv_4).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
        findViewById<SelectView>(R.id.sv_5).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
        findViewById<SelectView>(R.id.sv_6).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
        findViewById<SelectView>(R.id.sv_7).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
        findViewById<SelectView>(R.id.vAboutMe).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
        findViewById<SelectView>(R.id.vUpdate).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
        findViewById<SelectView>(R.id.svSettingLanguage).findViewById<ImageView>(R.id.ivLine).visibility = View.INVISIBLE
    }

    override fun onClick(v: View) {
        when(v.id){
            // settingVM is created in init, so these !! calls rely on onCreate having run.
            R.id.mBackU->settingVM!!.finishActivity(this)
            R.id.sv_1->{  //Account and Bind
                settingVM!!.startActivity(this,SettingAccountBindActivity::class.java)
            }
            R.id.sv_2->{   //Notification
                settingVM!!.startActivity(this,SettingNoticeActivity::class.java)
            }
            R.id.sv_3->{   //Privacy
                settingVM!!.startActivity(this,SettingPrivacyActivity::class.java)
            }

            R.id.sv_4->{   //Clear Cache
                val clearCacheText = getString(R.string.clear_cache)
                showLoading(this, clearCacheText)

                // Deletion runs on a plain background thread. Only after both folders are deleted
                // does the UI thread dismiss the loading, reset the size label to 0B and confirm
                // with a toast.
                thread {
                    val dataDir = cacheDir
                    FileUtil.deleteFolderFile(dataDir.absolutePath, true)
                    val externalDir = Environment.getExternalStorageDirectory()
                    FileUtil.deleteFolderFile(externalDir.absolutePath + "/winkchat/nim", true)
                    runOnUiThread {
                        dismissLoading()
                        findViewById<SelectView>(R.id.sv_4).tvRight.setText("0B")
                        showToast(R.string.Common_Done)
                    }
                }
            }
            R.id.sv_7->{   //help center
                val intent = Intent(this, QiPaHtmlActivity::class.java)
                intent.putExtra(QiPaHtmlActivity.TITLE, toText(R.string.Setting_FAQ))
                .putExtra(QiPaHtmlActivity.URL, "v1/web/faq")
                startActivity(intent)
            }
            R.id.sv_5 -> {    //online service
                val getOnlineServiceTexText = getString(R.string.get_online_service)
                showLoading(this, getOnlineServiceTexText)
                // No reply is handled here; the loading shown above is dismissed and the result
                // handled when the GET_CS response reaches onResponse.
                PostRequest.getCS()
            }
            R.id.sv_6->{   //User Feedback
                startActivity(Intent(this, UserFeedbackActivity::class.java))
            }
            R.id.btnSignOut->{   //sign out
                // The cancel button passes a null listener, so it only closes the dialog; all
                // sign-out work happens in the positive button's block.
                myDialog!!.setGone()
                    .setTitle(toText(R.string.Setting_LogoutTip))
                    .setMsg(toText(R.string.Setting_LogoutMessage))
                    .setNegativeButton(toText(R.string.Common_Cancel), null)
                    .setPositiveButton(toText(R.string.ok)) {
                        // The cached login flag and the user data, then the global tokens and user
                        // id, are cleared before any new screen is started. MainActivity and then
                        // FirstLoginActivity are launched in that order.
                        UserInfoCache.init().apply {
                            setLogin(0)
                            clearUser()
                        }
                        C.NIM_TOKEN = ""
                        C.SERVER_TOKEN = ""
                        C.USER_ID = ""

                        startActivity(Intent(this@SettingActivity, MainActivity::class.java))
                        startActivity(Intent(this@SettingActivity, FirstLoginActivity::class.java))
                    }
                    .show()
            }

        }
    }

    /**
     * Loading is dismissed first for every response type, so both the update check and the
     * customer-service request clear their indicator here, including types that are otherwise
     * ignored.
     */
    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        dismissLoading()
        when (type) {
            ResponseType.type.GET_UPDATE -> {
                val bean = callback as BaseBean<*>?
                if (bean?.description == "NOT_FOUND") {
                    showToast(getString(R.string.It_the_latest_ersion))
                    return
                }
                if (bean?.result != null) {
                    // The server's version_code is compared with the installed code. With server
                    // 12 and local 12 the user is told the app is current; with server 13 the
                    // UpdateBean is passed to UpdateUtil.setVersion. A null result without
                    // NOT_FOUND only dismisses the loading.
                    val versionServer = (bean?.result as UpdateBean).version_code

                    if (versionServer <= getVersionCode()) {
                        showToast(getString(R.string.It_the_latest_ersion))
                        return
                    }
                    UpdateUtil.setVersion(bean.result as UpdateBean,this)
                }
            }
            ResponseType.type.GET_CS -> {
                val bean = callback as BaseBean<*>?

                if (bean?.description=="NOT_FOUND"){
                    showToast(R.string.Withdraw_OnlineCsOffline)
                }else{
                    // A one-to-one chat is opened with the returned user's id and name, and IS_CS
                    // marks it as a customer-service session.
                    val intent = Intent(this, P2PMessageActivity::class.java)
                    intent.putExtra(
                        "sessionId", (bean?.result as UserInfoBean.ResultBean?)?.id
                    ).putExtra(
                            "sessionName", (bean?.result as UserInfoBean.ResultBean?)?.name
                    )
                    .putExtra("IS_CS",true)
                    startActivity(intent)
                }
            }
            else -> {}
        }
    }

}
