/*
 * Lists customer-service contacts by requesting the full profile of every user id in the config's
 * cs list. Each GET_USER_FULL response is copied into a ContactBlocked and appended to the list
 * that BlackAdapter displays. Responses arrive one by one, so the loading indicator closes only
 * once the list holds as many entries as cs has ids.
 */
package com.zalrorel.winkchat.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.model.beans.Config
import com.zalrorel.winkchat.model.beans.ContactBlocked
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean
import com.zalrorel.winkchat.model.beans.UserFull
import com.zalrorel.winkchat.model.beans.UserInfoBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.setOrientationAdapter
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.view.adapter.BlackAdapter
import com.lt.ltviews.lt_recyclerview.LtAdapter

class OnLineServiceActivity : com.zalrorel.winkchat.view.BaseActivity(), PostRequest.onCallbackListener {
    override fun getLayoutId() = R.layout.activity_on_line_service


    /**
     * cs is read once, when the activity is constructed; its size sets the list's initial capacity
     * and the count that ends loading.
     */
    val cs = Config.getConfig()?.result?.cs
    val list = ArrayList<ContactBlocked>(cs.nullSize())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rv).setOrientationAdapter(BlackAdapter(list))
        (findViewById<RecyclerView>(R.id.rv).adapter as LtAdapter).refreshView.findViewById<View>(R.id.ll1).setShow(false)
        findViewById<TextView>(R.id.tvTitle).text = "在线客服"
        PostRequest.setmCallbackListener(this)
        showLoading()
        val config = Config.getConfig()
        val result = config?.result
        // Sends one request per id; with no config or no cs, nothing is requested.
        result?.cs?.forEach {
            PostRequest.getUserFull(C.SERVER_TOKEN, it)
        }
        if (result?.cs.nullSize() == 0) {
            dismissLoading()
        }
    }

    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        when (type) {
            ResponseType.type.GET_USER_FULL -> {
                val bean = callback as UserFull?
                if (bean == null) {
                    list.add(ContactBlocked())
                } else {
                    // Copies only the photo's small_url, name, cc, id, gender and age into the
                    // row; a missing gender or age becomes 0.
                    val blocked = ContactBlocked()
                    val result = UserInfoBean.ResultBean()
                    val bt = UpLoadPhotoBean()
                    bt.small_url = bean?.result?.photo?.small_url
                    result.photo = bt
                    result.name = bean?.result?.name
                    result.cc = bean?.result?.cc
                    result.id = bean?.result?.id
                    result.gender = bean?.result?.gender ?: 0
                    result.age = bean?.result?.age ?: 0
                    blocked.user = result
                    list.add(blocked)
                }
                // With 3 ids in cs, loading is dismissed when the list reaches 3 entries.
                if (list.size == cs.nullSize()) {
                    dismissLoading()
                }
                findViewById<RecyclerView>(R.id.rv).adapter?.notifyDataSetChanged()
            }
        }
    }
}
