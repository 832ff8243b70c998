/*
 * Lists users who can be invited to a PK, offers a search, and opens a confirmation dialog for the
 * chosen user. A PkInvitePresenter drives all of this and reports back through ListUpdateCallback.
 * The layout switches between two modes, the pull-to-refresh invite list and a search result list,
 * toggled by the search key and the cancel text. An invite tap in either list builds arguments
 * from this dialog's own host id, avatar and name plus the chosen user's fields, then shows
 * PkInviteSureDialog as a child fragment. When a match request is reported, the host avatar is
 * posted on the default EventBus and the dialog closes.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPkInviteList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.help_live.FragmentAddUtils;

import java.util.ArrayList;
import java.util.List;

import app.contract.ListUpdateCallback;
import app.contract.PkInvitePresenter;
import events.TextHolder;

public class InvitePkDialog extends BaseDialogFragment implements ListUpdateCallback, BaseQuickAdapter.OnItemChildClickListener , View.OnClickListener{
    private EditText searchEdit;
    private RecyclerView pkRecyclerView;
    private RecyclerView searchRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView cancelView;
    /**
     * The two adapters are of the same type and share one click listener, so onItemChildClick
     * tells them apart by identity.
     */
    private AdapterPkInviteList inviteAdapter;
    private AdapterPkInviteList searchAdapter;
    /**
     * Created once and reused for later invites. Its arguments are replaced on each invite.
     */
    private PkInviteSureDialog inviteDialog;
    private PkInvitePresenter presenter;

    /**
     * Shows the spinner before asking the presenter to reload, and showInviteList turns it off
     * when data arrives.
     */
    private void refreshPkList() {
        refreshLayout.setRefreshing(true);
        presenter.loadInviteList();
    }

    /**
     * Acts only on an enter key-down and returns false in every case, so the key event is never
     * consumed here. With empty text the keyboard is hidden but list mode stays. Otherwise the
     * search list replaces the refresh layout, the cancel text appears, and the presenter searches
     * for the typed word.
     */
    private boolean onSearchKey(View view,int keyCode,KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && getHostActivity() != null) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getHostActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (!TextUtils.isEmpty(searchEdit.getText())) {
                cancelView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                searchRecyclerView.setVisibility(View.VISIBLE);
                presenter.searchUsers(searchEdit.getText().toString());
            }
            return false;
        }
        return false;
    }

    /**
     * A null bundle is replaced with an empty one, so instances made here always have non-null
     * arguments.
     */
    public static InvitePkDialog newInstance(Bundle data) {
        if (data == null) data = new Bundle();
        InvitePkDialog fragment = new InvitePkDialog();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_invite_list;
    }

    /**
     * The invitee's uid is stored as a string. If this dialog had no arguments, the bundle would
     * stay empty and the confirmation dialog would get no data.
     */
    private void inviteUser(LivePKInviteListModule.ListBean data){
        if (inviteDialog==null) {
            inviteDialog = PkInviteSureDialog.newInstance();
        }
        Bundle bundle = new Bundle();
        if (getArguments()!=null) {
            bundle.putString("UserId", getArguments().getString("UserId"));
            bundle.putString("avatar", getArguments().getString("avatar"));
            bundle.putString("UserName", getArguments().getString("UserName"));
            bundle.putString("InviteUserId", String.valueOf(data.getUser().getUid()));
            bundle.putString("InviteNickname", data.getUser().getNickname());
            bundle.putString("Invite", data.getUser().getAvatar());
        }
        inviteDialog.setArguments(bundle);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), inviteDialog, "dialog_pk_invite_to");
    }


    /**
     * Stops the spinner started by refreshPkList or by a pull gesture, then replaces the whole
     * list.
     */
    @Override
    public void showInviteList(List data) {
        refreshLayout.setRefreshing(false);
        inviteAdapter.setNewData(data);
    }

    /**
     * Leaves the refresh spinner alone, because a search never starts it.
     */
    @Override
    public void showSearchResults(List data) {
        searchAdapter.setNewData(data);
    }

    /**
     * Uses the state-loss dismiss because the presenter may report after the host has saved its
     * state.
     */
    @Override
    public void onPkMatchRequested() {
        if (getArguments()!=null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder(getArguments().getString("avatar")));
        }
        dismissAllowingStateLoss();
    }

    /**
     * The adapters are created before the presenter check, so they exist even when the dialog
     * closes at once for lack of a presenter. Only the search list gets an empty view.
     */
    @Override
    protected void initData() {
        searchAdapter = new AdapterPkInviteList(new ArrayList());
        searchAdapter.bindToRecyclerView(searchRecyclerView);
        searchAdapter.setEmptyView(R.layout.layout_search_pk_user_empty, searchRecyclerView);
        inviteAdapter = new AdapterPkInviteList(new ArrayList());
        inviteAdapter.bindToRecyclerView(pkRecyclerView);
        inviteAdapter.setOnItemChildClickListener(this);
        searchAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this::refreshPkList);
        if (presenter==null) {
            dismissAllowingStateLoss();
        } else {
            presenter.loadInviteList();
        }
        searchEdit.setOnKeyListener((view,keyCode,event) -> onSearchKey(view,keyCode,event));
    }

    public void bindPresenter(PkInvitePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    protected void initControls(View view) {
        searchEdit=view.findViewById(R.id.edWord);
        pkRecyclerView=view.findViewById(R.id.recyclerView);
        pkRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout=view.findViewById(R.id.refreshView);
        cancelView=view.findViewById(R.id.tvCancel);
        searchRecyclerView=view.findViewById(R.id.recyclerViewSearch);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((TextView) view.findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.invite_pk));
        view.findViewById(R.id.ivBack).setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * Cancel leaves search mode by showing the invite list again and hiding the search list and
     * cancel text. The search text and the last results are kept.
     */
    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id== R.id.ivBack) {
            dismiss();
        }  else if (id == R.id.viewAction) {
            //随机 pk
            presenter.startRandomPk();
        } else if (id == R.id.tvCancel) {
            refreshLayout.setVisibility(View.VISIBLE);
            searchRecyclerView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the bound presenter for lifecycle observation, or null if none has been bound.
     */
    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    /**
     * Casts without a check, so anything other than a PkInvitePresenter throws ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((PkInvitePresenter) presenter);
    }

    /**
     * Items whose isIs_mike_begin flag is true are skipped, so those users cannot be invited from
     * either list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id=view.getId();
        if (id == R.id.tvInvite) {
            if (adapter==inviteAdapter) {
                if (!((LivePKInviteListModule.ListBean)(inviteAdapter.getItem(position))).isIs_mike_begin())
                    inviteUser(inviteAdapter.getItem(position));
            } else if (adapter==searchAdapter) {
                if (!((LivePKInviteListModule.ListBean)(searchAdapter.getItem(position))).isIs_mike_begin())
                    inviteUser(searchAdapter.getItem(position));
            }

        } else if (id == R.id.tvRandom) {
            //随机 pk
            presenter.startRandomPk();
        } else if (id == R.id.ivRefresh) {
            //刷新 列表
            presenter.loadInviteList();
        }
    }

    /**
     * Makes a bottom sheet 75 percent of the screen height; for example, a 2400 px screen gives
     * 1800 px, and the cast drops any fraction. Adjust-resize lets the soft keyboard shrink the
     * content while the search field is in use.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog()!=null && getDialog().getWindow()!=null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams param = window.getAttributes();
            param.dimAmount = 0.0f;
            window.setAttributes(param);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (My.Device.getScreenHeight() * 0.75f));
        }
    }

}
