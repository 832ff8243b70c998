/*
 * Presenter for a game conversation of kind 4, bound to the host context's primary chat, that
 * reports itself as a game. It hands out a pager, an account-based data source and a draft
 * presenter, all built in the constructor. Its settings source is null, so isEnabled and
 * isGameLocked return false whether or not a chat is attached, and getGameScore returns 0.
 */
package app.chatlist;

import app.chat5.ChatScreen;
import app.content.ChatCellLayouts;
import app.model5.DorbenoModule;
import app.dorbeno.ChatDataSource;
import app.dorbeno.ChatDraftPresenter;
import app.dorbeno.ExtendedChatDataSource;
import app.dorbeno.DorbenoAccountSource;
import chat.suggestion.SuggestionSource;

import chat.message.ChatEntry;
import chat.message.ChatView;

public class GameConversation extends ConversationPresenter implements ChatScreen {
   private final ChatStateController messageFactory;
   private final ExtendedChatDataSource mediaTracker;
   private final ChatDraftPresenter attachmentHandler;

   GameConversation(ChatSession host) {
      super(host);

      // Only a non-null primary chat is set; otherwise hasChat stays false.
      ChatView chat = host.getContext().getPrimaryChat();
      if (chat != null) setChat((ChatEntry)chat);

      // The data source is tied to the host's account, where CallConversation uses the account
      // session.
      this.mediaTracker = new DorbenoAccountSource(this,
            DorbenoModule.getInstance(host.getAccount()));
      this.attachmentHandler = new ChatDraftPresenter(this);
      this.messageFactory = new ChatPager(this);
   }

   /**
    * Empty override: the view listener is not passed to the superclass here.
    */
   @Override
   public void setAdapterListener(ConversationPresenter.ConversationView listener) {
   }

   @Override
   public void attachListener(ChatCellLayouts.GameFinishType completeStatus) {
      if (isGameLocked() && getGameScore() != 32) {
         // getSettings() always returns null here
         getSettings();
         throw null;
      }
   }

   public int getGameScore() {
      getSettings();
      return 0;
   }

   @Override
   int conversationKind() {
      return 4;
   }

   @Override
   public boolean isGame() {
      return true;
   }

   @Override
   public SuggestionSource getSettings() {
      return null;
   }

   @Override
   public boolean isEnabled() {
      if (hasChat()) {
         // getSettings() always returns null here, so no settings enable it
         getSettings();
         return false;
      }
      return false;
   }

   public boolean isGameLocked() {
      if (hasChat()) {
         // getSettings() always returns null here, so no settings lock it
         getSettings();
         return false;
      }
      return false;
   }

   @Override
   ChatStateController getMessageCache() {
      return messageFactory;
   }

   @Override
   public ChatDataSource getMessageSource() {
      return mediaTracker;
   }

   @Override
   public ChatDraftPresenter getRenderer() {
      return attachmentHandler;
   }
}
