/*
 * Shows a paged fans-club ranking for one streamer and, for any other viewer, that viewer's own
 * rank card. onViewReady reads type, streamer uid and name from the arguments and asks a
 * fragment-scoped FansClubViewModel for the first page. Replies arrive through the rankList
 * LiveData in onRankListLoaded, which checks the shared loadType field to replace or append.
 * Pull-to-refresh and load-more set loadType just before each request. Tapping a member posts a
 * TextOptions event with the member's uid.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubMemberListItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.module.FansClubRankInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubRankListModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import events.TextOptions;

public class FansClubMemberFragment extends ViewFragmentBase {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AdapterFansClubMemberListItem memberAdapter;
    private FansClubViewModel viewModel;
    private int rankType;
    private int liveUid;
    private String userName;

    private View myRankLayout;
    private ImageView indexIcon;
    private TextView indexText;
    private TextView intimacyText;
    private TextView tipText;
    private LiveFansCardLayout fansCardLayout;

    /**
     * Kind of the latest list request: TYPE_NONE for the first load, TYPE_REFRESH for a pull,
     * TYPE_LOAD for a further page; read when the reply arrives.
     */
    LoadType loadType = LoadType.TYPE_NONE;

    /**
     * Stops the refresh spinner, then replaces the data for a first load or refresh and appends
     * otherwise. A non-empty page marks loading complete; an empty or null list, or a nonzero ret,
     * ends loading more, e.g. a further page that comes back empty stops more requests.
     */
    private void onRankListLoaded(FansClubRankListModule module) {
        refreshLayout.setRefreshing(false);

        if (module.getRet() == 0) {
            if (module.getData().getList() != null) {
                if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                    memberAdapter.setNewData(module.getData().getList());
                } else {
                    memberAdapter.addData(module.getData().getList());
                }
                if (!module.getData().getList().isEmpty()) {
                    memberAdapter.loadMoreComplete();
                } else {
                    memberAdapter.loadMoreEnd();
                }
            } else {
                memberAdapter.loadMoreEnd();
            }
        } else {
            memberAdapter.loadMoreEnd();
        }
    }

    private void refreshList() {
        loadType = LoadType.TYPE_REFRESH;
        viewModel.loadRankList(loadType, rankType, liveUid);
    }

    /**
     * Items that are null or have a uid of 0 or below post nothing.
     */
    private void onMemberClick(BaseQuickAdapter adapter, View view, int position) {
        FansClubRankListModule.ListBean bean = memberAdapter.getItem(position);
        if (bean != null && bean.getUid() > 0) {
            EventBus.getDefault().post(new TextOptions(String.valueOf(bean.getUid())));
        }
    }

    /**
     * A nonzero ret leaves the card as it was, and null data hides it. Ranks 1 to 3 show a medal
     * icon, higher ranks show the number. The tip is the first-place text for rank 1, the top-rank
     * text with the difference above 100 (e.g. rank 150), and the last-rank text with the
     * difference for ranks 2 to 100.
     */
    private void showMyRank(FansClubRankInfoModule module) {
        if (module.getRet() == 0) {
            if (module.getData() != null) {
                myRankLayout.setVisibility(View.VISIBLE);
                if (module.getData().getRank() < 4) {
                    indexIcon.setVisibility(View.VISIBLE);
                    indexText.setVisibility(View.GONE);

                    if (module.getData().getRank() == 1) {
                        indexIcon.setImageResource(R.drawable.fans_club_rank_index_1);
                    } else if (module.getData().getRank() == 2) {
                        indexIcon.setImageResource(R.drawable.fans_club_rank_index_2);
                    } else if (module.getData().getRank() == 3) {
                        indexIcon.setImageResource(R.drawable.fans_club_rank_index_3);
                    }
                } else {
                    indexIcon.setVisibility(View.GONE);
                    indexText.setVisibility(View.VISIBLE);
                    indexText.setText(String.valueOf(module.getData().getRank()));
                }

                intimacyText.setText("" + module.getData().getIntimacyNum());

                if (module.getData().getRank() == 1) {
                    tipText.setText(ContextHelper.getString(R.string.fans_club_first_rank_tip));
                } else {
                    if (module.getData().getRank() > 100) {
                        tipText.setText(String.format(ContextHelper.getString(R.string.fans_club_top_rank_tip),
                                module.getData().getDifference()));
                    } else {
                        tipText.setText(String.format(ContextHelper.getString(R.string.fans_club_last_rank_tip),
                                module.getData().getDifference()));
                    }
                }

                fansCardLayout.setCardData(module.getData().getLevel(), module.getData().getLevelType(),
                        userName);
            } else {
                myRankLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The keys "Type", "LiveUid" and "Name" are the ones onViewReady reads back.
     */
    public static FansClubMemberFragment newInstance(int type, int uid, String userName) {
        Bundle args = new Bundle();
        FansClubMemberFragment fragment = new FansClubMemberFragment();
        args.putInt("Type", type);
        args.putInt("LiveUid", uid);
        args.putString("Name", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fans_club_member_list_item;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            rankType = getArguments().getInt("Type");
            liveUid = getArguments().getInt("LiveUid");
            userName = getArguments().getString("Name");
        }

        // The ViewModel is scoped to this fragment, so each instance of the fragment has its own
        // list and rank data.
        viewModel = new ViewModelProvider(FansClubMemberFragment.this)
                .get(FansClubViewModel.class);
        viewModel.rankList.observe(this, (module) -> onRankListLoaded(module));
        refreshLayout.setOnRefreshListener(() -> refreshList());

        // The adapter starts empty; the first page fills it through onRankListLoaded, and
        // load-more is driven by scrolling recyclerView.
        memberAdapter = new AdapterFansClubMemberListItem(new ArrayList<>());
        memberAdapter.setLampName(userName);
        memberAdapter.bindToRecyclerView(recyclerView);
        memberAdapter.setOnItemClickListener((a, v, p) -> onMemberClick(a, v, p));
        memberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = LoadType.TYPE_LOAD;
                viewModel.loadRankList(loadType, rankType, liveUid);
            }
        }, recyclerView);

        // The first request uses TYPE_NONE so its reply replaces the empty list.
        loadType = LoadType.TYPE_NONE;
        viewModel.loadRankList(loadType, rankType, liveUid);

        // The streamer viewing their own club has no personal rank to show
        if (String.valueOf(liveUid).equals(IMHelp.getInstance().getLoginUser())) {
            myRankLayout.setVisibility(View.GONE);
        } else {
            // The observer is attached before the request so the reply is not missed.
            viewModel.myRankInfo.observe(this, (info) -> showMyRank(info));
            viewModel.loadMyRankInfo(rankType, liveUid);
        }
    }

    @Override
    protected void initControls(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // A vertical linear layout manager is set before the adapter is bound in onViewReady.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        myRankLayout = view.findViewById(R.id.llMyRank);
        indexIcon = (ImageView) view.findViewById(R.id.ivIndex);
        indexText = (TextView) view.findViewById(R.id.tvIndex);
        intimacyText = (TextView) view.findViewById(R.id.tvIntimacy);
        tipText = (TextView) view.findViewById(R.id.tvTip);
        fansCardLayout = (LiveFansCardLayout) view.findViewById(R.id.liveFansCardLayout);
    }
}
