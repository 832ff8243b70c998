/*
 * Declares the app's HTTP endpoints as Retrofit service interfaces, grouped into nested
 * interfaces. Nearly every method binds a relative path to a response model class. Callers build
 * an okhttp3 RequestBody themselves and pass it through @Body, where Retrofit sends it as built,
 * so encoding and content type are decided wherever the body is created. A Retrofit instance turns
 * one nested interface into an implementation, resolving each path against the base URL it was
 * built with. Each call returns an RxJava 2 Observable that sends the request when subscribed and
 * delivers the response converted to the declared type. The nested interfaces hold no state and do
 * not depend on each other; they share only model types, and a few paths are declared twice with
 * different method names or response types.
 */
package com.daltador.alive.common.retrofit;

import com.daltador.alive.common.retrofit.module.ActiveValueModule;
import com.daltador.alive.common.retrofit.module.AddImageModule;
import com.daltador.alive.common.retrofit.module.AgentIncomeModule;
import com.daltador.alive.common.retrofit.module.AgentIncomeRecordModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.retrofit.module.AnchorLevelModule;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.common.retrofit.module.AssetListModule;
import com.daltador.alive.common.retrofit.module.AuthTokenModule;
import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BlackInfoModule;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.common.retrofit.module.BroadcastBigRewardModule;
import com.daltador.alive.common.retrofit.module.BsGameCodeModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.CatalogsModule;
import com.daltador.alive.common.retrofit.module.ChatLimitModule;
import com.daltador.alive.common.retrofit.module.ChatMuteModule;
import com.daltador.alive.common.retrofit.module.CheckImageModule;
import com.daltador.alive.common.retrofit.module.CheckTextModule;
import com.daltador.alive.common.retrofit.module.CheckTextNewModule;
import com.daltador.alive.common.retrofit.module.CheckTextReplaceModule;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.ClubApplysModule;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.common.retrofit.module.ClubFollowListModule;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;
import com.daltador.alive.common.retrofit.module.ClubSelfModule;
import com.daltador.alive.common.retrofit.module.ClubSettleModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module.CommendListModule;
import com.daltador.alive.common.retrofit.module.CommendSendModule;
import com.daltador.alive.common.retrofit.module.CommendToListModule;
import com.daltador.alive.common.retrofit.module.ContactusListModule;
import com.daltador.alive.common.retrofit.module.DistributionChildInfoModule;
import com.daltador.alive.common.retrofit.module.DistributionInfoModule;
import com.daltador.alive.common.retrofit.module.DistributionListModule;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.common.retrofit.module.EarningsLogByLiveModule;
import com.daltador.alive.common.retrofit.module.EmailInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.common.retrofit.module.FansClubCardModule;
import com.daltador.alive.common.retrofit.module.FansClubExitInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubListModule;
import com.daltador.alive.common.retrofit.module.FansClubRankInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubRankListModule;
import com.daltador.alive.common.retrofit.module.FansClubRecordListModule;
import com.daltador.alive.common.retrofit.module.FansClubTaskModule;
import com.daltador.alive.common.retrofit.module.FriendsModule;
import com.daltador.alive.common.retrofit.module.GameListModule;
import com.daltador.alive.common.retrofit.module.GatewayModule;
import com.daltador.alive.common.retrofit.module.GiftResourceListModule;
import com.daltador.alive.common.retrofit.module.GradeRankModule;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.LiveCreditModule;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.common.retrofit.module.LiveMicApplyListModule;
import com.daltador.alive.common.retrofit.module.LiveMicSettingModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.LiveRankTagModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module.LiveRedEnvelopesGrabListModule;
import com.daltador.alive.common.retrofit.module.LiveRedEnvelopesRobbedModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.common.retrofit.module.LiveVoiceUserInfoModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.retrofit.module.LuckyBagConfigModule;
import com.daltador.alive.common.retrofit.module.LuckyBagListModule;
import com.daltador.alive.common.retrofit.module.LuckyBagLuckyUsersModule;
import com.daltador.alive.common.retrofit.module.LuckyBagOpenModule;
import com.daltador.alive.common.retrofit.module.LuckyBagSendModule;
import com.daltador.alive.common.retrofit.module.LuckyNumInfoModule;
import com.daltador.alive.common.retrofit.module.LuckyNumOpenModule;
import com.daltador.alive.common.retrofit.module.LuckyNumRecordModule;
import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.common.retrofit.module.MedalWearAllListModule;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.common.retrofit.module.MissionInfoModule;
import com.daltador.alive.common.retrofit.module.MissionListModule;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentListModule;
import com.daltador.alive.common.retrofit.module.MomentCommentReplyListModule;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;
import com.daltador.alive.common.retrofit.module.MomentGiftModule;
import com.daltador.alive.common.retrofit.module.MomentGiftSendModule;
import com.daltador.alive.common.retrofit.module.MomentInfoModule;
import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.common.retrofit.module.MomentTagListModule;
import com.daltador.alive.common.retrofit.module.MomentTopicModule;
import com.daltador.alive.common.retrofit.module.MultiPKInviteListModule;
import com.daltador.alive.common.retrofit.module.MultiPKStatusModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.OssTokenModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.PairCheckModule;
import com.daltador.alive.common.retrofit.module.PairFindBeginModule;
import com.daltador.alive.common.retrofit.module.PairFindModule;
import com.daltador.alive.common.retrofit.module.PairNationalityListModule;
import com.daltador.alive.common.retrofit.module.PartyUserListModule;
import com.daltador.alive.common.retrofit.module.PkInviteCenterSettingModule;
import com.daltador.alive.common.retrofit.module.PkStartModule;
import com.daltador.alive.common.retrofit.module.PopBannerModule;
import com.daltador.alive.common.retrofit.module.PowerListModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.retrofit.module.RoleActiveListModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.common.retrofit.module.RoomBannerModule;
import com.daltador.alive.common.retrofit.module.RoomBgListModule;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.RoomCreateModule;
import com.daltador.alive.common.retrofit.module.RoomFamilyModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.common.retrofit.module.RoomMemberOrdersListModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module.RoomOneModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.common.retrofit.module.ShareConfigModule;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.common.retrofit.module.StickersInfoModule;
import com.daltador.alive.common.retrofit.module.SystemNoticeModule;
import com.daltador.alive.common.retrofit.module.TagModule;
import com.daltador.alive.common.retrofit.module.TaskAddModule;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.common.retrofit.module.TaskCenterCompleteModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRedPointModule;
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;
import com.daltador.alive.common.retrofit.module.TaskCenterTaskModule;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.retrofit.module.TeamAllUserModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.TeamListModule;
import com.daltador.alive.common.retrofit.module.TeamMembersModule;
import com.daltador.alive.common.retrofit.module.TeenListModule;
import com.daltador.alive.common.retrofit.module.TeenModule;
import com.daltador.alive.common.retrofit.module.TranslateModule;
import com.daltador.alive.common.retrofit.module.UidxInfoModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;
import com.daltador.alive.common.retrofit.module.UserCertificationInfo;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.common.retrofit.module.UserEarningsStatisModule;
import com.daltador.alive.common.retrofit.module.UserEnvelopesGrabListModule;
import com.daltador.alive.common.retrofit.module.UserEnvelopesListModule;
import com.daltador.alive.common.retrofit.module.UserFaceAddModule;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.common.retrofit.module.UserGiftAchieveModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.common.retrofit.module.UserIncomeModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.UserLiveInfo2Module;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleModule;
import com.daltador.alive.common.retrofit.module.UserOrderModule;
import com.daltador.alive.common.retrofit.module.UserOrderRoleModule;
import com.daltador.alive.common.retrofit.module.UserOrdersNobleListModule;
import com.daltador.alive.common.retrofit.module.UserOrdersOtherListModule;
import com.daltador.alive.common.retrofit.module.UserOtherRecordsModule;
import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.common.retrofit.module.VerModule;
import com.daltador.alive.common.retrofit.module.VideoChatApplyListModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.common.retrofit.module.VideoChatInviteListModule;
import com.daltador.alive.common.retrofit.module.VideoChatStatusModule;
import com.daltador.alive.common.retrofit.module.VideoChatUserInfoModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.retrofit.module.VipBeanListModule;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Serves only as a namespace and declares no methods of its own. Nested interfaces are implicitly
 * static, so a nested type such as API.UserApi can be handed to Retrofit on its own. Methods with
 * the same name in different nested interfaces, such as edit, check or getList, do not clash.
 */
public interface API {
    /**
     * Holds one call. Its response is converted into EmptyModule, so subscribers mainly learn
     * whether the request succeeded or failed.
     */
    interface LogApi {
        @POST("log/install")
        Observable<EmptyModule> install(@Body RequestBody body);
    }

    /**
     * Kept apart from HomeApi.getAppUpdateConfig, which posts to a client/ path and returns
     * AppUpdateModule. The two calls share no model, so a change to one leaves the other's parsing
     * untouched.
     */
    interface VerApi {
        /**
         * With Retrofit's RxJava 2 adapter the Observable is cold: nothing is sent until
         * subscription, and each new subscription sends the request again.
         */
        @POST("ver/android")
        Observable<VerModule> checkVer(@Body RequestBody body);
    }

    /**
     * Groups four content checks across two path prefixes, check/ and user/. Each returns its own
     * module, so a caller moving from one check to another must also change the result type it
     * reads.
     */
    interface CheckApi {
        /**
         * Its path has no leading slash, like every path string in these interfaces. Retrofit
         * therefore appends it to the base URL's path instead of replacing it, which requires the
         * base URL to end with a slash.
         */
        @POST("check/image")
        Observable<CheckImageModule> checkImage(@Body RequestBody body);

        @POST("check/text")
        Observable<CheckTextModule> checkText(@Body RequestBody body);

        /**
         * Sits in CheckApi but posts under user/. Grouping in these interfaces follows feature,
         * not path prefix.
         */
        @POST("user/check-text")
        Observable<CheckTextNewModule> checkTextNew(@Body RequestBody body);

        /**
         * Returns CheckTextReplaceModule rather than CheckTextNewModule, so the filtered-text
         * result is read from a different model than the plain user/check-text result, even though
         * both paths share the user/ prefix.
         */
        @POST("user/filter-text")
        Observable<CheckTextReplaceModule> checkTextNewAndReplace(@Body RequestBody body);
    }

    /**
     * Mixes one data call with two health probes on different prefixes, tool/ and pre/.
     */
    interface PreloadApi {
        @POST("preload")
        Observable<PreloadModule> preload(@Body RequestBody body);

        /**
         * Both health probes return EmptyModule, so a caller learns only whether the request went
         * through, not any status detail.
         */
        @POST("tool/health")
        Observable<EmptyModule> healthNew(@Body RequestBody body);

        @POST("pre/health")
        Observable<EmptyModule> health(@Body RequestBody body);
    }

    /**
     * The only interface whose method takes no parameters at all.
     */
    interface AuthApi {
        @POST("auth/access_token")
        Observable<AuthTokenModule> accessToken();
    }

    /**
     * Pairs a token request with a generic file download that does not follow the relative-path
     * scheme used by every other method.
     */
    interface ServiceApi {
        /**
         * Lives under external/, separate from the user/, live/ and other feature prefixes.
         */
        @POST("external/aliyun/sts2")
        Observable<OssTokenModule> getOssToken(@Body RequestBody body);

