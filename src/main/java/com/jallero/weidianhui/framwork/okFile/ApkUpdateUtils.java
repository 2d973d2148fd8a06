/*
 * Queues one APK download with the system DownloadManager. The file is saved in the app's external
 * Downloads directory, named after the title plus ".apk".
 */
package com.jallero.weidianhui.framwork.okFile;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 通过系统 DownloadManager 下载新版本 apk, 下载完成后可在通知栏点击安装
 */
public class ApkUpdateUtils {

    public static void download(Context context, String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        // The APK MIME type lets the completed-download notification open the package installer.
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Returns at once. The download itself runs in the system service.
        manager.enqueue(request);
    }
}
