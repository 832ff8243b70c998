package com.daltador.alive.mvvm;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.ChatMuteModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.PopBannerModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.google.gson.Gson;

import events.TimestampFlagHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;

/**
 * View model for the main screen. Each public method sends one request and passes a successful
 * reply to one of the live data fields, or to EventBus.getDefault().post. Errors are dropped in onError, so a
 * failed request publishes nothing.
 */
public class MainViewModel extends BaseViewModel {
    public MutableLiveData<UserSelfModule> userSelfData = new MutableLiveData<>();
    public MutableLiveData<PopBannerModule> popBannerData = new MutableLiveData<>();
    public MutableLiveData<AppUpdateModule> appUpdateData = new MutableLiveData<>();
    public MutableLiveData<PurchaseResponseModule> newGuyGiftData = new MutableLiveData<>();
    public MutableLiveData<UserLoginInfoModule> userLoginInfoData = new MutableLiveData<>();
    public MutableLiveData<BannerListRedModule> bannerListRedData = new MutableLiveData<>();
    public MutableLiveData<SignModule> signInfoData = new MutableLiveData<>();
    /**
     * signInfoData and sevenDaySignInfoData hold the same seven-day sign-in reply type.
     * loadSevenDaySignInAlt() fills signInfoData and loadSevenDaySignIn() fills sevenDaySignInfoData, so
     * observers of one field never see replies sent to the other.
     */
    public MutableLiveData<SignModule> sevenDaySignInfoData = new MutableLiveData<>();
    public MutableLiveData<SignConfirmModule> signConfirmData = new MutableLiveData<>();

    public MutableLiveData<LiveOneModule> liveOneData = new MutableLiveData<>();

    /**
     * Filled from CurrentSession the first time loadChatMute, loadUserSelf, loadUserLoginInfo,
     * loadUserLoginInfoWithCallback or loadUserWealth finds it null. Once set, it is
     * kept for the life of this view model, so those methods keep sending that profile's uid even
     * if the current session holder changes.
     */
    private ProfileSource cachedUser;

