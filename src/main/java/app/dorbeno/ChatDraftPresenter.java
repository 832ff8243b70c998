package app.dorbeno;

import app.chatlist.GameConversation;

/**
 * Keeps its own typed reference so getChat returns GameConversation without casts.
 */
public class ChatDraftPresenter extends ChatInputPresenter {
    private GameConversation chat2;

    public ChatDraftPresenter(GameConversation chat2) {
        super(chat2);
        this.chat2 = chat2;
    }

    @Override
    public GameConversation getChat() {
        return chat2;
    }
}
