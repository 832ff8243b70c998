/*
 * Shows the current account's favorites list and forwards the user's actions to a host listener.
 * onViewCreated runs bindViews and then initControls, which builds the adapter, layout manager and
 * empty view on the bound recycler. Lists arrive through FollowHelper callbacks in onUserResult.
 * onFriendsResponse keeps only a response newer than the cached one and pushes it to the adapter.
 * onAccountChanged replays the cached list and registers with FollowHelper for the new session.
 * Back presses, profile opens and item actions are passed to the FavoriteFriendsListener cast from
 * the callback target, and favorite removal goes through FollowHelper's confirmation.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ProxyProfileAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.RecyclerScrollUtils;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;

import app.chat2.MenuAction;
import app.content.ChatCellLayouts;
import app.chatlist.ItemList;
import app.chatlist.ItemListBase;
import app.feed.adapters.ProfileCell;
import app.feed.adapters.ProfileItemFactory;
import app.feed.adapters.ProfileMenuListener;
import app.follow.FollowHelper;

import java.util.ArrayList;

public class FavoriteFriendsFragment extends BaseAccountFragment
        implements View.OnClickListener, FollowHelper.UserListener, ProfileMenuListener {

    protected AttractionsRecyclerView friendsList;
    private View backButton;
    protected View headerRootView;
    protected ProxyProfileAdapter friendsAdapter;

    /**
     * Last accepted list. It is compared against each new response to drop stale ones, and it is
     * replayed in onAccountChanged.
     */
    private ItemList currentResponse;
    private View searchButton;


    /**
     * Builds cells in the Favorites layout for the current account session, with this fragment
     * receiving profile and menu events. It is called once, from initControls.
     */
    private ProfileCell createPresenter() {
        return new ProfileItemFactory(getAccountSession(), this, ChatCellLayouts.FriendsListType.Favorites);
    }

    /**
     * If the view is gone, nothing is rendered, but the caller has already cached the response, so
     * a later onAccountChanged can still show it.
     */
    private void updateFriends(ItemList response) {
        if (this.getView() != null) {
            this.friendsAdapter.setList(response.getItems(), false);
        }
    }

    @Override
    public void dispatchToChildren(int requestCode, Bundle data) {
        super.dispatchToChildren(requestCode, data);
        // For code 300, the fragment re-registers with FollowHelper only when the "Types" list
        // contains 1. For code 200, it narrows the adapter with the "Users" list. For either code,
        // data must be non-null or the read throws.
        if (requestCode == 300) {
            ArrayList<Integer> filterValue = data.getIntegerArrayList("Types");
            if (filterValue != null && filterValue.contains(1)) {
                FollowHelper.addCallback(getAccountSession(), this);
            }

        } else if (requestCode == 200) {
            friendsAdapter.setProxyFilter(data.getStringArrayList("Users"));
        }
    }

    @Override
    public boolean handleBackPressed() {
        // At the top of the list, back closes the list through the host and is consumed. When
        // scrolled down, the base class decides.
        if (RecyclerScrollUtils.getFirstVisiblePosition(friendsList) == 0) {
            getCallback().onListAction(this);
            return true;
        } else {
            return super.handleBackPressed();
        }
    }


    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);
        // Re-renders the cached list, which may have been skipped earlier while no view existed.
        if (currentResponse != null) {
            updateFriends(currentResponse);
        }

        FollowHelper.addCallback(session, this);
    }

    public FavoriteFriendsFragment.FavoriteFriendsListener getCallback() {
        // Whatever getCallbackTarget returns must implement FavoriteFriendsListener, or this cast
        // throws ClassCastException.
        return (FavoriteFriendsFragment.FavoriteFriendsListener) super.getCallbackTarget();

    }

    @Override
    public void onProfileOpen(ProfileDetails profile) {
        this.getCallback().onUserUpdated(profile);
    }


    /**
     * Must run before initControls, which uses backButton and friendsList.
     */
    protected void bindViews(View view) {
        this.headerRootView = view.findViewById(R.id.pnlHeaderRoot);
        this.friendsList = view.findViewById(R.id.friendsList);
        this.searchButton = view.findViewById(R.id.btnSearch);
        this.backButton = view.findViewById(R.id.btnBack);
    }

    public void onFriendsResponse(ItemList response) {
        if (isDetached()) {
            return;
        }
        // A response that isNewerThan rejects is ignored entirely: the cache is not replaced and
        // the list is not redrawn.
        if (response.isNewerThan(this.currentResponse)) {
            this.currentResponse = response;
        } else {
            return;
        }

        this.updateFriends(response);
    }

    /**
     * Needs an account session at this point, because the adapter takes its handler and the
     * presenter takes the session. The empty view shows the "no favorites" text whenever the
     * adapter has no items.
     */
    protected void initControls(View view) {

        TextView title = view.findViewById(R.id.txtHeader);
        title.setText(ContextHelper.getString(R.string.favorites_list));

        backButton.setOnClickListener(this);

        TextView info = view.findViewById(R.id.txtInfo);
        info.setText(ContextHelper.getString(R.string.no_favorites_yet));

        friendsAdapter = new ProxyProfileAdapter(this.getAccountSession().getHandler().getHandler(), this.createPresenter());
        this.friendsList.setLayoutManager(new SpeedyLinearLayoutManager(this.friendsList.getContext()));
        this.friendsList.setAdapter(this.friendsAdapter);
        this.friendsList.setItemViewCacheSize(4);
        this.friendsList.setEmptyView(info);
    }

    @Override
    public void onUserResult(ItemListBase result) {
        // FollowHelper results must be ItemList instances here, or the cast throws.
        this.onFriendsResponse((ItemList) result);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the back button registers this listener, so other ids are ignored.
        if (id == backButton.getId()) {
            this.getCallback().onListAction(this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_friends, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindViews(view);
        this.initControls(view);
    }

    @Override
    public void onProfileAction(ProfileDetails profile, int index) {
        this.getCallback().onItemAction(profile, index);
    }

    @Override
    public void onProfileMenuAction(MenuAction action, ModelFindProfile profile) {
        // Only FAVORITE_ACTION_REMOVE is handled; other menu actions do nothing.
        if (action == MenuAction.FAVORITE_ACTION_REMOVE) {
            FollowHelper.confirmRemoveFavorite(getContext(), this.getAccountSession(), profile.getProfile(), null);
        }

    }

    public interface FavoriteFriendsListener {
        void onUserUpdated(ProfileDetails profile);

        void onListAction(BaseNestedFragment fragment);

        void onItemAction(ProfileDetails profile, int index);
    }
}
