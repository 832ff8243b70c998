/*
 * Shows a room's member list with pull-to-refresh and paging, and lets the user kick members or
 * grant or revoke room admin from a per-row menu. The presenter, built in initControls with the
 * room id, does the requests and reports back by row position through onMembersLoaded,
 * onMemberRemoved and onAdminGranted or onAdminRevoked. A kick keeps the member object under its
 * position in pendingKicks, so the reply removes that member wherever it now sits in the list. The
 * count label follows memberCount, which setMemberCount and setOnlineCount set and a confirmed
 * kick lowers by one. Confirmation dialogs are limited to one at a time.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMemberList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.mvp.presenter.RoomMemberListPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.dialogs.RoomInfoDialog;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.contract.MemberListContract;
import app.contract.MemberListView;

public class RoomMemberListFragment extends ViewFragmentBase implements MemberListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener
{
    private MemberListContract   presenter;
    private SwipeRefreshLayout   refreshLayout;
    private RecyclerView         recyclerView;
    private AdapterMemberList    adapter;
    private TextView             countView;
    private DialogContainer      dialog;
    private RoomInfoDialog.RoomInfoListener menuListener;
    /**
     * Shown in the count label; a confirmed kick lowers it by one.
     */
    private int                  memberCount;
    /**
     * Kicks waiting for a reply, keyed by the row position at request time. A second kick from the
     * same position before the reply replaces the earlier entry.
     */
    private final Map<Integer, UserPartyMemberListModule.InfoBean> pendingKicks = new HashMap<>();

    /**
     * The dialog and which arguments are unused; the signature only fits the dialog's click
     * listener.
     */
    private void grantAdmin(UserPartyMemberListModule.InfoBean item, int position, DialogInterface dialog, int which)
    {
        presenter.addRoomAdmin(item.getUid(), position);
    }

    private void revokeAdmin(UserPartyMemberListModule.InfoBean item, int position, DialogInterface dialog, int which)
    {
        presenter.removeRoomAdmin(item.getUid(), position);
    }

    private void onMemberAction(int position, View view)
    {
        // The menu is closed before any action, including one that opens a confirmation dialog.
        hideMenu();
        int id = view.getId();
        if (id == R.id.itemRemove)
        {
            // The row position goes to the presenter and comes back in onMemberRemoved, where the
            // member kicked from that row is looked up and removed.
            UserPartyMemberListModule.InfoBean kicked = adapter.getItem(position);
            pendingKicks.put(position, kicked);
            presenter.kickMember(kicked.getUid(), position);
        }
        else if (id == R.id.itemAdmin)
        {
            UserPartyMemberListModule.InfoBean item = adapter.getItem(position);
            // A null item means nothing is done for the admin action.
            if (item != null)
            {
                // The current manager flag picks the dialog: a non-manager is offered a grant, a
                // manager a revoke.
                if (!item.isIs_manager())
                    showConfirmDialog(ContextHelper.getString(R.string.grant_access), ContextHelper.getString(R.string.grant_access_tip), ContextHelper.getString(R.string.yes),
                            (dialog, which) -> grantAdmin(item, position, dialog, which), ContextHelper.getString(R.string.no), null);
                else
                    showConfirmDialog(ContextHelper.getString(R.string.revoke_access), ContextHelper.getString(R.string.revoke_access_tip), ContextHelper.getString(R.string.yes),
                            (dialog, which) -> revokeAdmin(item, position, dialog, which), ContextHelper.getString(R.string.no), null);
            }
        }
    }

    private void refreshMembers()
    {
        presenter.loadList(LoadType.TYPE_REFRESH);
    }

    private void loadMoreMembers()
    {
        presenter.loadList(LoadType.TYPE_LOAD);
    }

    private Intent profileIntent(int position, Activity activity)
    {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(adapter.getItem(position).getUid()));
    }

    @Override
    public void onClick(View v)
    {
    }


    @Override
    public void onMemberRemoved(int position)
    {
        // The pending entry is removed even when no matching row is found, so each reply is used
        // once.
        UserPartyMemberListModule.InfoBean kicked = pendingKicks.remove(position);
        // indexOf searches the current data. If the rows shifted after the kick, e.g. a row above
        // was removed, the member is still found; if no match is found, index is -1.
        int index = kicked == null ? -1 : adapter.getData().indexOf(kicked);
        if (index >= 0)
        {
            // The count drops only when a row is actually removed.
            setMemberCount(memberCount - 1);
            adapter.remove(index);
        }
    }

    private void onDialogDismissed(DialogInterface dialog)
    {
        // Clearing the field lets showConfirmDialog open the next dialog.
        this.dialog = null;
    }

    /**
     * initControls reads "Id" as the room and "Extra" as the locked flag, which decides whether
     * rows show the action control.
     */
    public static RoomMemberListFragment newInstance(int room, boolean locked)
    {
        Bundle bundle = new Bundle();
        RoomMemberListFragment roomMemberListFragment = new RoomMemberListFragment();
        bundle.putInt("Id", room);
        bundle.putBoolean("Extra", locked);
        roomMemberListFragment.setArguments(bundle);
        return roomMemberListFragment;
    }

    public void showMemberMenu(int position)
    {
        View.OnClickListener listener = v -> onMemberAction(position, v);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent because it becomes the content of a menu dialog.
        View root = inflater.inflate(R.layout.layout_room_member_action_menu, null, false);
        ItemViewBinder.bindTextItem(root, R.id.itemRemove, MenuAction.ROOM_MEMBER_REMOVE, R.string.remove_user, listener);
        // The admin item's label follows the row's manager flag; the listener passes the row
        // position to onMemberAction.
        ItemViewBinder.bindTextItem(root, R.id.itemAdmin, MenuAction.ROOM_MEMBER_ADMIN, (!adapter.getItem(position).isIs_manager()) ? R.string.grant_access : R.string.revoke_access, listener);
        showMenuDialog(root);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (view.getId() == R.id.viewAction)
        {
            showMemberMenu(position);
        }
    }

    private void showConfirmDialog(String title, String message,
                                   String positiveText, DialogInterface.OnClickListener positiveAction,
                                   String negativeText, DialogInterface.OnClickListener negativeAction)
    {
        // A dialog needs the current activity; if there is none, or a dialog is already open, the
        // request is dropped without notice.
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        // only one confirmation dialog at a time
        if (dialog == null && activity != null)
        {
            dialog =
                    Dialogs.createMessageDialog(activity, title, message,
                            positiveText, positiveAction, null, null,
                            negativeText, negativeAction);
            // Dismissal resets the field through onDialogDismissed.
            dialog.setOnDismissListener(this::onDialogDismissed);
        }
    }

    @Override
    public void onMembersLoaded(UserPartyMemberListModule model, LoadType type)
    {
        if (HttpStatusHelp.isSuccess(model))
        {
            if (LoadType.TYPE_NONE == type || LoadType.TYPE_REFRESH == type)
            {
                // The refresh spinner is stopped on full loads and on failed responses.
                refreshLayout.setRefreshing(false);
                adapter.setNewData(model.getList());
            }
            else
            {
                adapter.addData(model.getList());
            }

            // A non-empty page ends this load; an empty page marks the end of paging.
            if (model.getList().size() > 0)
                adapter.loadMoreComplete();
            else
                adapter.loadMoreEnd();
        }
        else
        {
            refreshLayout.setRefreshing(false);
            // A failed refresh leaves the load-more state as it is; only a failed TYPE_LOAD is
            // reported to the adapter.
            if (LoadType.TYPE_LOAD == type)
                adapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_room_member_list;
    }

    @Override
    protected void onViewReady()
    {
        // Shows any count set before the view existed, since setMemberCount skips the label while
        // countView is null.
        countView.setText(String.format(ContextHelper.getString(R.string.member_format), this.memberCount));
        presenter.loadList(LoadType.TYPE_NONE);
    }

    @Override
    protected void initControls(View root)
    {
        // Defaults used without arguments: room 0 and no action control.
        boolean locked = false;
        int id = 0;
        if (getArguments() != null)
        {
            id = getArguments().getInt("Id");
            locked = getArguments().getBoolean("Extra");
        }

        // The returned object is not kept; the presenter field is set through setPresenter or
        // attachPresenter.
        new RoomMemberListPresenter(this, getAccount(), id);
        countView = root.findViewById(R.id.tvNumber);
        refreshLayout = root.findViewById(R.id.refreshView);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterMemberList(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // The locked flag from the arguments decides whether rows show the action control.
        adapter.setShowAction(locked);
        adapter.bindToRecyclerView(recyclerView);

        // A pull calls refreshMembers, which reloads with TYPE_REFRESH; reaching the end calls
        // loadMoreMembers, which requests TYPE_LOAD.
        refreshLayout.setOnRefreshListener(this::refreshMembers);
        adapter.setOnLoadMoreListener(this::loadMoreMembers, recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Every row opens a profile by uid, including the user's own.
        startActivityFromFunction(activity -> profileIntent(position, activity));
    }

    @Override
    public void setPresenter(Object presenter)
    {
        attachPresenter((MemberListContract) presenter);
    }

    @Override
    public void onAdminGranted(int position)
    {
        // Positions outside the current list, e.g. 5 when only 3 rows remain, are ignored.
        if (position >= 0 && position < adapter.getItemCount())
        {
            adapter.getItem(position).setIs_manager(true);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onAdminRevoked(int position)
    {
        if (position >= 0 && position < adapter.getItemCount())
        {
            adapter.getItem(position).setIs_manager(false);
            adapter.notifyItemChanged(position);
        }
    }

    public void setMemberCount(int memberCount)
    {
        this.memberCount = memberCount;
        // Before initControls finds the label only the field changes; onViewReady shows it later.
        if (countView != null)
            countView.setText(String.format(ContextHelper.getString(R.string.member_format), this.memberCount));
    }

    public void setMenuListener(RoomInfoDialog.RoomInfoListener menuListener)
    {
        this.menuListener = menuListener;
    }

    public void attachPresenter(MemberListContract presenter)
    {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setOnlineCount(int count)
    {
        // The online count is shown as the member count and becomes the base that kicks count down
        // from.
        setMemberCount(count);
    }

    // The presenter keeps the page index; the list only appends what it is given.
    @Override
    public void setPage(int page)
    {
    }
}
