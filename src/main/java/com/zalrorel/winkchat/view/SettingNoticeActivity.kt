/*
 * Shows and edits notification preferences. The message, call and system switches mirror the
 * cached user's notify_setting and are sent to the server. A SHOCK switch is stored locally. An
 * MDR_MODE switch is stored per user id. A row shows whether the OS allows this app's
 * notifications. Turning the mdr switch on forces all three server flags and SHOCK off, while
 * turning any of the three on switches mdr back off. setNofity is the single path that sends the
 * flags and writes them back to the cache.
 */
package com.zalrorel.winkchat.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat

import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.utils.SPUtil
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.alert.AlertDialog

import kotlinx.android.synthetic.main.setting_notice.*

/**
 * 提醒页面
 */
class SettingNoticeActivity : BaseActivity() {
    // Key for a boolean in the "app" preferences; it is read with a default of true.
    val SHOCK="SHOCK"
    // Key for a string in the "app" preferences: the user id followed by "true" or "false".
    val MDR_MODE="MDR_MODE"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    // Initial isChecked values are set before any listener is attached, so restoring state on
    // screen creation sends no request and writes no preferences.
    private fun init() {
        tvTitle.text = R.string.Setting_Remind.toText()

        val userInfoBean = UserInfoCache.init().user
        val notifySetting = userInfoBean?.result?.notify_setting
        // A missing user or notify_setting shows the switch as off.
        im.findViewById<Switch>(R.id.sw).isChecked = notifySetting?.isMsg ?: false
        video_notice.findViewById<Switch>(R.id.sw).isChecked = notifySetting?.isCall ?: false
        offical.findViewById<Switch>(R.id.sw).isChecked = notifySetting?.isSys ?: false


        // Removing the current user id leaves the stored flag. For id 123, "123true" becomes
        // "true", so the mode is on. A value written under id 456, such as "456true", stays
        // unchanged, so the mode reads as off for user 123.
        var mdrMode = SPUtil.readString("app", MDR_MODE)
        mdrMode = mdrMode?.removePrefix(
                "${UserInfoCache.init().user?.result?.id ?: ""}"
        )
        val isMdrMode = mdrMode == "true"
        mdr.findViewById<Switch>(R.id.sw).isChecked = isMdrMode
        // ll is hidden whenever the mdr mode is on.
        ll.setShow(!isMdrMode)


        // Defaults to true when SHOCK was never written; C.canShock is kept equal to the stored
        // value.
        val readBoolean = SPUtil.readBoolean("app", SHOCK,true)
        shock.findViewById<Switch>(R.id.sw).isChecked = readBoolean
        C.canShock = readBoolean


        vNewMessage.findViewById<ImageView>(R.id.ivLine).setShow(false)
        vNewMessage.findViewById<TextView>(R.id.tv_second).text = R.string.Nofity_NewMessage.toText()
        vNewMessage.tvRight.setTextColor(R.color.hint_color.toColor())
        // Reflects the OS permission only at creation; it is re-checked after returning from the
        // settings screen.
        vNewMessage.tvRight.text = (if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) R.string.Nofity_GoToPush else R.string.Nofity_PushOpened).toText()

        // Each of the three listeners sends all three current states. Checking one also unchecks
        // mdr, which runs the mdr listener with false. That listener calls setNofity again and
        // restores SHOCK from its switch.
        im.findViewById<Switch>(R.id.sw).setOnCheckedChangeListener { _, isChecked ->
            setNofity(isChecked, video_notice.findViewById<Switch>(R.id.sw).isChecked,
                    offical.findViewById<Switch>(R.id.sw).isChecked)
            if (isChecked)
                mdr.findViewById<Switch>(R.id.sw).isChecked = false
        }
        video_notice.findViewById<Switch>(R.id.sw).setOnCheckedChangeListener { _, isChecked ->
            setNofity(im.findViewById<Switch>(R.id.sw).isChecked, isChecked,
                    offical.findViewById<Switch>(R.id.sw).isChecked)
            if (isChecked)
                mdr.findViewById<Switch>(R.id.sw).isChecked = false

        }
        offical.findViewById<Switch>(R.id.sw).setOnCheckedChangeListener { _, isChecked ->
            setNofity(im.findViewById<Switch>(R.id.sw).isChecked,
                    video_notice.findViewById<Switch>(R.id.sw).isChecked, isChecked)
            if (isChecked)
                mdr.findViewById<Switch>(R.id.sw).isChecked = false
        }

