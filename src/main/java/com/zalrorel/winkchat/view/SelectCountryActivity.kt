/*
 * Builds a country picker. onCreate sets up the title bar and list, shows a loading dialog, and
 * starts a background thread that runs initData. initData reads the bundled country JSON and
 * groups the entries under A–Z letter headers, keyed by the English initial or by the pinyin
 * initial of the Chinese name depending on locale. On the UI thread it then adds a side letter
 * index and attaches MAdapter over the shared dataList. Tapping a row clears every isSelect flag
 * and sets only that row's, and Done returns the first selected bean as the "bean" extra with
 * RESULT_OK.
 */
package com.zalrorel.winkchat.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.CountryBean
import com.zalrorel.winkchat.utils.DialogUtil
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.inflate
import com.zalrorel.winkchat.utils.extend.loadGq
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.utils.extend.toText
import com.lt.ltviews.lt_recyclerview.LtAdapter
import kotlinx.android.synthetic.main.activity_select_country.*
import kotlinx.android.synthetic.main.item_country.view.*
import kotlinx.android.synthetic.main.item_letter.view.*
import net.sourceforge.pinyin4j.PinyinHelper
import java.util.Locale
import kotlin.concurrent.thread

class SelectCountryActivity:BaseActivity() {

    /**
     * Header beans and country beans in display order; filled on the worker thread, then read by
     * the adapter and the Done button only after the runOnUiThread handoff.
     */
    val dataList = ArrayList<CountryBean>()
    var dialog: Dialog? = null

    /**
     * True for any locale whose language is not Chinese; picks both the grouping key (English
     * initial vs pinyin initial) and the name shown on each row.
     */
    val isEnglish: Boolean by lazy {
        val locale = resources.configuration.locale
        locale.language != Locale.CHINA.language
    }

