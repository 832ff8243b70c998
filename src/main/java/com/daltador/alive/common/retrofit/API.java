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

import com.daltador.alive.rest.request.RequestParams;
import network.ApiDownloadResponse;

/**
 * Retrofit service definitions for the app's server calls. Each nested interface becomes its own
 * client, but the URL of a call comes only from its annotation path resolved against the Retrofit
 * base URL. Which interface a method sits in has no effect on the URL. No path here starts with a
 * slash, so each is appended to any path part of the base URL; a leading slash would drop that
 * path part. Every call returns a cold RxJava Observable: nothing is sent until subscription, and
 * each new subscription sends the request again. Resubscribing or retrying a state-changing POST,
 * such as a gift send, therefore repeats it on the server. Retrofit sends each path exactly as
 * written, apart from URL encoding, so its spelling and case must match the server.
 */
public interface API {
    /**
     * Install logging. The response model carries nothing callers read beyond success or failure.
     */
    interface LogApi {
        @POST("log/install")
        Observable<EmptyModule> install(@Body RequestParams body);
    }

    /**
     * Version check for the Android client; the platform is fixed in the path, not passed in the
     * body.
     */
    interface VerApi {
        @POST("ver/android")
        Observable<VerModule> checkVer(@Body RequestParams body);
    }

    /**
     * Text and image moderation. The three text checks hit different endpoints with different
     * response models. checkText, checkTextNew and checkTextNewAndReplace are not interchangeable:
     * only the filter-text call returns a replacement result.
     */
    interface CheckApi {
        @POST("check/image")
        Observable<CheckImageModule> checkImage(@Body RequestParams body);

        @POST("check/text")
        Observable<CheckTextModule> checkText(@Body RequestParams body);

        @POST("user/check-text")
        Observable<CheckTextNewModule> checkTextNew(@Body RequestParams body);

        @POST("user/filter-text")
        Observable<CheckTextReplaceModule> checkTextNewAndReplace(@Body RequestParams body);
    }

    /**
     * Startup calls. health and healthNew go to different paths (pre/health and tool/health), so
     * switching between them changes which server route is probed.
     */
    interface PreloadApi {
        @POST("preload")
        Observable<PreloadModule> preload(@Body RequestParams body);

        @POST("tool/health")
        Observable<EmptyModule> healthNew(@Body RequestParams body);

        @POST("pre/health")
        Observable<EmptyModule> health(@Body RequestParams body);
    }

    interface AuthApi {
        @POST("auth/access_token")
        Observable<AuthTokenModule> accessToken();
    }

    /**
     * Storage credentials and raw file download.
     */
    interface ServiceApi {
        @POST("external/aliyun/sts2")
        Observable<OssTokenModule> getOssToken(@Body RequestParams body);

        @Streaming
        @GET
        Observable<ApiDownloadResponse> downLoad(@Url String url);
    }

    /**
     * Single translation endpoint; source and target details travel in the request body.
     */
    interface TranslateApi {
        @POST("translate/text")
        Observable<TranslateModule> translate(@Body RequestParams body);
    }

    /**
     * Read side of the teen settings. The matching add, del and unlock writes live in UserApi
     * under user/teen/, and all of them return TeenModule.
     */
    interface TeenApi {
        @POST("teen/check")
        Observable<TeenModule> check(@Body RequestParams body);

        @POST("teen/list")
        Observable<TeenListModule> list(@Body RequestParams body);
    }

    /**
     * Calls under team/. getMy, getInfo, getChat and addTeam all decode into TeamInfoModule, so a
     * change to that model affects all four. The team list for a user is in UserApi under
     * user/team/list.
     */
    interface TeamApi {
        @POST("team/my")
        Observable<TeamInfoModule> getMy(@Body RequestParams body);

        @POST("team/info")
        Observable<TeamInfoModule> getInfo(@Body RequestParams body);

        @POST("team/chat")
        Observable<TeamInfoModule> getChat(@Body RequestParams body);

        @POST("team/edit")
        Observable<EmptyModule> edit(@Body RequestParams body);

        @POST("team/user/list")
        Observable<TeamMembersModule> userList(@Body RequestParams body);

        @POST("team/user/all_list")
        Observable<TeamAllUserModule> allMembers(@Body RequestParams body);

        @POST("team/moment/list")
        Observable<MomentListModule> momentList(@Body RequestParams body);

        @POST("team/user/add")
        Observable<TeamInfoModule> addTeam(@Body RequestParams body);

        @POST("team/user/del")
        Observable<EmptyModule> exit(@Body RequestParams body);

        @POST("team/user/manager/add")
        Observable<EmptyModule> managerAdd(@Body RequestParams body);

        @POST("team/user/manager/del")
        Observable<EmptyModule> managerDel(@Body RequestParams body);

        @POST("team/user/ban/add")
        Observable<EmptyModule> banAdd(@Body RequestParams body);

        @POST("team/user/ban/del")
        Observable<EmptyModule> banDel(@Body RequestParams body);

        @POST("team/user/kick")
        Observable<EmptyModule> kick(@Body RequestParams body);

        @POST("team/user/invite/check")
        Observable<EmptyModule> inviteCheck(@Body RequestParams body);
    }

    /**
     * Catalog lists under the hp/ prefix. All three decode into CatalogsModule, so country,
     * interest and language lists share one response shape.
     */
    interface HPApi {
        @POST("hp/country/list")
        Observable<CatalogsModule> countryList(@Body RequestParams body);

        @POST("hp/interest/list")
        Observable<CatalogsModule> interestList(@Body RequestParams body);

        @POST("hp/language/list")
        Observable<CatalogsModule> languageList(@Body RequestParams body);
    }

    /**
     * General account, social, party-room, club and earnings calls. Despite the interface name,
     * many paths are not under user/, for example task/, sign/, client/, anchorInfo/, commonTask/,
     * newHandTask/, role/, log/event, live/ and feedback/add. Grouping here changes nothing about
     * routing.
     */
    interface UserApi {
        @POST("user/register")
        Observable<LoginModule> register(@Body RequestParams body);

        @POST("user/login")
        Observable<LoginModule> login(@Body RequestParams body);

        @POST("user/self")
        Observable<UserSelfModule> userSelf(@Body RequestParams body);

        @POST("user/edit")
        Observable<EmptyModule> edit(@Body RequestParams body);

        /**
         * signin, signinExternal, signinToken and signinId are four separate server routes. Like
         * register and login, they all decode into LoginModule, so login-response handling can be
         * shared across them.
         */
        @POST("user/signin")
        Observable<LoginModule> signin(@Body RequestParams body);

        @POST("user/signin_external")
        Observable<LoginModule> signinExternal(@Body RequestParams body);

        @POST("user/signin_token")
        Observable<LoginModule> signinToken(@Body RequestParams body);

        @POST("user/id_login")
        Observable<LoginModule> signinId(@Body RequestParams body);

        /**
         * Lives under task/, not user/, even though it is declared in UserApi.
         */
        @POST("task/initTask")
        Observable<EmptyModule> initTask(@Body RequestParams body);

        @POST("user/info")
        Observable<UserInfoModule> userInfo(@Body RequestParams body);

        @POST("user/profile")
        Observable<UserProfileModule> profile(@Body RequestParams body);

        @POST("user/edit/gender")
        Observable<EmptyModule> editGender(@Body RequestParams body);

        @POST("user/edit/nationality")
        Observable<EmptyModule> editNationality(@Body RequestParams body);

        @POST("user/find")
        Observable<UserSearchModule> userFind(@Body RequestParams body);

        @POST("user/check")
        Observable<EmptyModule> check(@Body RequestParams body);

        @POST("user/edit/sort_image")
        Observable<EmptyModule> editSortImage(@Body RequestParams body);

        @POST("user/image/add")
        Observable<AddImageModule> addImage(@Body RequestParams body);

        @POST("user/image/avatar")
        Observable<EmptyModule> addAvatar(@Body RequestParams body);

        @POST("user/video/add")
        Observable<EmptyModule> videoAdd(@Body RequestParams body);

        @POST("user/video/info")
        Observable<EmptyModule> videoInfo(@Body RequestParams body);

        @POST("user/video/del")
        Observable<EmptyModule> videoDel(@Body RequestParams body);

        @POST("user/video/list")
        Observable<VideoListModule> videoList(@Body RequestParams body);

        @POST("user/follow/add")
        Observable<UserFollowingModule> followAdd(@Body RequestParams body);

        @POST("user/follow/del")
        Observable<EmptyModule> followDel(@Body RequestParams body);

        @POST("user/follow/list")
        Observable<UserFollowingModule> followList(@Body RequestParams body);

        @POST("user/team/list")
        Observable<TeamListModule> teamList(@Body RequestParams body);

