/*
 * Wraps the fan-club endpoints and a single gift send for the views that observe this model. Each
 * public method builds a request body that carries the logged-in user's id from IMHelp, runs the
 * call on the io scheduler, and handles the reply on the main thread. A reply with ret 0 is
 * published to the matching MutableLiveData. Any other ret, and every transport error, leaves that
 * LiveData untouched, so observers simply see no update. The three paged loaders share one
 * pageIndex counter. modifyName reports through a caller's callback, and sendGift broadcasts its
 * result on EventBus instead of storing it.
 */
package com.daltador.alive.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.FansClubCardModule;
import com.daltador.alive.common.retrofit.module.FansClubExitInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubListModule;
import com.daltador.alive.common.retrofit.module.FansClubRankInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubRankListModule;
import com.daltador.alive.common.retrofit.module.FansClubRecordListModule;
import com.daltador.alive.common.retrofit.module.FansClubTaskModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import events.ChatRoomUserList;
import events.GiftModuleHolder;
import events.GiftRewardPayload;
import events.RoomDataFlags;
import events.TimestampFlagHolder;

import com.daltador.alive.rest.request.RequestParams;

public class FansClubViewModel extends BaseViewModel {
    /**
     * Page counter shared by loadFansClubList, loadRankList and loadRecordList. It starts at 0, so
     * a first call that is not a refresh still asks for page 1.
     */
    private int pageIndex;
    /**
     * taskConfig and taskList hold the same module type but are filled by different endpoints, so
     * neither reply overwrites the other.
     */
    public MutableLiveData<FansClubTaskModule> taskConfig = new MutableLiveData<>();
    public MutableLiveData<FansClubTaskModule> taskList = new MutableLiveData<>();
    /**
     * Set only by FansClubCancelObserver, and only when the leave reply has ret 0.
     */
    public MutableLiveData<EmptyModule> cancelResult = new MutableLiveData<>();
    public MutableLiveData<FansClubInfoModule> info = new MutableLiveData<>();
    /**
     * Same type as info, but filled by the per-anchor request in loadInfoForUser. The two can
     * therefore be shown together without one reply replacing the other.
     */
    public MutableLiveData<FansClubInfoModule> infoForUser = new MutableLiveData<>();
    public MutableLiveData<FansClubRankListModule> rankList = new MutableLiveData<>();
    public MutableLiveData<FansClubRankInfoModule> myRankInfo = new MutableLiveData<>();
    public MutableLiveData<FansClubRecordListModule> recordList = new MutableLiveData<>();
    public MutableLiveData<FansClubListModule> fansClubList = new MutableLiveData<>();
    public MutableLiveData<FansClubExitInfoModule> exitInfo = new MutableLiveData<>();
    public MutableLiveData<FansClubCardModule> cardInfo = new MutableLiveData<>();

