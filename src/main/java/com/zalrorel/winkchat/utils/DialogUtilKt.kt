/*
 * Extension functions on Activity and FragmentActivity that build and show the app's dialogs: one
 * shared loading dialog, bottom sheets for photo choice, text input and six-digit password entry,
 * and centered or full-width notices. Most dialogs come from DialogUtil with an InitView callback
 * that wires the inflated views. The dialog is usually kept in a local variable that the click
 * lambdas capture, so each button can dismiss it. checkPassword chains the password sheet to a
 * request whose reply arrives through the global PostRequest callback listener, which it swaps in
 * while the request is pending and then hands back to the caller's listener.
 */
package com.zalrorel.winkchat.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.listener.InitView
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.extend.click
import com.zalrorel.winkchat.utils.extend.loadUrl
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.show
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toClickSpan
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.utils.extend.toColorSpan
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.EditPasswordActivity
import com.zalrorel.winkchat.view.QiPaHtmlActivity
import com.zalrorel.winkchat.view.iwidget.face.CircleImageView
import kotlin.ranges.IntRange
import java.util.ArrayList
import java.util.Random

/**
 * Only one loading dialog is tracked at a time; showLoading and dismissLoading are the only
 * writers besides the cancel listener.
 */
private var loadDialog: Dialog? = null

// Forgets the loading dialog once the user cancels it
private val dialogCancelListener = DialogInterface.OnCancelListener { loadDialog = null }
/**
 * Shows the loading dialog with the default loading text.
 */
fun Activity.showLoading() {
    showLoading(toText(R.string.data_loading))
}

/**
 * Any earlier loading dialog is dismissed first, so a second call replaces the tracked dialog
 * instead of leaving an untracked one on screen.
 */
fun Activity.showLoading(content: String) {
    dismissLoading()
    loadDialog = DialogUtil.showLoadingDialog(this, content)
    loadDialog?.setOnCancelListener(dialogCancelListener)
}

/**
 * Any exception from dismiss is ignored, and the reference is cleared either way, so a later
 * showLoading starts clean.
 */
fun dismissLoading() {
    try {
        loadDialog?.dismiss()
    } catch (e: Exception) {

    }
    loadDialog = null
}

/**
 * num is passed on to selectPhoto; the camera path takes only the listener, which receives the
 * chosen paths or null.
 */
fun FragmentActivity.showSelectPhotoDialog(num: Int = 1, listener: (ArrayList<String>?) -> Unit) {
    val bottomDialog = Dialog(this, R.style.BottomDialog)
    val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle, null)
    bottomDialog.setContentView(contentView)
    // The cast assumes the inflated root's layout params are margin params; other params would
    // throw ClassCastException here.
    val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
    // The sheet is 16dp narrower than the screen and floats 8dp above the bottom edge.
    params.width = resources.displayMetrics.widthPixels - DensityUtil.dp2px(this, 16f)
    params.bottomMargin = DensityUtil.dp2px(this, 8f)
    contentView.layoutParams = params
    bottomDialog.window!!.setGravity(Gravity.BOTTOM)
    bottomDialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
    bottomDialog.show()
    bottomDialog.findViewById<View>(R.id.cancel).setOnClickListener { bottomDialog.dismiss() }
    // Each option closes the sheet before starting its picker, so the sheet is gone when the
    // picker returns.
    bottomDialog.findViewById<TextView>(R.id.select_from_pic).click {
        bottomDialog.dismiss()
        selectPhoto(num, listener = listener)
    }
    bottomDialog.findViewById<TextView>(R.id.makephoto).click {
        bottomDialog.dismiss()
        photograph(listener)
    }
}


/**
 * 输入框
 */
