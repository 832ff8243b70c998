/*
 * Model for one follower row, keyed by the identity's user ID. Like the feed cell, it loads the
 * profile proxy first and then asks ChatManager for the follow state. onLoadingComplete caches
 * that FollowerOngoingState and binds it to the current holder, and toggleRelation uses it to
 * follow or unfollow. reset drops the cache and reloads.
 */
package com.daltador.alive.models.moment;

import android.content.Context;

import app.messages.FollowerBindable;

import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.AbstractMoment;

import app.profile.ProfileCacheEntry;

import app.feed.AnswerState;

import app.feed.adapters.FollowerCellHolder;

import app.model2.IUserIdentity;

import app.follow.FollowHelper;

import app.chatlist.ChatManager;

import app.follow.ProfileRelation;

public class ModelFollower extends AbstractMoment implements IFollowerModel, ChatManager.FollowerLoadListener {
    private final IUserIdentity _data;
    private final long _entryId;
    private FollowerOngoingState _ongoingState;

    public ModelFollower(UserSessionContext profileSession, IUserIdentity data) {
        super(profileSession);
        this._data = data;
        // Parses the user ID as a long, so a non-numeric ID throws NumberFormatException here.
        this._entryId = Long.valueOf(data.getUserId());
    }

    private void applyOngoingState(FollowerCellHolder holder, FollowerOngoingState ongoingState) {
        // The null check covers a load that finishes after the row was detached.
        if (holder != null) holder.bindFollower(this, ongoingState);
    }

    @Override
    public boolean areContentsTheSame(IFollowerModel anotherInstance) {
        return true;
    }

    public String getCreationDate() {
        return this._data.getDisplayName();
    }

    @Override
    public long getEntryId() {
        return this._entryId;
    }

    @Override
    protected ProfileCacheEntry getProxyEntry(ProxyProfileCache.ProfileChangeListener listener, ProfileDetails profileCache) {
        // Looks the profile up by this follower's user ID in the proxy profile cache.
        return getProxyProfileCache().fetchProfile(getUserID(), listener, profileCache);
    }

    @Override
    public int getViewType() {
        return 100;
    }

    @Override
    public String getUserID() {
        return this._data.getUserId();
    }

    @Override
    public void onLoadingComplete(FollowerOngoingState ongoingState) {
        this._ongoingState = ongoingState;
        applyOngoingState((FollowerCellHolder) getView(), ongoingState);
    }

    @Override
    protected void onReceivedProxy(ProfileDetails result) {
        super.onReceivedProxy(result);
        // A null result leaves the row unchanged and starts no follow task.
        if (result != null) {
            refreshView();
            ChatManager.startFollowerTask(getEnvironment(), this, this);
        }
    }

    public void reset() {
        _ongoingState = null;
        ChatManager.startFollowerTask(getEnvironment(), this, this);
    }

    @Override
    public void setView(FollowerBindable view) {
        // view must be a non-null FollowerCellHolder. It is recycled unless both a proxy and a
        // cached state exist; in that case the cached state is bound straight away with no new
        // load.
        super.setView(view);
        ProfileDetails proxy = getProxy();
        FollowerCellHolder holder = (FollowerCellHolder) view;
        if (proxy != null) {
            if (_ongoingState == null) {
                holder.onRecycle();
                ChatManager.startFollowerTask(getEnvironment(), this, this);
            } else {
                applyOngoingState(holder, _ongoingState);
            }
        } else {
            holder.onRecycle();
        }
    }

    public boolean toggleRelation(Context context, FollowHelper.ResultCallback2 response) {
        // Without a loaded state nothing is sent and false is returned. When the state is Yes, the
        // current relation is passed to be deleted; otherwise null is passed.
        if (_ongoingState != null) {
            ProfileRelation relationToDel = null;
            AnswerState state = this._ongoingState.getFollowState();
            if (state == AnswerState.Yes) {
                relationToDel = _ongoingState.getRelation();
            }
            return FollowHelper.toggleFollow(context, getEnvironment(), relationToDel, getProxy(), response);
        }
        return false;
    }
}
