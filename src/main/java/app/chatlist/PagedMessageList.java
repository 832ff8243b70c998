/*
 * Builds the chat state for a game conversation from a page of stored messages, syncing gaps from
 * the server first. loadPagedMessages reads the page from the database, then, up to five times,
 * asks findUnreadRange whether every message number in the range is present. While gaps remain, it
 * asks the sync engine for that range and reloads the page. addViewModels then filters the
 * messages and adds each kept one, preceded by a date line when isDuplicateDate is false.
 * buildViewModels logs any failure and returns the state built so far, which may be empty.
 */
package app.chatlist;

import android.util.Pair;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.Quota;
import com.daltador.alive.models.ModelDateLine;
import com.daltador.alive.models.ModelMessageBase;

import app.chat.sync.SyncEngine;

import chat.message.ChatUpdate;
import chat.message.MessageFlags;

import app.chat5.ChatMessageContainer;
import chat.state.ChatState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class PagedMessageList extends MessageViewBuilder {
   PagedMessageList(GameConversation context, ChatPager holder) {
      super(context, holder);
   }

   public final ChatState buildViewModels() {
      ChatState viewModels = new ChatState();
      try {
         // getPageRange is abstract, so each subclass picks the window of message numbers shown.
         List messages = loadPagedMessages(getPageRange());
         addViewModels(messages, viewModels);
      } catch (Exception e) {
         LogHelper.error(e);
      }

      return viewModels;
   }

   void addViewModels(List rawMessages, ChatState viewModels) {
      GameConversation context = getContext();
      for (Object item : rawMessages) {
         ChatMessageContainer message = (ChatMessageContainer) item;
         // A false storeBoundary result drops the message before any other filter runs.
         if (!storeBoundary(message)) continue;

         context.isOwnMessage(message);
         if (context.isHighlighted(message)) continue;
         // A deleted message is kept only when both its second and third types equal 2.
         if (isDeleted(message) && !isSpecialType(message)) continue;
         if (isSystem(message)) continue;
         if (isHidden(message)) continue;

         if (!isDuplicateDate(message)) {
            viewModels.addItem(new ModelDateLine(context, message));
         }
         viewModels.addItem(ModelMessageBase.createViewModel(message, context));
      }
   }

   abstract Quota getPageRange();

   protected List loadPagedMessages(Quota pageRange) {
      final GameConversation context = getContext();
      // loadNewest holds when the context has neither a first nor a last message; it selects the
      // query that also takes FLAG_A.
      boolean loadNewest = context.getFirstMessage() == null && context.getLastMessage() == null;
      Pair<Boolean, Quota> target = new Pair<>(false, pageRange);
      List syncedMessages = loadMessages(pageRange, loadNewest);
      SyncEngine syncEngine = getProfile().getSyncEngine();

      final int retryCount = 5;
      Set<String> userIds = null;
      // The loop ends when the range reports it is exceeded, after five tries, or once
      // findUnreadRange finds the range fully covered.
      for (int i = retryCount; !pageRange.isExceeded() && i > 0; i--) {
         target = findUnreadRange(syncedMessages, target.second);
         if (target.first) break;

         try {
            // User ids are collected once, from the first page: each sender plus any target ids,
            // then reused on later tries.
            if (userIds == null) {
               userIds = new HashSet<>();
               for (Object message : syncedMessages) {
                  String userId = ((ChatMessageContainer) message).getUserUID();
                  userIds.add(userId);
                  Set targets = ((ChatMessageContainer) message).getTargetIds();
                  if (targets != null) {
                     userIds.addAll(targets);
                  }
               }
            }

            ChatUpdate si = new ChatUpdate();
            si.setUserIds(userIds);
            si.setStartNumber(target.second.used);
            // The request runs from the range's used number to limit + 1.
            si.setEndNumber(target.second.limit + 1);
            si.setChatId(context.getChatId());

            // Only a successful sync reloads; the range is read again from getPageRange, and the
            // covered flag, false at this point, is carried over.
            if (syncEngine.syncChat(si)) {
               pageRange = getPageRange();
               syncedMessages = loadMessages(pageRange, loadNewest);
               target = new Pair<>(target.first, pageRange);
            }
         } catch (Exception e) {
            LogHelper.error(e);
         }
      }

      // After five tries the last loaded list is returned, even if gaps remain.
      return syncedMessages;
   }

   private List loadMessages(Quota pageRange, boolean loadNewest) {
      // With loadNewest the FLAG_A query is used; otherwise a plain range query on the chat's
      // numeric id.
      return loadNewest ? loadMessagesFromDb(pageRange) : getProfile().getDatabase().getEntryDao().queryMessageRange(
            getContext().getChatNumericId(), pageRange.used, pageRange.limit);
   }

   private List loadMessagesFromDb(Quota pageRange) {
      final GameConversation viewModel = getContext();

      return getProfile().getDatabase().getEntryDao().queryMessageRangeToMax(
            viewModel.getChatNumericId(),
            pageRange.used,
            pageRange.limit,
            MessageFlags.FLAG_A);
   }

   /**
    * Counts distinct in-range message numbers against remaining() + 1 slots, indexed by number
    * minus used; for remaining() of 4 there are five slots, and five distinct numbers bring the
    * count to 0, which means covered. Duplicates count once.
    */
   private Pair<Boolean, Quota> findUnreadRange(List rawMessages, Quota pageRange) {
      List messages = sortByMessageNumber(rawMessages);
      // No messages, or fewer than remaining(), returns not covered with the range unchanged.
      if (messages.size() == 0 || messages.size() < pageRange.remaining()) {
         return new Pair<>(false, pageRange);
      }

      int remainingPageSize = pageRange.remaining() + 1;
      int[] messageCoverage = new int[remainingPageSize];

      app.chat5.ChatState conversation = getContext();
      boolean isNewConversation = conversation.getFirstMessage() == null && conversation.getLastMessage() == null;

      // A conversation that already has a first or last message counts its start as found; a new
      // one needs an in-range message with FLAG_A.
      boolean hasUnreadStart = !isNewConversation;
      for (Object item : messages) {
         ChatMessageContainer message = (ChatMessageContainer) item;
         if (message.getMessageNumber() < pageRange.used) continue;
         if (message.getMessageNumber() > pageRange.limit) continue;

         if (isNewConversation && !hasUnreadStart) {
            if ((message.getType() & MessageFlags.FLAG_A) == MessageFlags.FLAG_A) {
               hasUnreadStart = true;
            }
         }

         int index = message.getMessageNumber() - pageRange.used;
         if (messageCoverage[index] > 0) continue;
         messageCoverage[index] = 1;
         remainingPageSize--;
      }

      if (!hasUnreadStart && messages.size() > 0) {
         // move the range start back to an earlier message number
         int lastStartNumber = -1;
         // Scanning from the highest message number, the first FLAG_B message supplies its data
         // model's last id.
         for (int i = messages.size() - 1; i >= 0; i--) {
            ChatMessageContainer message = (ChatMessageContainer) messages.get(i);
            if ((message.getType() & MessageFlags.FLAG_B) == MessageFlags.FLAG_B) {
               lastStartNumber = message.getDataModel(false).getLastId();
               break;
            }
         }

         // Only a range starting above 1 is moved; with used 20 and no FLAG_B message, 20 - 30 =
         // -10 is clamped to 1.
         if (pageRange.used > 1) {
            int startNumber = lastStartNumber != -1 ? lastStartNumber : pageRange.used - 30;
            if (startNumber < 1) startNumber = 1;
            pageRange = new Quota(startNumber, pageRange.limit);
         }
      }

      // The returned range may be the widened one, and the caller syncs that one next.
      return new Pair<>(remainingPageSize == 0, pageRange);
   }

   private List sortByMessageNumber(List messages) {
      List sortedMessages = new ArrayList(messages);
      Collections.sort(sortedMessages, (Comparator<ChatMessageContainer>) (o1, o2) -> compareMessageNumber(o1, o2));

      return sortedMessages;
   }

   private boolean isSpecialType(ChatMessageContainer message) {
      return message.getType2() == 2
            && message.getType3() == 2;
   }

   private static int compareMessageNumber(ChatMessageContainer o1, ChatMessageContainer o2) {
      // Subtraction comparator, so messages sort ascending by message number.
      return o1.getMessageNumber() - o2.getMessageNumber();
   }

   @Override
   public GameConversation getContext() {
      return (GameConversation) super.getContext();
   }
}
