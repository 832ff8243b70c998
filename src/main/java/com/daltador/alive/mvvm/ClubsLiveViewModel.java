/*
 * Fetches club, team and earnings data for the UI. Each public method builds a RequestParams body
 * with RequestBodyBuilder and sends it through a Retrofit UserApi, LiveApi or TeamApi proxy, and
 * an anonymous RxJava Observer puts the parsed reply into a MutableLiveData field that the UI
 * observes. Requests start on a new thread or the io pool, and results come back on the main
 * thread before setValue. Two int counters carry paging state between calls: recordPageIndex for
 * the earnings-record loaders, and pageIndex, which loadClubMembers and the three earningsLogs
 * loaders all share. Several methods write the same field, so a field holds whichever of their
 * replies arrived last.
 */
package com.daltador.alive.mvvm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.common.retrofit.module.EarningsLogByLiveModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

/**
 * Each load method sends one request and hands the reply to one of the public fields below.
 * Callbacks run on the Android main thread. On failure (onError) nothing is passed to any field,
 * except that the two paged record loaders set earningRecords to null.
 * Only loadClubInfo and submitAnchorVerify check HttpStatusHelp.isSuccess first; the others pass
 * on any parsed reply.
 */
public class ClubsLiveViewModel extends BaseViewModel {

    /** 收益记录 */
    public MutableLiveData<AnchorEarningsRecordModule> earningRecords = new MutableLiveData<>();
    /** 公会收益列表 */
    public MutableLiveData<EarningsByFamilyModule> familyEarnings = new MutableLiveData<>();
    /** 三级收益List */
    public MutableLiveData<EarningsLogByLiveModule> earningsLogs = new MutableLiveData<>();
    /** 结算日期 */
    public MutableLiveData<LiveSettleDateModule> settleDate = new MutableLiveData<>();
    /** 直播收益统计 */
    public MutableLiveData<AnchorEarningsModule> anchorEarnings = new MutableLiveData<>();
    /** 家族详情 */
    public MutableLiveData<ClubInfoModule> clubInfo = new MutableLiveData<>();
    /** 家族成员 */
    public MutableLiveData<ClubMembersModule> clubMembers = new MutableLiveData<>();
    /** 团队详情 */
    public MutableLiveData<TeamInfoModule> teamInfo = new MutableLiveData<>();
    /** Club Follow*/
    public MutableLiveData<Boolean> followState = new MutableLiveData<>();
    /** 直播认证 */
    public MutableLiveData<EmptyModule> verifyApply=new MutableLiveData<>();

    /**
     * Page counter shared by loadClubMembers, loadLiveEarnings, loadDayEarnings and
     * searchLiveEarnings. Each resets it to 1 on TYPE_REFRESH or TYPE_NONE and adds one otherwise,
     * so calls to any of them move the same count. It starts at 0, so a first call made as a
     * load-more still asks for page 1.
     */
    private int pageIndex;
    /**
     * Page counter used only by loadRecordsByDate and loadRecordsByRange. loadSysEarningRecords
     * always asks for page 1 and never touches it.
     */
    private int recordPageIndex;

