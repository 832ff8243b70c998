/*
 * Shows a list of multi-PK candidates and turns taps on each row into presenter calls. A
 * LiveMultiPKMainPresenter is built in initControls and comes back through setPresenter, which
 * stores it and registers it as a lifecycle observer. onViewReady creates the adapter and asks the
 * presenter to refresh. The presenter answers through showPkList and the two success callbacks,
 * which change the tapped row's status in place. The row's user status and online value decide
 * whether a tap sends an invite, an apply, or nothing.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.LiveMultiPKMainView;
import app.contract.LiveMultiPKMainPresenterContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMultiPkInviteList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.mvp.presenter.LiveMultiPKMainPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists candidates for a multi-PK invite. The presenter fills the list through showPkList and
 * reports outcomes through onInviteSuccess and onApplySuccess.
 */
public class MultiPkInviteFragment extends ViewFragmentBase implements LiveMultiPKMainView {

    private RecyclerView recyclerView;
    private AdapterMultiPkInviteList adapter;
    /**
     * Null until setPresenter runs, so refreshStatus in onViewReady and every click handler depend
     * on the presenter having attached itself first.
     */
    private LiveMultiPKMainPresenterContract presenter;

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.ivRefresh) {
            presenter.refreshStatus();
        } else if (viewId == R.id.tvInvite) {
            // Reads the row from the field adapter, not the callback parameter; both refer to the
            // same list here.
            MultiPkInfo item = this.adapter.getItem(position);
            // Status 0 sends an invite. Status 2 sends an apply only when online is below 4 and
            // the mic helper is not raised. Any other status, a missing item or a missing user
            // ignores the tap.
            if (item != null && item.getUser() != null && item.getUser().getStatus() == 0) {
                presenter.inviteUser(item.getUser().getUid(), position);
            } else if (item != null && item.getUser() != null
                    && item.getUser().getStatus() == 2
                    && item.getUser().getOnline() < 4
                    && !HPMicStatusHelper.getInstance().isRaised()) {
                presenter.applyForPk(item.getUser().getUid(), position);
            }
        }
    }

    /**
     * Arguments are stored under the keys "UserId", "avatar" and "UserName".
     */
    public static MultiPkInviteFragment newInstance(String UserId, String avatar, String userName) {
        Bundle args = new Bundle();
        MultiPkInviteFragment fragment = new MultiPkInviteFragment();
        args.putString("UserId", UserId);
        args.putString("avatar", avatar);
        args.putString("UserName", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showPkList(List<MultiPkInfo> list, boolean reLoadLocal) {
        // True replaces the whole list, which is how a refresh works; false appends the items,
        // which is how a next page is added.
        if (reLoadLocal) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_multi_pk_main;
    }

    @Override
    protected void onViewReady() {
        adapter = new AdapterMultiPkInviteList(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> MultiPkInviteFragment.this.onItemChildClick(adapter1, view, position));
        presenter.refreshStatus();
    }

    @Override
    protected void initControls(View view) {
        // The presenter attaches itself through setPresenter
        new LiveMultiPKMainPresenter(this, getAccount().getProfile().getUid());
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void attachPresenter(LiveMultiPKMainPresenterContract value) {
        presenter = value;
        // Lets the presenter follow this fragment's lifecycle without extra calls from the
        // fragment.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onInviteSuccess(int position) {
        ContextHelper.showToastFromResource(R.string.invite_sent, Toast.LENGTH_SHORT);
        // The position is the one passed to inviteUser. If the list is replaced before the reply
        // arrives, the row found here can be a different user.
        MultiPkInfo ret = adapter.getItem(position);
        if (ret != null) {
            // Status 4 matches neither branch in onItemChildClick, so after a successful invite
            // further taps on the button do nothing.
            ret.getUser().setStatus(4);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onApplySuccess(int position) {
        ContextHelper.showToastFromResource(R.string.applyed, Toast.LENGTH_SHORT);
        MultiPkInfo ret = adapter.getItem(position);
        if (ret != null) {
            // Status 3 also matches neither click branch, so a second apply is not sent from the
            // same row.
            ret.getUser().setStatus(3);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException unless the presenter implements LiveMultiPKMainPresenterContract.
        attachPresenter((LiveMultiPKMainPresenterContract) presenter);
    }
}
