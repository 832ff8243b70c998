/*
 * Shows a bottom sheet with a four-column grid of participant slots before a multi-person PK
 * starts, where the host can fill empty slots by inviting people and then start or leave.
 * setUserList must run before the view is built, because initControls pads that list to four
 * entries with empty UserInfo placeholders (uid 0) and binds them to the adapter. Tapping a
 * placeholder opens an invite dialog as a child fragment, and replaceUser and setUsers later
 * rewrite the slots. The agree and refuse buttons go to the presenter, and the presenter's
 * onStarted and onExited callbacks close the sheet.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveMultiAdd;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.MultiPKAddPresenter;

import java.util.ArrayList;
import java.util.List;

import app.contract.PairActionCallback;
import app.contract.MultiPKAddView;

/**
 * 多人pk开始之前的准备dialog，可以加人
 */
public class MultiPkAddDialog extends BaseDialogFragment implements MultiPKAddView, View.OnClickListener {

    private RecyclerView recyclerView;
    private AdapterLiveMultiAdd adapter;
    private PairActionCallback presenter;
    /**
     * Raw list handed in by setUserList; if it is still null when the view is built, the dialog
     * closes itself.
     */
    private List userList;

    /**
     * Only placeholder slots (uid 0) react, so tapping a real user does nothing. The existing
     * invite dialog is looked up by tag first, so repeated taps do not stack a second copy.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiPkInfo.UserInfo userInfo = this.adapter.getItem(position);
        if (userInfo.getUid() == 0) {
            MultiPkInviteDialog dialog = (MultiPkInviteDialog) FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), "multi_pk_invite_dialog");
            if (dialog == null) {
                dialog = MultiPkInviteDialog.newInstance("", "", "");
                FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), dialog, "multi_pk_invite_dialog");
            }
        }
    }

    public static MultiPkAddDialog newInstance() {
        Bundle args = new Bundle();

        MultiPkAddDialog fragment = new MultiPkAddDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_multi_pk_add;
    }

    @Override
    protected void initData() {
    }

    /**
     * Writes the user into the first placeholder in place; with slots [A, B, empty, empty] the
     * user lands at index 2. If no slot has uid 0, the user is dropped. It needs the adapter that
     * initControls creates.
     */
    public void replaceUser(MultiPkInfo.UserInfo user) {
        // Put the user into the first empty slot
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            MultiPkInfo.UserInfo userInfo = adapter.getItem(i);
            if (userInfo.getUid() == 0) {
                this.adapter.setData(i, user);
                return;
            }
        }

    }

    public void setUserList(List userList) {
        this.userList = userList;
    }

    @Override
    public void onStarted() {
        this.dismissAllowingStateLoss();
    }

    /**
     * Replaces every slot with a copy of the list, so appending placeholders never touches the
     * caller's list. Two users become [u1, u2, empty, empty], and lists of four or more are shown
     * unchanged.
     */
    public void setUsers(List list) {
        List userInfoList = new ArrayList(list);
        // Fill up to four slots with empty users
        if (list.size() < 4) {
            for (int i = list.size(); i < 4; i++) {
                userInfoList.add(new MultiPkInfo.UserInfo());
            }
        }
        this.adapter.setNewData(userInfoList);
    }

    public void attachPresenter(PairActionCallback presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // Nothing can be shown without a user list, so the sheet closes before any view is wired
        // up.
        if (this.userList == null) {
            this.dismiss();
            return;
        }

        List userInfoList = new ArrayList(this.userList);
        // Fill up to four slots with empty users
        if (this.userList.size() < 4) {
            for (int i = this.userList.size(); i < 4; i++) {
                userInfoList.add(new MultiPkInfo.UserInfo());
            }
        }
        // The new instance is not kept here; clicks use only a presenter handed in through
        // setPresenter or attachPresenter.
        new MultiPKAddPresenter(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Four columns match the four padded slots, so they fill one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 4));
        this.adapter = new AdapterLiveMultiAdd(userInfoList);
        this.adapter.bindToRecyclerView(recyclerView);
        view.findViewById(R.id.tvAgree).setOnClickListener(this);
        view.findViewById(R.id.tvRefuse).setOnClickListener(this);
        this.adapter.setOnItemClickListener((adapter, view1, position) -> this.onItemClick(adapter, view1, position));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Refusing needs confirmation: only onSure calls exitMultiPK, and onCancel just closes the
        // prompt.
        if (id == R.id.tvRefuse) {
            // 提示是否断开连接
            Bundle args = new Bundle();
            args.putString("Message", ContextHelper.getString(R.string.sure_to_disconnected));
            MessageDialog confirmDialog = MessageDialog.newInstance(args);
            confirmDialog.setListener(new MessageDialog.ButtonClickListener() {
                @Override
                public void onSure() {
                    confirmDialog.dismiss();
                    MultiPkAddDialog.this.presenter.exitMultiPK();
                }

                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), confirmDialog, "dialog_container");
        } else if (id == R.id.tvAgree) {
            // Starting has no confirmation step; the sheet closes when the presenter reports
            // onStarted.
            this.presenter.startMultiPK();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Styled in onStart, after the dialog window exists: it is pinned to the bottom at full
        // width with content height, and a dimAmount of 0 leaves the screen behind undimmed.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0f;
            window.setAttributes(wlp);

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any presenter that is not a PairActionCallback throws ClassCastException here.
        this.attachPresenter((PairActionCallback) presenter);
    }

    @Override
    public void onExited() {
        this.dismissAllowingStateLoss();
    }
}
