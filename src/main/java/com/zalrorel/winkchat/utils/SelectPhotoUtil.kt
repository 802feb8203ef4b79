/*
 * Wraps photo picking, camera capture and system cropping in functions that report file paths
 * through callbacks. Picking and capture first request camera and storage permission. A refusal
 * re-runs the same function, and a "don't ask again" refusal shows a reminder dialog and hands the
 * callback back to PersimmionsUtil. Capture and both crop helpers write files with timestamped
 * names under winkchat/nim/cache on external storage, recreating that folder when a plain file
 * sits at its path.
 */
package com.zalrorel.winkchat.utils

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.extend.getFileUri
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.view.BaseApplication
import me.iwf.photopicker.PhotoPickerActivity
import java.io.File

object SelectPhotoUtil {
    const val PHOTO_FILE_NAME = "icon.png"
}

/**
 * Launches the photo picker for up to num images, with GIFs and preview turned off and the camera
 * tile controlled by isShowCamera.
 */
fun FragmentActivity.selectPhoto(num: Int, isShowCamera: Boolean = false, listener: (ArrayList<String>) -> Unit) {
    PersimmionsUtil.getInstance().requestPermission(this, object : PersimmionsUtil.OnRequestPermissionCallBack {
        override fun onPermissionOk() {
            this@selectPhoto.startActivityForResult(Intent(this@selectPhoto, PhotoPickerActivity::class.java).apply {
                putExtra("MAX_COUNT", num)
                putExtra("SHOW_CAMERA", isShowCamera)
                putExtra("SHOW_GIF", false)
                putExtra("PREVIEW_ENABLED", false)
            }, true) {
                // A null result intent or a missing selection list means the listener is not
                // called.
                it?.let { intent -> intent.getStringArrayListExtra("SELECTED_PHOTOS")?.let { listener(it) } }
            }
        }

        // Re-runs selectPhoto with the same arguments, which restarts the permission request.
        override fun onPermissionError(permission: String?) {
            this@selectPhoto.selectPhoto(num, isShowCamera, listener)
        }

        override fun onPermissionNotAsking(permission: String?) {
            // The dialog is shown on whichever activity is current, which may not be this
            // receiver, and the cast throws if that activity is not a FragmentActivity.
            PersimmionsUtil.getInstance().showRemindDialog(AppManager.getAppManager().currentActivity() as FragmentActivity, BaseApplication.getApp().getString(R.string.setting_app) + BaseApplication.getApp().getString(R.string.app_name) + BaseApplication.getApp().getString(R.string.opening_persimmions_sd_camera))
            PersimmionsUtil.getInstance().setmExecuteCallBack(this)
        }
    }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

/**
 * Opens the camera to save one photo at a new path, then passes that path to the listener as a
 * one-item list.
 */
fun FragmentActivity.photograph(listener: (list: ArrayList<String>) -> Unit) {
    PersimmionsUtil.getInstance().requestPermission(this, object : PersimmionsUtil.OnRequestPermissionCallBack {
        override fun onPermissionOk() {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val fileDir = File(Environment.getExternalStorageDirectory().absolutePath + "/winkchat/nim/cache")

            // If a plain file occupies the folder path, it is deleted first so that mkdirs can
            // create the directory.
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            } else if (!fileDir.isDirectory) {
                fileDir.delete()
                fileDir.mkdirs()
            }

            // Prefixing the current millis gives each capture its own name, e.g.
            // 1234567890123icon.png.
            val file = File(Environment.getExternalStorageDirectory().absolutePath + "/winkchat/nim/cache", System.currentTimeMillis().toString() + SelectPhotoUtil.PHOTO_FILE_NAME)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this@photograph.getFileUri(file))
            // The path is fixed before launch, so this callback ignores the returned intent and
            // always reports the same file.
            this@photograph.startActivityForResult(intent) {
                var list = ArrayList<String>().apply {
                    add(file.absolutePath)
                }
                listener(list)
            }
        }

        override fun onPermissionError(permission: String?) {
            this@photograph.photograph(listener)
        }

        override fun onPermissionNotAsking(permission: String?) {
            PersimmionsUtil.getInstance().showRemindDialog(AppManager.getAppManager().currentActivity() as FragmentActivity, BaseApplication.getApp().getString(R.string.setting_app) + BaseApplication.getApp().getString(R.string.app_name) + BaseApplication.getApp().getString(R.string.opening_persimmions_sd_camera))
            PersimmionsUtil.getInstance().setmExecuteCallBack(this)
        }

    }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

/**
 * Starts the system crop action on file for a square 400 by 400 image. It returns the output path
 * at once, before cropping finishes, and the listener gets the same path when the crop activity
 * returns.
 */
fun cropHeadImg(activity: FragmentActivity, file: File, listener: (String) -> Unit): String {
    val fileDir = File(Environment.getExternalStorageDirectory().absolutePath + "/winkchat/nim/cache")

    if (!fileDir.exists()) {
        fileDir.mkdirs()
    } else if (!fileDir.isDirectory) {
        fileDir.delete()
        fileDir.mkdirs()
    }

    val cropFile = File(Environment.getExternalStorageDirectory().absolutePath + "/winkchat/nim/cache", System.currentTimeMillis().toString() + SelectPhotoUtil.PHOTO_FILE_NAME)
    val imgSize = 400

    val intent = Intent("com.android.camera.action.CROP")

    val fileUri = activity.getFileUri(file)
    intent.setDataAndType(fileUri, "image/*")
    intent.putExtra("crop", "true")
    intent.putExtra("aspectX", 1)
    intent.putExtra("aspectY", 1)
    intent.putExtra("outputX", imgSize)
    intent.putExtra("outputY", imgSize)
    // From API 24 the source Uri gets a read grant and the intent carries the read flag, so the
    // cropper can open the file.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        activity.grantUriPermission(activity.packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)  //设置Uri读权限
    }
    intent.putExtra("noFaceDetection", true)
    // With return-data false the cropper writes to the output Uri instead of putting a bitmap in
    // the result.
    intent.putExtra("return-data", false)
    // The output uses a plain file Uri, while the source goes through getFileUri.
    intent.putExtra("output", Uri.fromFile(cropFile))

    activity.startActivityForResult(intent){
        listener(cropFile.absolutePath)
    }
    return cropFile.absolutePath
}

/**
 * Same flow and return behaviour as cropHeadImg, but the crop box is 3:2 and the output is 450 by
 * 300, which keeps that ratio.
 */
fun cropIdCard(activity: FragmentActivity, file: File, listener: (String) -> Unit): String {
    val fileDir = File(Environment.getExternalStorageDirectory().absolutePath + "/winkchat/nim/cache")

    if (!fileDir.exists()) {
        fileDir.mkdirs()
    } else if (!fileDir.isDirectory) {
        fileDir.delete()
        fileDir.mkdirs()
    }

    val cropFile = File(Environment.getExternalStorageDirectory().absolutePath + "/winkchat/nim/cache", System.currentTimeMillis().toString() + SelectPhotoUtil.PHOTO_FILE_NAME)

    val intent = Intent("com.android.camera.action.CROP")
    val fileUri = activity.getFileUri(file)
    intent.setDataAndType(fileUri, "image/*")
    intent.putExtra("crop", "true")
    intent.putExtra("aspectX", 3)
    intent.putExtra("aspectY", 2)
    intent.putExtra("outputX", 450)
    intent.putExtra("outputY", 300)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        activity.grantUriPermission(activity.packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)  //设置Uri读权限
    }
    intent.putExtra("noFaceDetection", true)
    intent.putExtra("return-data", false)
    intent.putExtra("output", Uri.fromFile(cropFile))

    activity.startActivityForResult(intent){
        listener(cropFile.absolutePath)
    }

    return cropFile.absolutePath
}
