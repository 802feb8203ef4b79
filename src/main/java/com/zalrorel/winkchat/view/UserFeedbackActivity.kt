/*
 * Collects feedback text, an optional phone number and optional photos, then submits them. Photos
 * are uploaded one at a time: each UPLOAD_PHOTO reply appends the returned id and triggers the
 * next upload. After the last upload, the collected ids are sent as a comma-separated string with
 * the feedback. The loading indicator stays up through every upload and is dismissed only when the
 * FEEDBACK reply arrives, which also closes the screen.
 */
package com.zalrorel.winkchat.view

import android.os.Bundle
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.value
import com.zalrorel.winkchat.utils.extend.setOrientationAdapter
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.view.adapter.SelectPhotoAdapter
import kotlinx.android.synthetic.main.activity_user_feedback.*

class UserFeedbackActivity : BaseActivity(), PostRequest.onCallbackListener {
    override fun getLayoutId() = R.layout.activity_user_feedback

    // list holds the photo paths shown by SelectPhotoAdapter. position is the index of the upload
    // in flight, and ids accumulates the ids returned by the server across upload replies.
    val list = arrayListOf<String>()
    var position = 0
    var ids = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = toText(R.string.Setting_UserFeedback)
        tvRight.text = toText(R.string.commit)
        rv.setOrientationAdapter(SelectPhotoAdapter(list, this), 4)
        PostRequest.setmCallbackListener(this)
        tvRight.setOnClickListener {
            // Ignore repeated clicks on the same view within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (ViewConstant.clickId != tvRight.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = tvRight.id
                val content = etContent.value
                if (content.isEmpty()) {
                    showToast(R.string.Feedback_Edit)
                } else {
                    showLoading()
                    // With no photos, the feedback goes out at once with an empty id string and no
                    // upload step.
                    if (list.size == 0) {
                        PostRequest.feedback(content, etPhoneNumber.value, "")
                    } else {
                        // Both are reset here so that a second commit starts from the first photo
                        // rather than appending to an earlier run's ids.
                        position = 0
                        ids.clear()
                        PostRequest.uploadPhoto(C.SERVER_TOKEN, list[position])
                    }
                }
            }
        }
    }

    override fun onResponse(type: ResponseType.type?, data: String?, baseBean: RCallback?) {
        when (type) {
            ResponseType.type.UPLOAD_PHOTO -> {
                val uploadPhotoBean = baseBean as BaseBean<UpLoadPhotoBean>?
                if (position != 0)
                    ids.append(",")
                ids.append(uploadPhotoBean?.result?.id)
                position++
                if (position >= list.size) {
                    // The text fields are read again at this point, so edits made while uploads
                    // were running are what get submitted.
                    PostRequest.feedback(etContent.value, etPhoneNumber.value, ids.toString())
                } else {
                    PostRequest.uploadPhoto(C.SERVER_TOKEN, list[position])
                }
            }
            ResponseType.type.FEEDBACK -> {
                dismissLoading()
                showToast(R.string.Feedback_Success)
                finish()
            }
        }
    }
}