        @Streaming
        @GET
        Observable<ResponseBody> downLoad(@Url String url);
    }

    /**
     * Holds a single call; the result arrives in TranslateModule.
     */
    interface TranslateApi {
        @POST("translate/text")
        Observable<TranslateModule> translate(@Body RequestBody body);
    }

    /**
     * TeenModule is also returned by UserApi.teenAdd, teenDel and teenUnlock, so a field change in
     * that model affects those four calls together.
     */
    interface TeenApi {
        @POST("teen/check")
        Observable<TeenModule> check(@Body RequestBody body);

        /**
         * Uses a separate TeenListModule, unlike check, so list and status results evolve
         * independently.
         */
        @POST("teen/list")
        Observable<TeenListModule> list(@Body RequestBody body);
    }

    /**
     * TeamInfoModule is returned by getMy, getInfo, getChat and addTeam, so those four must stay
     * compatible with one model. The remaining calls split between EmptyModule and their own list
     * models.
     */
    interface TeamApi {
        @POST("team/my")
        Observable<TeamInfoModule> getMy(@Body RequestBody body);

        @POST("team/info")
        Observable<TeamInfoModule> getInfo(@Body RequestBody body);

        /**
         * Shares TeamInfoModule with getMy and getInfo, so the same fields are parsed whichever of
         * the three paths answered.
         */
        @POST("team/chat")
        Observable<TeamInfoModule> getChat(@Body RequestBody body);

        /**
         * The edit method names in TeamApi, UserApi and LiveApi are separate declarations with
         * separate paths; changing one leaves the others as they are.
         */
        @POST("team/edit")
        Observable<EmptyModule> edit(@Body RequestBody body);

        /**
         * Returns TeamMembersModule, while allMembers returns TeamAllUserModule. The two member
         * lists are not interchangeable at the call site.
         */
        @POST("team/user/list")
        Observable<TeamMembersModule> userList(@Body RequestBody body);

        @POST("team/user/all_list")
        Observable<TeamAllUserModule> allMembers(@Body RequestBody body);

        /**
         * MomentListModule is returned here and by UserApi.momentList, UserApi.familyMomentList,
         * MomentApi.list and MomentApi.followList, so one adapter can render all five feeds.
         */
        @POST("team/moment/list")
        Observable<MomentListModule> momentList(@Body RequestBody body);

        /**
         * Unlike the other team/user/ mutators, which return EmptyModule, this one returns
         * TeamInfoModule, so the caller gets team data back in the same response.
         */
        @POST("team/user/add")
        Observable<TeamInfoModule> addTeam(@Body RequestBody body);

        @POST("team/user/del")
        Observable<EmptyModule> exit(@Body RequestBody body);

        /**
         * Forms an add/del pair with managerDel. Each direction is a separate POST with its own
         * body, and neither call depends on the other in this code.
         */
        @POST("team/user/manager/add")
        Observable<EmptyModule> managerAdd(@Body RequestBody body);

        @POST("team/user/manager/del")
        Observable<EmptyModule> managerDel(@Body RequestBody body);

        /**
         * banAdd and banDel mirror the manager pair under team/user/ban/, and both return
         * EmptyModule.
         */
        @POST("team/user/ban/add")
        Observable<EmptyModule> banAdd(@Body RequestBody body);

        @POST("team/user/ban/del")
        Observable<EmptyModule> banDel(@Body RequestBody body);

        @POST("team/user/kick")
        Observable<EmptyModule> kick(@Body RequestBody body);

        /**
         * Returns EmptyModule, so a check call like this one reports its answer only through
         * success or failure of the request.
         */
        @POST("team/user/invite/check")
        Observable<EmptyModule> inviteCheck(@Body RequestBody body);
    }

    /**
     * All three lists are converted into CatalogsModule, so that model has to fit country,
     * interest and language responses alike. Callers tell them apart only by which method they
     * invoked.
     */
    interface HPApi {
        @POST("hp/country/list")
        Observable<CatalogsModule> countryList(@Body RequestBody body);

        @POST("hp/interest/list")
        Observable<CatalogsModule> interestList(@Body RequestBody body);

        @POST("hp/language/list")
        Observable<CatalogsModule> languageList(@Body RequestBody body);
    }

    /**
     * The largest group. Besides user/ it reaches task/, sign/, client/, anchorInfo/, commonTask/,
     * newHandTask/, live/, role/, log/, feedback/, common/, exchange/ and user/party/ paths, so an
     * endpoint cannot be found by prefix alone.
     */
    interface UserApi {
        /**
         * LoginModule is returned by register, login, signin, signinExternal, signinToken and
         * signinId. Code that stores a sign-in result can therefore handle all six calls the same
         * way.
         */
        @POST("user/register")
        Observable<LoginModule> register(@Body RequestBody body);

        @POST("user/login")
        Observable<LoginModule> login(@Body RequestBody body);

        /**
         * UserSelfModule is also returned by workAdd, delAccount, guardAdd, guardRenew,
         * partyMemberAdd, partyBgBuy, awardAdd and userFamilyCheck, nine calls in all. A field
         * change in that model affects each of them.
         */
        @POST("user/self")
        Observable<UserSelfModule> userSelf(@Body RequestBody body);

        /**
         * Plain edit returns EmptyModule, as do the gender and nationality variants below.
         * Refreshed user data needs a separate userSelf call.
         */
        @POST("user/edit")
        Observable<EmptyModule> edit(@Body RequestBody body);

        /**
         * signin, signinExternal, signinToken and signinId differ only in path and in the body the
         * caller builds; they share LoginModule with login and register.
         */
        @POST("user/signin")
        Observable<LoginModule> signin(@Body RequestBody body);

        @POST("user/signin_external")
        Observable<LoginModule> signinExternal(@Body RequestBody body);

        @POST("user/signin_token")
        Observable<LoginModule> signinToken(@Body RequestBody body);

        @POST("user/id_login")
        Observable<LoginModule> signinId(@Body RequestBody body);

        /**
         * Posts to task/initTask although it is declared in UserApi.
         */
        @POST("task/initTask")
        Observable<EmptyModule> initTask(@Body RequestBody body);

        /**
         * userInfo and profile return different models, UserInfoModule and UserProfileModule, so
         * one cannot stand in for the other.
         */
        @POST("user/info")
        Observable<UserInfoModule> userInfo(@Body RequestBody body);

        @POST("user/profile")
        Observable<UserProfileModule> profile(@Body RequestBody body);

        @POST("user/edit/gender")
        Observable<EmptyModule> editGender(@Body RequestBody body);

        @POST("user/edit/nationality")
        Observable<EmptyModule> editNationality(@Body RequestBody body);

        /**
         * UserSearchModule is shared with userRecommendList and userSearch, so search, find and
         * recommendation results use one shape.
         */
        @POST("user/find")
        Observable<UserSearchModule> userFind(@Body RequestBody body);

        @POST("user/check")
        Observable<EmptyModule> check(@Body RequestBody body);

        @POST("user/edit/sort_image")
        Observable<EmptyModule> editSortImage(@Body RequestBody body);

        /**
         * The only image call here that returns a typed result (AddImageModule); avatar and sort
         * edits return EmptyModule.
         */
        @POST("user/image/add")
        Observable<AddImageModule> addImage(@Body RequestBody body);

        @POST("user/image/avatar")
        Observable<EmptyModule> addAvatar(@Body RequestBody body);

        /**
         * The video add, info and delete calls return EmptyModule. Only videoList returns a typed
         * list, VideoListModule.
         */
        @POST("user/video/add")
        Observable<EmptyModule> videoAdd(@Body RequestBody body);

        @POST("user/video/info")
        Observable<EmptyModule> videoInfo(@Body RequestBody body);

        @POST("user/video/del")
        Observable<EmptyModule> videoDel(@Body RequestBody body);

        @POST("user/video/list")
        Observable<VideoListModule> videoList(@Body RequestBody body);

        /**
         * followAdd returns UserFollowingModule, the same type as followList and fanList, while
         * followDel returns EmptyModule.
         */
        @POST("user/follow/add")
        Observable<UserFollowingModule> followAdd(@Body RequestBody body);

        @POST("user/follow/del")
        Observable<EmptyModule> followDel(@Body RequestBody body);

        @POST("user/follow/list")
        Observable<UserFollowingModule> followList(@Body RequestBody body);

        /**
         * Returns TeamListModule, distinct from the TeamApi models.
         */
        @POST("user/team/list")
        Observable<TeamListModule> teamList(@Body RequestBody body);

        @POST("user/fans/list")
        Observable<UserFollowingModule> fanList(@Body RequestBody body);

        @POST("user/friend/list")
        Observable<FriendsModule> friendsList(@Body RequestBody body);

        /**
         * BlockListModule is also returned by roomAdminList and roomBlackList, so the personal
         * block list, room admin list and room black list parse through one model.
         */
        @POST("user/black/list")
        Observable<BlockListModule> blackList(@Body RequestBody body);

        /**
         * Returns BlockAllListModule rather than BlockListModule, so the all_list variant is
         * parsed separately from the paged blackList.
         */
        @POST("user/black/all_list")
        Observable<BlockAllListModule> blackAllList(@Body RequestBody body);

        @POST("user/black/add")
        Observable<EmptyModule> blackAdd(@Body RequestBody body);

        @POST("user/black/del")
        Observable<EmptyModule> blackDel(@Body RequestBody body);

        /**
         * Returns BlackInfoModule, a model of its own, unlike blackAdd and blackDel, which return
         * EmptyModule.
         */
        @POST("user/black/info")
        Observable<BlackInfoModule> blackInfo(@Body RequestBody body);

        /**
         * Returns UserSelfModule, so posting this call yields the user's updated self data in the
         * same response.
         */
        @POST("user/work/add")
        Observable<UserSelfModule> workAdd(@Body RequestBody body);

        /**
         * The method and its TaskListModule speak of tasks while the path is user/work/list. The
         * path, not the method name, decides which list the server returns.
         */
        @POST("user/work/list")
        Observable<TaskListModule> taskAllList(@Body RequestBody body);

        /**
         * Returns TaskAddModule, which is separate from the TaskListModule used by taskAllList.
         */
        @POST("user/task/add")
        Observable<TaskAddModule> taskAdd(@Body RequestBody body);

        /**
         * delAccount and cancelDelAccount post to user/logout/add and user/logout/del.
         * deleteAccountCheck, declared further down, posts to user/logout/check.
         */
        @POST("user/logout/add")
        Observable<UserSelfModule> delAccount(@Body RequestBody body);

        @POST("user/logout/del")
        Observable<EmptyModule> cancelDelAccount(@Body RequestBody request);

        /**
         * faceAdd returns UserFaceAddModule, while faceVerify returns EmptyModule and so reports
         * only success or failure.
         */
        @POST("user/face/add")
        Observable<UserFaceAddModule> faceAdd(@Body RequestBody body);

        @POST("user/face/verify")
        Observable<EmptyModule> faceVerify(@Body RequestBody body);

        @POST("user/visit/list")
        Observable<UserVisitorModule> visitList(@Body RequestBody body);

        /**
         * UserGiftModule is shared by giftList, giftToList, tradeGiftList, tradeGiftToList and
         * giftDetailList, five calls in all.
         */
        @POST("user/gift/list")
        Observable<UserGiftModule> giftList(@Body RequestBody body);

