/*
 * Shows a full-screen guide overlay with two steps, choosing the men or women images by the gender
 * extra. Each tap on the frame, and each back press, calls next, which shows the image for the
 * current step and then increments step. After the second image, or at once for any gender other
 * than 0 or 1, it returns GUIDE_PAGE_CODE as the result and finishes.
 */
package com.zalrorel.winkchat.view

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.extend.setShow

class GuidePageActivity : Activity() {
    companion object {
        const val GUIDE_PAGE_CODE = 12321
        @JvmStatic
        val GENDER = "gender"
    }

    /**
     * A missing extra reads as 0, so the men sequence is shown.
     */
    val gender: Int by lazy { intent.getIntExtra(GENDER, 0) }

    var step = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            decorView.setBackgroundResource(R.color.color_37000000)
        }
        setContentView(R.layout.activity_guide_page)
        // Runs step 1 at once, so the first tap already handles step 2.
        next()
        findViewById<FrameLayout>(R.id.fl).setOnClickListener {
            next()
        }
    }

    fun next() {
        when (gender) {
            0 -> {
                when (step) {
                    1 -> {
                        findViewById<ImageView>(R.id.vMen1).setShow(true)
                    }
                    2 -> {
                        findViewById<ImageView>(R.id.vMen1).setShow(false)
                        findViewById<ImageView>(R.id.vMen2).setShow(true)
                    }
                    else -> {
                        findViewById<ImageView>(R.id.vMen2).setShow(false)
                        finishOk()
                    }
                }
            }
            1 -> {
                when (step) {
                    1 -> {
                        findViewById<ImageView>(R.id.vWomen1).setShow(true)
                    }
                    2 -> {
                        findViewById<ImageView>(R.id.vWomen1).setShow(false)
                        findViewById<ImageView>(R.id.vWomen2).setShow(true)
                    }
                    else -> {
                        findViewById<ImageView>(R.id.vWomen2).setShow(false)
                        finishOk()
                    }
                }
            }
            else -> {
                finishOk()
            }
        }

        // Trace: onCreate shows image 1 and sets step to 2. A tap swaps to image 2 and sets step
        // to 3. The next tap hides it and finishes.
        step++
    }

    private fun finishOk() {
        // The result code is 12321 rather than RESULT_OK, so callers must compare resultCode with
        // GUIDE_PAGE_CODE.
        setResult(GUIDE_PAGE_CODE)
        finish()
    }

    /**
     * Back does not close the guide directly. It advances the guide like a tap.
     */
    override fun onBackPressed() {
        next()
    }
}
