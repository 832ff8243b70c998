/*
 * Holds app-wide session and live-room state in one singleton that is created on first use: the
 * login token, the preload lists, window helpers and many flags that other code sets and reads
 * through plain accessors. loadMainIndex and refreshPreload fetch the preload data on an IO thread
 * and copy it into fields on the main thread. The noble, guard and privilege lookups read those
 * lists afterwards and fall back to fixed defaults while the lists are null. The token is read
 * from SaveGlobalHelper on first use and written back through setToken, and buildRechargeUrl joins
 * it with the channel and cached language into a query string.
 */
package com.daltador.alive.common.help_classes;

import android.text.TextUtils;
import android.util.Base64;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveChatBgInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.common.retrofit.module.SystemNoticeModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.daltador.alive.rest.request.RequestParams;

/**
 * 房间数据辅助类
 */
public class HPChatContextHelper {
    /**
     * Assigned only by the first getInstance call and never cleared, so the same object holds this
     * state for the life of the process.
     */
    private static HPChatContextHelper instance;
    private int nobleIndex;
    private long chatTime;
    private boolean windowShown;
    private long lastTime;
    private boolean liveOpen;
    private boolean bannerOn;
    private boolean showTip;
    private boolean gameMode;
    private boolean nobleVisible;
    private boolean floatingShown;
    private int retries;
    private String subtitle;
    private String roomTitle;
    private IWindowHelper windowHelper;
    private IWindowHelper floatWindowHelper;
    private List roomList;
    private List carList;
    private List roleBarList;
    private ArrayList rolePrivilegeList;
    private List userPartyMemberRoleList;
    /**
     * Raw list that must hold NobleListModule.ListBean items; it is filled only through
     * setNobleList, and every noble lookup casts each element, so any other element type throws
     * ClassCastException.
     */
    private List nobleList;
    private List liveHeatsDict;
    /**
     * Must hold PreloadModule.GuardListBean items; loadMainIndex and refreshPreload write it and
     * getGuardName reads it.
     */
    private List guardList;
    private PreloadModule.PartyChosenBean partyChosen;
    private IContextApplication contextApplication;
    private PreloadModule.Role2Bean role2;
    private List bannerList;
    private List giftList;
    private int heatCount;
    private int stayTime;
    private PreloadModule.StartupHomeBean startupHome;
    private LiveGuardianInfo guardianInfo;
    private int roomId;
    private LiveChatBgInfo chatBgInfo;
    private String channelId;
    private List historyList;
    private int userLevel;
    private long timestamp;
    private String nickname;
    private int homeIndex;
    private ILiveChannel liveChannel;
    private List startpageList;
    private PreloadModule.StartupBean startup;
    private boolean connected;
    private int shownCount;
    private String loginUrl;
    private boolean autoRefresh;
    private boolean ready;
    private boolean sound;
    private boolean loaded;
    private boolean adminRole;
    private boolean visible;
    private boolean micEnabled;
    private int sortIndex;
    private boolean dialogShown;
    private int appState;
    /**
     * Starts empty so that the first getToken call falls through to SaveGlobalHelper.
     */
    private String token = "";
    private boolean enabled = true;
    private boolean dismissed = false;
    private boolean pushEnabled = false;
    private boolean micMuted = false;
    /**
     * Stays true until a successful loadMainIndex copies the server's is_exchange value;
     * refreshPreload does not touch it.
     */
    private boolean exchangeEnabled = true;
    /**
     * Filled on the first getLanguage call and never reset, so later locale changes are not seen.
     */
    private String languageCache = null;
    /**
     * userParty and userPair keep these defaults until loadMainIndex replaces them from the
     * preload module flags; refreshPreload leaves both alone.
     */
    private boolean userParty = true;
    private boolean userPair = false;
    private boolean busy = false;
    private BaseModule baseModule = null;
    private boolean adsEnabled = false;
    private boolean tipShown = false;

