/*
 * Wraps one EntryChatMessage and gathers the MessageDecorators attached to it. addDecorator, also
 * reached through addSubItem, routes ack decorators into ackMessages and wraps every other
 * decorator in a ChatMessageItem, bucketed by sub type, while tracking the item with the highest
 * room id as the latest. The status checks needsRetry, hasPendingAck and hasReadReceipt search the
 * sub type 4 bucket with ChatMessageItem's static filters. Identity, type and date getters
 * delegate to the wrapped message. Every collection is created lazily, so null means nothing of
 * that kind was added.
 */
package app.chat5;

import android.util.SparseArray;

import app.chat.entries.ChatEntry;
import chat.message.ItemInfo;
import chat.message.MessageFlags;
import chat.messages2.MessageIdentifiable;
import com.daltador.alive.common.data_access_layer.providers.IContainer;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.models.IChatItem;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ChatMessageContainer implements IContainer, ItemInfo, MessageIdentifiable {
    /**
     * Maps a decorator's data-model dec id to the ack MessageDecorator. It is created on the first
     * ack even if that ack's id is not positive and so is not stored, and a later ack with the
     * same id replaces the earlier one.
     */
    private SparseArray ackMessages;
    /**
     * Holds only positive decor ids, as Integers, and stays null until the first one arrives.
     */
    private Set decorIds;
    /**
     * Kept by addDecorator as the item with the largest room id; on equal room ids the earlier
     * item stays.
     */
    private ChatMessageItem latestItem = null;
    private EntryChatMessage message;
    /**
     * Maps a sub type to a list of ChatMessageItem in the order they were added; a list exists
     * only once an item of that sub type was added.
     */
    private SparseArray messagesBySubType;
    /**
     * Null until hasDataModelPending first runs. Nothing in this class clears it, so later changes
     * to the data model do not alter the cached answer.
     */
    private Boolean partialCache;

    @Override
    public void addSubItem(Object subItem) {
        addDecorator((MessageDecorator) subItem);
    }

    public ChatMessageContainer(EntryChatMessage message) {
        this.message = message;
    }

    /**
     * When a bucket exists, the live list is returned and caller changes alter it; otherwise a
     * fresh empty list is returned that is not connected to the container.
     */
    public List getMessagesBySubType(int subType) {
        List list;
        if (this.messagesBySubType != null && (list = (List) this.messagesBySubType.get(subType)) != null) {
            return list;
        }
        return new ArrayList();
    }

    public ChatMessageItem getLatest() {
        return this.latestItem;
    }

    public EntryChatMessage getMessage() {
        return this.message;
    }

    public String getUuid() {
        return this.message.getUuid();
    }

    public void setProgressListener(IProgressListener listener) {
        this.message.setProgressListener(listener);
    }

    public boolean isType(int type) {
        return getType() == type;
    }

    /**
     * This is a bit-mask test, so it needs every bit of type set: a message type of 6 gives true
     * for 2 and false for 1. An argument of 0 always gives true.
     */
    public boolean hasType(int type) {
        return (getType() & type) == type;
    }

    /**
     * Beyond a broken message, only the first sub type 4 item passing deliveredFilter, which tests
     * hasFailedUpload, is looked at, and it counts when its delState is non-zero.
     */
    public boolean needsRetry() {
        if (this.message.isBroken()) {
            return true;
        }
        ChatMessageItem found = findFirst(4, ChatMessageItem.deliveredFilter);
        if (found != null && found.getDataModel(false).getDelState() != 0) {
            return true;
        }
        return false;
    }

    public ChatMessageItem findFirstOfSubType(int type) {
        return findFirst(type, null);
    }

    /**
     * Returns null when there is no bucket or no match; with a null condition it returns the
     * bucket's first item. A condition is unboxed from its result, so it must return a non-null
     * Boolean.
     */
    public ChatMessageItem findFirst(int type, Functions.IF1 condition) {
        if (this.messagesBySubType == null) {
            return null;
        }
        List list = (List) this.messagesBySubType.get(type);
        if (list != null) {
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ChatMessageItem item = (ChatMessageItem) iterator.next();
                if (condition == null) {
                    return item;
                }
                if (((Boolean) condition.call(item)).booleanValue()) {
                    return item;
                }
            }
        }
        return null;
    }

    public Set getDecorIds() {
        return this.decorIds;
    }

    /**
     * The uids of the users whose decorators were added to the message; null when none was added.
     */
    public Set getTargetIds() {
        // The set is allocated only when an entry is met, so the result stays null when both
        // collections are absent or ackMessages exists but is empty.
        Set ids = null;
        if (this.messagesBySubType != null) {
            for (int i = 0; i < this.messagesBySubType.size(); i++) {
                for (ChatMessageItem item : (List<ChatMessageItem>) this.messagesBySubType.valueAt(i)) {
                    if (ids == null) {
                        ids = new HashSet();
                    }
                    ids.add(item.getDecorator().getUserUID());
                }
            }
        }
        if (this.ackMessages != null) {
            for (int i = 0; i < this.ackMessages.size(); i++) {
                if (ids == null) {
                    ids = new HashSet();
                }
                ids.add(((MessageDecorator) this.ackMessages.valueAt(i)).getUserUID());
            }
        }
        return ids;
    }

    /**
     * Ids of zero or below are ignored, so they never make containsMessageId return true.
     */
    private void addDecorId(int id) {
        if (id > 0) {
            if (this.decorIds == null) {
                this.decorIds = new HashSet();
            }
            this.decorIds.add(Integer.valueOf(id));
        }
    }

    @Override
    public int getId() {
        return this.message.getId();
    }

    /**
     * The item id is the message id here, while ChatMessageItem uses its decor id.
     */
    @Override
    public int getItemId() {
        return getMessageId();
    }

    @Override
    public int getItemNumber() {
        return getMessageNumber();
    }

    @Override
    public int getMessageId() {
        return this.message.getMessageId();
    }

    @Override
    public int getMessageNumber() {
        return this.message.getMessageNumber();
    }

    @Override
    public String getRawItemTime() {
        return this.message.getDateString();
    }

    public int getType() {
        return this.message.getType();
    }

    public int getType2() {
        return this.message.getType2();
    }

    public int getType3() {
        return this.message.getType3();
    }

    public String getUserUID() {
        return this.message.getUserUID();
    }

    /**
     * Takes the first sub type 4 item passing pendingFilter, which tests hasDelStateUser, and
     * reports true only if its failedUpload is non-zero.
     */
    public boolean hasPendingAck() {
        ChatMessageItem found = findFirst(4, ChatMessageItem.pendingFilter);
        if (found != null && found.getDataModel(false).getFailedUpload() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Takes the first sub type 4 item passing unreadFilter, which tests hasDelState, and reports
     * true only if its delStateUser is non-zero.
     */
    public boolean hasReadReceipt() {
        ChatMessageItem found = findFirst(4, ChatMessageItem.unreadFilter);
        if (found == null || found.getDataModel(false).getDelStateUser() == 0) {
            return false;
        }
        return true;
    }

    public Date getDate() {
        return this.message.getDate();
    }

    public boolean isIncoming() {
        return this.message.isIncoming();
    }

    public boolean isHidden() {
        return this.message.getHidden() == 1;
    }

    public int compareDate(Date date) {
        return this.message.getDate().compareTo(date);
    }

    public boolean isOwn() {
        return this.message.isOwn();
    }

    public boolean isPartial() {
        return this.message.isPartial();
    }

    /**
     * Every SYSTEM bit must be set in the type, and no sub type 64 item may be present; any sub
     * type 64 item makes this false.
     */
    public boolean isSystemOnly() {
        boolean system = false;
        if ((getType() & MessageFlags.SYSTEM) == MessageFlags.SYSTEM) {
            system = true;
        }
        if (system) {
            if (findFirstOfSubType(64) != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Strictly earlier only: equal dates give false.
     */
    public boolean isOlderThanItem(IChatItem item) {
        Date date = item.getDate();
        if (compareDate(date) < 0) {
            return true;
        }
        return false;
    }

    public boolean isOlderThanMessage(ChatMessageContainer c) {
        Date date = c.getDate();
        if (compareDate(date) < 0) {
            return true;
        }
        return false;
    }

    /**
     * Matches either the wrapped message's id or any positive decor id recorded by addDecorator.
     */
    public boolean containsMessageId(int messageId) {
        if (this.message.getMessageId() == messageId || (this.decorIds != null && this.decorIds.contains(Integer.valueOf(messageId)))) {
            return true;
        }
        return false;
    }

    public ChatEntry getDataModel(boolean partial) {
        return this.message.getDataModel(partial);
    }

    /**
     * Only ack decorators are searched, keyed by their data-model dec id; non-ack items are never
     * found here.
     */
    MessageDecorator findDecorator(int id) {
        if (this.ackMessages != null) {
            return (MessageDecorator) this.ackMessages.get(id);
        }
        return null;
    }

    public void addDecorator(MessageDecorator decorator) {
        if (decorator.isAck()) {
            if (this.ackMessages == null) {
                this.ackMessages = new SparseArray();
            }
            int id = decorator.getDataModel(false).getDecId();
            if (id > 0) {
                this.ackMessages.put(id, decorator);
            }
        } else {
            if (this.messagesBySubType == null) {
                this.messagesBySubType = new SparseArray();
            }
            ChatMessageItem item = new ChatMessageItem(this, decorator);
            // For example, items with room ids 5, 9 and 7 added in that order leave the one with 9
            // as latest.
            if (this.latestItem == null || item.getRoomId() > this.latestItem.getRoomId()) {
                this.latestItem = item;
            }
            List<ChatMessageItem> messages = (List) this.messagesBySubType.get(decorator.getSubType());
            if (messages == null) {
                messages = new ArrayList<>();
                this.messagesBySubType.put(decorator.getSubType(), messages);
            }
            messages.add(item);
        }
        addDecorId(decorator.getDecorId());
    }

    public boolean hasSubType(int subType) {
        if (this.messagesBySubType == null || this.messagesBySubType.get(subType) == null) {
            return false;
        }
        return true;
    }

    public ChatEntry getDataModel() {
        return getDataModel(false);
    }

    /**
     * True when either vstl or sstl is non-zero, worked out from the full data model on the first
     * call only.
     */
    public boolean hasDataModelPending() {
        if (this.partialCache == null) {
            ChatEntry dataModel = getDataModel(false);
            boolean pending = (dataModel.getVstl() == 0 && dataModel.getSstl() == 0) ? false : true;
            this.partialCache = Boolean.valueOf(pending);
        }
        return this.partialCache.booleanValue();
    }

    /**
     * For example, message id 120 with a latest room id of 135 gives 135; with no items it gives
     * 120.
     */
    public int getMaxMessageId() {
        ChatMessageItem latest = getLatest();
        if (latest == null) {
            return this.message.getMessageId();
        }
        return Math.max(latest.getRoomId(), this.message.getMessageId());
    }
}
