/*
 * Collects a new user's avatar, nickname, optional invite code, birthday and gender, then submits
 * them to the server in a fixed chain before opening FUEffectActivity with "isFirst" set. onClick
 * validates the form and confirms it in a dialog. It then either checks the invite code (USE_CODE)
 * or sets the nickname (SET_NICK). A successful nickname leads to setHttpGender, whose callback
 * leads to setHttpBirthady, whose callback starts the next screen. Separately, picking a photo
 * crops and uploads it, then the UPLOAD_PHOTO, UPDATE_GENDER and FACE_NUMBER responses drive
 * review dialogs. All PostRequest replies arrive through onResponse and onError, and photoPath,
 * photoBean, loadingDialog and dialog are shared between these callbacks.
 */
package com.zalrorel.winkchat.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.ActivityAddUserInfoBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.FaceNumberBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean
import com.zalrorel.winkchat.model.beans.UserInfoBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.DateUtils
import com.zalrorel.winkchat.utils.DialogUtil
import com.zalrorel.winkchat.utils.KeyBoardUtil
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.cropHeadImg
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showFaceNumberDialog
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.showRandomNick
import com.zalrorel.winkchat.utils.showSelectPhotoDialog
import com.zalrorel.winkchat.utils.showUserPrivacy
import com.zalrorel.winkchat.utils.extend.isEmpty
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.utils.extend.getValue
import com.zalrorel.winkchat.utils.extend.setValue
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.loadUrl
import com.zalrorel.winkchat.view.alert.AlertDialog
import com.zalrorel.winkchat.viewmodel.AddUserInfoVM
import kotlinx.android.synthetic.main.activity_add_user_info.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * 设置用户信息
 */
class AddUserInfoActivity : BaseBindActivity<ActivityAddUserInfoBinding>(), Presenter, PostRequest.onCallbackListener {