        @POST("user/fans/list")
        Observable<UserFollowingModule> fanList(@Body RequestParams body);

        @POST("user/friend/list")
        Observable<FriendsModule> friendsList(@Body RequestParams body);

        @POST("user/black/list")
        Observable<BlockListModule> blackList(@Body RequestParams body);

        @POST("user/black/all_list")
        Observable<BlockAllListModule> blackAllList(@Body RequestParams body);

        @POST("user/black/add")
        Observable<EmptyModule> blackAdd(@Body RequestParams body);

        @POST("user/black/del")
        Observable<EmptyModule> blackDel(@Body RequestParams body);

        @POST("user/black/info")
        Observable<BlackInfoModule> blackInfo(@Body RequestParams body);

        /**
         * Returns the full UserSelfModule rather than an empty result, so the caller receives the
         * updated self profile in the same response.
         */
        @POST("user/work/add")
        Observable<UserSelfModule> workAdd(@Body RequestParams body);

        /**
         * The method name says task while the path is user/work/list; the path is what the server
         * routes on.
         */
        @POST("user/work/list")
        Observable<TaskListModule> taskAllList(@Body RequestParams body);

        @POST("user/task/add")
        Observable<TaskAddModule> taskAdd(@Body RequestParams body);

        /**
         * Account removal uses the user/logout prefix: delAccount posts to add, cancelDelAccount
         * to del, and deleteAccountCheck to check. delAccount returns UserSelfModule, not an empty
         * result.
         */
        @POST("user/logout/add")
        Observable<UserSelfModule> delAccount(@Body RequestParams body);

        @POST("user/logout/del")
        Observable<EmptyModule> cancelDelAccount(@Body RequestParams request);

        @POST("user/face/add")
        Observable<UserFaceAddModule> faceAdd(@Body RequestParams body);

        @POST("user/face/verify")
        Observable<EmptyModule> faceVerify(@Body RequestParams body);

        @POST("user/visit/list")
        Observable<UserVisitorModule> visitList(@Body RequestParams body);

        @POST("user/gift/list")
        Observable<UserGiftModule> giftList(@Body RequestParams body);

        @POST("user/orders/list")
        Observable<UserOrderModule> ordersList(@Body RequestParams body);

        @POST("user/orders/role/list")
        Observable<UserOrderRoleModule> ordersRoleList(@Body RequestParams body);
        
        /**
         * Part of the user/orders/role/ group. Each list here decodes into its own model, so they
         * cannot share a parser.
         */
        @POST("user/orders/role/other_list")
        Observable<UserOtherRecordsModule> ordersRoleOtherList(@Body RequestParams body);

        @POST("user/orders/role/subscribe_list")
        Observable<UserVipSubscribeListModule> ordersRoleSubscribeList(@Body RequestParams body);

        @POST("user/orders/role/dou/add")
        Observable<EmptyModule> roleBeanAdd(@Body RequestParams body);

        @POST("user/orders/role/dou/list")
        Observable<VipBeanListModule> roleBeanList(@Body RequestParams body);

        @POST("user/orders/other/list")
        Observable<UserOrdersOtherListModule> ordersOtherList(@Body RequestParams body);

        @POST("user/gift/to/list")
        Observable<UserGiftModule> giftToList(@Body RequestParams body);

        @POST("user/gift/collect/list")
        Observable<UserGiftAchieveModule> giftAchieveList(@Body RequestParams body);

        @POST("user/trade/from/gift/list")
        Observable<UserGiftModule> tradeGiftList(@Body RequestParams body);

        @POST("user/trade/to/gift/list")
        Observable<UserGiftModule> tradeGiftToList(@Body RequestParams body);

        @POST("user/car/list")
        Observable<CarListModule> carList(@Body RequestParams body);

        @POST("user/moment/list")
        Observable<MomentListModule> momentList(@Body RequestParams body);

        @POST("user/external/list")
        Observable<UserBindListModule> externalBindList(@Body RequestParams body);

        @POST("user/exchange/list")
        Observable<ExchangeListModule> exchangeList(@Body RequestParams body);

        @POST("user/exchange/add")
        Observable<ExchangeAddModule> exchangeAdd(@Body RequestParams body);

        @POST("user/frame/list")
        Observable<AvatarFrameListModule> avatarFrameList(@Body RequestParams body);

        @POST("user/frame/use")
        Observable<EmptyModule> frameUse(@Body RequestParams body);

        @POST("user/car/use")
        Observable<EmptyModule> carUse(@Body RequestParams body);

        @POST("user/chatBg/list")
        Observable<BubbleFrameListModule> bubbleFrameList(@Body RequestParams body);

        @POST("user/chatBg/use")
        Observable<EmptyModule> bubbleframeUse(@Body RequestParams body);

        @POST("user/gift/detailList")
        Observable<UserGiftModule> giftDetailList(@Body RequestParams body);

        /**
         * guardAdd and guardRenew return UserSelfModule, so the caller gets refreshed self data
         * after the purchase or renewal.
         */
        @POST("user/guard/add")
        Observable<UserSelfModule> guardAdd(@Body RequestParams body);

        @POST("user/guard/renew")
        Observable<UserSelfModule> guardRenew(@Body RequestParams body);

        /**
         * These four guard lists, two direct and two under orders/, all decode into
         * GuardianListModule. live/guard/list in LiveApi uses the same model.
         */
        @POST("user/guard/to_list")
        Observable<GuardianListModule> guardToList(@Body RequestParams body);

        @POST("user/guard/from_list")
        Observable<GuardianListModule> guardFromList(@Body RequestParams body);

        @POST("user/orders/guard/to_list")
        Observable<GuardianListModule> ordersGuardToList(@Body RequestParams body);

        @POST("user/orders/guard/from_list")
        Observable<GuardianListModule> ordersGuardFromList(@Body RequestParams body);

        @POST("user/teen/add")
        Observable<TeenModule> teenAdd(@Body RequestParams body);

        @POST("user/teen/del")
        Observable<TeenModule> teenDel(@Body RequestParams body);

        @POST("user/teen/unlock")
        Observable<TeenModule> teenUnlock(@Body RequestParams body);

        @POST("user/pair/invite/check")
        Observable<EmptyModule> pairInviteCheck(@Body RequestParams body);

        @POST("user/pair/invite/agree")
        Observable<EmptyModule> pairAgree(@Body RequestParams body);

        @POST("user/pair/invite/reject")
        Observable<EmptyModule> pairRefuse(@Body RequestParams body);

        /**
         * pairInviteAdd and pairFindBegin go to different paths but both decode into
         * PairFindBeginModule.
         */
        @POST("user/pair/invite/add")
        Observable<PairFindBeginModule> pairInviteAdd(@Body RequestParams body);

        @POST("user/pair/invite/del")
        Observable<EmptyModule> pairInviteDel(@Body RequestParams body);

        @POST("user/pair/invite/find")
        Observable<PairFindModule> pairFind(@Body RequestParams body);

        @POST("user/pair/check")
        Observable<PairCheckModule> pairCheck(@Body RequestParams body);

        @POST("user/pair/exit")
        Observable<EmptyModule> pairExit(@Body RequestParams body);

        @POST("user/pair/find/begin")
        Observable<PairFindBeginModule> pairFindBegin(@Body RequestParams body);

        @POST("user/pair/find/end")
        Observable<EmptyModule> pairFindEnd(@Body RequestParams body);

        @POST("user/pair/nationality/list")
        Observable<PairNationalityListModule> pairCountryList(@Body RequestParams body);

        /**
         * Party-room calls live under user/party/ in this interface. The browsing lists for rooms
         * are in PartyApi under party/, and the two prefixes are distinct routes.
         */
        @POST("user/party/add")
        Observable<RoomCreateModule> partyAdd(@Body RequestParams body);

        @POST("user/party/edit")
        Observable<RoomInfoModule> partyEdit(@Body RequestParams body);

        @POST("user/party/info")
        Observable<RoomInfoModule> partyInfo(@Body RequestParams body);

        @POST("user/party/my")
        Observable<RoomInfoModule> partyMy(@Body RequestParams body);

        @POST("user/party/check")
        Observable<EmptyModule> partyCheck(@Body RequestParams body);

        @POST("user/party/pk/check")
        Observable<EmptyModule> roomPkCheck(@Body RequestParams body);

        @POST("user/party/tag/list")
        Observable<TagModule> partyTagList(@Body RequestParams body);

        @POST("user/party/user/exit")
        Observable<EmptyModule> partyUserExit(@Body RequestParams body);

        @POST("user/party/user/list")
        Observable<LiveUserListModule> partyUserList(@Body RequestParams body);

