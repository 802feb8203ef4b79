/*
 * Lets the user edit their tag set. Existing user tags and system tags from the config are shown
 * as TagView chips in the flow layout fl, ahead of a trailing add button, where they can be
 * toggled, created or removed. Two loads, the config tags and the user's own tags, each bump step,
 * and tags added before step reaches 2 are also copied into oldTagList as the starting snapshot.
 * Confirming compares tagList with that snapshot and sends server requests in four chained stages:
 * delete, add, unSelect and select. Each stage moves on only after onResponse has counted its
 * replies back down through deleteNumber, and the activity then finishes.
 */
package com.zalrorel.winkchat.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.Config
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.Tag
import com.zalrorel.winkchat.model.beans.TagBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.KeyBoardUtil
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showEditDialog
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.addAllNotNull
import com.zalrorel.winkchat.utils.extend.inflate
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.view.iwidget.TagView
import kotlinx.android.synthetic.main.activity_select_tag2.*

@Deprecated("请使用SelectTagActivity")
class SelectTag2Activity : BaseActivity(), PostRequest.onCallbackListener {
    // Current state of every chip, in display order; addTag appends, the remove callback drops
    // entries, and selection flags are flipped in place.
    val tagList = arrayListOf<SelectTagActivity.TagBean>()
    var dialog: Dialog ? = null
    val systemTags = arrayListOf<Tag>()
    // Counts finished initial loads (config tags and user tags); once it reaches 2, addTag stops
    // recording into oldTagList, so later additions count as new.
    var step = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = "更换标签"
        tvRight.text = "确定"
        tvRight.setTextColor(R.color.color_1667f0.toColor())

