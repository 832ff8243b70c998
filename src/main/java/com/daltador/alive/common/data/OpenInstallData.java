/*
 * Gathers one session's attribution input (install parameters, launch parameters and deep-link
 * wake-up data) in a lazily created shared instance. It uses that input to open a live room and to
 * report the install to the server. handleLaunchParams opens a room from the wake-up link's id or
 * from the launch parameters' liveuid, and the shared reported flag keeps these paths from opening
 * more than one. prepareReport, called directly or through registerAndReport, picks the report
 * type from which inputs exist. The network calls are fire-and-forget on the io scheduler.
 */
package com.daltador.alive.common.data;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.android.installreferrer.api.ReferrerDetails;
import com.daltador.alive.common.entities.event.RoomEnterEvent;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserLiveInfo2Module;
import com.daltador.alive.common.utils.AdjustUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.openinstall.api.OpenInstall;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import okhttp3.RequestBody;

public class OpenInstallData {
    private static OpenInstallData instance;
    private String wakeUpData;
    /**
     * Zero means no numeric id was parsed from the wake-up link, and reportInstallIfPending then
     * opens nothing.
     */
    private int liveUid = 0;
    private boolean launchParamsSet = false;
    private boolean installParamsSet = false;
    private boolean reported = false;
    private String launchParams;
    private String installParams;

    protected OpenInstallData() {
    }

    public static OpenInstallData getInstance() {
        if (instance == null) {
            instance = new OpenInstallData();
        }

        return instance;
    }

    public void handleLaunchParams() {
        reportInstallIfPending();
        // The wake-up check runs first. A room opened from the link sets reported, which stops the
        // launch parameters from opening a second room.
        if (this.launchParams == null) {
            return;
        }
        if (this.reported) {
            return;
        }

        try {
            Gson gson = new Gson();
            JsonObject data = gson.fromJson(this.launchParams, JsonObject.class);
            // Missing fields return without setting reported, so a later call can retry. The same
            // holds when parsing throws.
            if (data == null || !data.has("ct") || !data.has("liveuid")) {
                return;
            }
            int ct = data.get("ct").getAsInt();
            int liveuid = data.get("liveuid").getAsInt();
            if (ct == 1 && liveuid > 0) {
                openLiveRoom(liveuid);
            }
            // reported is set once both fields exist, even when ct is not 1, so the launch
            // parameters are acted on only once.
            this.reported = true;
        } catch (Exception ignored) {
        }
    }

    public void openLiveRoom(int liveuid) {
        RequestBody requestBody = new RequestBodyBuilder().put("live_uid", liveuid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).getUserLiveInfo2(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserLiveInfo2Module>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserLiveInfo2Module value) {
                // Only an open room with ret 0 is entered. Any other reply, and any error, is
                // dropped without a message.
                if (value.getRet() == 0 && value.getLiveListData() != null && value.getLiveListData().isIs_open()) {
                    RoomEnterEvent roomEnterEvent = new RoomEnterEvent(value.getLiveListData());
                    EventBus.getDefault().post(roomEnterEvent);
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

    public void prepareReport(String uid) {
        String token = null;
        // Launch or install parameters give a type 1 report whose extend is taken from them. With
        // neither, only wake-up data leads to a type 2 report carrying the JSON token. With no
        // input at all, nothing is sent.
        if (this.launchParams == null && this.installParams == null) {
            if (this.wakeUpData != null) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("t", 1);
                    data.put("c", IMHelp.getInstance().getMaskedUid());
                    data.put("liveuid", liveUid);
                    data.put("channelCode", ChannelUtil.getChannel());

                    token = data.toString();
                } catch (Exception ignored) {
                }

                // If building the token threw, token is still null here, and reportInstallInfo
                // falls back to decoding the parameters.
                reportInstallInfo(uid, 2, token);
            }
        } else {
            reportInstallInfo(uid, 1, null);
        }
    }

    /** Keeps the install parameters the install attribution handed over; reported with the next report. */
    public void setInstallData(String installParams) {
        // This overwrites even a value that is already set, unlike setInstallParams. It also marks
        // the slot as used, so any later setInstallParams or setReferrer is ignored.
        this.installParams = installParams;
        this.installParamsSet = true;
    }

    /** Takes the store's install referrer as the install parameters, unless they are set already. */
    public void setReferrer(ReferrerDetails referrerDetails) {
        // An empty or absent referrer returns before the once-only flag is touched, so a later
        // value can still be taken.
        if (referrerDetails == null || TextUtils.isEmpty(referrerDetails.getInstallReferrer())) {
            return;
        }
        setInstallParams(referrerDetails.getInstallReferrer());
    }

    public void registerAndReport(int uid) {
        OpenInstall.getInstance().register();
        this.prepareReport(String.valueOf(uid));
    }

    private void reportInstallIfPending() {
        if (this.wakeUpData == null) {
            return;
        }
        if (this.reported) {
            return;
        }
        // A link without a numeric id leaves reported false, so handleLaunchParams may still act
        // on the launch parameters.
        if (this.liveUid != 0) {
            openLiveRoom(this.liveUid);
            this.reported = true;
        }
    }

    public void reportInstallInfo(String uid, int type, String token) {
        String extend = token;
        if (TextUtils.isEmpty(extend)) {
            // Non-empty launch parameters win over install parameters. For example, empty launch
            // parameters with install parameters X lead to decoding X.
            String param = TextUtils.isEmpty(launchParams) ? installParams : launchParams;
            extend = decodeExtend(param);
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("type", type)
                .put("extend", extend)
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).reportInstallPara(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmptyModule value) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private String decodeExtend(String extend) {
        try {
            Gson gson = new Gson();
            JsonObject data = gson.fromJson(extend, JsonObject.class);
            if (data != null && data.has("n")) {
                // Only a JSON object with a non-empty n is decoded from Base64 to text in the
                // default charset. Any other input is returned unchanged, including text that is
                // not JSON and bad Base64.
                String dto = data.get("n").getAsString();
                if (!TextUtils.isEmpty(dto)) {
                    byte[] bs = Base64.decode(dto, Base64.DEFAULT);
                    return new String(bs);
                }
            }
        } catch (Exception ignored) {
        }

        return extend;
    }

    public void setWakeUpData(String data) {
        if (data == null) {
            return;
        }
        this.wakeUpData = data;
        Uri uri = Uri.parse(data);
        // The event is tracked for any parsed link, whether or not it carried an id. An id that is
        // not a number leaves the previous liveUid in place.
        if (uri != null) {
            String idStr = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(idStr)) {
                try {
                    liveUid = Integer.parseInt(idStr);
                } catch (NumberFormatException ignored) {
                }
            }
            AdjustUtils.trackEvent(AdjustUtils.deeplinkSuccess);
        }
    }

    public void setLaunchParams(String params) {
        // Only the first call stores its value, even when that value is null.
        // setLaunchParams(null) followed by setLaunchParams("x") leaves launchParams null.
        if (launchParamsSet) {
            return;
        }

        launchParamsSet = true;
        launchParams = params;
    }

    public void setInstallParams(String params) {
        if (installParamsSet) {
            return;
        }

        installParamsSet = true;
        installParams = params;
    }
}
