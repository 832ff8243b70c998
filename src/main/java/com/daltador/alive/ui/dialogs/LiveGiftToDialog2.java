/*
 * Bottom-sheet grid of users taken from HPChatContextHelper's gift list; the user picks one, which
 * is passed to GiftSelectListener. initControls marks the entry whose uid matches the "UserId"
 * argument as selected. It then drops entries with a uid of 0 or less and the signed-in user, and
 * lays the rest out three per row. Tapping an entry dismisses the dialog and reports that entry.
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
import com.daltador.alive.adapters.AdapterMultiPkGiftTo;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.entities.profile.CurrentSession;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftToDialog2 extends BaseDialogFragment {
    private RecyclerView giftList;
    private AdapterMultiPkGiftTo giftAdapter;

    public interface GiftSelectListener {
        void onGiftSelected(MultiPkInfo.UserInfo item);
    }

    public static LiveGiftToDialog2 newInstance(String userId) {

        Bundle args = new Bundle();
        LiveGiftToDialog2 dialog = new LiveGiftToDialog2();
        args.putString("UserId", userId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift_to;
    }

    @Override
    protected void initData() {

    }

    private GiftSelectListener selectListener;
    public void setListener(GiftSelectListener listener) {
        selectListener = listener;
    }

    @Override
    protected void initControls(View view) {
        // Defaults to "", so equals never receives null; with no argument, no uid matches and no
        // entry is marked.
        String toId = "";
        if (getArguments() != null) {
            toId = getArguments().getString("UserId", "");
        }

        List<MultiPkInfo.UserInfo> list = new ArrayList<>();
        if (HPChatContextHelper.getInstance().getGiftList() != null) {
            // Unchecked cast: the helper's list is treated as a list of MultiPkInfo.UserInfo.
            for (MultiPkInfo.UserInfo user : (List<MultiPkInfo.UserInfo>) HPChatContextHelper.getInstance().getGiftList()) {
                // The flag is written on the shared objects themselves and on every entry, even
                // ones skipped below. For example, toId "15" sets true only on uid 15 and false on
                // all others.
                user.setSelect(toId.equals(String.valueOf(user.getUid())));
                if (user.getUid() <= 0) {
                    continue;
                }
                // The signed-in user is left out by comparing String.valueOf(uid) with the
                // profile's user ID string.
                if (!String.valueOf(user.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUserId())) {
                    list.add(user);
                }
            }
        }

        giftList = view.findViewById(R.id.recyclerView);
        giftList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        giftAdapter = new AdapterMultiPkGiftTo(list);
        giftAdapter.bindToRecyclerView(giftList);
        final LiveGiftToDialog2 dialog = this;
        // Sends each item tap, with its adapter position, to onGiftClick.
        giftAdapter.setOnItemClickListener((adapter, view1, position) -> dialog.onGiftClick(adapter, view1, position));
    }

    private void onGiftClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (selectListener != null) {
            // The item is read by its position in the filtered list, not in the helper's original
            // list.
            selectListener.onGiftSelected(giftAdapter.getItem(position));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // A dim amount of 0 leaves the content behind the sheet undimmed.
            params.dimAmount = 0F;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
