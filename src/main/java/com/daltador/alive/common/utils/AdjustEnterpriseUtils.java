/*
 * Holds the enterprise configuration's Adjust event tokens and sends events with them. A readable
 * event name goes through getEventToken. An empty result ends the call quietly; otherwise an
 * AdjustEvent is built, tagged with the user id through AdjustBase, and passed to the Adjust SDK.
 * The charge path adds the order type before sending. AdjustUtils chooses this class when the
 * running package is the enterprise one.
 */
package com.daltador.alive.common.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * All members are static. The only inherited behaviour used is addUserId.
 */
public class AdjustEnterpriseUtils extends AdjustBase {

    /**
     * Token for each event name in this configuration. Each field backs exactly one case of
     * getEventToken, and because the fields are public and not final, changing one changes what
     * that case returns.
     */
    public static String imLoginSuccess = "l713ih";
    public static String clickBox = "eiv22a";
    public static String clickFollow = "ornjzl";
    public static String clickOk = "tfay8c";
    public static String clickSend = "y8fxrj";
    public static String followGuide = "yqfou1";
    public static String sendGiftGuide = "ut80uz";
    public static String sendGlowSticks = "uyi16g";
    public static String slideGuide = "3xkm0r";
    public static String buyNewbiePack = "dtvhnp";
    public static String buyPackSuccessfully = "oe1ten";
    public static String gateParseFailA = "uc5qny";
    /**
     * Has a case in the switch even though AdjustUtils offers no constant for gate_parse_fail_b,
     * so it is reachable only through the literal name.
     */
    public static String gateParseFailB = "xs25yp";
    public static String deeplinkSuccess = "ha7q5l";
    public static String firstGiftOpen = "77wryc";
    public static String signinSevenOpen = "aqel11";
    public static String signinSevenSuccess = "vdrcje";
    public static String appLaunch = "vhfimu";
    public static String loginOrRegister = "k7w7yn";
    public static String registerSuccess = "eeo6zh";
    public static String enterHomepage = "sk0oow";
    public static String joinRoom = "sw3gq1";
    public static String userInRoomMin1 = "jlo59d";
    public static String userInRoomMin3 = "mc0lw0";
    public static String userInRoomMin5 = "uxjdmi";
    public static String firstFollowHost = "pfis4y";
    public static String inRoomChat = "l20b9c";
    public static String privateChat = "lkb42b";
    public static String clickGift = "1jpw4v";
    public static String sendGift = "icwufp";
    public static String signSuccess = "lrx1lb";
    public static String goPay = "738x0o";
    public static String emailLoginRequest = "uj8yia";
    public static String emailLoginSuccess = "rqljgy";
    public static String fbLoginRequest = "4dn3ar";
    public static String fbLoginSuccess = "d72zpn";
    public static String gpLoginRequest = "w3hc92";
    public static String gpLoginSuccess = "gmdrm2";
    public static String idLoginRequest = "97g0iy";
    public static String idLoginSuccess = "3dendm";
    public static String againLoginRequest = "h7t2l7";
    public static String againLoginSuccess = "qxss0t";
    public static String imLoginRequest = "oqyu7e";

    /**
     * Fixed app token of this configuration. AdjustUtils.getToken returns it only when the package
     * name equals the enterprise package name.
     */
    public static String getToken() {
        return "ADJUST_ENTERPRISE_APP_TOKEN";
    }

    /**
     * Resolves a readable name by exact, case-sensitive string match; "Click_Gift" finds nothing.
     * Passing null throws NullPointerException, since a string switch dereferences its argument.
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
            // Any unlisted name, including the four voice-room names in AdjustUtils, gives an
            // empty string. The track methods read that as "skip this event".
            default:
                return "";
        }
    }

    /**
     * For example, "send_gift" resolves to sendGift's token and is sent with userid, while an
     * unknown name returns before an AdjustEvent is created.
     */
    public static void trackEvent(String eventToken){
        if (getEventToken(eventToken).isEmpty()) return;
        AdjustEvent adjustEvent = new AdjustEvent(getEventToken(eventToken));
        // userid is added before the SDK call so the event carries it.
        addUserId(adjustEvent);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Builds the event like trackEvent, then adds first_charge_type after userid.
     */
    public static void trackChargeEvent(String eventToken, int orderType){
        if (getEventToken(eventToken).isEmpty()) return;
        AdjustEvent adjustEvent = new AdjustEvent(getEventToken(eventToken));
        addUserId(adjustEvent);
        // orderType is turned into decimal text by concatenation, so 1 is sent as "1" and 0 as
        // "0".
        adjustEvent.addCallbackParameter("first_charge_type", orderType+"");
        Adjust.trackEvent(adjustEvent);
    }
}
