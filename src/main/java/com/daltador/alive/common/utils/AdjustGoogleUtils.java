/*
 * Holds the store configuration's Adjust event tokens and sends events with them. Each track call
 * turns a readable name into a token with getEventToken and returns early if that gives an empty
 * string. Otherwise it attaches the user id from AdjustBase and calls the Adjust SDK;
 * trackChargeEvent also records the order type. AdjustUtils sends calls here when the running
 * package is the store one.
 */
package com.daltador.alive.common.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * Static-only class that extends AdjustBase just to call addUserId.
 */
public class AdjustGoogleUtils extends AdjustBase {

    /**
     * Store-configuration token per event name, one field for each switch case below. The fields
     * are mutable public statics, so a reassignment changes the token sent for that name.
     */
    public static String imLoginSuccess = "nj3txb";
    public static String clickBox = "8o4g0f";
    public static String clickFollow = "n3f388";
    public static String clickOk = "5cyxhl";
    public static String clickSend = "ei2o42";
    public static String followGuide = "hl3taa";
    public static String sendGiftGuide = "sdqvtf";
    public static String sendGlowSticks = "s51f3a";
    public static String slideGuide = "5xq08u";
    public static String buyNewbiePack = "wz0y06";
    public static String buyPackSuccessfully = "j16wvt";
    public static String gateParseFailA = "d4xj1x";
    /**
     * Mapped by the switch although AdjustUtils has no constant for gate_parse_fail_b, so callers
     * must spell the name themselves.
     */
    public static String gateParseFailB = "mryswc";
    public static String deeplinkSuccess = "r2148o";
    public static String firstGiftOpen = "650wwe";
    public static String signinSevenOpen = "csvmn1";
    public static String signinSevenSuccess = "n9xw6f";
    public static String appLaunch = "e4bace";
    public static String loginOrRegister = "a9wqrc";
    public static String registerSuccess = "wytmog";
    public static String enterHomepage = "nvp4gw";
    public static String joinRoom = "zfktp1";
    public static String userInRoomMin1 = "mbaoie";
    public static String userInRoomMin3 = "jpiurs";
    public static String userInRoomMin5 = "3dk13f";
    public static String firstFollowHost = "ecd2it";
    public static String inRoomChat = "du3o0j";
    public static String privateChat = "xx3jec";
    public static String clickGift = "2vg85t";
    public static String sendGift = "gjomxo";
    public static String signSuccess = "3jueyc";
    public static String goPay = "b3wob1";
    public static String emailLoginRequest = "b1acvn";
    public static String emailLoginSuccess = "xlwr98";
    public static String fbLoginRequest = "o226zl";
    public static String fbLoginSuccess = "wrqria";
    public static String gpLoginRequest = "stsqbd";
    public static String gpLoginSuccess = "50ejpf";
    public static String idLoginRequest = "lblr0q";
    public static String idLoginSuccess = "qpfvvv";
    public static String againLoginRequest = "lh48la";
    public static String againLoginSuccess = "j7nxfl";
    public static String imLoginRequest = "8s0d3h";

    /**
     * Fixed app token for this configuration. AdjustUtils.getToken returns it only for the store
     * package name.
     */
    public static String getToken() {
        return "ADJUST_GOOGLE_APP_TOKEN";
    }

    /**
     * Only an exact, case-sensitive match finds a token: "go_pay" works, "GO_PAY" gives an empty
     * string. A null argument makes the string switch throw NullPointerException.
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
            // Names not listed, such as click_voice or voice_mic_on from AdjustUtils, map to an
            // empty string, so nothing is sent for them.
            default:
                return "";
        }
    }

    /**
     * Worked case: "enter_homepage" resolves to enterHomepage's token and goes out with userid; a
     * misspelt name ends at the guard with no event built.
     */
    public static void trackEvent(String eventToken){
        if (getEventToken(eventToken).isEmpty()) return;
        AdjustEvent adjustEvent = new AdjustEvent(getEventToken(eventToken));
        // The user id is attached before the SDK call so it goes out with this event.
        addUserId(adjustEvent);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Adds first_charge_type to the same flow trackEvent uses, after userid.
     */
    public static void trackChargeEvent(String eventToken, int orderType){
        if (getEventToken(eventToken).isEmpty()) return;
        AdjustEvent adjustEvent = new AdjustEvent(getEventToken(eventToken));
        addUserId(adjustEvent);
        // The int becomes decimal text through concatenation; 3 is sent as "3".
        adjustEvent.addCallbackParameter("first_charge_type", orderType+"");
        Adjust.trackEvent(adjustEvent);
    }
}