fun FragmentActivity.showEditDialog(title: String,
                   company: String = "",
                   inputType: Int = 0,
                   isAutoDismiss: Boolean = true,
                   listener: (String) -> Unit): Dialog? {
    // The keyboard is closed before the sheet opens, then reopened for the sheet's own field when
    // it is shown.
    KeyBoardUtil.closeKeybord(this)
    // Declared before assignment so the click handlers built inside InitView can reach the dialog;
    // they only read it on click, after the assignment below.
    var dialog: Dialog? = null
    dialog = DialogUtil.showBottomDialog(this, R.layout.dialog_bottom_edit, InitView { root ->
        root.findViewById<TextView>(R.id.tvTitle).text = title
        root.findViewById<TextView>(R.id.tvCompany).text = company
        // Zero means keep the input type from the layout; any other value replaces it.
        if (inputType != 0) {
            root.findViewById<EditText>(R.id.etContent).inputType = inputType
        }
        root.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog?.dismiss()
            dialog = null
        }
        root.findViewById<TextView>(R.id.tvOk).click {
            val content = root.findViewById<EditText>(R.id.etContent).text.toString()
            // Empty input shows a toast and leaves the sheet open; whitespace-only text counts as
            // content.
            if (content.isEmpty())
                Toast.makeText(this@showEditDialog, this@showEditDialog.getString(R.string.write_content), Toast.LENGTH_SHORT).show()
            else {
                listener(content)
                // With isAutoDismiss false the sheet stays open after the listener runs, and the
                // caller must close it through the returned dialog.
                if (isAutoDismiss) {
                    dialog?.dismiss()
                    dialog = null
                }
            }
        }
        // Tapping the surrounding layout brings the keyboard back to the content field.
        root.findViewById<RelativeLayout>(R.id.rl).setOnClickListener {
            KeyBoardUtil.openKeybord(dialog?.findViewById<EditText>(R.id.etContent), this)
        }
    })
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    dialog?.setOnShowListener {
        KeyBoardUtil.openKeybord(dialog?.findViewById<EditText>(R.id.etContent), this)
    }
    // The keyboard is closed again through a delayed post after the sheet goes away.
    dialog?.setOnDismissListener {
        post(100) {
            KeyBoardUtil.closeKeybord(this@showEditDialog)
        }
    }
    return dialog
}


/**
 * The sheet collects exactly six characters, showing one dot per slot, and hands the text to
 * listener as soon as the sixth is typed.
 */
fun FragmentActivity.showSetPasswordDialog(title: String = toText(R.string.Withdraw_Password), listener: (String) -> Unit) {
    var dialog: AlertDialog? = null
    dialog = DialogUtil.showBottomDialog(this, R.layout.dialog_input_pwd, InitView {
        it.findViewById<TextView>(R.id.tv_title).text = title
        val tvs = arrayOf(
                it.findViewById<TextView>(R.id.mtv1),
                it.findViewById<TextView>(R.id.mtv2),
                it.findViewById<TextView>(R.id.mtv3),
                it.findViewById<TextView>(R.id.mtv4),
                it.findViewById<TextView>(R.id.mtv5),
                it.findViewById<TextView>(R.id.mtv6))
        it.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            KeyBoardUtil.HideKeyboard(it)
            dialog?.dismiss()
            dialog = null
        }
        it.findViewById<EditText>(R.id.et_pwd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Slots below the current length get a dot and the rest are cleared; for example, with
            // three characters typed, slots 0 to 2 show dots and 3 to 5 are blank.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                for (i in 0..5) {
                    if (i < length) {
                        tvs[i].text = "●"
                    } else {
                        tvs[i].text = ""
                    }
                }
                // Only a length of exactly six closes the sheet and calls listener, after the
                // keyboard is hidden and the dialog reference cleared.
                if (length == 6) {
                    KeyBoardUtil.HideKeyboard(it)
                    dialog?.dismiss()
                    dialog = null
                    listener(s.toString())
                }
            }
        })
    })
    // Not cancelable, so the sheet closes only through the close icon or a full six-character
    // entry.
    dialog?.setCancelable(false)
    // The keyboard is opened in a posted call so it runs after the dialog has been set up.
    post {
        KeyBoardUtil.openKeybord(dialog?.findViewById<EditText>(R.id.et_pwd), this@showSetPasswordDialog)
    }
}


/**
 * With isTips false the icon is hidden and the text tip is shown instead; OK dismisses and then
 * calls okClick, and the dialog cannot be cancelled otherwise.
 */
fun FragmentActivity.showTipsOrSuccessDialog(content: String,
                            isTips: Boolean = true,
                            okClick: () -> Unit) {
    var dialog: Dialog? = null
    dialog = DialogUtil.showCenterDialog(this, R.layout.dialog_tips_or_success, InitView {
        if (!isTips) {
            it.findViewById<ImageView>(R.id.ivTips).show = false
            it.findViewById<TextView>(R.id.tvTip).show = true
        }
        it.findViewById<TextView>(R.id.tvContent).text = content
        it.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dialog?.dismiss()
            okClick()
        }
    })
    dialog?.setCancelable(false)
}


