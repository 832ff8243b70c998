/*
 * Presenter for one chat conversation that turns user input into chat messages and decides whether
 * a call may start. The inputs are recordings, texts, timed texts, stored items, paired
 * translation media, picked files and image paths. Each item goes through sendOrQueue, which
 * queues the send as a pending action while no chat is attached; otherwise it stamps the chat id
 * on the item, builds an EntryChatMessage with the given factory, shows it through the view and
 * persists it. File lists are converted on the pool executor, dropping missing or failing files,
 * and the result is sent as one batch by sendAll. checkCallAllowed runs an ordered chain of
 * profile, peer and chat checks and throws the first refusal, which isSubTypeVisible turns into
 * false plus a restriction dialog.
 */
package app.chatlist;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserInfo;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.FileUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.VerificationStatus;
import com.daltador.alive.servers.chat.chat_container.ConversationException;
import com.daltador.alive.ui.activities.ActivityRalteTix;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.chat.entities.EntryChatMessage;

import app.chat5.ChatMessageContainer;
import app.chat5.ChatPresenter;
import app.constants.PendingAttachment;
import app.core.ExecutorPools;
import app.model5.DorbenoModule;
import app.dorbeno.ChatDataSource;
import app.dorbeno.ChatInputPresenter;
import app.dorbeno.ChatDorbenoSource;

import chat.message.ChatEntry;
import chat.message.ChatView;
import chat.message.MessageFactory;

import media.BaseChatItem;
import media.ChatMessage;
import media.FileTransfer;
import media.VideoMessageFactory;
import media.MediaItem;
import media.ImageMessageFactory;
import media.ModelItem;
import media.PhraseItem;
import media.TextItem;
import media.TimedText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * conversationKind is 0 for this presenter; the three helpers built in the constructor are what
 * getMessageCache, getMessageSource and getRenderer hand out.
 */
public class CallConversation extends ConversationPresenter implements ChatPresenter {
   private final ChatStateController messageFactory;
   private final ChatDataSource mediaTracker;
   private final ChatInputPresenter attachmentHandler;

   CallConversation(ChatSession host) {
      super(host);

      // A null secondary chat leaves the chat unset, and sendOrQueue then queues every send until
      // getChat() returns a chat.
      ChatView chat = host.getContext().getSecondaryChat();
      if (chat != null) setChat((ChatEntry)chat);

      // The helpers are built after setChat, and each is given this presenter.
      this.mediaTracker = new ChatDorbenoSource(this, DorbenoModule.getInstance(getAccountSession()));
      this.attachmentHandler = new ChatInputPresenter(this);
      this.messageFactory = new DefaultChatController(this);
   }

   @Override
   int conversationKind() {
      return 0;
   }

   @Override
   public void setMessages(List pendingMessages) {
      // Conversion by decodeAudioFile and the call to sendFiles both run on the pool thread; a
      // null list does nothing.
      processFilesInBackground(pendingMessages,
            file -> decodeAudioFile((File) file),
            result -> sendFiles((List) result));
   }

   private FileTransfer decodeAudioFile(File file) {
      // Returns null when the factory throws; processFiles still adds that null to its result, and
      // sendAll later skips it.
      try {
         return VideoMessageFactory.createVideoMessage(getAccountSession(), file);
      } catch (Exception e) {
         LogHelper.error(e);
      }
      return null;
   }

   @Override
   public void setRange(int lastVisible, int itemCount) {

   }

   @Override
   public boolean hasMoreAbove() {
      return isScrolledUp();
   }

   @Override
   public void setSortOrder(PhraseItem record) {
      // The record takes the current input text in its language field before it is sent or queued.
      record.language = getInputText();
      sendOrQueue(record, item -> createRecordMessage((PhraseItem) item));
      // refreshFavorite runs right after sendOrQueue, whether the record was sent, queued, or
      // dropped because sending is not allowed.
      refreshFavorite(record.model);
   }

