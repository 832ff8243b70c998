/*
 * Foreground service that downloads a JSON list of asset archives one at a time, writes each to
 * its target path and unzips it into a folder beside it. onStartCommand parses the "Asset" extra
 * and calls downloadAssetAt with index 0. Each item's completion, whether it succeeded or failed,
 * calls downloadAssetAt with the next index, so items never run in parallel. When the index passes
 * the end of the list a completion notification is built, foreground is dropped and the service
 * stops itself.
 */
package com.daltador.alive.services;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.AssetDownUtils;
import com.daltador.alive.servers.push.TextNotification;
import com.daltador.alive.utils.ZipUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.AppContainer;
import app.notification.NotificationParams;
import app.notification.NotificationResult;
import app.notification.NotificationType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import androidx.core.app.NotificationCompat;

public class DownloadAssetService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * On API 26 and above the service must enter the foreground first: it uses the media
     * container's notification and id when one is created, otherwise it posts a placeholder on
     * channel "hp_raw_text" with id 4 and returns without downloading anything.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String assetStr = intent.getStringExtra("Asset");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                userId = intent.getStringExtra("UserId");

                NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "hp_raw_text");

                NotificationParams params = NotificationParams.create(CurrentSession.getOrCreateUser(userId), NotificationType.SYSTEM).setTextNotification(new TextNotification(ContextHelper.getString(R.string.download_src_start)));
                NotificationResult result = AppContainer.getInstance().getMedia().createNotification(params);

                if(result == null) {
                    notification.setAutoCancel(true)
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setWhen(System.currentTimeMillis())
                            .setPriority(0)
                            .setContentText("empty")
                            .setTicker("empty")
                            .setCategory("social");

                    startForeground(4, notification.build());
                    return super.onStartCommand(intent, flags, startId);
                }else
                    startForeground(result.getType(), result.getNotification());

            }

            Gson gson = new Gson();
            Type type = new TypeToken<List<AssetDownUtils.AssetDownloadInfo>>(){}.getType();

            // Gson turns the JSON array into AssetDownloadInfo objects; a null extra gives a null
            // list, which downloadAssetAt handles like an exhausted list by stopping the service.
            List<AssetDownUtils.AssetDownloadInfo> list = gson.fromJson(assetStr, type);
            downloadAssetAt(list, 0);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Assigned only on API 26 and above in onStartCommand, and read again when the completion
     * notification is built.
     */
    private String userId;



    /**
     * Handles list[start], and its callbacks call it again with start + 1. Example: three items
     * lead to calls with start 0, 1, 2 and then 3, where the bounds check fails and the completion
     * branch runs.
     */
    public void downloadAssetAt(List<AssetDownUtils.AssetDownloadInfo> list, int start) {
        if ((list != null) && (start < list.size()) && (!list.isEmpty())) {
            AssetDownUtils.AssetDownloadInfo info = list.get(start);
            String downloadUrl = info.getUrl();
            String target = info.getTarget();
            // An entry with an empty target starts no request and the method returns, so no later
            // entry is processed and stopSelf is not reached on this path.
            if (!TextUtils.isEmpty(target)) {
                // The request runs on a new thread, the map step writes the body to target on
                // another new thread, and the observer callbacks run on the main thread.
                RetrofitNetwork.retrofitAPI.create(API.ServiceApi.class)
                        .downLoad(downloadUrl)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Schedulers.newThread())
                        .map(apiDownloadResponse -> downloadToFile(target, apiDownloadResponse))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                //下载订阅
                            }

                            @Override
                            public void onNext(String path) {
                                //下载成功， 解压文件
                                if (!TextUtils.isEmpty(path)) {
                                    // Unzipping runs off the main thread into target with ".zip"
                                    // replaced by the separator, e.g. "/x/pack.zip" unzips into
                                    // "/x/pack/"; the finally block starts the next item whether
                                    // or not unzip threw.
                                    Flowable.create((FlowableOnSubscribe<String>) emitter -> {
                                        try {
                                            ZipUtils.unzip(target, target.replace(".zip", File.separator));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }finally {
                                            //递归下载下一条
                                            downloadAssetAt(list, start + 1);
                                            emitter.onComplete();
                                        }
                                    }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread()).subscribe();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request or the RuntimeException thrown by
                                // downloadToFile lands here; the item is skipped and the next
                                // index is started.
                                e.printStackTrace();
                                downloadAssetAt(list, start + 1);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            return;
        }

        // Reached when start passes the end of the list or the list is null; on API 26 and above
        // the completion notification is created and foreground mode is dropped before the service
        // stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationParams params = NotificationParams.create(CurrentSession.getOrCreateUser(userId), NotificationType.SYSTEM).setTextNotification(new TextNotification(ContextHelper.getString(R.string.download_src_complete)));
            NotificationResult result = AppContainer.getInstance().getMedia().createNotification(params);
            stopForeground(true);
        }

        stopSelf();

    }


    //下载asset到本地
    private static String downloadToFile(String target, ResponseBody apiDownloadResponse) {

        // Copies the body into target in 2048-byte chunks. Any failure is rethrown as a
        // RuntimeException so RxJava routes it to onError, both streams are closed in finally, and
        // target is returned so onNext gets a non-empty path.
        byte[] buf = new byte[2048];
        int len = 0;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = apiDownloadResponse.byteStream();
            File file = new File(target);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }

            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return target;
    }


}
