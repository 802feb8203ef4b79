/*
 * Activity that only shows the activity_svg layout and has no logic of its own.
 */
package com.zalrorel.winkchat.thirdparty.svga;

import android.app.Activity;
import android.os.Bundle;

import com.zalrorel.winkchat.R;

public class SVGActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_svg);
    }
}
