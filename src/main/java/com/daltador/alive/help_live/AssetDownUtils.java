/*
 * Keeps locally stored asset packs in step with server lists. getAssetList fetches a list for a
 * uid and compares each entry's version with the one saved in AssetConfig, falling back to the
 * bundled AssetVerJson defaults. It also checks whether the entry's folder has files, then records
 * the new version and queues a zip download. downloadAsset fetches and unzips that queue one entry
 * at a time, each step starting the next from its callbacks. giftResource separately walks a
 * second list on a worker thread, downloading changed svga or mp4 files one by one. AssetConfig is
 * the preference store both paths share.
 */
package com.daltador.alive.help_live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.FileHelper;
import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AssetListModule;
import com.daltador.alive.common.retrofit.module.GiftResourceListModule;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.utils.AppDirUtils;
import com.daltador.alive.utils.ZipUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import files.FileExtensions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.download.BaseDownloadHelper;
import app.download.GiftVideoDownloadHelper;

import com.daltador.alive.rest.request.RequestParams;

public class AssetDownUtils {
    public static final String TYPE_STICKER = "STICKER";
    // 预置资源
    public static String AssetVerJson =
            "[{\"id\": 1,\"to_id\": 7,\"path\": \"https://cdn-assets.example/gift_7.zip\",\"ver\": 1,\"type\": 1,\"subtype\": 1,\"status\": 1}]";


    /**
     * One queued download: url is fetched and written to target, a path ending in .zip that
     * downloadAsset later unzips into the folder of the same name.
     */
    public static class AssetDownloadInfo {
        private String target;
        private String url;

        public String getTarget() {
            return target;
        }

