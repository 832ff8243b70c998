/*
 * Pushes the locally edited profile to the server in two chained requests. The code first fetches
 * the user's current server record with userSelf. Only if that reply has ret 0 does it build and
 * send the edit request with sign, avatar, image list, nickname and uid. Each image and the avatar
 * is sent either as a bare file name, when the code judges it edited, or as a path with a leading
 * "/". Both calls run on the io scheduler with callbacks on the main thread, and all results and
 * errors of the edit are discarded.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.help_classes.ImageItem;
import com.daltador.alive.utils.AliOssUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;

import okhttp3.RequestBody;

public class SynchronizeOldUtils {

    public static void synchronizeProfile(ProfileUpdate editorProfile) {

        // The first request carries only the uid and asks the server for its stored profile.
        RequestBody params_user_self = new RequestBodyBuilder()
                .put("uid", editorProfile.getUid())
                .build();

        // The edit request is built and sent inside this callback, so it depends on this response
        // arriving.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params_user_self)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {

                        // A nonzero ret stops the sync here, and no edit request is sent.
                        if (userSelfModule.getRet() != 0) {
                            return;
                        }

                        // The server's stored image paths are compared against each local image
                        // below.
                        List<UserSelfModule.SelfBean.UserImageListBean> user_image_list = userSelfModule.getSelf().getUser_image_list();
                        JSONArray array = new JSONArray();
                        boolean isEditAvatar = false;
                        // An image counts as edited in two cases. The server may already hold a
                        // path containing its file name outside "useravatars/", or its URL may
                        // contain an entry from AliOssUtils.getUploadedList().
                        for (ImageItem imageItem : (List<ImageItem>) editorProfile.getAvatars()) {
                            // The flag starts false for each image. Any single match in either
                            // loop sets it, and nothing clears it again.
                            boolean isEditItem = false;
                            for (UserSelfModule.SelfBean.UserImageListBean userImage : user_image_list) {
                                if (userImage.getImage().contains(StringUtils.endName(imageItem.getUrl())) && !userImage.getImage().contains("useravatars/")) {
                                    isEditItem = true;
                                }
                            }
                            // The uploaded list is fetched again for every image in the loop.
                            List<String> listUrlLocal = AliOssUtils.getUploadedList();
                            for (String url : listUrlLocal) {
                                if (imageItem.getUrl().contains(url)) {
                                    isEditItem = true;
                                }
                            }

                            // An edited image is sent as its file name only. Any other image is
                            // sent as a path with a leading "/". For "/a/b/x.jpg", an edited image
                            // sends "x.jpg", while an unedited "a/b/x.jpg" is sent as
                            // "/a/b/x.jpg".
                            array.put(isEditItem ? StringUtils.endName(imageItem.getUrl()) : imageItem.getUrl().startsWith("/") ? imageItem.getUrl() : "/" + imageItem.getUrl());
                        }

                        // The avatar's local-URL check runs once, whatever the size of the image list.
                        for (String url : (List<String>) AliOssUtils.getUploadedList()) {
                            if (editorProfile.getAvatar().contains(url)) {
                                isEditAvatar = true;
                            }
                        }

                        // Uses the same server-side test as the images: the stored avatar contains
                        // the local file name and lies outside "useravatars/".
                        if (userSelfModule.getSelf().getAvatar().contains(StringUtils.endName(editorProfile.getAvatar())) && !userSelfModule.getSelf().getAvatar().contains("useravatars/")) {
                            isEditAvatar = true;
                        }

                        // The avatar follows the same rule as image_list entries. It is a bare
                        // file name when edited and otherwise a path with a guaranteed leading
                        // slash.
                        RequestBody params = new RequestBodyBuilder()
                                .put("sign", editorProfile.getSign())
                                .put("avatar", isEditAvatar ? StringUtils.endName(editorProfile.getAvatar()) : (editorProfile.getAvatar().startsWith("/") ? editorProfile.getAvatar() : "/" + editorProfile.getAvatar()))
                                .put("image_list", array)
                                .put("nickname", editorProfile.getNickname())
                                .put("uid", editorProfile.getUid())
                                .build();

                        // The edit request's outcome is not acted on, so a failed save leaves no
                        // trace beyond the network call.
                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).edit(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<EmptyModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(EmptyModule baseModule) {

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
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
