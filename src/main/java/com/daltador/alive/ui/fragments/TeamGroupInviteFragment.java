/*
 * Shows a team's recently contacted users with invite buttons, plus an Enter-triggered text search
 * that swaps in a paged results list. onViewReady creates a presenter with the team id from the
 * arguments, wires both adapters, and loads the recent list. The presenter answers through
 * showUsers/onItems for the recent list, showSearchResults/onItemsLoad for search pages and
 * onInviteSent after an invite. The code 1 stands for the recent list and 2 for the search list,
 * both for the header text and in sendInvite/onInviteSent, so each reply's position is read
 * against the matching adapter. onViewReady relies on the views looked up in initControls.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.TeamGroupInviteView;
import app.contract.RoomMessageCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTeamGroupInviteList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.mvp.presenter.TeamGroupInvitePresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

public class TeamGroupInviteFragment extends ViewFragmentBase implements TeamGroupInviteView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Assigned only through setPresenter/attachPresenter; onViewReady checks it after creating the
     * presenter to decide whether the screen stays open.
     */
    private RoomMessageCallback presenter;

    private RecyclerView recentRecycler;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView searchResultsRecycler;
    private AdapterTeamGroupInviteList recentAdapter;
    private AdapterTeamGroupInviteList searchAdapter;
    private EditText searchEdit;
    private TextView inviteTextView;


    /**
     * The team id is stored under "Id"; onViewReady reads it back and falls back to 0 when there
     * are no arguments.
     */
    public static TeamGroupInviteFragment newInstance(int teamId) {
        Bundle args = new Bundle();
        args.putInt("Id", teamId);
        TeamGroupInviteFragment fragment = new TeamGroupInviteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1 shows the recent-users caption; any other value (2 when searching) shows the
     * search-results caption.
     */
    private void updateHeaderText(int status) {
        if (status == 1) {
            inviteTextView.setText(ContextHelper.getString(R.string.recently_interacted_with));
        } else {
            inviteTextView.setText(ContextHelper.getString(R.string.search_results));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_team_group_invite;
    }

    @Override
    protected void onViewReady() {
        int teamId = 0;
        if (getArguments() != null) {
            teamId = getArguments().getInt("Id");
        }
        // The new instance is not kept here; the field is filled only if something calls
        // setPresenter, which the null check below depends on.
        new TeamGroupInvitePresenter(this, teamId);

        // Both adapters start on empty mutable lists so setNewData and addData can later replace
        // or extend them; each gets its own empty-state layout.
        searchAdapter = new AdapterTeamGroupInviteList(new ArrayList<VideoChatInfo.UserBean>());
        searchAdapter.bindToRecyclerView(searchResultsRecycler);
        searchAdapter.setEmptyView(R.layout.layout_search_result_empty, searchResultsRecycler);
        recentAdapter = new AdapterTeamGroupInviteList(new ArrayList<VideoChatInfo.UserBean>());
        recentAdapter.setInviteEnabled(true);
        recentAdapter.bindToRecyclerView(recentRecycler);
        recentAdapter.setEmptyView(R.layout.layout_list_empty, recentRecycler);

        recentAdapter.setOnItemChildClickListener(this);
        searchAdapter.setOnItemChildClickListener(this);
        // Paging is wired only for search results; the recent list is reloaded whole through
        // pull-to-refresh.
        searchAdapter.setOnLoadMoreListener(this::loadMoreResults, searchResultsRecycler);
        refreshLayout.setOnRefreshListener(this::refreshResults);

        // Listeners are already attached at this point, but without a presenter the host activity
        // is closed and nothing is loaded.
        if (presenter == null) {
            if (getHostActivity() != null) {
                getHostActivity().finish();
            }
            return;
        }

        IMUserManager.getInstance().loadUsers();
        presenter.loadRecentUsers();
        updateHeaderText(1);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the query returns to the recent list; typing alone never starts a
                // search, which waits for Enter in onSearchKey.
                if (TextUtils.isEmpty(editable)) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    searchResultsRecycler.setVisibility(View.GONE);
                    updateHeaderText(1);
                }
            }
        });

        searchEdit.setOnKeyListener(this::onSearchKey);
    }

    private void refreshResults() {
        // The spinner is stopped in showUsers.
        refreshLayout.setRefreshing(true);
        presenter.loadRecentUsers();
    }

    private void loadMoreResults() {
        // TYPE_LOAD makes showSearchResults append the next page for the same query.
        presenter.searchUsers(searchEdit.getText().toString(), LoadType.TYPE_LOAD);
    }

    /**
     * Reacts only to the Enter key-down event, so the matching key-up does not start a second
     * search. TYPE_NONE marks a fresh query, which showSearchResults answers by replacing the
     * list. Returning false leaves the event unconsumed for other handlers.
     */
    private boolean onSearchKey(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (getHostActivity() != null ) {
                InputMethodManager inputMethodManager = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && getHostActivity().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                if (!TextUtils.isEmpty(searchEdit.getText())) {
                    refreshLayout.setVisibility(View.GONE);
                    searchResultsRecycler.setVisibility(View.VISIBLE);
                    updateHeaderText(2);
                    presenter.searchUsers(searchEdit.getText().toString(), LoadType.TYPE_NONE);
                }
            }
        }
        return false;
    }

    @Override
    protected void initControls(View view) {
        searchEdit = view.findViewById(R.id.edWord);
        recentRecycler = view.findViewById(R.id.recyclerView);
        recentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout = view.findViewById(R.id.refreshView);
        searchResultsRecycler = view.findViewById(R.id.recyclerViewSearch);
        searchResultsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        inviteTextView = view.findViewById(R.id.tvInviteText);
    }

    /**
     * Stops the spinner started by refreshResults and replaces the whole recent list.
     */
    @Override
    public void showUsers(List<VideoChatInfo.UserBean> userBeanList) {
        refreshLayout.setRefreshing(false);
        recentAdapter.setNewData(userBeanList);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Only taps on the action view count; adapter identity picks list code 1 or 2, which
     * onInviteSent uses to update the same list at position i. Items whose status is neither 1 nor
     * 2 do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.tvAction) {
            if (baseQuickAdapter == recentAdapter) {
                VideoChatInfo.UserBean userBean = recentAdapter.getItem(i);
                if (userBean != null && userBean.getStatus() == 1) {
                    presenter.sendInvite(1, userBean.getUid(), i);
                } else if (userBean != null && userBean.getStatus() == 2) {
                    // Item status 2 means already invited.
                    ContextHelper.showToastFromResource(R.string.invite_not_repeat, Toast.LENGTH_SHORT);
                }
            } else if (baseQuickAdapter == searchAdapter) {
                VideoChatInfo.UserBean userBean = searchAdapter.getItem(i);
                if (userBean != null && userBean.getStatus() == 1) {
                    presenter.sendInvite(2, userBean.getUid(), i);
                } else if (userBean != null && userBean.getStatus() == 2) {
                    ContextHelper.showToastFromResource(R.string.invite_not_repeat, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((RoomMessageCallback) presenter);
    }

    /**
     * Registering the presenter as a lifecycle observer lets it receive this fragment's lifecycle
     * events.
     */
    public void attachPresenter(RoomMessageCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * status is the list code passed to sendInvite. The bounds check skips replies whose position
     * no longer fits the list, for example after it was reloaded. Example: code 2, position 3,
     * search list of 5 items, so item 3 becomes status 2 and is redrawn; a later tap then shows
     * the not-repeat toast.
     */
    @Override
    public void onInviteSent(int status, int position) {
        if (status == 1) {
            if (position >= 0 && position < recentAdapter.getData().size()) {
                ContextHelper.showToastFromResource(R.string.invite_sent, Toast.LENGTH_SHORT);
                recentAdapter.getItem(position).setStatus(2);
                recentAdapter.notifyItemChanged(position);
            }
        } else if (status == 2) {
            if (position >= 0 && position < searchAdapter.getData().size()) {
                ContextHelper.showToastFromResource(R.string.invite_sent, Toast.LENGTH_SHORT);
                searchAdapter.getItem(position).setStatus(2);
                searchAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * TYPE_NONE and TYPE_REFRESH replace the list; any other type, such as TYPE_LOAD, appends. An
     * empty page calls loadMoreEnd, which stops further paging, while a non-empty page allows
     * another load; userBeanList must not be null.
     */
    @Override
    public void showSearchResults(List<VideoChatInfo.UserBean> userBeanList, LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            searchAdapter.setNewData(userBeanList);
        } else {
            searchAdapter.addData(userBeanList);
        }

        if (userBeanList.size() > 0) {
            searchAdapter.loadMoreComplete();
        } else {
            searchAdapter.loadMoreEnd();
        }
    }

    /**
     * Untyped callback forms that forward to the typed handlers.
     */
    @Override
    public void onItems(List items) {
        showUsers(items);
    }

    @Override
    public void onItemsLoad(List items, LoadType loadType) {
        showSearchResults(items, loadType);
    }

    /**
     * Redraws total search rows starting at pos.
     */
    @Override
    public void onRange(int pos, int total) {
        searchAdapter.notifyItemRangeChanged(pos, total);
    }
}
