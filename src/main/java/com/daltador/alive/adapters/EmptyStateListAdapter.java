/*
 * Chat-list adapter on an asynchronous diffing base. It compares row contents with isSameAs, uses
 * stable ids and inflates an empty-state layout as its fallback cell. List updates apply at once
 * when there is no Handler, or are queued through it, with an observer told whether to animate.
 * Profile resets walk the items with a matcher that both resets matching pinned rows and reports
 * them, so the base can notify those rows with a dedicated payload.
 */
package com.daltador.alive.adapters;

import android.os.Handler;
import android.view.ViewGroup;

import com.daltador.alive.R;

import app.chat2.HolderFactory;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.chatlist.ChatItem;
import app.chatlist.ChatRow;
import app.chatlist.ChatEvents;

import app.feed.adapters.CellAdapter;

public class EmptyStateListAdapter extends AsyncDiffListAdapter {
	/**
	 * Marker payloads compared by identity; PAYLOAD_PROFILE_RESET goes to rows whose profile state
	 * was reset.
	 */
	public static final Object PAYLOAD_REFRESH = new Object();
	public static final Object PAYLOAD_PROFILE_RESET = new Object();

	private static class ItemDiffCallback extends BaseCellAdapter.CellDiffCallback {

		ItemDiffCallback(List oldList, List newList) {
			super(oldList, newList);
		}

		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			return ((ChatItem) oldItems.get(oldItemPosition)).isSameAs((ChatItem) newItems.get(newItemPosition));
		}
	}

	/**
	 * Matching has a side effect: each matching row is reset while it is being tested.
	 */
	private static class ProfileResetFilter extends BaseCellAdapter.CellMatcher {
		private Set userIds;

		ProfileResetFilter(Collection userIds) {
			// Copied into a HashSet, so lookups are constant time and later changes to the
			// caller's collection have no effect.
			this.userIds = new HashSet<>(userIds);
		}

		@Override
		boolean matches(Object item) {
			return resetIfMatched((ChatItem) item);
		}

		boolean resetIfMatched(ChatItem item) {
			// Only pinned items are checked, and only they are cast to ChatRow, so unpinned items
			// of any kind return false without a cast.
			if (!item.isPinned())
				return false;
			ChatRow row = (ChatRow) item;
			if (userIds.contains(row.getProfile().getId())) {
				row.resetProfileState();
				return true;
			}
			return false;
		}
	}

	public EmptyStateListAdapter(Handler handler, CellAdapter listItemCallback) {
		super(handler, listItemCallback, 1024);
		setHasStableIds(true);
	}

	@Override
	protected BaseCellAdapter.CellDiffCallback createDiffCallback(List oldList, List newList) {
		return new ItemDiffCallback(oldList, newList);
	}

	@Override
	protected ChatEvents createFallbackCell(ViewGroup parent) {
		return HolderFactory.createUserHolder(parent, R.layout.list_item_empty);
	}

	public void updateList(List newItems, boolean animate) {
		updateListWithCallback(newItems, animate, null);
	}

	public void updateListWithCallback(List newItems, boolean animate, PositionCallback positionCallback) {
		// The observer receives the inverse of animate, as do both update paths below.
		CallbackDiffObserver diffObserver = new CallbackDiffObserver(this, !animate, positionCallback);
		if (getHandler() == null)
			setItemsWithAnimation(newItems, diffObserver, !animate);
		else
			enqueue(newItems, diffObserver, !animate);
	}

	/**
	 * @param userIds could be null
	 */
	public void resetProfileStates(Collection userIds) {
		// Null or empty ids mean there is nothing to reset, so the filter is never built from
		// null.
		if (userIds == null || userIds.isEmpty())
			return;
		notifyMatchingItems(new ProfileResetFilter(userIds), PAYLOAD_PROFILE_RESET);
	}
}
