/*
 * Uploads files to Alibaba Cloud OSS through static, process-wide state: a temporary token fetched
 * from the backend, one client per endpoint, and the currently selected client. A token must be
 * held before initOss can build the clients, so the upload paths fetch or reuse a token first and
 * then initialise. The selected endpoint is remembered in shared preferences under oss_end_point.
 * A failed asynchronous upload rotates to the next endpoint for later uploads. Both fresh and
 * reused tokens are delivered through RequestCallback.onFailure, and the async upload path waits
 * on that call to start the transfer.
 */
package com.daltador.alive.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.AddImageModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.OssTokenModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.IUploadListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import okhttp3.RequestBody;

public abstract class AliOssUtils {


    /**
     * oss创建客户端
     */
    private static OSS oss;

    /**
     * Stays null until initOss runs while a token is held; after that it is always one element of
     * clients, reassigned by switchEndPoint.
     */
    static OSS getOss() {
        return oss;
    }

    /**
     * Order matters: initOss builds clients in this order, so client i talks to endpoint i, and
     * switchEndPoint steps through them cyclically; index 0 is the default when no saved endpoint
     * matches.
     */
    private static final List endPoints = Arrays.asList(
            "oss-accelerate-overseas.aliyuncs.com",
            "oss-accelerate.aliyuncs.com",
            "oss-ap-southeast-1.aliyuncs.com");

    /**
     * Filled with one client per endpoint the first time initOss succeeds; oss is never set back
     * to null in this class, so the list is filled only once, and each token refresh swaps the
     * credentials on every client in it.
     */
    private static List clients = new ArrayList();

    static List getClients() {
        return clients;
    }

    /**
     * oss客户端的授权对象
     */
    private static OssTokenModule ossToken;


    static OssTokenModule getOssToken2() {
        return ossToken;
    }

    /**
     * A synchronized Vector; each successful async upload appends its object key, and uploadFiles
     * clears it before starting a batch.
     */
    private static Vector uploadedKeys = new Vector();

    static Vector getUploadedKeys() {
        return uploadedKeys;
    }

    static void setOssToken(OssTokenModule ossToken1) {
        ossToken = ossToken1;
    }

    static void ensureOssInitialized() {
        initOss();
    }

    public static void requestOssToken(RequestCallback callback) {
        AliOssUtils.requestOssTokenOrCached(callback, false);
    }