        /**
         * The order lists below each use their own model: UserOrderModule, UserOrderRoleModule,
         * UserOtherRecordsModule, UserVipSubscribeListModule, VipBeanListModule and
         * UserOrdersOtherListModule.
         */
        @POST("user/orders/list")
        Observable<UserOrderModule> ordersList(@Body RequestBody body);

        @POST("user/orders/role/list")
        Observable<UserOrderRoleModule> ordersRoleList(@Body RequestBody body);
        
        @POST("user/orders/role/other_list")
        Observable<UserOtherRecordsModule> ordersRoleOtherList(@Body RequestBody body);

        @POST("user/orders/role/subscribe_list")
        Observable<UserVipSubscribeListModule> ordersRoleSubscribeList(@Body RequestBody body);

        /**
         * roleBeanAdd returns EmptyModule; roleBeanList, which follows, returns VipBeanListModule
         * from the matching dou/list path.
         */
        @POST("user/orders/role/dou/add")
        Observable<EmptyModule> roleBeanAdd(@Body RequestBody body);

        @POST("user/orders/role/dou/list")
        Observable<VipBeanListModule> roleBeanList(@Body RequestBody body);

        @POST("user/orders/other/list")
        Observable<UserOrdersOtherListModule> ordersOtherList(@Body RequestBody body);

        @POST("user/gift/to/list")
        Observable<UserGiftModule> giftToList(@Body RequestBody body);

        /**
         * Returns UserGiftAchieveModule rather than UserGiftModule, so it needs its own parsing.
         */
        @POST("user/gift/collect/list")
        Observable<UserGiftAchieveModule> giftAchieveList(@Body RequestBody body);

        @POST("user/trade/from/gift/list")
        Observable<UserGiftModule> tradeGiftList(@Body RequestBody body);

        @POST("user/trade/to/gift/list")
        Observable<UserGiftModule> tradeGiftToList(@Body RequestBody body);

        /**
         * carList pairs with carUse further down; avatarFrameList with frameUse, and
         * bubbleFrameList with bubbleframeUse, follow the same list-then-use pattern.
         */
        @POST("user/car/list")
        Observable<CarListModule> carList(@Body RequestBody body);

        @POST("user/moment/list")
        Observable<MomentListModule> momentList(@Body RequestBody body);

        /**
         * externalBindList returns UserBindListModule; externalBind, declared further down,
         * returns EmptyModule.
         */
        @POST("user/external/list")
        Observable<UserBindListModule> externalBindList(@Body RequestBody body);

        /**
         * ExchangeListModule is shared with charmExchangeList, which posts to exchange/list
         * without the user/ prefix.
         */
        @POST("user/exchange/list")
        Observable<ExchangeListModule> exchangeList(@Body RequestBody body);

        /**
         * Returns ExchangeAddModule, unlike most add calls in this interface, which return
         * EmptyModule or UserSelfModule.
         */
        @POST("user/exchange/add")
        Observable<ExchangeAddModule> exchangeAdd(@Body RequestBody body);

        @POST("user/frame/list")
        Observable<AvatarFrameListModule> avatarFrameList(@Body RequestBody body);

        @POST("user/frame/use")
        Observable<EmptyModule> frameUse(@Body RequestBody body);

        @POST("user/car/use")
        Observable<EmptyModule> carUse(@Body RequestBody body);

        /**
         * The chatBg paths map to bubbleFrameList and bubbleframeUse; method names and path names
         * differ here.
         */
        @POST("user/chatBg/list")
        Observable<BubbleFrameListModule> bubbleFrameList(@Body RequestBody body);

        @POST("user/chatBg/use")
        Observable<EmptyModule> bubbleframeUse(@Body RequestBody body);

        @POST("user/gift/detailList")
        Observable<UserGiftModule> giftDetailList(@Body RequestBody body);

        /**
         * guardAdd and guardRenew both return UserSelfModule, so either call refreshes self data
         * from its own response.
         */
        @POST("user/guard/add")
        Observable<UserSelfModule> guardAdd(@Body RequestBody body);

        @POST("user/guard/renew")
        Observable<UserSelfModule> guardRenew(@Body RequestBody body);

        /**
         * GuardianListModule is shared by guardToList, guardFromList, ordersGuardToList,
         * ordersGuardFromList and LiveApi.getGuardList. GuardianApi.getList uses
         * GuardianTopUpListModule instead.
         */
        @POST("user/guard/to_list")
        Observable<GuardianListModule> guardToList(@Body RequestBody body);

        @POST("user/guard/from_list")
        Observable<GuardianListModule> guardFromList(@Body RequestBody body);

        @POST("user/orders/guard/to_list")
        Observable<GuardianListModule> ordersGuardToList(@Body RequestBody body);

        @POST("user/orders/guard/from_list")
        Observable<GuardianListModule> ordersGuardFromList(@Body RequestBody body);

        /**
         * teenAdd, teenDel and teenUnlock all return TeenModule, the same type as TeenApi.check.
         */
        @POST("user/teen/add")
        Observable<TeenModule> teenAdd(@Body RequestBody body);

        @POST("user/teen/del")
        Observable<TeenModule> teenDel(@Body RequestBody body);

        @POST("user/teen/unlock")
        Observable<TeenModule> teenUnlock(@Body RequestBody body);

        /**
         * The pair invite and find calls below mostly return EmptyModule. pairInviteAdd and
         * pairFindBegin return PairFindBeginModule, pairFind returns PairFindModule, and pairCheck
         * returns PairCheckModule.
         */
        @POST("user/pair/invite/check")
        Observable<EmptyModule> pairInviteCheck(@Body RequestBody body);

        @POST("user/pair/invite/agree")
        Observable<EmptyModule> pairAgree(@Body RequestBody body);

        @POST("user/pair/invite/reject")
        Observable<EmptyModule> pairRefuse(@Body RequestBody body);

        /**
         * Shares PairFindBeginModule with pairFindBegin, so invite and find-begin responses are
         * read through one model.
         */
        @POST("user/pair/invite/add")
        Observable<PairFindBeginModule> pairInviteAdd(@Body RequestBody body);

        @POST("user/pair/invite/del")
        Observable<EmptyModule> pairInviteDel(@Body RequestBody body);

        @POST("user/pair/invite/find")
        Observable<PairFindModule> pairFind(@Body RequestBody body);

        @POST("user/pair/check")
        Observable<PairCheckModule> pairCheck(@Body RequestBody body);

        @POST("user/pair/exit")
        Observable<EmptyModule> pairExit(@Body RequestBody body);

        /**
         * pairFindBegin and pairFindEnd are separate POSTs; nothing here links them, so any
         * pairing of the two is left to the caller.
         */
        @POST("user/pair/find/begin")
        Observable<PairFindBeginModule> pairFindBegin(@Body RequestBody body);

        @POST("user/pair/find/end")
        Observable<EmptyModule> pairFindEnd(@Body RequestBody body);

        @POST("user/pair/nationality/list")
        Observable<PairNationalityListModule> pairCountryList(@Body RequestBody body);

        /**
         * Returns RoomCreateModule, while partyEdit, partyInfo and partyMy return RoomInfoModule.
         */
        @POST("user/party/add")
        Observable<RoomCreateModule> partyAdd(@Body RequestBody body);

        /**
         * partyEdit shares RoomInfoModule with partyInfo and partyMy, so an edit returns the room
         * in the same shape as a fetch.
         */
        @POST("user/party/edit")
        Observable<RoomInfoModule> partyEdit(@Body RequestBody body);

        @POST("user/party/info")
        Observable<RoomInfoModule> partyInfo(@Body RequestBody body);

        @POST("user/party/my")
        Observable<RoomInfoModule> partyMy(@Body RequestBody body);

        @POST("user/party/check")
        Observable<EmptyModule> partyCheck(@Body RequestBody body);

        /**
         * Posts under user/party/pk/ alongside roomPkInviteAdd, roomPkInviteReject,
         * roomPkInviteAgree and roomPkEnd. These are separate from the live/mike/ PK calls in
         * LiveApi.
         */
        @POST("user/party/pk/check")
        Observable<EmptyModule> roomPkCheck(@Body RequestBody body);

        /**
         * Returns TagModule, unlike PartyApi.getTag, which returns RoomTagModule.
         */
        @POST("user/party/tag/list")
        Observable<TagModule> partyTagList(@Body RequestBody body);

        @POST("user/party/user/exit")
        Observable<EmptyModule> partyUserExit(@Body RequestBody body);

        /**
         * Returns LiveUserListModule, the same type as LiveApi.userList. LiveApi also declares a
         * partyUserList method, but it returns PartyUserListModule.
         */
        @POST("user/party/user/list")
        Observable<LiveUserListModule> partyUserList(@Body RequestBody body);

        @POST("user/party/member/list")
        Observable<UserPartyMemberListModule> partyMemberList(@Body RequestBody body);

        /**
         * LiveSendGiftModule is returned by eight calls: sendDanmu, sendGift, sendRedEnvelopes and
         * partyGiftSend here, and sendGift, sendDanmu, batchSendGift and sendRedEnvelopes in
         * LiveApi.
         */
        @POST("user/party/danmu/send")
        Observable<LiveSendGiftModule> sendDanmu(@Body RequestBody body);

        @POST("user/gift/send")
        Observable<LiveSendGiftModule> sendGift(@Body RequestBody body);

        /**
         * passwordEdit, passwordSet and passwordFind post to separate paths and all return
         * EmptyModule.
         */
        @POST("user/password/edit")
        Observable<EmptyModule> passwordEdit(@Body RequestBody body);

        /**
         * nobleList, nobleAllocList, nobleAdd and nobleOrdersList each return their own model, and
         * none of them is NobleApi's NobleListModule.
         */
        @POST("user/noble/list")
        Observable<UserNobleListModule> nobleList(@Body RequestBody body);

        @POST("user/noble/alloc_list")
        Observable<NobleAllocListModule> nobleAllocList(@Body RequestBody body);

        @POST("user/noble/add")
        Observable<UserNobleModule> nobleAdd(@Body RequestBody body);

        @POST("user/orders/noble/list")
        Observable<UserOrdersNobleListModule> nobleOrdersList(@Body RequestBody body);

        /**
         * partyRankList shares LiveRankListModule with LiveApi.rankList and rankList2.
         * partyRankTag shares LiveRankTagModule with LiveApi.rankTag.
         */
        @POST("user/party/rank/list")
        Observable<LiveRankListModule> partyRankList(@Body RequestBody body);

        @POST("user/party/rank/tag")
        Observable<LiveRankTagModule> partyRankTag(@Body RequestBody body);

        /**
         * The mic into, exit, kick, lock and unlock calls all return EmptyModule, so no seat state
         * comes back from these requests.
         */
        @POST("user/party/mic/into")
        Observable<EmptyModule> partyMicInto(@Body RequestBody body);

        @POST("user/party/mic/exit")
        Observable<EmptyModule> partyMicExit(@Body RequestBody body);

        @POST("user/party/mic/kick")
        Observable<EmptyModule> partyMicKick(@Body RequestBody body);

        @POST("user/party/mic/lock")
        Observable<EmptyModule> partyMicLock(@Body RequestBody body);

        @POST("user/party/mic/unlock")
        Observable<EmptyModule> partyMicUnLock(@Body RequestBody body);

