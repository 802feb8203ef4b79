/*
 * Shows the user's own tags and the configured system tags as selectable chips in a flow layout,
 * followed by a trailing add chip that opens a dialog for creating a tag. Every create, enable,
 * disable and delete action is only a request sent through PostRequest; the visible state changes
 * later, when onResponse receives the matching response type, because the activity registers
 * itself as the callback listener in initData. Fields such as cacheTagBean, cacheTagView,
 * deleteView and dialog carry the pending operation between the click and its response, so only
 * one operation of each kind is tracked at a time. isShowX records whether delete icons are shown
 * on non-system chips, and back press first hides them before leaving.
 */
package com.zalrorel.winkchat.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.ActivitySelectTagBinding
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.Config
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.Tag
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.KeyBoardUtil
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.showEditDialog
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.addAllNotNull
import com.zalrorel.winkchat.utils.extend.inflate
import com.zalrorel.winkchat.utils.extend.isEmpty
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.utils.extend.toDimen
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.iwidget.FlowLayout
import com.zalrorel.winkchat.view.iwidget.TagView
import kotlinx.android.synthetic.main.activity_select_tag.*

class SelectTagActivity : BaseBindActivity<ActivitySelectTagBinding>(), PostRequest.onCallbackListener {

    // Mirrors the TagView chips in fl in display order, without the add chip; it is used for
    // duplicate checks and for counting selected tags.
    val tagList = ArrayList<TagBean>()
    var isShowX = false
    var deleteView: View? = null
    // The chip waiting for an enable or disable reply; a second selection click before the reply
    // overwrites it.
    var cacheTagBean: TagBean? = null
    var cacheTagView: TagView? = null
    // Tags from the config; their chips never get a delete icon toggled, because every toggle loop
    // skips ids found here.
    val systemTags = ArrayList<Tag>()
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        post {
            findViewById<ImageView>(R.id.navi_back).setOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        findViewById<TextView>(R.id.title).text = toText(R.string.Profile_AddTag)

        // The OK text is added in code at the right of the nav bar, with its size and margins
        // taken from dimen resources; it finishes without setting a result.
        val navi_rel = findViewById<RelativeLayout>(R.id.nav_rel)
        val finishText = TextView(this)
        finishText.text = toText(R.string.ok)
        finishText.setTextColor(toColor(R.color.color_1185ff))
        finishText.setTextSize(TypedValue.COMPLEX_UNIT_PX, toDimen(R.dimen.dp19))
        val layoutparams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutparams.topMargin = toDimen(R.dimen.dp12).toInt()
        layoutparams.rightMargin = toDimen(R.dimen.dp19).toInt()
        finishText.layoutParams = layoutparams
        finishText.setOnClickListener {
            finish()
        }
        navi_rel.addView(finishText)

        //添加按钮设置监听
        val addView = inflate(fl, R.layout.layout_add)
        // The add chip is added to fl before any tag, and addTag inserts at childCount - 1, so it
        // always stays last; loops over 0..childCount - 2 depend on this to see only TagViews.
        addView.setOnClickListener {
            // 500ms 内重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // The time guard only applies when this same view id was the last one clicked, so a
            // click on any other view resets it.
            if (ViewConstant.clickId != addView.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = addView.id
                // Counting stops at the fifth selected tag: with 5 selected the toast shows and no
                // dialog opens, while with 4 the dialog opens.
                var count = 0
                tagList.forEach {
                    if (it.isSelect) {
                        count++
                        if (count >= 5) {
                            showToast(R.string.Error_TagLimit)
                            return@setOnClickListener
                        }
                    }
                }
                // The dialog is kept so a successful CREATE_TAG can dismiss it; an exact name
                // match against any listed tag shows a toast and leaves the dialog open.
                dialog = showEditDialog(this, toText(R.string.EditProfile_EditTag), null, 1, false, {
                    tagList.forEach { item ->
                        if (item.name == it) {
                            showToast(R.string.Setting_HavdedTag)
                            return@showEditDialog
                        }
                    }
                    PostRequest.createTag(C.SERVER_TOKEN, it)
                })
            }
        }
        findViewById<FlowLayout>(R.id.fl).addView(addView)
        initData()
    }

    private fun initData() {
        // Saved user tags are added first and selected, and addTag skips an equal id and name
        // pair, so the same tags arriving later from config or my-tags keep that selected state.
        UserInfoCache.init()?.run {
            user?.result?.tags?.forEach {
                addTag(it.word, it.id.toString(), true)
            }
        }
        // Registered before any request is sent, so every response below is routed to onResponse.
        PostRequest.setmCallbackListener(this)
        // If a cached config exists, system chips are added now; otherwise they are added when
        // GET_CONFIG returns.
        val tags = Config.getConfig()?.result?.tags
        if (tags != null) {
            systemTags.addAllNotNull(tags)
            systemTags.forEach {
                addTag(it.word, it.id.toString())
            }
        } else {
            PostRequest.getConfig(C.SERVER_TOKEN)
        }
        PostRequest.getMyTags(C.SERVER_TOKEN)
    }