    /**
     * Sends the given URLs with the logged-in user's uid and, on ret 0, passes the reply to bannerListRedData.
     */
    public void reportBannerUrls(List<String> strings) {
        // A null or empty list sends no request.
        if (strings == null || strings.isEmpty())
            return;
        Gson gson = new Gson();
        // The whole list goes as one JSON array string, e.g. a list of a and popBannerData becomes the text
        // ["a","b"].
        String json = gson.toJson(strings);
        RequestBody param = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("urls", json)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).bannerListRed(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BannerListRedModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BannerListRedModule baseModule) {
                // Only ret 0 reaches bannerListRedData; any other ret is ignored silently.
                if (baseModule.getRet() == 0)
                    bannerListRedData.setValue(baseModule);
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
     * Fetches the app update config for the given uid and passes it to appUpdateData on ret 0.
     */
    public void checkAppUpdate(String uid) {
        RequestBody param = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).getAppUpdateConfig(param).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppUpdateModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AppUpdateModule baseModule) {

                if (baseModule.getRet() == 0)
                    appUpdateData.setValue(baseModule);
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
     * Requests chat mute data for the cached profile and, on ret 0, wraps its data in a
     * CommonTipEvent for EventBus.getDefault().post.
     */
    public void loadChatMute() {
        if (cachedUser == null)
            cachedUser = CurrentSession.getCurrentSessionHolder();
        // Returns without a request when there is no session holder or it has no profile.
        if(cachedUser == null || cachedUser.getProfile() == null){
            return;
        }
        RequestBody param = new RequestBodyBuilder()
                .put("uid", cachedUser.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).getChatMuteData(param)
        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatMuteModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ChatMuteModule module) {
                if (module.getRet() == 0) {
                    EventBus.getDefault().post(new CommonTipEvent(module.getData()));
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
     * Requests seven-day sign-in info and passes it to sevenDaySignInfoData. It returns without a request
     * when there is no session holder or it has no profile.
     */
    public void loadSevenDaySignIn() {
        if(CurrentSession.getCurrentSessionHolder() == null || CurrentSession.getCurrentSessionHolder().getProfile() == null)
            return;
        RequestBody param = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).get7DaySignInInfo(param)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SignModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SignModule registerInfoModule) {
                // A ret of 0 with null data is ignored, so sevenDaySignInfoData never receives a reply without data.
                if (registerInfoModule.getRet() == 0 && registerInfoModule.getData()!= null) {
                    sevenDaySignInfoData.setValue(registerInfoModule);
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
     * Fetches the pop activity list for the given uid and passes it to popBannerData on ret 0.
     */
    public void loadPopBanners(String uid) {
        RequestBody param = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).getPopActivityList(param).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PopBannerModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(PopBannerModule baseModule) {
                if (baseModule.getRet() == 0)
                    popBannerData.setValue(baseModule);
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
     * Sends the task request through retrofitAPI rather than retrofitNewAPI. Success is decided by
     * HttpStatusHelp.isSuccess rather than by ret 0, and the reply goes to liveOneData.
     */
    public void loadLiveOne(){
        if(CurrentSession.getCurrentSessionHolder() == null || CurrentSession.getCurrentSessionHolder().getProfile() == null)
            return;
        RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).taskInto(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveOneModule>() {

            @Override
            public void onNext(LiveOneModule t) {
                if(HttpStatusHelp.isSuccess(t)){
                    liveOneData.setValue(t);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    /**
     * Fetches the cached user's own profile data and passes it to userSelfData on ret 0.
     */
    public void loadUserSelf() {
        if (cachedUser == null)
            cachedUser = CurrentSession.getCurrentSessionHolder();
        if(cachedUser == null || cachedUser.getProfile() == null){
            return;
        }
        RequestBody param = new RequestBodyBuilder()
                .put("uid", cachedUser.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserSelfModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserSelfModule baseModule) {
                if (baseModule.getRet() == 0)
                    userSelfData.setValue(baseModule);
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
     * Same request as loadSevenDaySignIn(), but the reply goes to signInfoData instead of
     * sevenDaySignInfoData.
     */
    public void loadSevenDaySignInAlt() {
        if(CurrentSession.getCurrentSessionHolder() == null || CurrentSession.getCurrentSessionHolder().getProfile() == null)
            return;
        RequestBody param = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).get7DaySignInInfo(param)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SignModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SignModule registerInfoModule) {
                if (registerInfoModule.getRet() == 0 && registerInfoModule.getData()!= null) {
                    signInfoData.setValue(registerInfoModule);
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
     * Fetches login info for the cached profile, sending timezone, locale and client version, and
     * passes it to userLoginInfoData on ret 0.
     */
    public void loadUserLoginInfo(){
        if (cachedUser == null)
            cachedUser = CurrentSession.getCurrentSessionHolder();
        if(cachedUser == null || cachedUser.getProfile() == null){
            return;
        }

        // client_ver falls back to "-1" when the version name is null.
        RequestBody param = new RequestBodyBuilder()
                .put("uid", cachedUser.getProfile().getUid())
                .put("timezone", CurrentSession.getDeviceType())
                .put("syslng", LanguageHelper.getLocaleString())
                .put("client_ver", My.Application.getVersionName()==null? "-1":My.Application.getVersionName())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserLoginInfo(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserLoginInfoModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserLoginInfoModule baseModule) {
                if (baseModule.getRet() == 0)
                    userLoginInfoData.setValue(baseModule);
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
     * Same request and parameters as loadUserLoginInfo(), with a callback added. With no cached profile, it
     * returns before the callback is ever called.
     */
    public void loadUserLoginInfoWithCallback(final RequestCallback callback) {
        if (cachedUser == null)
            cachedUser = CurrentSession.getCurrentSessionHolder();
        if(cachedUser == null || cachedUser.getProfile() == null){
            return;
        }

        RequestBody param = new RequestBodyBuilder()
                .put("uid", cachedUser.getProfile().getUid())
                .put("timezone", CurrentSession.getDeviceType())
                .put("syslng", LanguageHelper.getLocaleString())
                .put("client_ver", My.Application.getVersionName() == null ? "-1" : My.Application.getVersionName())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserLoginInfo(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserLoginInfoModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserLoginInfoModule baseModule) {
                if (baseModule.getRet() == 0){
                    userLoginInfoData.setValue(baseModule);
                }
                // This runs after every reply, whether or not ret is 0. It never runs when the
                // request errors.
                if (callback != null)
                    callback.onFailure(null);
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
     * Fetches the cached user's wealth and passes its gold value to EventBus.getDefault().post inside a
     * TimestampFlagHolder.
     */
    public void loadUserWealth() {
        if (cachedUser == null)
            cachedUser = CurrentSession.getCurrentSessionHolder();
        if(cachedUser == null || cachedUser.getProfile() == null){
            return;
        }

        RequestBody param = new RequestBodyBuilder()
                .put("uid", cachedUser.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserWealth(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserWealthModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserWealthModule baseModule) {
                // Both a successful status and non-null data are needed; otherwise nothing is
                // passed on.
                if (HttpStatusHelp.isSuccess(baseModule) && baseModule.getData()!= null){
                    EventBus.getDefault().post(new TimestampFlagHolder(baseModule.getData().getGold()));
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
     * Requests the new-user gift offer for the given uid. It stores the gift id in preferences and
     * passes the reply to newGuyGiftData.
     */
    public void claimNewGuyGift(String uid) {
        RequestBody param = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.RechargeApi.class).newGuyGift(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PurchaseResponseModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(PurchaseResponseModule purchaseResponseModule) {
                if (purchaseResponseModule.isSuccess()) {
                    // Once isSuccess holds, data, config and the item list are used without a null
                    // check.
                    List<PurchaseResponseModule.ItemConfig> configList = purchaseResponseModule.getData().getConfig().getItemConfigList();
                    // Only the first item with prop type 7 is saved under NewGuyGiftID. If none
                    // matches, the stored id is left as it was.
                    for (int i = 0; i < configList.size(); i++){
                        if(configList.get(i).getPropType() == 7){
                            SharedPreferences.Editor editor = ContextHelper.getPrefs().edit();
                            editor.putInt("NewGuyGiftID",configList.get(i).getPropId());
                            editor.apply();
                            break;
                        }
                    }
                    // Example: a countdown of 90 sets the end time to now plus 90000 ms. A
                    // countdown of zero or less leaves the end time unset.
                    if (purchaseResponseModule.getData().getCountdown() > 0)
                        purchaseResponseModule.setEndTime(System.currentTimeMillis() + purchaseResponseModule.getData().getCountdown() * 1000L);
                    // d receives the reply even when no item matched or there is no countdown.
                    newGuyGiftData.setValue(purchaseResponseModule);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Confirms today's seven-day sign-in and passes the result to signConfirmData on ret 0.
     */
    public void confirmSevenDaySignIn() {
        if(CurrentSession.getCurrentSessionHolder() == null || CurrentSession.getCurrentSessionHolder().getProfile() == null)
            return;
        RequestBody param = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).get7DaySignIn(param)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SignConfirmModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SignConfirmModule registerInfoModule) {
                if (registerInfoModule.getRet() == 0) {
                    signConfirmData.setValue(registerInfoModule);
                } else if (registerInfoModule.getMsg() != null) {
                    ContextHelper.makeToast(ContextHelper.getContext(),registerInfoModule.getMsg(), Toast.LENGTH_SHORT).show();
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
}