        @POST("user/party/pk/invite/add")
        Observable<EmptyModule> roomPkInviteAdd(@Body RequestBody body);

        @POST("user/party/pk/invite/reject")
        Observable<EmptyModule> roomPkInviteReject(@Body RequestBody body);

        @POST("user/party/pk/invite/agree")
        Observable<EmptyModule> roomPkInviteAgree(@Body RequestBody body);

        /**
         * Named roomPkEnd while its path ends in pk/exit; it closes the user/party/pk/ set.
         */
        @POST("user/party/pk/exit")
        Observable<EmptyModule> roomPkEnd(@Body RequestBody body);

        @POST("user/party/follow/add")
        Observable<EmptyModule> partyFollowAdd(@Body RequestBody body);

        @POST("user/party/follow/del")
        Observable<EmptyModule> partyFollowDel(@Body RequestBody body);

        /**
         * partyUserKick and partyMemberKick post to different paths, user/kick and member/kick.
         */
        @POST("user/party/user/kick")
        Observable<EmptyModule> partyUserKick(@Body RequestBody body);

        @POST("user/party/member/kick")
        Observable<EmptyModule> partyMemberKick(@Body RequestBody body);

        /**
         * partyMemberAdd returns UserSelfModule while partyMemberDel returns EmptyModule, so only
         * joining yields refreshed self data.
         */
        @POST("user/party/member/add")
        Observable<UserSelfModule> partyMemberAdd(@Body RequestBody body);

        @POST("user/party/member/del")
        Observable<EmptyModule> partyMemberDel(@Body RequestBody body);

        /**
         * roomBgList returns UserRoomBgListModule, and partyBgBuy returns UserSelfModule.
         * PartyApi.getBgList is a separate call returning RoomBgListModule.
         */
        @POST("user/party/bg/list")
        Observable<UserRoomBgListModule> roomBgList(@Body RequestBody body);

        @POST("user/party/bg/add")
        Observable<UserSelfModule> partyBgBuy(@Body RequestBody body);

        @POST("user/party/bg/use")
        Observable<EmptyModule> partyBgUse(@Body RequestBody body);

        /**
         * The admin list uses BlockListModule, the same model as the block lists, rather than a
         * type of its own.
         */
        @POST("user/party/member/manager/list")
        Observable<BlockListModule> roomAdminList(@Body RequestBody body);

        @POST("user/party/member/manager/add")
        Observable<EmptyModule> roomAdminAdd(@Body RequestBody body);

        @POST("user/party/member/manager/del")
        Observable<EmptyModule> roomAdminDel(@Body RequestBody body);

        /**
         * The room ban and black list pairs mirror the TeamApi and LiveApi ban calls but post
         * under user/party/.
         */
        @POST("user/party/ban/add")
        Observable<EmptyModule> roomBanAdd(@Body RequestBody body);

        @POST("user/party/ban/del")
        Observable<EmptyModule> roomBanDel(@Body RequestBody body);

        @POST("user/party/black/list")
        Observable<BlockListModule> roomBlackList(@Body RequestBody body);

        @POST("user/party/black/add")
        Observable<EmptyModule> roomBlackAdd(@Body RequestBody body);

        @POST("user/party/black/del")
        Observable<EmptyModule> roomBlackDel(@Body RequestBody body);

        /**
         * LiveSettleLastModule is shared with LiveApi.liveSettleLast and liveSettlestatis, so room
         * and live settlement summaries use one model.
         */
        @POST("user/party/settle/statis")
        Observable<LiveSettleLastModule> roomSettleStatis(@Body RequestBody body);

        @POST("user/password/first_set")
        Observable<EmptyModule> passwordSet(@Body RequestBody body);

        @POST("user/password/retrieve")
        Observable<EmptyModule> passwordFind(@Body RequestBody body);

        /**
         * Returns MedalListModule and is separate from the MedalApi calls, which use
         * MedalWearAllListModule and MedalWearListModule.
         */
        @POST("user/medal/list")
        Observable<MedalListModule> medalList(@Body RequestBody body);

        /**
         * redEnvelopesList and redEnvelopesRobbedList return user-level models, while the
         * user/party/redpacket/ calls that follow reuse the live models.
         */
        @POST("user/redpacket/list")
        Observable<UserEnvelopesListModule> redEnvelopesList(@Body RequestBody body);

        @POST("user/redpacket/robbed_list")
        Observable<UserEnvelopesGrabListModule> redEnvelopesRobbedList(@Body RequestBody body);

        /**
         * The user/party/redpacket/ calls use the same models as LiveApi's live/redpacket/ calls:
         * LiveRedEnvelopesGrabListModule, LiveRedEnvelopesRobbedModule and LiveSendGiftModule.
         */
        @POST("user/party/redpacket/robbed_list")
        Observable<LiveRedEnvelopesGrabListModule> grabRedEnvelopesList(@Body RequestBody body);

        @POST("user/party/redpacket/robbed")
        Observable<LiveRedEnvelopesRobbedModule> grabRedEnvelopes(@Body RequestBody body);

        @POST("user/party/redpacket/send")
        Observable<LiveSendGiftModule> sendRedEnvelopes(@Body RequestBody body);

        /**
         * Posts under user/email/, separate from EmailApi.send on email/send.
         */
        @POST("user/email/send")
        Observable<EmptyModule> userEmailSend(@Body RequestBody body);

        @POST("feedback/add")
        Observable<EmptyModule> feedback(@Body RequestBody body);

        /**
         * Shares the user/family/self path with clubSelf below. This method converts the response
         * into ClubInfoModule, the clubSelf method into ClubSelfModule, so the same reply is read
         * through two different models depending on which method is called.
         */
        @POST("user/family/self")
        Observable<ClubInfoModule> clubSelf2(@Body RequestBody params);

        @POST("user/family/edit")
        Observable<EmptyModule> clubEdit(@Body RequestBody body);

        @POST("user/family/fans/list")
        Observable<ClubFansModule> clubFanList(@Body RequestBody body);

        @POST("user/family/follow/list")
        Observable<ClubFollowListModule> clubFollowLit(@Body RequestBody body);

        /**
         * clubMemberList and clubUserList both return ClubMembersModule from different paths,
         * member/list and user/list.
         */
        @POST("user/family/member/list")
        Observable<ClubMembersModule> clubMemberList(@Body RequestBody body);

        @POST("user/family/member/out")
        Observable<EmptyModule> clubMemberOut(@Body RequestBody body);

        @POST("user/family/add")
        Observable<EmptyModule> clubAdd(@Body RequestBody body);

        @POST("user/family/search")
        Observable<ClubSearchModule> clubSearch(@Body RequestBody body);

        /**
         * Returns ClubAddModule, which getTaskRule also returns.
         */
        @POST("user/family/apply/add")
        Observable<ClubAddModule> clubApply(@Body RequestBody body);

        @POST("user/family/apply/cancel")
        Observable<EmptyModule> clubApplyCancel(@Body RequestBody body);

        @POST("user/family/apply/list")
        Observable<ClubApplysModule> clubApplyList(@Body RequestBody body);

        @POST("user/family/apply/del")
        Observable<EmptyModule> clubApplyDel(@Body RequestBody body);

        /**
         * Same path as clubSelf2 but a different response type; see the note there.
         */
        @POST("user/family/self")
        Observable<ClubSelfModule> clubSelf(@Body RequestBody body);

        @POST("user/family/user/list")
        Observable<ClubMembersModule> clubUserList(@Body RequestBody body);

        @POST("user/family/live/list")
        Observable<ClubStreamersModule> clubLiveList(@Body RequestBody body);

        /**
         * Posts under user/exchange/ although it is grouped with the family calls.
         */
        @POST("user/exchange/family_deposit_list")
        Observable<ClubGetCoinListModule> clubGetCoinList(@Body RequestBody body);

        /**
         * distributionInfo, distributionList and distributionChildInfo each return their own
         * model.
         */
        @POST("user/distribution/info")
        Observable<DistributionInfoModule> distributionInfo(@Body RequestBody body);

        @POST("user/distribution/child_list")
        Observable<DistributionListModule> distributionList(@Body RequestBody body);

        @POST("user/distribution/child_orders_list")
        Observable<DistributionChildInfoModule> distributionChildInfo(@Body RequestBody body);

        @POST("user/external/bind")
        Observable<EmptyModule> externalBind(@Body RequestBody body);

        @POST("user/recommend/list")
        Observable<UserSearchModule> userRecommendList(@Body RequestBody body);

        @POST("user/latlng")
        Observable<EmptyModule> latlng(@Body RequestBody body);

        @POST("user/mobile/send")
        Observable<EmptyModule> userMobileSend(@Body RequestBody body);

        @POST("user/mobile/edit")
        Observable<EmptyModule> userMobileEdit(@Body RequestBody body);

        @POST("user/setting/edit")
        Observable<EmptyModule> userSettingEdit(@Body RequestBody body);

        /**
         * Returns EmailInfo, a model whose name lacks the Module suffix used by most types here.
         */
        @POST("user/email/success")
        Observable<EmailInfo> userEmailSuccess(@Body RequestBody body);

        /**
         * Posts to user/level/add and returns UserSelfModule. gradeAwardList reads user/level/list
         * into TaskAwardListModule.
         */
        @POST("user/level/add")
        Observable<UserSelfModule> awardAdd(@Body RequestBody body);

        /**
         * certificationAdd and certificationVideoAdd return EmptyModule; userCertificationInfo
         * returns UserCertificationInfo.
         */
        @POST("user/certification/add")
        Observable<EmptyModule> certificationAdd(@Body RequestBody body);

        @POST("user/certification/info")
        Observable<UserCertificationInfo> userCertificationInfo(@Body RequestBody body);

        @POST("user/certification/video/add")
        Observable<EmptyModule> certificationVideoAdd(@Body RequestBody params);

        /**
         * The paster calls post under live/user/ although declared in UserApi. stickersOnOff
         * returns StickersInfoModule like getStickers, so a toggle hands back the current sticker
         * data.
         */
        @POST("live/user/paster/save")
        Observable<EmptyModule> stickersSave(@Body RequestBody params);

        @POST("live/user/paster/info")
        Observable<StickersInfoModule> getStickers(@Body RequestBody params);

        @POST("live/user/paster/onOff")
        Observable<StickersInfoModule> stickersOnOff(@Body RequestBody params);

        /**
         * Shares LiveRecommendModule with HomeApi.getRecommendList.
         */
        @POST("user/family/live/open_list")
        Observable<LiveRecommendModule> getFamilyRecommendList(@Body RequestBody params);

        /**
         * Shares RoomListModule with PartyApi.getList and getChoiceList.
         */
        @POST("user/party/search")
        Observable<RoomListModule> roomSearch(@Body RequestBody params);

        @POST("user/logout/check")
        Observable<EmptyModule> deleteAccountCheck(@Body RequestBody params);

        /**
         * These three methods start with a capital letter, unlike the other methods; Retrofit uses
         * only the annotations, so the casing has no effect on the request.
         */
        @POST("user/getUserEarningsByFamily")
        Observable<EarningsByFamilyModule> EarningsByFamily(@Body RequestBody body);

        @POST("user/getUserEarningsLogByLive")
        Observable<EarningsLogByLiveModule> EarningsLogByLive(@Body RequestBody body);

