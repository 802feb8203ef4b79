/*
 * Lets the user edit their profile photo, nickname, country, height and weight, while sex and age
 * are shown read-only. On start it reads the cached user and fills a value view added to the right
 * side of each row. A click on an editable row opens a dialog or picker, sends the change through
 * PostRequest at once and keeps the chosen value in a field. Every server reply comes back through
 * onResponse, which uses that field to update the row and write the change into UserInfoCache. A
 * new photo goes through several replies in order: upload, then update, then an optional
 * sensitivity rejection, then a face score the user must accept.
 */
package com.zalrorel.winkchat.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.UserinfoEditBinding
import com.zalrorel.winkchat.listener.InitView
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.CountryBean
import com.zalrorel.winkchat.model.beans.FaceNumberBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.DateUtils
import com.zalrorel.winkchat.utils.DialogUtil
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.cropHeadImg
import com.zalrorel.winkchat.utils.showEditDialog
import com.zalrorel.winkchat.utils.showFaceNumberDialog
import com.zalrorel.winkchat.utils.showSelectPhotoDialog
import com.zalrorel.winkchat.utils.extend.click
import com.zalrorel.winkchat.utils.extend.isEmpty
import com.zalrorel.winkchat.utils.extend.loadGq
import com.zalrorel.winkchat.utils.extend.loadUrl
import com.zalrorel.winkchat.utils.extend.show
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.utils.extend.value
import com.zalrorel.winkchat.view.iwidget.SelectView
import com.zalrorel.winkchat.view.iwidget.face.CircleImageView
import com.zalrorel.winkchat.viewmodel.UserInfoEditVM
import org.json.JSONObject
import java.io.File

