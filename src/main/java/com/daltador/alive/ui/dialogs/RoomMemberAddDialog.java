/*
 * Asks the user to join a room as a member and shows the room's cover, title, id, member count,
 * fee and a privilege list. initControls finds the views and fills the privilege list from the
 * shared role list. initData then reads RoomInfo from the presenter, so a presenter must be bound
 * through setPresenter or bindPresenter before initData runs. A join tap first runs hasEnoughGold,
 * which compares the fee with the gold balance and either offers a recharge or lets
 * presenter.joinRoom proceed; onSubmitted then shows a toast and closes the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomMemberPrivilege;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityRecharge;

import glidetargets.ImageLoadTarget;

import contract.RoomMemberAddPresenter;
import contract.RoomMemberAddView;

public class RoomMemberAddDialog extends BaseDialogFragment implements RoomMemberAddView, View.OnClickListener {
    private TextView titleText;
    private TextView idText;
    private TextView memberCountText;
    private TextView joinText;
    private ImageView coverImage;
    private RecyclerView privilegeRecycler;
    private RoomMemberAddPresenter presenter;
    private AdapterRoomMemberPrivilege privilegeAdapter;
    /**
     * Fee copied from RoomInfo in initData; it stays 0 when no room info is available, so the gold
     * check passes unless the balance is negative.
     */
    private int dues;

    public static RoomMemberAddDialog newInstance() {
        Bundle args = new Bundle();
        RoomMemberAddDialog fragment = new RoomMemberAddDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_member_add;
    }

    @Override
    protected void initData() {
        RoomInfo info = presenter.getRoomInfo();
        // Without room info the views keep their layout defaults.
        if (info != null) {
            // Loads the cover as a bitmap into ImageLoadTarget, using the placeholder both while
            // loading and on failure.
            Glide.with(this).asBitmap().load(info.getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new ImageLoadTarget(coverImage));
            titleText.setText(info.getTitle());
            idText.setText(String.format(ContextHelper.getString(R.string.id_format), info.getId()));
            memberCountText.setText(String.format(ContextHelper.getString(R.string.member_format), info.getSum_member()));
            dues = info.getDues();
            // A fee of 50 gives the join_format text with 50; 0 or less shows the free-join text.
            if (info.getDues() > 0) {
                joinText.setText(String.format(ContextHelper.getString(R.string.join_format), info.getDues()));
            } else {
                joinText.setText(ContextHelper.getString(R.string.free_join));
            }
        }
    }

    public void bindPresenter(RoomMemberAddPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }


    /**
     * Returns true when the balance covers dues; otherwise it shows a recharge prompt and returns
     * false, so onClick skips joinRoom.
     */
    public boolean hasEnoughGold() {
        int currentGold = HPChatContextHelper.getInstance().getGoldBalance();

        // The comparison is strict: dues of 100 pass with 100 gold, and with 99 gold the prompt
        // appears.
        if (dues > currentGold) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", ContextHelper.getString(R.string.lack_of_gold));
            bundle.putString("Sure", ContextHelper.getString(R.string.recharge));
            MessageDialog dialog = MessageDialog.newInstance(bundle);
            dialog.setListener(new MessageDialog.ButtonClickListener() {
                @Override
                public void onSure() {
                    // The prompt closes before the recharge screen opens; this join dialog stays
                    // open.
                    dialog.dismiss();
                    startSharedElementActivity(ActivityRecharge::createRechargeIntent);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            // The prompt is shown in this dialog's child manager under the tag dialog_container.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
            return false;
        }

        return true;
    }

    @Override
    protected void initControls(View view) {
        coverImage = view.findViewById(R.id.ivCover);
        idText = view.findViewById(R.id.tvId);
        joinText = view.findViewById(R.id.tvJoin);
        privilegeRecycler = view.findViewById(R.id.recyclerView);
        memberCountText = view.findViewById(R.id.tvMembers);
        titleText = view.findViewById(R.id.tvName);
        privilegeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        privilegeAdapter = new AdapterRoomMemberPrivilege(HPChatContextHelper.getInstance().getUserPartyMemberRoleList());
        privilegeAdapter.bindToRecyclerView(privilegeRecycler);
        joinText.setOnClickListener(this);
    }

    @Override
    public void onSubmitted() {
        ContextHelper.showToastFromResource(R.string.submitted, Toast.LENGTH_LONG);
        // Closes without throwing even if the state is already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Short-circuit: hasEnoughGold runs only for the join view, and joinRoom runs only when it
        // returns true.
        if (v.getId() == R.id.tvJoin && hasEnoughGold()) {
            presenter.joinRoom();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                // Width is 80% of the screen width, truncated to int: 1080 px gives 864.
                window.setLayout((int) (My.Device.getScreenWidth() * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // A presenter of any other type fails here with ClassCastException.
        bindPresenter((RoomMemberAddPresenter) presenter);
    }
}
