/*
 * Presenter for a game conversation that keeps the chat in its own field, so getChat returns it as
 * GameConversation rather than ChatHost.
 */
package app.dorbeno;

import app.chatlist.GameConversation;

public class ChatDraftPresenter extends ChatInputPresenter {
    private GameConversation chat;

    public ChatDraftPresenter(GameConversation chat) {
        super(chat);
        this.chat = chat;
    }

    @Override
    public GameConversation getChat() {
        return chat;
    }
}
