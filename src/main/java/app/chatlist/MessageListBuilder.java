/*
 * Collects the latest item of each chat-list entry into buckets and turns them into an ItemGroup.
 * accept routes a sortable item to the unread bucket, the pinned bucket or the plain list, and a
 * non-sortable one to the blocked or muted group. getCounts then sorts everything newest first and
 * assembles the group.
 */
package app.chatlist;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageListBuilder implements BadgeCollector {
    private final TrashEntry pinnedBucket;
    private final NewChatsEntry unreadBucket;
    private final List<ChatItem> items;
    private final GroupChatsEntry blockedBucket;
    private final GroupChatsEntry mutedBucket;

    private MessageListBuilder(UserSessionContext account, int len) {
        items = new ArrayList<>(len);
        unreadBucket = new NewChatsEntry(account);
        pinnedBucket = new TrashEntry(account);
        blockedBucket = new GroupChatsEntry(account);
        mutedBucket = new GroupChatsEntry(account);
    }

    private Comparator<ChatItem> createComparator() {
        Comparator<ChatItem> comparator = (x, y)
                -> compareBySortKeyDesc(x, y);
        return comparator;
    }

    private boolean isSortable(ChatMessageItem it) {
        return it.isSortable();
    }

    private static int compareBySortKeyDesc(ChatItem lhs, ChatItem rhs) {
        // Descending by sort key: keys 5 and 9 put 9 first.
        return Long.compare(rhs.getSortKey(), lhs.getSortKey());
    }

    @Override
    public ItemGroup getCounts() {
        ItemGroup group = new ItemGroup();
        Comparator<ChatItem> comparator = createComparator();
        if (!unreadBucket.isEmpty()) {
            unreadBucket.sort(comparator);
            // The unread bucket joins items before the sort, so its position among plain items
            // follows its own sort key.
            items.add(unreadBucket);
            group.setFirst(unreadBucket);
        }
        Collections.sort(items, comparator);
        group.setItems(items);
        if (!pinnedBucket.isEmpty()) {
            pinnedBucket.sort(comparator);
            // The pinned bucket is appended after the sort, so it stays last in items.
            items.add(pinnedBucket);
            group.setSecond(pinnedBucket);
        }
        // The blocked and muted groups are not placed in items; they are only set on the group.
        if (!blockedBucket.isEmpty()) {
            blockedBucket.sort(comparator);
            group.setTop(blockedBucket);
        }
        if (!mutedBucket.isEmpty()) {
            mutedBucket.sort(comparator);
            group.setBottom(mutedBucket);
        }
        return group;
    }

    @Override
    public void accept(ChatListEntry someOne) {
        ChatMessageItem latest = someOne.findLatestItem();
        if (latest == null) {
            return;
        }
        // A non-sortable item that is neither blocked nor muted is dropped.
        if (!isSortable(latest)) {
            if(latest.isBlocked()) {
                blockedBucket.add(latest);
            } else if(latest.isMuted()) {
                mutedBucket.add(latest);
            }
            return;
        }
        if (latest.isUnread()) {
            unreadBucket.add(latest);
        } else if (latest.isPinned()) {
            pinnedBucket.add(latest);
        } else {
            items.add(latest);
        }
    }

    /**
     * 256 is only the starting capacity of the list.
     */
    MessageListBuilder(UserSessionContext account) {
        this(account, 256);
    }
}
