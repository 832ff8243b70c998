/*
 * Shows one of the room's user lists, chosen by the type argument, in a pull-to-refresh
 * RecyclerView backed by a LiveOpsView presenter. Type 1 loads the plain list; types 2 and 3 load
 * it together with the current user's own record, which can add a leading placeholder row. Both
 * result paths cap the matching list at the response's top limit, append a footer row, and post
 * the first three per-list counts on EventBus. Tapping a row posts that user's id on EventBus, and
 * a child tap in type 3 opens the noble center for this room.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomUserListItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.mvp.presenter.RoomUserListItemPresenter;
import com.daltador.alive.ui.activities.ActivityNobleCenter;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.TextWithOption;
import events.IntArrayHolder;

import app.contract.LiveOpsView;
import app.contract.LiveUserView;

public class RoomUserListFragment extends ViewFragmentBase implements LiveUserView {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AdapterRoomUserListItem adapter;
    /**
     * Holds 1, 2 or 3, read from the "Type" argument. It chooses which load call runs and which
     * list in the response is shown.
     */
    private int type;
    private int roomId;
    /**
     * Set only by attachPresenter; refreshData and onAccountChanged call it without a null check.
     */
    private LiveOpsView presenter;
    /**
     * Kept between responses and replaced only when a response contains a list whose type equals
     * this fragment's type.
     */
    private List users;
    /**
     * Taken from the latest response's getTop; at most this many users are shown.
     */
    private int topLimit;

    private void refreshData() {
        // Type 1 reloads the plain list and types 2 and 3 the list with the current user; any
        // other value loads nothing.
        if (type == 1) {
            presenter.loadUserList();
        } else if (type == 2 || type == 3) {
            presenter.loadUserListWithSelf();
        }
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        LiveUserListModule.ListBean.ListSubBean item = this.adapter.getItem(position);
        // Placeholder rows have a uid at or below zero and are ignored, as are users whose setting
        // marks them mysterious. A null setting counts as not mysterious.
        if (item != null && item.getUid() > 0) {
            if (item.getSetting() == null || !item.getSetting().isIs_mysterious())
                EventBus.getDefault().post(new TextWithOption(String.valueOf(item.getUid())));
        }
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        if (type == 3) {
            // The room id is passed negated.
            startActivityFromFunction(activity->ActivityNobleCenter.newIntentWithId(activity, -roomId));
        }
    }

    /**
     * The two ints travel in the arguments under "Type" and "Id" and are read back in onViewReady.
     */
    public static RoomUserListFragment newInstance(int type, int roomId) {
        Bundle args = new Bundle();

        RoomUserListFragment fragment = new RoomUserListFragment();
        args.putInt("Type", type);
        args.putInt("Id", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_user_list_item;
    }

    @Override
    protected void onViewReady() {
        // Missing arguments leave type and roomId at 0, and type 0 matches none of the load
        // branches.
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            roomId = getArguments().getInt("Id");
        }
        // refreshLayout and recyclerView are used below, so initControls must already have bound
        // them.
        new RoomUserListItemPresenter(this, getAccount(), roomId);

        refreshLayout.setOnRefreshListener(this::refreshData);

        adapter = new AdapterRoomUserListItem(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.setOnItemChildClickListener(this::onItemChildClicked);
    }

    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);
        // Reloads the selected list for the new session, using the same type mapping as
        // refreshData.
        if (type == 2 || type == 3) {
            presenter.loadUserListWithSelf();
        } else if (type == 1) {
            presenter.loadUserList();
        }

    }

    @Override
    protected void initControls(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshView);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    // Negative uids mark placeholder rows: -4 list footer, -2 empty list
    @Override
    public void showUserList(LiveUserListModule module) {
        // Stops the pull-to-refresh spinner first, whatever the type.
        refreshLayout.setRefreshing(false);
        List<LiveUserListModule.ListBean.ListSubBean> temp = new ArrayList<>();
        int[] counts = new int[3];
        // Only type 1 builds rows here. For any other type the adapter is cleared and all three
        // counts are posted as zero.
        if (type == 1) {
            topLimit = module.getTop();
            if (module.getList() != null) {
                int index = 0;
                for (LiveUserListModule.ListBean bean : module.getList()) {
                    // Counts come from the first three lists in response order, whatever their
                    // types; for example, lists with counts 12, 5, 0 and 7 give {12, 5, 0}.
                    if (index < counts.length) {
                        counts[index] = bean.getCount();
                        index++;
                    }
                    // If several lists match the type, the last one wins.
                    if (bean.getType() == type) {
                        users = bean.getList();
                    }
                }
            }
            if (users != null && !users.isEmpty()) {
                // With a top of 50, 80 users show the first 50 plus a footer formatted with 50,
                // and exactly 50 users also take this branch. With 30 users, all 30 are shown plus
                // the load-end footer.
                if (users.size() >= topLimit) {
                    temp.addAll(users.subList(0, topLimit));
                    LiveUserListModule.ListBean.ListSubBean subBean = new LiveUserListModule.ListBean.ListSubBean();
                    subBean.setUid(-4);
                    subBean.setNickname(String.format(ContextHelper.getString(R.string.max_limit_format), topLimit));
                    temp.add(subBean);
                } else {
                    temp.addAll(users);
                    LiveUserListModule.ListBean.ListSubBean subBean = new LiveUserListModule.ListBean.ListSubBean();
                    subBean.setUid(-4);
                    subBean.setNickname(ContextHelper.getString(R.string.brvah_load_end));
                    temp.add(subBean);
                }
            } else {
                // With no users, the list is a single -2 row and nothing else.
                LiveUserListModule.ListBean.ListSubBean subBean = new LiveUserListModule.ListBean.ListSubBean();
                subBean.setUid(-2);
                temp.add(subBean);
            }
        }
        adapter.setNewData(temp);
        // Counts are posted even when no user rows were built.
        EventBus.getDefault().post(new IntArrayHolder(counts));
    }

    @Override
    public void showSelfAndUserList(UserSelfModule userSelfModule, LiveUserListModule module) {
        refreshLayout.setRefreshing(false);
        List<LiveUserListModule.ListBean.ListSubBean> temp = new ArrayList<>();
        UserSelfModule.SelfBean selfBean = userSelfModule.getSelf();
        int[] counts = new int[3];
        // For type 3 opened inside ActivityRoom, a -8 row leads the list when the user has no
        // noble record or the noble id is not positive.
        if (type == 3) {
            if (getContext() instanceof ActivityRoom) {
                if (selfBean.getUser_noble() == null || selfBean.getUser_noble().getNoble() == null || selfBean.getUser_noble().getNoble().getId() <= 0) {
                    LiveUserListModule.ListBean.ListSubBean subBean = new LiveUserListModule.ListBean.ListSubBean();
                    subBean.setUid(-8);
                    temp.add(subBean);
                }
            }
        }
        // For type 2 inside ActivityRoom, a -16 row leads the list when the user's role record or
        // role is missing or the role id is not 2.
        if (type == 2) {
            if (getContext() instanceof ActivityRoom) {
                if (selfBean.getUser_role() == null || selfBean.getUser_role().getRole() == null || selfBean.getUser_role().getRole_id() != 2) {
                    LiveUserListModule.ListBean.ListSubBean subBean = new LiveUserListModule.ListBean.ListSubBean();
                    subBean.setUid(-16);
                    temp.add(subBean);
                }
            }
        }

        // Same counting, matching and topLimit capping as in showUserList, appended after any
        // leading row.
        topLimit = module.getTop();
        if (module.getList() != null) {
            int index = 0;
            for (LiveUserListModule.ListBean bean : module.getList()) {
                if (index < counts.length) {
                    counts[index] = bean.getCount();
                    index++;
                }
                if (bean.getType() == type) {
                    users = bean.getList();
                }
            }
        }
        if (users != null && !users.isEmpty()) {
            if (users.size() >= topLimit) {
                temp.addAll(users.subList(0, topLimit));
                LiveUserListModule.ListBean.ListSubBean subBean = new LiveUserListModule.ListBean.ListSubBean();
                subBean.setUid(-4);
                subBean.setNickname(String.format(ContextHelper.getString(R.string.max_limit_format), topLimit));
                temp.add(subBean);
            } else {
                temp.addAll(users);
                LiveUserListModule.ListBean.ListSubBean subBean = new LiveUserListModule.ListBean.ListSubBean();
                subBean.setUid(-4);
                subBean.setNickname(ContextHelper.getString(R.string.brvah_load_end));
                temp.add(subBean);
            }
        } else {
            LiveUserListModule.ListBean.ListSubBean subBean = new LiveUserListModule.ListBean.ListSubBean();
            subBean.setUid(-2);
            temp.add(subBean);
        }

        // Any leading placeholder row stays at index 0, ahead of the users and the footer.
        adapter.setNewData(temp);
        EventBus.getDefault().post(new IntArrayHolder(counts));
    }

    @Override
    public void onError() {
        // Only the spinner is reset; the current rows stay on screen.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts to LiveOpsView, so any other presenter type throws ClassCastException.
        this.attachPresenter((LiveOpsView)presenter);
    }

    public void attachPresenter(LiveOpsView presenter) {
        this.presenter = presenter;
        // addObserver takes a LifecycleObserver, so the presenter also follows this fragment's
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * Both presenter callbacks map onto the show methods; this one also passes along the current
     * user's record.
     */
    @Override
    public void onUsersLoaded(UserSelfModule self, LiveUserListModule users) {
        showSelfAndUserList(self, users);
    }

    @Override
    public void showUsers(LiveUserListModule userList) {
        showUserList(userList);
    }
}
