/*
 * Shows a list of recommended clubs, lets the user follow or unfollow a club from its row, and
 * opens a club's page when a row is tapped. A SeatCallback presenter, bound through setPresenter,
 * does the loading and the following. It reports back through showRecommended, which replaces or
 * appends rows, and through showFollowResult, which flips one row's follow flag. The presenter
 * must be bound before onViewReady runs, because that method asks it for the first page.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubRecommend;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.presenter.ClubRecommendedPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.ClubRouter;

import java.util.ArrayList;

import app.contract.ModuleIndexCallback;
import app.contract.SeatCallback;

public class ClubRecommendFragment extends ViewFragmentBase implements ModuleIndexCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private AdapterClubRecommend clubAdapter;


    /**
     * Set only by bindPresenter. Each bind also registers the presenter as a lifecycle observer of
     * this fragment, and an earlier presenter is not removed.
     */
    private SeatCallback presenter;


    public static ClubRecommendFragment newInstance() {
        Bundle args = new Bundle();
        ClubRecommendFragment fragment = new ClubRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFollowResult(EmptyModule baseModule, int index) {
        // The toast is chosen from the flag before it is flipped: a row with is_follow true shows
        // follow_cancel and then becomes false. A failed response changes nothing.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            ContextHelper.showToastFromResource(clubAdapter.getItem(index).isIs_follow() ? R.string.follow_cancel : R.string.follow_success, Toast.LENGTH_LONG);
            clubAdapter.getItem(index).setIs_follow(!clubAdapter.getItem(index).isIs_follow());
            clubAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_association_item;
    }

    @Override
    protected void onViewReady() {
        clubAdapter = new AdapterClubRecommend(new ArrayList<>());
        clubAdapter.bindToRecyclerView(recyclerView);
        clubAdapter.setOnItemChildClickListener(this);
        clubAdapter.setOnItemClickListener(this);
        clubAdapter.setEmptyView(R.layout.layout_list_empty, recyclerView);
        presenter.loadClubs(LoadType.TYPE_NONE);
    }

    public void bindPresenter(SeatCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object o) {
        bindPresenter(((SeatCallback) o));
    }

    @Override
    protected void initControls(View content) {
        // The presenter instance is not kept here; the presenter field is filled only when
        // setPresenter or bindPresenter is called.
        new ClubRecommendedPresenter(this, getAccount());
        recyclerView = content.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the viewAction child acts. The current flag tells the presenter which way to
        // toggle. The position is the index that showFollowResult later reads, so the result goes
        // to whatever row holds that index when it arrives.
        if (view.getId() == R.id.viewAction) {
            presenter.toggleFollow(clubAdapter.getItem(position).isIs_follow(), clubAdapter.getItem(position).getId(), position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Integer.parseInt throws NumberFormatException if the row's uid is not a decimal integer.
        ClubRouter.openClubPage(getContext(), Integer.parseInt(clubAdapter.getItem(position).getUid()), getAccount().getProfile().getUserId(), clubAdapter.getItem(position).getId(), PowerConfig.getInstance().getFamilyId());
    }

    @Override
    public void showRecommended(ClubRecommendModule baseModule, LoadType loadType) {

        if (HttpStatusHelp.isSuccess(baseModule)) {
            ClubRecommendModule clubRecommendModule = baseModule;
            // TYPE_NONE and TYPE_REFRESH replace the list; every other load type appends. On
            // failure the list is left as it was.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                clubAdapter.setNewData(clubRecommendModule.getList());
            } else {
                clubAdapter.addData(clubRecommendModule.getList());
            }
        }
    }
}
