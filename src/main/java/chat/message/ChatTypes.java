package chat.message;

import app.chat.ChatTypeMapper;

/**
 * Groups chat types by the kind of conversation they belong to, with the codes of ChatTypeMapper:
 * 0 for free chats (types 1 and 6), 4 for game chats (type 7) and 100 for group chats. A
 * conversation kind (0 or 4) is in its own group.
 */
public final class ChatTypes {
    private ChatTypes() {
    }

    public static int getGroup(int type) {
        switch (type) {
            case 0:
            case 4:
                return type;
            default:
                return ChatTypeMapper.toCode(type);
        }
    }
}
