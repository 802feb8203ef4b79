/*
 * Extension helpers for Android contexts, fragments and views: starting activities, optionally
 * through an added fragment that receives the intent, callback and resultOk flag; inflating
 * layouts; posting delayed work; showing one fragment while hiding others; and building file URIs.
 * Fragment and View variants resolve their host activity or context and delegate, so they need an
 * attached fragment or a non-null context.
 */
@file:JvmName("ContextExtendFunKt")

package com.zalrorel.winkchat.utils.extend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalrorel.winkchat.utils.KeyBoardUtil
import java.io.File

fun FragmentActivity.startActivityForResult(
  intent: Intent, resultOk: Boolean = true, callback: (Intent) -> Unit
): Int {
  // The fragment is added under a fixed tag with commitAllowingStateLoss, so it commits even after
  // state is saved; the returned Int is the commit identifier.
  return supportFragmentManager.beginTransaction().add(
    ResultCallbackFragment().setCallbackAndIntent(callback, intent, resultOk),
    "ResultCallbackFragment").commitAllowingStateLoss()
}

fun Fragment.startActivityForResult(
  intent: Intent, resultOk: Boolean = true, callback: (Intent) -> Unit
): Int {
  // activity!! throws NullPointerException if the fragment is detached.
  return activity!!.startActivityForResult(intent, resultOk, callback)
}

inline fun <reified A : Activity> FragmentActivity.startActivityForResult(
  initIntent: (Intent) -> Unit = {}, resultOk: Boolean = true, noinline callback: (Intent) -> Unit
): Int {
  val intent = Intent(this, A::class.java)
  initIntent(intent)
  return this.startActivityForResult(intent, resultOk, callback)
}

inline fun <reified A : Activity> Fragment.startActivityForResult(
  initIntent: (Intent) -> Unit = {}, resultOk: Boolean = true, noinline callback: (Intent) -> Unit
): Int {
  val activity = activity!!
  val intent = Intent(activity, A::class.java)
  initIntent(intent)
  return activity.startActivityForResult(intent, resultOk, callback)
}

fun Context.inflate(id: Int): View {
  // With a null root, the layout's root layout params are not applied to the returned view.
  return LayoutInflater.from(this).inflate(id, null, false)
}

inline fun <reified A : Activity> Context.jumpKt(init: (Intent) -> Unit = {}) {
  val intent = Intent(this, A::class.java)
  init(intent)
  startActivity(intent)
}

inline fun <reified A : Activity> Fragment.jumpKt(init: (Intent) -> Unit = {}) {
  val activity = this.activity!!
  val intent = Intent(activity, A::class.java)
  init(intent)
  activity.startActivity(intent)
}

inline fun <reified A : Activity> View.jumpKt(init: (Intent) -> Unit = {}) {
  val context = this.context!!
  val intent = Intent(context, A::class.java)
  init(intent)
  context.startActivity(intent)
}

//android 异步延时任务
fun Activity.post(time: Long = 1, action: () -> Unit): Boolean {
  // Queues action on the decor view after time milliseconds; false means the message could not be
  // queued.
  return window!!.decorView.postDelayed({ action() }, time)
}

fun Fragment.post(time: Long = 1, action: () -> Unit): Boolean {
  return activity!!.post(time, action)
}

fun Activity.openKeyboard(): Boolean {
  return post(100) { KeyBoardUtil.ShowKeyboard(this.window.decorView) }
}

fun FragmentActivity.showAndHideFragments(vararg fragments: Fragment) {
  this.supportFragmentManager.showAndHideFragments(fragments)
}

fun Fragment.showAndHideFragments(vararg fragments: Fragment) {
  // Uses the child manager, so the fragments must belong to this fragment.
  this.childFragmentManager.showAndHideFragments(fragments)
}

/** 显示对应的fragment， 其他均隐藏*/
fun FragmentManager.showAndHideFragments(fragments: Array<out Fragment>) {
  // Empty input returns before any transaction begins.
  if (fragments.nullSize() <= 0) return
  beginTransaction().show(fragments[0]).apply {
    for (i in 1.toArraySize(fragments)) {
      hide(fragments[i])
    }
  }.commit()
}

fun Context.getFileUri(file: File): Uri {
  val getUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // The authority is packageName plus a fixed suffix and must match a FileProvider declared in
    // the manifest.
    FileProvider.getUriForFile(this, "${packageName}.android7.my_provider", file)
  } else {
    Uri.fromFile(file)
  }
  return getUri
}
