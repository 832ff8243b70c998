/*
 * Downloads an app package from the "FileSrc" extra into the app's external files directory as
 * "<AppName>.apk", shows progress in a notification, then starts the package installer.
 * onStartCommand stores the extras and calls downloadApk, which checks the controller's
 * isUpdateDownloading flag, prepares the notification and the file, and streams the body on a new
 * thread. When the copy finishes, that thread sends installMessageWhat to handler, which chooses
 * between installApk and the app details settings screen. The controller's downloading flag is set
 * just before the thread starts and cleared on each path shown that ends the download.
 */
package com.daltador.alive.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleService;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationChannelFactory;

public class UpdateService extends LifecycleService {

    /**
     * One notification id for every progress update, the completion text and the final cancel, so
     * they all replace a single notification.
     */
    private final int initialMessageWhat = 0;
    /**
     * The Message.what sent by the download thread and checked by handler; only this value leads
     * to installation.
     */
    private static int installMessageWhat = 18;

    private String downloadUrl;
    private String appName;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotifyBuilder;
    private HttpURLConnection httpConnection;

    /**
     * mNotificationManager is assigned on every API level; on API 26 and above the "messages"
     * channel that mNotifyBuilder posts to is registered here, before the first notify call.
     */
    private void createNotificationChannel2() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannel channel = NotificationChannelFactory.createChannel("messages", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

            mNotificationManager = getSystemService(NotificationManager.class);

            // Register the channel with the system
            mNotificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * Returns with a toast while another download is marked in progress. Everything before
     * Thread.start runs on the caller's thread; an exception there, for example when creating the
     * file, is only printed and the flag stays unset.
     */
    private void downloadApk(final String apkUrl) {
        try {
            if (ProgramControllerHelper.getController().isUpdateDownloading()) {
                ContextHelper.showToastFromResource(R.string.update_is_downloading, Toast.LENGTH_SHORT);
                return;
            }

            createNotificationChannel2();
            mNotifyBuilder = new NotificationCompat.Builder(this, "messages");
            mNotifyBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(ContextHelper.getString(R.string.downloading))
                    .setContentText(ContextHelper.getString(R.string.updating_app)).setAutoCancel(true)
                    .setOngoing(true);

            // permitAll turns off every StrictMode thread check for the calling thread, including
            // the disk access done below.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll()
                    .build();
            StrictMode.setThreadPolicy(policy);


            // getExternalFilesDir(null) is the app-specific external directory; the file name
            // comes from the "AppName" extra, and FileOutputStream later truncates an existing
            // file of that name.
            File path = new File(ContextHelper.getContext().getExternalFilesDir(null).getPath());
            if (!path.exists()) {
                path.mkdirs();
            }

            final File apkFile = new File(path, appName + ".apk");
            if (!apkFile.exists()) {
                apkFile.createNewFile();
            }

            // Setting the flag before the thread starts means a second call during the download
            // hits the guard at the top.
            ProgramControllerHelper.getController().setUpdateDownloading(true);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    BufferedOutputStream bufOutput = null;
                    BufferedInputStream bufInput = null;
                    try {
                        URL url = new URL(apkUrl);
                        httpConnection = (HttpURLConnection) url.openConnection();
                        httpConnection.setRequestMethod("GET");
                        httpConnection.setReadTimeout(50000);
                        // "identity" asks for an uncompressed body, so the declared content length
                        // can be compared with the bytes written.
                        httpConnection.setRequestProperty("Accept-Encoding", "identity");
                        httpConnection.connect();
                        // Only HTTP 200 counts as success; any other code clears the flag and ends
                        // with no notification update and no install.
                        if (httpConnection.getResponseCode() == 200) {
                            InputStream input = httpConnection.getInputStream();
                            bufInput = new BufferedInputStream(input);
                            FileOutputStream fileOutput = new FileOutputStream(apkFile);
                            bufOutput = new BufferedOutputStream(fileOutput);
                            byte[] buffer = new byte[8192];
                            long total = 0;
                            int count;
                            // getContentLength returns -1 when the server sends no length, and
                            // then no progress is posted.
                            long length = httpConnection.getContentLength();// 文件的总长度

                            while ((count = bufInput.read(buffer)) != -1) {
                                total += count;
                                bufOutput.write(buffer, 0, count);
                                if (length > 0) {
                                    // Float division avoids integer truncation: 4,096,000 of
                                    // 8,192,000 bytes gives 0.5 × 100 = 50, shown as the download
                                    // string followed by "50%". The notification is reposted after
                                    // every 8192-byte chunk.
                                    int progress = (int) (((float) total / (float) length) * 100);
                                    mNotifyBuilder.setProgress(100, progress, false);
                                    mNotifyBuilder.setContentText(ContextHelper.getString(R.string.download) + progress + "%");
                                    mNotificationManager.notify(initialMessageWhat, mNotifyBuilder.build());
                                }
                            }

                            mNotifyBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(ContextHelper.getString(R.string.download_complete)));
                            mNotificationManager.notify(initialMessageWhat, mNotifyBuilder.build());
                            // apkPath is written on the download thread just before the message is
                            // sent, and handleMessage reads it on the handler's thread.
                            apkPath = apkFile.getAbsolutePath();

                            handler.sendEmptyMessage(installMessageWhat);
                        } else {
                            ProgramControllerHelper.getController().setUpdateDownloading(false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ProgramControllerHelper.getController().setUpdateDownloading(false);
                    } finally {

                        if (bufInput != null) {
                            try {
                                bufInput.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        if (bufOutput != null) {
                            try {
                                bufOutput.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String apkPath;

    /**
     * Created with the looper of the thread that constructs the service, so the install and
     * settings activities are started from there. When installs from unknown sources are not
     * permitted, the user is sent to the app details screen, the flag is cleared and the service
     * stops, leaving the downloaded file in place.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == installMessageWhat) {
                if (!TextUtils.isEmpty(apkPath)) {
                    if (canInstallUnknownApps()) {
                        installApk();
                    } else {
                        openInstallSettings();
                        ProgramControllerHelper.getController().setUpdateDownloading(false);
                        stopSelf();
                    }
                }
            }
            return false;
        }
    });

    private void installApk() {
        try {
            ProgramControllerHelper.getController().setUpdateDownloading(false);

            File path = new File(ContextHelper.getContext().getExternalFilesDir(null).getPath());
            File updateFile = new File(path, appName + ".apk");
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri apkUri = FileProvider.getUriForFile(this, ContextHelper.getContext().getPackageName() + ".fileprovider", updateFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            }

            startActivity(intent);

            mNotificationManager.cancel(initialMessageWhat);
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this package's system details screen in a new task, which a service needs in order to
     * start an activity.
     */
    private void openInstallSettings() {
        String packageName = ContextHelper.getContext().getPackageName();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public boolean canInstallUnknownApps() {
        String packageName = ContextHelper.getContext().getPackageName();
        // Reads INSTALL_NON_MARKET_APPS with default 0; only the value 1 counts as permission to
        // install.
        int install = Settings.Secure.getInt(getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0);
        return (install == 1);
    }

    /**
     * downloadUrl and appName are overwritten by every start intent before downloadApk checks the
     * downloading flag.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent.getExtras();
        downloadUrl = bundle.getString("FileSrc");
        appName = bundle.getString("AppName");
        downloadApk(downloadUrl);
        return super.onStartCommand(intent, flags, startId);
    }
}