   private EntryChatMessage createRecordMessage(PhraseItem message) {
      // The listener saves the recording each time the factory runs; for a queued item that
      // happens only when the pending action runs.
      getListener().saveRecording(message);
      return MessageFactory.createPhraseMessage(message, MessageFactory.MediaSource.CHAT_AUDIO);
   }

   @Override
   public void setDisplayMode(TextItem textItem) {
      sendOrQueue(textItem, item -> MessageFactory.createTextMessage((TextItem) item));
   }

   @Override
   public void setDataObserver(TimedText text) {
      sendOrQueue(text, textItem -> createAudioMessage((TimedText) textItem));
   }

   private EntryChatMessage createAudioMessage(TimedText textItem) {
      getListener().saveVoiceMessage(textItem);
      return MessageFactory.createAudioMessage(textItem, MessageFactory.MediaSource.CHAT_AUDIO);
   }

   @Override
   public void setPager(ModelItem pagedText) {
      sendOrQueue(pagedText, item -> MessageFactory.createStoredMessage((ModelItem) item));
   }

   @Override
   public void setStateListener(ChatMessage timeMedia) {
      // item is the same object as timeMedia, since sendMessageNow passes the factory the item it
      // was given; its audio part is saved and the whole item becomes a translation message.
      sendOrQueue(timeMedia, item -> createPairMessage(timeMedia, (ChatMessage) item));
   }

   private EntryChatMessage createPairMessage(ChatMessage timeMedia, ChatMessage item) {
      getListener().saveVoiceMessage(timeMedia.getAudio());
      return MessageFactory.createTranslationMessage(item, MessageFactory.MediaSource.CHAT_AUDIO);
   }

   @Override
   public boolean isSubTypeVisible(int conversationType) {
      try {
         // Returns true only when every check in checkCallAllowed passes; on a refusal the dialog
         // is posted to the single executor and false is returned without waiting for it.
         checkCallAllowed(conversationType);
         return true;
      } catch (ConversationException e) {
         ExecutorPools.getSingleExecutor().execute(() -> showRestrictedError(e));
         return false;
      }
   }

   /**
    * The refusal of a call: the message text, and the action that lets the user lift it, if any.
    */
   private static ConversationException createError(int messageId, Functions.IAction1<Context> action) {
      return new ConversationException(ContextHelper.getString(messageId), action);
   }

   private void showRestrictedError(ConversationException e) {
      // The dialog title is always the restricted-action string; the body text and optional action
      // come from the exception.
      showRestrictionDialog(ContextHelper.getString(R.string.action_restricted), e.getMessage(), e.getAction());
   }

