/*
 * This screen shows the about page. It hides the chain name unless the app language is Chinese. A
 * tap on the agreement row opens an HTML screen, behind a 500 ms guard that is shared through
 * ViewConstant.
 */
package com.zalrorel.winkchat.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.LanguageManager
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.toText
import kotlinx.android.synthetic.main.activity_about_me.*
import java.util.Locale

/**
 * 关于我们
 */
class AboutMeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_me
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = R.string.AboutUs_Title.toText()
        // Only the language part is compared. Any "zh" locale, whatever its region, keeps the
        // chain name visible.
        if(LanguageManager.getAppLocale().language!=Locale.CHINA.language){
            findViewById<View>(R.id.tvChainName).visibility = View.GONE
        }
        ll.setOnClickListener {
            // ignore repeated clicks on the same view within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // ViewConstant holds one click id and one time for every screen, so a tap on a
            // different view always passes. Example: taps on ll at 1000 ms and 1400 ms are 400 ms
            // apart, which is not over 500, so the second tap is dropped.
            if (ViewConstant.clickId != ll.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = ll.id
                val intent = Intent(this@AboutMeActivity, QiPaHtmlActivity::class.java)
                intent.putExtra(QiPaHtmlActivity.TITLE, R.string.AboutUs_Agreement.toText())
                    .putExtra(QiPaHtmlActivity.URL, "v1/web/privacyPolicy")
                startActivity(intent)
            }
        }
    }

}
