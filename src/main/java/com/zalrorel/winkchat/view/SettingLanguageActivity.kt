/*
 * Lets the user pick the app language from three fixed choices and applies it. onCreate fills the
 * shared list in the order English, Simplified Chinese, Traditional Chinese, marks the entry that
 * matches the current app locale, and passes that same list to SettingLanguageAdapter. Row taps in
 * the adapter move the single selected flag within the list. The OK handler later reads that flag
 * from the same list, so the activity and the adapter must keep sharing one list instance.
 */
package com.zalrorel.winkchat.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.LanguageBean
import com.zalrorel.winkchat.utils.AppManager
import com.zalrorel.winkchat.utils.LanguageManager
import com.zalrorel.winkchat.utils.extend.BaseAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.setOrientationAdapter
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.toText
import com.lt.ltviews.lt_recyclerview.LtAdapter
import java.util.Locale

class SettingLanguageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (BaseApplication.getApp() as BaseApplication).initLanguageSetting()
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = toText(R.string.Language_Settings)
        findViewById<TextView>(R.id.tvRight).text = toText(R.string.ok)
        list.add(LanguageBean(toText(R.string.Language_En),"English",Locale.US, false))
        list.add(LanguageBean(toText(R.string.Language_Zh_Hans),"中文简体",Locale.SIMPLIFIED_CHINESE, false))
        list.add(LanguageBean(getString(R.string.t_chinese),"中文繁體",Locale.TRADITIONAL_CHINESE, false))
        // The indexes below follow the add order above. DEFAULT falls back to English, while any
        // other enum value leaves no row selected.
        var ln = LanguageManager.getLocaleEnum(LanguageManager.getAppLocale())
        when(ln){
            LanguageManager.LocaleEnum.ENGLISH -> {
                list[0].isSelect = true
            }
            LanguageManager.LocaleEnum.CHINESE -> {
                list[1].isSelect = true
            }
            LanguageManager.LocaleEnum.TRADITIONAL_CHINESE -> {
                list[2].isSelect = true
            }
            LanguageManager.LocaleEnum.DEFAULT -> {
                list[0].isSelect = true
            }
            else ->{

            }
        }
        findViewById<RecyclerView>(R.id.rv).setOrientationAdapter(SettingLanguageAdapter(list))
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // ignore repeated clicks on the same view within 500 ms
            if (ViewConstant.clickId != it.id || currentTime - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTime
                ViewConstant.clickId = it.id
                // Locale.US is used when no row is selected, for example when the locale hit the
                // else branch and the user never tapped a row. Otherwise the first selected bean
                // wins.
                var ln = Locale.US
                for (bean in list) {
                    if(bean.isSelect){
                        ln = bean.code
                        break
                    }
                }
                // The choice is saved, then applied to both this activity and the application
                // context. Only after that are the other activities finished, with MainActivity
                // passed to AppManager, and FUEffectActivity started.
                LanguageManager.saveNativeLocale(LanguageManager.getLocaleEnum(ln))
                LanguageManager.setLanguage(this@SettingLanguageActivity,ln)
                LanguageManager.setLanguage(BaseApplication.getApp(),ln)
                AppManager.getAppManager().finishOthersActivity(MainActivity::class.java)
                startActivity(Intent(BaseApplication.getApp(),FUEffectActivity::class.java))
            }
        }
    }
    /**
     * This property is initialized when the activity is constructed, before onCreate runs, so it
     * exists when the rows are added.
     */
    val list = ArrayList<LanguageBean>()
    class SettingLanguageAdapter(list: List<LanguageBean>?): BaseAdapterOneType<LanguageBean>(list, R.layout.item_language){
        override fun setData(v: View, b: LanguageBean, i: Int, h: BaseLtViewHolder) {
            v.findViewById<TextView>(R.id.tvTitle).text = b.title
            v.findViewById<TextView>(R.id.tvContent).text = b.content
            v.findViewById<ImageView>(R.id.ivYes).setShow(b.isSelect)
            // setData runs on every rebind, so the click listener is attached only once per row
            // view. The listener reads the holder's position when clicked instead of capturing i.
            if(h.itemView.hasOnClickListeners()){
                return
            }
            h.itemView.setOnClickListener {
                // This adapter has no header rows (it is not an LtAdapter), so the adapter
                // position is the list index.
                val index = h.adapterPosition
                // Every flag is cleared before one is set, so at most one row stays selected.
                list?.map {
                    it.isSelect = false
                }
                list!![index].isSelect = true
                notifyDataSetChanged()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_setting_language
    }
}