fun FragmentActivity.checkPassword(mCallback: PostRequest.onCallbackListener?, listener: () -> Unit) {
    // Local so that each retry path can call submit again, which installs the reply handler afresh
    // before sending the next password.
    fun submit(pwd: String) {
    // Replaces the global callback listener; replies of any other type are ignored while this
    // handler is installed.
    PostRequest.setmCallbackListener { type, json, callback ->
        if (type == ResponseType.type.WRITE_PASSWORD) {
            // The caller's listener is put back before the reply is inspected, so every password
            // reply hands control back to mCallback.
            PostRequest.setmCallbackListener(mCallback)
            val data = callback as BaseBean<*>?
            val description = data?.description ?: ""
            // A format error shows a toast and reopens the password sheet for another attempt.
            if (description == "PASSWORD_FORMAT_INVALID") {
                showToast(R.string.Error_PasswordFormatInvalid)
                showSetPasswordDialog {
                    submit(it)
                }
            } else if (description.indexOf("RETRY_TIMES_") >= 0) {
                // Every "RETRY_TIMES_" is stripped and the rest is shown as the remaining count;
                // for example "RETRY_TIMES_2" yields "2".
                val count = description.replace("RETRY_TIMES_", "")
                com.zalrorel.winkchat.view.alert.AlertDialog(this)
                        .builder()
                        .setGone()
                        .setTitle(toText(R.string.Error_PasswordFormatInvalid))
                        .setMsg(format(R.string.Withdraw_PasswordError, count))
                        .setNegativeButton(toText(R.string.message_chat_more_cancel)) {
                            // Cancel reopens the sheet for another attempt, while the positive
                            // button opens the password editing screen instead.
                            showSetPasswordDialog {
                                submit(it)
                            }
                        }
                        .setPositiveButton(toText(R.string.Withdraw_ForgetPassword)) {
                            startActivity(Intent(this, EditPasswordActivity::class.java))
                        }
                        .show()
            } else if (description.indexOf("RETRY_FLOOD_") >= 0) {
                // A flood reply only shows a toast with the text left after stripping the prefix
                // and offers no retry.
                showToast(format(R.string.Withdraw_PasswoedTryLimit, description.replace("RETRY_FLOOD_", "")))
            } else {
                // The shared callback listener is handed back to mCallback on every reply; a
                // retried password installs this handler again, so its reply comes back here.
                C.WALLET_TOKEN = data?.result as String?
                PostRequest.setmCallbackListener(mCallback)
                // Reached only when the reply matches none of the error descriptions.
                listener()
            }
        }
    }
    // The handler is installed before the request is sent, so the reply always finds it in place.
    PostRequest.writePassword(pwd)
    }
    // Entry point: the first password typed starts the request chain.
    showSetPasswordDialog {
        submit(it)
    }
}


fun FragmentActivity.showUserPrivacy() {
    var dialog: AlertDialog? = null
    dialog = DialogUtil.showMatchDialog(this, R.layout.dialog_user_privacy, InitView {
        it.findViewById<TextView>(R.id.tvOk2).setOnClickListener { dialog?.dismiss() }
        it.findViewById<TextView>(R.id.tvContent2).click {
            this@showUserPrivacy.startActivity(Intent(this@showUserPrivacy, QiPaHtmlActivity::class.java)
                    .putExtra(QiPaHtmlActivity.TITLE, toText(R.string.Privacy_PolicyOfficial))
                    .putExtra(QiPaHtmlActivity.URL, "v1/web/privacyPolicy"))
        }
        // start and end mark where the policy title sits inside the built text, so only that part
        // becomes the underlined link; for example, a 10-character description and a 6-character
        // title give the range 10..16.
        val des = StringBuilder()
        des.append(toText(R.string.Privacy_PolicyDes))
        val start = des.length
        des.append(toText(R.string.Privacy_PolicyOfficial))
        val end = des.length
        des.append(":")
        it.findViewById<TextView>(R.id.tvContent2).text = des.toString().toClickSpan(range = start..end, color = toColor(R.color.color_1185ff), isUnderlineText = true) {
            this@showUserPrivacy.startActivity(Intent(this@showUserPrivacy, QiPaHtmlActivity::class.java)
                    .putExtra(QiPaHtmlActivity.TITLE, toText(R.string.Privacy_PolicyOfficial))
                    .putExtra(QiPaHtmlActivity.URL, "v1/web/privacyPolicy"))
        }
        it.findViewById<TextView>(R.id.tvContent3).text = toText(R.string.Privacy_PolicyContent1)
        it.findViewById<TextView>(R.id.tvContent4).text = toText(R.string.Privacy_PolicyContent2)
        it.findViewById<TextView>(R.id.tvContent5).text = toText(R.string.Privacy_PolicyContent3)
    })
    // Not cancelable; only the tvOk2 button closes this dialog.
    dialog?.setCancelable(false)
}


