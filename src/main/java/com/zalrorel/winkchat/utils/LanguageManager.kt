/*
 * Maps between Android locales and a small stored language choice. The choice is saved as the
 * enum's integer in the setting preferences and read back by getNativeLocale. DEFAULT or an
 * unknown number falls back to the system locale. setLanguage applies a locale to a context's
 * resources.
 */
package com.zalrorel.winkchat.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.zalrorel.winkchat.view.BaseApplication
import java.util.Locale

object LanguageManager {
    /**
     * The integer values are what gets persisted, so renumbering them changes the meaning of saved
     * settings.
     */
    enum class LocaleEnum(val value: Int) {
        DEFAULT(0),
        CHINESE(1),//简体
        TRADITIONAL_CHINESE(2),//繁体
        ENGLISH(3);
    }

    /**
     * 获取app当前语种
     */
    fun getAppLocale(): Locale {
        // From Android N the configuration holds a locale list, and the first entry is the primary
        // one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BaseApplication.getApp().resources.configuration.locales.get(0)
        } else {
            BaseApplication.getApp().resources.configuration.locale
        }
    }

    /**
     * 获取系统语种
     */
    fun getSystemLocale(): Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales.get(0)
            } else {
                Resources.getSystem().configuration.locale
            }
    /**
     * 将Locale转换成LocaleEnum
     */
    fun getLocaleEnum(locale: Locale): LocaleEnum {
        return when {
            // Only language and country are compared: zh_CN or a bare zh gives CHINESE, zh_TW or
            // zh_HK gives TRADITIONAL_CHINESE, en_GB gives ENGLISH, and anything else gives
            // DEFAULT.
            locale.language == Locale.SIMPLIFIED_CHINESE.language -> if (locale.country == Locale.SIMPLIFIED_CHINESE.country || locale.country.isEmpty()) LocaleEnum.CHINESE else LocaleEnum.TRADITIONAL_CHINESE
            locale.language == Locale.US.language -> LocaleEnum.ENGLISH
            else -> LocaleEnum.DEFAULT
        }
    }
    /**
     * 获取保存的本地语种
     */
    fun getNativeLocale(): Locale {
        // A missing preference reads as DEFAULT (0), which leads to the system locale.
        val locale = SPUtil.readInt("setting", "locale", LocaleEnum.DEFAULT.value)
        return when {
            locale == LocaleEnum.CHINESE.value -> Locale.SIMPLIFIED_CHINESE
            locale == LocaleEnum.TRADITIONAL_CHINESE.value -> Locale.TRADITIONAL_CHINESE
            locale == LocaleEnum.ENGLISH.value -> Locale.US
            else -> getSystemLocale()
        }
    }
    /**
     * 保存新语种
     */
    fun saveNativeLocale(localeEnum: LocaleEnum) {
        SPUtil.write("setting", "locale", localeEnum.value)
    }

    fun setLanguage(context: Context, locale: Locale) {
        // The context's own configuration object is changed in place and then applied through
        // updateConfiguration with the current display metrics.
        val config = context.resources.configuration
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
