/*
 * A bottom sheet that announces claimed rewards. newInstance packs the reward list, title and info
 * into arguments. initControls finds the views and binds an empty adapter to a four-column grid.
 * initData then shows a success toast, fills the adapter and sets the texts, so it relies on the
 * views and adapter that initControls created. A click on the action view closes the sheet.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterDialogRewardItem;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

public class RewardDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Raw list of the parcelable rewards read back from the arguments.
     */
    private List rewards;
    private TextView titleView;
    private TextView infoView;
    private View actionView;
    private RecyclerView recyclerView;
    private AdapterDialogRewardItem rewardAdapter;

    public static RewardDialog newInstance(List rewards, String title, String info) {
        Bundle arguments = new Bundle();

        RewardDialog rewardDialog = new RewardDialog();
        arguments.putString("Title", title);
        arguments.putString("Message", info);
        // The list is cast to an ArrayList of Parcelable, so callers must pass an ArrayList whose
        // items are Parcelable.
        arguments.putParcelableArrayList("Extra", (ArrayList<? extends Parcelable>) rewards);
        rewardDialog.setArguments(arguments);

        return rewardDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_center_rewards;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // The success toast appears whenever arguments exist, even when the reward list is
            // missing.
            ContextHelper.makeToast(getContext(), ContextHelper.getString(R.string.received_successfully), Toast.LENGTH_LONG).show();

            rewards = getArguments().getParcelableArrayList("Extra");
            String title = getArguments().getString("Title");
            String info = getArguments().getString("Message");

            if (rewards != null) {
                // a grid needs at least one span, even for an empty list
                if (rewards.size() < 4)
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, rewards.size())));
                else
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                rewardAdapter.setNewData(rewards);
            }

            if (title != null) {
                titleView.setText(title);
            }
            // The info line is hidden when it is absent so it takes no space. A missing title
            // leaves the layout's own text in place.
            if (info != null) {
                infoView.setText(info);
                infoView.setVisibility(View.VISIBLE);
            }
            else {
                infoView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initControls(View v) {
        titleView = v.findViewById(R.id.tvRewardTitle);
        infoView = v.findViewById(R.id.tvRewardInfo);
        actionView = v.findViewById(R.id.tvAction);

        recyclerView = v.findViewById(R.id.recyclerView);
        // Default four columns, replaced in initData once the reward count is known.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rewardAdapter = new AdapterDialogRewardItem(new ArrayList<>());
        rewardAdapter.bindToRecyclerView(recyclerView);

        actionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the action view has this listener, so any click here dismisses the sheet.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null)
            return;

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        // The attributes are written back unchanged, so the
        // default dim stays in place.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
