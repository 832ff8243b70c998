package com.daltador.alive.common.servers.chat;

public class ToolTipType {
    public static int NONE = 0;
    public static int SEND_TIP_SEEN = 2;
    public static int AUDIO_TIP_SEEN = 4;
    public static int DORBENO_TIP_SEEN = 16;
    public static int FLAG_32768 = 32768;
    public static int FLAG_65536 = 65536;
    public static int GALLERY_TIP_SEEN = 8388608;
    // Hints of the find-pal page the user has closed.
    public static int FIND_PAL_LOW_USERS = FLAG_32768;
    public static int FIND_PAL_TRUST_SCORE = FLAG_65536;
    public final int flags;

    public ToolTipType(int flags) {
        this.flags = flags;
    }

    /**
     * True only when every bit of flag is set. With flags 6, hasFlag(SEND_TIP_SEEN) and hasFlag(6) are true
     * but hasFlag(18) is false. hasFlag(NONE) is always true.
     */
    public boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }
}
