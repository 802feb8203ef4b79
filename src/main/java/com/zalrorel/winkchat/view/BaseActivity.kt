/*
 * Base activity that every screen extends. onCreate applies the saved language and the full-screen
 * theme, registers the activity with AppManager, fixes portrait orientation, inflates the layout
 * from getLayoutId and makes an optional iv_back view finish the screen. The incoming-call dialog
 * spans activities. showIncomingDialog writes the "call_incoming_dialog" flag to SPUtil. onPause
 * cancels the dialog but leaves the flag set, and the next activity's onResume rebuilds the dialog
 * from VideoChatKit. One timeout observer per activity is swapped through the shared
 * shownTimeoutObserver. The rest is an offline banner laid over the decor view, a rating dialog
 * driven by the "showEvaluation" flag, and a screenshot upload.
 */
package com.zalrorel.winkchat.view

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.listener.InitView
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean
import com.zalrorel.winkchat.model.beans.UserFull
import com.zalrorel.winkchat.model.beans.notification.ApplyNotificationBean
import com.zalrorel.winkchat.model.beans.notification.CancelApplyNotificationBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.module.chat.call.VideoChatActivity
import com.zalrorel.winkchat.module.chat.call.VideoChatExtras
import com.zalrorel.winkchat.module.chat.call.VideoChatKit
import com.zalrorel.winkchat.module.chat.call.VideoChatProfile
import com.zalrorel.winkchat.module.chat.call.VideoChatTimeoutObserver
import com.zalrorel.winkchat.module.chat.log.MatchLog
import com.zalrorel.winkchat.utils.AppManager
import com.zalrorel.winkchat.utils.DialogUtil
import com.zalrorel.winkchat.utils.KeyBoardUtil
import com.zalrorel.winkchat.utils.LanguageManager
import com.zalrorel.winkchat.utils.MP3Player
import com.zalrorel.winkchat.utils.PersimmionsUtil
import com.zalrorel.winkchat.utils.SPUtil
import com.zalrorel.winkchat.utils.ScreenUtil
import com.zalrorel.winkchat.utils.YxUtil
import com.zalrorel.winkchat.utils.actionEvent
import com.zalrorel.winkchat.utils.extend.click
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toBitmap
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.utils.extend.toDimen
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.alert.EvaluationAlertDialog
import com.zalrorel.winkchat.view.iwidget.face.CircleImageView
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.friend.model.AddFriendNotify
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.umeng.message.PushAgent

