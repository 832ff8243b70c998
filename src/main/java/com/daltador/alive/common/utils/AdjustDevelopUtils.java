/*
 * Maps the app's readable event names to the Adjust event tokens of one configuration and sends
 * the events. Both track methods resolve the name through getEventToken and stop silently on an
 * empty result. They then attach the user id inherited from AdjustBase and pass the event to the
 * Adjust SDK; the charge variant also adds the order type. getToken gives the app token for this
 * configuration.
 */
package com.daltador.alive.common.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * Only addUserId comes from AdjustBase. Every member here is static, so the class is used without
 * instances.
 */
public class AdjustDevelopUtils extends AdjustBase {

    /**
     * Event tokens for this configuration, one field per case in getEventToken. The switch returns
     * a field's current value, and the fields are neither final nor private, so code that
     * reassigns one sends that event under the new token from then on.
     */
    public static String imLoginSuccess = "jb8vc2";
    public static String clickBox = "h00tia";
    public static String clickFollow = "azy168";
    public static String clickOk = "xrtjin";
    public static String clickSend = "tzotom";
    public static String followGuide = "tegory";
    public static String sendGiftGuide = "6zg14w";
    public static String sendGlowSticks = "brbqau";
    public static String slideGuide = "v4hqqp";
    public static String buyNewbiePack = "kox9ow";
    public static String buyPackSuccessfully = "1z952h";
    public static String gateParseFailA = "baahdr";
    /**
     * gate_parse_fail_b has a token and a case here, but AdjustUtils declares no name constant for
     * it, so callers must pass the literal string.
     */
    public static String gateParseFailB = "sqsg5l";
    public static String deeplinkSuccess = "zap5mt";
    public static String firstGiftOpen = "c2lh4u";
    public static String signinSevenOpen = "ntrr47";
    public static String signinSevenSuccess = "mudgd3";
    public static String appLaunch = "9iem1p";
    public static String loginOrRegister = "f66exh";
    public static String registerSuccess = "k8uxvr";
    public static String enterHomepage = "81em9v";
    public static String joinRoom = "ejzq1y";
    public static String userInRoomMin1 = "waum6w";
    public static String userInRoomMin3 = "qtsz6p";
    public static String userInRoomMin5 = "6yo00g";
    public static String firstFollowHost = "j8uwu1";
    public static String inRoomChat = "2n7wse";
    public static String privateChat = "faanqq";
    public static String clickGift = "5119vd";
    public static String sendGift = "43rpe5";
    public static String signSuccess = "bbvsc6";
    public static String goPay = "2krj3m";
    public static String emailLoginRequest = "jhzxht";
    public static String emailLoginSuccess = "ltslqc";
    public static String fbLoginRequest = "95qq3s";
    public static String fbLoginSuccess = "vmqcft";
    public static String gpLoginRequest = "8ey899";
    public static String gpLoginSuccess = "dhpd9b";
    public static String idLoginRequest = "54415f";
    public static String idLoginSuccess = "c4don0";
    public static String againLoginRequest = "iiimq2";
    public static String againLoginSuccess = "dnp6mt";
    public static String imLoginRequest = "95jay0";

    /**
     * Always returns the same fixed app token. AdjustUtils.getToken returns it for any package
     * name other than the two it checks.
     */
    public static String getToken() {
        return "ADJUST_DEVELOP_APP_TOKEN";
    }

    /**
     * Matches the name exactly and with case, so "Join_Room" or "join_room " gives an empty
     * string. A null name throws NullPointerException from the string switch.
     */
    public static String getEventToken(String eventToken){
        switch (eventToken){
            case "im_login_success":
                return imLoginSuccess;
            case "click_box":
                return clickBox;
            case "click_follow":
                return clickFollow;
            case "click_ok":
                return clickOk;
            case "click_send":
                return clickSend;
            case "follow_guide":
                return followGuide;
            case "send_gift_guide":
                return sendGiftGuide;
            case "send_glow_sticks":
                return sendGlowSticks;
            case "slide_guide":
                return slideGuide;
            case "buy_newbie_pack":
                return buyNewbiePack;
            case "buy_pack_successfully":
                return buyPackSuccessfully;
            case "gate_parse_fail_a":
                return gateParseFailA;
            case "gate_parse_fail_b":
                return gateParseFailB;
            case "deeplink_success":
                return deeplinkSuccess;
            case "first_gift_open":
                return firstGiftOpen;
            case "signin_seven_open":
                return signinSevenOpen;
            case "signin_seven_success":
                return signinSevenSuccess;
            case "app_launch":
                return appLaunch;
            case "login_or_register":
                return loginOrRegister;
            case "register_success":
                return registerSuccess;
            case "enter_homepage":
                return enterHomepage;
            case "join_room":
                return joinRoom;
            case "user_in_room_min_1":
                return userInRoomMin1;
            case "user_in_room_min_3":
                return userInRoomMin3;
            case "user_in_room_min_5":
                return userInRoomMin5;
            case "first_follow_host":
                return firstFollowHost;
            case "in_room_chat":
                return inRoomChat;
            case "private_chat":
                return privateChat;
            case "click_gift":
                return clickGift;
            case "send_gift":
                return sendGift;
            case "sign_success":
                return signSuccess;
            case "go_pay":
                return goPay;
            case "email_login_request":
                return emailLoginRequest;
            case "email_login_success":
                return emailLoginSuccess;
            case "fb_login_request":
                return fbLoginRequest;
            case "fb_login_success":
                return fbLoginSuccess;
            case "gp_login_request":
                return gpLoginRequest;
            case "gp_login_success":
                return gpLoginSuccess;
            case "id_login_request":
                return idLoginRequest;
            case "id_login_success":
                return idLoginSuccess;
            case "again_login_request":
                return againLoginRequest;
            case "again_login_success":
                return againLoginSuccess;
            case "im_login_request":
                return imLoginRequest;
            // Names with no case, among them click_voice and the three voice_* names that
            // AdjustUtils declares, come back empty. Both track methods treat that as a signal to
            // send nothing.
            default:
                return "";
        }
    }

    /**
     * Worked case: trackEvent("join_room") finds joinRoom's token, builds the event, adds userid
     * and hands it to the Adjust SDK. trackEvent("unknown") returns at the first line with nothing
     * built.
     */
    public static void trackEvent(String eventToken){
        if (getEventToken(eventToken).isEmpty()) return;
        AdjustEvent adjustEvent = new AdjustEvent(getEventToken(eventToken));
        // The user id is attached before tracking, so it goes out with the event as a callback
        // parameter.
        addUserId(adjustEvent);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Same path as trackEvent, with one more callback parameter, first_charge_type, added after
     * userid.
     */
    public static void trackChargeEvent(String eventToken, int orderType){
        if (getEventToken(eventToken).isEmpty()) return;
        AdjustEvent adjustEvent = new AdjustEvent(getEventToken(eventToken));
        addUserId(adjustEvent);
        // Adding an empty string turns the int into decimal text: 2 becomes "2" and -1 becomes
        // "-1".
        adjustEvent.addCallbackParameter("first_charge_type", orderType+"");
        Adjust.trackEvent(adjustEvent);
    }
}