        @POST("user/party/member/list")
        Observable<UserPartyMemberListModule> partyMemberList(@Body RequestParams body);

        /**
         * Returns LiveSendGiftModule, the same model as the gift sends, so danmu, gift and
         * red-envelope sends in rooms share one result shape.
         */
        @POST("user/party/danmu/send")
        Observable<LiveSendGiftModule> sendDanmu(@Body RequestParams body);

        /**
         * Same method name as LiveApi.sendGift, but this one posts to user/gift/send.
         * partyGiftSend posts to user/party/gift/send. The three are separate endpoints.
         */
        @POST("user/gift/send")
        Observable<LiveSendGiftModule> sendGift(@Body RequestParams body);

        @POST("user/password/edit")
        Observable<EmptyModule> passwordEdit(@Body RequestParams body);

        @POST("user/noble/list")
        Observable<UserNobleListModule> nobleList(@Body RequestParams body);

        @POST("user/noble/alloc_list")
        Observable<NobleAllocListModule> nobleAllocList(@Body RequestParams body);

        @POST("user/noble/add")
        Observable<UserNobleModule> nobleAdd(@Body RequestParams body);

        @POST("user/orders/noble/list")
        Observable<UserOrdersNobleListModule> nobleOrdersList(@Body RequestParams body);

        @POST("user/party/rank/list")
        Observable<LiveRankListModule> partyRankList(@Body RequestParams body);

        @POST("user/party/rank/tag")
        Observable<LiveRankTagModule> partyRankTag(@Body RequestParams body);

        @POST("user/party/mic/into")
        Observable<EmptyModule> partyMicInto(@Body RequestParams body);

        @POST("user/party/mic/exit")
        Observable<EmptyModule> partyMicExit(@Body RequestParams body);

        @POST("user/party/mic/kick")
        Observable<EmptyModule> partyMicKick(@Body RequestParams body);

        @POST("user/party/mic/lock")
        Observable<EmptyModule> partyMicLock(@Body RequestParams body);

        @POST("user/party/mic/unlock")
        Observable<EmptyModule> partyMicUnLock(@Body RequestParams body);

        @POST("user/party/pk/invite/add")
        Observable<EmptyModule> roomPkInviteAdd(@Body RequestParams body);

        @POST("user/party/pk/invite/reject")
        Observable<EmptyModule> roomPkInviteReject(@Body RequestParams body);

        @POST("user/party/pk/invite/agree")
        Observable<EmptyModule> roomPkInviteAgree(@Body RequestParams body);

        @POST("user/party/pk/exit")
        Observable<EmptyModule> roomPkEnd(@Body RequestParams body);

        @POST("user/party/follow/add")
        Observable<EmptyModule> partyFollowAdd(@Body RequestParams body);

        @POST("user/party/follow/del")
        Observable<EmptyModule> partyFollowDel(@Body RequestParams body);

        @POST("user/party/user/kick")
        Observable<EmptyModule> partyUserKick(@Body RequestParams body);

        @POST("user/party/member/kick")
        Observable<EmptyModule> partyMemberKick(@Body RequestParams body);

        /**
         * Joining as a member returns UserSelfModule; partyBgBuy does the same for a background
         * purchase.
         */
        @POST("user/party/member/add")
        Observable<UserSelfModule> partyMemberAdd(@Body RequestParams body);

        @POST("user/party/member/del")
        Observable<EmptyModule> partyMemberDel(@Body RequestParams body);

        @POST("user/party/bg/list")
        Observable<UserRoomBgListModule> roomBgList(@Body RequestParams body);

        @POST("user/party/bg/add")
        Observable<UserSelfModule> partyBgBuy(@Body RequestParams body);

        @POST("user/party/bg/use")
        Observable<EmptyModule> partyBgUse(@Body RequestParams body);

        /**
         * The room admin list decodes into BlockListModule, the same model as the block lists, so
         * a change to that model affects both.
         */
        @POST("user/party/member/manager/list")
        Observable<BlockListModule> roomAdminList(@Body RequestParams body);

        @POST("user/party/member/manager/add")
        Observable<EmptyModule> roomAdminAdd(@Body RequestParams body);

        @POST("user/party/member/manager/del")
        Observable<EmptyModule> roomAdminDel(@Body RequestParams body);

        @POST("user/party/ban/add")
        Observable<EmptyModule> roomBanAdd(@Body RequestParams body);

        @POST("user/party/ban/del")
        Observable<EmptyModule> roomBanDel(@Body RequestParams body);

        @POST("user/party/black/list")
        Observable<BlockListModule> roomBlackList(@Body RequestParams body);

        @POST("user/party/black/add")
        Observable<EmptyModule> roomBlackAdd(@Body RequestParams body);

        @POST("user/party/black/del")
        Observable<EmptyModule> roomBlackDel(@Body RequestParams body);

        /**
         * Decodes into LiveSettleLastModule, shared with LiveApi.liveSettleLast and
         * liveSettlestatis.
         */
        @POST("user/party/settle/statis")
        Observable<LiveSettleLastModule> roomSettleStatis(@Body RequestParams body);

        @POST("user/password/first_set")
        Observable<EmptyModule> passwordSet(@Body RequestParams body);

        @POST("user/password/retrieve")
        Observable<EmptyModule> passwordFind(@Body RequestParams body);

        @POST("user/medal/list")
        Observable<MedalListModule> medalList(@Body RequestParams body);

        @POST("user/redpacket/list")
        Observable<UserEnvelopesListModule> redEnvelopesList(@Body RequestParams body);

        @POST("user/redpacket/robbed_list")
        Observable<UserEnvelopesGrabListModule> redEnvelopesRobbedList(@Body RequestParams body);

        /**
         * Room red-envelope calls under user/party/redpacket/. LiveApi has methods with the same
         * names under live/redpacket/, and the two sets hit different routes.
         */
        @POST("user/party/redpacket/robbed_list")
        Observable<LiveRedEnvelopesGrabListModule> grabRedEnvelopesList(@Body RequestParams body);

        @POST("user/party/redpacket/robbed")
        Observable<LiveRedEnvelopesRobbedModule> grabRedEnvelopes(@Body RequestParams body);

        @POST("user/party/redpacket/send")
        Observable<LiveSendGiftModule> sendRedEnvelopes(@Body RequestParams body);

        @POST("user/email/send")
        Observable<EmptyModule> userEmailSend(@Body RequestParams body);

        @POST("feedback/add")
        Observable<EmptyModule> feedback(@Body RequestParams body);

        /**
         * Posts to the same path as clubSelf below, but decodes the response into ClubInfoModule
         * instead of ClubSelfModule. One server response is read through two models, and a server
         * change to user/family/self must fit both.
         */
        @POST("user/family/self")
        Observable<ClubInfoModule> clubSelf2(@Body RequestParams params);

        @POST("user/family/edit")
        Observable<EmptyModule> clubEdit(@Body RequestParams body);

        @POST("user/family/fans/list")
        Observable<ClubFansModule> clubFanList(@Body RequestParams body);

        @POST("user/family/follow/list")
        Observable<ClubFollowListModule> clubFollowLit(@Body RequestParams body);

        @POST("user/family/member/list")
        Observable<ClubMembersModule> clubMemberList(@Body RequestParams body);

        @POST("user/family/member/out")
        Observable<EmptyModule> clubMemberOut(@Body RequestParams body);

        @POST("user/family/add")
        Observable<EmptyModule> clubAdd(@Body RequestParams body);

        @POST("user/family/search")
        Observable<ClubSearchModule> clubSearch(@Body RequestParams body);

        @POST("user/family/apply/add")
        Observable<ClubAddModule> clubApply(@Body RequestParams body);

        @POST("user/family/apply/cancel")
        Observable<EmptyModule> clubApplyCancel(@Body RequestParams body);

        @POST("user/family/apply/list")
        Observable<ClubApplysModule> clubApplyList(@Body RequestParams body);

        @POST("user/family/apply/del")
        Observable<EmptyModule> clubApplyDel(@Body RequestParams body);

        /**
         * Same path as clubSelf2 above, read into a different model; see that method.
         */
        @POST("user/family/self")
        Observable<ClubSelfModule> clubSelf(@Body RequestParams body);

        @POST("user/family/user/list")
        Observable<ClubMembersModule> clubUserList(@Body RequestParams body);

        @POST("user/family/live/list")
        Observable<ClubStreamersModule> clubLiveList(@Body RequestParams body);

        /**
         * Lives under user/exchange/ although it returns a club model.
         */
        @POST("user/exchange/family_deposit_list")
        Observable<ClubGetCoinListModule> clubGetCoinList(@Body RequestParams body);

