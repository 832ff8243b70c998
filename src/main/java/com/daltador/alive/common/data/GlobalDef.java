/*
 * Declares shared constants: string keys, integer codes, a table from codes to rank letters, and
 * seat, layout and task numbers. The static initializer fills letterByCode from the code and
 * letter fields, and it runs after they are assigned because Java initializes statics in textual
 * order. STREAMER_LEVEL_NAMES and the LEVEL_ constants are assigned after the block and refer to
 * the same map and strings. Every field declared before the static block is public static but not
 * final, so reassigning a code at run time does not change the already-filled map.
 */
package com.daltador.alive.common.data;

import java.util.HashMap;
import java.util.Map;

// 全局定义
public class GlobalDef {
    // 键定义
    public static String selfAgentKey = "key_self_agent"; // 获取代理信息
    public static String locationKey = "key_location_key"; // 同城
    public static String batchSendGiftUserKey = "key_batch_send_gift_user"; // 批量送礼收藏的用户
    public static String gotoRoomGuideKey = "KEY_GOTO_ROOM_GUIDE"; // 指引跳转直播间
    public static String gotoRoomGuideInKey = "KEY_GOTO_ROOM_GUIDE_IN"; // 指引跳转直播间
    public static String gotoRoomGuideOutKey = "KEY_GOTO_ROOM_GUIDE_OUT"; // 指引跳转直播间

    public static String selfMicStatusKey = "KEY_SELF_MIC_STATUS"; // 自己是否被禁麦
    
    public static String selfLevelKey = "KEY_SELF_LEVEL"; // 等级
    
    public static String broadcastBigRewardKey = "key_broadcast_big_reward"; // 大奖广播


    // Code定义
    public static int code1 = 1;

    /**
     * code1 to code6 run from 1 to 6 and become the positive keys of letterByCode; the highest,
     * code6, gets SSS.
     */
    public static int code2 = 2;

    public static int code3 = 3;

    public static int code4 = 4;

    public static int code5 = 5;

    public static int code6 = 6;


    // code-负code定义
    public static int codeJ = 1;

    /**
     * codeJ just above equals code1, so letterByCode.get(codeJ) gives C. codeH, codeI, codeG,
     * codeF and codeE match no key in that map, and a lookup with any of them returns null.
     */
    public static int codeH = 101;

    public static int codeI = 18;



    public static int codeG = 100;

    public static int codeF = 11;

    public static int codeE = 9;

    public static int codeNeg1 = -1;

    public static int codeNeg2 = -2;

    public static int codeNeg3 = -3;

    public static int codeNeg4 = -4;

    public static int codeNeg5 = -5;

    public static int codeNeg6 = -6;

    public static int codeNeg7 = -7;

    public static int codeNeg8 = -8;

    public static int codeNeg9 = -9;

    public static int codeNeg10 = -10;

    public static int codeNeg11 = -11;

    public static int codeNeg12 = -12;

    public static int codeNeg13 = -13;

    public static int codeNeg14 = -14;

    public static int codeNeg15 = -15;

    public static int codeNeg16 = -16;

    public static int codeNeg17 = -17;

    public static int codeNeg18 = -18;

    public static int codeNeg19 = -19;

    public static int codeNeg20 = -20;

    public static int codeNeg21 = -21;
    public static int codeNeg22 = -22;


    // large code定义
    public static int largeCodeV = 10000000;

    // smallCode定义
    public static int smallCodeA = 2;

    public static int smallCodeB = 16;

    public static int smallCodeC = 15;

    public static int smallCodeD = 6;

    public static int smallCodeE = 5;

    public static int smallCodeF = 119;

    public static int smallCodeG = 12;

    public static int smallCodeH = 56;

    public static int smallCodeI = 3;

    /**
     * smallCodeJ through smallCodeS form the run 0 to 9. Several values repeat earlier ones:
     * smallCodeL equals smallCodeA (2), and smallCodeM equals smallCodeI (3).
     */
    public static int smallCodeJ = 0;

    public static int smallCodeK = 1;

    public static int smallCodeL = 2;

    public static int smallCodeM = 3;

    public static int smallCodeN = 4;

    public static int smallCodeO = 5;

    public static int smallCodeP = 6;

    public static int smallCodeQ = 7;

    public static int smallCodeR = 8;

    public static int smallCodeS = 9;

    public static int smallCodeT = 100;

    public static int smallCodeU = 11;

    // code定义
    public static Map letterByCode = new HashMap();
    public static String letterZ = "Z";

    public static String letterY = "Y";

    public static String letterX = "X";

    public static String letterW = "W";

    public static String letterV = "V";

    public static String letterU = "U";

    public static String letterT = "T";

    public static String letterR = "R";

    public static String letterQ = "Q";

    public static String letterP = "P";

    public static String letterO = "O";

    public static String letterN = "N";

    public static String letterM = "M";

    public static String letterL = "L";

    public static String letterK = "K";

    public static String letterJ = "J";

    public static String letterI = "I";

    public static String letterH = "H";

