/*
 * Shows the current user's VIP page: avatar and name from the user cache, daily coin gift text
 * from the config, and buttons that open a purchase dialog. On creation it binds itself as the
 * click presenter, builds the dialog, and fills the static views. It then registers as
 * PostRequest's callback listener and requests VIP info. A SET_CC response switches the labels to
 * renewal text, shows the expiry date and updates the cached user's VIP flag.
 */
package com.zalrorel.winkchat.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.ActivityVipBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.Config
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.VipBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.DateUtils
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.fragment.CustomDialogFragment
import com.zalrorel.winkchat.view.iwidget.CustomVipItemView
import com.zalrorel.winkchat.view.iwidget.VipHeadView
import com.zalrorel.winkchat.viewmodel.VipVM

class VIPActivity : BaseBindActivity<ActivityVipBinding>(), Presenter, PostRequest.onCallbackListener  {
    private var vipVM: VipVM?=null
    private var customDialogFragment: CustomDialogFragment? = null
    /**
     * Starts at 5 and is replaced in init by the "mId" intent extra, which also falls back to 5
     * when absent.
     */
    var mId = 5
    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.presenter = this
        mBinding.msgTitleLayout!!.presenter = this
        init()
    }



    private fun init() {
        mId = intent.getIntExtra("mId", 5)
        // Built once per activity and reused by both open buttons; mId reaches it through its
        // arguments under the same "mId" key.
        customDialogFragment = CustomDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("mId", mId)
            }
        }
        vipVM=VipVM(this)
        mBinding.msgTitleLayout!!.title.text = toText(R.string.Profile_MyVip)
        mBinding.msgTitleLayout!!.rightContent.visibility = View.GONE
        // The VIP badge comes from the cached user flag, which is false when no user is cached;
        // onResponse redraws it as VIP when the server confirms.
        findViewById<VipHeadView>(R.id.iv).setData(UserInfoCache.init()
            .getUser()?.result?.photo?.small_url,UserInfoCache.init()
            .getUser()?.result?.isVip?:false,false)
        findViewById<TextView>(R.id.tvName).text = UserInfoCache.init()
            .getUser()?.result?.name
        findViewById<CustomVipItemView>(R.id.vCoin).findViewById<TextView>(R.id.tv1).text=format(R.string.Vip_CoinGiftTitle, Config.getConfig()?.result?.vip_daily_coin)
        findViewById<CustomVipItemView>(R.id.vCoin).findViewById<TextView>(R.id.tv_third).text=format(R.string.Vip_CoinGiftDes, Config.getConfig()?.result?.vip_daily_coin)

        // The listener must be set before the request so that the response is delivered to
        // onResponse here.
        PostRequest.setmCallbackListener(this)
        PostRequest.getVipInfo(C.SERVER_TOKEN)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_openvip -> {
                customDialogFragment!!.show(supportFragmentManager, "view")
            }
            R.id.navi_back -> {
                vipVM!!.finishActivity(this)
            }
            R.id.open_vip -> {
                customDialogFragment!!.show(supportFragmentManager, "view")
            }
        }
    }



    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
       type?.let {
           when(it){
               ResponseType.type.SET_CC -> {
                   // Labels and expiry change only for VIP users; a non-VIP response keeps the
                   // layout's own open-VIP text.
                   if ((callback as BaseBean<VipBean>?)?.result?.isVip==true){
                       var d=findViewById<TextView>(R.id.tvOpenVip)
                       d.text = toText(R.string.Vip_RenewTitle)
                       findViewById<TextView>(R.id.tvOpenVipNow).text = toText(R.string.Vip_RenewNowTitle)
                       // The string "000" is appended to expired_at before parsing, so 1700
                       // becomes 1700000; a null or non-numeric value fails to parse and 0 is used
                       // instead.
                       findViewById<TextView>(R.id.tvVipDate).text = format(R.string.Vip_ExpireDate, DateUtils.date2yyyyMMdd("${(callback as BaseBean<VipBean>?)?.result?.expired_at}000".toLongOrNull()?:0))
                       findViewById<VipHeadView>(R.id.iv).setData(UserInfoCache.init().getUser()?.result?.photo?.small_url,true,false)
                   }
                   // Runs for every SET_CC response, so the cached flag becomes false when the
                   // result or its isVip is missing.
                   UserInfoCache.init().getUser()?.result?.run {
                       isVip = (callback as BaseBean<VipBean>?)?.result?.isVip?:false
                   }

               }
               else -> {}
           }
       }
    }
}
