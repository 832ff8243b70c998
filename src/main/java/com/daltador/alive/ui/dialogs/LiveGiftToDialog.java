/*
 * Lets the user pick a gift recipient from the live room's banner list, shown in a three-column
 * grid that slides up from the bottom. initControls reads candidates from the list held by
 * HPChatContextHelper and marks the one whose uid matches the UserId argument as selected. It
 * drops entries with no positive uid and the entry for the signed-in user. Tapping a cell
 * dismisses the dialog and hands the chosen user to the GiftSelectListener set through
 * setSelectListener.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveGiftTo;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.entities.profile.CurrentSession;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftToDialog extends BaseDialogFragment {
    private GiftSelectListener selectListener;
    private RecyclerView recyclerView;
    private AdapterLiveGiftTo adapter;

    /**
     * Dismisses before reporting. The item is read from the adapter field, which holds the
     * filtered bannerList, so position indexes that filtered list.
     */
    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        // With no listener set, a tap only closes the dialog.
        if (selectListener != null) {
            selectListener.onGiftUserSelected(this.adapter.getItem(position));
        }
    }

    public static LiveGiftToDialog newInstance(String userId) {
        Bundle bundle = new Bundle();
        LiveGiftToDialog dialog = new LiveGiftToDialog();
        bundle.putString("UserId", userId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift_to;
    }

    /**
     * All setup happens in initControls, so nothing is loaded here.
     */
    @Override
    protected void initData() {

    }

    public void setSelectListener(GiftSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void initControls(View v) {
        // The empty default matches no banner user, because String.valueOf of a uid is never
        // empty, so nothing is marked selected.
        String userId = "";
        if (getArguments() != null) {
            userId = getArguments().getString("UserId", "");
        }
        List<VideoChatInfo.UserBean> bannerList = new ArrayList<>();

        if (HPChatContextHelper.getInstance().getBannerList() != null) {
            for (VideoChatInfo.UserBean userItem : (List<VideoChatInfo.UserBean>) HPChatContextHelper.getInstance().getBannerList()) {
                // The flag is written on every item returned by getBannerList before filtering,
                // including the ones dropped below.
                if (userId.equals(String.valueOf(userItem.getUid()))) {
                    userItem.setSelect(true);
                }else{
                    userItem.setSelect(false);
                }
                // Example: UserId "12", banner uids 12, 0 and 34, signed-in uid "34". Uid 12 is
                // marked selected and kept, 0 is dropped for not being positive, and 34 is dropped
                // as the current user.
                if (userItem.getUid() > 0 && !String.valueOf(userItem.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUid()))
                    bannerList.add(userItem);
            }
        }

        recyclerView = v.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterLiveGiftTo(bannerList);
        // bindToRecyclerView attaches the adapter to the list, so no separate setAdapter call is
        // made.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onGiftItemClick(adapter, view, position);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // A dimAmount of 0 leaves the content behind the sheet undimmed.
        params.dimAmount = 0f;
        dialogWindow.setAttributes(params);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public interface GiftSelectListener {
        void onGiftUserSelected(VideoChatInfo.UserBean selectedUser);
    }
}