    public static String letterG = "G";

    public static String letterF = "F";

    public static String letterE = "E";

    public static String letterD = "D";

    public static String letterC = "C";

    public static String letterB = "B";

    public static String letterA = "A";

    public static String letterSSS = "SSS";

    public static String letterSS = "SS";

    public static String letterS = "S";


    /**
     * Three seconds in milliseconds. Like the fields above it, this is not final, so callers read
     * its current value at run time instead of an inlined copy.
     */
    public static int timeoutMillis = 3 * 1000;

    static {
        // Higher positive codes take the letters earlier in this list: 6 gives SSS and 1 gives C.
        // A lookup of 0 finds no entry and returns null. Keys are boxed Integers, so a lookup with
        // a Long such as 6L also finds nothing.
        letterByCode.put(code6, letterSSS);
        letterByCode.put(code5, letterSS);
        letterByCode.put(code4, letterS);
        letterByCode.put(code3, letterA);
        letterByCode.put(code2, letterB);
        letterByCode.put(code1, letterC);

        // Negative codes go down the alphabet from D, one letter per step. For example, codeNeg5
        // (-5) maps to H.
        letterByCode.put(codeNeg1, letterD);
        letterByCode.put(codeNeg2, letterE);
        letterByCode.put(codeNeg3, letterF);
        letterByCode.put(codeNeg4, letterG);
        letterByCode.put(codeNeg5, letterH);
        letterByCode.put(codeNeg6, letterI);
        letterByCode.put(codeNeg7, letterJ);
        letterByCode.put(codeNeg8, letterK);
        letterByCode.put(codeNeg9, letterL);
        letterByCode.put(codeNeg10, letterM);
        letterByCode.put(codeNeg11, letterN);
        letterByCode.put(codeNeg12, letterO);
        letterByCode.put(codeNeg13, letterP);
        letterByCode.put(codeNeg14, letterQ);
        letterByCode.put(codeNeg15, letterR);
        // S is skipped, since code4 already maps to it, so -16 gets T and the run ends with -22 at
        // Z.
        letterByCode.put(codeNeg16, letterT);
        letterByCode.put(codeNeg17, letterU);
        letterByCode.put(codeNeg18, letterV);
        letterByCode.put(codeNeg19, letterW);
        letterByCode.put(codeNeg20, letterX);
        letterByCode.put(codeNeg21, letterY);
        letterByCode.put(codeNeg22, letterZ);
    }

    // 等级名 (streamer level letters): the map above, typed for lookups by level
    @SuppressWarnings("unchecked")
    public static final Map<Integer, String> STREAMER_LEVEL_NAMES = letterByCode;
    /**
     * The LEVEL_ names alias the letters of codes 6 down to 1. For example, LEVEL_GOLD is letterC,
     * the letter of code1.
     */
    public static final String LEVEL_YELLOW = letterSSS;
    public static final String LEVEL_DOUBLE = letterSS;
    public static final String LEVEL_PURPLE = letterS;
    public static final String LEVEL_CYAN = letterA;
    public static final String LEVEL_GREEN = letterB;
    public static final String LEVEL_GOLD = letterC;

    // 个人中心入口排序 (order of the entries of the personal page)
    public static final int j = 1; // grade
    public static final int k = 2; // noble
    public static final int l = 3; // pouch
    public static final int m = 4; // club
    public static final int n = 5; // vip
    public static final int o = 6; // shop
    public static final int p = 7; // sign in
    public static final int q = 8; // invite
    public static final int r = 9; // bd
    public static final int s = 10; // medal

    // 派对房/视频聊天 座位 (seats of party and video chat rooms)
    public static final int partySeatCount = 8;
    public static final float panelMarginFactor = 3.0f;
    public static final int videoChatSeatCount = 6;
    public static final int videoChatMaxUsers = 6;
    public static final int videoChatMarginRatio = 10;
    public static final int micStatusDisabled = 1; // stored under selfMicStatusKey
    /**
     * Unlike the keys at the top, this one is static final with a literal value, so javac inlines
     * it into callers as a compile-time constant.
     */
    public static final String KEY_SELECTED_MIC_UIDS = "KEY_SELECTED_MIC_UIDS"; // 送礼选中的麦上用户

    public static final int fansClubTagId = 10; // 粉丝团礼物 tag
    public static final int FANS_CLUB_TASK_TARGET_9 = 9;
    public static final int FANS_CLUB_TASK_TARGET_100 = 100;
    public static final int FANS_CLUB_TASK_TARGET_101 = 101;
    public static final int FANS_CLUB_TASK_TARGET_102 = 102;
    public static final int TARGET_TYPE_COIN_FLOW = 2; // 主播任务: 金币流水

    public static final int PHOTO_QUALITY = 90; // JPEG quality of saved photos

    public static final String LOCATION_UPLOAD_DEFERRED = "key_location_upload_deferred";
    public static final String LOCATION_UPLOAD_REQUESTED = "key_location_upload_requested";
    public static final String LOCATION_SUCCEEDED = "key_location_succeeded";
}
