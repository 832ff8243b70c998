/*
 * Carries the chat and user ids of one request, with language defaulting to "en", flags to 0, an
 * empty items list, and optional user and sender.
 */
package chat.message;

import users.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatRequest {

    public int chatId;
    public int userId;

    public String language = "en";
    public int flags = 0;
    public UserInfo user;
    public ChatState sender;
    public List items = new ArrayList();

    public ChatRequest(int chatId) {
        this (chatId, 0);
    }

    public ChatRequest(int chatId, int userId) {
        this.chatId = chatId;
        this.userId = userId;
    }
}
