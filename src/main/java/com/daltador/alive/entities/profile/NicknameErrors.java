package com.daltador.alive.entities.profile;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * Plain int codes. NONE (0) is the only success value.
 */
public abstract class NicknameErrors {

    /**
     * nickname validation result codes
     **/
    public static final int NONE = 0;
    public static final int NICKNAME_TAKEN = 1;
    public static final int PROFANITY_WARNING = 2;
    public static final int PROFANITY_ERROR = 3;
    public static final int NICKNAME_TO_SHORT = 4;
    public static final int NICKNAME_TO_LONG = 5;
    public static final int FORBIDDEN_CHARS = 6;
    public static final int CUSTOM_ERROR = 7;

    /**
     * @param pMessage the result code
     * @return whether the code means no error
     */
    public static boolean isSuccess(final int pMessage) {
        return pMessage == NONE;
    }

    /**
     * @param pMessage the result code
     * @return the message for the code, or an empty String
     */
    public static String getErrorMessage(final int pMessage) {
        // Only NICKNAME_TAKEN reads a localized resource; the rest return fixed English text. NONE
        // and unknown codes both give "", so use isSuccess to test for success.
        switch (pMessage) {
            case PROFANITY_WARNING:
                return "PROFANITY WARNING";
            case PROFANITY_ERROR:
                return "PROFANITY ERROR";
            case NICKNAME_TO_SHORT:
                return "NICKNAME TO SHORT";
            case NICKNAME_TO_LONG:
                return "NICKNAME TO LONG";
            case NICKNAME_TAKEN:
                return ContextHelper.getString(R.string.nick_name_used);
            case FORBIDDEN_CHARS:
                return "FORBIDDEN CHARS";
            case CUSTOM_ERROR:
                return "CUSTOM ERROR";
        }
        return "";
    }
}
