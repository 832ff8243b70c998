/*
 * A bottom-sheet list of multi-PK candidates, showing each one's status with invite and refresh
 * controls. initControls creates a LiveMultiPKMainPresenter with this view and the current user's
 * id. initData then binds the adapter and asks the presenter for a status refresh, so the
 * presenter must be assigned by then. The presenter returns rows through showPkList and reports
 * successes through onInviteSuccess and onApplySuccess. Those callbacks update the row's status
 * locally so its buttons change without a reload.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMultiPkInviteList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.mvp.presenter.LiveMultiPKMainPresenter;

import java.util.ArrayList;
import java.util.List;

import app.contract.LiveMultiPKMainView;
import app.contract.LiveMultiPKMainPresenterContract;

public class MultiPkInviteDialog extends BaseDialogFragment implements LiveMultiPKMainView {
    private LiveMultiPKMainPresenterContract presenter;
    private RecyclerView recyclerView;
    private AdapterMultiPkInviteList inviteAdapter;

    public static MultiPkInviteDialog newInstance(String userId, String avatar, String userName) {
        Bundle args = new Bundle();

        MultiPkInviteDialog fragment = new MultiPkInviteDialog();
        args.putString("UserId", userId);
        args.putString("avatar", avatar);
        args.putString("UserName", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_multi_pk_invite;
    }

    /**
     * Depends on recyclerView from initControls and on a presenter already assigned.
     */
    @Override
    protected void initData() {
        inviteAdapter = new AdapterMultiPkInviteList(new ArrayList<>());
        inviteAdapter.bindToRecyclerView(recyclerView);
        // Row child taps are routed here. The refresh icon reloads statuses and the invite button
        // acts on the row's user status.
        inviteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.ivRefresh) {
                presenter.refreshStatus();
            }else if (id == R.id.tvInvite) {
                MultiPkInfo info = inviteAdapter.getItem(position);
                // Status 0 sends an invite. Status 2 applies to join only if online is below 4 and
                // the current user has not raised the mic. For example, status 2 with online 3
                // applies, but online 4 does nothing. Any other status is ignored. The position is
                // passed along so the success callback can update the same row.
                if (info != null && info.getUser() != null && info.getUser().getStatus() == 0) {
                    presenter.inviteUser(info.getUser().getUid(), position);
                }else if (info != null && info.getUser() != null && info.getUser().getStatus() == 2) {
                    if (info.getUser().getOnline() < 4 && !HPMicStatusHelper.getInstance().isRaised()) {
                        presenter.applyForPk(info.getUser().getUid(), position);
                    }
                }
            }
        });
        presenter.refreshStatus();
    }

    @Override
    public void showPkList(List<MultiPkInfo> list, boolean refresh) {
        // A refresh replaces the list, and otherwise the new rows are appended after the existing
        // ones.
        if (refresh)
            inviteAdapter.setNewData(list);
        else
            inviteAdapter.addData(list);
    }

    @Override
    public void setPresenter(Object presenter) {
        assignPresenter((LiveMultiPKMainPresenterContract) presenter);
    }

    /**
     * Also registers the presenter as an observer of this dialog's lifecycle, so the presenter
     * receives its lifecycle events.
     */
    public void assignPresenter(LiveMultiPKMainPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // Built with this view and the current user's id before any data request is made in
        // initData.
        new LiveMultiPKMainPresenter(this, CurrentSession.getCurrentSessionHolder().getProfile().getUserId());
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);



    }

    /**
     * Setting status 4 redraws the row, and since 4 is neither 0 nor 2, further taps on its invite
     * button do nothing.
     */
    @Override
    public void onInviteSuccess(int index) {
        ContextHelper.showToastFromResource(R.string.invite_sent, Toast.LENGTH_SHORT);
        MultiPkInfo pkInfo = inviteAdapter.getItem(index);
        if (pkInfo != null) {
            pkInfo.getUser().setStatus(4);
            inviteAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Setting status 3 redraws the row, and the row's invite button stops acting for the same
     * reason.
     */
    @Override
    public void onApplySuccess(int index) {
        ContextHelper.showToastFromResource(R.string.applyed, Toast.LENGTH_SHORT);
        MultiPkInfo pkInfo = inviteAdapter.getItem(index);
        if (pkInfo != null) {
            pkInfo.getUser().setStatus(3);
            inviteAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Bottom-anchored, full width, with the height wrapping the list, a transparent background and
     * no dimming.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0;
                window.setAttributes(layoutParams);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