        @POST("user/getUserIncome")
        Observable<UserIncomeModule> GetUserIncome(@Body RequestBody body);

        /**
         * The anchor and agent earning calls each return a dedicated model.
         */
        @POST("user/earning/income/record")
        Observable<AnchorEarningsRecordModule> aEarningRecord(@Body RequestBody body);

        /**
         * Shares the user/earning/statis path with earningStatis below. This method reads the
         * reply as AnchorEarningsModule, that one as UserEarningsStatisModule.
         */
        @POST("user/earning/statis")
        Observable<AnchorEarningsModule> aEarningStatis(@Body RequestBody body);

        @POST("user/earning/agent/income")
        Observable<AgentIncomeModule> agentIncome(@Body RequestBody body);

        @POST("user/earning/agent/income/record")
        Observable<AgentIncomeRecordModule> agentIncomeRecord(@Body RequestBody body);

        /**
         * Posts to exchange/list without the user/ prefix, yet returns the same ExchangeListModule
         * as exchangeList.
         */
        @POST("exchange/list")
        Observable<ExchangeListModule> charmExchangeList(@Body RequestBody body);

        @POST("user/chat")
        Observable<UserChatModule> chat(@Body RequestBody body);

        /**
         * Posts under client/ and returns BroadcastBigRewardModule, while LiveApi.gameRewardList
         * reads a live/ path into LiveGameRewardModule.
         */
        @POST("client/game-float-strip")
        Observable<BroadcastBigRewardModule> checkGameFloatStrip(@Body RequestBody body);

        @POST("user/family/follow/add")
        Observable<EmptyModule> clubFollowAdd(@Body RequestBody body);

        @POST("user/family/follow/del")
        Observable<EmptyModule> clubFollowDel(@Body RequestBody body);

        /**
         * Returns ClubInfoModule, the same type as clubSelf2.
         */
        @POST("user/family/info")
        Observable<ClubInfoModule> clubInfo(@Body RequestBody body);

        @POST("user/family/recommend_list")
        Observable<ClubRecommendModule> clubRecommendList(@Body RequestBody body);

        @POST("user/family/apply/agree")
        Observable<EmptyModule> clubReviewApprove(@Body RequestBody body);

        /**
         * agree_all takes one request with no per-applicant result, like agree and reject, which
         * also return EmptyModule.
         */
        @POST("user/family/apply/agree_all")
        Observable<EmptyModule> clubReviewApproveAll(@Body RequestBody body);

        @POST("user/family/apply/reject")
        Observable<EmptyModule> clubReviewDecline(@Body RequestBody body);

        /**
         * commendCollectList shares CommendListModule with CommendApi.commendList.
         */
        @POST("user/commend/collect/list")
        Observable<CommendListModule> commendCollectList(@Body RequestBody body);

        @POST("user/commend/send")
        Observable<CommendSendModule> commendSend(@Body RequestBody body);

        @POST("user/commend/to/list")
        Observable<CommendToListModule> commendToList(@Body RequestBody body);

        /**
         * Same path as aEarningStatis but converted into UserEarningsStatisModule.
         */
        @POST("user/earning/statis")
        Observable<UserEarningsStatisModule> earningStatis(@Body RequestBody body);

        @POST("user/earning/family_settle_user_list")
        Observable<ClubSettleModule> familyEarnings(@Body RequestBody body);

        @POST("user/family/moment/list")
        Observable<MomentListModule> familyMomentList(@Body RequestBody body);

        /**
         * The sign/7DaySignIn pair returns SignConfirmModule and SignModule. The other sign/ calls
         * further down use the TaskCenter models.
         */
        @POST("sign/7DaySignIn")
        Observable<SignConfirmModule> get7DaySignIn(@Body RequestBody body);

        @POST("sign/get7DaySignInInfo")
        Observable<SignModule> get7DaySignInInfo(@Body RequestBody body);

        @POST("anchorInfo/anchorVerifyApply")
        Observable<EmptyModule> getAnchorVerifyApply(@Body RequestBody body);

        @POST("user/private_chat_judge")
        Observable<ChatLimitModule> getChatLimit(@Body RequestBody body);

        /**
         * Posts under common/.
         */
        @POST("common/contactUs")
        Observable<ContactusListModule> getContactusList(@Body RequestBody body);

        /**
         * Posts under client/ and returns GatewayModule.
         */
        @POST("client/gateway")
        Observable<GatewayModule> getGateway(@Body RequestBody body);

        @POST("anchorInfo/getLevelChange")
        Observable<AnchorLevelModule> getLevelChange(@Body RequestBody body);

        @POST("commonTask/getRedDot")
        Observable<TaskCenterRedPointModule> getRedDot(@Body RequestBody body);

        @POST("client/getShareConfig")
        Observable<ShareConfigModule> getShareConfig(@Body RequestBody body);

        /**
         * Returns ClubAddModule although its path is under task/, so the club apply call and this
         * one share a model.
         */
        @POST("task/getTaskRule")
        Observable<ClubAddModule> getTaskRule(@Body RequestBody body);

        /**
         * Returns EmptyModule, so whatever the server sends back is read only through that class.
         */
        @POST("client/userBaseInfo")
        Observable<EmptyModule> getUserBaseInfo(@Body RequestBody body);

        /**
         * Posts to live/info2 from UserApi and returns UserLiveInfo2Module.
         */
        @POST("live/info2")
        Observable<UserLiveInfo2Module> getUserLiveInfo2(@Body RequestBody body);

        @POST("client/getUserLoginInfo")
        Observable<UserLoginInfoModule> getUserLoginInfo(@Body RequestBody body);

        @POST("user/getUserWealth")
        Observable<UserWealthModule> getUserWealth(@Body RequestBody body);

        @POST("user/level/list")
        Observable<TaskAwardListModule> gradeAwardList(@Body RequestBody body);

        /**
         * inRoomBoxStatus and inSpinInRoomBox both return BoxStatusModule, so a spin hands back
         * the box state in the same shape as a status query.
         */
        @POST("newHandTask/inRoomBoxStatus")
        Observable<BoxStatusModule> inRoomBoxStatus(@Body RequestBody body);

        @POST("newHandTask/spinInRoomBox")
        Observable<BoxStatusModule> inSpinInRoomBox(@Body RequestBody body);

        /**
         * Posts under role/ from UserApi; the other role/ calls live in RoleApi.
         */
        @POST("role/list_power")
        Observable<PowerListModule> initlistPower(@Body RequestBody body);

        @POST("user/task/medal/add")
        Observable<EmptyModule> medalAdd(@Body RequestBody body);

        @POST("user/party/member/orders_list")
        Observable<RoomMemberOrdersListModule> memberOrdersList(@Body RequestBody params);

        @POST("user/pack/gift_list")
        Observable<PackGiftListModule> packetGiftList(@Body RequestBody body);

        /**
         * Posts to user/party/gift/send, separate from sendGift's user/gift/send, though both
         * return LiveSendGiftModule.
         */
        @POST("user/party/gift/send")
        Observable<LiveSendGiftModule> partyGiftSend(@Body RequestBody body);

        /**
         * Returns RoomModule, unlike partyInfo's RoomInfoModule.
         */
        @POST("user/party/user/into")
        Observable<RoomModule> partyUserInto(@Body RequestBody body);

        /**
         * reportEvent, reportInstallPara and reportWatchLive return EmptyModule and post to log/,
         * user/ and commonTask/ respectively.
         */
        @POST("log/event")
        Observable<EmptyModule> reportEvent(@Body RequestBody body);

        @POST("user/install-para-handle")
        Observable<EmptyModule> reportInstallPara(@Body RequestBody body);

        @POST("commonTask/reportWatchLive")
        Observable<EmptyModule> reportWatchLive(@Body RequestBody body);

        /**
         * roomMicInviteAdd and roomMicInviteInfo return RoomMicInviteInfoModule. The agree, del
         * and reject calls return EmptyModule.
         */
        @POST("user/party/mic/invite/add")
        Observable<RoomMicInviteInfoModule> roomMicInviteAdd(@Body RequestBody params);

        @POST("user/party/mic/invite/agree")
        Observable<EmptyModule> roomMicInviteAgree(@Body RequestBody params);

        @POST("user/party/mic/invite/del")
        Observable<EmptyModule> roomMicInviteDel(@Body RequestBody params);

        @POST("user/party/mic/invite/info")
        Observable<RoomMicInviteInfoModule> roomMicInviteInfo(@Body RequestBody params);

        @POST("user/party/mic/invite/reject")
        Observable<EmptyModule> roomMicInviteRefuse(@Body RequestBody params);

        @POST("user/family/live/settle_list")
        Observable<ClubLiveSettleModule> settleList(@Body RequestBody body);

        @POST("task/addIns")
        Observable<EmptyModule> taskAddIns(@Body RequestBody body);

        /**
         * taskCenterSignGetReward, taskCenterSignIn and taskCenterTaskGetReward all return
         * TaskCenterCompleteModule, so one handler can process completion from sign or task flows.
         */
        @POST("sign/getReward")
        Observable<TaskCenterCompleteModule> taskCenterSignGetReward(@Body RequestBody body);

        @POST("sign/signIn")
        Observable<TaskCenterCompleteModule> taskCenterSignIn(@Body RequestBody body);

        @POST("sign/getList")
        Observable<TaskCenterSignModule> taskCenterSignList(@Body RequestBody body);

        @POST("commonTask/getReward")
        Observable<TaskCenterCompleteModule> taskCenterTaskGetReward(@Body RequestBody body);

        @POST("commonTask/getTaskList")
        Observable<TaskCenterTaskModule> taskCenterTaskList(@Body RequestBody body);

        /**
         * Posts to user/party/one and returns RoomOneModule, while LiveApi.taskInto reads live/one
         * into LiveOneModule.
         */
        @POST("user/party/one")
        Observable<RoomOneModule> taskIntoRoom(@Body RequestBody body);

        /**
         * Posts to task/taskListNew and returns TaskListNewModule, unrelated to taskAllList's
         * TaskListModule.
         */
        @POST("task/taskListNew")
        Observable<TaskListNewModule> taskList(@Body RequestBody body);

        @POST("user/uidx/uid")
        Observable<UidxInfoModule> uidxInfo(@Body RequestBody body);

        /**
         * Returns UserSelfModule for a family apply check.
         */
        @POST("user/family/apply/check")
        Observable<UserSelfModule> userFamilyCheck(@Body RequestBody body);

        @POST("user/search")
        Observable<UserSearchModule> userSearch(@Body RequestBody body);
    }

    /**
     * Groups live calls by path family: live/voice/ (liveVoice*), live/multi/ (videoChat*),
     * live/connect/ (multiPK*), live/mike/ (pk*) and live/party/ (audio lock and mute). It also
     * reaches activity/ and rank/ paths.
     */
    interface LiveApi {
        /**
         * The live/voice/ calls return EmptyModule except liveVoiceApplyList, liveVoiceSettingEdit
         * and liveVoiceUserInfo, which return typed models.
         */
        @POST("live/voice/apply/add")
        Observable<EmptyModule> liveVoiceApplyAdd(@Body RequestBody body);

        @POST("live/voice/apply/del")
        Observable<EmptyModule> liveVoiceApplyDel(@Body RequestBody body);

        @POST("live/voice/apply/list")
        Observable<LiveMicApplyListModule> liveVoiceApplyList(@Body RequestBody body);

