/*
 * A bottom-sheet grid of users that can be picked for a PK invitation. Callers pass the user list,
 * the selected seat uid and a keyword through setters before the views are built. initControls
 * hands these to the adapter. Tapping an eligible user posts that user on the EventBus and closes
 * the dialog. While open, the dialog listens for ItemListHolder events and swaps in newer,
 * non-empty lists.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomPKInviteList;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;

import java.util.List;

import events.ItemListHolder;
import events.JoinUserInfoHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomPkInviteDialog extends BaseDialogFragment implements View.OnClickListener {
    /** Uid of the user on the seat the invitation is for; null for none. */
    private String selectedUid;
    private RecyclerView recyclerView;
    /**
     * Starting data set through setInviteUsers; it is replaced later by non-empty lists from
     * onUpdateInviteList.
     */
    private List<RoomJoinUserInfo> inviteUsers;
    private AdapterRoomPKInviteList inviteAdapter;
    /**
     * Passed to the adapter as its pending uid.
     */
    private String searchKeyword;

    public static RoomPkInviteDialog newInstance() {
        Bundle args = new Bundle();
        RoomPkInviteDialog fragment = new RoomPkInviteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_pk_invite;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    /**
     * Must be called before initControls, since searchKeyword is read only there.
     */
    public void setKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    /**
     * Must be called before initControls; after that, only onUpdateInviteList changes what the
     * adapter shows.
     */
    public void setInviteUsers(List<RoomJoinUserInfo> inviteUsers) {
        this.inviteUsers = inviteUsers;
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // Five users per row.
        recyclerView.setLayoutManager(
                new GridLayoutManager(getContext(), 5));
        inviteAdapter = new AdapterRoomPKInviteList(inviteUsers);
        inviteAdapter.bindToRecyclerView(recyclerView);
        // The selected uid marks which user the adapter treats as already chosen;
        // onInviteItemClick refuses that user.
        inviteAdapter.setSelectedUid(selectedUid);
        inviteAdapter.setPendingUid(searchKeyword);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
        inviteAdapter.setOnItemClickListener((a, v, p) -> onInviteItemClick(a, v, p));
    }

    private void onInviteItemClick(BaseQuickAdapter a, View v, int p) {
        RoomJoinUserInfo info = inviteAdapter.getItem(p);
        // A user qualifies only if isJoin() is true and they are not the selected uid; otherwise
        // the tap does nothing and the dialog stays open.
        if (info != null && info.isJoin() &&
                !inviteAdapter.isSelectedUid(info.getUid())) {
            EventBus.getDefault().post(
                    new JoinUserInfoHolder(info));
            dismiss();
        }
    }

    /**
     * Only viewBack is given this listener, so any click here closes the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so list updates are taken in even
        // while the dialog is not showing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            final WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0.f;
            window.setAttributes(attr);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread. A null or empty list is ignored
     * and the current list is kept.
     */
    @Subscribe
    public void onUpdateInviteList(ItemListHolder i) {
        List<RoomJoinUserInfo> infoList = i.getItems();
        if (infoList != null && !infoList.isEmpty()) {
            inviteUsers = infoList;
            inviteAdapter.setNewData(inviteUsers);
        }
    }

    /**
     * Like the other setters, it has effect only if called before initControls.
     */
    public void setSelectedUid(String uid) {
        this.selectedUid = uid;
    }
}