        // The add button stays the last child of fl; addTag inserts before it, and loops over
        // 0..childCount-2 to skip it.
        val addView = fl.inflate(R.layout.layout_add)
        fl.addView(addView)
        addView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks on the same view within 500 ms
            if (ViewConstant.clickId != addView.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = addView.id
                var i = 0
                // Refuses to open the dialog once five tags are selected; the loop exits as soon
                // as the count reaches 5.
                for (b in tagList) {
                    if (b.isSelect) {
                        i++
                    }
                    if (i >= 5) {
                        showToast("最多添加五个标签")
                        return@setOnClickListener
                    }
                }
                // Names already in tagList are rejected; otherwise the new tag is added selected
                // with an empty id, so its name is absent from oldTagList and add() will create it
                // on confirm.
                dialog = showEditDialog("自定义标签", "", 1, false) {
                    for (b in tagList) {
                        if (b.name == it) {
                            showToast("您已添加过该标签了")
                            return@showEditDialog
                        }
                    }
                    addTag(it,"",true)
                    dialog?.dismiss()
                    dialog = null
                    KeyBoardUtil.closeKeybord(this)
                    // If delete icons are showing, hide them on every custom chip (chips whose id
                    // matches a system tag are left alone) and leave delete mode.
                    if (isShowX) {
                        for (i in 0 .. fl.childCount-2) {
                            val tv = fl.getChildAt(i) as TagView
                            var b = false
                            systemTags.forEach { if (it.id.toString() == tv.tag.id) b = true }
                            if (!b) tv.img.setShow(!isShowX)
                        }
                        isShowX = false
                    }
                }
            }
        }

        // Leaves without sending any of the pending changes.
        ivBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        tvRight.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks on the same view within 500 ms
            if (ViewConstant.clickId != tvRight.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = tvRight.id
                delete()
            }
        }
        initData()
    }

    // Matches by name only, ignoring id and selection; used to compare tagList with oldTagList.
    fun ArrayList<SelectTagActivity.TagBean>.isHave(b: SelectTagActivity.TagBean): Boolean {
        for (b1 in this) {
            if (b1.name == b.name) {
                return true
            }
        }
        return false
    }

    fun ArrayList<SelectTagActivity.TagBean>.getEquals(b: SelectTagActivity.TagBean): SelectTagActivity.TagBean? {
        for (b1 in this) {
            if (b1.name == b.name) {
                return b1
            }
        }
        return null
    }

    // Number of requests still awaiting replies in the current stage; each stage adds to it, and
    // onResponse decrements it and calls the next stage when it hits zero.
    var deleteNumber = 0
    // First stage: sends deleteTag for every original tag whose name no longer appears in tagList.
    // Requests are spaced 200 ms apart, e.g. three deletions are posted at 300, 500 and 700 ms.
    // With nothing to delete it goes straight to add().
    fun delete() {
        showLoading()
        deleteNumber = 0
        for (b in oldTagList) {
            if (!tagList.isHave(b)) {
                deleteNumber++
                post(deleteNumber * 200L + 100) {
                    PostRequest.deleteTag(C.SERVER_TOKEN, b.id)
                }
            }
        }
        if (deleteNumber == 0) {
            add()
        }
    }

    // Second stage: creates on the server every current tag whose name was not in the snapshot.
    // The counter is not reset here, so the delays and the zero check depend on the previous stage
    // having counted down to zero.
    fun add() {
        for (b in tagList) {
            if (!oldTagList.isHave(b)) {
                deleteNumber++
                post(deleteNumber * 200L + 100) {
                    PostRequest.createTag(C.SERVER_TOKEN, b.name)
                }
            }
        }
        if (deleteNumber == 0) {
            unSelect()
        }
    }

    // Third stage: disables original tags that were selected at load and are still present but now
    // deselected; removed tags give null from getEquals and are skipped.
    fun unSelect() {
        for (b in oldTagList) {
            if (b.isSelect) {
                val bean = tagList.getEquals(b)
                if (bean != null && !bean.isSelect) {
                    deleteNumber++
                    post(deleteNumber * 200L + 100) {
                        PostRequest.disableTag(C.SERVER_TOKEN,b.id)
                    }
                }
            }
        }
        if (deleteNumber == 0) {
            select()
        }
    }



    // Last stage: enables original tags that were unselected at load and are now selected, then
    // finishes directly when none are pending.
    fun select() {
        for (b in oldTagList) {
            if (!b.isSelect) {
                val bean = tagList.getEquals(b)
                if (bean != null && bean.isSelect) {
                    deleteNumber++
                    post(deleteNumber * 200L + 100) {
                        PostRequest.enableTag(C.SERVER_TOKEN,b.id)
                    }
                }
            }
        }
        if (deleteNumber == 0) {
            finish()
        }
    }

    private fun initData() {
        // Cached user tags go in first, selected, with their ids. Cached config tags count as one
        // finished load; otherwise they are fetched and counted on reply. The user's tags are
        // always fetched as well.
        UserInfoCache.init()?.user?.result?.tags?.forEach {
            addTag(it.word,"${it.id}",true)
        }
        // Registers this activity to receive the replies of the PostRequest calls below and of the
        // sync stages.
        PostRequest.setmCallbackListener(this)
        val tags = Config.getConfig()?.result?.tags
        if (tags != null) {
            systemTags.addAllNotNull(tags)
            systemTags.forEach {
                addTag(it.word,"${it.id}",false)
            }
            step++
        }  else
            PostRequest.getConfig(C.SERVER_TOKEN)
        PostRequest.getMyTags(C.SERVER_TOKEN)
    }

    override fun onResponse(
        type: ResponseType.type?,
        `object`: String?,
        t: RCallback?
    ) {
        // Replies with no type are ignored.
        type?.let {
            when (type) {
                ResponseType.type.GET_CONFIG -> {
                    val data = t as Config?
                    systemTags.addAllNotNull(data?.result?.tags)
                    systemTags.forEach {
                        addTag(it.word,"${it.id}",false)
                    }
                    step++
                }
                ResponseType.type.GET_MY_TAGS -> {
                    // Server tags arrive unselected; ones matching a cached tag by both id and
                    // name are skipped by addTag, so the cached, selected copy stays.
                    val data = t as BaseBean<List<Tag>>?
                    data?.result?.forEach {
                        addTag(it.word,"${it.id}",false)
                    }
                    step++
                }
                // This reply type is what ends the delete stage: the last one hands over to add().
                ResponseType.type.GET_MY_MONEY_TAG -> {
                    deleteNumber--
                    if (deleteNumber == 0) {
                        add()
                    }
                }
                ResponseType.type.ENABLE_TAG -> {
                    // A TAG_LIMIT description hides the loading indicator and shows a toast, but
                    // the reply still counts down, so the activity can still finish.
                    val error = (t as BaseBean<String>?)?.description
                    if (error == "TAG_LIMIT") {
                        dismissLoading()
                        showToast("最多添加5个标签")
                    }
                    deleteNumber--
                    if (deleteNumber == 0) {
                        finish()
                    }
                }
                ResponseType.type.DISABLE_TAG -> {
                    deleteNumber--
                    if (deleteNumber == 0) {
                        select()
                    }
                }
                ResponseType.type.CREATE_TAG -> {
                    // These error descriptions hide the loading indicator and return before the
                    // counter is decremented, so the chain does not reach unSelect; any other
                    // description counts as a normal reply.
                    val error = (t as TagBean?)?.description
                    if (error != null) {
                        when (error) {
                            "FLOOD" -> {
                                dismissLoading()
                                return
                            }
                            "TAG_LIMIT" -> {
                                dismissLoading()
                                showToast("最多添加5个自定义标签")
                                return
                            }
                            "WORD_INVALID" -> {
                                dismissLoading()
                                showToast("标签内容敏感")
                                return
                            }
                            "WORD_TOO_LONG" -> {
                                dismissLoading()
                                showToast("标签内容太长")
                                return
                            }
                            else -> {
                            }
                        }
                    }
                    deleteNumber--
                    if (deleteNumber == 0) {
                        unSelect()
                    }
                }
                else -> {
                }
            }
            Unit
        }
    }

    // Snapshot of the tags as loaded, with their initial selection, compared by name with tagList
    // when confirming.
    val oldTagList = arrayListOf<SelectTagActivity.TagBean>()

    // True while delete icons are shown on custom (non-system) chips.
    var isShowX = false
    fun addTag(name:String, id:String = "", isSelect:Boolean = false) {
        val bean = SelectTagActivity.TagBean(name, id, isSelect)
        var isInterception = false
        // A tag is skipped only when both id and name match an existing entry; the same name with
        // a different id is added again.
        tagList.forEach{if(id == it.id && name == it.name)isInterception = true}
        if (isInterception) return
        tagList.add(bean)
        if (step < 2)
            // A separate copy, so toggling selection on the chip does not alter the snapshot.
            oldTagList.add(SelectTagActivity.TagBean(name, id, isSelect))
        val tv = TagView(this)
        // The first callback toggles delete icons on non-system chips; the second toggles
        // selection, refusing a sixth selected tag; the third removes the chip and its entry from
        // tagList.
        tv.setData(bean,{
            for (i in 0 .. fl.childCount-2) {
                val tv = fl.getChildAt(i) as TagView
                var b = false
                systemTags.forEach { if (it.id.toString() == tv.tag.id) b = true }
                if (!b) tv.img.setShow(!isShowX)
            }
            isShowX = !isShowX
        },{
            if (it.isSelect) {
                it.isSelect = false
                tv.tv.isSelected = false
            } else {
                var i = 0
                for (b in tagList) {
                    if (b.isSelect) {
                        i++
                    }
                }
                if (i >= 5) {
                    showToast("最多添加5个标签")
                    return@setData
                }
                it.isSelect = true
                tv.tv.isSelected = true
            }
        },{ vie, i ->
            tagList.remove((vie as TagView).tag)
            fl.removeView(vie)
        })
        // Inserted just before the trailing add button.
        fl.addView(tv,fl.childCount -1)
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyBoardUtil.closeKeybord(this)
    }

    override fun onBackPressed() {
        // Back first leaves delete mode if it is active, consuming the press; otherwise it returns
        // RESULT_OK and closes.
        if (isShowX) {
            for (i in 0 .. fl.childCount-2) {
                val tv = fl.getChildAt(i) as TagView
                var b = false
                systemTags.forEach { if (it.id.toString() == tv.tag.id) b = true }
                if (!b) tv.img.setShow(!isShowX)
            }
            isShowX = false
            return
        }
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_select_tag2
    }
}