        @POST("live/voice/apply/reject")
        Observable<EmptyModule> liveVoiceApplyReject(@Body RequestBody body);

        @POST("live/voice/apply/agree")
        Observable<EmptyModule> liveVoiceApplyAgree(@Body RequestBody body);

        @POST("live/voice/invite/add")
        Observable<EmptyModule> liveVoiceInviteAdd(@Body RequestBody body);

        @POST("live/voice/invite/del")
        Observable<EmptyModule> liveVoiceInviteDel(@Body RequestBody body);

        @POST("live/voice/invite/reject")
        Observable<EmptyModule> liveVoiceInviteReject(@Body RequestBody body);

        @POST("live/voice/invite/agree")
        Observable<EmptyModule> liveVoiceInviteAgree(@Body RequestBody body);

        @POST("live/voice/user/exit")
        Observable<EmptyModule> liveVoiceExit(@Body RequestBody body);

        @POST("live/voice/user/remove")
        Observable<EmptyModule> liveVoiceUserRemove(@Body RequestBody body);

        @POST("live/voice/user/mute")
        Observable<EmptyModule> liveVoiceUserMute(@Body RequestBody body);

        @POST("live/voice/user/unmute")
        Observable<EmptyModule> liveVoiceUserUnMute(@Body RequestBody body);

        /**
         * The edit call here returns LiveMicSettingModule, so the updated settings come back in
         * the same response.
         */
        @POST("live/voice/edit")
        Observable<LiveMicSettingModule> liveVoiceSettingEdit(@Body RequestBody body);

        @POST("live/voice/user/info")
        Observable<LiveVoiceUserInfoModule> liveVoiceUserInfo(@Body RequestBody body);

        /**
         * begin, userInto and userExit all return LiveModule, so entering, exiting and starting a
         * live room read one model.
         */
        @POST("live/begin")
        Observable<LiveModule> begin(@Body RequestBody body);

        @POST("live/edit")
        Observable<EmptyModule> edit(@Body RequestBody body);

        /**
         * Returns LiveEndModule, separate from the settlement models used by liveSettleLast and
         * liveSettlestatis.
         */
        @POST("live/end")
        Observable<LiveEndModule> end(@Body RequestBody body);

        @POST("live/user/into")
        Observable<LiveModule> userInto(@Body RequestBody body);

        @POST("live/user/exit")
        Observable<LiveModule> userExit(@Body RequestBody body);

        @POST("live/user/list")
        Observable<LiveUserListModule> userList(@Body RequestBody body);

        @POST("live/user/watch")
        Observable<EmptyModule> userWatch(@Body RequestBody body);

        @POST("live/user/check")
        Observable<EmptyModule> userCheck(@Body RequestBody body);

        @POST("live/gift/send")
        Observable<LiveSendGiftModule> sendGift(@Body RequestBody body);

        /**
         * Named taskInto while its path is live/one; it returns LiveOneModule.
         */
        @POST("live/one")
        Observable<LiveOneModule> taskInto(@Body RequestBody body);

        @POST("live/danmu/send")
        Observable<LiveSendGiftModule> sendDanmu(@Body RequestBody body);

        @POST("live/praise/send")
        Observable<EmptyModule> sendPraise(@Body RequestBody body);

        @POST("live/check")
        Observable<LiveCheckModule> check(@Body RequestBody body);

        @POST("live/cover")
        Observable<EmptyModule> liveCover(@Body RequestBody body);

        /**
         * rankList and rankList2 share LiveRankListModule. rankTag and rankTag2 use different
         * models, LiveRankTagModule and LiveUserRankModule.
         */
        @POST("live/rank/list")
        Observable<LiveRankListModule> rankList(@Body RequestBody body);

        @POST("live/rank/list_2")
        Observable<LiveRankListModule> rankList2(@Body RequestBody body);

        @POST("live/rank/tag")
        Observable<LiveRankTagModule> rankTag(@Body RequestBody body);

        @POST("live/rank/tag_v2")
        Observable<LiveUserRankModule> rankTag2(@Body RequestBody body);

        /**
         * These four paths sit directly under live/ and are distinct from the live/multi/user/
         * mute and video calls below.
         */
        @POST("live/mute")
        Observable<EmptyModule> videoChatStreamerMute(@Body RequestBody body);

        @POST("live/video")
        Observable<EmptyModule> videoChatStreamerVideo(@Body RequestBody body);

        @POST("live/unmute")
        Observable<EmptyModule> videoChatStreamerUnMute(@Body RequestBody body);

        @POST("live/unvideo")
        Observable<EmptyModule> videoChatStreamerVideoClose(@Body RequestBody body);

        /**
         * videoChatUserInfo and videoChatEdit return typed models. The invite, apply and user
         * actions in live/multi/ return EmptyModule.
         */
        @POST("live/multi/user/info")
        Observable<VideoChatUserInfoModule> videoChatUserInfo(@Body RequestBody body);

        @POST("live/multi/edit")
        Observable<VideoChatEditModule> videoChatEdit(@Body RequestBody body);

        @POST("live/multi/check")
        Observable<EmptyModule> videoChatCheck(@Body RequestBody body);

        @POST("live/multi/invite/add")
        Observable<EmptyModule> videoChatInviteAdd(@Body RequestBody body);

        @POST("live/multi/invite/agree")
        Observable<EmptyModule> videoChatInviteAgree(@Body RequestBody body);

        @POST("live/multi/invite/reject")
        Observable<EmptyModule> videoChatInviteReject(@Body RequestBody body);

        @POST("live/multi/invite/del")
        Observable<EmptyModule> videoChatInviteDel(@Body RequestBody body);

        @POST("live/multi/invite/list")
        Observable<VideoChatInviteListModule> videoChatInviteList(@Body RequestBody body);

        @POST("live/multi/apply/add")
        Observable<EmptyModule> videoChatApplyAdd(@Body RequestBody body);

        @POST("live/multi/apply/agree")
        Observable<EmptyModule> videoChatApplyAgree(@Body RequestBody body);

        @POST("live/multi/apply/reject")
        Observable<EmptyModule> videoChatApplyRefuse(@Body RequestBody body);

        /**
         * Adds an operate call beside agree and reject, all under live/multi/apply/ and all
         * returning EmptyModule.
         */
        @POST("live/multi/apply/operate")
        Observable<EmptyModule> videoChatApplyOperate(@Body RequestBody body);

        @POST("live/multi/apply/del")
        Observable<EmptyModule> videoChatApplyDel(@Body RequestBody body);

        /**
         * Both apply list variants return VideoChatApplyListModule; they differ only in path.
         */
        @POST("live/multi/apply/list")
        Observable<VideoChatApplyListModule> videoChatApplyList(@Body RequestBody body);

        @POST("live/multi/apply/list_for_user")
        Observable<VideoChatApplyListModule> videoChatApplyListForUser(@Body RequestBody body);

        @POST("live/multi/user/exit")
        Observable<EmptyModule> videoChatExit(@Body RequestBody body);

        @POST("live/multi/user/remove")
        Observable<EmptyModule> videoChatUserRemove(@Body RequestBody body);

        @POST("live/multi/user/video")
        Observable<EmptyModule> videoChatUserVideo(@Body RequestBody body);

        @POST("live/multi/user/unvideo")
        Observable<EmptyModule> videoChatUserVideoClose(@Body RequestBody body);

        @POST("live/multi/user/mute")
        Observable<EmptyModule> videoChatUserMute(@Body RequestBody body);

        @POST("live/multi/user/unmute")
        Observable<EmptyModule> videoChatUserUnMute(@Body RequestBody body);

        /**
         * multiPKUserAllList and multiPKUserList share MultiPKInviteListModule.
         */
        @POST("live/connect/invite/all_list")
        Observable<MultiPKInviteListModule> multiPKUserAllList(@Body RequestBody body);

        @POST("live/connect/invite/list")
        Observable<MultiPKInviteListModule> multiPKUserList(@Body RequestBody body);

        @POST("live/connect/invite/add")
        Observable<EmptyModule> multiPKUserAdd(@Body RequestBody body);

        /**
         * Uses the same live/connect/user/exit path as multiPKEnd below; both return EmptyModule,
         * so the two methods send identical requests for the same body.
         */
        @POST("live/connect/user/exit")
        Observable<EmptyModule> multiPKUserExit(@Body RequestBody body);

        @POST("live/connect/user/remove")
        Observable<EmptyModule> multiPKUserRemove(@Body RequestBody body);

        @POST("live/connect/invite/agree")
        Observable<EmptyModule> multiPKInviteAgree(@Body RequestBody body);

        @POST("live/connect/invite/reject")
        Observable<EmptyModule> multiPKInviteReject(@Body RequestBody body);

        @POST("live/connect/apply/add")
        Observable<EmptyModule> multiPKUserApply(@Body RequestBody body);

        @POST("live/connect/apply/agree")
        Observable<EmptyModule> multiPKApplyAgree(@Body RequestBody body);

        @POST("live/connect/apply/reject")
        Observable<EmptyModule> multiPKApplyReject(@Body RequestBody body);

        @POST("live/connect/edit")
        Observable<EmptyModule> multiPKEdit(@Body RequestBody body);

        /**
         * Returns MultiPKStatusModule, distinct from videoChatUserStatus's VideoChatStatusModule.
         */
        @POST("live/connect/status/list")
        Observable<MultiPKStatusModule> multiPKUserStatus(@Body RequestBody body);

        /**
         * Same path and response type as multiPKUserExit.
         */
        @POST("live/connect/user/exit")
        Observable<EmptyModule> multiPKEnd(@Body RequestBody body);

        /**
         * The begin call sits under live/connect/pk/, apart from the live/mike/ PK calls.
         */
        @POST("live/connect/pk/begin")
        Observable<EmptyModule> multiPKBegin(@Body RequestBody body);

        /**
         * pkBegin returns EmptyModule while pkStart, on begin_now, returns PkStartModule. Only the
         * latter yields typed data.
         */
        @POST("live/mike/begin")
        Observable<EmptyModule> pkBegin(@Body RequestBody body);

        @POST("live/mike/begin_now")
        Observable<PkStartModule> pkStart(@Body RequestBody body);

        @POST("live/mike/mute_set")
        Observable<EmptyModule> setOtherMute(@Body RequestBody body);

        @POST("live/mike/check")
        Observable<EmptyModule> pkCheck(@Body RequestBody body);

        @POST("live/mike/exit")
        Observable<EmptyModule> pkExit(@Body RequestBody body);

        @POST("live/mike/invite/add")
        Observable<EmptyModule> pkInvite(@Body RequestBody body);

        @POST("live/mike/invite/del")
        Observable<EmptyModule> pkInviteCancel(@Body RequestBody body);

        @POST("live/mike/invite/reject")
        Observable<EmptyModule> pkInviteReject(@Body RequestBody body);

        @POST("live/mike/invite/agree")
        Observable<EmptyModule> pkInviteAgree(@Body RequestBody body);

        /**
         * The match end and match expire calls are separate POSTs under live/mike/match/ and both
         * return EmptyModule.
         */
        @POST("live/mike/match/end")
        Observable<EmptyModule> pkMatchCancel(@Body RequestBody body);

        @POST("live/mike/match/expire")
        Observable<EmptyModule> pkExpire(@Body RequestBody body);

        @POST("live/mike/again")
        Observable<EmptyModule> pkAgain(@Body RequestBody body);