   /**
    * The checks run in a fixed order and the first failure decides the message, so the caller sees
    * one refusal at most; for example, when verification is required, an unverified user whose
    * peer also lacks capability 1024 is told to verify.
    */
   private void checkCallAllowed(int conversationType) throws ConversationException {
      if (!hasChat()) {
         throw createError(R.string.this_call_could_not_be_started, null);
      }

      //****** Profile checks
      if (VersionFeatures.isVerifyRequired()) {
         if (!ProfileUtils.isVerified(getPendingAck())) {
            throw createError(R.string.cannot_call_without_verify, CallConversation::openEmailVerification);
         }
      } else {
         if (!ProfileUtils.isAboveThreshold(getPendingAck())) {
            throw createError(R.string.cannot_call_without_verify_ts, CallConversation::openSettingsAlt);
         }
      }

      // Restriction 1 on the profile from getPendingAck refers the user to the call settings
      // screen.
      if (ProfileUtils.hasCallRestriction(getPendingAck(), 1)) {
         throw createError(R.string.enable_call_functionality_before_calling, CallConversation::openSettings);
      }

      // The following checks read the other profile from getPrimaryAck: capability 1024,
      // restriction 1 and, only for conversation type 2, restriction 2.
      UserInfo userInfo = getPrimaryAck();
      if (!ProfileUtils.hasCapability(userInfo, 1024)) {
         throw createError(R.string.ask_pal_about_update_calls_not_supported, null);
      }

      if (ProfileUtils.hasCallRestriction(userInfo, 1)) {
         throw createError(R.string.this_user_can_not_receive_calls, null);
      }

      if (conversationType == 2 && ProfileUtils.hasCallRestriction(userInfo, 2)) {
         throw createError(R.string.opponent_disabled_incoming_video_calls, null);
      }

      // getChatCount is read as a bit set here: bit 1 or bit 4 refuses with the generic message,
      // so 5 and 4 refuse while 2 passes.
      int historyFlags = getChatCount();
      if ((historyFlags & 1) == 1 || (historyFlags & 4) == 4) {
         throw createError(R.string.this_call_could_not_be_started, null);
      }

      // A non-positive status refuses only when getUserNames has at most one entry.
      if (getStatus() <= 0) {
         if (getUserNames().size() <= 1) {
            throw createError(R.string.this_call_could_not_be_started, null);
         }
      }
      // Only an unreadCount of exactly 2 gives the cannot-receive-calls refusal; other values fall
      // through.
      if (unreadCount() == 2) {
         throw createError(R.string.this_user_can_not_receive_calls, null);
      }
      // The region and outgoing-call switches come last, so they decide only after all profile and
      // chat checks have passed.
      if (!VersionFeatures.isRegionAllowed()) {
         throw createError(R.string.this_feature_is_unavailable_for_you_region, null);
      }
      if (VersionFeatures.isOutgoingDisabled()) {
      	throw createError(R.string.outgoing_calls_is_disabled, null);
      }
   }

   @Override
   public void setPendingMessages(List pendingMessages) {
      // Same background path as setMessages, except that each file becomes a MediaItem through
      // decodeVideoFile and the batch goes to sendImages.
      processFilesInBackground(pendingMessages,
            file -> decodeVideoFile((File)file),
            result -> sendImages((List) result));
   }

   /**
    * Returns null on any exception; processFiles keeps that null and sendAll skips it.
    */
   private MediaItem decodeVideoFile(File file) {
      try {
         return ImageMessageFactory.createImageMessage(getAccountSession(), file);
      } catch (Exception e) {
         LogHelper.error(e);
      }
      return null;
   }

   @Override
   public void setTitle(String disabledFeatures) {
      // A single string is wrapped in a one-element list, so it gets the same restriction check as
      // addMessages.
      addMessages(Functions.listOf(disabledFeatures));
   }

   @Override
   public void addMessages(List imagePaths) {
      // Any verification status other than None shows the photo restriction and sends nothing;
      // otherwise the paths become files and take the setMessages path.
      VerificationStatus pendingRestriction = getHeaderInfo();
      if (pendingRestriction != VerificationStatus.None) {
         showPhotosRestriction(pendingRestriction);
         return;
      }

      setMessages(FileUtils.toFiles(imagePaths));
   }

