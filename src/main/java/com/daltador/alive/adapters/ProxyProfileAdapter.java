/*
 * Shows profile rows with stable ids. A new list is applied at once when there is no Handler, or
 * queued through enqueue when there is one. Diffing uses a callback whose content check asks
 * ProfileItem.areContentsTheSame. setProxyFilter notifies each row that is a proxy profile whose
 * user id is in the given set.
 */
package com.daltador.alive.adapters;

import android.os.Handler;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelFindProfile;

import app.chat2.HolderFactory;

import app.feed.adapters.RoomCellHolder;
import app.feed.adapters.ProfileCell;

import app.chatlist.ProfileItem;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProxyProfileAdapter extends AsyncDiffListAdapter<ProfileCell> {

    private static class ProxyProfileDiffCallback extends BaseCellAdapter.CellDiffCallback {

        ProxyProfileDiffCallback(List old_, List new_) {
            super(old_, new_);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ProfileItem old_ = (ProfileItem) oldItems.get(oldItemPosition);
            ProfileItem new_ = (ProfileItem) newItems.get(newItemPosition);
            // Only content equality is overridden here; which rows count as the same item is
            // decided by the base callback.
            return old_.areContentsTheSame(new_);
        }
    }

    public ProxyProfileAdapter(Handler handler, ProfileCell cells) {
        super(handler, cells, 1024);
        setHasStableIds(true);
    }

    private void applyList(List items_, boolean cancelAnimation, PositionCallback callback_) {
        // The flag is inverted, so passing cancelAnimation true applies the list without
        // animation.
        boolean animate = !cancelAnimation;
        CallbackDiffObserver observer = new CallbackDiffObserver(this, animate, callback_);
        // Without a Handler the list is set directly; with one it is queued through enqueue.
        if (getHandler() == null) {
            setItemsWithAnimation(items_, observer, animate);
        } else {
            enqueue(items_, observer, animate);
        }
    }

    @Override
    protected RoomCellHolder createFallbackCell(ViewGroup parent_) {
        return HolderFactory.createRoomHolder(parent_, R.layout.list_item_empty);
    }

    public void setList(List items_, boolean cancelAnimation) {
        // No position callback is passed, so the observer is built with null.
        applyList(items_, cancelAnimation, null);
    }

    public static final Object PROXY_FILTER_TAG = new Object();

    public void setProxyFilter(Collection proxyIds_) {
        // A null or empty collection returns early and no notification is sent.
        if (proxyIds_ == null || proxyIds_.isEmpty()) {
            return;
        }
        notifyMatchingItems(new ProxyProfileFilter(proxyIds_), PROXY_FILTER_TAG);
    }

    public static class ProxyProfileFilter extends BaseCellAdapter.CellMatcher {

        private Set userIds;

        ProxyProfileFilter(Collection proxyIds_) {
            // HashSet lookups use equals, so ids must have the same boxed type as getUserId's
            // value to match.
            userIds = new HashSet<>(proxyIds_);
        }

        @Override
        public boolean matches(Object cellEntry) {
            return isProxyMatch((ProfileItem) cellEntry);
        }

        public boolean isProxyMatch(ProfileItem entry) {
            // isProxyProfile is checked first, so the cast to ModelFindProfile only runs for proxy
            // profiles.
            return entry.isProxyProfile() && userIds.contains(((ModelFindProfile) entry).getUserId());
        }
    }

    @Override
    protected BaseCellAdapter.CellDiffCallback createDiffCallback(List oldList, List newList) {
        return new ProxyProfileDiffCallback(oldList, newList);
    }
}
