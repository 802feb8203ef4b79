/*
 * Shows a VIP purchase dialog with a swipeable feature carousel, a row of page-indicator dots and
 * a selectable list of VIP products taken from the cached config. onViewCreated reads the "mId"
 * and "position" arguments and then builds the pages and product list. It then wires the pager and
 * its adapter, and finally creates the dots; each step needs fields set by the step before it. The
 * pager reports page changes back to the fragment, which moves the enlarged, enabled dot, and
 * onResume re-syncs every dot with the current page. Tapping the buy button passes the selected
 * product id to PayUtil, and an optional Int callback reports progress: 1 when payment starts, 2
 * when the pay callback runs, 0 on destroy unless 2 was already sent.
 */
package com.zalrorel.winkchat.view.fragment

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.model.beans.Config
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.utils.PayUtil
import com.zalrorel.winkchat.utils.ScreenUtil
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.extend.BaseAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.click
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.isEmpty
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.setOrientationAdapter
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toSizeSpan
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.adapter.CustomViewpagerAdapter
import com.lt.ltviews.lt_recyclerview.LtAdapter

class CustomDialogFragment : DialogFragment(),
        View.OnClickListener, ViewPager.OnPageChangeListener {
    private var mView : View? = null
    /**
     * Progress callback; it is cleared after sending 2 or 0, so an instance sends at most one of
     * those two codes.
     */
    private var listener: ((Int) -> Unit)? = null

    companion object {
        //Vip 拨打次数起；友人上限；金币不足；私聊上限；首次配对；更多聊友；
        const val VIP_BS = 0
        const val TALKER_UPPER = 1
        const val FRIEND_UPPER = 2
        const val VIP_COIN = 3
        const val DIRECT_CHAT = 4//私聊上限
        const val FIRST_MATCHING = 5//首次配对
        const val MEET_MORE = 6 // 更多聊友
    }

    private var textView: RelativeLayout? = null
    private var mLinearLayout: LinearLayout? = null
    private var customViewpagerAdapter: CustomViewpagerAdapter? = null
    private var mViewPager: ViewPager? = null
    private var mViewList: MutableList<View>? = null
    /**
     * Starting page index from the "position" argument; 0 when the argument is absent.
     */
    private var position: Int = 0
    /**
     * Index of the dot currently drawn as selected; onPageSelected shrinks this dot before
     * enlarging the new one.
     */
    private var mNum: Int = 0
    /**
     * Value from the "mId" argument (5 when absent), passed unchanged to PayUtil.selectPay.
     */
    private var mId = 5

    override fun onCreateView(inflater: LayoutInflater,
                             container: ViewGroup?,
                             savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mView = inflater.inflate(R.layout.vip_open_fragment_layout, container, false)
        return mView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mId = arguments?.getInt("mId",5) ?: 5//默认值是5
        position = arguments?.getInt("position",0) ?: 0
        // initItemView must run first because init hands mViewList to the pager adapter and finds
        // the product RecyclerView already set up. initCircle runs last because it adds one dot
        // per mViewList entry into mLinearLayout, which init looks up.
        initItemView()
        init()
        initCircle()
        mViewPager!!.addOnPageChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        val childCount = mLinearLayout?.childCount ?: 0
        if (childCount>=0){
            // getChildAt returns null for the index equal to childCount, so the null checks below
            // skip it.
            for (i in 0..childCount) {  //按当前页设置各点的选中效果
                val childAt = mLinearLayout!!.getChildAt(i) as ViewGroup?
                if (childAt!=null){
                    val childAt1 = childAt.getChildAt(0)
                    if (childAt1!=null){
                        // Only the dot whose index equals the pager's current item is enabled and
                        // 16dp wide; the others become 6dp. For example, on page 3 of 7, dot 3 is
                        // wide and dots 0–2 and 4–6 are narrow.
                        childAt1.isEnabled = mViewPager != null && i == mViewPager!!.currentItem
                        val childLayoutParams = childAt1.layoutParams
                        childLayoutParams.width = ScreenUtil.dip2px(activity!!, (if (mViewPager != null && i == mViewPager!!.currentItem) 16f else 6f))
                        childAt1.layoutParams = childLayoutParams
                    }
                }
            }
        }
    }

    private fun init() { //初始化
        mViewPager = mView!!.findViewById(R.id.main_viewpager)    //初始化控件 设置适配器
        customViewpagerAdapter = CustomViewpagerAdapter(mViewList)
        mViewPager!!.adapter = customViewpagerAdapter
        // This is set before the dots exist, so the dots are only corrected in onResume. mNum
        // follows the current page, and onPageSelected first resets dot mNum.
        mViewPager?.currentItem = position
        mNum = mViewPager!!.currentItem
        mLinearLayout = mView!!.findViewById(R.id.main_linear) //实例化对象

        textView = mView!!.findViewById<RelativeLayout>(R.id.rl_nothanks)
        textView!!.setOnClickListener(this)

        val tvStart = view!!.findViewById<TextView>(R.id.tvStart)
        val userInfo = UserInfoCache.init().user
        // The label shows the renew text for an existing VIP and the charge text otherwise; a
        // missing cached user counts as non-VIP.
        tvStart.text = toText(if (userInfo?.result?.isVip() ?: false) R.string.Vip_RenewTitle else R.string.IM_ChargeForVIP)

        val rvOpenVip = view!!.findViewById<RelativeLayout>(R.id.rvOpenVip)
        rvOpenVip.click {
            // Reads the selection straight from the product adapter's list and takes the first
            // selected item's id. The id is null when nothing is selected, for example with an
            // empty product list.
            val selectList = (view!!.findViewById<RecyclerView>(R.id.rv).adapter as CustomDialogAdapter).list?.filter { it.isSelect }
            val id = selectList?.getOrNull(0)?.id
            // When the isEmpty extension reports the id as empty, a toast is shown and no payment
            // starts.
            if (id.isEmpty()){
                showToast(getString(R.string.not_vip_info))
            }else{
                listener?.invoke(1)//点击支付
                // The trailing lambda handed to PayUtil.selectPay refreshes VIP info with the
                // server token and schedules dismiss() through the activity post extension with
                // 200. It then sends code 2.
                PayUtil.selectPay(activity!!, id!!, mId) {
                    PostRequest.getVipInfo(C.SERVER_TOKEN)
                    activity!!.post(200) {
                            dismiss()
                        }
                    listener?.invoke(2)//结束
                    // Clearing the callback here stops onDestroy from also sending 0 after the pay
                    // callback has run.
                    listener = null
                }
            }
        }
    }

    /**
     * Registers the progress callback; a later call replaces the earlier one.
     */
    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // 0 is sent only while the listener is still set, that is, when the pay callback never ran
        // for this instance.
        listener?.invoke(0)
        listener = null
    }

    private fun initItemView() {
        mViewList = ArrayList()
        //从布局xml中添加各页面view,使用 ViewPageAdapter去找到这些页面展示
        val view1 = activity!!.layoutInflater.inflate(R.layout.vip_viewpager_layout1, null) //利用inflater得到相应的页面布局文件
        val view2 = activity!!.layoutInflater.inflate(R.layout.vip_viewpager_layout2, null) //利用inflater得到相应的页面布局文件
        val view3 = activity!!.layoutInflater.inflate(R.layout.vip_viewpager_layout3, null) //利用inflater得到相应的页面布局文件

        val view4 = activity!!.layoutInflater.inflate(R.layout.vip_viewpager_layout4, null) //利用inflater得到相应的页面布局文件
        val view5 = activity!!.layoutInflater.inflate(R.layout.vip_viewpager_layout5, null) //利用inflater得到相应的页面布局文件
        val view6 = activity!!.layoutInflater.inflate(R.layout.vip_viewpager_layout6, null) //利用inflater得到相应的页面布局文件
        val view7 = activity!!.layoutInflater.inflate(R.layout.vip_viewpager_layout7, null) //利用inflater得到相应的页面布局文件

        // Both texts on page 4 are formatted with the same daily coin amount from the config; a
        // missing config passes null to format.
        view4.findViewById<TextView>(R.id.tv1).text = format(R.string.Vip_CoinGiftTitle,Config.getConfig()?.result?.vip_daily_coin)
        view4.findViewById<TextView>(R.id.tv2).text = format(R.string.Vip_CoinGiftDes,Config.getConfig()?.result?.vip_daily_coin)

        // The order of adds is the page order, and the dot count comes from this list's size,
        // which is seven here.
        mViewList!!.add(view1) // 添加页面数据
        mViewList!!.add(view2)
        mViewList!!.add(view3)
        mViewList!!.add(view4) // 添加页面数据
        mViewList!!.add(view5)
        mViewList!!.add(view6)
        mViewList!!.add(view7)

        // Only products with type "vip" are listed, and a missing config or product list gives an
        // empty list. The first product is preselected so the buy button has an id without a tap.
        val vipList = Config.getConfig()?.result?.android_products?.filter { it.type == "vip"} as ArrayList<Config.result.AndroidProductsBean>? ?: ArrayList()
        if (vipList.nullSize() > 0)
            vipList[0].isSelect = true
        val rv = mView!!.findViewById<RecyclerView>(R.id.rv)
        rv.setOrientationAdapter(CustomDialogAdapter(vipList),1,0)

    }

    //添加圆点到界面，并且默认设置第一个点被选定，设置界面对应宽和高
    private fun initCircle() {

        // Each page gets a wrapper LinearLayout 6dp tall with 4dp side margins, holding a 6x6dp
        // dot that starts disabled.
        for (i in mViewList!!.indices) { //先从第一个点开始
            val linearLayoutParent = LinearLayout(activity)
            val childParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ScreenUtil.dip2px(activity!!, 6f))
            childParams.leftMargin = ScreenUtil.dip2px(activity!!, 4f)
            childParams.rightMargin = ScreenUtil.dip2px(activity!!, 4f)
            linearLayoutParent.layoutParams = childParams
            val view = View(activity)
            view.setBackgroundResource(R.drawable.vip_viewpage_bottom_circle_selector_background)
            view.isEnabled = false
            val parentLayoutParams = LinearLayout.LayoutParams(ScreenUtil.dip2px(activity!!, 6f),
                    ScreenUtil.dip2px(activity!!, 6f))
            parentLayoutParams.gravity = Gravity.CENTER
            view.layoutParams = parentLayoutParams
            linearLayoutParent.addView(view)
            mLinearLayout!!.addView(linearLayoutParent)
        }
        //设置第一个的位置
        val linearLayoutParent = mLinearLayout!!.getChildAt(0) as LinearLayout
        val childAt = linearLayoutParent.getChildAt(0)
        childAt.isEnabled = true
        val parentLayoutParams = LinearLayout.LayoutParams(ScreenUtil.dip2px(activity!!, 16f),
                ScreenUtil.dip2px(activity!!, 6f))
        childAt.layoutParams = parentLayoutParams
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_nothanks -> {
                dismiss()
            }
        }
    }

    override fun onPageScrolled(i: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    /**
     * For example, moving from page 2 to page 4 sets dot 2 back to 6x6dp and disabled, makes dot 4
     * 16x6dp and enabled, and sets mNum to 4. If position equals mNum, the same dot is shrunk and
     * then enlarged, so it ends up selected.
     */
    override fun onPageSelected(position: Int) {
        //设置点点的性质,首先获取上一个出于选定状态的点并设置其状态，在获得当前位置的点并设置状态。

        val linearLayoutParent = mLinearLayout!!.getChildAt(mNum) as LinearLayout//获取父容器
        val childAt = linearLayoutParent.getChildAt(0)//获取到小圆点后获取其中的View控件

        childAt.isEnabled = false
        val childParams = LinearLayout.LayoutParams(ScreenUtil.dip2px(activity!!, 6f),
                ScreenUtil.dip2px(activity!!, 6f))
        childAt.layoutParams = childParams
        val linearLayoutParent1 = mLinearLayout!!.getChildAt(position) as LinearLayout//获取父容器
        val childAt1 = linearLayoutParent1.getChildAt(0)//获取到小圆点后获取其中的View控件
        childAt1.isEnabled = true


        val childParams1  = LinearLayout.LayoutParams(ScreenUtil.dip2px(activity!!, 16f),
                ScreenUtil.dip2px(activity!!, 6f))
        childAt1.layoutParams = childParams1
        mNum = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    class CustomDialogAdapter(intList: List<Config.result.AndroidProductsBean>?) : BaseAdapterOneType<Config.result.AndroidProductsBean>(intList, R.layout.item_open_vip){
        /**
         * Binds one product row: the day count with its unit, the old price, the price with a ¥
         * prefix and the bonus coins. The highlight views, background and text colours depend on
         * isSelect.
         */
        override fun setData(v: View, b: Config.result.AndroidProductsBean, i: Int, h: BaseLtViewHolder) {
            // The size span starts at 0 and ends at the length of days; for example, days "30"
            // gives IntRange(0, 2) over "30" followed by the day unit.
            val length = b.days.length
            v.findViewById<TextView>(R.id.tvDayNum).text = (b.days + toText(R.string.Common_Day)).toSizeSpan(IntRange(0, length))
            v.findViewById<TextView>(R.id.tvOldMoney).text = "¥${b.old_price}"
            v.findViewById<TextView>(R.id.tvOldMoney).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            v.findViewById<TextView>(R.id.tvMoney).text = "¥${b.price}"
            v.findViewById<TextView>(R.id.tvCoin).text =  format(R.string.Vip_GiveCoins,b.coin)
            if (b.isSelect){
                v.findViewById<View>(R.id.vTop).setShow(true)
                v.findViewById<View>(R.id.vBottom).setShow(true)
                v.findViewById<LinearLayout>(R.id.ll).setBackgroundResource(R.drawable.shape_fff_huan)
                v.findViewById<TextView>(R.id.tvDayNum).setTextColor(v.context.resources.getColor(R.color.color_333))
                v.findViewById<TextView>(R.id.tvOldMoney).setTextColor(v.context.resources.getColor(R.color.color_333))
                v.findViewById<TextView>(R.id.tvMoney).setTextColor(v.context.resources.getColor(R.color.color_333))
                v.findViewById<TextView>(R.id.tvCoin).setTextColor(v.context.resources.getColor(R.color.color_fdbf5c))
            }else{
                v.findViewById<View>(R.id.vTop).setShow(false)
                v.findViewById<View>(R.id.vBottom).setShow(false)
                v.findViewById<LinearLayout>(R.id.ll).setBackgroundResource(R.drawable.shape_f5f5f5)
                v.findViewById<TextView>(R.id.tvDayNum).setTextColor(v.context.resources.getColor(R.color.color_999))
                v.findViewById<TextView>(R.id.tvOldMoney).setTextColor(v.context.resources.getColor(R.color.color_999))
                v.findViewById<TextView>(R.id.tvMoney).setTextColor(v.context.resources.getColor(R.color.color_999))
                v.findViewById<TextView>(R.id.tvCoin).setTextColor(v.context.resources.getColor(R.color.color_999))
            }
            val itemView = h.itemView
            // Rows are recycled, so the listener is attached once per item view. It reads the
            // position when the row is clicked instead of capturing i.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener {
                    // This adapter has no header rows (it is not an LtAdapter), so the adapter
                    // position is the index in the list.
                    var tempI = h.adapterPosition
                    // Single selection: every item is cleared except the tapped one, and
                    // notifyDataSetChanged rebinds all rows so the colours update. If
                    // adapterPosition is -1 (no position), no item stays selected.
                    for (di in (0 until list.nullSize())) {
                        list!![di].isSelect = di == tempI
                    }
                    this.notifyDataSetChanged()
                }
            }
        }
    }
}
