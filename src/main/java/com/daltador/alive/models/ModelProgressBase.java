/*
 * Placeholder list entry for a loading row that fits feed, profile, follower, wallet and generic
 * list interfaces at once. It stores only a view type. Content checks always report equal, its id
 * is the constant STABLE_ID, and it reports no payment data.
 */
package com.daltador.alive.models;

import com.daltador.alive.models.moment.IFollowerModel;

import app.chatlist.ProfileItem;

import app.lists.IListEntry;

public class ModelProgressBase implements IFeedEntry, ProfileItem, IFollowerModel, IWalletListEntry, IListEntry {

    private final int _viewType;

    public ModelProgressBase(int viewType) {
        _viewType = viewType;
    }

    public static final int STABLE_ID = 1;

    @Override
    public boolean areContentsTheSame(IFollowerModel model) {
        return true;
    }

    @Override
    public boolean isProxyProfile() {
        return false;
    }

    @Override
    public boolean areContentsTheSame(ProfileItem other) {
        return true;
    }

    @Override
    public long getSortKey() {
        // Long.MIN_VALUE is the smallest long, so this row's key compares lower than every other
        // entry's key.
        return Long.MIN_VALUE;
    }

    @Override
    public int getViewType() {
        return _viewType;
    }

    @Override
    public long getEntryId() {
        return STABLE_ID;
    }

    public boolean isExpiredOrRefunded() {
        return false;
    }

    public String getPaymentDate() {
        return "";
    }
}