    /**
     * Built in init; every response handler that uses it assumes init has already run from
     * onCreate.
     */
    private lateinit var addUserInfoVM: AddUserInfoVM
    private lateinit var myDialog: AlertDialog
    /**
     * Local path of the cropped avatar. Empty means no usable photo: submission is blocked, and it
     * is reset to empty whenever the photo is rejected.
     */
    var photoPath = ""
    /**
     * Upload result whose result.id is sent to updatePhoto; cleared when the user chooses the
     * default photo.
     */
    var photoBean: BaseBean<UpLoadPhotoBean>? = null
    /**
     * Upload progress dialog shown in showSelectPhoto and dismissed and nulled by whichever
     * upload, sensitivity or face-number reply ends the photo flow.
     */
    var loadingDialog: Dialog? = null
    /**
     * Holds the sensitive-photo choice dialog so either of its buttons can dismiss it.
     */
    var dialog: Dialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_add_user_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding routes layout clicks to onClick through this Presenter.
        mBinding.presenter = this
        init()
    }

    private fun init() {
        // One reusable dialog serves both the submit confirmation and the invalid-invite prompt;
        // each use resets it with setGone and new text.
        myDialog = AlertDialog(this).builder()
        addUserInfoVM = AddUserInfoVM(this)
        // The keyboard is opened for the name field after a 100 ms delay rather than directly in
        // init.
        post(100) { KeyBoardUtil.openKeybord(et_inputName, this) }
        back.setOnClickListener { finish() }
        showUserPrivacy(this)
    }

    override fun onStart() {
        super.onStart()
        // Re-registered on every onStart so PostRequest replies come back to this activity's
        // onResponse and onError.
        PostRequest.setmCallbackListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.addUserInfoFinish -> {
                // Checks run in order avatar, name, birthday, gender, and only the first missing
                // item is reported.
                if (photoPath.isEmpty()) {
                    showToast(R.string.UserInfo_CheckAvararTips)
                    return
                }
                if (et_inputName.text.isEmpty()) {
                    showToast(R.string.UserInfo_CheckNameTips)
                    return
                }

                if (selectBirthday.text.isEmpty()) {
                    showToast(R.string.UserInfo_CheckBirthdayTips)
                    return
                }
                if (!tvMen.isSelected && !tvWoMen.isSelected) {
                    showToast(R.string.UserInfo_CheckSexTips)
                    return
                }
                // Nothing is sent until the user confirms; cancelling leaves the form as it is.
                myDialog.setGone()
                    .setTitle(toText(R.string.UserInfo_AlertTitle))
                    .setMsg(toText(R.string.UserInfo_AlertMessage))
                    .setNegativeButton(toText(R.string.Common_Cancel), null)
                    .setPositiveButton(toText(R.string.ok)) {
                        // 檢查填寫的邀請碼
                        var code = getValue(etCode)
                        // A non-empty code is checked first, and setNick is then sent from the
                        // USE_CODE reply; an empty code goes straight to setNick.
                        if (code.isNotEmpty()) {
                            showLoading(this)
                            // The code is uppercased before sending, so "ab12" is sent as "AB12".
                            PostRequest.useInviteCode(code.toUpperCase())
                        } else {
                            showLoading(this)
                            PostRequest.setNick(C.SERVER_TOKEN, et_inputName.text.toString())
                        }
                    }.show()
            }
            R.id.ll_selectPhoto -> {
                KeyBoardUtil.HideKeyboard(et_inputName)
                showSelectPhoto()
            }
            R.id.selectBirthday -> {
                KeyBoardUtil.HideKeyboard(et_inputName)
                val now = DateUtils.date2yyyyMMdd(System.currentTimeMillis())
                val year: List<String> = now.split("-")
                // Today's "yyyy-MM-dd" string is split and its year reduced by 18, so a date
                // Y-MM-DD yields (Y-18)-MM-DD as the latest birthday allowed.
                val maxDate = DateUtils.yyyyMMdd2Date((year[0].toInt() - 18).toString() + "-" + year[1] + "-" + year[2])
                // The same maxDate is passed twice, and the chosen date is written back as
                // "yyyy-MM-dd", the form setHttpBirthady sends.
                DateUtils.showSelectDate(this, true, maxDate, maxDate) { date, v ->
                    selectBirthday.text = DateUtils.date2yyyyMMdd(date.getTime())
                }
            }
            // The two gender views act as a pair: selecting one clears the other, so at most one
            // is selected.
            R.id.tvMen -> {//男
                tvMen.isSelected = true
                tvWoMen.isSelected = false
            }
            R.id.tvWoMen -> {//女
                tvWoMen.isSelected = true
                tvMen.isSelected = false
            }
        }
    }

    fun showSelectPhoto() {
        showSelectPhotoDialog {
            // The first selected file is cropped, and the inner `it` is the cropped image path
            // that becomes the avatar.
            cropHeadImg(this, File(it!![0])) {
                ivPhoto.loadUrl(it)
                photoPath = it
                // The upload starts at once; its reply arrives as UPLOAD_PHOTO in onResponse or
                // onError.
                loadingDialog = DialogUtil.showLoadingDialog(this, toText(R.string.UserInfo_Uploading))
                PostRequest.uploadPhoto(C.SERVER_TOKEN, photoPath)
            }
        }
    }

    /**
     * 错误回调
     */
    override fun onError(type: ResponseType.type?, throwable: Throwable?, arg: String?) {
        // Upload failures are handled here by closing the upload dialog; photo-update (reported as
        // DEFAULT) and face-number failures also close it, and all other failures go to
        // PostRequest.onError.
        when (type) {
            ResponseType.type.UPLOAD_PHOTO -> {
                showToast(R.string.UserInfo_UploadFaild)
                loadingDialog?.dismiss()
                loadingDialog = null
            }
            ResponseType.type.DEFAULT, ResponseType.type.FACE_NUMBER -> {
                loadingDialog?.dismiss()
                loadingDialog = null
                PostRequest.onError(type, throwable)
            }
            else -> {
                PostRequest.onError(type, throwable)
            }
        }
    }

    override fun onResponse(type: ResponseType.type?, simpleData: String?, rCallback: RCallback?) {
        when (type) {
            ResponseType.type.SET_NICK -> {
                // A reply that is not ok is handled first, by its result value of "false" or by
                // its description code.
                var result = rCallback as BaseBean<*>?
                if (result != null && !result.isOk) {
                    // A result of "false" means the name is taken: the loader closes and a
                    // random-nickname dialog can fill the name field.
                    if (result.result as String? == "false") {
                        showToast(R.string.Error_NameDuplicated)
                        dismissLoading()
                        showRandomNick(this, getValue(et_inputName), { setValue(et_inputName, it) })
                        return
                    }
                    // For NAME_SHORT, NAME_LONG and NAME_INVALID only a toast is shown, and no
                    // further request is made.
                    if (result.description == "NAME_SHORT") {
                        showToast(R.string.Error_NameShort)
                        dismissLoading()
                        return
                    }
                    if (result.description == "NAME_LONG") {
                        showToast(R.string.Error_NameLong)
                        dismissLoading()
                        return
                    }
                    if (result.description == "NAME_INVALID") {
                        showToast(R.string.Error_NameInvalid)
                        dismissLoading()
                        return
                    }
                    if (result.description == "NAME_DUPLICATED") {
                        showToast(R.string.Error_NameDuplicated)
                        dismissLoading()
                        showRandomNick(this, getValue(et_inputName), { setValue(et_inputName, it) })
                        return
                    }
                    // Any other failed reply ends processing without any message.
                    dismissLoading()
                    return
                }
                // Only a "true" result continues the submission chain, to gender, then birthday,
                // then the next screen.
                if (result?.result as String? == "true") {
                    setHttpGender()
                    return
                }
                if (result?.result as String? == "false") {
                    showToast(R.string.Error_NameDuplicated)
                    dismissLoading()
                    showRandomNick(this, getValue(et_inputName), { setValue(et_inputName, it) })
                }
            }
            ResponseType.type.USE_CODE -> {
                dismissLoading()
                var result = rCallback as BaseBean<*>?
                if (result?.result == true) {
                    showLoading(this)
                    PostRequest.setNick(C.SERVER_TOKEN, et_inputName.text.toString())
                } else {
                    // From this prompt the user can go back and edit the code, or ignore it and
                    // continue with setNick.
                    myDialog.setGone()
                        .setTitle(toText(R.string.UserInfo_CheckInveteTips))
                        .setMsg(toText(R.string.UserInfo_CheckInveteTips))
                        .setNegativeButton(toText(R.string.UserInfo_ReEdit), null)
                        .setPositiveButton(toText(R.string.Common_Ignore)) {
                            showLoading(this)
                            PostRequest.setNick(C.SERVER_TOKEN, et_inputName.text.toString())
                        }.show()
                }

            }

            ResponseType.type.UPLOAD_PHOTO -> {
                // The upload's result.id is forwarded to updatePhoto; a failed reply or one with no
                // result closes the upload dialog and clears the photo instead.
                photoBean = rCallback as BaseBean<UpLoadPhotoBean>?
                val bean = photoBean
                if (bean == null || !bean.isOk || bean.result == null) {
                    showToast(R.string.UserInfo_UploadFaild)
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    ivPhoto.setImageResource(R.mipmap.icon_morentouxaing)
                    photoPath = ""
                } else {
                    PostRequest.updatePhoto(C.SERVER_TOKEN, bean.result?.id.toString())
                }
            }
            ResponseType.type.UPDATE_GENDER -> {
                // A PHOTO_SENSITIVE description rejects the photo and offers either the default
                // avatar or a new upload; any other reply goes on to the face-number check.
                if (rCallback?.description == "PHOTO_SENSITIVE") {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    dialog = DialogUtil.showCenterDialog(this, R.layout.view_alert_dialog) { it ->
                        it.findViewById<TextView>(R.id.txt_title).text = getString(R.string.photo_is_yellow)
                        it.findViewById<TextView>(R.id.txt_msg).setShow(false)
                        it.findViewById<Button>(R.id.btn_neg).text = getString(R.string.use_default_photo)
                        it.findViewById<Button>(R.id.btn_neg).setOnClickListener {
                            dialog?.dismiss()
                            dialog = null
                            photoBean = null
                            // Uses its own listener, so this reply refreshes the cached user and
                            // shows the server's small photo, with the default icon as
                            // placeholder.
                            PostRequest.getUserInfo(object : PostRequest.onCallbackListener {
                                override fun onResponse(type: ResponseType.type?, simpleData: String?, rCallback: RCallback?) {

                                    var userInfo = rCallback as UserInfoBean?
                                    if (userInfo != null) {
                                        UserInfoCache.init().setUser(userInfo)
                                        ivPhoto.loadUrl(userInfo.result?.photo?.small_url, R.mipmap.icon_morentouxaing)
                                    }
                                }
                            })
                        }
                        it.findViewById<Button>(R.id.btn_pos).text = toText(R.string.UserInfo_ReUpload)
                        it.findViewById<Button>(R.id.btn_pos).setOnClickListener {
                            dialog?.dismiss()
                            dialog = null
                            ivPhoto.setImageResource(R.mipmap.icon_morentouxaing)
                            // Clearing photoPath before reselecting keeps submission blocked until
                            // a new photo is accepted.
                            photoPath = ""
                            showSelectPhoto()
                        }
                    }
                } else {
                    // The loading dialog stays open until the FACE_NUMBER reply closes it.
                    PostRequest.faceNumber(this)
                }
            }
            ResponseType.type.FACE_NUMBER -> {
                loadingDialog?.dismiss()
                loadingDialog = null
                var result = rCallback as BaseBean<FaceNumberBean>?
                var temp = result?.result?.beauty ?: 0
                showFaceNumberDialog(this, photoPath, temp.toString()) {
                    // A false answer from the dialog discards the photo and restarts selection, as
                    // the sensitive-photo path does.
                    if (!it) {
                        ivPhoto.setImageResource(R.mipmap.icon_morentouxaing)
                        photoPath = ""
                        showSelectPhoto()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 设置用户性别
     */
    fun setHttpGender() {
        // Sends 2 when tvWoMen is selected and 1 otherwise; onClick has already ensured that one
        // of the two is selected.
        PostRequest.getPostRequest().updateGender(if (tvWoMen.isSelected) 2 else 1).enqueue(getGenderCallBack())
    }

    private fun getGenderCallBack(): Callback<BaseBean<Boolean>> {
        return object : Callback<BaseBean<Boolean>> {
            override fun onFailure(call: Call<BaseBean<Boolean>>, t: Throwable) {
                // A failed request is resent after 500 ms, repeating until a response arrives.
                this@AddUserInfoActivity.post(500) { setHttpGender() }
            }

            override fun onResponse(call: Call<BaseBean<Boolean>>, response: Response<BaseBean<Boolean>>) {
                // A successful response with an ok body moves on to the birthday request after 500
                // ms.
                if (!response.isSuccessful || response.body()?.isOk != true) {
                    dismissLoading()
                    showToast(R.string.UserInfo_CheckSexTips)
                    return
                }
                this@AddUserInfoActivity.post(500) {
                    setHttpBirthady()
                }
            }
        }
    }

    /**
     * 设置用户生日
     */
    fun setHttpBirthady() {
        // Sends the birthday text exactly as shown on selectBirthday, in "yyyy-MM-dd" form.
        PostRequest.getPostRequest().setBirthady(getValue(selectBirthday)).enqueue(getBirthadyCallBack())
    }

    private fun getBirthadyCallBack(): Callback<BaseBean<String>> {
        return object : Callback<BaseBean<String>> {
            override fun onFailure(call: Call<BaseBean<String>>, t: Throwable) {
                this@AddUserInfoActivity.post(500) { setHttpBirthady() }
            }

            override fun onResponse(call: Call<BaseBean<String>>, response: Response<BaseBean<String>>) {
                // Continues only on a successful response with an ok body. This activity is not
                // finished here, so it stays on the back stack.
                if (!response.isSuccessful || response.body()?.isOk != true) {
                    dismissLoading()
                    showToast(R.string.UserInfo_CheckBirthdayTips)
                    return
                }
                startActivity(
                    Intent(
                        this@AddUserInfoActivity,
                        FUEffectActivity::class.java
                    ).apply {
                        putExtra("isFirst", true)
                    }
                )
            }
        }
    }

}
