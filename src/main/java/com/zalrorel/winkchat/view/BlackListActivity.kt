/*
 * Shows the blocked contacts in a list that BlackAdapter renders from the shared list field. The
 * list is first filled from the NIM SDK's local blacklist and user info. It is then paged from the
 * server through getBlocked in steps of 10, and offsetId tells onResponse whether a reply replaces
 * the list or extends it. The refresh layout is disabled, so loading happens through the up and
 * down callbacks and after a DISABLE_TAG reply.
 */
package com.zalrorel.winkchat.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.google.gson.Gson
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.ContactBlocked
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean
import com.zalrorel.winkchat.model.beans.UserInfoBean
import com.zalrorel.winkchat.model.beans.UserInfoEx
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.DateUtils
import com.zalrorel.winkchat.utils.extend.addAllNotNull
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.adapter.BlackAdapter
import com.lt.ltviews.lt_listener.OnUpAndDownListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.uinfo.UserService
import kotlinx.android.synthetic.main.activity_black_list.*

/**
 * Description : 黑名单
 */
class BlackListActivity : BaseActivity(), PostRequest.onCallbackListener {

    // This is the same instance passed to BlackAdapter, so changes appear after
    // rv.notifyDataSetChanged().
    val list = ArrayList<ContactBlocked>()
    // A value of "0" requests the first page; any other value is the id of the last shown item,
    // and the next page starts from it.
    var offsetId = ""

    /**
     * 获取布局 id
     *
     * @return : 布局 id
     */
    override fun getLayoutId() = R.layout.activity_black_list

    /**
     * 初始化视图
     *
     * @param savedInstanceState : 状态信息
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        initView()
        initData()
    }

    /**
     * description：生命周期 onStart
     */
    override fun onStart() {
        super.onStart()
        // Set in onStart rather than onCreate, so this activity becomes the listener again each
        // time it returns to the foreground.
        PostRequest.setmCallbackListener(this)
    }

    /**
     * 初始化视图
     */
    private fun initView() {

        (findViewById<View>(R.id.title) as TextView).text = toText(R.string.Privacy_BlackList)
        findViewById<View>(R.id.right_content).visibility = View.GONE

        rv.refreshLayout.isEnabled = false
        rv.setAdapter(BlackAdapter(list, true)).setOnUpAndDownListener(object : OnUpAndDownListener {
            override fun up() {
                // Loads the page after the last item: with 10 entries it sends the tenth entry's
                // id, and with none it starts at "0".
                offsetId = if (list.size == 0) "0" else list[list.size - 1].id
                PostRequest.getBlocked(C.SERVER_TOKEN, offsetId, 10)
            }

            override fun down() {
                // Reset to "0" so the reply clears the list before adding the first page.
                offsetId = "0"
                PostRequest.getBlocked(C.SERVER_TOKEN, offsetId, 10)
            }
        })
        rv.setBottomRefresh(false)

        findViewById<View>(R.id.navi_back).setOnClickListener { finish() }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Only blacklisted ids for which the SDK returns user info are added; the others are
        // skipped.
        val blackList = NIMClient.getService(FriendService::class.java).blackList
        for (id in blackList) {
            val user = NIMClient.getService(UserService::class.java).getUserInfo(id)
            user?.let {
                list.add(ContactBlocked().apply {
                    this.id = id
                    this.user = UserInfoBean.ResultBean().apply {
                        this.name = user.name
                        // The cc value is parsed from the user's JSON extension field.
                        runCatching { Gson().fromJson(user.extension, UserInfoEx::class.java) }.getOrNull()?.let { this.cc = it.cc }
                        this.gender = user.genderEnum.value
                        this.age = DateUtils.dateFormatToAge(user.birthday)
                        this.photo = UpLoadPhotoBean().apply {
                            small_url = user.avatar
                        }
                    }
                })
            }
        }
        rv.notifyDataSetChanged()
    }

    /**
     * 网络数据返回
     *
     * @param type : 接口类型
     * @param data : 数据内容
     */
    override fun onResponse(type: ResponseType.type, data: String?, body: RCallback?) {
        if (type == ResponseType.type.GET_BLOCKED) {
            body as BaseBean<List<ContactBlocked>>?
            if (offsetId == "0") list.clear()
            // The second argument is true only when a full page of 10 came back; for example, 10
            // results give true, while 7 or none give false.
            rv.setRefresh(false, body?.result.nullSize() == 10)
            // When offsetId was not "0", the new page is appended after the earlier pages.
            list.addAllNotNull(body?.result)
            rv.notifyDataSetChanged()
        } else if (type == ResponseType.type.DISABLE_TAG) {
            // After a DISABLE_TAG reply, the blocked list is fetched again from the first page.
            offsetId = "0"
            PostRequest.getBlocked(C.SERVER_TOKEN, offsetId, 10)
        }
    }
}