        @POST("user/distribution/info")
        Observable<DistributionInfoModule> distributionInfo(@Body RequestParams body);

        @POST("user/distribution/child_list")
        Observable<DistributionListModule> distributionList(@Body RequestParams body);

        @POST("user/distribution/child_orders_list")
        Observable<DistributionChildInfoModule> distributionChildInfo(@Body RequestParams body);

        @POST("user/external/bind")
        Observable<EmptyModule> externalBind(@Body RequestParams body);

        @POST("user/recommend/list")
        Observable<UserSearchModule> userRecommendList(@Body RequestParams body);

        @POST("user/latlng")
        Observable<EmptyModule> latlng(@Body RequestParams body);

        @POST("user/mobile/send")
        Observable<EmptyModule> userMobileSend(@Body RequestParams body);

        @POST("user/mobile/edit")
        Observable<EmptyModule> userMobileEdit(@Body RequestParams body);

        @POST("user/setting/edit")
        Observable<EmptyModule> userSettingEdit(@Body RequestParams body);

        @POST("user/email/success")
        Observable<EmailInfo> userEmailSuccess(@Body RequestParams body);

        @POST("user/level/add")
        Observable<UserSelfModule> awardAdd(@Body RequestParams body);

        @POST("user/certification/add")
        Observable<EmptyModule> certificationAdd(@Body RequestParams body);

        @POST("user/certification/info")
        Observable<UserCertificationInfo> userCertificationInfo(@Body RequestParams body);

        @POST("user/certification/video/add")
        Observable<EmptyModule> certificationVideoAdd(@Body RequestParams params);

        /**
         * These three use live/user/paster/ despite sitting in UserApi. getStickers and
         * stickersOnOff both decode into StickersInfoModule.
         */
        @POST("live/user/paster/save")
        Observable<EmptyModule> stickersSave(@Body RequestParams params);

        @POST("live/user/paster/info")
        Observable<StickersInfoModule> getStickers(@Body RequestParams params);

        @POST("live/user/paster/onOff")
        Observable<StickersInfoModule> stickersOnOff(@Body RequestParams params);

        @POST("user/family/live/open_list")
        Observable<LiveRecommendModule> getFamilyRecommendList(@Body RequestParams params);

        @POST("user/party/search")
        Observable<RoomListModule> roomSearch(@Body RequestParams params);

        @POST("user/logout/check")
        Observable<EmptyModule> deleteAccountCheck(@Body RequestParams params);

        /**
         * Path segments here are camelCase. They must keep their exact case, since Retrofit sends
         * them unchanged.
         */
        @POST("user/getUserEarningsByFamily")
        Observable<EarningsByFamilyModule> EarningsByFamily(@Body RequestParams body);

        @POST("user/getUserEarningsLogByLive")
        Observable<EarningsLogByLiveModule> EarningsLogByLive(@Body RequestParams body);

        @POST("user/getUserIncome")
        Observable<UserIncomeModule> GetUserIncome(@Body RequestParams body);

        @POST("user/earning/income/record")
        Observable<AnchorEarningsRecordModule> aEarningRecord(@Body RequestParams body);

        /**
         * Same path as earningStatis below, decoded into AnchorEarningsModule rather than
         * UserEarningsStatisModule. Both models must fit whatever user/earning/statis returns.
         */
        @POST("user/earning/statis")
        Observable<AnchorEarningsModule> aEarningStatis(@Body RequestParams body);

        @POST("user/earning/agent/income")
        Observable<AgentIncomeModule> agentIncome(@Body RequestParams body);

        @POST("user/earning/agent/income/record")
        Observable<AgentIncomeRecordModule> agentIncomeRecord(@Body RequestParams body);

        /**
         * exchange/list with no user/ prefix, decoded into the same ExchangeListModule as
         * user/exchange/list; the two are still separate routes.
         */
        @POST("exchange/list")
        Observable<ExchangeListModule> charmExchangeList(@Body RequestParams body);

        @POST("user/chat")
        Observable<UserChatModule> chat(@Body RequestParams body);

        @POST("client/game-float-strip")
        Observable<BroadcastBigRewardModule> checkGameFloatStrip(@Body RequestParams body);

        @POST("user/family/follow/add")
        Observable<EmptyModule> clubFollowAdd(@Body RequestParams body);

        @POST("user/family/follow/del")
        Observable<EmptyModule> clubFollowDel(@Body RequestParams body);

        @POST("user/family/info")
        Observable<ClubInfoModule> clubInfo(@Body RequestParams body);

        @POST("user/family/recommend_list")
        Observable<ClubRecommendModule> clubRecommendList(@Body RequestParams body);

        @POST("user/family/apply/agree")
        Observable<EmptyModule> clubReviewApprove(@Body RequestParams body);

        @POST("user/family/apply/agree_all")
        Observable<EmptyModule> clubReviewApproveAll(@Body RequestParams body);

        @POST("user/family/apply/reject")
        Observable<EmptyModule> clubReviewDecline(@Body RequestParams body);

        @POST("user/commend/collect/list")
        Observable<CommendListModule> commendCollectList(@Body RequestParams body);

        @POST("user/commend/send")
        Observable<CommendSendModule> commendSend(@Body RequestParams body);

        @POST("user/commend/to/list")
        Observable<CommendToListModule> commendToList(@Body RequestParams body);

        /**
         * Same path as aEarningStatis above, read into a different model.
         */
        @POST("user/earning/statis")
        Observable<UserEarningsStatisModule> earningStatis(@Body RequestParams body);

        @POST("user/earning/family_settle_user_list")
        Observable<ClubSettleModule> familyEarnings(@Body RequestParams body);

        @POST("user/family/moment/list")
        Observable<MomentListModule> familyMomentList(@Body RequestParams body);

        /**
         * The path segment starts with a digit and is mixed case; it is sent exactly as written.
         */
        @POST("sign/7DaySignIn")
        Observable<SignConfirmModule> get7DaySignIn(@Body RequestParams body);

        @POST("sign/get7DaySignInInfo")
        Observable<SignModule> get7DaySignInInfo(@Body RequestParams body);

        @POST("anchorInfo/anchorVerifyApply")
        Observable<EmptyModule> getAnchorVerifyApply(@Body RequestParams body);

        @POST("user/private_chat_judge")
        Observable<ChatLimitModule> getChatLimit(@Body RequestParams body);

        @POST("common/contactUs")
        Observable<ContactusListModule> getContactusList(@Body RequestParams body);

        @POST("client/gateway")
        Observable<GatewayModule> getGateway(@Body RequestParams body);

        @POST("anchorInfo/getLevelChange")
        Observable<AnchorLevelModule> getLevelChange(@Body RequestParams body);

        @POST("commonTask/getRedDot")
        Observable<TaskCenterRedPointModule> getRedDot(@Body RequestParams body);

        @POST("client/getShareConfig")
        Observable<ShareConfigModule> getShareConfig(@Body RequestParams body);

        /**
         * Decodes into ClubAddModule, the same model as clubApply.
         */
        @POST("task/getTaskRule")
        Observable<ClubAddModule> getTaskRule(@Body RequestParams body);

        @POST("client/userBaseInfo")
        Observable<EmptyModule> getUserBaseInfo(@Body RequestParams body);

        /**
         * live/info2 is declared in UserApi and decodes into UserLiveInfo2Module.
         */
        @POST("live/info2")
        Observable<UserLiveInfo2Module> getUserLiveInfo2(@Body RequestParams body);

        @POST("client/getUserLoginInfo")
        Observable<UserLoginInfoModule> getUserLoginInfo(@Body RequestParams body);

        @POST("user/getUserWealth")
        Observable<UserWealthModule> getUserWealth(@Body RequestParams body);

        @POST("user/level/list")
        Observable<TaskAwardListModule> gradeAwardList(@Body RequestParams body);

        /**
         * inRoomBoxStatus and inSpinInRoomBox both decode into BoxStatusModule, so the spin result
         * has the same shape as the status query.
         */
        @POST("newHandTask/inRoomBoxStatus")
        Observable<BoxStatusModule> inRoomBoxStatus(@Body RequestParams body);

        @POST("newHandTask/spinInRoomBox")
        Observable<BoxStatusModule> inSpinInRoomBox(@Body RequestParams body);

        @POST("role/list_power")
        Observable<PowerListModule> initlistPower(@Body RequestParams body);

        @POST("user/task/medal/add")
        Observable<EmptyModule> medalAdd(@Body RequestParams body);

        @POST("user/party/member/orders_list")
        Observable<RoomMemberOrdersListModule> memberOrdersList(@Body RequestParams params);

        @POST("user/pack/gift_list")
        Observable<PackGiftListModule> packetGiftList(@Body RequestParams body);

