package com.zalrorel.winkchat.utils.extend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A fragment without a view that starts one intent for a result when it is added, hands the
 * result's data to the callback, and then removes itself. With resultOk the callback runs only for
 * RESULT_OK; otherwise it runs for any result. A result without data is
 * handed on as an empty intent.
 */
class ResultCallbackFragment : Fragment() {

    private var callback: ((Intent) -> Unit)? = null
    private var intent: Intent? = null
    private var resultOk = true

    fun setCallbackAndIntent(callback: (Intent) -> Unit, intent: Intent, resultOk: Boolean): Fragment {
        this.callback = callback
        this.intent = intent
        this.resultOk = resultOk
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = intent
        if (start == null) {
            // Recreated after a process restart: the callback is gone, so there is nothing to do.
            removeSelf()
            return
        }
        @Suppress("DEPRECATION")
        startActivityForResult(start, REQUEST_CODE)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE) return
        if (!resultOk || resultCode == Activity.RESULT_OK) {
            // A result without data arrives as an empty intent, whose extras all read as null.
            callback?.invoke(data ?: Intent())
        }
        removeSelf()
    }

    private fun removeSelf() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE = 0x52
    }
}
