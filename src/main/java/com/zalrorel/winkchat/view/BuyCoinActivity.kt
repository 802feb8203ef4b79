/*
 * Lists coin packages for purchase and refreshes the coin balance after a payment. onCreate shows
 * a loading indicator and requests the server config. onStart makes this activity the PostRequest
 * callback listener, so results come back through onResponse. A GET_CONFIG result keeps only
 * products of type "coin" and binds them to the list adapter. Tapping an item selects it and calls
 * PayUtil.selectPay. That call's callback requests the balance again, and the GET_COIN result
 * updates the balance text and the cached user.
 */
package com.zalrorel.winkchat.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.ActivityBuyCoinBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.Config
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.PayUtil
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.getTwoPointString
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.BaseAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.setOrientationAdapter
import com.zalrorel.winkchat.utils.extend.toListSize
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.viewmodel.BuyCoinVM
import com.lt.ltviews.lt_recyclerview.LtAdapter

class BuyCoinActivity : BaseBindActivity<ActivityBuyCoinBinding>(), Presenter,PostRequest.onCallbackListener {
    private var buyCoinVM:BuyCoinVM?=null
    override  fun getLayoutId() = R.layout.activity_buy_coin

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.presenter=this
        mBinding.msgTitleLayout.presenter=this
        // Falls back to 6 when the intent has no "mId" extra; the value is passed unchanged to
        // every PayUtil.selectPay call.
        mId= intent.getIntExtra("mId",6)
        init()
        showLoading(this)
        PostRequest.getConfig(C.SERVER_TOKEN)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to this screen makes it the PostRequest callback
        // target again.
        PostRequest.setmCallbackListener(this)
    }

    private fun init() {
        buyCoinVM= BuyCoinVM(this)
        mBinding.msgTitleLayout.title.text = toText(R.string.Profile_BuyCoin)
        mBinding.msgTitleLayout.rightContent.setBackgroundResource(R.mipmap.icon_mingxi)
        val text=findViewById<TextView>(R.id.tvCoin)
        val user = UserInfoCache.init().getUser()
        // Shows the cached balance until a GET_COIN response replaces it.
        text.text=user?.result?.coin
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.navi_back -> buyCoinVM!!.finishActivity(this)
            R.id.right_content -> buyCoinVM!!.startActivity(this, MyCoinDetailActivity::class.java)
        }
    }
    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        // The loading indicator is dismissed for every response type, including ones not handled
        // below.
        dismissLoading()
        when(type){
            ResponseType.type.GET_CONFIG->{//获取配置
               val config=callback as Config?
                val products=config?.result?.android_products
                // Removing through the iterator filters the config's own list in place, so list is
                // the same object as products; for example, types [coin, other, coin] leave two
                // items.
                val list=products?.apply {
                    val it=iterator()
                    while (it.hasNext()){
                        val next = it.next()
                        if (next.type!="coin"){
                            it.remove()
                        }
                    }
                }
                list?.let {
                    findViewById<RecyclerView>(R.id.rv).setOrientationAdapter(BuyCoinAdapter(it),3)
                }
            }
            ResponseType.type.GET_COIN->{
                val bean=callback as BaseBean<String>?
                val tv=findViewById<TextView>(R.id.tvCoin)
                val coin=bean?.result.toString()
                tv.text=coin
                if (coin.isNullOrEmpty())return
                val user = UserInfoCache.init().getUser()
                // Writes the new balance into the cached user object so later getUser readers see
                // it; this is skipped when there is no cached user or result.
                user?.result?.coin=coin
            }
        }
    }
    var mId=6
    inner class BuyCoinAdapter(list: MutableList<Config.result.AndroidProductsBean>?) : BaseAdapterOneType<Config.result.AndroidProductsBean>(list,R.layout.buycoin_item) {
        override fun setData(v: View, b: Config.result.AndroidProductsBean, i: Int, h: BaseLtViewHolder) {
            v.findViewById<TextView>(R.id.tv1).text=b.coin
            v.findViewById<TextView>(R.id.tv2).text="¥"+getTwoPointString(b.price)
            v.findViewById<LinearLayout>(R.id.ll).setBackgroundResource(if (b.isSelect) R.drawable.buycoin_item_background_select else R.drawable.buycoin_item_background)
            // Only attaches a listener once per recycled item view, and the position is read at
            // click time rather than taken from i, so it matches the item currently bound.
            if (!h.itemView.hasOnClickListeners()){
                h.itemView.setOnClickListener {
                    val adapter: RecyclerView.Adapter<*> = this
                    // LtAdapter positions include its header items
                    val position=if (adapter is LtAdapter) h.adapterPosition-adapter.headListSize else h.adapterPosition
                    // Clearing every flag before setting one leaves exactly one selected item;
                    // notifyDataSetChanged then rebinds all rows so each background matches its
                    // flag.
                    for (j in 0.toListSize(list)){
                        list!![j].isSelect=false
                    }
                    var selected=list!![position]
                    selected.isSelect=true
                    notifyDataSetChanged()
                    // The price is passed as the same two-decimal string shown in the row; the
                    // callback shows the loading indicator and requests the updated coin balance.
                    PayUtil.selectPay(this@BuyCoinActivity,selected.id,selected.coin,getTwoPointString(selected.price), mId ){
                        showLoading(this@BuyCoinActivity)
                        PostRequest.getCoin()
                    }
                }
            }
        }
    }


}