        @POST("user/party/gift/send")
        Observable<LiveSendGiftModule> partyGiftSend(@Body RequestParams body);

        /**
         * Entering a room returns RoomModule, while taskIntoRoom (user/party/one) returns
         * RoomOneModule; the two entry paths do not share a model.
         */
        @POST("user/party/user/into")
        Observable<RoomModule> partyUserInto(@Body RequestParams body);

        @POST("log/event")
        Observable<EmptyModule> reportEvent(@Body RequestParams body);

        @POST("user/install-para-handle")
        Observable<EmptyModule> reportInstallPara(@Body RequestParams body);

        @POST("commonTask/reportWatchLive")
        Observable<EmptyModule> reportWatchLive(@Body RequestParams body);

        /**
         * roomMicInviteAdd and roomMicInviteInfo both decode into RoomMicInviteInfoModule; the
         * agree, reject and del calls return EmptyModule.
         */
        @POST("user/party/mic/invite/add")
        Observable<RoomMicInviteInfoModule> roomMicInviteAdd(@Body RequestParams params);

        @POST("user/party/mic/invite/agree")
        Observable<EmptyModule> roomMicInviteAgree(@Body RequestParams params);

        @POST("user/party/mic/invite/del")
        Observable<EmptyModule> roomMicInviteDel(@Body RequestParams params);

        @POST("user/party/mic/invite/info")
        Observable<RoomMicInviteInfoModule> roomMicInviteInfo(@Body RequestParams params);

        @POST("user/party/mic/invite/reject")
        Observable<EmptyModule> roomMicInviteRefuse(@Body RequestParams params);

        @POST("user/family/live/settle_list")
        Observable<ClubLiveSettleModule> settleList(@Body RequestParams body);

        @POST("task/addIns")
        Observable<EmptyModule> taskAddIns(@Body RequestParams body);

        /**
         * taskCenterSignGetReward, taskCenterSignIn and taskCenterTaskGetReward share
         * TaskCenterCompleteModule across sign/ and commonTask/ paths.
         */
        @POST("sign/getReward")
        Observable<TaskCenterCompleteModule> taskCenterSignGetReward(@Body RequestParams body);

        @POST("sign/signIn")
        Observable<TaskCenterCompleteModule> taskCenterSignIn(@Body RequestParams body);

        @POST("sign/getList")
        Observable<TaskCenterSignModule> taskCenterSignList(@Body RequestParams body);

        @POST("commonTask/getReward")
        Observable<TaskCenterCompleteModule> taskCenterTaskGetReward(@Body RequestParams body);

        @POST("commonTask/getTaskList")
        Observable<TaskCenterTaskModule> taskCenterTaskList(@Body RequestParams body);

        /**
         * The method name mentions a task, but the path is user/party/one; compare
         * LiveApi.taskInto, which posts to live/one.
         */
        @POST("user/party/one")
        Observable<RoomOneModule> taskIntoRoom(@Body RequestParams body);

        @POST("task/taskListNew")
        Observable<TaskListNewModule> taskList(@Body RequestParams body);

        @POST("user/uidx/uid")
        Observable<UidxInfoModule> uidxInfo(@Body RequestParams body);

        @POST("user/family/apply/check")
        Observable<UserSelfModule> userFamilyCheck(@Body RequestParams body);

        @POST("user/search")
        Observable<UserSearchModule> userSearch(@Body RequestParams body);
    }

    /**
     * Live-stream calls, grouped by path prefix: live/voice/ for voice seats, live/multi/ for
     * multi-guest video, live/connect/ for multi-host links, and live/mike/ for one-to-one PK. The
     * interface also holds rank/ and activity/ paths that are not under live/.
     */
    interface LiveApi {
        @POST("live/voice/apply/add")
        Observable<EmptyModule> liveVoiceApplyAdd(@Body RequestParams body);

        @POST("live/voice/apply/del")
        Observable<EmptyModule> liveVoiceApplyDel(@Body RequestParams body);

        @POST("live/voice/apply/list")
        Observable<LiveMicApplyListModule> liveVoiceApplyList(@Body RequestParams body);

        @POST("live/voice/apply/reject")
        Observable<EmptyModule> liveVoiceApplyReject(@Body RequestParams body);

        @POST("live/voice/apply/agree")
        Observable<EmptyModule> liveVoiceApplyAgree(@Body RequestParams body);

        @POST("live/voice/invite/add")
        Observable<EmptyModule> liveVoiceInviteAdd(@Body RequestParams body);

        @POST("live/voice/invite/del")
        Observable<EmptyModule> liveVoiceInviteDel(@Body RequestParams body);

        @POST("live/voice/invite/reject")
        Observable<EmptyModule> liveVoiceInviteReject(@Body RequestParams body);

        @POST("live/voice/invite/agree")
        Observable<EmptyModule> liveVoiceInviteAgree(@Body RequestParams body);

        @POST("live/voice/user/exit")
        Observable<EmptyModule> liveVoiceExit(@Body RequestParams body);

        @POST("live/voice/user/remove")
        Observable<EmptyModule> liveVoiceUserRemove(@Body RequestParams body);

        @POST("live/voice/user/mute")
        Observable<EmptyModule> liveVoiceUserMute(@Body RequestParams body);

        @POST("live/voice/user/unmute")
        Observable<EmptyModule> liveVoiceUserUnMute(@Body RequestParams body);

        /**
         * The settings edit returns LiveMicSettingModule, not an empty result, so the caller
         * receives the applied settings.
         */
        @POST("live/voice/edit")
        Observable<LiveMicSettingModule> liveVoiceSettingEdit(@Body RequestParams body);

        @POST("live/voice/user/info")
        Observable<LiveVoiceUserInfoModule> liveVoiceUserInfo(@Body RequestParams body);

        /**
         * begin and userInto both decode into LiveModule, and so does userExit, so leaving a
         * stream also returns stream data.
         */
        @POST("live/begin")
        Observable<LiveModule> begin(@Body RequestParams body);

        @POST("live/edit")
        Observable<EmptyModule> edit(@Body RequestParams body);

        @POST("live/end")
        Observable<LiveEndModule> end(@Body RequestParams body);

        @POST("live/user/into")
        Observable<LiveModule> userInto(@Body RequestParams body);

        @POST("live/user/exit")
        Observable<LiveModule> userExit(@Body RequestParams body);

        @POST("live/user/list")
        Observable<LiveUserListModule> userList(@Body RequestParams body);

        @POST("live/user/watch")
        Observable<EmptyModule> userWatch(@Body RequestParams body);

        @POST("live/user/check")
        Observable<EmptyModule> userCheck(@Body RequestParams body);

        @POST("live/gift/send")
        Observable<LiveSendGiftModule> sendGift(@Body RequestParams body);

        @POST("live/one")
        Observable<LiveOneModule> taskInto(@Body RequestParams body);

        @POST("live/danmu/send")
        Observable<LiveSendGiftModule> sendDanmu(@Body RequestParams body);

        @POST("live/praise/send")
        Observable<EmptyModule> sendPraise(@Body RequestParams body);

        @POST("live/check")
        Observable<LiveCheckModule> check(@Body RequestParams body);

        @POST("live/cover")
        Observable<EmptyModule> liveCover(@Body RequestParams body);

        /**
         * rankList and rankList2 are separate paths with the same LiveRankListModule. rankTag and
         * rankTag2 differ in model: LiveRankTagModule versus LiveUserRankModule.
         */
        @POST("live/rank/list")
        Observable<LiveRankListModule> rankList(@Body RequestParams body);

        @POST("live/rank/list_2")
        Observable<LiveRankListModule> rankList2(@Body RequestParams body);

        @POST("live/rank/tag")
        Observable<LiveRankTagModule> rankTag(@Body RequestParams body);

        @POST("live/rank/tag_v2")
        Observable<LiveUserRankModule> rankTag2(@Body RequestParams body);

        /**
         * These four streamer toggles (mute, video, unmute, unvideo) sit directly under live/. The
         * matching guest toggles are under live/multi/user/.
         */
        @POST("live/mute")
        Observable<EmptyModule> videoChatStreamerMute(@Body RequestParams body);

        @POST("live/video")
        Observable<EmptyModule> videoChatStreamerVideo(@Body RequestParams body);

        @POST("live/unmute")
        Observable<EmptyModule> videoChatStreamerUnMute(@Body RequestParams body);

        @POST("live/unvideo")
        Observable<EmptyModule> videoChatStreamerVideoClose(@Body RequestParams body);

        @POST("live/multi/user/info")
        Observable<VideoChatUserInfoModule> videoChatUserInfo(@Body RequestParams body);

        @POST("live/multi/edit")
        Observable<VideoChatEditModule> videoChatEdit(@Body RequestParams body);

