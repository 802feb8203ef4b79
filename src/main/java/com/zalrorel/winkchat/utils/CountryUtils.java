/*
 * Maps a locale code to a country name in the device's current language. The asset
 * json/country.json is read and parsed once into a static array, and each lookup scans it for the
 * entry whose "locale" field matches. An empty string comes back when the asset cannot be read or
 * nothing matches.
 */
package com.zalrorel.winkchat.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;

public class CountryUtils {
    private static JSONArray CountryList;

    public static String getCountryText(Context context, String locale) {
        // The device language code, such as "en", is used as the field name of the wanted
        // translation inside the matching entry.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        if (CountryList == null) {
            // The file is loaded only while the cache is null; if reading fails the cache stays
            // null, so the next call tries again.
            try (InputStream in = context.getResources().getAssets().open("json/country.json")) {
                StringBuffer out = new StringBuffer();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) != -1; ) {
                    out.append(new String(b, 0, n));
                }
                CountryList = JSONObject.parseArray(out.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (CountryList != null) {
            for (int i = 0; i < CountryList.size(); i++) {
                String getLocale = ((JSONObject) CountryList.get(i)).getString("locale");
                if (getLocale != null) {
                    if (getLocale.equals(locale)) {
                        // Returns the first match only; if that entry has no field for the device
                        // language the result is null rather than "".
                        return ((JSONObject) CountryList.get(i)).getString(language);
                    }
                }
            }
        }
        return "";
    }
}
