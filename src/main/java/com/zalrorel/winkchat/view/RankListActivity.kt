/*
 * Shows a ranking list that the activity fills from PostRequest, since the activity registers
 * itself as the response listener. Each response for page 1 replaces the shared data list. The
 * list is also the list that RankAdapter displays, so a notifyDataSetChanged call makes the new
 * entries visible. The first-ranked entry is taken out of the list and shown in a separately
 * inflated header view. A loading dialog opened in init is closed by the next response of any
 * type.
 */
package com.zalrorel.winkchat.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.listener.OnItemClickObjListener
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.RankBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.DialogUtil
import com.zalrorel.winkchat.utils.extend.inflate
import com.zalrorel.winkchat.utils.extend.setOrientationAdapter
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.adapter.RankAdapter
import com.zalrorel.winkchat.view.iwidget.VipHeadView
import com.zalrorel.winkchat.viewmodel.RankListVM
import com.lt.ltviews.lt_recyclerview.LtAdapter
import kotlinx.android.synthetic.main.activity_rank_list.*

class RankListActivity : BaseActivity(), PostRequest.onCallbackListener {
    private lateinit var rankListVM: RankListVM

    override fun getLayoutId(): Int {
        return R.layout.activity_rank_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before init ensures the response to the first getData call is delivered to
        // onResponse.
        PostRequest.setmCallbackListener(this)
        init()
    }

    private fun init() {
        rankListVM = RankListVM(this)
        tvTitle.text = toText(R.string.Profile_RankList)
        dialog = DialogUtil.showLoadingDialog(this)
        getData(1)
        // The adapter holds the same data instance that onResponse mutates, and item clicks are
        // left empty.
        rankRecyclerView.setOrientationAdapter(
            RankAdapter(
                data, this,
                object : OnItemClickObjListener {
                    override fun onClick(v: View?, item: Any) {
                    }
                }
            )
        )
    }

    // Kept in a field so onResponse can dismiss it; it is nulled afterwards, so later responses
    // only skip the dismiss.
    private var dialog: Dialog? = null
    internal var data = arrayListOf<RankBean.ResultBean>()
    // Records the requested page so onResponse knows whether to clear old entries.
    internal var page = 1
    private fun getData(warPage: Int) {
        page = warPage
        // The offset comes from the page number with a count of 20: page 1 gives offset 0, and
        // page 3 gives offset 20.
        PostRequest.getRankingList(C.SERVER_TOKEN, (warPage - 1) * 10, 20)
    }

    override fun onResponse(
        type: ResponseType.type?,
        simpleData: String?,
        callback: RCallback?
    ) {
        when (type) {
            // Ranking results are handled under this response type. Results that are not OK leave
            // the list and the header untouched.
            ResponseType.type.UPDATE_GENDER -> {
                val data = callback as RankBean
                if (data.isOk()) {
                    if (page == 1)
                        this.data.clear()
                    if (data.result != null) {
                        this.data.addAll(data.result)
                        if (this.data.size > 0) {
                            setHeader()
                        }
                    }
                    rankRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
        // Runs for every response, including unrelated types and failures, so the loading dialog
        // never outlives the first reply.
        dialog?.dismiss()
        dialog = null
    }

    // The top entry is removed from data so it appears only in the header: 20 results give one
    // header plus 19 rows. Nothing happens unless the adapter is an LtAdapter.
    private fun setHeader() {
        if (rankRecyclerView.adapter !is LtAdapter) {
            return
        }
        val headData = data.removeAt(0)
        val dataUser = headData.user
        val photo = dataUser.photo
        val adapter = (rankRecyclerView.adapter as LtAdapter).run {
            // The header is inflated and added only once, and later calls reuse headList[0]
            // instead of stacking new headers.
            if (this.headListSize == 0) {
                val header = rankRecyclerView.inflate(R.layout.header_rank)
                addHeadView(header)
                header
            } else {
                this.headList[0] as View
            }
        }
        adapter.findViewById<VipHeadView>(R.id.iv_icon).setData(
            photo?.small_url, headData.user?.isVip,headData.user?.isOnline
        )
        adapter.findViewById<TextView>(R.id.tvFraction).text =
            "${headData.score}${toText(R.string.account_char_fen)}"
        adapter.findViewById<TextView>(R.id.name).text = headData.user.name
        adapter.findViewById<TextView>(R.id.name)
            .setTextColor(toColor(if (headData.user?.isVip == true) R.color.color_dac090 else R.color.white))
        adapter.findViewById<ImageView>(R.id.ivGender)
            .setImageResource(if (headData.user.gender == 2) R.mipmap.icon_wm else R.mipmap.icon_m)
    }
}
