/*
 * Process-wide key-value settings built on BaseConfig under the store name "SaveGlobalHelper",
 * with typed getters and setters for UI flags, notification options, a token and per-user or
 * per-room markers. Per-entity keys append the id to a fixed prefix, so each user or room gets its
 * own flag. The type of each default value picks which get overload runs. getInstance creates the
 * object on first use and returns the same one afterwards.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.help_classes.config.BaseConfig;

import org.json.JSONObject;

/**
 * the global save
 */

public class SaveGlobalHelper extends BaseConfig {
    private static SaveGlobalHelper instance;

    private SaveGlobalHelper() {
        super(ContextHelper.getContext(), "SaveGlobalHelper");
    }

    public static SaveGlobalHelper getInstance() {
        // Built lazily from whatever context ContextHelper holds at the moment of the first call.
        if (instance == null) {
            instance = new SaveGlobalHelper();
        }
        return instance;
    }


    public boolean isFirstMustRead() {
        // First-time flags like this one default to true until a false value is stored.
        return get(FIRST_MUST_READ, true);
    }

    public boolean isFirstOpenLive(String room) {
        // The room id is appended straight to the prefix: room "42" uses the key
        // "is_first_open_live42".
        return get(IS_FIRST_OPEN_LIVE + room, true);
    }

    public boolean isHardware() {
        // Flags that are not first-time markers default to false when nothing is stored.
        return get(HARDWARE, false);
    }

    public boolean isMysterious(String user) {
        return get(IS_MYSTERIOUS + user, false);
    }

    public boolean isNeedUpdateMysterious(String user) {
        return get(IS_NEED_UPDATE_MYSTERIOUS + user, false);
    }

    public boolean isRoomMusicLoop() {
        return get(ROOM_MUSIC_LOOP, false);
    }


    /**
     * Methods may use these constants before their declaration, because the forward-reference rule
     * applies only to initializers.
     */
    private static final String IS_SETTING_API = "is_setting_api";

    public boolean isSettingApi() {
        return get(IS_SETTING_API, false);
    }

    private static final String IS_DEBUG_API = "is_debug_api";

    public boolean isDebugApi() {
        return get(IS_DEBUG_API, false);
    }

    private static final String IS_PREVIEW_API = "is_preview_api";

    public boolean isPreviewApi() {
        return get(IS_PREVIEW_API, false);
    }

    /**
     * Writes under a caller-supplied key, outside the named constants; read it back with
     * getBoolean, which defaults to false.
     */
    public void setBoolean(String key, boolean value) {
        put(key, value);
    }

    private static final String CURRENT_GATE_WAY = "CURRENT_GATE_WAY";

    public void setCurrentGateWay(String gateway) {
        put(CURRENT_GATE_WAY, gateway);
    }

    private static final String IS_FIRST_CHAT = "is_first_chat";

    public void setFirstChat(String customer, boolean isFirstChat) {
        put(IS_FIRST_CHAT + customer, isFirstChat);
    }

    private static final String IS_FIRST_GOOGLE = "is_first_google";

    public void setFirstGoogle(boolean isFirstGoogle) {
        put(IS_FIRST_GOOGLE, isFirstGoogle);
    }

    private static final String IS_FIRST_INSTALL = "is_first_install";

    public void setFirstInstall(boolean isFirstInstall) {
        put(IS_FIRST_INSTALL, isFirstInstall);
    }

    private static final String IS_FIRST_LIVE = "is_first_live";

    public void setFirstLive(String user, boolean isFirstLive) {
        put(IS_FIRST_LIVE + user, isFirstLive);
    }

    private static final String IS_FIRST_MOMENT = "is_first_moment";

    public void setFirstMoment(String user, boolean isFirstMoment) {
        put(IS_FIRST_MOMENT + user, isFirstMoment);
    }

    private static final String FIRST_MUST_READ = "first_must_read";

    public void setFirstMustRead(boolean isFirstMuRead) {
        put(FIRST_MUST_READ, isFirstMuRead);
    }