    /**
     * When cached is false and a token is already held, that token goes straight to
     * callback.onFailure and no request is made; when cached is true, or no token is held, a fresh
     * token is fetched. A null callback is allowed, as initOss and refreshOssToken pass one.
     */
    public static void requestOssTokenOrCached(RequestCallback callback, boolean cached) {

        if (!cached && ossToken != null) {
            if (callback != null) {
                callback.onFailure(ossToken);
            }
            return;
        }

        RequestBody params = new RequestBodyBuilder().build();

        RetrofitNetwork.retrofitAPI.create(API.ServiceApi.class)
                .getOssToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OssTokenModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OssTokenModule module) {
                        // Only a successful response is used; a failed response or an onError
                        // keeps the old token and never calls the callback, so a waiting upload
                        // does not start.
                        if (HttpStatusHelp.isSuccess(module)) {
                            LogUtils.verbose("Aliyun", "getOssToken");
                            setOssToken(module);

                            // Existing clients hold a provider built around the old token, so each
                            // gets a new provider around the fresh one; before initOss has run the
                            // list is empty and this loop does nothing.
                            for (int i = 0; i < AliOssUtils.getClients().size(); i++) {
                                OssCredentialsProvider credentialProvider = new OssCredentialsProvider("http://api.backend.example/api/v2/external/aliyun/sts",
                                        AliOssUtils.getOssToken2());
                                ((OSSClient) (AliOssUtils.getClients().get(i))).updateCredentialProvider(credentialProvider);
                            }

                            if (callback != null) {
                                // The fresh token goes through onFailure, the same path used for a
                                // reused token, which is what uploadFileAsync listens on.
                                callback.onFailure(module);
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
     * Returns the live shared Vector, not a copy, so it grows as uploads finish and is emptied by
     * the next uploadFiles call.
     */
    public static List getUploadedList() {
        return uploadedKeys;
    }

    private static int endPointIndex = 0;

    /**
     * Does the real setup only when a token is held and no client exists yet; with no token it
     * starts an asynchronous token fetch and returns with oss still null, so the caller sees no
     * client on this attempt.
     */
    private static void initOss() {
        if (oss == null && ossToken != null) {

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);   // 连接超时15秒
            conf.setSocketTimeout(15 * 1000);      // socket超时15秒
            conf.setMaxConcurrentRequest(5);         // 最大并发请求数5个
            conf.setMaxErrorRetry(2);                // 失败后最大重试次数2次

            OssCredentialsProvider credentialProvider = new OssCredentialsProvider("http://api.backend.example/api/v2/external/aliyun/sts",
                    ossToken);

            endPointIndex = 0;
            SharedPreferences prefs = ContextHelper.getPrefs();

            // 为每个节点创建客户端，并恢复上次使用的节点
            for (int i = 0; i < endPoints.size(); i++) {
                OSS client = new OSSClient(ContextHelper.getContext(), (String) endPoints.get(i), credentialProvider, conf);
                clients.add(client);
                // A saved endpoint not in the list, or none saved, leaves index 0; a saved
                // oss-ap-southeast-1 host, for example, gives index 2.
                if (prefs.getString("oss_end_point", "").equals(endPoints.get(i))) {
                    endPointIndex = i;
                }
            }
            oss = (OSS) (clients.get(endPointIndex));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("oss_end_point", (String) endPoints.get(endPointIndex));
            editor.apply();

        }
        if (ossToken == null) {
            requestOssToken(null);
        }
    }

    /**
     * Forces a new fetch even when a token is held, then pushes it into the existing clients.
     */
    public static void refreshOssToken() {
        requestOssTokenOrCached(null, true);
    }

    /**
     * Blocks the calling thread while the file is sent; returns the public URL, or null when no
     * client exists yet or putObject throws.
     */
    public static String uploadFile(File file) {
        initOss();
        if (oss == null) {
            return null;
        }
        // The object key is app- plus the file name, so two files with the same name go to the
        // same object.
        PutObjectRequest put = new PutObjectRequest("media-bucket", "app-" + file.getName(), file.getPath());
        try {
            oss.putObject(put);

            return ((TextUtils.isEmpty(ShareSettingHelper.getInstance().getAliYun()))
                    ? "https://" + put.getBucketName() + ".backend.example/"
                    : ShareSettingHelper.getInstance().getAliYun())
                    + put.getObjectKey();

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Gets a token (reusing a held one), initialises the clients, then starts a non-blocking
     * upload whose progress, success and failure go to listener, which may be null; the key is
     * app- plus fileName1 while the bytes are read from file.
     */
    public static void uploadFileAsync(File file, String fileName1, IUploadListener listener) {
        requestOssToken(new RequestCallback() {
            @Override
            public void onSuccess(Object s) {
                RequestHelper.requestObject(this, s);
            }

            @Override
            public void onErrorCode(int errorCode) {

            }

            @Override
            public void onFailure(Object msg) {
                // Only a token object starts the upload; any other onFailure payload is ignored.
                if (msg instanceof OssTokenModule) {
                    ensureOssInitialized();

                    // 构造上传请求
                    PutObjectRequest put = new PutObjectRequest("media-bucket", "app-" + fileName1, file.getPath());
                    // 异步上传时可以设置进度回调
                    put.setProgressCallback((request, currentSize, totalSize) -> reportProgress(listener, request, currentSize, totalSize));
                    // If initialisation could not build a client, the upload is dropped without
                    // telling the listener.
                    if (getOss() == null) {
                        return;
                    }

                    getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            handleSuccess(request, result);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            handleFailure(request, clientExcepion, serviceException);

                        }

                        private void handleFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                clientExcepion.printStackTrace();
                            }
                            if (serviceException != null) {
                                // 服务异常
                                LogUtils.verbose("Alioss", "ErrorCode " + serviceException.getErrorCode());
                                LogUtils.verbose("Alioss", "RequestId " + serviceException.getRequestId());
                                LogUtils.verbose("Alioss", "HostId " + serviceException.getHostId());
                                LogUtils.verbose("Alioss", "RawMessage " + serviceException.getRawMessage());
                            }

                            // The failed upload is not retried; only later uploads go to the next
                            // endpoint.
                            switchEndPoint();

                            if (listener != null) {
                                listener.uploadError(request.getObjectKey());
                            }
                        }

                        private void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Recorded before the listener is told, so a listener reading
                            // getUploadedList already sees this key.
                            AliOssUtils.getUploadedKeys().add(request.getObjectKey());

                            String key = request.getObjectKey();
                            String path = ((TextUtils.isEmpty(ShareSettingHelper.getInstance().getAliYun()))
                                    ? "https://" + request.getBucketName() + ".backend.example/"
                                    : ShareSettingHelper.getInstance().getAliYun())
                                    + request.getObjectKey();
                            if (listener != null) {
                                listener.uploadSuccess(key, "app-" + fileName1, path);
                            }

                        }
                    });
                }
            }

            @Override
            public void onMessage(String message) {
                RequestHelper.requestText(this, message);
            }

            public void reportProgress(IUploadListener listener, PutObjectRequest request, long currentSize, long totalSize) {
                if (listener != null) {
                    // Progress as a fraction: 512 of 2048 bytes gives 0.25; with a float numerator
                    // a zero totalSize yields NaN or infinity rather than an exception.
                    listener.uploadProgress(request.getObjectKey(), currentSize * 1f / totalSize);
                }
            }
        });
    }

    /**
     * Clears the shared key list, then starts one async upload per file with no listener, so
     * results show only as keys appear in getUploadedList; each element must be a File or the loop
     * throws ClassCastException.
     */
    public static void uploadFiles(List files) {
        uploadedKeys.clear();

        for (File f : (List<File>) files) {
            uploadFileAsync(f, f.getName(), null);
        }
    }

    /**
     * After the file uploads, registers its object key as an image for the current user and, when
     * that succeeds, sets the returned image id as the avatar; failures at each step are ignored.
     */
    public static void uploadAvatar(File file) {
        uploadFileAsync(file, file.getName(), new IUploadListener() {
            @Override
            public void uploadSuccess(String objectKey, String fileName, String path) {
                String uid = CurrentSession.getCurrentSessionHolder().getProfile().getUserId();
                RequestBody params = new RequestBodyBuilder().put("image", objectKey).put("uid", uid).build();

                RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                        .addImage(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AddImageModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(AddImageModule module) {
                                if (HttpStatusHelp.isSuccess(module)) {
                                    RequestBody avatarParams = new RequestBodyBuilder().put("id", module.getInfo().getId()).put("uid", uid).build();
                                    RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                                            .addAvatar(avatarParams)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<EmptyModule>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(EmptyModule module) {

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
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

            @Override
            public void uploadError(String objectKey) {

            }

            @Override
            public void uploadProgress(String objectKey, float progress) {

            }
        });
    }

    /**
     * Steps cyclically through the clients: with three endpoints an index of 2 becomes 3, which
     * wraps to 0. Does nothing while no token is held, and saves the new choice for the next
     * start.
     */
    public static void switchEndPoint() {
        if (ossToken != null) {
            endPointIndex++;
            if (endPointIndex >= clients.size()) {
                endPointIndex = 0;
            }
            oss = (OSS) (clients.get(endPointIndex));
            SharedPreferences.Editor editor = ContextHelper.getPrefs().edit();
            editor.putString("oss_end_point", (String) endPoints.get(endPointIndex));
            editor.apply();
        }
    }
}
