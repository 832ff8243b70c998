/*
 * Holds a paged follower list that may end in a footer item of view type 1. updateList either
 * rebuilds the whole list (on refresh or when empty) or appends a page after the current rows,
 * keeping or dropping the footer according to newData_. setFilter parses string ids into a set and
 * asks the base adapter to notify every cell whose entry id is in it. Matching also resets
 * follower rows of view type 100.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelProgressBase;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;

import app.chat2.HolderFactory;

import app.feed.adapters.FollowerCallbacks;
import app.feed.adapters.FollowerCellHolder;

import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FollowerAdapter extends BaseCellAdapter<FollowerCallbacks> {

    public FollowerAdapter(FollowerCallbacks listener) {
        super(listener, 50);
    }

    private void updateAppend(List list_, boolean newData_) {
        int itemCount_ = getItemCount();
        int index_ = itemCount_ - 1;
        // An empty page ends paging: the trailing footer is removed whatever newData_ says.
        if (list_.isEmpty()) {
            // remove footer
            if (itemCount_ > 0) {
                if (((IFollowerModel) getItemAt(index_)).getViewType() == 1) {
                    removeItemAt(index_);
                }
            }
        } else {
            // updateList only calls this when getItemCount() is non-zero, so the last index
            // exists.
            List<IFollowerModel> oldList = getItems();
            // A trailing footer of view type 1 is dropped before the page is appended; it comes
            // back at the end only if newData_ is true.
            boolean hasFooter_ = oldList.get(oldList.size() - 1).getViewType() == 1;
            List<IFollowerModel> newItemList = new ArrayList<>(oldList.subList(0, hasFooter_ ? oldList.size() - 1 : oldList.size()));
            newItemList.addAll(list_);
            // Example: old [A, B, footer] plus page [C] gives [A, B, C, footer] when newData_ is
            // true, and [A, B, C] when it is false. With no old footer, none is added.
            if (newData_ && hasFooter_) {
                newItemList.add(oldList.get(oldList.size() - 1));
            }
            setItems(newItemList);
        }
    }

    private void replaceList(List list_, boolean newData_) {
        if (!list_.isEmpty()) {
            if (newData_) {
                list_.add(new ModelProgressBase(1));
            }
            setItems(list_);
        } else {
            // An empty replacement page clears every row.
            clearItems();
        }
    }

    public void updateList(boolean refresh_, List entryList_, boolean newData_) {
        if (!refresh_ && getItemCount() != 0) {
            updateAppend(entryList_, newData_);
        } else {
            replaceList(entryList_, newData_);
        }
    }

    @Override
    protected FollowerCellHolder createFallbackCell(ViewGroup parent_) {
        return HolderFactory.createFollowerHolder(parent_, R.layout.list_item_empty);
    }

    public static final Object FOLLOWER_FILTER_TAG = new Object();

    /**
     * A null or empty collection returns early and no notification is sent.
     */
    public void setFilter(Collection viewerIds) {
        if (viewerIds == null || viewerIds.isEmpty()) {
            return;
        }
        notifyMatchingItems(new FollowerIdFilter(viewerIds), FOLLOWER_FILTER_TAG);
    }

    private static class FollowerIdFilter extends CellMatcher {

        private final Set<Long> entryIds = new HashSet<>();

        FollowerIdFilter(Collection viewerids_) {
            try {

                // Each element must be a String holding a number. A non-String element or a parse
                // failure throws, which ends the loop; the ids parsed before it are kept, and the
                // error is logged.
                for (String uid_ : (Collection<String>) viewerids_) {
                    if (uid_ != null) {
                        entryIds.add(Long.valueOf(uid_));
                    }
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }

        @Override
        boolean matches(Object cellEntry) {
            return isFollowerMatch((IFollowerModel) cellEntry);
        }

        boolean isFollowerMatch(IFollowerModel entry) {
            boolean isMatch = entryIds.contains(entry.getEntryId());

            if (isMatch) {
                // Matching has a side effect: matched rows of view type 100 are reset.
                if (entry.getViewType() == 100) {
                    ((ModelFollower) entry).reset();
                }
            }
            return isMatch;
        }
    }
}