/**
 * Subclasses supply getLayoutId; returning 0 leaves onCreate without a content view, so the
 * subclass must set one itself.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * shownTimeoutObserver is shared by all instances and holds the timeoutObserver of the
     * activity that last built the incoming dialog. A newer dialog can then unregister the older
     * one, and onDestroy clears the field only if it still points at its own observer.
     */
    companion object {
        private const val TAG = "BaseActivity"
        // 最后显示来电对话框的界面的超时监听
        private var shownTimeoutObserver: Observer<Int>? = null
    }

    // 判断前后台
    var isTop = false
    /**
     * When true, showOffLine returns without adding a banner and onResume skips
     * YxUtil.setCurActivity.
     */
    private var isNoUseShowOffLine = false

    /**
     * The offline banner currently attached to the decor view, or null when none is shown;
     * clearOffLine removes it and resets this.
     */
    private var lx_view: TextView? = null

    private var incomingDialogListener: IncomingDialogListener? = null

    /**
     * Listener of the dialog this activity last built, set in initView, so that timeoutObserver
     * can report a rejection to it.
     */
    private var dialogListener: IncomingDialogListener? = null

    /**
     * Dialog returned by DialogUtil.showTopDialog; cancelled on pause, on hide, on timeout and
     * before a new one is shown.
     */
    private var incomingDialog: AlertDialog? = null

    /**
     * Kept so showEvaluationAlertDialog can see whether a rating dialog is already open and not
     * stack a second one.
     */
    private var evaluationAlertDialog: EvaluationAlertDialog? = null;

    /**
     * Layout for rootView; 0 means no layout. It is read twice during inflation, so it must return
     * the same value each time.
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Told true after the rating is submitted and false after it is cancelled.
     */
    protected var evalutationAlertDialogListener: EvaluationAlertDialogListener? = null


    /**
     * Hook with an empty default; subclasses that handle incoming messages override it.
     */
    open fun incomingMessage(messages: MutableList<IMMessage>) {

    }

    /**
     * Hook with an empty default for subclasses that display an unread count.
     */
    open fun updateMsgShowNum(size: Int) {

    }


    /**
     * Inflated on first access with no parent, so the layout's root layout params are not applied;
     * null when getLayoutId returns 0.
     */
    val rootView: View? by lazy {
        if (getLayoutId() == 0) {
            null
        } else {
            layoutInflater.inflate(getLayoutId(), null, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Locale and theme are set before super.onCreate and before rootView is first read below,
        // so the inflated views pick up both.
        LanguageManager.setLanguage(this, LanguageManager.getNativeLocale())
        setTheme(R.style.MyFullScreen)
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        rootView?.let { setContentView(it) }
        PushAgent.getInstance(this).onAppStart()
        // The lookup is null-safe, so layouts without an iv_back view are unaffected.
        findViewById<View>(R.id.iv_back)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // An activity that opted out of the offline banner is not registered with YxUtil as the
        // current activity.
        if (!isNoUseShowOffLine) {
            YxUtil.getInstance().setCurActivity(this)
        }
        // The flag outlives the activity that showed the dialog, so whichever screen resumes next
        // shows the dialog again. It does so only if VideoChatKit still holds both the listener
        // and the user.
        if (SPUtil.readBoolean("match", "call_incoming_dialog")) {
            val dialogListener = VideoChatKit.incomingDialogListener
            val user = VideoChatKit.userFull
            if (dialogListener != null && user != null) {
                showIncomingDialog(this, dialogListener, user)
            }
        } else {
            // Flag is false: any leftover dialog on this screen is removed.
            incomingDialog?.cancel()
        }
        // The rating dialog is rechecked on every resume, so a pending rating reappears on
        // whichever screen comes forward.
        showEvaluationAlertDialog()

    }

    override fun onStart() {
        super.onStart()
        // isTop is true only between onStart and onStop, while the activity is visible.
        isTop = true
    }

    override fun onStop() {
        super.onStop()
        isTop = false
    }


    override fun onPause() {
        super.onPause()
        // Only the dialog is cancelled; the SPUtil flag stays true so the next resumed activity
        // can show it again.
        if (incomingDialog != null && incomingDialog!!.isShowing) {
            incomingDialog?.cancel()
        }
        YxUtil.getInstance().clearCurActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        val appManager = AppManager.getAppManager()
        appManager.finishActivity(this)
        // The observer is removed with false on destroy so a timeout no longer reaches a dead
        // activity's dialog.
        VideoChatTimeoutObserver.getInstance()
            .observeTimeoutNotification(timeoutObserver, false, true)
        // Identity check: a newer activity's observer stored here is left in place.
        if (shownTimeoutObserver === timeoutObserver) shownTimeoutObserver = null
        KeyBoardUtil.closeKeybord(this);
    }

    fun setNoUseShowOffLine(status: Boolean) {
        this.isNoUseShowOffLine = status
    }

    fun showOffLine(jumpToNetListener: View.OnClickListener) {
        // Same banner with the default network-error text.
        showOffLine(jumpToNetListener, toText(R.string.net_error))
    }

    // 显示断网提示
    fun showOffLine(jumpToNetListener: View.OnClickListener, hintMsg: String) {
        // Opted-out activities never show the banner.
        if (isNoUseShowOffLine) {
            return
        }
        // Any earlier banner is removed first, so at most one banner is attached.
        clearOffLine()
        val view = TextView(this)
        view.setOnClickListener(jumpToNetListener)
        this.lx_view = view
        lx_view?.setText(hintMsg)
        lx_view?.textSize = 14f
        lx_view?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        lx_view?.setTextColor(toColor(R.color.white))
        lx_view?.gravity = Gravity.CENTER
        lx_view?.setBackgroundColor(toColor(R.color.color_f7b500))
        // The banner is full width and dp30 high. topMargin equals the status bar height so it
        // sits just below the status bar. It is added straight onto the decor view, which is cast
        // to FrameLayout.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            toDimen(R.dimen.dp30).toInt()
        )
        params.topMargin = ScreenUtil.getStatusBarHeight(this)
        lx_view?.layoutParams = params
        (window.decorView as FrameLayout).addView(lx_view)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On each finger-down, the focused view and the touch are passed to KeyBoardUtil, which
        // decides whether to hide the keyboard. The event is still passed to super, so the touch
        // is not consumed.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            val v = currentFocus

            if (KeyBoardUtil.isShouldHideKeyboard(v, ev)) {
                KeyBoardUtil.HideKeyboard(v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    // 清楚断网显示提示
    fun clearOffLine() {
        if (lx_view != null) {
            (window.decorView as FrameLayout).removeView(lx_view)
            lx_view = null
        }
    }

    // 处理好友验证切换
    open fun showFriendMsg(attachData: AddFriendNotify, message: SystemMessage) {
        // Friend events other than these three show nothing.
        if (attachData.event == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {
            Toast.makeText(this, "对方直接添加你为好友!", Toast.LENGTH_LONG).show()
        } else if (attachData.event == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
            Toast.makeText(this, "对方通过了你的好友验证请求!", Toast.LENGTH_LONG).show()
        } else if (attachData.event == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
            Toast.makeText(this, "对方拒绝了你的好友验证请求！", Toast.LENGTH_LONG).show()
        }

    }

    // 处理自定义通知
    open fun showCustomNotification(message: CustomNotification) {
        // Only notifications from the "no-reply" account are handled. The type is picked by a
        // case-sensitive substring test on the raw JSON, and the "apply" test runs first, so the
        // cancel branch is reached only when the content lacks lowercase "apply".
        if (message.fromAccount == "no-reply") {
            val content = message.content
            MatchLog.d("BaseActivity", "收到通知: content：$content")
            //判断是否为验证
            if (content.contains("apply")) {
                //说明是验证的入队通知
                val applyNotificationBean = Gson().fromJson(content, ApplyNotificationBean::class.java)
                // Gson can yield null for content it cannot map; nothing is added then.
                if (applyNotificationBean == null) return
                // 当前界面没有该ID的验证时才添加
                if(!YxUtil.getInstance().isHaveBarrage(applyNotificationBean.user.id)){
                    YxUtil.getInstance().iBarrageWidget?.add(applyNotificationBean)
                }
            } else if (content.contains("cancelApply")) {
                //说明是 撤回 验证
                val cancelApplyNotificationBean =  Gson().fromJson(content, CancelApplyNotificationBean::class.java)

                // The withdrawn application is removed from the barrage widget by user_id.
                if (cancelApplyNotificationBean != null) YxUtil.getInstance().iBarrageWidget?.delete(cancelApplyNotificationBean.user_id)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are forwarded to PersimmionsUtil, which handles the outcome of each request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PersimmionsUtil.getInstance()
            .onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }


    fun showIncomingDialog(
        curActivity: Activity?,
        incomingDialogListener: IncomingDialogListener,
        userFull: UserFull
    ) {
        // Without an activity nothing happens, not even the ring tone.
        if (curActivity == null) return

        // 播放音频
        MP3Player.getInstance().playCallAudio()

        //避免重复显示
        if (incomingDialog != null && incomingDialog!!.isShowing) {
            incomingDialog?.cancel()
        }

        // The state updates run in initView, once the dialog's view exists. Until showTopDialog
        // calls it, neither the flag nor the observer changes.
        incomingDialog =
            DialogUtil.showTopDialog(
                curActivity,
                R.layout.incomingcall_notify_layout,
                object : InitView {
                    override fun initView(view: View?) {
                        updateIncomingDialogInfo(view, incomingDialogListener, userFull)
                        dialogListener = incomingDialogListener
                        SPUtil.write("match", "call_incoming_dialog", true)
                        // The previous dialog's observer, which may be null or this one, is
                        // unregistered before this activity's observer is recorded and registered.
                        // That way an earlier dialog stops getting the timeout.
                        VideoChatTimeoutObserver.getInstance()
                            .observeTimeoutNotification(shownTimeoutObserver, false, true)
                        shownTimeoutObserver = timeoutObserver
                        VideoChatTimeoutObserver.getInstance()
                            .observeTimeoutNotification(timeoutObserver, true, true)
                    }
                })


    }

    fun updateIncomingDialogInfo(
        v: View?,
        incomingDialogListener: IncomingDialogListener?,
        userFull: UserFull?
    ) {
        // Nothing is bound unless the view, the listener and the user are all non-null.
        if (v != null && incomingDialogListener != null && userFull != null) {
            val incomingIcon: CircleImageView = v.findViewById(R.id.incoming_icon)
            val incomingName: TextView = v.findViewById(R.id.incoming_name)
            val incomingGender: ImageView = v.findViewById(R.id.incoming_gender)
            if (userFull!!.result != null) {
                // 昵称
                if (userFull!!.result.name != null) {
                    // An empty name keeps the layout's own text.
                    if (userFull!!.result.name != "") {
                        incomingName.text = userFull!!.result.name
                    }
                }
                // The avatar loads only when a big_url exists; the default avatar icon doubles as
                // placeholder and error image.
                if (userFull!!.result.photo != null && userFull!!.result.photo.big_url != null) {
                    val options =
                        RequestOptions().centerCrop()
                            .placeholder(R.mipmap.icon__touxiang)
                            .error(R.mipmap.icon__touxiang)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)

                    Glide.with(this)
                        .load(userFull!!.result.photo.big_url)
                        .apply(options)
                        .into(incomingIcon)
                }
                // Gender 1 shows icon_m; any other value, such as 0 or 2, shows icon_wm.
                if (userFull!!.result.gender == 1) {
                    incomingGender.setBackgroundResource(R.mipmap.icon_m)
                } else {
                    incomingGender.setBackgroundResource(R.mipmap.icon_wm)
                }
            }


            // Reject: stop the ring, hide the dialog (which clears the flag), report false, then
            // stop listening for the timeout.
            v.findViewById<ImageView>(R.id.incoming_unselect).click(500) {
                // 停止音频
                MP3Player.getInstance().stopCallAudio()
                hideIncomingDialog()
                incomingDialogListener.accept(false)
                VideoChatTimeoutObserver.getInstance()
                    .observeTimeoutNotification(timeoutObserver, false, true)

            }
            // Accept: same steps as reject, plus an analytics event before hiding, and the
            // listener gets true.
            v.findViewById<ImageView>(R.id.incoming_select).click(500) {
                // 停止音频
                MP3Player.getInstance().stopCallAudio()
                // 统计事件
                actionEvent(this@BaseActivity, "home_accep_video_matcht_request")
                hideIncomingDialog()
                incomingDialogListener.accept(true)
                VideoChatTimeoutObserver.getInstance()
                    .observeTimeoutNotification(timeoutObserver, false, true)

            }
        }
    }

    fun hideIncomingDialog() {
        // The flag is cleared first, so no activity's onResume will bring the dialog back.
        SPUtil.write("match", "call_incoming_dialog", false)

        if (incomingDialog != null && incomingDialog!!.isShowing) {
            incomingDialog?.cancel()
        }

    }

    // 来电拨打监听器
    interface IncomingDialogListener {
        // isAccept: 是否接受
        fun accept(isAccept: Boolean)
    }

    fun setIncomingDialogListener(incomingDialogListener: IncomingDialogListener) {
        this.incomingDialogListener = incomingDialogListener
    }

    /**
     * Fires when VideoChatTimeoutObserver reports a call timeout; the Int argument is ignored. It
     * unregisters itself and marks no call in progress. It then clears the flag so no screen
     * re-shows the dialog, closes the dialog and reports a rejection.
     */
    internal var timeoutObserver: Observer<Int> = object : Observer<Int> {

        override fun onEvent(integer: Int?) {


            MP3Player.getInstance().stopCallAudio()

            VideoChatTimeoutObserver.getInstance()
                .observeTimeoutNotification(this, false, true)
            VideoChatProfile.getInstance().setAVChatting(false)
            SPUtil.write("match", "call_incoming_dialog", false)

            if (incomingDialog != null && incomingDialog!!.isShowing) {
                incomingDialog?.cancel()
            }
            dialogListener?.accept(false)

        }
    }


    /**********************************************
     * 评价显示
     */
    protected fun showEvaluationAlertDialog() {
        // Shown only when the flag is set, no call is in progress and no rating dialog is already
        // open.
        val showEvaluation = SPUtil.readBoolean("match", "showEvaluation")
        var isCalling = VideoChatProfile.getInstance().isAVChatting
        var isShow = evaluationAlertDialog?.isShowing ?: false
        if (showEvaluation && !isCalling && !isShow) {
            evaluationAlertDialog = EvaluationAlertDialog(this).builder()
            evaluationAlertDialog?.let { alter ->
                alter.setGone().setTitle(getString(R.string.give_evaluation))
                    .setNegativeButton(
                        getString(R.string.cancel),
                        View.OnClickListener {
                            // Cancel while VideoChatActivity is the app's current activity keeps
                            // the flag true, so the dialog returns on a later resume; anywhere
                            // else the flag is cleared.
                            evalutationAlertDialogListener?.action(false)
                            val isVideo =
                                (BaseApplication.getApp() as BaseApplication).currentActivity is VideoChatActivity
                            if (isVideo) {
                                SPUtil.write("match", "showEvaluation", true)
                            } else {
                                SPUtil.write("match", "showEvaluation", false)
                            }
                        })
                    .setPositiveButton(
                        getString(R.string.commit),
                        EvaluationAlertDialog.AlertCallback { view, value ->
                            post {
                                showToast(R.string.thanksUser)
                            }
                            SPUtil.write("match", "showEvaluation", false)
                            // The rating is sent only when a channel id other than the default 0
                            // and the opposite user's id are both stored; otherwise only the flag
                            // is cleared.
                            val id = SPUtil.readLong(this, "match", "channel_id", 0L)
                            val uid = SPUtil.readString("match", VideoChatExtras.MATCH_OPPOSITE_ID)
                            if (id != 0L && uid != null) {
                                PostRequest.userStar(uid, value.toInt(), id)
                            }
                            evalutationAlertDialogListener?.action(true)
                            evaluationAlertDialog?.dismiss()

                        })
                    .show()
            }
        }
    }

    /**
     * Receives whether the rating was submitted (true) or cancelled (false).
     */
    interface EvaluationAlertDialogListener {
        // action: 是否提交了评价
        fun action(action: Boolean)
    }


    /**********************************************
     * 上传截屏
     */
    open fun reportPhotoToService(id: String?) {
        // A finishing activity uploads nothing.
        if (isFinishing) return
        val view: View? = window.decorView
        if (view != null) {
            // The capture is a bitmap of the whole decor view; nothing is uploaded if it is null.
            val bitmap: Bitmap? = toBitmap(view)
            if (bitmap != null) {
                PostRequest.uploadBitmap(bitmap, object : PostRequest.onCallbackListener {
                    override fun onResponse(type: ResponseType.type?, msg: String?, t: RCallback?) {
                        val bean: BaseBean<UpLoadPhotoBean>? = t as BaseBean<UpLoadPhotoBean>?
                        bean?.let {
                            it.result?.let { result ->
                                var value = (id?.toLongOrNull() ?: 0L)
                                // The id from the argument is parsed as a Long: "123" gives 123,
                                // while null or "abc" give 0. It is reported with the uploaded
                                // photo's id.
                                PostRequest.reportScreenshot(
                                    "",
                                    value, result.id
                                )
                            }
                        }
                    }

                })
            }

        }
    }


}