        /**
         * pkInviteAllList and pkInviteList share LivePKInviteListModule.
         */
        @POST("live/mike/invite/all_list")
        Observable<LivePKInviteListModule> pkInviteAllList(@Body RequestBody body);

        @POST("live/mike/invite/list")
        Observable<LivePKInviteListModule> pkInviteList(@Body RequestBody body);

        /**
         * Posts to live/mike/edit and returns PkInviteCenterSettingModule, while multiPKEdit on
         * live/connect/edit returns EmptyModule.
         */
        @POST("live/mike/edit")
        Observable<PkInviteCenterSettingModule> inviteSettingInfo(@Body RequestBody body);

        @POST("live/mike/match/begin")
        Observable<EmptyModule> pkMatch(@Body RequestBody body);

        /**
         * Posts under live/kick/.
         */
        @POST("live/kick/add")
        Observable<EmptyModule> kickoutRoom(@Body RequestBody body);

        /**
         * batch_send returns the same LiveSendGiftModule as single sends, so one handler can
         * process either.
         */
        @POST("live/gift/batch_send")
        Observable<LiveSendGiftModule> batchSendGift(@Body RequestBody body);

        /**
         * Same method name as UserApi.partyUserList but a different path and model
         * (PartyUserListModule).
         */
        @POST("live/party/list")
        Observable<PartyUserListModule> partyUserList(@Body RequestBody body);

        /**
         * The live/party/ lock, unlock, mute, unmute, on and off calls all return EmptyModule.
         */
        @POST("live/party/lock")
        Observable<EmptyModule> lockAudio(@Body RequestBody body);

        @POST("live/party/unlock")
        Observable<EmptyModule> unlockAudio(@Body RequestBody body);

        @POST("live/party/user/mute")
        Observable<EmptyModule> muteAudio(@Body RequestBody body);

        @POST("live/party/user/unmute")
        Observable<EmptyModule> unmuteAudio(@Body RequestBody body);

        @POST("live/party/user/on")
        Observable<EmptyModule> partyUserOn(@Body RequestBody body);

        @POST("live/party/user/off")
        Observable<EmptyModule> partyUserOff(@Body RequestBody body);

        @POST("live/settle/date")
        Observable<LiveSettleDateModule> settleDate(@Body RequestBody body);

        /**
         * getRankClubList and getLastWeekRankClubList share RankClubModule and post under rank/,
         * not live/.
         */
        @POST("rank/getRankList")
        Observable<RankClubModule> getRankClubList(@Body RequestBody body);

        @POST("rank/getLastWeekRanK")
        Observable<RankClubModule> getLastWeekRankClubList(@Body RequestBody body);

        @POST("live/heats_list")
        Observable<ActiveValueModule> liveHeatsList(@Body RequestBody body);

        @POST("live/setting/isrankall")
        Observable<EmptyModule> hasOverAll(@Body RequestBody body);

        /**
         * Returns ChatMuteModule from a hyphenated path, live/live-no-speaking.
         */
        @POST("live/live-no-speaking")
        Observable<ChatMuteModule> getChatMuteData(@Body RequestBody body);

        /**
         * checkMission and addMission return EmptyModule; missionInfo, declared further down,
         * returns MissionInfoModule.
         */
        @POST("live/mission/check")
        Observable<EmptyModule> checkMission(@Body RequestBody body);

        @POST("live/mission/add")
        Observable<EmptyModule> addMission(@Body RequestBody body);

        @POST("live/guard/list")
        Observable<GuardianListModule> getGuardList(@Body RequestBody body);

        /**
         * Returns VideoChatStatusModule for the live/multi/ family.
         */
        @POST("live/multi/status/list")
        Observable<VideoChatStatusModule> videoChatUserStatus(@Body RequestBody body);

        /**
         * liveSettleLast and liveSettlestatis share LiveSettleLastModule with
         * UserApi.roomSettleStatis.
         */
        @POST("live/settle/last")
        Observable<LiveSettleLastModule> liveSettleLast(@Body RequestBody body);

        @POST("live/settle/statis")
        Observable<LiveSettleLastModule> liveSettlestatis(@Body RequestBody body);

        @POST("live/mission/info")
        Observable<MissionInfoModule> missionInfo(@Body RequestBody body);

        /**
         * managerList returns LiveAdminListModule, unlike UserApi.roomAdminList, which uses
         * BlockListModule.
         */
        @POST("live/manager/list")
        Observable<LiveAdminListModule> managerList(@Body RequestBody body);

        @POST("live/manager/add")
        Observable<EmptyModule> managerAdd(@Body RequestBody body);

        @POST("live/manager/del")
        Observable<EmptyModule> managerDel(@Body RequestBody body);

        /**
         * Returns LiveCreditModule from live/multi/user/.
         */
        @POST("live/multi/user/credit_ranking")
        Observable<LiveCreditModule> getCreditRanking(@Body RequestBody body);

        /**
         * The live/redpacket/ calls share their models with the user/party/redpacket/ calls in
         * UserApi.
         */
        @POST("live/redpacket/robbed")
        Observable<LiveRedEnvelopesRobbedModule> grabRedEnvelopes(@Body RequestBody body);

        @POST("live/redpacket/robbed_list")
        Observable<LiveRedEnvelopesGrabListModule> grabRedEnvelopesList(@Body RequestBody body);

        @POST("live/redpacket/send")
        Observable<LiveSendGiftModule> sendRedEnvelopes(@Body RequestBody body);

        /**
         * Posts under activity/. joinLuckyNum and openLuckyNum both return LuckyNumOpenModule.
         */
        @POST("activity/joinLuckyNumber")
        Observable<LuckyNumOpenModule> joinLuckyNum(@Body RequestBody body);

        @POST("live/game-float-strip-list")
        Observable<LiveGameRewardModule> gameRewardList(@Body RequestBody body);

        /**
         * getLuckyNum and getLuckyNumRecord return LuckyNumInfoModule and LuckyNumRecordModule.
         */
        @POST("activity/getLuckyNumberInfo")
        Observable<LuckyNumInfoModule> getLuckyNum(@Body RequestBody body);

        @POST("activity/getLuckyNumberRecord")
        Observable<LuckyNumRecordModule> getLuckyNumRecord(@Body RequestBody body);

        @POST("activity/openLuckyNumber")
        Observable<LuckyNumOpenModule> openLuckyNum(@Body RequestBody body);

        /**
         * banAdd and banDel post under live/ban/, separate from the TeamApi and user/party/ ban
         * calls.
         */
        @POST("live/ban/add")
        Observable<EmptyModule> banAdd(@Body RequestBody body);

        @POST("live/ban/del")
        Observable<EmptyModule> banDel(@Body RequestBody body);

        /**
         * The lucky-bag calls use hyphenated paths and a distinct model each: config, list,
         * create, record-list and spin.
         */
        @POST("live/lucky-bag-config")
        Observable<LuckyBagConfigModule> luckBagConfig(@Body RequestBody body);

        @POST("live/lucky-bag-list")
        Observable<LuckyBagListModule> luckyBagList(@Body RequestBody body);

        @POST("live/create-lucky-bag")
        Observable<LuckyBagSendModule> luckyBagSend(@Body RequestBody body);

        @POST("live/lucky-bag-record-list")
        Observable<LuckyBagLuckyUsersModule> luckyBagLuckyUsers(@Body RequestBody body);

        @POST("live/spin-lucky-bag")
        Observable<LuckyBagOpenModule> luckyBagOpen(@Body RequestBody body);
    }

    /**
     * All six report calls return EmptyModule and differ only by path under report/.
     */
    interface ReportApi {
        @POST("report/user")
        Observable<EmptyModule> user(@Body RequestBody body);

        @POST("report/live")
        Observable<EmptyModule> live(@Body RequestBody body);

        @POST("report/moment")
        Observable<EmptyModule> moment(@Body RequestBody body);

        @POST("report/moment_comment")
        Observable<EmptyModule> momentComment(@Body RequestBody body);

        @POST("report/user_party")
        Observable<EmptyModule> userParty(@Body RequestBody body);

        @POST("report/user_pair")
        Observable<EmptyModule> userPair(@Body RequestBody body);
    }

    /**
     * Mixes asset/, client/ and platform/ paths; each call returns its own model.
     */
    interface AssetApi {
        @POST("asset/list")
        Observable<AssetListModule> list(@Body RequestBody body);

        @POST("client/game-list")
        Observable<GameListModule> gameList(@Body RequestBody body);

        @POST("client/gift-resource")
        Observable<GiftResourceListModule> giftResource(@Body RequestBody body);

        /**
         * Posts to platform/getCode and returns BsGameCodeModule.
         */
        @POST("platform/getCode")
        Observable<BsGameCodeModule> gameBsCode(@Body RequestBody body);

    }

    /**
     * Both calls return typed models under recharge/.
     */
    interface RechargeApi {
        /**
         * Returns PurchaseResponseModule from a hyphenated path.
         */
        @POST("recharge/get-new-user-commodity-state")
        Observable<PurchaseResponseModule> newGuyGift(@Body RequestBody body);

        @POST("recharge/list")
        Observable<RechargeListModule> list(@Body RequestBody body);
    }


    /**
     * All three pay calls return EmptyModule, so each outcome is known only by request success or
     * failure.
     */
    interface PayApi {
        @POST("pay/google")
        Observable<EmptyModule> googlePay(@Body RequestBody body);

        /**
         * The role/google and role/google/renew paths return EmptyModule, like plain googlePay.
         */
        @POST("pay/role/google")
        Observable<EmptyModule> googlePayVip(@Body RequestBody body);

        @POST("pay/role/google/renew")
        Observable<EmptyModule> googlePayVipSubscribe(@Body RequestBody body);

    }

    /**
     * send returns SmsSendModule while check returns EmptyModule.
     */
    interface SmsApi {
        @POST("sms/send")
        Observable<SmsSendModule> send(@Body RequestBody body);

        @POST("sms/check")
        Observable<EmptyModule> check(@Body RequestBody body);
    }

    /**
     * Both calls return EmptyModule. UserApi.userEmailSend and userEmailSuccess use separate
     * user/email/ paths.
     */
    interface EmailApi {
        @POST("email/send")
        Observable<EmptyModule> send(@Body RequestBody body);

        @POST("email/verify")
        Observable<EmptyModule> verify(@Body RequestBody body);
    }

    /**
     * getAudioTag shares HomeTagModule with getTag, and getAudioList shares HomeSingleModule with
     * getSingle.
     */
    interface HomeApi {
        @POST("home/live_party/tag_list")
        Observable<HomeTagModule> getAudioTag(@Body RequestBody body);

        @POST("home/live_party/live_list")
        Observable<HomeSingleModule> getAudioList(@Body RequestBody body);

        @POST("home/single")
        Observable<HomeSingleModule> getSingle(@Body RequestBody body);

        @POST("home/tag")
        Observable<HomeTagModule> getTag(@Body RequestBody body);

        @POST("home/multi")
        Observable<HomeMultiModule> getMulti(@Body RequestBody body);

        /**
         * getSubList returns LiveTagSubModule and getSubLiveList returns HomeSubModule, from
         * home/tag/sub/ paths.
         */
        @POST("home/tag/sub/list")
        Observable<LiveTagSubModule> getSubList(@Body RequestBody body);