    private static final String IS_FIRST_OPEN_LIVE = "is_first_open_live";

    public void setFirstOpenLive(String room, boolean isFirstOpenLive) {
        put(IS_FIRST_OPEN_LIVE + room, isFirstOpenLive);
    }

    private static final String HARDWARE = "hardware";

    public void setHardware(boolean hardware) {
        put(HARDWARE, hardware);
    }

    /**
     * Raw int write under any key; read it back through getInt with a default chosen by the
     * caller.
     */
    public void setInt(String key, int value) {
        put(key, value);
    }

    private static final String IS_CUSTOMER_DEL = "is_customer_del";

    public void setCustomerDeleted(String customer, boolean isDeleted) {
        put(IS_CUSTOMER_DEL + customer, isDeleted);
    }

    private static final String IS_HISTORY_DEL = "is_history_del";

    public void setHistoryDeleted(String customer, boolean isDeleted) {
        put(IS_HISTORY_DEL + customer, isDeleted);
    }

    private static final String IS_MYSTERIOUS = "is_mysterious";

    public void setMysterious(String customer, boolean isMysterious) {
        put(IS_MYSTERIOUS + customer, isMysterious);
    }

    private static final String IS_NEW_USER = "is_new_user";

    public void setNewUser(boolean isNewUser) {
        put(IS_NEW_USER, isNewUser);
    }

    public boolean isNewUser() {
        return get(IS_NEW_USER, false);
    }

    private static final String KEYBOARD_HEIGHT = "keyboard_height";

    public void setKeyboardHeight(int height) {
        put(KEYBOARD_HEIGHT, height);
    }

    private static final String LIVE_CENTER_TAG = "live_center_tag";

    public void setLiveCenterTag(String tag) {
        put(LIVE_CENTER_TAG, tag);
    }

    private static final String MESSAGE_EMOJI_POSITION = "message_emoji_position";

    public void setMessageEmojiPosition(int position) {
        put(MESSAGE_EMOJI_POSITION, position);
    }

    private static final String MESSAGE_NOTICE = "message_notice";

    public void setMessageNotice(boolean notice) {
        put(MESSAGE_NOTICE, notice);
    }

    private static final String MESSAGE_RING = "message_ring";

    public void setMessageRing(boolean ring) {
        put(MESSAGE_RING, ring);
    }

    private static final String MESSAGE_SETTINGS = "message_settings";

