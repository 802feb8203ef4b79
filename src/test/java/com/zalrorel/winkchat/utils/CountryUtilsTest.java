package com.zalrorel.winkchat.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The meet cards show a user's country by its code, looked up in the shipped country list. */
@RunWith(RobolectricTestRunner.class)
public class CountryUtilsTest {

    @Test
    @Config(qualifiers = "en")
    public void countryNameFollowsTheDeviceLanguageAndUnknownCodesGiveEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Japan", CountryUtils.getCountryText(context, "JP"));
        assertEquals("", CountryUtils.getCountryText(context, "XX"));
    }
}
