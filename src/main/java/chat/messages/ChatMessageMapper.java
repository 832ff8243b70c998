/*
 * Turns server-side MessageEntry records into local EntryChatMessage rows or MessageDecorator
 * records, and applies a decorator's effect to the message it points at. Subclasses build both
 * kinds with the static builders and run applyVisibility on plain messages. They then hand
 * decorators to processDecorators, which looks up each target by parentId in a map of same-batch
 * messages before falling back to the entry DAO. All storage access goes through the dispatcher
 * given to the constructor; its account session supplies the database and the current user's uid,
 * and the dispatcher holds the two MessageFlags groups that classify message types.
 */
package chat.messages;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import app.chat.sync.ChatMessageDispatcher;
import app.chat.ChatDatabase;
import chat.db.ChatDao;
import repository.ChatRepository;
import alive.dao.contracts.EntryDao;
import alive.dao.contracts.FtsIndexListener;
import chat.message.ChatEntry;
import chat.message.ChatMessage;
import chat.message.MessageEntry;
import chat.message.MessageFactory;
import chat.message.MessageFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract class ChatMessageMapper {

    /**
     * Every accessor below reaches the database and the account through this dispatcher, so it
     * must be non-null before any of them runs.
     */
    private final ChatMessageDispatcher session;

    ChatMessageMapper(ChatMessageDispatcher session) {
        this.session = session;
    }

    /**
     * Copies a decorator-type entry onto a new MessageDecorator keyed by resolveMessageUid. The
     * entry's type3 becomes the parentId that findOrLoadMessage later uses to find the target
     * message. A fresh message UID is generated on every call. State is 3 when the entry's user id
     * differs from myUuid ignoring case, otherwise 1.
     */
    static MessageDecorator buildDecorator(ChatEntry entry, int userId, MessageEntry entryMessage, String myUuid) {
        MessageDecorator decorator = new MessageDecorator(resolveMessageUid(entryMessage));
        decorator.setChatId(entry.getId());
        decorator.setUserId(userId);
        decorator.setDecorId(entryMessage.getId());
        decorator.setParentId(entryMessage.getType3());
        decorator.setMessageNumber(entryMessage.getMsgNumber());
        decorator.setName(entryMessage.getText());
        decorator.setData(entryMessage.getData());
        decorator.setDateString(entryMessage.getTime());

        decorator.setType(entryMessage.getType());
        decorator.setSubType(entryMessage.getType2());
        decorator.setUserUID(entryMessage.getUserId());
        decorator.setChatUID(entry.getChatId());
        decorator.setMessageUID(MessageFactory.newUuid());
        decorator.setState(!entryMessage.getUserId().equalsIgnoreCase(myUuid)
                ? 3 : 1);
        return decorator;
    }

    /**
     * Same mapping as buildDecorator but for ordinary messages: type3 is kept as its own field
     * instead of becoming a parent link, and the role id is copied. entry.getId() fills chatId
     * while entry.getChatId() fills chatUID.
     */
    static EntryChatMessage buildEntryMessage(ChatEntry entry, int userId, MessageEntry entryMessage, String myUuid) {
        EntryChatMessage chatMessage = new EntryChatMessage(resolveMessageUid(entryMessage));
        chatMessage.setChatId(entry.getId());
        chatMessage.setUserId(userId);
        chatMessage.setMessageId(entryMessage.getId());
        chatMessage.setMessageNumber(entryMessage.getMsgNumber());
        chatMessage.setText(entryMessage.getText());
        chatMessage.setData(entryMessage.getData());
        chatMessage.setDateString(entryMessage.getTime());
        chatMessage.setType(entryMessage.getType());
        chatMessage.setType2(entryMessage.getType2());
        chatMessage.setType3(entryMessage.getType3());
        chatMessage.setRoleId(entryMessage.getRoleId());

        chatMessage.setChatUID(entry.getChatId());
        chatMessage.setUserUID(entryMessage.getUserId());
        chatMessage.setMessageUID(MessageFactory.newUuid());
        chatMessage.setState(!entryMessage.getUserId().equalsIgnoreCase(myUuid)
                ? 3 : 1);

        return chatMessage;
    }

    /**
     * Prefers the server guid; when StringHelper.isEmpty reports it empty, a uid is built from the
     * entry's chat id by MessageFactory instead.
     */
    protected static String resolveMessageUid(MessageEntry entry) {
        if (StringHelper.isEmpty(entry.getGuid())) {
            return MessageFactory.buildChatUid(entry.getChatId());
        } else
            return entry.getGuid();
    }

    /**
     * Checks the batch map first, keyed by server message id, so a target arriving in the same
     * batch is found without a query; otherwise it loads the target by chat id and server id.
     * Whichever source answers, the message counts only if its id is positive, otherwise null is
     * returned. Subtype 8 clears the partial flag and subtype 4 may hide the message.
     */
    private EntryChatMessage findOrLoadMessage(MessageDecorator decorator, Map<Integer, EntryChatMessage> messages) {
        EntryChatMessage message = messages.get(decorator.getParentId());
        if (message == null) {
            message = getDataStore().getEntryDao()
                    .getMessageByServerId(decorator.getChatId(), decorator.getParentId());
        }
        if (message != null && message.getId() > 0) {
            if (decorator.getSubType() == 8) {
                message = clearTypeFlag(message);
            } else if (decorator.getSubType() == 4) {
                message = hideIfNeeded(decorator, message);
            }
        } else
            message = null;
        return message;
    }

    /**
     * Hides only when the message is still visible and the decorator's data model reports delState
     * 1. The hide applies when the decorator's user id equals the message's, or when the
     * decorator's user UID equals the current account's uid. In every other case it returns null,
     * so processDecorators leaves the message out of its update list.
     */
    private EntryChatMessage hideIfNeeded(MessageDecorator decorator, EntryChatMessage message) {
        if (message.getHidden() == 0 &&
                decorator.getDataModel(false).getDelState() == 1) {

            if (message.getUserId() == decorator.getUserId()) {
                message.setHidden(1);
            } else {
                int compareTo = getSession().getSession().getAccount()
                        .getUid().compareTo(decorator.getUserUID());
                if (compareTo == 0) {
                    message.setHidden(1);
                } else
                    return null;
            }
        } else
            return null;
        return message;
    }

    /**
     * Clears the PARTIAL_MASK bits from the type and zeroes the data-model timestamp that
     * IncomingMessageHandler sets when it defers a partial message.
     */
    private EntryChatMessage clearTypeFlag(EntryChatMessage message) {
        int recordType = message.getType() & ~MessageFlags.PARTIAL_MASK;
        message.setType(recordType);
        message.getDataModel(false).setTimestamp(0);
        return message;
    }

    /**
     * Only ever sets hidden to 1 and never clears it. Example: hiddenMode 1 on another user's
     * message hides it, while the same mode on the user's own message leaves it visible.
     */
    void applyVisibility(EntryChatMessage message, MessageEntry entry) {
        if (message.getHidden() == 0) {
            boolean isSelf = message.getUserUID().equals(getSession().getSession()
                    .getAccount().getUid());

            // 3: hidden for everyone, 1: hidden for others, 2: hidden for the sender
            int hiddenMode = message.getDataModel(false).getHiddenMode();

            if (hiddenMode == 3 || hiddenMode == 1 && !isSelf ||
                    hiddenMode == 2 && isSelf) {
                message.setHidden(1);
            }

            // The amount bits are checked only if the hidden mode left the message visible: bit 2
            // hides any message, and bit 1 hides only messages whose sender UID is not the current
            // account's; e.g. amount 3 hides through bit 2.
            if (message.getHidden() == 0) {
                int amount = entry.getAmount();
                if (amount != 0) {
                    if ((amount & 2) == 2) {
                        message.setHidden(1);
                    } else if ((amount & 1) == 1 && !isSelf) {
                        message.setHidden(1);
                    }
                }
            }
        }

        if (message.getHidden() == 0) {
            int amount = entry.getAmount();
            if (amount != 0) {
                if ((amount & 2) == 2) {
                    message.setHidden(1);
                } else if ((amount & 1) == 1 && message.getUserUID().compareTo(getSession().getSession()
                        .getAccount().getUid()) != 0) {
                    message.setHidden(1);
                }
            }
        }
    }

    protected ChatMessageDispatcher getSession() {
        return session;
    }

    /**
     * Resolved through the account session on every call, not cached.
     */
    protected ChatDatabase getDataStore() {
        return getSession().getSession().getDatabase();
    }

    /**
     * Sorts records in place by ChatMessage.DATE_ORDER, so several decorators aimed at one message
     * take effect in date order. Only subtypes 8 and 4 touch a target. All decorators are saved
     * through the chat DAO, including those whose target was not found. The returned list holds
     * the changed targets, which the caller must write back itself.
     */
    List<EntryChatMessage> processDecorators(List<MessageDecorator> records, Map<Integer, EntryChatMessage> messages)
            throws DBaseException {
        Collections.sort(records, ChatMessage.DATE_ORDER);

        List<EntryChatMessage> entryChatMessageList = new ArrayList<>();
        for (MessageDecorator decorator : records) {
            if (decorator.getSubType() == 8 || decorator.getSubType() == 4) {

                EntryChatMessage message = findOrLoadMessage(decorator, messages);
                if (message != null) {
                    entryChatMessageList.add(message);
                }
            }
        }

        getDataStore().getChatDao().saveAll(records);

        return entryChatMessageList;
    }

    ChatRepository getMessageDao() {
        return getDataStore().getChatRepository();
    }

    ChatDao getChatDao() {
        return getDataStore().getChatDao();
    }

    FtsIndexListener getMemberDao() {
        return getDataStore().getFtsIndexListener();
    }

    EntryDao getEntryDao() {
        return getDataStore().getEntryDao();
    }

    /**
     * Types matched by this group are treated as decorators by both subclasses.
     */
    MessageFlags getFirstAccountState() {
        return getSession().primaryGroup;
    }

    /**
     * Types matched by this group are skipped entirely by both subclasses.
     */
    MessageFlags getSecondAccountState() {
        return getSession().secondaryGroup;
    }
}