    public void setMessageSettings(StatusBarNotificationConfig config) {
        // Serializes the config field by field, storing the entrance by class name so
        // getMessageSettings can load it with Class.forName. If a put throws, the error is printed
        // and the fields written so far are still saved.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ring", config.ring);
            jsonObject.put("vibrate", config.vibrate);
            jsonObject.put("notificationSmallIconId", config.notificationSmallIconId);
            jsonObject.put("ledargb", config.ledARGB);
            jsonObject.put("ledonms", config.ledOnMs);
            jsonObject.put("ledoffms", config.ledOffMs);
            jsonObject.put("notificationFolded", config.notificationFolded);
            jsonObject.put("notificationEntrance", config.notificationEntrance.getName());
            jsonObject.put("notificationColor", config.notificationColor);

        } catch (Exception e) {
            e.printStackTrace();
        }
        put(MESSAGE_SETTINGS, jsonObject.toString());
    }

    private static final String MESSAGE_VIBRATE = "message_vibrate";

    public void setMessageVibrate(boolean vibrate) {
        put(MESSAGE_VIBRATE, vibrate);
    }

    private static final String IS_NEED_UPDATE_MYSTERIOUS = "is_need_update_mysterious";

    public void setNeedUpdateMysterious(String customer, boolean isNeedUpdateMysterious) {
        put(IS_NEED_UPDATE_MYSTERIOUS + customer, isNeedUpdateMysterious);
    }

    private static final String ROOM_MUSIC_LOOP = "room_music_loop";

    public void setRoomMusicLoop(boolean isLoop) {
        put(ROOM_MUSIC_LOOP, isLoop);
    }

    public boolean getBoolean(String key) {
        return get(key, false);
    }

    private static final String ROOM_MUSIC_VOLUME = "room_music_volume";

    public void setRoomMusicVolume(int value) {
        put(ROOM_MUSIC_VOLUME, value);
    }

    public String getCurrentGateWay() {
        return get(CURRENT_GATE_WAY, "");
    }

    private static final String TOKEN = "token";

    public void setToken(String token) {
        put(TOKEN, token);
    }

    private static final String videoCallCountry = "videoCallCountry";

    public void setVideoCallCountry(String country) {
        put(videoCallCountry, country);
    }

    public int getInt(String key, int defaults) {
        return get(key, defaults);
    }

    private static final String videoCallGender = "videoCallGender";

    public void setVideoCallGender(int gender) {
        put(videoCallGender, gender);
    }

    public int getKeyboardHeight() {
        // The default is 230 dp converted to pixels and truncated: at density 2.625 that is
        // 603.75, returned as 603.
        return get(KEYBOARD_HEIGHT, (int) My.Device.dpToPixels(230));
    }

    private static final String VIDEO_UPLOAD_TIP_DATELINE = "video_upload_tip_dateline";

    public void setVideoUploadTipDateline(long dateline) {
        put(VIDEO_UPLOAD_TIP_DATELINE, dateline);
    }

    public String getLiveCenterTag() {
        return get(LIVE_CENTER_TAG, "");
    }

    public int getMessageEmojiPosition() {
        return get(MESSAGE_EMOJI_POSITION, 0);
    }

    public boolean isMessageNotice() {
        return get(MESSAGE_NOTICE, true);
    }

    public boolean isMessageRing() {
        return get(MESSAGE_RING, true);
    }

    public StatusBarNotificationConfig getMessageSettings() {
        // Starts from a fresh default config and fills it from the stored JSON; when nothing is
        // stored, the default read fails to parse and the defaults come back. Reading stops at the
        // first missing or bad field, leaving earlier fields set and later ones at their defaults.
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        String s = get(MESSAGE_SETTINGS, "");
        try {
            JSONObject object = new JSONObject(s);
            config.ring = object.getBoolean("ring");
            config.vibrate = object.getBoolean("vibrate");
            config.notificationSmallIconId = object.getInt("notificationSmallIconId");
            config.ledARGB = object.getInt("ledargb");
            config.ledOnMs = object.getInt("ledonms");
            config.ledOffMs = object.getInt("ledoffms");
            config.notificationFolded = object.getBoolean("notificationFolded");
            // Loads the entrance class by its stored name; if that class cannot be found,
            // notificationColor keeps its default.
            config.notificationEntrance = Class.forName(object.getString("notificationEntrance"));
            config.notificationColor = object.getInt("notificationColor");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    public boolean isMessageVibrate() {
        return get(MESSAGE_VIBRATE, true);
    }

    public int getRoomMusicVolume() {
        // Volume defaults to 50 when nothing is stored.
        return get(ROOM_MUSIC_VOLUME, 50);
    }

    public String getToken() {
        return get(TOKEN, "");
    }

    public long getVideoUploadTipDateline() {
        // The long default picks the long overload; 0 means no dateline has been stored.
        return get(VIDEO_UPLOAD_TIP_DATELINE, 0L);
    }

    public boolean isFirstChat(String customer) {
        return get(IS_FIRST_CHAT + customer, true);
    }

    public boolean isFirstGoogle() {
        return get(IS_FIRST_GOOGLE, true);
    }

    public boolean isFirstInstall() {
        return get(IS_FIRST_INSTALL, true);
    }

    public boolean isFirstLive(String user) {
        return get(IS_FIRST_LIVE + user, true);
    }

    public boolean isFirstMoment(String user) {
        return get(IS_FIRST_MOMENT + user, true);
    }
}