        @POST("live/multi/check")
        Observable<EmptyModule> videoChatCheck(@Body RequestParams body);

        @POST("live/multi/invite/add")
        Observable<EmptyModule> videoChatInviteAdd(@Body RequestParams body);

        @POST("live/multi/invite/agree")
        Observable<EmptyModule> videoChatInviteAgree(@Body RequestParams body);

        @POST("live/multi/invite/reject")
        Observable<EmptyModule> videoChatInviteReject(@Body RequestParams body);

        @POST("live/multi/invite/del")
        Observable<EmptyModule> videoChatInviteDel(@Body RequestParams body);

        @POST("live/multi/invite/list")
        Observable<VideoChatInviteListModule> videoChatInviteList(@Body RequestParams body);

        @POST("live/multi/apply/add")
        Observable<EmptyModule> videoChatApplyAdd(@Body RequestParams body);

        @POST("live/multi/apply/agree")
        Observable<EmptyModule> videoChatApplyAgree(@Body RequestParams body);

        @POST("live/multi/apply/reject")
        Observable<EmptyModule> videoChatApplyRefuse(@Body RequestParams body);

        @POST("live/multi/apply/operate")
        Observable<EmptyModule> videoChatApplyOperate(@Body RequestParams body);

        @POST("live/multi/apply/del")
        Observable<EmptyModule> videoChatApplyDel(@Body RequestParams body);

        @POST("live/multi/apply/list")
        Observable<VideoChatApplyListModule> videoChatApplyList(@Body RequestParams body);

        /**
         * Same model as videoChatApplyList, but a separate path for the user-side view of
         * applications.
         */
        @POST("live/multi/apply/list_for_user")
        Observable<VideoChatApplyListModule> videoChatApplyListForUser(@Body RequestParams body);

        @POST("live/multi/user/exit")
        Observable<EmptyModule> videoChatExit(@Body RequestParams body);

        @POST("live/multi/user/remove")
        Observable<EmptyModule> videoChatUserRemove(@Body RequestParams body);

        @POST("live/multi/user/video")
        Observable<EmptyModule> videoChatUserVideo(@Body RequestParams body);

        @POST("live/multi/user/unvideo")
        Observable<EmptyModule> videoChatUserVideoClose(@Body RequestParams body);

        @POST("live/multi/user/mute")
        Observable<EmptyModule> videoChatUserMute(@Body RequestParams body);

        @POST("live/multi/user/unmute")
        Observable<EmptyModule> videoChatUserUnMute(@Body RequestParams body);

        /**
         * multiPKUserAllList and multiPKUserList both decode into MultiPKInviteListModule.
         */
        @POST("live/connect/invite/all_list")
        Observable<MultiPKInviteListModule> multiPKUserAllList(@Body RequestParams body);

        @POST("live/connect/invite/list")
        Observable<MultiPKInviteListModule> multiPKUserList(@Body RequestParams body);

        @POST("live/connect/invite/add")
        Observable<EmptyModule> multiPKUserAdd(@Body RequestParams body);

        /**
         * Same path as multiPKEnd below. Both methods send the identical request route, and only
         * the caller's intent differs.
         */
        @POST("live/connect/user/exit")
        Observable<EmptyModule> multiPKUserExit(@Body RequestParams body);

        @POST("live/connect/user/remove")
        Observable<EmptyModule> multiPKUserRemove(@Body RequestParams body);

        @POST("live/connect/invite/agree")
        Observable<EmptyModule> multiPKInviteAgree(@Body RequestParams body);

        @POST("live/connect/invite/reject")
        Observable<EmptyModule> multiPKInviteReject(@Body RequestParams body);

        @POST("live/connect/apply/add")
        Observable<EmptyModule> multiPKUserApply(@Body RequestParams body);

        @POST("live/connect/apply/agree")
        Observable<EmptyModule> multiPKApplyAgree(@Body RequestParams body);

        @POST("live/connect/apply/reject")
        Observable<EmptyModule> multiPKApplyReject(@Body RequestParams body);

        @POST("live/connect/edit")
        Observable<EmptyModule> multiPKEdit(@Body RequestParams body);

        @POST("live/connect/status/list")
        Observable<MultiPKStatusModule> multiPKUserStatus(@Body RequestParams body);

        /**
         * Same path as multiPKUserExit above; changing one path without the other splits behavior
         * that is currently identical.
         */
        @POST("live/connect/user/exit")
        Observable<EmptyModule> multiPKEnd(@Body RequestParams body);

        @POST("live/connect/pk/begin")
        Observable<EmptyModule> multiPKBegin(@Body RequestParams body);

        /**
         * pkBegin posts to live/mike/begin and returns nothing beyond success, while pkStart posts
         * to begin_now and decodes PkStartModule.
         */
        @POST("live/mike/begin")
        Observable<EmptyModule> pkBegin(@Body RequestParams body);

        @POST("live/mike/begin_now")
        Observable<PkStartModule> pkStart(@Body RequestParams body);

        @POST("live/mike/mute_set")
        Observable<EmptyModule> setOtherMute(@Body RequestParams body);

        @POST("live/mike/check")
        Observable<EmptyModule> pkCheck(@Body RequestParams body);

        @POST("live/mike/exit")
        Observable<EmptyModule> pkExit(@Body RequestParams body);

        @POST("live/mike/invite/add")
        Observable<EmptyModule> pkInvite(@Body RequestParams body);

        @POST("live/mike/invite/del")
        Observable<EmptyModule> pkInviteCancel(@Body RequestParams body);

        @POST("live/mike/invite/reject")
        Observable<EmptyModule> pkInviteReject(@Body RequestParams body);

        @POST("live/mike/invite/agree")
        Observable<EmptyModule> pkInviteAgree(@Body RequestParams body);

        @POST("live/mike/match/end")
        Observable<EmptyModule> pkMatchCancel(@Body RequestParams body);

        @POST("live/mike/match/expire")
        Observable<EmptyModule> pkExpire(@Body RequestParams body);

        @POST("live/mike/again")
        Observable<EmptyModule> pkAgain(@Body RequestParams body);

        @POST("live/mike/invite/all_list")
        Observable<LivePKInviteListModule> pkInviteAllList(@Body RequestParams body);

        @POST("live/mike/invite/list")
        Observable<LivePKInviteListModule> pkInviteList(@Body RequestParams body);

        /**
         * The method name says info, but the path is live/mike/edit, and the call returns
         * PkInviteCenterSettingModule.
         */
        @POST("live/mike/edit")
        Observable<PkInviteCenterSettingModule> inviteSettingInfo(@Body RequestParams body);

        @POST("live/mike/match/begin")
        Observable<EmptyModule> pkMatch(@Body RequestParams body);

        @POST("live/kick/add")
        Observable<EmptyModule> kickoutRoom(@Body RequestParams body);

        /**
         * Batch gift send shares LiveSendGiftModule with the single send.
         */
        @POST("live/gift/batch_send")
        Observable<LiveSendGiftModule> batchSendGift(@Body RequestParams body);

        @POST("live/party/list")
        Observable<PartyUserListModule> partyUserList(@Body RequestParams body);

        @POST("live/party/lock")
        Observable<EmptyModule> lockAudio(@Body RequestParams body);

        @POST("live/party/unlock")
        Observable<EmptyModule> unlockAudio(@Body RequestParams body);

        @POST("live/party/user/mute")
        Observable<EmptyModule> muteAudio(@Body RequestParams body);

        @POST("live/party/user/unmute")
        Observable<EmptyModule> unmuteAudio(@Body RequestParams body);

        @POST("live/party/user/on")
        Observable<EmptyModule> partyUserOn(@Body RequestParams body);

        @POST("live/party/user/off")
        Observable<EmptyModule> partyUserOff(@Body RequestParams body);

        @POST("live/settle/date")
        Observable<LiveSettleDateModule> settleDate(@Body RequestParams body);

        /**
         * rank/ paths declared in LiveApi; both decode into RankClubModule. The path segment's
         * mixed case is sent as written.
         */
        @POST("rank/getRankList")
        Observable<RankClubModule> getRankClubList(@Body RequestParams body);

        @POST("rank/getLastWeekRanK")
        Observable<RankClubModule> getLastWeekRankClubList(@Body RequestParams body);

        @POST("live/heats_list")
        Observable<ActiveValueModule> liveHeatsList(@Body RequestParams body);

        @POST("live/setting/isrankall")
        Observable<EmptyModule> hasOverAll(@Body RequestParams body);

        @POST("live/live-no-speaking")
        Observable<ChatMuteModule> getChatMuteData(@Body RequestParams body);

        @POST("live/mission/check")
        Observable<EmptyModule> checkMission(@Body RequestParams body);

