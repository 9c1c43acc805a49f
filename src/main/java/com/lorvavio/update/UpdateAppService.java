/*
 * Downloads an update APK from the URL in the starting intent, then either opens the installer or
 * announces the file by broadcast. onStartCommand picks a target path in the app's own storage,
 * deletes any old copy and starts one of two worker threads. The progress task keeps a
 * notification and EventBus progress events current and launches the installer at the end. The
 * silent task only broadcasts the finished file's path. Both tasks share the service fields for
 * URL, path, file and busy flag, and every failure path ends in abortDownload, which removes the
 * partial file and stops the service.
 */
package com.lorvavio.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lorvavio.R;
import com.lorvavio.event.NamedValue;
import com.lorvavio.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateAppService extends Service {
    private static final String LOG_TAG = UpdateAppService.class.getSimpleName();

    private Handler mainHandler;
    private Context context;
    /**
     * Both are overwritten on each accepted start command; fileName is the text after the URL's
     * last slash.
     */
    private String downloadUrl, fileName = "";//下载的URL // apk文件名
    /**
     * Set when a worker thread starts and cleared on success or abort; while true, onStartCommand
     * does not begin another download into the same path.
     */
    private boolean downloading = false; // 是否在下载中
    /**
     * Read from the "isTouTou" extra; when true, SilentDownloadTask runs instead of the
     * notification path.
     */
    private boolean silentMode = false; // true-恩恩静默下载
    // 带通知栏展示的下载
    private Notification notification;
    /**
     * The notification fields are built in startNotificationDownload and rebuilt by
     * ProgressDownloadTask on each update; in silent mode they stay null, which is why
     * abortDownload checks notificationManager first.
     */
    private NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;

    /**
     * Assigned by the worker task when it opens the output file, and read by openInstallIntent to
     * build the install URI.
     */
    private File apkFile;
    /**
     * Absolute target path chosen in onStartCommand; the workers and abortDownload all write or
     * delete this same path.
     */
    private String filePath;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // EventBus registration requires the class to declare a @Subscribe method, which
        // onEventMainThread provides; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The inherited start-command result asks for sticky restarts, and such a restart may
        // deliver a null intent; this ends that start instead of reading its extras.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Bundle bundle = intent.getExtras();
        downloadUrl = bundle.getString("URI"); // 获取下载的url
        silentMode = bundle.getBoolean("isTouTou");
        LogUtil.error(LOG_TAG, "更新Service---获取URI=" + downloadUrl);
        // A URL without a slash, or a start command that arrives while a download runs, only
        // returns; "a/b/app.apk" gives fileName "app.apk".
        if (downloadUrl.contains("/") && !downloading) {
            fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            // From Android N the file goes into a "download" folder inside getFilesDir(), where it
            // is later shared through FileProvider; older versions use the parent of getFilesDir()
            // and hand out a file URI instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File filePig = new File(context.getFilesDir(), "download");
                if (!filePig.exists()) {
                    filePig.mkdirs();
                }
                filePath = new File(filePig, fileName).getAbsolutePath();
            } else {
                filePath = new File(context.getFilesDir().getParentFile(), fileName).getAbsolutePath();
            }
            LogUtil.error(LOG_TAG, "更新Service---开始下载前的删除文件：" + filePath);
            deleteFile(context, filePath); // 开始下载前删除已存在的旧文件
            // These catch blocks only see failures while the worker is being started; errors
            // during the transfer are handled inside each task's run().
            if (silentMode) {
                try {
                    LogUtil.error(LOG_TAG, "更新Service---恩恩准备开始下载");
                    startSilentDownload();
                } catch (Exception e) {
                    LogUtil.error(LOG_TAG, "更新Service---恩恩无通知栏下载失败");
                    abortDownload(); //无通知栏下载失败
                }
            } else {
                try {
                    LogUtil.error(LOG_TAG, "更新Service---创建通知栏，准备开始下载");
                    startNotificationDownload();
                } catch (Exception e) {
                    LogUtil.error(LOG_TAG, "更新Service---创建通知栏失败");
                    showToast(e.toString(), "下载失败，code1");
                    abortDownload();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Marks the service busy, posts a notification at 0 percent under id 118114 and hands the
     * transfer to ProgressDownloadTask on a new thread.
     */
    private void startNotificationDownload() { // 处理带通知栏的下载
        downloading = true;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, this.getClass());
        // From Android O a notification must name a channel, so channel "2" is created before the
        // builder refers to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("2", "my_channel_cdd_update", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(false);
            notificationManager.createNotificationChannel(mChannel);
            notificationBuilder = new Notification.Builder(this, "2");
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(getString(R.string.app_name)).setContentText("开始下载").setChannelId("2").setProgress(100, 0, false).setContentIntent(PendingIntent.getActivity(this, 0, intent, 0));
        } else {
            notificationBuilder = new Notification.Builder(this);
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(getString(R.string.app_name)).setContentText("开始下载").setProgress(100, 0, false).setContentIntent(PendingIntent.getActivity(this, 0, intent, 0));
        }
        notification = notificationBuilder.build();
        // FLAG_ONLY_ALERT_ONCE keeps repeated notify calls with this id from alerting the user
        // again.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager.notify(118114, notification);
        new Thread(new ProgressDownloadTask()).start();
    }

    /**
     * Runs on the worker thread once a download has completed.
     */
    private void installDownloadedApk() {
        openInstallIntent();
    }

    //安装，适配android 7.0
    private void openInstallIntent() {
        try {
            // 修改文件权限
            try {
                // chmod 644 lets other processes read the file, so on older versions the installer
                // can open it through a plain file URI in the app's private directory.
                String[] command = {"chmod", "644", filePath};
                Runtime.getRuntime().exec(command);
            } catch (IOException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        } catch (Exception e) {
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // context is the application context, and starting an activity from outside an activity
        // requires FLAG_ACTIVITY_NEW_TASK.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must equal the one a FileProvider is declared with in the manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", apkFile);//参数二:fileprovider 全称:<manifest>.<fileprovider>
            // Grants the installer temporary read access to the content URI.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(install);
        // The service stops once the installer is launched; the downloaded file itself is kept.
        stopSelf();
    }

    /**
     * Shared failure path, called from the main thread in onStartCommand and from worker threads:
     * clears the busy flag, removes the progress notification if one was posted, deletes whatever
     * was written and stops the service.
     */
    private void abortDownload() {
        downloading = false;
        if (notificationManager != null) {
            notificationManager.cancel(118114);
        }
        LogUtil.error(LOG_TAG, "更新Service---退出Service前的删除文件：" + filePath);
        deleteFile(context, filePath);
        stopSelf();
    }

    /**
     * Errors are only logged, never thrown, so callers on failure paths still reach stopSelf.
     */
    private static void deleteFile(Context context, String filePath) { // 删除已下载的文件
        try {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
                LogUtil.error(LOG_TAG, "更新Service---文件存在，删除成功");
            } else {
                LogUtil.error(LOG_TAG, "更新Service---文件不存在");
            }
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, "更新Service---删除文件失败");
        }
    }

    /**
     * 跳转到主线程
     *
     * @param description 任务描述
     * @param message     （需要显示的信息）
     */
    private void showToast(final String description, final String message) {
        // Worker threads call this, and a toast has to be shown from the main looper, so the toast
        // is posted there.
        try {
            mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show());
        } catch (Exception e) {
        }
    }

    private void startSilentDownload() { // 处理无通知栏下载
        downloading = true;
        new Thread(new SilentDownloadTask()).start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Receives on the main thread the NamedValue events this service posts during a download; the
     * body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NamedValue value) {

    }

    /**
     * Counts bytes written so far and the last reported percent step for this one download.
     */
    class ProgressDownloadTask implements Runnable { // 处理带通知栏的下载
        int downloadedBytes = 0;
        int lastReportedPercent = 0;

        @Override
        public void run() {
            try {
                // Clears the target again right before FileOutputStream creates it.
                deleteFile(context, filePath);
                downloadWithProgress(downloadUrl);
            } catch (Exception e) {
                // Any network or file error lands here: the user sees a toast and abortDownload
                // removes the partial file.
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                LogUtil.error(LOG_TAG, "更新Service---下载失败....");
                showToast(e.toString(), "下载失败，code2"); //失败
                abortDownload();
            }
        }

        void downloadWithProgress(String url) throws Exception {
            LogUtil.error(LOG_TAG, "更新Service---开始下载....");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength returns -1 when the server sends no length, and the percentages
            // below then come out negative.
            int fileSize = conn.getContentLength();
            apkFile = new File(filePath);
            //创建一个缓冲区
            byte[] buf = new byte[3 * 1024];
            int len;
            InputStream inputStream = conn.getInputStream();
            OutputStream outputStream = new FileOutputStream(apkFile);
            // Copies 3 KB at a time until read signals the end of the stream.
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
                downloadedBytes += len;
                // Percent uses long arithmetic because downloadedBytes * 100 overflows int beyond
                // about 21 MB. The first chunk always reports; after that a report needs the
                // percent to exceed lastReportedPercent by at least two, and the counter rises by
                // one per report. With fileSize 1,000,000, 30,720 bytes give 3 percent, 3 - 1 > 1
                // reports and sets 2; at 33,792 bytes it is still 3 and 2 > 2 fails. With fileSize
                // -1 only the first chunk reports.
                if (lastReportedPercent == 0 || (int) (downloadedBytes * 100L / fileSize) - 1 > lastReportedPercent) {
                    ++lastReportedPercent;
                    notificationBuilder.setProgress(100, (int) (downloadedBytes * 100L / fileSize), false);
                    notificationBuilder.setContentText(getString(R.string.app_name) + "正在下载中" + (int) (downloadedBytes * 100L / fileSize) + "%");
                    notification = notificationBuilder.build();
                    notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                    notificationManager.notify(118114, notification);
                    // Subscribers receive the current percent together with the target path.
                    EventBus.getDefault().post(new NamedValue((int) (downloadedBytes * 100L / fileSize), filePath)); // 发送下载进度事件
                }
            }
            inputStream.close();
            outputStream.close();
            // A server that sends no length (-1) is done when the stream ends.
            if (downloadedBytes == fileSize || fileSize < 0) {
                // Subscribers get a final 100 event even when the length was unknown.
                EventBus.getDefault().post(new NamedValue(100, filePath));
                notificationBuilder.setProgress(100, 100, false);
                notificationBuilder.setContentText("下载完成" + 100 + "%");
                notification = notificationBuilder.build();
                notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                notificationManager.notify(118114, notification);
                LogUtil.error(LOG_TAG, "更新Service---下载成功....");
                downloading = false;
                // installDownloadedApk stops the service, and the progress notification is
                // cancelled right after the installer is launched.
                installDownloadedApk();
                if (notificationManager != null) {
                    notificationManager.cancel(118114);
                }
            }
        }
    }

    /**
     * Same transfer as ProgressDownloadTask but with no notification and no progress events.
     */
    class SilentDownloadTask implements Runnable { // 处理无通知栏下载
        int downloadedBytes = 0, reserved = 0;

        @Override
        public void run() {
            try {
                deleteFile(context, filePath);
                downloadFile(downloadUrl);
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                LogUtil.error(LOG_TAG, "更新Service---恩恩下载失败....");
                // Failures here abort quietly, with no toast.
                abortDownload();
            }
        }

        void downloadFile(String url) throws Exception {
            LogUtil.error(LOG_TAG, "更新Service---恩恩开始下载....");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            int fileSize = conn.getContentLength();
            apkFile = new File(filePath);
            //创建一个缓冲区
            byte[] buf = new byte[3 * 1024];
            int len;
            InputStream inputStream = conn.getInputStream();
            OutputStream outputStream = new FileOutputStream(apkFile);
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
                downloadedBytes += len;
            }
            inputStream.close();
            outputStream.close();
            if (downloadedBytes == fileSize || fileSize < 0) {
                LogUtil.error(LOG_TAG, "更新Service---恩恩下载成功....");
                downloading = false;
                // Rather than installing, announces the file through a broadcast whose action is
                // the package name plus ".update", carrying the absolute path in the "path" extra.
                Intent intents = new Intent();
                intents.putExtra("path", filePath);
                intents.setAction(getApplication().getPackageName() + ".update");
                sendBroadcast(intents);
                LogUtil.error(LOG_TAG, "更新Service---恩恩发送广播完毕...." + getApplication().getPackageName() + ".update");
                LogUtil.error(LOG_TAG, "更新Service---恩恩发送广播完毕....");
                stopSelf(); // 停止Service
            }
        }
    }
}
