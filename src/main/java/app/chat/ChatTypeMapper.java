/*
 * Translates an integer chat type into both a numeric code and a NotificationType. Both methods
 * recognize the same inputs: 1, 6, 7 and 100.
 */
package app.chat;

import app.notification.NotificationType;

public abstract class ChatTypeMapper {
    public static int toCode(int chatType) {
        switch (chatType) {
            case 7:
                return 4;
            case 6:
            case 1:
                return 0;
            case 100:
                return 100;
        }
        // Any other input, including negative ones, falls through to -1 here, while toChatType
        // leaves it as NONE.
        return -1;
    }

    public static NotificationType toChatType(int type){
        NotificationType result = NotificationType.NONE;
        switch (type) {
            case 7:
                result = NotificationType.GAME_CHAT;
                break;
            case 100:
                result = NotificationType.GROUP_CHAT;
                break;
            case 1:
            case 6:{
                result = NotificationType.FREE_CHAT;
                break;
            }
        }
        return result;
    }
}
