package com.zalrorel.winkchat.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zalrorel.winkchat.BuildConfig;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.UpdateBean;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.extend.ContextExtendFunKt;
import com.zalrorel.winkchat.view.alert.AlertDialog;

import java.io.File;

/**
 * App updates: asks the server for the newest version of this build's channel (the reply comes
 * as GET_UPDATE to the current PostRequest listener), and, when that version is newer than the
 * installed one, offers it; on yes the APK is downloaded and handed to the system installer.
 */
public class UpdateUtil {

    private static final String APK_NAME = "winkchat_update.apk";

    /** The distribution channel, which is the build flavour. */
    public static String getChannel() {
        return BuildConfig.FLAVOR;
    }

    public static void getUpdate() {
        PostRequest.getUpdate(getChannel());
    }

    /** The settings screen's manual check; the same request as at start. */
    public static void checkUpdate() {
        getUpdate();
    }

    public static void setVersion(final UpdateBean bean, final Activity activity) {
        if (bean == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (bean.getVersion_code() <= AppUtilKt.getVersionCode(activity)) {
            return;
        }
        new AlertDialog(activity).builder()
                .setGone()
                .setTitle(activity.getString(R.string.update_new_version))
                .setMsg(bean.getDescription())
                .setNegativeButton(activity.getString(R.string.cancel), null)
                .setPositiveButton(activity.getString(R.string.ok), v -> download(activity, bean.getUrl()))
                .show();
    }

    private static void download(final Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Context app = activity.getApplicationContext();
        final File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        if (apk.exists()) {
            apk.delete();
        }
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(app.getString(R.string.app_name))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(apk));
        final long id = manager.enqueue(request);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                app.unregisterReceiver(this);
                if (apk.exists()) {
                    install(apk);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /** Opens the installer for the APK, first asking for the install permission where needed. */
    private static void install(final File apk) {
        Activity top = AppManager.getAppManager().currentActivity();
        if (!(top instanceof FragmentActivity)) {
            return;
        }
        final FragmentActivity activity = (FragmentActivity) top;
        PersimmionsUtil.getInstance().requestInstallAppPermission(activity, new PersimmionsUtil.OnRequestPermissionCallBack() {
            @Override
            public void onPermissionOk() {
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(ContextExtendFunKt.getFileUri(activity, apk),
                                "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }

            @Override
            public void onPermissionError(String permission) {
            }

            @Override
            public void onPermissionNotAsking(String permission) {
            }
        });
    }
}
