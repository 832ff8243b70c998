/*
 * Lists PK invites in a pull-to-refresh list fed by a SimpleView presenter attached through
 * setPresenter or bindPresenter. onViewReady builds an empty adapter and asks for the first load
 * only if a presenter is already bound, while a pull-to-refresh always calls the presenter.
 * Results come back through showInvites or showList, which stop the spinner and replace the rows;
 * onError reveals the empty view. Clicks on child views inside rows are forwarded to a listener
 * supplied from outside through setChildClickListener.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPkInviteCenterList;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;
import java.util.List;

import app.contract.ListErrorView;
import app.contract.SimpleView;

public class PkInviteCenterFragment extends ViewFragmentBase implements ListErrorView,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The tag is kept in the arguments under the key "Tag".
     */
    public static PkInviteCenterFragment newInstance(int tag) {
        Bundle args = new Bundle();
        PkInviteCenterFragment fragment = new PkInviteCenterFragment();
        args.putInt("Tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView recyclerView;
    private AdapterPkInviteCenterList adapter;
    private SwipeRefreshLayout refreshLayout;
    private View emptyView;

    private SimpleView presenter;

    private BaseQuickAdapter.OnItemChildClickListener childClickListener;

    /**
     * Turns the spinner on before requesting; showList is what turns it off.
     */
    private void loadData() {
        refreshLayout.setRefreshing(true);
        presenter.loadList();
    }

    @Override
    public void showList(List list) {
        refreshLayout.setRefreshing(false);

        // setNewData replaces all rows rather than appending them.
        adapter.setNewData(list);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pk_invite_center_page;
    }

    @Override
    protected void onViewReady() {
        // The empty view starts hidden, and only onError makes it visible.
        emptyView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new AdapterPkInviteCenterList(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);

        // Pull-to-refresh goes through loadData, which shows the spinner. The first load below
        // calls loadList directly, without the spinner.
        refreshLayout.setOnRefreshListener(this::loadData);

        if (presenter != null) {
            presenter.loadList();
        }
    }

    @Override
    protected void initControls(View view) {
        recyclerView = (RecyclerView) findChildView(R.id.rv_content);
        refreshLayout = (SwipeRefreshLayout) findChildView(R.id.refreshView);

        emptyView = findChildView(R.id.view_empty);
    }

    public void bindPresenter(SimpleView presenter) {
        this.presenter = presenter;
    }

    public void setChildClickListener(BaseQuickAdapter.OnItemChildClickListener clickListener) {
        this.childClickListener = clickListener;
    }

    @Override
    public void onError() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((SimpleView) presenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // If no outside listener has been set, child clicks are dropped.
        if (childClickListener != null) {
            childClickListener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void showInvites(List list) {
        showList(list);
    }
}