        @POST("home/tag/sub/live_list")
        Observable<HomeSubModule> getSubLiveList(@Body RequestBody body);

        /**
         * Posts under live/ from HomeApi and shares LiveRecommendModule with
         * UserApi.getFamilyRecommendList.
         */
        @POST("live/recommend_list")
        Observable<LiveRecommendModule> getRecommendList(@Body RequestBody body);

        @POST("client/getSystemNotice")
        Observable<SystemNoticeModule> getSystemNotice(@Body RequestBody body);

        /**
         * Returns a Gson JsonObject instead of a model class, so callers read keys from the raw
         * tree and no model change is needed when the server adds fields.
         */
        @POST("client/config")
        Observable<JsonObject> getApolloConfig(@Body RequestBody body);
        /**
         * Posts under client/ and returns AppUpdateModule, separate from VerApi.checkVer.
         */
        @POST("client/getAppUpdateConfig")
        Observable<AppUpdateModule> getAppUpdateConfig(@Body RequestBody body);
        /**
         * getPopActivityList and bannerListRed hit activity-h5-list and activity-h5-list-red,
         * returning PopBannerModule and BannerListRedModule.
         */
        @POST("client/activity-h5-list")
        Observable<PopBannerModule> getPopActivityList(@Body RequestBody body);
        @POST("client/activity-h5-list-red")
        Observable<BannerListRedModule> bannerListRed (@Body RequestBody body);
    }

    /**
     * Holds one call that shares CommendListModule with UserApi.commendCollectList.
     */
    interface CommendApi {
        @POST("commend/list")
        Observable<CommendListModule> commendList(@Body RequestBody body);

    }

    /**
     * list and followList share MomentListModule with the team, user and family moment lists.
     */
    interface MomentApi {
        @POST("moment/tag/list")
        Observable<MomentTagListModule> tag(@Body RequestBody body);

        @POST("moment/info")
        Observable<MomentInfoModule> info(@Body RequestBody body);

        @POST("moment/list")
        Observable<MomentListModule> list(@Body RequestBody body);

        @POST("moment/follow_list")
        Observable<MomentListModule> followList(@Body RequestBody body);

        /**
         * add, del and the praise pairs return EmptyModule, so the moment state is not echoed
         * back.
         */
        @POST("moment/add")
        Observable<EmptyModule> add(@Body RequestBody body);

        @POST("moment/del")
        Observable<EmptyModule> del(@Body RequestBody body);

        @POST("moment/praise/add")
        Observable<EmptyModule> praiseAdd(@Body RequestBody body);

        @POST("moment/praise/del")
        Observable<EmptyModule> praiseDel(@Body RequestBody body);

        /**
         * commentAdd returns MomentCommentAddModule, while commentDel and the comment praise calls
         * return EmptyModule.
         */
        @POST("moment/comment/add")
        Observable<MomentCommentAddModule> commentAdd(@Body RequestBody body);

        @POST("moment/comment/del")
        Observable<EmptyModule> commentDel(@Body RequestBody body);

        @POST("moment/comment/list")
        Observable<MomentCommentListModule> commentList(@Body RequestBody body);

        @POST("moment/comment/praise/add")
        Observable<EmptyModule> commentPraiseAdd(@Body RequestBody body);

        @POST("moment/comment/praise/del")
        Observable<EmptyModule> commentPraiseDel(@Body RequestBody body);

        /**
         * Returns MomentCommentReplyListModule, separate from commentList's
         * MomentCommentListModule.
         */
        @POST("moment/comment/reply_list")
        Observable<MomentCommentReplyListModule> commentReplyList(@Body RequestBody body);

        /**
         * giftSend, giftList and giftHistory each use their own moment gift model, apart from
         * LiveSendGiftModule.
         */
        @POST("moment/gift/send")
        Observable<MomentGiftSendModule> giftSend(@Body RequestBody body);

        @POST("moment/gift/list")
        Observable<MomentGiftModule> giftList(@Body RequestBody body);

        @POST("moment/gift/history")
        Observable<MomentGiftHistoryModule> giftHistory(@Body RequestBody body);

        /**
         * The highlight apply add and del pair both return EmptyModule.
         */
        @POST("moment/tag/highlight/apply/add")
        Observable<EmptyModule> attentionApply(@Body RequestBody body);

        @POST("moment/tag/highlight/apply/del")
        Observable<EmptyModule> attentionApplyCancel(@Body RequestBody body);
        
        /**
         * Returns MomentTopicModule, distinct from the tag list's MomentTagListModule.
         */
        @POST("moment/topic/list")
        Observable<MomentTopicModule> topicList(@Body RequestBody body);
    }

    /**
     * rankTag, rankGradeTag and rankPartyTag share RankModule. rankList and rankPartyList share
     * RankListModule, while rankGradeList returns GradeRankModule.
     */
    interface RankApi {
        @POST("rank/tag")
        Observable<RankModule> rankTag(@Body RequestBody body);

        @POST("rank/list")
        Observable<RankListModule> rankList(@Body RequestBody body);

        @POST("rank/level/tag")
        Observable<RankModule> rankGradeTag(@Body RequestBody body);

        @POST("rank/level/list")
        Observable<GradeRankModule> rankGradeList(@Body RequestBody body);

        @POST("rank/party/tag")
        Observable<RankModule> rankPartyTag(@Body RequestBody body);

        @POST("rank/party/list")
        Observable<RankListModule> rankPartyList(@Body RequestBody body);

        /**
         * The only RankApi call returning EmptyModule.
         */
        @POST("rank/prize/receive")
        Observable<EmptyModule> rankPrizeReceive(@Body RequestBody body);
    }

    /**
     * Tag and list calls come in plain and chosen variants: getTag and getChoiceTag share
     * RoomTagModule, and getList and getChoiceList share RoomListModule.
     */
    interface PartyApi {
        @POST("party/bg")
        Observable<RoomBgModule> getBg(@Body RequestBody body);

        @POST("party/bg/list")
        Observable<RoomBgListModule> getBgList(@Body RequestBody body);

        @POST("party/tag/list")
        Observable<RoomTagModule> getTag(@Body RequestBody body);

        @POST("party/chosen/tag/list")
        Observable<RoomTagModule> getChoiceTag(@Body RequestBody body);

        @POST("party/tag/party_list")
        Observable<RoomListModule> getList(@Body RequestBody body);

        @POST("party/chosen/tag/party_list")
        Observable<RoomListModule> getChoiceList(@Body RequestBody body);

        /**
         * Returns RoomFamilyModule from party/tag/family_list.
         */
        @POST("party/tag/family_list")
        Observable<RoomFamilyModule> getFamilyList(@Body RequestBody body);

        /**
         * Returns RoomBannerModule from party/chosen/tag/bar_list.
         */
        @POST("party/chosen/tag/bar_list")
        Observable<RoomBannerModule> getBarList(@Body RequestBody body);
    }

    /**
     * getUserMedal, getMedalList, getMedalDetail and getRedStatus share MedalWearListModule;
     * getMedalAllList returns MedalWearAllListModule.
     */
    interface MedalApi {
        @POST("medal/getUserMedalList")
        Observable<MedalWearAllListModule> getMedalAllList(@Body RequestBody body);

        @POST("medal/getUserMedal")
        Observable<MedalWearListModule> getUserMedal(@Body RequestBody body);

        @POST("medal/getMedalList")
        Observable<MedalWearListModule> getMedalList(@Body RequestBody body);

        @POST("medal/getMedalDetail")
        Observable<MedalWearListModule> getMedalDetail(@Body RequestBody body);

        @POST("  user/medal/use")
        Observable<EmptyModule> getUpdateUserMedal(@Body RequestBody body);

        @POST("medal/getRedStatus")
        Observable<MedalWearListModule> getRedStatus(@Body RequestBody body);
    }

    /**
     * getList returns GuardianTopUpListModule, not the GuardianListModule used by the guard lists
     * elsewhere.
     */
    interface GuardianApi{
        @POST("guard/list")
        Observable<GuardianTopUpListModule> getList(@Body RequestBody body);
    }

    /**
     * Same method name as GuardianApi.getList and NobleApi.getList; the interfaces are
     * independent, so the names do not collide.
     */
    interface MissionApi {
        @POST("mission/list")
        Observable<MissionListModule> getList(@Body RequestBody body);
    }


    /**
     * Returns NobleListModule, unrelated to UserApi.nobleList's UserNobleListModule.
     */
    interface NobleApi {
        @POST("noble/list")
        Observable<NobleListModule> getList(@Body RequestBody body);
    }

    /**
     * The three role/ calls each return their own model. UserApi.initlistPower also posts under
     * role/.
     */
    interface RoleApi{
        @POST("role/list")
        Observable<UserVipListModule> roleList(@Body RequestBody body);

        @POST("role/active_list")
        Observable<RoleActiveListModule> activeList(@Body RequestBody body);

        @POST("role/fee/list")
        Observable<RoleFeeListModule> feeList(@Body RequestBody body);
    }

    /**
     * getInfo and getInfoForUser share FansClubInfoModule; getTaskConfig and getTaskList share
     * FansClubTaskModule.
     */
    interface FansClubApi {
        @POST("anchorInfo/getAnchorFansInfo")
        Observable<FansClubInfoModule> getInfo(@Body RequestBody body);

        @POST("anchorInfo/getAnchorFansBaseInfo")
        Observable<FansClubInfoModule> getInfoForUser(@Body RequestBody body);

        @POST("anchorInfo/getFansRankList")
        Observable<FansClubRankListModule> getRankList(@Body RequestBody body);

        @POST("anchorInfo/getUserFanBaseInfo")
        Observable<FansClubCardModule> getFansClubCardInfo(@Body RequestBody body);

        @POST("anchorInfo/getUserFansGroupInfo")
        Observable<FansClubExitInfoModule> getFansClubExitInfo(@Body RequestBody body);

        /**
         * modifyName returns EmptyModule, so the new name is not echoed back.
         */
        @POST("anchorInfo/changeLampName")
        Observable<EmptyModule> modifyName(@Body RequestBody body);

        @POST("anchorInfo/getUserFansGroupList")
        Observable<FansClubListModule> getFansClubList(@Body RequestBody body);

        @POST("anchorInfo/getUserFansRankInfo")
        Observable<FansClubRankInfoModule> getMyRankInfo(@Body RequestBody body);

        @POST("anchorInfo/getFanGroupNoticeList")
        Observable<FansClubRecordListModule> getRecordList(@Body RequestBody body);

        @POST("anchorInfo/getFansTaskConfig")
        Observable<FansClubTaskModule> getTaskConfig(@Body RequestBody body);

        @POST("anchorInfo/getFansTaskList")
        Observable<FansClubTaskModule> getTaskList(@Body RequestBody body);

        /**
         * add and cancel post to followAnchor and cancelFollowAnchor and both return EmptyModule.
         */
        @POST("anchorInfo/followAnchor")
        Observable<EmptyModule> add(@Body RequestBody body);

        @POST("anchorInfo/cancelFollowAnchor")
        Observable<EmptyModule> cancel(@Body RequestBody body);

        /**
         * Posts under commonTask/ although declared in FansClubApi, beside UserApi.getRedDot and
         * reportWatchLive on the same prefix.
         */
        @POST("commonTask/reportData")
        Observable<EmptyModule> reportData(@Body RequestBody body);
    }

}