    /**
     * 加载收益记录
     */
    public void loadRecordsByDate(LoadType type, int uid, String date) {
        // TYPE_REFRESH and TYPE_NONE restart at page 1; any other LoadType moves on by one. The
        // counter changes before the request is sent; a failed load-more gives its page back.
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE)
            recordPageIndex = 1;
        else
            recordPageIndex++;
        // Snapshot of the page this call asks for. The callbacks capture it, so onError can tell
        // whether another call has moved recordPageIndex since this request was sent.
        final int requestedPage = recordPageIndex;
        // Single-day query. The range variant sends dateline_from and dateline_to instead of date;
        // type 11, 20 rows a page and the passed uid are the same in both.
        RequestParams params = new RequestBodyBuilder()
                .put("date", date)
                .put("type", 11)
                .put("pageindex", recordPageIndex)
                .put("pageSize", 20)
                .put("uid",uid)
                .build();
        // subscribeOn(Schedulers.newThread()) starts a new thread for each request. observeOn
        // moves onNext and onError to the main thread, which LiveData.setValue requires.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .aEarningRecord(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AnchorEarningsRecordModule anchorEarningsRecordModule) {
                        // The page is posted as received and replaces the previous value. This
                        // class keeps no list, so joining pages together is left to whoever
                        // observes earningRecords.
                        earningRecords.setValue(anchorEarningsRecordModule);
                    }

                    // The rollback applies only to load-more calls, and only while recordPageIndex
                    // still equals requestedPage. Example: the counter is at 3, a load-more sets 4
                    // and fails, and the counter goes back to 3. If a refresh had set it to 1
                    // before the failure arrived, 1 is kept.
                    @Override
                    public void onError(Throwable e) {
                        // A null value tells the observer the load failed.
                        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH
                                && recordPageIndex == requestedPage)
                            recordPageIndex = requestedPage - 1;
                        earningRecords.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same paging rule and guarded rollback as loadRecordsByDate, on the same recordPageIndex, so
     * switching between the date and range loaders with load-more continues one count.
     */
    public void loadRecordsByRange(LoadType type, int uid, String datelineFrom, String dateline_to) {
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE)
            recordPageIndex = 1;
        else
            recordPageIndex++;
        final int requestedPage = recordPageIndex;
        // Range form of the record query: dateline_from and dateline_to take the place of date,
        // and the other keys match the date variant.
        RequestParams params = new RequestBodyBuilder()
                .put("dateline_from",datelineFrom)
                .put("dateline_to",dateline_to)
                .put("type", 11)
                .put("pageindex", recordPageIndex)
                .put("pageSize", 20)
                .put("uid",uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .aEarningRecord(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsRecordModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AnchorEarningsRecordModule anchorEarningsRecordModule) {
                        earningRecords.setValue(anchorEarningsRecordModule);
                    }

                    // Both paged loaders post null into the same field, so a null earningRecords
                    // does not say which of the two failed.
                    @Override
                    public void onError(Throwable e) {
                        // A null value tells the observer the load failed.
                        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH
                                && recordPageIndex == requestedPage)
                            recordPageIndex = requestedPage - 1;
                        earningRecords.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the verification video and image URLs with the signed-in uid through retrofitNewAPI.
     * Values go out as given under the keys shown, including img1Ur2.
     */
    public void submitAnchorVerify(String videoUrl, String videoSalaryUrl,
                                   String img1Url, String img1Ur2,
                                    int taskBeginFlag) {
        // The uid is read from CurrentSession when the call is made, so the session holder must
        // have a profile at that moment.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("videoUrl", videoUrl)
                .put("videoSalaryUrl", videoSalaryUrl)
                .put("img1Url", img1Url)
                .put("img1Ur2", img1Ur2)
                .put("taskBeginFlag", taskBeginFlag)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getAnchorVerifyApply(params).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                // isSuccess chooses between publishing and telling the user: a successful reply
                // reaches verifyApply, and any other reply shows its msg as a toast.
                if(HttpStatusHelp.isSuccess(emptyModule))
                {
                    verifyApply.setValue(emptyModule);
                }else {
                    // TextUtils.isEmpty treats null and empty text alike, so a failed reply with
                    // no msg shows nothing and changes nothing.
                    if(!TextUtils.isEmpty(emptyModule.getMsg()))
                    ContextHelper.showToast(emptyModule.getMsg(), 0);
                }


            }

            // A network or parse error shows no toast either, so the user sees no sign of it.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * 加载week公会收益列表
     */
    public void loadEarningsByFamily(String date,int type) {
        // type goes to the server unchanged, along with the session uid. Like the earningsLogs
        // loaders, this call uses retrofitNewAPI rather than retrofitAPI.
        RequestParams params = new RequestBodyBuilder()
                .put("date", date)
                .put("type", type)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .EarningsByFamily(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EarningsByFamilyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EarningsByFamilyModule earningsByFamilyModule) {
                        familyEarnings.setValue(earningsByFamilyModule);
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
     * 加载直播收益统计
     */
    public void loadAnchorEarnings(int uid, String datelineFrom, String dateline_to) {
        // Shares the aEarningStatis endpoint and the anchorEarnings field with
        // loadAnchorEarningsByDate. The two differ only in sending a dateline range instead of a
        // single date.
        RequestParams params = new RequestBodyBuilder()
                .put("dateline_from",datelineFrom)
                .put("dateline_to",dateline_to)
                .put("uid",uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .aEarningStatis(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AnchorEarningsModule anchorEarningsModule) {
                        anchorEarnings.setValue(anchorEarningsModule);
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
     * 加载直播收益统计 按日查询
     */
    public void loadAnchorEarningsByDate(int uid, String date) {
        // Single-day form of the statistics query. If both forms are in flight, anchorEarnings
        // ends up holding whichever reply came back last.
        RequestParams params = new RequestBodyBuilder()
                .put("date",date)
                .put("uid",uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .aEarningStatis(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchorEarningsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AnchorEarningsModule anchorEarningsModule) {
                        anchorEarnings.setValue(anchorEarningsModule);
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
     * Sends the new avatar for club id together with the session uid. The reply is not read and no
     * field changes, so callers get no signal of the outcome.
     */
    public void editClub(String cover, int id) {
        RequestParams params = new RequestBodyBuilder()
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("avatar",cover)
                .put("id",id)
                .build();
        // Runs on the io pool, like the follow, club-info, member and team calls; the earnings,
        // settle-date and verify calls use newThread.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {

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
     * 关注或取消关注家族
     */
    public void toggleClubFollow(int famailId,boolean isFollow) {
        // Both endpoints get the same family_id and uid body; only the endpoint changes with
        // isFollow.
        RequestParams params = new RequestBodyBuilder()
                .put("family_id",famailId)
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        Observable<EmptyModule> observable;
        // true calls clubFollowDel and false calls clubFollowAdd.
        if(isFollow)
        {
            observable=RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowDel(params);
        }
        else
        {
            observable=RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowAdd(params);
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // followState gets the isFollow argument unchanged for any parsed reply,
                        // with no isSuccess check on it.
                        followState.setValue(isFollow);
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
     * 获取家族详情
     *
     * @param familyId
     */
    public void loadClubInfo(int familyId) {
        // The family id goes out under the key id, while the member and follow calls send it as
        // family_id.
        RequestParams params = new RequestBodyBuilder()
                .put("id",familyId)
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClubInfoModule clubInfoModule) {
                        // A reply that fails isSuccess is dropped, so clubInfo keeps its last
                        // accepted value and the UI sees no change.
                        if(HttpStatusHelp.isSuccess(clubInfoModule))
                        {
                            clubInfo.setValue(clubInfoModule);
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
     * 加载家族成员
     *
     * @param familyId
     */
    public void loadClubMembers(LoadType type, int familyId) {
        // Uses the shared pageIndex with no page size in the body. Example: a refresh asks for
        // page 1, and two load-mores after it ask for pages 2 and 3.
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE)
            pageIndex = 1;
        else
            pageIndex++;
        // The key is spelled pageindex here and in the record loaders, but pageIndex in the
        // earningsLogs loaders; each is sent exactly as written.
        RequestParams params = new RequestBodyBuilder()
                .put("family_id",familyId)
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("pageindex",pageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubMemberList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubMembersModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClubMembersModule clubMembersModule) {
                        clubMembers.setValue(clubMembersModule);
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
     * 加载结算日期
     */
    public void loadSettleDate(int type) {
        // The body carries only the uid; the type argument is not sent to the server.
        RequestParams params = new RequestBodyBuilder()
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .settleDate(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveSettleDateModule liveEarningsModule) {
                        // The caller's type is stamped onto the reply before posting, so an
                        // observer can tell which request a settleDate value answers when several
                        // have been made.
                        liveEarningsModule.setType(type);
                        settleDate.setValue(liveEarningsModule);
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
     * 获取团队详情
     */
    public void loadTeamInfo(int familyId) {
        // Goes through TeamApi.getInfo. The parameter named familyId is sent as id, the same key
        // loadClubInfo uses.
        RequestParams params = new RequestBodyBuilder()
                .put("id",familyId)
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .getInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TeamInfoModule teamInfoModule) {
                        teamInfo.setValue(teamInfoModule);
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
     * 根据got主播 加载直播三级 收益记录
     *
     * @param type
     */
    public void loadLiveEarnings(LoadType type, String dateline_from, String dateline_to) {
        // Advances the same pageIndex as loadClubMembers and the other two earningsLogs loaders,
        // and resets it to 1 on refresh or none.
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE)
            pageIndex = 1;
        else
            pageIndex++;
        RequestParams params = new RequestBodyBuilder()
                .put("dateline_from",dateline_from)
                .put("dateline_to",dateline_to)
                .put("pageIndex",pageIndex)
                .put("pageSize",20)
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        // The day and search variants use the same retrofitNewAPI EarningsLogByLive endpoint, so
        // all three replies land in earningsLogs.
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).EarningsLogByLive(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EarningsLogByLiveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EarningsLogByLiveModule earningsLogByLiveModule) {
                        earningsLogs.setValue(earningsLogByLiveModule);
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
     * 根据got无规则 按日筛选 加载直播三级 收益记录
     */
    public void loadDayEarnings(LoadType type,String date) {
        // Same endpoint, counter and field as loadLiveEarnings, with a single date in place of the
        // range; a reply from either one replaces earningsLogs.
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE)
            pageIndex = 1;
        else
            pageIndex++;
        RequestParams params = new RequestBodyBuilder()
                .put("date",date)
                .put("pageIndex",pageIndex)
                .put("pageSize",20)
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).EarningsLogByLive(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EarningsLogByLiveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EarningsLogByLiveModule earningsLogByLiveModule) {
                        earningsLogs.setValue(earningsLogByLiveModule);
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
     * 根据日期或dateline_from, dateline_to 及主播名字 查询 加载直播三级 收益记录
     *
     * @param type
     */
    public void searchLiveEarnings(LoadType type, String dateline_from, String dateline_to,String anchorNickname) {
        // Range query narrowed by anchorNickname, using the same endpoint, pageIndex and
        // earningsLogs field as the other two loaders.
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE)
            pageIndex = 1;
        else
            pageIndex++;
        RequestParams params = new RequestBodyBuilder()
                .put("dateline_from",dateline_from)
                .put("dateline_to",dateline_to)
                .put("pageIndex",pageIndex)
                .put("pageSize",20)
                .put("uid",CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("anchorNickname",anchorNickname)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).EarningsLogByLive(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EarningsLogByLiveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EarningsLogByLiveModule earningsLogByLiveModule) {
                        earningsLogs.setValue(earningsLogByLiveModule);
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
     * Asks aEarningRecord for exactly one row (page 1, size 1) with type 13 and a sysid, and takes
     * uid as a String, unlike the paged record loaders. It leaves recordPageIndex alone but writes
     * the same earningRecords field, so an observer of the paged records also receives this
     * single-row reply.
     */
    public void loadSysEarningRecords(String uid,int sysId, String datelineFrom, String datelineTo) {
			RequestParams params = new RequestBodyBuilder()
					.put("dateline_from", datelineFrom)
					.put("dateline_to", datelineTo)
					.put("type", 13)
					.put("pageindex", 1)
					.put("pageSize", 1)
					.put("sysid",sysId)
					.put("uid",uid)
					.build();
			RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
					.aEarningRecord(params)
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<AnchorEarningsRecordModule>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(AnchorEarningsRecordModule anchorEarningsRecordModule) {
							earningRecords.setValue(anchorEarningsRecordModule);
						}

						// Unlike the paged loaders, a failure here posts nothing, so
						// earningRecords keeps its previous value.
						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});

    }
}