        @POST("live/mission/add")
        Observable<EmptyModule> addMission(@Body RequestParams body);

        @POST("live/guard/list")
        Observable<GuardianListModule> getGuardList(@Body RequestParams body);

        @POST("live/multi/status/list")
        Observable<VideoChatStatusModule> videoChatUserStatus(@Body RequestParams body);

        /**
         * liveSettleLast and liveSettlestatis are different paths read into the same
         * LiveSettleLastModule.
         */
        @POST("live/settle/last")
        Observable<LiveSettleLastModule> liveSettleLast(@Body RequestParams body);

        @POST("live/settle/statis")
        Observable<LiveSettleLastModule> liveSettlestatis(@Body RequestParams body);

        @POST("live/mission/info")
        Observable<MissionInfoModule> missionInfo(@Body RequestParams body);

        @POST("live/manager/list")
        Observable<LiveAdminListModule> managerList(@Body RequestParams body);

        @POST("live/manager/add")
        Observable<EmptyModule> managerAdd(@Body RequestParams body);

        @POST("live/manager/del")
        Observable<EmptyModule> managerDel(@Body RequestParams body);

        @POST("live/multi/user/credit_ranking")
        Observable<LiveCreditModule> getCreditRanking(@Body RequestParams body);

        @POST("live/redpacket/robbed")
        Observable<LiveRedEnvelopesRobbedModule> grabRedEnvelopes(@Body RequestParams body);

        @POST("live/redpacket/robbed_list")
        Observable<LiveRedEnvelopesGrabListModule> grabRedEnvelopesList(@Body RequestParams body);

        @POST("live/redpacket/send")
        Observable<LiveSendGiftModule> sendRedEnvelopes(@Body RequestParams body);

        /**
         * joinLuckyNum and openLuckyNum both decode into LuckyNumOpenModule.
         */
        @POST("activity/joinLuckyNumber")
        Observable<LuckyNumOpenModule> joinLuckyNum(@Body RequestParams body);

        @POST("live/game-float-strip-list")
        Observable<LiveGameRewardModule> gameRewardList(@Body RequestParams body);

        @POST("activity/getLuckyNumberInfo")
        Observable<LuckyNumInfoModule> getLuckyNum(@Body RequestParams body);

        @POST("activity/getLuckyNumberRecord")
        Observable<LuckyNumRecordModule> getLuckyNumRecord(@Body RequestParams body);

        @POST("activity/openLuckyNumber")
        Observable<LuckyNumOpenModule> openLuckyNum(@Body RequestParams body);

        @POST("live/ban/add")
        Observable<EmptyModule> banAdd(@Body RequestParams body);

        @POST("live/ban/del")
        Observable<EmptyModule> banDel(@Body RequestParams body);

        /**
         * Lucky-bag paths use kebab-case under live/, unlike most live/ paths; each segment must
         * stay as written.
         */
        @POST("live/lucky-bag-config")
        Observable<LuckyBagConfigModule> luckBagConfig(@Body RequestParams body);

        @POST("live/lucky-bag-list")
        Observable<LuckyBagListModule> luckyBagList(@Body RequestParams body);

        @POST("live/create-lucky-bag")
        Observable<LuckyBagSendModule> luckyBagSend(@Body RequestParams body);

        @POST("live/lucky-bag-record-list")
        Observable<LuckyBagLuckyUsersModule> luckyBagLuckyUsers(@Body RequestParams body);

        @POST("live/spin-lucky-bag")
        Observable<LuckyBagOpenModule> luckyBagOpen(@Body RequestParams body);
    }

    /**
     * Report submissions, one path per reported object type. All return no payload that callers
     * read.
     */
    interface ReportApi {
        @POST("report/user")
        Observable<EmptyModule> user(@Body RequestParams body);

        @POST("report/live")
        Observable<EmptyModule> live(@Body RequestParams body);

        @POST("report/moment")
        Observable<EmptyModule> moment(@Body RequestParams body);

        @POST("report/moment_comment")
        Observable<EmptyModule> momentComment(@Body RequestParams body);

        @POST("report/user_party")
        Observable<EmptyModule> userParty(@Body RequestParams body);

        @POST("report/user_pair")
        Observable<EmptyModule> userPair(@Body RequestParams body);
    }

    /**
     * Asset and game resource lists. gameBsCode posts to platform/getCode, which sits outside the
     * other prefixes here.
     */
    interface AssetApi {
        @POST("asset/list")
        Observable<AssetListModule> list(@Body RequestParams body);

        @POST("client/game-list")
        Observable<GameListModule> gameList(@Body RequestParams body);

        @POST("client/gift-resource")
        Observable<GiftResourceListModule> giftResource(@Body RequestParams body);

        @POST("platform/getCode")
        Observable<BsGameCodeModule> gameBsCode(@Body RequestParams body);

    }

    /**
     * newGuyGift posts to a recharge/ path but decodes into PurchaseResponseModule, not a recharge
     * list model.
     */
    interface RechargeApi {
        @POST("recharge/get-new-user-commodity-state")
        Observable<PurchaseResponseModule> newGuyGift(@Body RequestParams body);

        @POST("recharge/list")
        Observable<RechargeListModule> list(@Body RequestParams body);
    }


    /**
     * Three separate payment endpoints. googlePayVip and googlePayVipSubscribe differ only by the
     * trailing /renew segment, so the path alone selects renewal handling.
     */
    interface PayApi {
        @POST("pay/google")
        Observable<EmptyModule> googlePay(@Body RequestParams body);

        @POST("pay/role/google")
        Observable<EmptyModule> googlePayVip(@Body RequestParams body);

        @POST("pay/role/google/renew")
        Observable<EmptyModule> googlePayVipSubscribe(@Body RequestParams body);

    }

    /**
     * SMS send returns SmsSendModule, while check returns only success or failure.
     */
    interface SmsApi {
        @POST("sms/send")
        Observable<SmsSendModule> send(@Body RequestParams body);

        @POST("sms/check")
        Observable<EmptyModule> check(@Body RequestParams body);
    }

    /**
     * Email send and verify mirror the SMS pair but return no payload for either step.
     */
    interface EmailApi {
        @POST("email/send")
        Observable<EmptyModule> send(@Body RequestParams body);

        @POST("email/verify")
        Observable<EmptyModule> verify(@Body RequestParams body);
    }

    /**
     * Home feeds plus client config and banners. getAudioTag and getTag share HomeTagModule, and
     * getAudioList and getSingle share HomeSingleModule.
     */
    interface HomeApi {
        @POST("home/live_party/tag_list")
        Observable<HomeTagModule> getAudioTag(@Body RequestParams body);

        @POST("home/live_party/live_list")
        Observable<HomeSingleModule> getAudioList(@Body RequestParams body);

        @POST("home/single")
        Observable<HomeSingleModule> getSingle(@Body RequestParams body);

        @POST("home/tag")
        Observable<HomeTagModule> getTag(@Body RequestParams body);

        @POST("home/multi")
        Observable<HomeMultiModule> getMulti(@Body RequestParams body);

        @POST("home/tag/sub/list")
        Observable<LiveTagSubModule> getSubList(@Body RequestParams body);

        @POST("home/tag/sub/live_list")
        Observable<HomeSubModule> getSubLiveList(@Body RequestParams body);

        @POST("live/recommend_list")
        Observable<LiveRecommendModule> getRecommendList(@Body RequestParams body);

        @POST("client/getSystemNotice")
        Observable<SystemNoticeModule> getSystemNotice(@Body RequestParams body);

        /**
         * Decodes into a raw Gson JsonObject instead of a model class. New config keys reach
         * callers without a model change, but every reader must handle missing or mistyped keys
         * itself.
         */
        @POST("client/config")
        Observable<JsonObject> getApolloConfig(@Body RequestParams body);
        @POST("client/getAppUpdateConfig")
        Observable<AppUpdateModule> getAppUpdateConfig(@Body RequestParams body);
        @POST("client/activity-h5-list")
        Observable<PopBannerModule> getPopActivityList(@Body RequestParams body);
        @POST("client/activity-h5-list-red")
        Observable<BannerListRedModule> bannerListRed (@Body RequestParams body);
    }

    /**
     * Separate from UserApi's user/commend/ calls; commendList and commendCollectList both decode
     * into CommendListModule.
     */
    interface CommendApi {
        @POST("commend/list")
        Observable<CommendListModule> commendList(@Body RequestParams body);

    }

    /**
     * Calls under moment/. list and followList share MomentListModule with the team, user and
     * family moment lists in other interfaces.
     */
    interface MomentApi {
        @POST("moment/tag/list")
        Observable<MomentTagListModule> tag(@Body RequestParams body);