class UserInfoEditActivity : BaseBindActivity<UserinfoEditBinding>(), Presenter, PostRequest.onCallbackListener {
    private var userInfoEditVM: UserInfoEditVM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding!!.presenter = this
        mBinding!!.msgTitleLayout.presenter = this
        // Makes this activity the single receiver of PostRequest replies. Without it, the requests
        // sent from this screen would never reach onResponse.
        PostRequest.setmCallbackListener(this)
        init()
    }

    private fun init() {
        userInfoEditVM = UserInfoEditVM(this)
        mBinding!!.msgTitleLayout.title.text = toText(R.string.Profile_Edit)
        mBinding!!.msgTitleLayout.rightContent.visibility = View.GONE

        // Sex and age cannot be changed, so their right-hand arrow is hidden and their clicks only
        // show a toast.
        findViewById<SelectView>(R.id.sex).findViewById<ImageView>(R.id.ivRight).show = false
        findViewById<SelectView>(R.id.age).findViewById<ImageView>(R.id.ivRight).show = false

        // Every read below uses safe calls, so a missing cache entry does not crash the screen.
        val user = UserInfoCache.init()?.user?.result

        //头像
        findViewById<SelectView>(R.id.changeicon).addRightView(ivHead, resources.getDimension(R.dimen.dp8).toInt())
        // The size is set after addRightView because a newly built view has no layout params until
        // it is added to a parent.
        ivHead.layoutParams.width = resources.getDimension(R.dimen.dp36).toInt()
        ivHead.layoutParams.height = resources.getDimension(R.dimen.dp36).toInt()
        // Falls back to the default avatar when there is no small_url.
        loadUrl(ivHead, user?.photo?.small_url, R.mipmap.icon_morentouxaing, false)
        findViewById<SelectView>(R.id.changeicon).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE

        //昵称
        tvNick.text = user?.name
        findViewById<SelectView>(R.id.nicheng).addRightView(tvNick)
        findViewById<SelectView>(R.id.nicheng).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE

        //国旗
        findViewById<SelectView>(R.id.country).addRightView(ivGq, resources.getDimension(R.dimen.dp17).toInt())
        ivGq.layoutParams.width = resources.getDimension(R.dimen.dp20).toInt()
        ivGq.layoutParams.height = resources.getDimension(R.dimen.dp20).toInt()
        // With no country code, an empty URL is loaded with placeholder 0 instead of a flag.
        if (isEmpty(user?.cc))
            loadUrl(ivGq, "", 0)
        else
            loadGq(ivGq, user?.cc)
        findViewById<SelectView>(R.id.country).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE

        //身高
        if (user?.height == 0) //没有设置
            tvHeight.text = getString(R.string.no_setting)
        else
            tvHeight.text = user?.height.toString() + "cm"
        findViewById<SelectView>(R.id.height).addRightView(tvHeight)
        findViewById<SelectView>(R.id.height).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE

        //体重
        if (user?.weight == 0) //没有设置
            tvWeight.text = getString(R.string.no_setting)
        else
            tvWeight.text = user?.weight.toString() + "kg"
        findViewById<SelectView>(R.id.weight).addRightView(tvWeight)
        findViewById<SelectView>(R.id.weight).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE

        //性别
        tvSex.text = when (user?.gender) {
            1 -> toText(R.string.UserInfo_Male)
            2 -> toText(R.string.EditProfile_GenderFemale)
            else -> getString(R.string.Unknown)
        }
        findViewById<SelectView>(R.id.sex).addRightView(tvSex)
        findViewById<SelectView>(R.id.sex).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE

        //年龄
        tvAge.text = user?.theAge.toString()
        findViewById<SelectView>(R.id.age).addRightView(tvAge)
        findViewById<SelectView>(R.id.age).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE

        // One listener serves the five editable rows and picks the action by view id.
        val clickListener: (View) -> Unit = { view ->
            when (view.id) {
                R.id.changeicon -> {
                    showSelectPhoto()
                }
                R.id.nicheng -> {
                    // The nickname is sent as soon as it is entered and kept in nick so the
                    // SET_NICK reply can show and cache it. The dialog is stored so a successful
                    // reply can close it.
                    dialog = showEditDialog(this, toText(R.string.EditProfile_ChangeName), "", 1, false) {
                        PostRequest.setNick(C.SERVER_TOKEN, it)
                        nick = it
                    }
                }
                R.id.country -> {
                    startActivityForResult(Intent(this, SelectCountryActivity::class.java), true) { data ->
                        val bean = data?.getSerializableExtra("bean") as CountryBean
                        // cc is kept so the SET_CC reply can cache it and load its flag.
                        cc = bean.locale
                        PostRequest.setCC(C.SERVER_TOKEN, bean.locale)
                    }
                }
                R.id.height -> {
                    // The picker runs from 140 to 250. The start value is parsed from the row, so
                    // "175cm" gives 175, and the "not set" text fails to parse and gives 170.
                    DateUtils.showSelectInt(this, 140, 250,
                            tvHeight.value.replace("cm", "").toIntOrNull() ?: 170,
                            "cm",
                            toText(R.string.EditProfile_Height),
                            object : DateUtils.OnIntListener {
                                // The parameter named month holds the chosen height. mHeight is
                                // read back when the SET_HEIGHT reply arrives.
                                override fun onInt(month: Int) {
                                    PostRequest.setHeight(C.SERVER_TOKEN, month.toString())
                                    mHeight = month.toString()
                                }
                            })
                }
                R.id.weight -> {
                    // The range is 40 to 200, and the start value falls back to 50 when the row
                    // text has no number.
                    DateUtils.showSelectInt(this, 40, 200,
                            tvWeight.value.replace("kg", "").toIntOrNull() ?: 50,
                            "kg",
                            toText(R.string.EditProfile_Weight),
                            object : DateUtils.OnIntListener {
                                override fun onInt(month: Int) {
                                    PostRequest.setWeight(C.SERVER_TOKEN, month.toString())
                                    mWeight = month.toString()
                                }
                            })
                }
            }
        }
        findViewById<SelectView>(R.id.changeicon).click(500, clickListener)
        findViewById<SelectView>(R.id.nicheng).click(500, clickListener)
        findViewById<SelectView>(R.id.country).click(500, clickListener)
        findViewById<SelectView>(R.id.height).click(500, clickListener)
        findViewById<SelectView>(R.id.weight).click(500, clickListener)

        // These rows use a plain listener that only reports that the value cannot be modified.
        findViewById<SelectView>(R.id.sex).setOnClickListener {
            showToast(getString(R.string.Unmodifiable))
        }
        findViewById<SelectView>(R.id.age).setOnClickListener {
            showToast(getString(R.string.Unmodifiable))
        }
    }

    /**
     * Shown while a photo is uploading; it is dismissed either by the sensitive-photo rejection or
     * by the FACE_NUMBER reply.
     */
    var loadingDialog: Dialog? = null

    /**
     * Takes the first selected path, crops it, then shows the loading dialog and uploads the
     * cropped file. The replies continue the flow in onResponse.
     */
    internal fun showSelectPhoto() {
        showSelectPhotoDialog {
            cropHeadImg(this, File(it!![0])) {
                loadingDialog = DialogUtil.showLoadingDialog(this, toText(R.string.UserInfo_Uploading))
                PostRequest.uploadPhoto(C.SERVER_TOKEN, it)
            }
        }
    }


    /**
     * Only the title bar's back button is handled here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> userInfoEditVM!!.finishActivity(this)
        }
    }

    /**
     * These pending values are set when a request is sent and read when its reply arrives. If a
     * second edit is made before the first reply, the first value is overwritten.
     */
    var mWeight: String = ""
    var mHeight: String = ""
    var cc: String = ""
    var nick: String = ""

    /**
     * Each value view is built once and attached to its row in init. The response handlers later
     * update the same instances.
     */
    val ivHead: ImageView by lazy { CircleImageView(this) }
    val ivGq: ImageView by lazy { ImageView(this) }
    val tvNick: TextView by lazy { getTv() }
    val tvHeight: TextView by lazy { getTv() }
    val tvWeight: TextView by lazy { getTv() }
    val tvSex: TextView by lazy { getTv() }
    val tvAge: TextView by lazy { getTv() }

    /**
     * Gives every row's value text the same colour and size, in pixels taken from the sp16
     * dimension.
     */
    private fun getTv(): TextView {
        val view = TextView(this)
        view.setTextColor(resources.getColor(R.color.tv_b7b7c2))
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp16))
        return view
    }

    /**
     * Holds whichever dialog is open at the moment: the nickname editor or the re-upload prompt.
     */
    var dialog: Dialog? = null
    /**
     * Carries the uploaded photo from the UPLOAD_PHOTO reply until the user accepts or rejects it
     * after FACE_NUMBER.
     */
    var photoBean: BaseBean<UpLoadPhotoBean>? = null
    /**
     * Handles every reply by its type. Each branch works from the pending field that was set when
     * its request was sent.
     */
    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        when (type) {
            // No result flag is checked here: the pending cc is written into the cached user and
            // its flag is shown.
            ResponseType.type.SET_CC -> {
                val user = UserInfoCache.init().user
                user?.result?.cc = cc
                UserInfoCache.init().user = user
                loadGq(ivGq, cc)
            }
            // This branch continues the photo flow. A PHOTO_SENSITIVE description closes the
            // loading dialog and opens a prompt whose button drops photoBean and starts photo
            // selection again. Any other reply asks for the face score.
            ResponseType.type.UPDATE_GENDER -> {
                if (callback?.description == "PHOTO_SENSITIVE") {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    dialog = DialogUtil.showCenterDialog(this, R.layout.dialog_reupload_photo, object : InitView {
                        override fun initView(view: View?) {
                            view!!.findViewById<TextView>(R.id.tvISee).setOnClickListener {
                                dialog?.dismiss()
                                dialog = null
                                photoBean = null
                                showSelectPhoto()
                            }
                        }
                    })
                } else {
                    PostRequest.faceNumber(this)
                }
            }
            ResponseType.type.FACE_NUMBER -> {
                loadingDialog?.dismiss()
                loadingDialog = null

                // A missing score is shown as "0".
                val beauty = callback as BaseBean<FaceNumberBean>?
                val photo_small_url = photoBean?.result?.small_url ?: ""

                showFaceNumberDialog(this, photo_small_url, (beauty?.result?.beauty
                        ?: 0).toString()) {
                    // Only when the user accepts is the new photo written to the cache and shown
                    // as the avatar. Declining resets the avatar to the default and starts
                    // selection again.
                    if (it) {
                        val user = UserInfoCache.init().user
                        user?.result?.photo = photoBean?.result
                        UserInfoCache.init().user = user
                        loadUrl(ivHead, photoBean?.result?.small_url, R.mipmap.icon_morentouxaing)
                    } else {
                        ivHead.setImageResource(R.mipmap.icon_morentouxaing)
                        showSelectPhoto()
                    }
                }
            }
            ResponseType.type.UPLOAD_PHOTO -> {
                // The uploaded photo is kept for the later steps, and its id is sent as a string
                // to set it as the user's photo; a failed reply or one with no result closes the
                // upload dialog instead.
                photoBean = callback as BaseBean<UpLoadPhotoBean>?
                if (photoBean?.isOk != true || photoBean?.result == null) {
                    showToast(R.string.UserInfo_UploadFaild)
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    return
                }
                PostRequest.updatePhoto(C.SERVER_TOKEN, photoBean?.result?.id.toString())
            }
            ResponseType.type.SET_WEIGHT -> {
                // A reply without a "result" key changes nothing. true shows the weight and caches
                // it, falling back to 0 if mWeight does not parse. false shows the Unmodifiable
                // toast.
                val j = JSONObject(simpleData)
                if (j.has("result")) {
                    if (j.getBoolean("result")) {
                        tvWeight.setText(mWeight + "kg")
                        val user = UserInfoCache.init().user
                        user?.result?.weight = mWeight.toIntOrNull() ?: 0
                        UserInfoCache.init().user = user
                    } else {
                        showToast(getString(R.string.Unmodifiable))
                    }
                }
            }
            ResponseType.type.SET_HEIGHT -> {
                // Works like the weight branch, using mHeight and the "cm" suffix.
                val j = JSONObject(simpleData)
                if (j.has("result")) {
                    if (j.getBoolean("result")) {
                        tvHeight.setText(mHeight + "cm")
                        val user = UserInfoCache.init().user
                        user?.result?.height = mHeight.toIntOrNull() ?: 0
                        UserInfoCache.init().user = user
                    } else {
                        showToast(getString(R.string.Unmodifiable))
                    }
                }
            }
            ResponseType.type.SET_NICK -> {
                // A null or ok bean counts as success only when result is "true", and then the
                // name is shown, cached and the edit dialog is closed. Otherwise result "false" or
                // a known description code selects the error toast. An unknown code shows nothing
                // and leaves the dialog open for another try.
                val bean = callback as BaseBean<String>?
                if (bean == null || bean.isOk) {
                    if (bean?.result == "true") {
                        tvNick.setText(nick)
                        val user = UserInfoCache.init().user
                        user?.result?.name = nick
                        UserInfoCache.init().user = user
                        dialog?.dismiss()
                        dialog = null
                    } else if (bean?.result == "false") {
                        showToast(R.string.Error_NameDuplicated)
                    }
                } else {
                    if (bean.result == "false") {
                        showToast(R.string.Error_NameDuplicated)
                    } else if (bean.description == "NAME_SHORT") {
                        showToast(R.string.Error_NameShort)
                    } else if (bean.description == "NAME_LONG") {
                        showToast(R.string.Error_NameLong)
                    } else if (bean.description == "NAME_INVALID") {
                        showToast(R.string.Error_NameInvalid)
                    } else if (bean.description == "NAME_DUPLICATED") {
                        showToast(R.string.Error_NameDuplicated)
                    }
                }
            }
        }
    }

    /**
     * Supplies the layout that BaseBindActivity binds to mBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.userinfo_edit
    }
}