    override fun getLayoutId(): Int = R.layout.activity_select_country

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.setText(R.string.UserInfo_SelectCountry)
        //设置列表布局
        rv.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        ivBack.setOnClickListener{
            finish()
        }
        // Stays visible until the UI-thread block at the end of initData dismisses it and clears
        // the field.
        dialog = DialogUtil.showLoadingDialog(this)
        ivBack.setShow(false)
        tvLeft.text = R.string.Common_Cancel.toText()
        tvRight.text = R.string.Common_Done.toText()
        llRoot.setBackgroundResource(R.color.white)
        tvTitle.setTextColor(R.color.color_121212.toColor())
        tvLeft.setOnClickListener {
            finish()
        }
        tvRight.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            //500ms 内重复点击同一控件不处理
            if (ViewConstant.clickId != tvRight.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = tvRight.id
                // Only the first selected bean is returned; if none is selected, the loop ends and
                // the toast asks the user to choose.
                for (bean in dataList) {
                    if (bean.isSelect){
                        val i = Intent().putExtra("bean", bean)
                        setResult(Activity.RESULT_OK,i)
                        finish()
                        return@setOnClickListener
                    }
                }
                getString(R.string.Please_choose_first).showToast()
            }
        }

        // JSON parsing and pinyin lookup run off the main thread; views are touched only inside
        // runOnUiThread in initData.
        thread {
            initData()
        }
    }

    private fun initData() {
        val json = resources.assets.open("json/country.json").use {
            String(it.readBytes(), Charsets.UTF_8)
        }
        val dst = JSONObject.parseArray(json, CountryBean::class.java)
        val letter = ArrayList<String>()
        // For each letter a header is appended first, then every remaining entry whose index
        // letter matches is appended after it and removed from dst, so each country is placed once
        // and later letters scan fewer entries. If nothing matched, the header is removed again;
        // for example, with no country under "X", the "X" header is dropped and "X" gets no
        // side-index entry.
        for (i in 'A'.toInt()..'Z'.toInt()) {
            val l = i.toChar().toString()
            dataList.add(CountryBean(l))
            var exit = false
            val iterator = dst.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                val indexStr = if (isEnglish){
                    bean.en[0].toString()
                }else{
                    getPinYin(bean.zh)
                }
                if (l == indexStr) {
                    dataList.add(bean)
                    iterator.remove()
                    exit = true
                }
            }
            if (exit) {
                letter.add(l)
            } else {
                dataList.removeAt(dataList.size-1)
            }
        }
        // Entries that matched no letter from A to Z, such as names for which getPinYin returned
        // "#", go under a final "#" header.
        if (dst.size!=0) {
            letter.add("#")
            dataList.add(CountryBean("#"))
            dataList.addAll(dst)
        }
        runOnUiThread {
            for (letterStr in letter) {
                val textView = TextView(this)
                textView.text = letterStr
                textView.setTextColor(R.color.white.toColor())
                textView.setTextColor(R.color.color_1185ff.toColor())
                // Zero height with weight 1 spreads the letters evenly over the height of ll.
                textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F)
                textView.gravity = Gravity.CENTER
                // Scrolls to the first dataList item whose zh equals the tapped letter.
                textView.setOnClickListener {
                    val text = (it as TextView).text
                    for ((i,bean) in dataList.withIndex()){
                        if (text == bean.zh){
                            rv.scrollToPosition(i)
                            break
                        }
                    }
                }
                ll.addView(textView)
            }
            rv.adapter = MAdapter(dataList)
            dialog?.dismiss()
            dialog = null
        }

    }
    /**
     * Uses only the first character. When PinyinHelper has no reading for it, the result is null
     * and "#" is returned; otherwise it returns the upper-cased first letter of the first reading.
     */
    fun getPinYin(s:String):String{
        return PinyinHelper.toHanyuPinyinStringArray(s[0])?.let { it[0][0].toString().toUpperCase() }?:"#"
    }

    inner class MAdapter(val list:List<CountryBean>) : RecyclerView.Adapter<MAdapter.MViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
            // viewType 0 is a country row and 1 is a letter header, as decided by getItemViewType.
            return if (viewType == 0) {
                MViewHolder(parent.inflate(R.layout.item_country))
            } else {
                MViewHolder(parent.inflate(R.layout.item_letter))
            }
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: MViewHolder, position: Int) {
            if (getItemViewType(position) == 0){
                val bean = list[position]
                holder.iv.loadGq(bean.locale)
                holder.tvName.text = if (isEnglish) bean.en else bean.zh
                holder.tvPhone.text = "+"+bean.code
                holder.tvName.setTextColor(R.color.color_121212.toColor())
                holder.tvName.text = "${if (isEnglish) bean.en else bean.zh} +${bean.code}"
                holder.tvPhone.setShow(false)
                holder.itemView.ivIsCheck.setShow(bean.isSelect)
                val itemView = holder.itemView
                // The listener is attached once per recycled view, and it reads
                // holder.adapterPosition at click time, so it follows the row the holder is
                // currently bound to.
                if (!itemView.hasOnClickListeners()) {
                    itemView.setOnClickListener {
                        val adapter: RecyclerView.Adapter<*> = this@MAdapter
                        // The adapter position is the list index, unless the adapter is an
                        // LtAdapter, in which case its header rows are subtracted.
                        val i = if (adapter is LtAdapter) holder.adapterPosition-adapter.getHeadListSize() else holder.adapterPosition
                        for (bean2 in list) {
                            bean2.isSelect = false
                        }
                        list[i].isSelect = true
                        // A full refresh is needed so the previously checked row also rebinds and
                        // hides its check mark.
                        notifyDataSetChanged()
                    }
                }
            }else{
                holder.tv.text = list[position].zh
                holder.tv.setTextColor(R.color.color_37000000.toColor())
                holder.itemView.fl2.setBackgroundResource(R.color.color_grey_999999)
            }
        }

        override fun getItemViewType(position: Int): Int {
           // Beans with a null or empty en are shown as letter headers.
           return if (list[position].en.isNullOrEmpty()) 1 else 0
        }
        inner class MViewHolder(view:View):RecyclerView.ViewHolder(view){
            lateinit var tv: TextView
            lateinit var tvName:TextView
            lateinit var tvPhone:TextView
            lateinit var iv:ImageView
            /**
             * Only the fields for the inflated layout get initialised, and reading the others
             * throws, so onBindViewHolder must branch on the same view type.
             */
            init {
                //字母条目布局才有 tv
                val letterView: TextView? = view.tv
                if (letterView == null){
                    tvName = view.findViewById(R.id.tvName)
                    tvPhone = view.findViewById(R.id.tvPhone)
                    iv = view.findViewById(R.id.iv)
                }else {
                    tv = letterView
                }
            }
        }
    }
}
