/*
 * Shows a live room's activity-value ranking: a header with the room's own rank, heat value,
 * nickname and avatar, and below it a refreshable, pageable list of ranked users. The presenter is
 * handed in through setPresenter or attachPresenter, and it is also added as a lifecycle observer.
 * The fragment asks the presenter for pages, and the presenter calls back into showRank, showHeats
 * and updateFollowState. Clicks either ask the presenter to follow a user, or post EventBus events
 * and then dismiss the hosting "dialog_live_active_value" dialog. When the host is
 * ActivityLivePush, the action view and row navigation are disabled.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterActiveValueRank;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.ActiveValueModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ActiveValueRankPresenter;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.LiveActiveValueDialogFragment;
import com.daltador.alive.ui.view.live.LoadType;

import app.contract.LiveHeatView;
import app.contract.LiveRoomSubView;

import java.util.ArrayList;

import events.IntValueHolder;
import events.LiveListHolder;
import events.RoomRewardHolder;

import org.greenrobot.eventbus.EventBus;

public class ActiveValueRankFragment extends ViewFragmentBase implements View.OnClickListener, LiveHeatView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private TextView valueView;
    private TextView nicknameView;
    private TextView rankView;
    private ImageView rankImageView;
    private ImageView avatarView;
    private RecyclerView recyclerView;
    private View actionView;
    private SwipeRefreshLayout refreshLayout;
    private AdapterActiveValueRank adapter;
    /**
     * Filled only through setPresenter/attachPresenter; it stays null until then, which
     * refreshData checks for.
     */
    private LiveRoomSubView presenter;

    /**
     * The uid passed in as "LiveUid"; rows with this uid are not navigated to, and following this
     * uid posts a reward event.
     */
    private int liveUid;

    /**
     * Pull-to-refresh handler; without a presenter it stops the spinner itself, otherwise it
     * requests the first page and showRank later stops the spinner.
     */
    private void refreshData() {
        if (presenter == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        presenter.loadData(LoadType.TYPE_NONE);
    }

    /**
     * The four argument keys written here are the same keys onViewReady reads back, so a key
     * changed in one place must be changed in both.
     */
    public static ActiveValueRankFragment newInstance(ChatRoomData.LiveHeatsBean item,
                                                      String nickname, String avatar, int liveUid) {
        Bundle args = new Bundle();
        ActiveValueRankFragment fragment = new ActiveValueRankFragment();
        args.putParcelable("Extra", item);
        args.putString("UserName", nickname);
        args.putString("avatar", avatar);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showRank(ActiveValueModule data, LoadType loadType) {
        // A failed response leaves the list and the refresh spinner unchanged.
        if (HttpStatusHelp.isSuccess(data)) {
            ActiveValueModule module = data;
            // TYPE_NONE and TYPE_REFRESH replace the whole list, and any other load type appends a
            // page; for example, a refresh returning 20 rows shows exactly those 20, while a
            // load-more of 20 grows a 40-row list to 60.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
            // An empty page tells the adapter that no more pages exist, which stops further
            // load-more requests; a non-empty page only ends the current load.
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_active_value_rank;
    }

    @Override
    protected void onViewReady() {
        adapter = new AdapterActiveValueRank(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // The presenter may still be null when this listener fires, so the handler guards for
        // that.
        refreshLayout.setOnRefreshListener(this::refreshData);
        // The push-side host hides the action view, so only viewers can use it.
        if (getContext() instanceof ActivityLivePush) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
        }
        // Nothing below runs without arguments and a non-null "Extra" item, so the header and the
        // first load both depend on newInstance being used.
        if (getArguments() != null) {
            ChatRoomData.LiveHeatsBean item = getArguments().getParcelable("Extra");
            String nickname = getArguments().getString("UserName");
            String avatar = getArguments().getString("avatar");
            liveUid = getArguments().getInt("LiveUid");
            if (item != null) {
                // The constructed object is not kept here; presenter.loadData further down depends
                // on the presenter field having been filled through setPresenter/attachPresenter
                // by then.
                new ActiveValueRankPresenter(this, getAccount(), liveUid);
                showHeats(item);
                if (!TextUtils.isEmpty(nickname)) {
                    nicknameView.setText(nickname);
                }
                // The same placeholder drawable is used while loading and on error, so a null or
                // failing avatar URL shows the default head image.
                Glide.with(this)
                        .asBitmap()
                        .load(avatar)
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(avatarView));

                presenter.loadData(LoadType.TYPE_NONE);
            }
        }
    }

    @Override
    protected void initControls(View view) {
        rankView = view.findViewById(R.id.tvRank);
        rankImageView = view.findViewById(R.id.ivRank);
        nicknameView = view.findViewById(R.id.tvNickname);
        valueView = view.findViewById(R.id.tvValue);
        avatarView = view.findViewById(R.id.ivAvatar);
        recyclerView = view.findViewById(R.id.recyclerView);
        actionView = view.findViewById(R.id.viewAction);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        actionView.setOnClickListener(this);
        view.findViewById(R.id.viewRank).setOnClickListener(this);
    }

    /**
     * Registering on this fragment's lifecycle lets the presenter follow the fragment's lifecycle;
     * the passed object must therefore also be a lifecycle observer.
     */
    public void attachPresenter(LiveRoomSubView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        // Dismisses the ranking dialog, if it is currently shown, before posting the value-10
        // event; the event is posted even when there is no context.
        if (v.getId() == R.id.viewAction) {
            if (getContext() != null) {
                LiveActiveValueDialogFragment fragment = (LiveActiveValueDialogFragment) FragmentAddUtils.findFragmentByTag(
                        ((AppCompatActivity) getContext()).getSupportFragmentManager(),
                        "dialog_live_active_value");
                if (fragment != null) {
                    fragment.dismiss();
                }
            }
            EventBus.getDefault().post(new IntValueHolder(10));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only unfollowed users trigger a request, so the presenter always receives false as the
        // current follow state; the result comes back through updateFollowState with the same
        // position.
        if (view.getId() == R.id.tvAction) {
            ActiveValueModule.ListBean item = this.adapter.getItem(position);
            if (item != null && !item.isIs_follow()) {
                presenter.follow(item.isIs_follow(), item.getUid(), position);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // On the push side, tapping a row does nothing and the dialog stays open.
        if (getContext() instanceof ActivityLivePush) {
            return;
        }
        ActiveValueModule.ListBean item = this.adapter.getItem(position);
        if (item != null) {
            // Tapping the room's own host returns early, without posting an event and without
            // dismissing the dialog.
            if (item.getUid() == liveUid) {
                return;
            }
            LiveListData liveListData = new LiveListData();
            liveListData.setUid(item.getUid());
            liveListData.setPlay_flv(item.getPlay_flv());
            EventBus.getDefault().post(new LiveListHolder(liveListData));
        }
        // Reached also when the item is null; dismissAllowingStateLoss avoids a state-loss
        // exception if the dismissal happens after state was saved.
        if (getContext() != null) {
            LiveActiveValueDialogFragment fragment = (LiveActiveValueDialogFragment) FragmentAddUtils.findFragmentByTag(
                    ((AppCompatActivity) getContext()).getSupportFragmentManager(),
                    "dialog_live_active_value");
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void showHeats(ChatRoomData.LiveHeatsBean item) {
        if (item == null) {
            return;
        }
        // Ranks 1 to 3 show a medal image and hide the text; any other rank shows the number as
        // text, for example rank 5 shows "5".
        if (item.getNumber() == 1) {
            rankImageView.setVisibility(View.VISIBLE);
            rankView.setVisibility(View.GONE);
            rankImageView.setImageResource(R.drawable.ic_active_value_rank_1);
        } else if (item.getNumber() == 2) {
            rankImageView.setVisibility(View.VISIBLE);
            rankView.setVisibility(View.GONE);
            rankImageView.setImageResource(R.drawable.ic_active_value_rank_2);
        } else if (item.getNumber() == 3) {
            rankImageView.setVisibility(View.VISIBLE);
            rankView.setVisibility(View.GONE);
            rankImageView.setImageResource(R.drawable.ic_active_value_rank_3);
        } else {
            rankImageView.setVisibility(View.GONE);
            rankView.setVisibility(View.VISIBLE);
            rankView.setText(String.valueOf(item.getNumber()));
        }
        // The heat count is inserted into the trending_format resource string, for example a heats
        // value of 1200 is formatted through that template.
        valueView.setText(String.format(ContextHelper.getString(R.string.trending_format), Integer.valueOf(item.getHeats())));
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a LiveRoomSubView makes this cast throw ClassCastException.
        attachPresenter((LiveRoomSubView) presenter);
    }

    @Override
    public void updateFollowState(boolean isFollow, int position) {

        // Updates the stored row first so the rebind done by notifyItemChanged draws the new
        // follow state.
        adapter.getItem(position).setIs_follow(isFollow);
        adapter.notifyItemChanged(position);
        // Following the room's own host additionally posts a reward event with value 7.
        if (adapter.getItem(position).getUid() == liveUid) {
            EventBus.getDefault().post(new RoomRewardHolder(7));
        }
    }
}