    /**
     * Asks the server to remove the logged-in user from the given anchor's fan club. The reply
     * goes to FansClubCancelObserver, which publishes it to cancelResult on ret 0. A non-zero ret
     * or a failed call posts nothing, so a view waiting on cancelResult gets no signal in those
     * cases.
     */
    public void cancelFansClub(int anchorId) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("anchorId",anchorId).build();
        // The request runs on the io scheduler and the observer runs on the main thread, which
        // LiveData.setValue requires; every call below follows the same pattern.
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .cancel(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FansClubCancelObserver(this));
    }

    /**
     * Fetches the user's fan-club card for one anchor, sending the same uid and anchorId body as
     * cancelFansClub.
     */
    public void loadCardInfo(int anchorId) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("anchorId",anchorId).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getFansClubCardInfo(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubCardModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubCardModule result) {
                        // A non-zero ret is dropped without notice, so cardInfo keeps whatever
                        // value it held before and the view keeps showing the previous card.
                        if (result.getRet()==0){
                            cardInfo.setValue(result);
                        }
                    }

                    // Network and parsing failures end here with nothing posted and no retry; the
                    // other observers in this class behave the same way.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches exit info for one anchor into exitInfo, using the same uid and anchorId body as
     * loadCardInfo.
     */
    public void loadExitInfo(int anchorId) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("anchorId",anchorId).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getFansClubExitInfo(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubExitInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubExitInfoModule result) {
                        if (result.getRet()==0){
                            exitInfo.setValue(result);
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
     * Loads one page of 20 entries of the logged-in user's fan-club list. TYPE_REFRESH restarts at
     * page 1 and any other LoadType advances the shared counter; for example, a refresh followed
     * by two more calls requests pages 1, 2 and 3. Each reply is posted on its own, so the
     * observer receives one page at a time and must merge pages if it wants the full list.
     */
    public void loadFansClubList(LoadType type) {
        if (type == LoadType.TYPE_REFRESH) {
            // Resetting here also resets the counter for the ranking and record loaders, since
            // they read the same field.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("pageIndex",pageIndex)
                .put("pageSize",20).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getFansClubList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubListModule result) {
                        if (result.getRet()==0){
                            fansClubList.setValue(result);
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
     * Fetches the task configuration for one anchor. The reply shares FansClubTaskModule with
     * loadTaskList but is published to its own taskConfig.
     */
    public void loadTaskConfig(int anchorId) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("anchorId",anchorId).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getTaskConfig(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubTaskModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubTaskModule result) {
                        if (result.getRet()==0){
                            taskConfig.setValue(result);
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
     * Fetches the task list for one anchor into taskList, with the same body as loadTaskConfig but
     * a different endpoint.
     */
    public void loadTaskList(int anchorId) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("anchorId",anchorId).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getTaskList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubTaskModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubTaskModule result) {
                        if (result.getRet()==0){
                            taskList.setValue(result);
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
     * Fetches the logged-in user's own fan-club info. Unlike loadInfoForUser, it sends no
     * anchorId.
     */
    public void loadInfo() {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser()).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getInfo(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubInfoModule result) {
                        if (result.getRet()==0){
                            info.setValue(result);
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
     * Same reply type as loadInfo, but scoped to one anchor and published to infoForUser instead
     * of info.
     */
    public void loadInfoForUser(int anchorId) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("anchorId",anchorId).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getInfoForUser(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubInfoModule result) {
                        if (result.getRet()==0){
                            infoForUser.setValue(result);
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
     * Loads a page of a fan-club ranking for one anchor, where rodeType is sent as the request's
     * type field. It reads the same pageIndex as the other paged loaders, so a sequence should
     * start with TYPE_REFRESH. Otherwise a ranking call made after list pages 1 to 3 asks for page
     * 4.
     */
    public void loadRankList(LoadType type,int rodeType,int anchorId) {
        if (type == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("anchorId",anchorId)
                .put("type",rodeType)
                .put("pageIndex",pageIndex)
                .put("pageSize",20).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getRankList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubRankListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubRankListModule result) {
                        if (result.getRet()==0){
                            rankList.setValue(result);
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
     * Sends the same rodeType and anchorId as loadRankList, under the same keys but without
     * paging, and publishes the reply to myRankInfo.
     */
    public void loadMyRankInfo(int rodeType,int anchorId) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("type",rodeType)
                .put("anchorId",anchorId).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getMyRankInfo(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubRankInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubRankInfoModule result) {
                        if (result.getRet()==0){
                            myRankInfo.setValue(result);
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
     * Pages the fan-club records for one anchor, 20 per page, with the same refresh-or-advance
     * rule and shared counter as loadFansClubList.
     */
    public void loadRecordList(LoadType type,int anchorId) {
        if (type == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("anchorId",anchorId)
                .put("pageIndex",pageIndex)
                .put("pageSize",20).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .getRecordList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FansClubRecordListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FansClubRecordListModule result) {
                        if (result.getRet()==0){
                            recordList.setValue(result);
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
     * Sends a new fan-club name and reports through the given callback instead of LiveData; a null
     * callback means the outcome is discarded. On ret 0, onSuccess receives null. Otherwise
     * onMessage gets the server message first and then onErrorCode gets the ret. A transport error
     * reaches neither method, so a caller waiting on the callback hears nothing in that case.
     */
    public void modifyName(String name, RequestCallback callback) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("name",name).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .modifyName(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        if (result.getRet()==0){
                            if (callback!=null){
                                callback.onSuccess(null);
                            }
                        }else{
                            if (callback!=null){
                                callback.onMessage(result.getMsg());
                                callback.onErrorCode(result.getRet());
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
     * Reports a task count, sent as num, for the given taskType and anchor. The reply is ignored
     * entirely, so success, a non-zero ret and an error all look the same to the caller.
     */
    public void reportData(int anchorId, int taskType, int val) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("anchorId",anchorId)
                .put("num",val)
                .put("taskType",taskType).build();
        RetrofitNetwork.retrofitNewAPI.create(API.FansClubApi.class)
                .reportData(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule result) {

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
     * Sends one gift, not as a combo and not from the pack, to the anchor whose id is used as both
     * live_uid and to_uid. Unlike the fan-club calls, it goes through retrofitAPI and the live
     * API. Success is judged by HttpStatusHelp.isSuccess rather than by checking ret here. The
     * results are broadcast on EventBus rather than stored in LiveData.
     */
    public void sendGift(int liveUid,int giftId) {
        RequestParams requestParams=new RequestBodyBuilder()
                .put("live_uid",liveUid)
                .put("uid",IMHelp.getInstance().getLoginUser())
                .put("to_uid",liveUid)
                .put("gift_id",giftId)
                .put("gift_number",1)
                .put("is_combo",false)
                .put("is_pack",false).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .sendGift(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule response) {
                        if (HttpStatusHelp.isSuccess(response)) {
                            try {
                                // Stamps the anchor id onto the gift message before the events
                                // below are posted, so the GiftModuleHolder and RoomDataFlags
                                // posts carry it.
                                response.getMsg_user_gift().setLive_uid(liveUid);
                            } catch (Exception e) {
                                // the response may carry no gift message
                            }
                            // On every successful reply these four posts go out in this order: the
                            // reward, the whole response, the gold value from getSelf, and getSelf
                            // together with the gift pack list.
                            EventBus.getDefault().post(new GiftRewardPayload(null, response.getUser_gift_reward()));
                            EventBus.getDefault().post(new GiftModuleHolder(response));
                            EventBus.getDefault().post(new TimestampFlagHolder(response.getSelf().getGold()));
                            EventBus.getDefault().post(new ChatRoomUserList(response.getSelf(), response.getGift_pack_list()));
                            // A fifth event follows only when a gift message is present and its
                            // gift mode is 2. The null check keeps a response without a gift
                            // message from failing at this step.
                            if (response.getMsg_user_gift() != null && response.getMsg_user_gift().getGift().getMode() == 2) {
                                EventBus.getDefault().post(new RoomDataFlags(response.getMsg_user_gift()));
                            }
                            // The tracking event fires only while the PowerConfig flag is unset.
                            // The flag is set before tracking, so every later successful send
                            // skips this block.
                            if (!PowerConfig.getInstance().IsSendGift()) {
                                PowerConfig.getInstance().putIsSendGift(true);
                                AdjustUtils.trackEvent(AdjustUtils.sendGift);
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
}
