/*
 * Sends text and images to content-check endpoints through Retrofit and RxJava, running each call
 * on the io scheduler and delivering the verdict to listener callbacks on the Android main thread.
 * checkText and checkImage use retrofitAPI, send content, source and uid, and show a
 * content_violation toast on rejection. The chat variants use retrofitNewAPI, send the text alone
 * and show no toast. checkAll chains a text check, an image check and an optional second text
 * check, and each stage starts only after the previous one passes. Empty input passes at once
 * without a network call.
 */
package com.daltador.alive.common.retrofit;

import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.CheckImageModule;
import com.daltador.alive.common.retrofit.module.CheckTextModule;
import com.daltador.alive.common.retrofit.module.CheckTextNewModule;
import com.daltador.alive.common.retrofit.module.CheckTextReplaceModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;

import com.daltador.alive.rest.request.RequestParams;

public class CheckContentHelper {

    /**
     * Checks text[0], then the images, then text[1] if present; the listener gets the first error.
     *
     * @param text  texts to check
     * @param image images to check
     * @param uid   userId
     * @param type  sources for text[0], the images and text[1]
     */
    public static void checkAll(final String[] text, final JSONArray image, final String uid, final ICheckAllListener listener, final String... type) {
        // The first stage pairs text[0] with type[0]. Both of those and type[1] are read
        // unconditionally, so text needs at least one element and type at least two.
        checkText(text[0], uid, type[0], new ICheckTextListener() {
            @Override
            public void onError(String msg) {
                if (listener != null) {
                    listener.onError(msg);
                }
            }

            @Override
            public void onSuccess() {
                // Starts only after the first text passes, so the calls run one at a time and the
                // first failure ends the chain before any later stage.
                checkImage(image, uid, type[1], new ICheckImageListener() {
                    @Override
                    public void onError(String msg) {
                        if (listener != null) {
                            listener.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // For example, with one text and type {"a", "b"}, the chain succeeds right
                        // after the image check; a second text with no type[2] is skipped.
                        if (text.length > 1 && type.length > 2) {
                            checkText(text[1], uid, type[2], new ICheckTextListener() {
                                @Override
                                public void onError(String msg) {
                                    if (listener != null) {
                                        listener.onError(msg);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }
                            });
                        } else {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * @param text     text to check; empty text passes
     * @param uid      userId
     * @param type     source of the text
     * @param listener CallBack listener
     */
    public static void checkText(final String text, final String uid, final String type, final ICheckTextListener listener) {
        // TextUtils.isEmpty is also true for null, so a null text passes too.
        if (TextUtils.isEmpty(text)) {
            listener.onSuccess();
            return;
        }

        // retrofitAPI serves the checks that carry source and uid; the chat checks below use
        // retrofitNewAPI.
        API.CheckApi api = RetrofitNetwork.retrofitAPI.create(API.CheckApi.class);

        RequestParams requestParams = new RequestBodyBuilder()
                .put("content", text)
                .put("source", type)
                .put("uid", uid)
                .build();

        // subscribeOn moves the request to the io pool, and observeOn brings every callback below
        // back to the main thread, where the toast and listeners run.
        api.checkText(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckTextModule>() {
                    // The Disposable is not kept, so nothing can cancel this check once it has
                    // started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckTextModule checkTextModule) {
                        // The HTTP-level status is checked first, and the verdict is read only
                        // from a successful reply.
                        if (HttpStatusHelp.isSuccess(checkTextModule)) {
                            // isResponse true means the content passed. False means it was
                            // rejected, which shows the violation toast before reporting the
                            // server message.
                            if (checkTextModule.isResponse()) {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            } else {
                                ContextHelper.showToastFromResource(R.string.content_violation, Toast.LENGTH_LONG);
                                if (listener != null) {
                                    listener.onError(checkTextModule.getMsg());
                                }
                            }
                        } else {
                            // A failed status reports the server message without a toast.
                            if (listener != null) {
                                listener.onError(checkTextModule.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // Transport and conversion errors report the throwable's message,
                            // which may be null.
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks chat text with the text alone. A supplied CompositeDisposable receives the
     * subscription, so disposing it cancels the call and suppresses the callbacks.
     */
    public static void checkChatText(final String text, final ICheckTextListener listener, CompositeDisposable compositeDisposable) {
        if (TextUtils.isEmpty(text)) {
            listener.onSuccess();
            return;
        }

        API.CheckApi api = RetrofitNetwork.retrofitNewAPI.create(API.CheckApi.class);

        RequestParams requestParams = new RequestBodyBuilder()
                .put("text", text)
                .build();

        // Same scheduling as checkText: the network call runs on io and the callbacks run on the
        // main thread.
        api.checkTextNew(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckTextNewModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Optional; when it is null, nothing outside can cancel the call.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CheckTextNewModule checkTextModule) {
                        if (HttpStatusHelp.isSuccess(checkTextModule)) {
                            // Here the verdict comes from isSuccess, and a rejection reports only
                            // the message, with no toast.
                            if (checkTextModule.isSuccess()) {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(checkTextModule.getMsg());
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(checkTextModule.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike checkChatText, a successful status passes the module's replaceString result to
     * onSuccess whatever the content. Empty or null text is handed back unchanged.
     */
    public static void checkChatTextAndReplace(final String text, final ICheckTextReplaceListener listener, CompositeDisposable compositeDisposable) {
        if (TextUtils.isEmpty(text)) {
            listener.onSuccess(text);
            return;
        }

        API.CheckApi api = RetrofitNetwork.retrofitNewAPI.create(API.CheckApi.class);

        RequestParams requestParams = new RequestBodyBuilder()
                .put("text", text)
                .build();

        api.checkTextNewAndReplace(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckTextReplaceModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CheckTextReplaceModule checkTextModule) {
                        if (HttpStatusHelp.isSuccess(checkTextModule)) {
                            // No pass-or-fail check is made here; callers receive whatever string
                            // replaceString returns and should use it in place of their input.
                            String string = checkTextModule.replaceString();
                            if (listener != null) {
                                listener.onSuccess(string);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(checkTextModule.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Checks a JSON array of images, sending source and uid; only a non-empty array reaches the
     * network.
     */
    public static void checkImage(JSONArray image, final String uid, final String type, final ICheckImageListener listener) {
        if (image != null && image.length() > 0) {
            API.CheckApi api = RetrofitNetwork.retrofitAPI.create(API.CheckApi.class);

            RequestParams requestParams = new RequestBodyBuilder()
                    .put("image", image)
                    .put("source", type)
                    .put("uid", uid)
                    .build();

            api.checkImage(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CheckImageModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CheckImageModule checkTextModule) {
                            if (HttpStatusHelp.isSuccess(checkTextModule)) {
                                // An empty response list means no image was flagged. Any entry
                                // counts as a rejection, shows the toast and reports the server
                                // message.
                                if (checkTextModule.getResponse().size() == 0) {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                } else {
                                    ContextHelper.showToastFromResource(R.string.content_violation, Toast.LENGTH_LONG);
                                    if (listener != null) {
                                        listener.onError(checkTextModule.getMsg());
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(checkTextModule.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        } else {
            // No image passes without a network call, as an empty text does (a text-only moment).
            listener.onSuccess();
        }
    }

    /**
     * Result of a single text check; onError gets either the server message or the throwable's
     * message.
     */
    public interface ICheckTextListener {
        void onSuccess();

        void onError(String msg);
    }

    /**
     * Result of checkImage, with the same meaning as the text listener.
     */
    public interface ICheckImageListener {
        void onSuccess();

        void onError(String msg);
    }

    /**
     * Result of checkAll: onSuccess after every stage passes, or onError once, with the message of
     * the first stage that failed.
     */
    public interface ICheckAllListener {
        void onSuccess();

        void onError(String msg);
    }

    /**
     * onSuccess receives the text to use: the input when it was empty, or else the string the
     * server returned.
     */
    public interface ICheckTextReplaceListener {
        void onSuccess(String str);

        void onError(String msg);
    }
}
