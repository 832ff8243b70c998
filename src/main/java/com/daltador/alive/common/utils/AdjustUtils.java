/*
 * Entry point for event tracking. The public fields give the readable event names callers pass in,
 * and each method reads the running application's package name and forwards to the enterprise,
 * store or develop configuration class. The two known package names are checked in turn, and any
 * other falls through to the develop configuration. The names here are only keys; the
 * configuration classes turn them into Adjust tokens.
 */
package com.daltador.alive.common.utils;

import com.daltador.alive.common.help_classes.ContextHelper;

public class AdjustUtils {

    /**
     * Event names used as lookup keys by the configuration classes. Each string must exactly match
     * a case label there, or the event is dropped without error.
     */
    public static String imLoginSuccess = "im_login_success";

    public static String clickBox = "click_box";
    public static String clickFollow = "click_follow";
    public static String clickOk = "click_ok";
    public static String clickSend = "click_send";

    public static String followGuide = "follow_guide";
    public static String sendGiftGuide = "send_gift_guide";
    public static String sendGlowSticks = "send_glow_sticks";
    public static String slideGuide = "slide_guide";

    public static String buyNewbiePack = "buy_newbie_pack";
    public static String buyPackSuccessfully = "buy_pack_successfully";

    /**
     * gate_parse_fail_b is mapped in the configuration classes but has no constant here.
     */
    public static String gateParseFailA = "gate_parse_fail_a";

    public static String deeplinkSuccess = "deeplink_success";

    /**
     * None of these four names has a case in any configuration class, so tracking them sends
     * nothing.
     */
    public static String clickVoice = "click_voice";
    public static String voiceRoomCreated = "voice_room_created";
    public static String voiceRoomEnter = "voice_room_enter";
    public static String voiceMicOn = "voice_mic_on";

    public static String firstGiftOpen = "first_gift_open";

    public static String signinSevenOpen = "signin_seven_open";
    public static String signinSevenSuccess = "signin_seven_success";

    public static String appLaunch = "app_launch";
    public static String loginOrRegister = "login_or_register";
    public static String registerSuccess = "register_success";
    public static String enterHomepage = "enter_homepage";

    public static String joinRoom = "join_room";
    public static String userInRoomMin1 = "user_in_room_min_1";
    public static String userInRoomMin3 = "user_in_room_min_3";
    public static String userInRoomMin5 = "user_in_room_min_5";

    public static String firstFollowHost = "first_follow_host";

    public static String inRoomChat = "in_room_chat";
    public static String privateChat = "private_chat";

    public static String clickGift = "click_gift";
    public static String sendGift = "send_gift";
    public static String signSuccess = "sign_success";

    public static String goPay = "go_pay";

    public static String emailLoginRequest = "email_login_request";
    public static String emailLoginSuccess = "email_login_success";

    public static String fbLoginRequest = "fb_login_request";
    public static String fbLoginSuccess = "fb_login_success";
    public static String gpLoginRequest = "gp_login_request";
    public static String gpLoginSuccess = "gp_login_success";
    public static String idLoginRequest = "id_login_request";
    public static String idLoginSuccess = "id_login_success";
    public static String againLoginRequest = "again_login_request";
    public static String againLoginSuccess = "again_login_success";
    public static String imLoginRequest = "im_login_request";

    // The installed package decides which Adjust configuration is used
    public static String getToken() {
        // ContextHelper.getApplication() must already return the application; otherwise this
        // throws before any configuration is chosen.
        String packageName = ContextHelper.getApplication().getPackageName();
        // The comparison is exact and case-sensitive; only the two listed names choose a
        // configuration other than develop.
        if (packageName.equals("com.example.liveapp.enterprise")) {
            return AdjustEnterpriseUtils.getToken();
        } else if (packageName.equals("com.example.liveapp.store")) {
            return AdjustGoogleUtils.getToken();
        }
        // Any other package name gets the develop token.
        return AdjustDevelopUtils.getToken();
    }

    /**
     * The package name is read again on every call, so each event goes to the configuration of the
     * running package.
     */
    public static void trackEvent(String eventToken) {
        String packageName = ContextHelper.getApplication().getPackageName();
        if (packageName.equals("com.example.liveapp.enterprise")) {
            AdjustEnterpriseUtils.trackEvent(eventToken);
        } else if (packageName.equals("com.example.liveapp.store")) {
            AdjustGoogleUtils.trackEvent(eventToken);
        } else {
            AdjustDevelopUtils.trackEvent(eventToken);
        }
    }

    /**
     * orderType is passed on unchanged; the chosen class sends it as first_charge_type.
     */
    public static void trackChargeEvent(String eventToken, int orderType) {
        String packageName = ContextHelper.getApplication().getPackageName();
        if (packageName.equals("com.example.liveapp.enterprise")) {
            AdjustEnterpriseUtils.trackChargeEvent(eventToken, orderType);
        } else if (packageName.equals("com.example.liveapp.store")) {
            AdjustGoogleUtils.trackChargeEvent(eventToken, orderType);
        } else {
            AdjustDevelopUtils.trackChargeEvent(eventToken, orderType);
        }
    }
}