    public static HPChatContextHelper getInstance() {
        if (instance == null) {
            instance = new HPChatContextHelper();
        }
        return instance;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChatBgInfo(LiveChatBgInfo bg) {
        chatBgInfo = bg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setHeatCount(int heatCount) {
        this.heatCount = heatCount;
    }

    /**
     * Scans guardList in order and returns the name of the first entry whose id equals guardId, so
     * duplicate ids resolve to the earliest one. The literal "guardian" comes back both before any
     * preload has filled the list and when no id matches.
     */
    public String getGuardName(int guardId) {
        List list = guardList;
        if (list == null) {
            return "guardian";
        }
        for (PreloadModule.GuardListBean listBean : (List<PreloadModule.GuardListBean>) list) {
            if (listBean.getId() == guardId) {
                return listBean.getName();
            }
        }
        return "guardian";
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setBaseModule(BaseModule baseModule) {
        this.baseModule = baseModule;
    }

    public LiveGuardianInfo getGuardianInfo() {
        return guardianInfo;
    }

    /**
     * Stores into chatTime, not into the timestamp field, despite the parameter name.
     */
    public void setChatTime(long timestamp) {
        this.chatTime = timestamp;
    }

    public List getLiveHeatsDict() {
        return liveHeatsDict;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public ILiveChannel getLiveChannel() {
        return liveChannel;
    }

    /** The app's state (AppStateHelper's foreground or background) when the launcher last resumed. */
    public void setAppState(int appState) {
        this.appState = appState;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Fetches the preload module on an IO thread and handles the result on the main thread. On
     * success it copies the lists and flags into this instance before calling onSuccess, so the
     * listener can read them straight away. The listener may be null, and each failure path
     * (network error, unsuccessful status, missing channel) ends in error() instead.
     */
    public void loadMainIndex(IMainIndexListener iMainIndexListener) {
        RequestParams requestParams = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitPreload.create(API.PreloadApi.class).preload(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PreloadModule>() {
                    @Override
                    public void onError(Throwable th) {
                        if (iMainIndexListener != null) {
                            iMainIndexListener.error();
                        }
                    }

                    @Override
                    public void onNext(PreloadModule preloadModule) {
                        if (HttpStatusHelp.isSuccess(preloadModule)) {
                            // The setting is stored as soon as the status is successful, so it is
                            // kept even when a missing channel below turns the call into an error.
                            ShareSettingHelper.getInstance().setSetting(preloadModule.getSetting());
                            // A response without a channel counts as a failure and leaves every
                            // other field as it was.
                            if (preloadModule.getChannel() == null) {
                                if (iMainIndexListener != null) {
                                    iMainIndexListener.error();
                                }
                                return;
                            }
                            ShareSettingHelper.getInstance().setSetting(preloadModule.getSetting());
                            userParty = preloadModule.getModule().isIs_user_party();
                            userPair = preloadModule.getModule().isIs_user_pair();
                            carList = preloadModule.getCar_list();
                            role2 = preloadModule.getRole_2();
                            roleBarList = preloadModule.getRole_bar_list();
                            rolePrivilegeList = preloadModule.getRole_2().getRole_privilege_list();
                            // homeIndex comes from the channel object, which the check above has
                            // proven non-null.
                            homeIndex = preloadModule.getChannel().getHome();
                            startpageList = preloadModule.getStartpage_list();
                            userPartyMemberRoleList = preloadModule.getUser_party_member_role_list();
                            partyChosen = preloadModule.getParty_chosen();
                            startup = preloadModule.getStartup();
                            liveHeatsDict = preloadModule.getLive_heats_dict();
                            startupHome = preloadModule.getStartup_home();
                            guardList = preloadModule.getGuard_list();
                            exchangeEnabled = preloadModule.isIs_exchange();
                            // onSuccess fires only after every field above has been written.
                            if (iMainIndexListener != null) {
                                iMainIndexListener.onSuccess();
                            }
                            return;
                        }
                        if (iMainIndexListener != null) {
                            iMainIndexListener.error();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public void setContextApplication(IContextApplication contextApplication) {
        this.contextApplication = contextApplication;
    }

    public List getRoomList() {
        return roomList;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public int getNobleIndex() {
        return nobleIndex;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List getGiftList() {
        return giftList;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    /**
     * Returns the danmu_overall of the first noble, in list order, whose value is above zero, or 0
     * when the list is null or no value is positive. getTopNobleName applies the same test, so the
     * two describe the same entry. Example: for entries A(overall 0, danmu 0), B(0, 5), C(3, 2)
     * this returns 3, and getTopNobleName returns C's name.
     */
    public int getNobleOverall() {
        if (nobleList != null) {
            for (NobleListModule.ListBean listBean : (List<NobleListModule.ListBean>) nobleList) {
                if (listBean.getDanmu_overall() > 0) {
                    return listBean.getDanmu_overall();
                }
            }
        }
        return 0;
    }

    public void setGuardianInfo(LiveGuardianInfo info) {
        this.guardianInfo = info;
    }

    /**
     * Falls back to the literal "Duke" when the list is unset or no noble has a positive
     * danmu_overall.
     */
    public String getTopNobleName() {
        if (nobleList != null) {
            for (NobleListModule.ListBean listBean : (List<NobleListModule.ListBean>) nobleList) {
                if (listBean.getDanmu_overall() > 0) {
                    return listBean.getName();
                }
            }
        }
        return "Duke";
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Same scan as getNobleOverall, but on the danmu field: for the A, B, C example it returns B's
     * 5, and getMarquisName returns B's name.
     */
    public int getNobleDanmu() {
        if (nobleList != null) {
            for (NobleListModule.ListBean listBean : (List<NobleListModule.ListBean>) nobleList) {
                if (listBean.getDanmu() > 0) {
                    return listBean.getDanmu();
                }
            }
        }
        return 0;
    }

    public void setNobleVisible(boolean nobleVisible) {
        this.nobleVisible = nobleVisible;
    }

    /**
     * Falls back to "Marquis" in the same cases where getNobleDanmu returns 0.
     */
    public String getMarquisName() {
        if (nobleList != null) {
            for (NobleListModule.ListBean listBean : (List<NobleListModule.ListBean>) nobleList) {
                if (listBean.getDanmu() > 0) {
                    return listBean.getName();
                }
            }
        }
        return "Marquis";
    }

    public void setGameMode(boolean gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * Returns the name of the first noble with a matching id, or defaultName when the list is null
     * or no id matches, so each caller chooses its own fallback.
     */
    public String getNobleName(int id, String defaultName) {
        if (nobleList != null) {
            for (NobleListModule.ListBean listBean : (List<NobleListModule.ListBean>) nobleList) {
                if (listBean.getId() == id) {
                    return listBean.getName();
                }
            }
        }
        return defaultName;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public ArrayList getRolePrivilegeList() {
        return rolePrivilegeList;
    }

    public void setLiveChannel(ILiveChannel iLiveChannel) {
        this.liveChannel = iLiveChannel;
    }

    public List getUserPartyMemberRoleList() {
        return userPartyMemberRoleList;
    }

    public void setBannerOn(boolean bannerOn) {
        this.bannerOn = bannerOn;
    }

    /**
     * Requests the system notice from the home API on an IO thread and reports on the main thread.
     * onNotice receives the whole module only when its status is successful; a bad status and a
     * network error both go to error(). With a null listener the request still runs, but nobody
     * hears the result.
     */
    public void loadSystemNotice(ISystemNoticeListener iSystemNoticeListener) {
        RequestParams requestParams = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).getSystemNotice(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemNoticeModule>() {
                    @Override
                    public void onError(Throwable th) {
                        if (iSystemNoticeListener != null) {
                            iSystemNoticeListener.error();
                        }
                    }

                    @Override
                    public void onNext(SystemNoticeModule systemNoticeModule) {
                        if (HttpStatusHelp.isSuccess(systemNoticeModule)) {
                            if (iSystemNoticeListener != null) {
                                iSystemNoticeListener.onNotice(systemNoticeModule);
                            }
                        } else if (iSystemNoticeListener != null) {
                            iSystemNoticeListener.error();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    /**
     * Appends p, c, lng and a fixed v to baseUrl. p is the token in Base64 with flag 2
     * (Base64.NO_WRAP), so no line break lands in the URL, and c is the resolved channel. Because
     * "?p=" is always added, baseUrl must carry no query of its own. Example: token "abc" with an
     * English locale gives baseUrl?p=YWJj&c=<channel>&lng=en&v=…, and a null token leaves p empty.
     */
    public String buildRechargeUrl(String baseUrl) {
        String token = getToken();
        String url = (token != null ? baseUrl + "?p=" + Base64.encodeToString(token.getBytes(), 2) : baseUrl + "?p=")
                + "&c=" + ChannelUtil.resolveChannel(ContextHelper.getContext());
        // getLanguage yields only "en" or "id", so lng always takes one of those two values.
        url = url + "&lng=" + getLanguage();
        url = url + "&v=20250818";
        // the encoded token stays out of the log
        LogUtils.verbose("recharge url", baseUrl);
        return url;
    }

    public void setFloatingShown(boolean floatingShown) {
        this.floatingShown = floatingShown;
    }

    /**
     * Returns the cached token and reloads it from SaveGlobalHelper whenever the cache is null or
     * empty. If the stored token is empty as well, every call reads storage again.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = SaveGlobalHelper.getInstance().getToken();
        }
        return token;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getShownCount() {
        return shownCount;
    }

    public void setRoomList(List roomList) {
        this.roomList = roomList;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setNobleIndex(int nobleIndex) {
        this.nobleIndex = nobleIndex;
    }

    public List getBannerList() {
        return bannerList;
    }

    public void setGiftList(List list) {
        this.giftList = list;
    }

    public IWindowHelper getWindowHelper() {
        return windowHelper;
    }

    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
    }

    /**
     * Repeats the preload request with no listener. It stores the setting and, when a channel is
     * present, refreshes only the car list, role_2, member roles, heats dictionary, privilege list
     * and guard list. Home index, startup data, party flags and the exchange flag keep their
     * loadMainIndex values. Network errors and unsuccessful statuses are ignored, so the old lists
     * stay in place.
     */
    public void refreshPreload() {
        RequestParams requestParams = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitPreload.create(API.PreloadApi.class).preload(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PreloadModule>() {
                    @Override
                    public void onNext(PreloadModule preloadModule) {
                        if (HttpStatusHelp.isSuccess(preloadModule)) {
                            ShareSettingHelper.getInstance().setSetting(preloadModule.getSetting());
                            // As in loadMainIndex, the setting stored above survives even though a
                            // missing channel stops the list refresh.
                            if (preloadModule.getChannel() == null) {
                                return;
                            }
                            carList = preloadModule.getCar_list();
                            role2 = preloadModule.getRole_2();
                            userPartyMemberRoleList = preloadModule.getUser_party_member_role_list();
                            liveHeatsDict = preloadModule.getLive_heats_dict();
                            rolePrivilegeList = preloadModule.getRole_2().getRole_privilege_list();
                            guardList = preloadModule.getGuard_list();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable th) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setNobleList(List list) {
        this.nobleList = list;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setTipShown(boolean tipShown) {
        this.tipShown = tipShown;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public boolean isNobleVisible() {
        return nobleVisible;
    }

    public void setDialogShown(boolean dialogShown) {
        this.dialogShown = dialogShown;
    }

    public boolean isReady() {
        return ready;
    }

    public void setLiveOpen(boolean liveOpen) {
        this.liveOpen = liveOpen;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public boolean isTipShown() {
        return tipShown;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public boolean isDialogShown() {
        return dialogShown;
    }

    public void setWindowShown(boolean windowShown) {
        this.windowShown = windowShown;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setMicMuted(boolean micMuted) {
        this.micMuted = micMuted;
    }

    public boolean isSound() {
        return sound;
    }

    public void setHistoryList(List historyList) {
        this.historyList = historyList;
    }

    public int getRetries() {
        return retries;
    }

    public boolean isWindowShown() {
        return windowShown;
    }

    /**
     * Writes to SaveGlobalHelper first and then to the cache, so a later getToken returns this
     * value without reading storage, unless the value is null or empty.
     */
    public void setToken(String token) {
        SaveGlobalHelper.getInstance().setToken(token);
        this.token = token;
    }

    public LiveChatBgInfo getChatBgInfo() {
        return chatBgInfo;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public void setShownCount(int shownCount) {
        this.shownCount = shownCount;
    }

    public int getHeatCount() {
        return heatCount;
    }

    public boolean isUserParty() {
        return userParty;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getStayTime() {
        return stayTime;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setBannerList(List bannerList) {
        this.bannerList = bannerList;
    }

    public BaseModule getBaseModule() {
        return baseModule;
    }

    public boolean isAdminRole() {
        return adminRole;
    }

    /**
     * Marks the user as admin only when role_id is exactly 2, and a null role bean clears the
     * flag, so passing null resets any earlier admin value.
     */
    public void updateAdminRole(LoginModule.SelfBean.UserRoleBean userRoleBean) {
        if (null != userRoleBean) {
            adminRole = userRoleBean.getRole_id() == 2;
        } else {
            adminRole = false;
        }
    }

    public long getChatTime() {
        return chatTime;
    }

    public boolean hasPrivilege(int privilegeId) {
        return false;
    }

    public void setAdminRole(boolean adminRole) {
        this.adminRole = adminRole;
    }

    /**
     * Maps the default locale to one of two codes: "en" stays "en", and every other language, such
     * as "fr", becomes "id".
     */
    public String getLanguage() {
        if (languageCache == null) {
            String language = Locale.getDefault().getLanguage();
            if (!language.equals("en")) {
                languageCache = "id";
            } else {
                languageCache = "en";
            }
        }
        return languageCache;
    }

    /**
     * Clears the window helper and returns true only when the window is flagged as shown, a helper
     * is set and that helper reports expiry for the given timestamp; in every other case nothing
     * changes and it returns false. windowShown is not reset here, so callers must update it
     * themselves.
     */
    public boolean tryClearWindow(long timestamp) {
        if (windowShown) {
            IWindowHelper helper = windowHelper;
            if (helper != null && helper.isExpired(timestamp)) {
                windowHelper.clear();
                return true;
            }
        }
        return false;
    }

    public void setWindowHelper(IWindowHelper windowHelper) {
        this.windowHelper = windowHelper;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public int getHomeIndex() {
        return homeIndex;
    }

    /**
     * Same value and cache as getLanguage.
     */
    public String getLocale() {
        return getLanguage();
    }

    /**
     * Does nothing unless windowShown is true and a window helper is set; like tryClearWindow, it
     * leaves windowShown as it was.
     */
    public void removeWindow() {
        if (windowShown) {
            IWindowHelper helper = windowHelper;
            if (helper != null) {
                helper.remove();
            }
        }
    }

    public IWindowHelper getFloatWindowHelper() {
        return floatWindowHelper;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public IContextApplication getContextApplication() {
        return contextApplication;
    }

    public void setRetries(int retry) {
        this.retries = retry;
    }

    /**
     * Supplies the user's gold and level; it is stored through setLiveChannel and handed back by
     * getLiveChannel.
     */
    public interface ILiveChannel {
        long getGold();

        int getLevel();
    }

    /**
     * Callbacks for loadMainIndex, run on the main thread. onSuccess follows a complete copy of
     * the preload fields; error covers a network failure, a bad status or a missing channel.
     */
    public interface IMainIndexListener {
        void onSuccess();

        void error();
    }

    /**
     * Callbacks for loadSystemNotice, run on the main thread; onNotice receives the module only
     * after its status checks as successful.
     */
    public interface ISystemNoticeListener {
        void onNotice(SystemNoticeModule systemNoticeModule);

        void error();
    }

    // Set while the room activity is open (ActivityRoom).
    private boolean vipFlag;
    private boolean official;
    private String logoutToken;
    private int logoutUid;
    private String logoutPeriod;
    private int connectPkId;
    private int connectUid;
    private boolean onMike;
    private int mikeId;
    private boolean loggedInElsewhere;
    private int goldBalance;

    // Tracking id of the app link the app was opened with.
    private String tid;

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public boolean isVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    /** Token, uid and period of an account that asked to be deleted (logged out for good). */
    public void setLogoutToken(String logoutToken) {
        this.logoutToken = logoutToken;
    }

    public void setLogoutUid(int logoutUid) {
        this.logoutUid = logoutUid;
    }

    public void setLogoutPeriod(String logoutPeriod) {
        this.logoutPeriod = logoutPeriod;
    }

    /** The PK the user's mic is connected to; 0 when none. */
    public int getConnectPkId() {
        return connectPkId;
    }

    /** The user the mic is connected with; 0 when none. */
    public int getConnectUid() {
        return connectUid;
    }

    public boolean isOnMike() {
        return onMike;
    }

    public int getMikeId() {
        return mikeId;
    }

    public boolean isLoggedInElsewhere() {
        return loggedInElsewhere;
    }

    public int getGoldBalance() {
        return goldBalance;
    }

    /**
     * Narrows the long to int by keeping its low 32 bits, so values above Integer.MAX_VALUE wrap;
     * for example, 2147483648 is stored as -2147483648.
     */
    public void setGold(long gold) {
        this.goldBalance = (int) gold;
    }

    /** Stops the floating room window, whose sound must not run while a voice message is recorded. */
    public void prepareAudioRecord() {
        removeWindow();
    }
}
