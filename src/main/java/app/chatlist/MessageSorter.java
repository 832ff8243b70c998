/*
 * Collects only plain chat items, meaning sortable and neither unread nor pinned, and skips those
 * whose profile id is in the excluded set. It returns them newest first in an ItemGroup with no
 * other buckets.
 */
package app.chatlist;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class MessageSorter implements BadgeCollector {
    private final Set<String> excludedIds;
    private List<ChatMessageItem> items;

    private MessageSorter(UserSessionContext session, Set<String> excludedIds, int len) {
        items = new ArrayList<>(len);
        this.excludedIds = excludedIds;
    }

    private Comparator<ChatItem> createComparator() {
        Comparator<ChatItem> comparator = (x, y)
                -> compareBySortKeyDesc(x, y);
        return comparator;
    }

    private boolean isPlainMessage(ChatMessageItem it) {
        return it.isSortable() && !it.isUnread() && !it.isPinned();
    }

    private static int compareBySortKeyDesc(ChatItem lhs, ChatItem rhs) {
        return Long.compare(rhs.getSortKey(), lhs.getSortKey());
    }

    @Override
    public ItemGroup getCounts() {
        ItemGroup group = new ItemGroup();
        Comparator<ChatItem> comparator = createComparator();
        // Sorts the list in place by descending sort key.
        Collections.sort(items, comparator);
        group.setItems(items);
        return group;
    }

    @Override
    public void accept(ChatListEntry someOne) {
        ChatMessageItem latest = someOne.findLatestItem();
        if (latest == null) {
            return;
        }
        if (!isPlainMessage(latest)) {
            return;
        }
        String id = latest.getProfile().getId2();
        // excludedIds is the caller's set held directly, so changes made to it later affect the
        // entries accepted afterwards.
        if (excludedIds.contains(id)) return;
        items.add(latest);
    }

    MessageSorter(UserSessionContext session, Set<String> excludedIds) {
        this(session, excludedIds, 256);
    }
}