fun FragmentActivity.showRandomNick(nick: String, listener: (String) -> Unit) {
    var dialog: AlertDialog? = null
    dialog = DialogUtil.showCenterDialog(this, R.layout.view_alert_dialog, InitView {
        it.findViewById<TextView>(R.id.txt_msg).show = false
        val random = Random()
        // Three random digits from 0 to 9 are appended as text, for example "Amy" becoming
        // "Amy407"; the same suggestion is shown in the title and passed to listener on OK.
        val nickN = nick + random.nextInt(10) + random.nextInt(10) + random.nextInt(10)
        it.findViewById<TextView>(R.id.txt_title).text = nick + toText(R.string.Error_NameDuplicated) + "，" + toText(R.string.UserInfo_NameSuggest) + nickN
        it.findViewById<Button>(R.id.btn_neg).text = toText(R.string.message_chat_more_cancel)
        it.findViewById<Button>(R.id.btn_neg).setOnClickListener {
            dialog?.dismiss()
        }
        it.findViewById<Button>(R.id.btn_pos).text = toText(R.string.ok)
        it.findViewById<Button>(R.id.btn_pos).setOnClickListener {
            listener(nickN)
            dialog?.dismiss()
        }
    })
}

/**
 * The score is shown with the avatar; reload sends false and OK sends true, each after the dialog
 * is dismissed.
 */
fun FragmentActivity.showFaceNumberDialog(imgUrl: String, number: String, listener: (Boolean) -> Unit) {
    var dialog: AlertDialog? = null
    dialog = DialogUtil.showMatchDialog(this, R.layout.dialog_face_number, InitView {
        it.findViewById<TextView>(R.id.txt_title).text = format(R.string.UserInfo_AvaterScore, number)
        it.findViewById<CircleImageView>(R.id.ivFace).loadUrl(imgUrl, R.mipmap.icon_morentouxaing)
        it.findViewById<Button>(R.id.btReLoad).setOnClickListener {
            dialog?.dismiss()
            listener(false)
        }
        it.findViewById<Button>(R.id.btOk).setOnClickListener {
            dialog?.dismiss()
            listener(true)
        }
    })
}

/**
 * The OK button only calls listener and does not dismiss, so the caller must close the returned
 * dialog.
 */
fun FragmentActivity.showPersimmionDialog(listener: () -> Unit): AlertDialog {
    val dialog = DialogUtil.showCenterDialog(this, R.layout.dialog_persimmion, InitView {
        it.findViewById<TextView>(R.id.tvOk3).setOnClickListener { listener() }
    })
    dialog?.setCancelable(false)
    return dialog
}

/**
 * The dialog is attached to the activity that AppManager reports as current, not to the receiver,
 * while the strings still come from the receiver.
 */
fun FragmentActivity.showBeSealed() = DialogUtil.showCenterDialog(AppManager.getAppManager().currentActivity(), R.layout.dialog_be_sealed,
        InitView {
            // The text joins seven strings and colors the second, fourth and sixth; each range
            // runs from the summed lengths of the earlier parts to that sum plus the part's own
            // length, so lengths 5 and 3 for the first two parts give a first range of 5..8.
            it.findViewById<TextView>(R.id.tvContent).text = (getString(R.string.be_sealed1) + getString(R.string.be_sealed2) + getString(R.string.be_sealed3) +
                    getString(R.string.be_sealed4) + getString(R.string.be_sealed5) + getString(R.string.be_sealed6) + getString(R.string.be_sealed7)).toColorSpan(IntRange(getString(R.string.be_sealed1).length, getString(R.string.be_sealed1).length + getString(R.string.be_sealed2).length), toColor(R.color.color_1185ff))
                            .toColorSpan(IntRange(getString(R.string.be_sealed1).length + getString(R.string.be_sealed2).length + getString(R.string.be_sealed3).length, getString(R.string.be_sealed1).length + getString(R.string.be_sealed2).length + getString(R.string.be_sealed3).length + getString(R.string.be_sealed4).length), toColor(R.color.color_1185ff))
                            .toColorSpan(IntRange(getString(R.string.be_sealed1).length + getString(R.string.be_sealed2).length + getString(R.string.be_sealed3).length + getString(R.string.be_sealed4).length + getString(R.string.be_sealed5).length, getString(R.string.be_sealed1).length + getString(R.string.be_sealed2).length + getString(R.string.be_sealed3).length + getString(R.string.be_sealed4).length + getString(R.string.be_sealed5).length + getString(R.string.be_sealed6).length), toColor(R.color.color_1185ff))
        }).setCancelable(false)