    /**
     * 网络请求返回的数据
     */
    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        when (type) {
            ResponseType.type.GET_MY_TAGS -> {
                (callback as BaseBean<List<Tag>>?)?.result?.forEach {
                    addTag(it.word, it.id.toString())
                }
            }
            ResponseType.type.CREATE_TAG -> {
                val it = (callback as com.zalrorel.winkchat.model.beans.TagBean?)
                // FLOOD returns silently and the other known errors show a toast; in all of these
                // cases the dialog stays open for editing.
                when (it?.description) {
                    "FLOOD" -> {
                        return
                    }
                    "TAG_LIMIT" -> {
                        showToast(R.string.Error_TagNumLimit)
                        return
                    }
                    "WORD_INVALID" -> {
                        showToast(R.string.Error_WordInvalid)
                        return
                    }
                    "WORD_TOO_LONG" -> {
                        showToast(R.string.Error_WordTooLong)
                        return
                    }
                }
                // An empty word adds nothing and leaves the dialog open.
                if (it?.result?.word.isEmpty()) return
                addTag(name = it?.result?.word ?: "", id = (it?.result?.id ?: 0).toString(), isSelect = true)
                dialog?.dismiss()
                dialog = null
                KeyBoardUtil.closeKeybord(this)
                // A successful create also leaves delete mode: icons on non-system chips are
                // hidden and isShowX is cleared.
                if (isShowX) {
                    for (i in 0..fl.childCount - 2) {
                        val childAt = fl.getChildAt(i) as TagView
                        var isShow = false
                        systemTags.forEach { item ->
                            if (item.id.toString() == childAt.tag.id) {
                                isShow = true
                            }
                        }
                        if (!isShow) {
                            childAt.img.setShow(false)
                        }
                    }
                    isShowX = false
                }
            }
            ResponseType.type.GET_MY_MONEY_TAG -> {
                // Only a true result removes the chip; if deleteView is null the cast throws, and
                // the catch leaves both tagList and fl unchanged.
                if ((callback as BaseBean<Boolean?>?)?.result == true) {
                    try {
                        tagList.remove((deleteView as TagView).tag)
                        fl.removeView(deleteView)
                        deleteView = null
                    } catch (e: Exception) {
                    }
                }
            }
            ResponseType.type.GET_CONFIG -> {
                // Config tags are appended to systemTags; addTag's duplicate check keeps each chip
                // single even if the same tag is listed twice.
                systemTags.addAllNotNull((callback as Config?)?.result?.tags)
                systemTags.forEach {
                    addTag(it.word, it.id.toString())
                }
            }
            ResponseType.type.ENABLE_TAG -> {
                // TAG_LIMIT leaves the chip unselected, and any other description apart from FLOOD
                // marks it selected; FLOOD returns before the cache is cleared, so the pending
                // chip stays stored.
                if ((callback as BaseBean<Any?>?)?.description == "TAG_LIMIT") {
                    showToast(R.string.Error_TagLimit)
                } else if ((callback as BaseBean<Any?>?)?.description == "FLOOD") {
                    return
                } else {
                    cacheTagBean?.isSelect = true
                    cacheTagView?.tv?.isSelected = true
                }
                cacheTagBean = null
                cacheTagView = null
            }
            ResponseType.type.DISABLE_TAG -> {
                // Disable clears the selection whatever the response description is.
                cacheTagBean?.isSelect = false
                cacheTagView?.tv?.isSelected = false
                cacheTagBean = null
                cacheTagView = null
            }
            else -> {
            }
        }
    }

    // A tag counts as a duplicate only when both id and name match; for example, the same name
    // with a different id still adds a new chip.
    fun addTag(name: String, id: String = "", isSelect: Boolean = false) {
        val bean = TagBean(name, id, isSelect)
        tagList.forEach {
            if (it.id == id && it.name == name) {
                return
            }
        }
        tagList.add(bean)
        val tagView = TagView(this)
        tagView.setData(bean, longTouchListener = {
            for (i in 0..fl.childCount - 2) {
                val childAt = fl.getChildAt(i) as TagView
                var isShow = false
                systemTags.forEach { item ->
                    if (item.id.toString() == childAt.tag.id) {
                        isShow = true
                    }
                }
                if (!isShow) {
                    childAt.img.setShow(!isShowX)
                }
            }
            isShowX = !isShowX
        }, clickListener = {
            cacheTagBean = it
            cacheTagView = tagView
            if (it.isSelect) {
                PostRequest.disableTag(C.SERVER_TOKEN, it.id)
            } else {
                PostRequest.enableTag(C.SERVER_TOKEN, it.id)
            }
        }, clickXListener = { view, id ->
            deleteView = view
            PostRequest.deleteTag(C.SERVER_TOKEN, id)
        })
        // Index childCount - 1 places the new chip just before the add chip.
        fl.addView(tagView, fl.childCount - 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyBoardUtil.closeKeybord(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_select_tag

    override fun onBackPressed() {
        // While icons are shown, back only hides them and stays on screen; otherwise it returns
        // RESULT_OK, as the nav back button does.
        if (isShowX) {
            for (i in 0..fl.childCount - 2) {
                val childAt = fl.getChildAt(i) as TagView
                var isShow = false
                systemTags.forEach { item ->
                    if (item.id.toString() == childAt.tag.id) {
                        isShow = true
                    }
                }
                if (!isShow) {
                    childAt.img.setShow(!isShowX)
                }
            }
            isShowX = !isShowX
        } else {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    // As a data class, two beans with the same name, id and isSelect are equal, and tagList.remove
    // relies on that equality.
    data class TagBean(val name: String, val id: String, var isSelect: Boolean)
}
