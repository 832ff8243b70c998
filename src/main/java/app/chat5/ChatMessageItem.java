/*
 * Pairs one MessageDecorator with the ChatMessageContainer that owns it. The item number, raw
 * time, date, sub type and room id come from the decorator, with the room id being its decor id.
 * The message id and message number come from the container. The four static filters are passed to
 * the container's findFirst, each reading one flag of the decorator's full data model.
 */
package app.chat5;

import app.chat.entries.ChatEntry;
import chat.message.ItemInfo;
import chat.messages2.MessageIdentity;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.chat.entities.MessageDecorator;

import java.util.Date;

public class ChatMessageItem implements ItemInfo, MessageIdentity {
    /**
     * Despite its name, this tests hasAudio on the data model; the result is returned as the
     * Boolean that findFirst unboxes.
     */
    public static final Functions.IF1 ackFilter = new Functions.IF1() {
        @Override
        public Object call(Object item) {
            return ChatMessageItem.checkAck((ChatMessageItem) item);
        }
    };
    /**
     * This tests hasFailedUpload; ChatMessageContainer.needsRetry uses it.
     */
    public static final Functions.IF1 deliveredFilter = new Functions.IF1() {
        @Override
        public Object call(Object item) {
            return ChatMessageItem.checkDelivered((ChatMessageItem) item);
        }
    };
    /**
     * This tests hasDelStateUser; ChatMessageContainer.hasPendingAck uses it.
     */
    public static final Functions.IF1 pendingFilter = new Functions.IF1() {
        @Override
        public Object call(Object item) {
            return ChatMessageItem.checkPending((ChatMessageItem) item);
        }
    };
    /**
     * This tests hasDelState; ChatMessageContainer.hasReadReceipt uses it.
     */
    public static final Functions.IF1 unreadFilter = new Functions.IF1() {
        @Override
        public Object call(Object item) {
            return ChatMessageItem.checkUnread((ChatMessageItem) item);
        }
    };
    private final ChatMessageContainer container;
    private final MessageDecorator decorator;

    @Override
    public String getChatUID() {
        return getDecorator().getChatUID();
    }

    @Override
    public int getItemId() {
        return getRoomId();
    }

    @Override
    public int getItemNumber() {
        return this.decorator.getMessageNumber();
    }

    @Override
    public int getMessageId() {
        return this.container.getMessageId();
    }

    @Override
    public int getMessageNumber() {
        return this.container.getMessageNumber();
    }

    @Override
    public String getRawItemTime() {
        return this.decorator.getDateString();
    }

    public ChatMessageItem(ChatMessageContainer message, MessageDecorator decorator) {
        this.decorator = decorator;
        this.container = message;
    }

    public ChatEntry getDataModel(boolean partial) {
        return this.decorator.getDataModel(partial);
    }

    public Date getDate() {
        return this.decorator.getDate();
    }

    public MessageDecorator getDecorator() {
        return this.decorator;
    }

    /**
     * The container compares this value when choosing its latest item.
     */
    @Override
    public int getRoomId() {
        return this.decorator.getDecorId();
    }

    public int getSubType() {
        return this.decorator.getSubType();
    }

    /**
     * The container stores acks under their data-model dec id, so this finds one only when that id
     * equals this item's decor id.
     */
    public boolean hasDecorator() {
        return this.container.findDecorator(this.decorator.getDecorId()) != null;
    }

    public boolean isIncoming() {
        return this.decorator.isIncoming();
    }

    private static Boolean checkAck(ChatMessageItem item) {
        return item.getDataModel(false).hasAudio();
    }

    private static Boolean checkDelivered(ChatMessageItem item) {
        return item.getDataModel(false).hasFailedUpload();
    }

    private static Boolean checkPending(ChatMessageItem item) {
        return item.getDataModel(false).hasDelStateUser();
    }

    private static Boolean checkUnread(ChatMessageItem item) {
        return item.getDataModel(false).hasDelState();
    }
}
