/*
 * Shows the signed-in account's chat list in a recycler view, under a header whose buttons open
 * find-pal or favorites or close the screen. Once the view is created, it takes the account
 * session, builds the adapter, binds the views, sets up the list, and then loads chats. Loading
 * either replays the cached ItemGroup state through onStateChanged or asks the presenter, cast to
 * Listener, to request chats. Restoring saved state runs the same load step. Without a session
 * nothing is bound, so the view fields stay null.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.EmptyStateListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;

import app.feed.adapters.ConversationItemFactory;

import app.chatlist.ItemGroup;

import errors.ActivityUtils;

public class ChatsFragment extends BaseListFragment implements View.OnClickListener {
    // View references
    protected View pnlHeaderRoot;
    protected View viewAppBar;
    private View btnPlus;
    private View btnFriends;
    private View viewBack;
    private View btnSearch;
    private AttractionsRecyclerView attractionsList;
    private EmptyStateListAdapter chatAdapter;

    /**
     * Builds the adapter before initControls runs, because initControls attaches chatAdapter to
     * the list. The adapter gets the session handler's inner handler and a ConversationItemFactory
     * that holds this fragment.
     */
    private void bindViews(View view, UserSessionContext profile) {
        this.chatAdapter = new EmptyStateListAdapter(profile.getHandler().getHandler(), new ConversationItemFactory(profile, this));

        this.btnPlus = view.findViewById(R.id.btnPlus);
        this.btnFriends = view.findViewById(R.id.btnFriends);
        this.viewAppBar = view.findViewById(R.id.viewAppBar);
        this.pnlHeaderRoot = view.findViewById(R.id.pnlHeaderRoot);
        this.viewBack = view.findViewById(R.id.viewBack);
        this.attractionsList = (AttractionsRecyclerView) view.findViewById(R.id.lvFreeChats);
        this.btnSearch = view.findViewById(R.id.btnSearch);
    }

    /**
     * When cached state exists it is rendered at once and no request is made. Only a null state
     * triggers requestChats.
     */
    private void loadChats() {
        ItemGroup chats = getState();
        if (chats == null) {
            // Nothing cached yet, ask the presenter to load the chats
            getPresenter().requestChats();
        } else {
            onStateChanged(chats);
        }
    }

    /**
     * Reruns loadChats after the base restore, so a restored ItemGroup is drawn right away.
     */
    @Override
    protected void restoreStateRecursive(Bundle state) {
        super.restoreStateRecursive(state);
        loadChats();
    }

    @Override
    RecyclerView getRecyclerView() {
        return this.attractionsList;
    }

    @Override
    protected void onStateChanged(ItemGroup state) {
        // Updates are dropped while no view exists. Otherwise the items, the loaded flag and the
        // item listener all go to the adapter in a single call.
        if (getView() != null) {
            this.chatAdapter.updateListWithCallback(state.getItems(), state.isLoaded(), getItemListener());
        }
    }

    protected void initControls(final View view) {
        ((TextView)view.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.chat));

        this.btnPlus.setOnClickListener(this);
        this.btnFriends.setOnClickListener(this);
        this.viewBack.setOnClickListener(this);

        // Change animations are turned off, so an updated row is redrawn in place instead of
        // cross-fading. Up to 8 off-screen rows are kept ready for reuse.
        this.attractionsList.setLayoutManager(new SpeedyLinearLayoutManager(this.attractionsList.getContext()));
        this.attractionsList.setAdapter(chatAdapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        this.attractionsList.setItemAnimator(animator);
        this.attractionsList.setItemViewCacheSize(8);
    }

    /**
     * Users of this fragment must implement this interface to
     * receive events and perform actions.
     */
    public interface Listener extends BaseListFragment.ListPresenter {
        void requestChats();
    }

    /**
     * Fails with ClassCastException if the presenter held by the base class does not implement
     * Listener.
     */
    @Override
    public ChatsFragment.Listener getPresenter() {
        return (ChatsFragment.Listener) super.getPresenter();
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view's id against the stored buttons' ids in order. A view matching
        // none of them does nothing.
        int id = v.getId();

        if (id == this.btnPlus.getId()) {
            getPresenter().openFindPal();
        } else if (id == this.btnFriends.getId()) {
            getPresenter().openFavorites();

        } else if (id == this.viewBack.getId()) {
            // The screen is closed only while the fragment is attached to an activity.
            if (getActivity() != null)
                ActivityUtils.closeScreen(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_chats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserSessionContext profile = this.getAccountSession();
        // With no session the method returns before bindViews, leaving the list empty and the
        // buttons without listeners.
        if (profile == null) {
            return;
        }

        this.bindViews(view, profile);
        initControls(view);

        loadChats();
    }
}