        @POST("moment/info")
        Observable<MomentInfoModule> info(@Body RequestParams body);

        @POST("moment/list")
        Observable<MomentListModule> list(@Body RequestParams body);

        @POST("moment/follow_list")
        Observable<MomentListModule> followList(@Body RequestParams body);

        @POST("moment/add")
        Observable<EmptyModule> add(@Body RequestParams body);

        @POST("moment/del")
        Observable<EmptyModule> del(@Body RequestParams body);

        @POST("moment/praise/add")
        Observable<EmptyModule> praiseAdd(@Body RequestParams body);

        @POST("moment/praise/del")
        Observable<EmptyModule> praiseDel(@Body RequestParams body);

        @POST("moment/comment/add")
        Observable<MomentCommentAddModule> commentAdd(@Body RequestParams body);

        @POST("moment/comment/del")
        Observable<EmptyModule> commentDel(@Body RequestParams body);

        @POST("moment/comment/list")
        Observable<MomentCommentListModule> commentList(@Body RequestParams body);

        @POST("moment/comment/praise/add")
        Observable<EmptyModule> commentPraiseAdd(@Body RequestParams body);

        @POST("moment/comment/praise/del")
        Observable<EmptyModule> commentPraiseDel(@Body RequestParams body);

        @POST("moment/comment/reply_list")
        Observable<MomentCommentReplyListModule> commentReplyList(@Body RequestParams body);

        @POST("moment/gift/send")
        Observable<MomentGiftSendModule> giftSend(@Body RequestParams body);

        @POST("moment/gift/list")
        Observable<MomentGiftModule> giftList(@Body RequestParams body);

        @POST("moment/gift/history")
        Observable<MomentGiftHistoryModule> giftHistory(@Body RequestParams body);

        /**
         * Highlight apply and cancel use moment/tag/highlight/apply/ even though the method names
         * say attention.
         */
        @POST("moment/tag/highlight/apply/add")
        Observable<EmptyModule> attentionApply(@Body RequestParams body);

        @POST("moment/tag/highlight/apply/del")
        Observable<EmptyModule> attentionApplyCancel(@Body RequestParams body);
        
        @POST("moment/topic/list")
        Observable<MomentTopicModule> topicList(@Body RequestParams body);
    }

    /**
     * tag calls (rankTag, rankGradeTag, rankPartyTag) all decode into RankModule. rankList and
     * rankPartyList share RankListModule, while the level list uses GradeRankModule.
     */
    interface RankApi {
        @POST("rank/tag")
        Observable<RankModule> rankTag(@Body RequestParams body);

        @POST("rank/list")
        Observable<RankListModule> rankList(@Body RequestParams body);

        @POST("rank/level/tag")
        Observable<RankModule> rankGradeTag(@Body RequestParams body);

        @POST("rank/level/list")
        Observable<GradeRankModule> rankGradeList(@Body RequestParams body);

        @POST("rank/party/tag")
        Observable<RankModule> rankPartyTag(@Body RequestParams body);

        @POST("rank/party/list")
        Observable<RankListModule> rankPartyList(@Body RequestParams body);

        @POST("rank/prize/receive")
        Observable<EmptyModule> rankPrizeReceive(@Body RequestParams body);
    }

    /**
     * Room browsing under party/, distinct from the user/party/ room actions in UserApi. getTag
     * and getChoiceTag share RoomTagModule, and getList and getChoiceList share RoomListModule.
     */
    interface PartyApi {
        @POST("party/bg")
        Observable<RoomBgModule> getBg(@Body RequestParams body);

        @POST("party/bg/list")
        Observable<RoomBgListModule> getBgList(@Body RequestParams body);

        @POST("party/tag/list")
        Observable<RoomTagModule> getTag(@Body RequestParams body);

        @POST("party/chosen/tag/list")
        Observable<RoomTagModule> getChoiceTag(@Body RequestParams body);

        @POST("party/tag/party_list")
        Observable<RoomListModule> getList(@Body RequestParams body);

        @POST("party/chosen/tag/party_list")
        Observable<RoomListModule> getChoiceList(@Body RequestParams body);

        @POST("party/tag/family_list")
        Observable<RoomFamilyModule> getFamilyList(@Body RequestParams body);

        @POST("party/chosen/tag/bar_list")
        Observable<RoomBannerModule> getBarList(@Body RequestParams body);
    }

    /**
     * getUserMedal, getMedalList, getMedalDetail and getRedStatus all decode into
     * MedalWearListModule, so a change to that model affects all four.
     */
    interface MedalApi {
        @POST("medal/getUserMedalList")
        Observable<MedalWearAllListModule> getMedalAllList(@Body RequestParams body);

        @POST("medal/getUserMedal")
        Observable<MedalWearListModule> getUserMedal(@Body RequestParams body);

        @POST("medal/getMedalList")
        Observable<MedalWearListModule> getMedalList(@Body RequestParams body);

        @POST("medal/getMedalDetail")
        Observable<MedalWearListModule> getMedalDetail(@Body RequestParams body);

        @POST("  user/medal/use")
        Observable<EmptyModule> getUpdateUserMedal(@Body RequestParams body);

        @POST("medal/getRedStatus")
        Observable<MedalWearListModule> getRedStatus(@Body RequestParams body);
    }

    /**
     * guard/list decodes into GuardianTopUpListModule, unlike live/guard/list and the user/guard
     * lists.
     */
    interface GuardianApi{
        @POST("guard/list")
        Observable<GuardianTopUpListModule> getList(@Body RequestParams body);
    }

    /**
     * Mission list; the per-live mission calls are in LiveApi under live/mission/.
     */
    interface MissionApi {
        @POST("mission/list")
        Observable<MissionListModule> getList(@Body RequestParams body);
    }


    /**
     * Noble catalog list; the user's own nobles and purchases are in UserApi under user/noble/.
     */
    interface NobleApi {
        @POST("noble/list")
        Observable<NobleListModule> getList(@Body RequestParams body);
    }

    /**
     * Role lists; purchases and orders for roles are under user/orders/role/ and pay/role/.
     */
    interface RoleApi{
        @POST("role/list")
        Observable<UserVipListModule> roleList(@Body RequestParams body);

        @POST("role/active_list")
        Observable<RoleActiveListModule> activeList(@Body RequestParams body);

        @POST("role/fee/list")
        Observable<RoleFeeListModule> feeList(@Body RequestParams body);
    }

    /**
     * Fan-club calls under anchorInfo/, plus reportData, which posts to commonTask/. getInfo and
     * getInfoForUser share FansClubInfoModule but hit different paths. getTaskConfig and
     * getTaskList share FansClubTaskModule.
     */
    interface FansClubApi {
        @POST("anchorInfo/getAnchorFansInfo")
        Observable<FansClubInfoModule> getInfo(@Body RequestParams body);

        @POST("anchorInfo/getAnchorFansBaseInfo")
        Observable<FansClubInfoModule> getInfoForUser(@Body RequestParams body);

        @POST("anchorInfo/getFansRankList")
        Observable<FansClubRankListModule> getRankList(@Body RequestParams body);

        @POST("anchorInfo/getUserFanBaseInfo")
        Observable<FansClubCardModule> getFansClubCardInfo(@Body RequestParams body);

        @POST("anchorInfo/getUserFansGroupInfo")
        Observable<FansClubExitInfoModule> getFansClubExitInfo(@Body RequestParams body);

        @POST("anchorInfo/changeLampName")
        Observable<EmptyModule> modifyName(@Body RequestParams body);

        @POST("anchorInfo/getUserFansGroupList")
        Observable<FansClubListModule> getFansClubList(@Body RequestParams body);

        @POST("anchorInfo/getUserFansRankInfo")
        Observable<FansClubRankInfoModule> getMyRankInfo(@Body RequestParams body);

        @POST("anchorInfo/getFanGroupNoticeList")
        Observable<FansClubRecordListModule> getRecordList(@Body RequestParams body);

        @POST("anchorInfo/getFansTaskConfig")
        Observable<FansClubTaskModule> getTaskConfig(@Body RequestParams body);

        @POST("anchorInfo/getFansTaskList")
        Observable<FansClubTaskModule> getTaskList(@Body RequestParams body);

        /**
         * add and cancel follow the anchor through anchorInfo/ routes, separate from user/follow/
         * in UserApi.
         */
        @POST("anchorInfo/followAnchor")
        Observable<EmptyModule> add(@Body RequestParams body);

        @POST("anchorInfo/cancelFollowAnchor")
        Observable<EmptyModule> cancel(@Body RequestParams body);

        @POST("commonTask/reportData")
        Observable<EmptyModule> reportData(@Body RequestParams body);
    }

}