        public String getUrl() {
            return url;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * Picks a base directory by type (1 gifts, 2 rewards, 3 liangs, 5 resources) and appends
     * to_id, e.g. type 1 with to_id 7 gives the gifts dir joined with 7. The old folder and zip
     * are removed and an empty folder is recreated before queueing. An entry with an empty path is
     * cleared but not queued.
     */
    private static void addDownloadOnlineAsset(List<AssetDownloadInfo> downloadInfos, AssetListModule.ListBean module) {
        String target = "";
        switch (module.getType()) {
            case 1:
                target = StoragePaths.getGiftsDir();
                target = FileExtensions.joinPath(target, String.valueOf(module.getTo_id()));
                break;
            case 2:
                target = StoragePaths.getRewardsDir();
                target = FileExtensions.joinPath(target, String.valueOf(module.getTo_id()));
                break;
            case 3:
                target = StoragePaths.getLiangsDir();
                target = FileExtensions.joinPath(target, String.valueOf(module.getTo_id()));
                break;
            case 5:
                target = StoragePaths.getResourcesDir();
                target = FileExtensions.joinPath(target, String.valueOf(module.getTo_id()));
                break;
        }


        // Clearing first means files from an older version cannot stay beside the newly unzipped
        // ones.
        if (FileHelper.exists(target)) {
            FileHelper.deleteDir(target);
        }

        FileHelper.deleteFile(target + ".zip");
        FileHelper.createDir(target);
        String target1;
        // The zip sits beside the folder, named folder plus .zip; downloadAsset depends on this
        // suffix to derive where to unzip.
        target1 = target + ".zip";

        if (!TextUtils.isEmpty(module.getPath())) {
            AssetDownloadInfo downloadInfo = new AssetDownloadInfo();
            downloadInfo.setTarget(target1);
            downloadInfo.setUrl(module.getPath());
            downloadInfos.add(downloadInfo);
        }
    }


    /**
     * Handles only entry index per call. The call for index + 1 is made after the file is written
     * and unzip has been tried, or after a failed download, so one bad entry does not stop the
     * rest. The chain ends when index reaches the list size.
     */
    public static void downloadAsset(List<AssetDownloadInfo> downloadInfos, int index) {

        if (downloadInfos != null && index < downloadInfos.size() && !downloadInfos.isEmpty()) {
            AssetDownloadInfo downloadInfo = downloadInfos.get(index);
            String url = downloadInfo.getUrl();
            final String target = downloadInfo.getTarget();
            if (!TextUtils.isEmpty(target)) {
                // The request and the map step both run on fresh threads, so the body is streamed
                // to disk off the main thread.
                RetrofitNetwork.retrofitAPI
                        .create(API.ServiceApi.class)
                        .downLoad(url)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Schedulers.newThread())
                        .map(
                                responseBody -> {
                                    // Copies the body in 2048-byte chunks straight into the zip
                                    // file, overwriting any file already there.
                                    byte[] buffer = new byte[2048];
                                    InputStream is = null;
                                    FileOutputStream fos = null;
                                    try {
                                        is = responseBody.byteStream();
                                        File file = new File(target);
                                        fos = new FileOutputStream(file);
                                        int len = 0;
                                        while ((len = is.read(buffer)) != -1) {
                                            fos.write(buffer, 0, len);
                                        }
                                        fos.flush();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A partly written zip is deleted before rethrowing, so
                                        // the error reaches onError, which moves on to the next
                                        // entry with no truncated archive left behind.
                                        FileHelper.deleteFile(target);
                                        throw e;
                                    } finally {
                                        // Both streams are closed even after a failure; an error
                                        // while closing is only logged and the path is still
                                        // returned.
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
                                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(String s) {
                                        if (!TextUtils.isEmpty(s)) {
                                            // Unzipping runs on another new thread. The finally
                                            // block starts the next download whether unzip
                                            // succeeds or throws, so the queue advances once per
                                            // entry.
                                            Flowable.create(
                                                    emitter -> {
                                                        try {
                                                            // Replacing .zip with the separator turns e.g.
                                                            // .../gifts/7.zip into .../gifts/7/, the folder
                                                            // addDownloadOnlineAsset recreated.
                                                            ZipUtils.unzip(target, target.replace(".zip", File.separator));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        } finally {
                                                            downloadAsset(downloadInfos, index + 1);
                                                            emitter.onComplete();
                                                        }
                                                    },
                                                    BackpressureStrategy.DROP)
                                                    .subscribeOn(Schedulers.newThread())
                                                    .subscribe();
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed request or write still advances to index + 1.
                                        // This entry's version was already saved in getAssetList,
                                        // so only the folder check there can queue it again on a
                                        // later run.
                                        downloadAsset(downloadInfos, index + 1);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

            }
        }
    }

    /**
     * Requests the asset list for uid and decides per entry on the main thread whether to
     * download. A response rejected by HttpStatusHelp is ignored, and request errors are dropped
     * silently.
     */
    public static void getAssetList(Context context, String uid) {
        RequestParams body = new RequestBodyBuilder().put("uid", uid).build();
        RetrofitNetwork.retrofitAPI.create(API.AssetApi.class).list(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AssetListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AssetListModule response) {
                        if (!HttpStatusHelp.isSuccess(response)) {
                            return;
                        }
                        LocalDataHelper.ensureUidRecord(uid);

                        if (null != response && null != response.getList()) {
                            final List<AssetListModule.ListBean> list = response.getList();
                            Gson gson = new Gson();
                            // Recreated on every call, so getInstance below reads preferences
                            // bound to this context.
                            AssetConfig.with(context);

                            List<AssetListModule.ListBean> localListBean = gson.fromJson(AssetVerJson, new TypeToken<List<AssetListModule.ListBean>>() {
                            }.getType());

                            List<AssetDownloadInfo> downloadInfos = new ArrayList<>();
                            for (AssetListModule.ListBean module : list) {
                                // The folder name is the to_id alone, matching the path built in
                                // addDownloadOnlineAsset.
                                String accountWithUid = String.valueOf(module.getTo_id());

                                int localVerByType = 0;
                                // Finds the bundled version with the same to_id and type. With no
                                // match the default stays 0, so on a fresh install any server ver
                                // above 0 triggers a download.
                                for (AssetListModule.ListBean localModule : localListBean) {
                                    if (localModule.getTo_id() == module.getTo_id() && localModule.getType() == module.getType()) {
                                        localVerByType = localModule.getVer();
                                        break;
                                    }
                                }
                                String target = "";
                                switch (module.getType()) {
                                    case 1:
                                        target = StoragePaths.getGiftsDir();
                                        target = FileExtensions.joinPath(target, accountWithUid);
                                        break;
                                    case 2:
                                        target = StoragePaths.getRewardsDir();
                                        target = FileExtensions.joinPath(target, accountWithUid);
                                        break;
                                    case 3:
                                        target = StoragePaths.getLiangsDir();
                                        target = FileExtensions.joinPath(target, accountWithUid);
                                        break;
                                    case 5:
                                        target = StoragePaths.getResourcesDir();
                                        target = FileExtensions.joinPath(target, accountWithUid);
                                        break;
                                }
                                int localVer;
                                // The key has the form assert_version-type-to_id, e.g.
                                // assert_version-1-7. A download is queued when the saved or
                                // bundled version is below the server ver, or when
                                // FileHelper.hasFiles finds nothing in the folder. For type 1,
                                // to_id 7 and bundled ver 1, server ver 1 with a filled folder is
                                // skipped and server ver 2 is downloaded.
                                if ((localVer = AssetConfig.getInstance().getInt(AssetConfig.ASSERT_VERSION + "-" + module.getType() + "-" + module.getTo_id(), localVerByType)) < module.getVer() || !FileHelper.hasFiles(target)) {
                                    // The new version is stored before the download starts, so a
                                    // later call will not queue this entry again on version
                                    // grounds alone.
                                    AssetConfig.getInstance().putInt(AssetConfig.ASSERT_VERSION + "-" + module.getType() + "-" + module.getTo_id(), module.getVer());
                                    addDownloadOnlineAsset(downloadInfos, module);
                                }
                            }
                            // Starts the sequential chain at the first entry; the loop above has
                            // already reset every queued folder.
                            if (downloadInfos.size() > 0) {
                                downloadAsset(downloadInfos, 0);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the gift resource list through retrofitNewAPI. When ret is 0 and the list is
     * non-empty, the work moves to a new background thread so the blocking waits below never run
     * on the main thread.
     */
    public static void giftResource(Context context) {
        RequestParams body = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitNewAPI
                .create(API.AssetApi.class)
                .giftResource(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<GiftResourceListModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            @SuppressLint("NewApi")
                            public void onNext(GiftResourceListModule giftResourceListModule) {
                                if (giftResourceListModule.getRet() == 0) {

                                    final List<GiftResourceListModule.ListDataBean> list = giftResourceListModule.getList();

                                    if (list != null && !list.isEmpty()) {
                                        new Thread(() -> {
                                            AssetConfig.with(context);
                                            AssetConfig assetConfig = AssetConfig.getInstance();
                                            for (GiftResourceListModule.ListDataBean listDataBean : list) {
                                                // A fresh one-count latch per entry makes the loop
                                                // wait until this entry's download reports success
                                                // or failure, so downloads run strictly one at a
                                                // time.
                                                final CountDownLatch countDownLatch = new CountDownLatch(1);

                                                // The key is the entry id as text and the value is
                                                // its ticks. Any difference triggers a download,
                                                // including a first run where the default 0 comes
                                                // back, unless ticks is itself 0.
                                                if (assetConfig.getLong("" + listDataBean.getId(), 0) != listDataBean.getTicks()) {
                                                    // 版本不同
                                                    String fileName = "";

                                                    // The file name is the MD5 of the URL plus its
                                                    // extension, so the same URL always maps to the same
                                                    // file. A URL ending in neither .svga nor .mp4 gets
                                                    // an empty name.
                                                    if (listDataBean.getUrl().toLowerCase().endsWith(".svga")) {
                                                        fileName = AppDirUtils.getMD5(listDataBean.getUrl()) + ".svga";

                                                    } else if (listDataBean.getUrl().toLowerCase().endsWith(".mp4")) {
                                                        fileName = AppDirUtils.getMD5(listDataBean.getUrl()) + ".mp4";
                                                    }

                                                    GiftVideoDownloadHelper.getInstance().download(fileName, listDataBean.getUrl(), new BaseDownloadHelper.DownloadCallback() {
                                                        @Override
                                                        public void prepared(File path) {
                                                            // Ticks are saved only on success, so a failed entry
                                                            // is tried again on the next call.
                                                            assetConfig.putLong("" + listDataBean.getId(), listDataBean.getTicks());
                                                            countDownLatch.countDown();
                                                        }

                                                        @Override
                                                        public void onFail() {
                                                            countDownLatch.countDown();
                                                        }
                                                    });

                                                } else {
                                                    // Unchanged entries release the latch at once, so
                                                    // await below returns immediately.
                                                    countDownLatch.countDown();
                                                }

                                                try {
                                                    // Blocks this worker thread until a callback counts
                                                    // down; an interrupt is logged and the loop goes on
                                                    // with the next entry.
                                                    countDownLatch.await();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }


                                        }).start();
                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }

    /**
     * Preference store named Asset.config. It holds per-asset versions for getAssetList and per-id
     * ticks for giftResource. with replaces the singleton on every call, and getInstance returns
     * null until with has run.
     */
    public static class AssetConfig extends BaseConfig {
        public static final String NAME = "Asset.config";
        private static final String ASSERT_VERSION = "assert_version";

        private static AssetConfig INSTANCE;

        protected AssetConfig(Context context, String name) {
            super(context, name);
        }

        public static AssetConfig getInstance() {
            return INSTANCE;
        }

        public static void with(Context context) {
            INSTANCE = new AssetConfig(context, NAME);
        }

        /**
         * Uses the bare assert_version key, separate from the assert_version-type-to_id keys that
         * hold asset versions.
         */
        public String getAccount() {
            return get("assert_version", "");
        }


        public void setAccount(String account) {
            put("assert_version", account);
        }

        /**
         * Returns the stored int, or the given default when the key is absent; getAssetList passes
         * the bundled version as that default.
         */
        public int getInt(String s, int localVerByType) {
            return get(s, localVerByType);
        }

        public long getLong(String s, long v) {
            return get(s, v);
        }

        public void putInt(String key, int value) {
            put(key, value);
        }

        public void putLong(String key, long value) {
            put(key, value);
        }
    }
}