   @Override
   ChatStateController getMessageCache() {
      return messageFactory;
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   private void processFilesInBackground(List files, Functions.IF1 converter, Functions.IAction1 consumer) {
      // Returns before any file is converted, so callers get no result or error back; the work is
      // submitted to the shared pool.
      if (files == null) return;

      ExecutorPools.poolExecutor.submit(() -> {
         processFiles(files, converter, consumer);
      });
   }

   private static void processFiles(List files, Functions.IF1 converter, Functions.IAction1 consumer) {
      try {
         List result = new ArrayList(files.size());
         for (Object fileObj : files) {
            File file = (File) fileObj;
            // Files that are null or no longer exist are skipped without logging; a converter
            // exception is logged and drops only that file.
            if (file != null && file.exists()) {
               try {
                  result.add((BaseChatItem) converter.call(file));
               } catch (Exception e) {
                  LogHelper.error(e);
               }
            }
         }

         // The consumer runs on the pool thread, and only if at least one conversion returned
         // without throwing, even if it returned null; if every file was missing or threw, nothing
         // is sent.
         if (result.size() > 0) consumer.invoke(result);
      } catch (Exception e) {
         // An exception thrown by the consumer is also caught here and logged, and the batch is
         // not retried.
         LogHelper.error(e);
      }
   }

   @Override
   public void setAdapterListener(ConversationPresenter.ConversationView listener) {
      // Once the presenter is resumed, a new view listener is ignored; before that it is passed to
      // the superclass.
      if (isResumed()) return;

      super.setAdapterListener(listener);
      getPendingAttachment();
   }

   private PendingAttachment getPendingAttachment() {
      return null;
   }

   private void sendFiles(List files) {
      sendAll(files, item -> createFileMessage((FileTransfer) item));
   }

   private void sendImages(List list) {
      sendAll(list, item -> createImageMessage((MediaItem) item));
   }

   private void sendAll(List items, Functions.IF1 messageFactory) {
      // canSendMessages is checked once for the batch here, and sendOrQueue checks it again for
      // each item.
      if (!canSendMessages()) {
         return;
      }

      boolean sent = false;
      for (Object item : items) {
         if (item != null) {
            sendOrQueue((BaseChatItem) item, messageFactory);
            sent = true;
         }
      }

      // onConversationReady fires once per batch, only if some non-null item was handed on, and
      // only when there is no chat or the peer's member flags have bit 1 set; member flags of 2,
      // for example, skip it.
      if (sent) {
         String userId = getPeer().getUid();
         ChatEntry chat = getChat();
         if (chat == null || (chat.getMemberFlags(userId) & 1) != 0) {
            getView().onConversationReady(this);
         }
      }
   }

   private void sendOrQueue(BaseChatItem baseItem, Functions.IF1 messageFactory) {
      if (!canSendMessages()) {
         return;
      }

      // The queued action calls sendMessageNow, which reads getChat() again, so a chat must be set
      // by the time the pending action runs.
      if (getChat() == null) {
         addPendingAction(() -> sendMessage(baseItem, messageFactory));
         scheduleReload();
      } else {
         sendMessageNow(baseItem, messageFactory);
      }
   }

   private void sendMessage(BaseChatItem baseItem, Functions.IF1 messageFactory) {
      sendMessageNow(baseItem, messageFactory);
   }

   private void sendMessageNow(BaseChatItem baseItem, Functions.IF1 messageFactory) {
      // The chat id is stamped on the item before the factory runs; the message is then shown
      // through the view first and persisted with the item's chat info after.
      baseItem.setChatId(getChat().getChatId());
      EntryChatMessage message = (EntryChatMessage) messageFactory.call(baseItem);
      ChatMessageContainer model = new ChatMessageContainer(message);

      publishMessage(model);
      persistEntry(baseItem.getChatInfo(), model);
   }

   private void publishMessage(ChatMessageContainer model) {
      getView().onMessageChanged(this, model);
   }

   @Override
   public ChatDataSource getMessageSource() {
      return mediaTracker;
   }

   private EntryChatMessage createFileMessage(FileTransfer file) {
      getListener().saveVideoFiles(file);
      return MessageFactory.createVideoMessage(file);
   }

   private EntryChatMessage createImageMessage(MediaItem fileInfo) {
      getListener().saveImageFiles(fileInfo);
      return MessageFactory.createImageMessage(fileInfo);
   }

   /**
    * Refusal actions used by checkCallAllowed; each starts an activity from the context it
    * receives.
    */
   private static void openSettings(Context context) {
      context.startActivity(ActivitySettings.voipIntent(context));
   }

   private static void openEmailVerification(Context context) {
      context.startActivity(new Intent(context, ActivityRalteTix.class));
   }

   private static void openSettingsAlt(Context context) {
      context.startActivity(ActivitySettings.trustAndConfirmationIntent(context));
   }

   @Override
   public ChatInputPresenter getRenderer() {
      return attachmentHandler;
   }
}
