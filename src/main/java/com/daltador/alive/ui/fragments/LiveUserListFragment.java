/*
 * Shows one tab of a live room's audience list in a pull-to-refresh RecyclerView, with the tab
 * chosen by an integer type passed in the arguments. A presenter bound through setPresenter loads
 * either the user list alone (type 1) or the current user's own data together with the list (types
 * 2 and 3). It then calls back showUserList, showSelfAndUserList or onError. Each result becomes
 * adapter rows capped at the server's top value, with negative-uid rows standing in for the empty,
 * footer and no-noble states, and the per-type counts are posted on the EventBus. Row taps post
 * the tapped uid on the EventBus, and child taps on type 3 open the noble center.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUserListItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.mvp.presenter.LiveUserListItemPresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityNobleCenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.IntArrayHolder;
import events.TextOptions;
import events.MessageItemsHolder;

import app.contract.LiveUserListItemPresenterContract;
import app.contract.UserListCallback;

public class LiveUserListFragment extends ViewFragmentBase implements UserListCallback {
    private RecyclerView recyclerView;
    private AdapterLiveUserListItem adapter;
    /**
     * Selects the list this tab shows: 1 loads the plain user list, 2 and 3 also load the current
     * user, and any other value makes requestData and onAccountChanged do nothing.
     */
    private int type;
    /**
     * Maximum number of users to display, taken from the last response; longer lists are cut to
     * this size and end with a limit footer.
     */
    private int top;
    /**
     * Raw list of the ListBean whose type matches this tab; if a response has no matching bean,
     * the list from the previous response is kept.
     */
    private List userList;
    /**
     * Assigned only through setPresenter or bindPresenter; requestData and onAccountChanged
     * dereference it, so it must be bound before a refresh or an account change.
     */
    private LiveUserListItemPresenterContract presenter;
    private SwipeRefreshLayout refreshLayout;
    private int liveUid;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_user_list_item;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            // Keys match those written by newInstance; without arguments, type and liveUid stay 0
            // and refreshes load nothing.
            type = getArguments().getInt("Type");
            liveUid = getArguments().getInt("LiveUid");
        }
        // This line does not store the new presenter; the field is assigned only when setPresenter
        // or bindPresenter is called.
        new LiveUserListItemPresenter(this, getAccount(), liveUid);

        // Pull-to-refresh reruns the same type-dependent request; the spinner is stopped by
        // showUserList, showSelfAndUserList or onError.
        refreshLayout.setOnRefreshListener(() -> {
            requestData();
        });
        // Starts empty; rows arrive only through setNewData in the two show callbacks.
        adapter = new AdapterLiveUserListItem(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    protected void initControls(View rootView) {
        // Both views are dereferenced in onViewReady and in the callbacks, so they must be looked
        // up here first.
        refreshLayout = rootView.findViewById(R.id.refreshView);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
    }

    private void requestData() {
        if (type == 1) {
            presenter.loadUserList();
        } else if (type == 2 || type == 3) {
            presenter.loadUserSelfAndUserList();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveUserListModule.ListBean.ListSubBean bean = this.adapter.getItem(position);

        // Placeholder rows use negative uids (-2 empty, -4 footer, -8 no noble), so the uid > 0
        // test keeps taps on them from posting anything.
        if (bean != null && bean.getUid() > 0) {
            // exclude user in the mysterious status
            if (bean.getSetting() == null || !bean.getSetting().isIs_mysterious()) {
                // Posts the uid as a decimal string, so uid 1234 is sent as "1234".
                EventBus.getDefault().post(new TextOptions(String.valueOf(bean.getUid())));
            }
        }
    }

    // open user noble center page from the live user list page
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the type 3 tab reacts to child clicks, and it opens the noble center for liveUid
        // whichever row was tapped.
        if (type == 3) {
            startActivityFromFunction(this::buildNobleCenterIntent);
        }
    }

    private Intent buildNobleCenterIntent(Activity activity) {
        return ActivityNobleCenter.newIntentWithId(activity, liveUid);
    }

    /**
     * Stores type and liveUid under the same keys that onViewReady reads back.
     */
    public static LiveUserListFragment newInstance(int type, int liveUid) {
        Bundle args = new Bundle();
        LiveUserListFragment fragment = new LiveUserListFragment();

        args.putInt("Type", type);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showUserList(LiveUserListModule model) {
        // Stops the spinner first, so it also ends when the type is not 1 and no rows are built.
        refreshLayout.setRefreshing(false);
        List dataModuleList = new ArrayList();
        // Holds the counts of the first three ListBeans in response order; further beans are
        // ignored and missing ones stay 0.
        int[] countArr = new int[3];
        // Only the type 1 tab builds rows here; for any other type the adapter is cleared and zero
        // counts are posted.
        if (this.type == 1) {
            this.top = model.getTop();

            if (model.getList() != null) {
                int i = 0;
                for (LiveUserListModule.ListBean bean : model.getList()) {
                    if (i < countArr.length) {
                        countArr[i] = bean.getCount();
                        ++i;
                    }

                    if (bean.getType() == this.type) {
                        userList = bean.getList();
                    }
                }
            }

            // An empty or missing list becomes a single uid -2 row instead of an empty adapter.
            if (userList == null || userList.isEmpty()) {
                LiveUserListModule.ListBean.ListSubBean placeHolder = new LiveUserListModule.ListBean.ListSubBean();
                placeHolder.setUid(-2);
                dataModuleList.add(placeHolder);
            } else {
                // The full list is posted before it is trimmed for display.
                EventBus.getDefault().post(new MessageItemsHolder(userList));

                // Example: with top 50, an 80-user list shows users 0 to 49 plus a -4 footer with
                // the max-limit text, while a 30-user list shows all 30 plus a -4 load-end footer;
                // with top 0, only the limit footer remains.
                if (userList.size() >= top) {
                    dataModuleList.addAll(userList.subList(0, top));
                    LiveUserListModule.ListBean.ListSubBean dataModule = new LiveUserListModule.ListBean.ListSubBean();
                    dataModule.setUid(-4);
                    dataModule.setNickname(String.format(ContextHelper.getString(R.string.max_limit_format), top));
                    dataModuleList.add(dataModule);
                } else {
                    dataModuleList.addAll(userList);
                    LiveUserListModule.ListBean.ListSubBean dataModule = new LiveUserListModule.ListBean.ListSubBean();
                    dataModule.setUid(-4);
                    dataModule.setNickname(ContextHelper.getString(R.string.brvah_load_end));
                    dataModuleList.add(dataModule);
                }
            }
        }

        // The counts are posted on every call, even when no rows were built.
        adapter.setNewData(dataModuleList);
        EventBus.getDefault().post(new IntArrayHolder(countArr));
    }

    @Override
    public void showSelfAndUserList(UserSelfModule selfModule, LiveUserListModule userListModule) {
        refreshLayout.setRefreshing(false);
        List countList = new ArrayList();
        UserSelfModule.SelfBean selfBean = selfModule.getSelf();
        int[] countArr = new int[3];

        // The no-noble row is added before any user so it sits at the top, and only when the
        // fragment is hosted in ActivityLivePlay.
        if (type == 3 && getContext() instanceof ActivityLivePlay) {
            // If the current user holds no noble rank, add a placeholder item
            if (selfBean.getUser_noble() == null || selfBean.getUser_noble().getNoble() == null || selfBean.getUser_noble().getNoble().getId() <= 0) {
                LiveUserListModule.ListBean.ListSubBean bean = new LiveUserListModule.ListBean.ListSubBean();
                bean.setUid(-8);
                countList.add(bean);
            }
        }

        // Unlike showUserList, this path builds rows for any type and does not post
        // MessageItemsHolder.
        top = userListModule.getTop();

        if (userListModule.getList() != null) {
            int i = 0;
            for (LiveUserListModule.ListBean countBean : userListModule.getList()) {
                if (i < countArr.length) {
                    countArr[i] = countBean.getCount();
                    ++i;
                }
                if (countBean.getType() == type) {
                    userList = countBean.getList();
                }
            }
        }

        // Uses the same trimming as showUserList: an empty list gives a -2 row, otherwise at most
        // top users followed by a -4 footer.
        if (userList == null || userList.isEmpty()) {
            LiveUserListModule.ListBean.ListSubBean bean = new LiveUserListModule.ListBean.ListSubBean();
            bean.setUid(-2);
            countList.add(bean);
        } else {
            if (userList.size() >= top) {
                countList.addAll(userList.subList(0, top));
                LiveUserListModule.ListBean.ListSubBean bean = new LiveUserListModule.ListBean.ListSubBean();
                bean.setUid(-4);
                bean.setNickname(String.format(ContextHelper.getString(R.string.max_limit_format), top));
                countList.add(bean);
            } else {
                countList.addAll(userList);
                LiveUserListModule.ListBean.ListSubBean bean = new LiveUserListModule.ListBean.ListSubBean();
                bean.setUid(-4);
                bean.setNickname(ContextHelper.getString(R.string.brvah_load_end));
                countList.add(bean);
            }
        }
        adapter.setNewData(countList);
        EventBus.getDefault().post(new IntArrayHolder(countArr));
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        // Reloads with the same type mapping as requestData, so a changed account refreshes the
        // list.
        if (type == 2 || type == 3) {
            presenter.loadUserSelfAndUserList();
        } else if (type == 1) {
            presenter.loadUserList();
        }
    }

    public void bindPresenter(LiveUserListItemPresenterContract presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException unless the object implements
        // LiveUserListItemPresenterContract.
        bindPresenter((LiveUserListItemPresenterContract) presenter);
    }
}