       shock.findViewById<Switch>(R.id.sw).setOnCheckedChangeListener { _, isChecked ->
            SPUtil.write("app",SHOCK,isChecked)
            C.canShock = isChecked
       }

        // On: stores id+"true", turns SHOCK off and sends all three flags as false, while the
        // three switches keep their checked state. Off: resends the switches' actual states and
        // restores SHOCK from the shock switch.
        mdr.findViewById<Switch>(R.id.sw).setOnCheckedChangeListener { _, it ->
            SPUtil.write(
                    "app", MDR_MODE,
                    "${UserInfoCache.init().user?.result?.id}" + it
            )
            SPUtil.write("app",SHOCK,!it)
            C.canShock=!it
            BaseApplication.getNotificationConfig().downTimeToggle=it
            ll.setShow(!it)
            if (!it) {
                setNofity(
                        im.findViewById<Switch>(R.id.sw).isChecked,
                        video_notice.findViewById<Switch>(R.id.sw).isChecked,
                        offical.findViewById<Switch>(R.id.sw).isChecked)
                SPUtil.write("app", SHOCK, shock.findViewById<Switch>(R.id.sw).isChecked)
                C.canShock = shock.findViewById<Switch>(R.id.sw).isChecked
            } else
                setNofity(!it, !it, !it)
        }

        vNewMessage.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignores a second tap on this same view within 500 ms. The time and id are kept in
            // the shared ViewConstant, so a tap on another view resets the window.
            if (ViewConstant.clickId == vNewMessage.id && currentTimeMillis - ViewConstant.clickTime <= 500) {
                return@setOnClickListener
            }
            ViewConstant.clickTime = currentTimeMillis
            ViewConstant.clickId = vNewMessage.id

            //如果没开启通知
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                AlertDialog(this).builder()
                        .setGone()
                        .setTitle(R.string.Permission_PopNotifyTitle.toText())
                        .setMsg(getString(R.string.get_permission_too_notify))
                        .setNegativeButton(R.string.Common_Cancel.toText(), null)
                        .setPositiveButton(R.string.ok.toText()) {
                            val intent = Intent()
                            // API 21 and later open this app's notification settings with package
                            // and uid extras; older versions fall back to the app details page.
                            if (Build.VERSION.SDK_INT >= 21) {
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("app_package", packageName)
                                intent.putExtra("app_uid", applicationInfo.uid)
                            } else {
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                intent.data = Uri.parse("package:$packageName")
                                intent.addCategory("android.intent.category.DEFAULT")
                            }
                            // On return, re-reads the permission to refresh the label, and shows a
                            // toast if it is still off.
                            startActivityForResult(intent, false) {
                                vNewMessage.tvRight.text = (if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) R.string.Nofity_GoToPush else R.string.Nofity_PushOpened)
                                        .toText()
                                //再次判断是否允许了
                                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                                    getString(R.string.Unopened_notification_permission).showToast()
                                }
                            }
                        }.show()
            }
        }
    }

    // Each flag maps true to 2 and false to 1, so (true, false, true) sends (2, 1, 2). The request
    // is sent even when notify_setting is null, in which case the cache is left unchanged.
    fun setNofity(im: Boolean, video: Boolean, system: Boolean) {
        PostRequest.setNotify(if (im) 2 else 1, if (video) 2 else 1, if (system) 2 else 1)
        val userInfoBean = UserInfoCache.init().user
        val notifySetting = userInfoBean?.result?.notify_setting
        notifySetting?.isMsg = im
        notifySetting?.isCall = video
        notifySetting?.isSys = system
        //更新缓存
        UserInfoCache.init().user = userInfoBean
    }

    override fun getLayoutId(): Int = R.layout.setting_notice
}
