/*
 * Shows the account's visitors. Role 2 sees the full list; every other role sees a locked grid
 * with an unlock button. newInstance stores "Role" and "Count". onViewReady requests the first
 * load, applies the role and adds a header with the total visit count. Presenter results come back
 * through showVisitors into onVisitorsLoaded, which handles the first load, pull-to-refresh and
 * load-more by LoadType. On a first load or refresh, it also fills the locked grid with up to five
 * visitors plus a count tile. The presenter must be bound before onViewReady.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMyVisitor;
import com.daltador.alive.adapters.AdapterVisitorLock;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.ui.activities.ActivityTopUpNoVip;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

import contract.IVisitorPresenter;
import app.contract.VisitorView;

public class MyVisitorFragment extends ViewFragmentBase
        implements View.OnClickListener,VisitorView,BaseQuickAdapter.OnItemClickListener {
    public MyVisitorFragment() {
    }

    public static MyVisitorFragment newInstance(int role,int count) {
        Bundle args = new Bundle();
        MyVisitorFragment fragment = new MyVisitorFragment();
        args.putInt("Count", count);
        args.putInt("Role", role);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_visitor;
    }

    @Override
    protected void onViewReady() {
        presenter.loadVisitors(LoadType.TYPE_NONE);
        // Without arguments, role and visitCount stay 0, so the locked view is shown.
        if (getArguments() != null) {
            role = getArguments().getInt("Role");
            visitCount = getArguments().getInt("Count");
        }

        showPriority(role);

        // The header is inflated with no parent and attached to the visitor adapter as its header
        // view.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        TextView textView = head.findViewById(R.id.tvText);
        textView.setText(String.format(ContextHelper.getString(R.string.total_visits_format), visitCount));

        visitorAdapter.setHeaderView(head);
    }

    private int role;
    private RecyclerView visitorRecyclerView;
    private RecyclerView lockRecyclerView;
    private AdapterVisitorLock lockAdapter;
    private AdapterMyVisitor visitorAdapter;
    private SwipeRefreshLayout refreshLayout;
    private int visitCount;
    private View lockView;

    @Override
    protected void initControls(View view) {
        lockView = view.findViewById(R.id.viewLock);
        refreshLayout = view.findViewById(R.id.refreshView);
        visitorRecyclerView = view.findViewById(R.id.recyclerViewVisitor);
        visitorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        lockRecyclerView = view.findViewById(R.id.recyclerViewLock);
        // The locked grid has three columns; the visitor list is a single column.
        lockRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        lockAdapter = new AdapterVisitorLock(new ArrayList<>());
        lockAdapter.bindToRecyclerView(lockRecyclerView);

        visitorAdapter = new AdapterMyVisitor(new ArrayList<>());
        visitorAdapter.bindToRecyclerView(visitorRecyclerView);

        // A pull starts a TYPE_REFRESH load, and reaching the end of the list starts a TYPE_LOAD
        // load.
        refreshLayout.setOnRefreshListener(() -> refreshVisitors());
        visitorAdapter.setOnLoadMoreListener(() -> loadMoreVisitors(), visitorRecyclerView);

        view.findViewById(R.id.tvUnlock).setOnClickListener(this);

        visitorAdapter.setOnItemClickListener(this);
    }

    private void refreshVisitors() {
        presenter.loadVisitors(LoadType.TYPE_REFRESH);
    }

    private void loadMoreVisitors() {
        presenter.loadVisitors(LoadType.TYPE_LOAD);
    }

    private IVisitorPresenter presenter;

    public void bindPresenter(IVisitorPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tvUnlock){
            // The unlock button opens the top-up screen, built from the host activity.
            startActivityFromFunction(ActivityTopUpNoVip::createIntent);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((IVisitorPresenter) presenter);
    }

    @Override
    public void showPriority(int role) {
        // Only role 2 shows the visitor list. Any other value hides it and shows the lock view.
        if (role == 2) {
            lockView.setVisibility(View.GONE);
            visitorRecyclerView.setVisibility(View.VISIBLE);
        } else {
            lockView.setVisibility(View.VISIBLE);
            visitorRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVisitorsLoaded(final UserVisitorModule vistors, LoadType type) {
        // A failed load (null) only stops the spinner or ends the load-more, so it can be tried
        // again.
        if (vistors == null) {
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
            } else {
                visitorAdapter.loadMoreFail();
            }
            return;
        }
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
            refreshLayout.setRefreshing(false);
            // The first load and a refresh replace the list; a load-more appends to it.
            visitorAdapter.setNewData(vistors.getList());

            // An empty page leaves the locked grid with whatever data it already had.
            if (!vistors.getList().isEmpty()) {
                // The first five visitors are copied into a new list, so adding the count tile
                // leaves the adapter's data unchanged.
                List<UserVisitorModule.ListBean> list = new ArrayList<>(vistors.getList().subList(0, Math.min(vistors.getList().size(), 5)));

                // Example: with 8 visitors and visitCount 12, the grid gets 5 visitors plus one
                // blank item whose age field holds 12, which is 6 cells. With visitCount 5, it
                // gets no extra item.
                if (visitCount > 5) {
                    UserVisitorModule.ListBean listBean = new UserVisitorModule.ListBean();
                    listBean.setAge(visitCount);
                    list.add(listBean);
                }
                lockAdapter.setNewData(list);
            }
        } else {
            visitorAdapter.addData(vistors.getList());
        }

        // A non-empty page allows further load-more; an empty page ends load-more. This also
        // applies after a refresh.
        if (vistors.getList().size() > 0) {
            visitorAdapter.loadMoreComplete();
        } else {
            visitorAdapter.loadMoreEnd();
        }
    }

    private Intent createProfileIntent(int position, Activity view) {
        // The item is looked up by the clicked position, and its uid is passed to the profile
        // screen as a string.
        UserVisitorModule.ListBean listBean = visitorAdapter.getItem(position);
        return ActivityProfile.createIntentWithUserId(view, String.valueOf(listBean.getUid()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        startActivityFromFunction(activity -> createProfileIntent(i, activity));
    }

    @Override
    public void showVisitors(UserVisitorModule module, LoadType loadType) {
        onVisitorsLoaded(module, loadType);
    }

    @Override
    public void removeVisitor(int position) {
        // Removes the visitor at that adapter position.
        visitorAdapter.remove(position);
    }
}
