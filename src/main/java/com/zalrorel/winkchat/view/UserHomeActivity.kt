/*
 * Shows the signed-in user's home profile: the header, score, rank and tags, plus coin and diamond
 * balances. At creation the header is drawn from the cached user in UserInfoCache. On every start
 * the activity registers itself as the PostRequest callback listener and requests fresh user info
 * and balances. onResponse writes new user info back to the cache and redraws through setUserInfo,
 * or fills the two balance rows. Layout clicks reach onClick through the binding presenter, and a
 * long press copies the user id.
 */
package com.zalrorel.winkchat.view

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.databinding.ActivityUserHomeBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.MyCoinBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.UserInfoBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.jumpQiPaHtmlActivity
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.utils.extend.toDimen
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.setTheHeight
import com.zalrorel.winkchat.utils.extend.loadUrl
import com.zalrorel.winkchat.view.iwidget.FlowLayout
import com.zalrorel.winkchat.view.iwidget.SelectView
import com.zalrorel.winkchat.view.iwidget.TagView
import com.zalrorel.winkchat.viewmodel.UserHomeVM

/**
 * Acts as the binding's presenter for layout clicks and as the PostRequest listener, so both
 * onClick and onResponse are routed back into this activity.
 */
class UserHomeActivity : BaseBindActivity<ActivityUserHomeBinding>(), Presenter,
        PostRequest.onCallbackListener {
    /**
     * These cached views stay null until setUserInfo first runs with a non-null result, and they
     * are reused on every later redraw.
     */
    private var profile_image: ImageView? = null //头像
    private var user_name: TextView? = null //用户昵称
    private var ivVip: ImageView? = null //是否为VIP

    private var tvFraction: TextView? = null //分数
    private var tvRank: TextView? = null //排名
    private lateinit var userHomeVM: UserHomeVM//VM对象

    // Tag background colors, used in rotation
    val tagColors: List<Int> by lazy {
        // setUserInfo cycles through these five colors by tag index, so the sixth tag reuses
        // tag_color0.
        listOf(R.color.tag_color0, R.color.tag_color1, R.color.tag_color2, R.color.tag_color3, R.color.tag_color4)
    }

    override fun getLayoutId(): Int = R.layout.activity_user_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is set before init so that clicks declared in the layout already reach
        // onClick.
        mBinding.presenter = this
        init()
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered before both requests so their answers reach onResponse.
        // Because this runs in onStart, coming back from the edit, coin or tag screens refetches
        // the profile and balances.
        PostRequest.setmCallbackListener(this)
        PostRequest.getUserInfo()
        PostRequest.getMyMoneyInfo()
    }

    private fun init() {
        userHomeVM = UserHomeVM(this)


        val simpleCache = UserInfoCache.init()
        // The header is drawn right away from the cache, and onStart's network refresh overwrites
        // it later. The !! throws if UserInfoCache.init returns null.
        setUserInfo(simpleCache!!.user)

        // Only the coin and diamond rows show right-hand text, and onResponse fills it when
        // GET_MY_MONEY_TAG arrives.
        findViewById<SelectView>(R.id.sv_2).tvRight.setShow(true)
        findViewById<SelectView>(R.id.sv_3).tvRight.setShow(true)

        findViewById<SelectView>(R.id.sv_1).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE
        findViewById<SelectView>(R.id.sv_2).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE
        findViewById<SelectView>(R.id.sv_3).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE
        findViewById<SelectView>(R.id.sv_4).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE
        findViewById<SelectView>(R.id.sv_5).findViewById<ImageView>(R.id.ivLine).visibility = View.GONE

        // The dimension is cut to whole pixels by toInt, which drops the fraction, and the same
        // height is applied to all five rows.
        val svHeight = R.dimen.dp50.toDimen().toInt()
        findViewById<SelectView>(R.id.sv_1).setTheHeight(svHeight)
        findViewById<SelectView>(R.id.sv_2).setTheHeight(svHeight)
        findViewById<SelectView>(R.id.sv_3).setTheHeight(svHeight)
        findViewById<SelectView>(R.id.sv_4).setTheHeight(svHeight)
        findViewById<SelectView>(R.id.sv_5).setTheHeight(svHeight)


        // Repeated clicks on the same view within 500 ms are ignored
        val rlUserInfo = findViewById<RelativeLayout>(R.id.rl_userinfo)
        rlUserInfo.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ViewConstant holds one shared click id and time, so a tap on a different view always
            // passes. For example, taps on this view at 1000 ms and 1400 ms let only the first
            // through, while a third tap at 1600 ms passes.
            if (ViewConstant.clickId != rlUserInfo.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = rlUserInfo.id
                startActivity(Intent(this, UserInfoEditActivity::class.java))
            }
        }

        val rlScore = findViewById<LinearLayout>(R.id.rl_score)
        rlScore.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (ViewConstant.clickId != rlScore.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = rlScore.id
                // Opens the award-rule web page, with the localized Rule_Award string as its title
                // and the relative path v1/web/awardRule.
                jumpQiPaHtmlActivity(this,resources.getString(R.string.Rule_Award),"v1/web/awardRule")
            }
        }

        // The id is copied from the cached user, not from the tvId text. A toast placed 60dp below
        // the top confirms the copy.
        val longClickListener=View.OnLongClickListener{
            val cmb = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val simpleCache = UserInfoCache.init()
            cmb.setText(simpleCache!!.user?.result?.id)

            val toast = Toast.makeText(this, R.string.Profile_IDCopied.toText(),  Toast.LENGTH_SHORT)
            toast.setGravity( Gravity.TOP, 0, resources.getDimension(R.dimen.dp60).toInt())

            toast.show()

            // Returning true reports the long press as consumed, so Android does not deliver
            // the ordinary click on release.
            return@OnLongClickListener true
        }

        // The header row and the id label share one listener, so both copy the same id.
        findViewById<RelativeLayout>(R.id.rl_userinfo).setOnLongClickListener(longClickListener)
        findViewById<TextView>(R.id.tvId).setOnLongClickListener(longClickListener)
    }

    //设置用户信息
    private fun setUserInfo(user: UserInfoBean?) {
        // If user or its result is null, nothing is updated and the previous values stay on
        // screen.
        user?.takeIf { it.result != null }?.let {
            if (profile_image == null) {
                profile_image = findViewById<ImageView>(R.id.profile_image)
            }
            if (ivVip == null) {
                ivVip = findViewById<ImageView>(R.id.ivVip)
            }
            if (user_name == null) {
                user_name = findViewById<TextView>(R.id.user_name)
            }
            if (tvFraction == null) {
                tvFraction = findViewById<TextView>(R.id.tvFraction)
            }

            if (tvRank == null) {
                tvRank = findViewById<TextView>(R.id.tvRank)
            }

            val head = it.result.photo
            findViewById<TextView>(R.id.tvId).text = "ID:${it.result.id}"
            profile_image?.loadUrl(head?.big_url, R.mipmap.icon_morentouxaing)
            user_name?.text = it.result.name
            ivVip?.visibility = if (it.result.isVip) View.VISIBLE else View.GONE

            // The score is joined directly to the localized unit with no space, so a score of 120
            // shows as 120 followed by the Common_Score text.
            tvFraction?.text = "${it.result.score}${R.string.Common_Score.toText()}"

            tvRank?.text = "${it.result.rank}${R.string.Common_RankUnit.toText()}"

            //设置标签
            findViewById<FlowLayout>(R.id.flTags).setHorizontalCenter(true);
            var userTags = it?.result?.let { rangking ->  rangking.tags}
            // A zero tag count shows the add-tag prompt in place of the flow layout.
            if (userTags.nullSize() == 0) {
                findViewById<TextView>(R.id.tvAddTag).setShow(true)
                findViewById<FlowLayout>(R.id.flTags).setShow(false)
            } else {
                findViewById<TextView>(R.id.tvAddTag).setShow(false)
                findViewById<FlowLayout>(R.id.flTags).setShow(true)
                // The flow layout is cleared before refilling because setUserInfo runs again for
                // the cached user and for each fetched user, and it would otherwise stack
                // duplicate tags.
                findViewById<FlowLayout>(R.id.flTags).removeAllViews()
                userTags?.forEachIndexed { index, tag ->
                    val tagView = TagView(this)
                    // Every tag is built as selected. Only a tap (clickListener) does anything,
                    // opening SelectTagActivity, while long press and the delete mark do nothing.
                    tagView.setData(
                        SelectTagActivity.TagBean(tag.word, tag.id.toString(), true),
                        longTouchListener = {},
                        clickListener = {
                            this.startActivity(Intent(this, SelectTagActivity::class.java))
                        },
                        clickXListener = { name, id -> }
                    )

                    val tagBg = GradientDrawable()
                    tagBg.shape = GradientDrawable.RECTANGLE
                    // The color is picked by index modulo five, so index 7 uses tag_color2.
                    tagBg.setColor(tagColors[index % 5].toColor())
                    tagBg.cornerRadius = resources.getDimension(R.dimen.dp4)

                    // The rounded background is set on the inner text view, not on the TagView
                    // itself.
                    tagView.tv.background = tagBg

                    findViewById<FlowLayout>(R.id.flTags).addView(tagView)
                }
            }
        }
    }

    //监听事件
    override fun onClick(v: View) {
        // Ids that match no branch are ignored.
        when (v.id) {
            R.id.rl_title -> {
                startActivity(Intent(this, RankListActivity::class.java))
            }
            R.id.btBack -> {
                finish()
            }
            R.id.user_icon -> {
                startActivity(Intent(this, UserInfoEditActivity::class.java))
            }

            R.id.sv_3 -> {
                startActivity(Intent(this, MyCoinActivity::class.java))
            }
            R.id.sv_2 -> {
                startActivity(Intent(this, BuyCoinActivity::class.java))
            }
            R.id.sv_4 -> {
                startActivity(Intent(this, GetCoinActivity::class.java))
            }
            R.id.sv_1 -> {
               startActivity(Intent(this, VIPActivity::class.java))
            }
            R.id.sv_5 -> {
                startActivity(Intent(this, SettingActivity::class.java))


            }

            // The extension starts SelectTagActivity and runs the lambda afterwards. The lambda
            // sets the listener again before refetching, so the new tags arrive through onResponse
            // and setUserInfo.
            R.id.add_tag -> {
                this.startActivityForResult(Intent(this, SelectTagActivity::class.java), true) {
                    //设置用户信息
                    PostRequest.setmCallbackListener(this)
                    PostRequest.getUserInfo()
                }
            }

        }
    }

    /**
     * Only GET_USER_INFO and GET_MY_MONEY_TAG are handled, and every other response type is
     * ignored.
     */
    override fun onResponse(
        type: ResponseType.type,
        simpleData: String?,
        callback: RCallback?
    ) {
        if(type == ResponseType.type.GET_USER_INFO) {
            // For this type the callback is expected to be a UserInfoBean, and a null callback
            // leaves the screen unchanged.
            val userInfoBean = callback as UserInfoBean?

            userInfoBean?.let {
                // Only a response that reports isOk replaces the cached user, sets login to 1 in
                // the cache and redraws the header.
                if (it.isOk) {
                    val simpleCache = UserInfoCache.init()
                    simpleCache!!.user = userInfoBean
                    val loginCache = UserInfoCache.init()
                    loginCache!!.login = 1
                    setUserInfo(it)
                }
            }
        } else if(type == ResponseType.type.GET_MY_MONEY_TAG) {
            // The balance is read from result cast as MyCoinBean. A coin value of 35 shows as 35,
            // a space, then the Common_Coin text, and diamonds are shown the same way.
            val userMoneyBean = callback as BaseBean<*>?

            findViewById<SelectView>(R.id.sv_2).tvRight.text="${(userMoneyBean?.result as MyCoinBean?)?.coin}"+" "+R.string.Common_Coin.toText()
            findViewById<SelectView>(R.id.sv_3).tvRight.text="${(userMoneyBean?.result as MyCoinBean?)?.diamond}"+" "+R.string.Common_Diamond.toText()
        }
    }
}
