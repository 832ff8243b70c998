/*
 * Shows the two sides of a PK result, each as a nickname and avatar, in a centered window sized to
 * its content. The result comes through setResultInfo rather than through arguments. Once initData
 * has run, each later setResultInfo call renders again with the new data. Users flagged as
 * mysterious get a placeholder avatar and a generic name, with separate wording when that user is
 * the signed-in account.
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

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.entities.profile.CurrentSession;

/**
 * PK结果。
 */
public class RoomPkResultDialog extends BaseDialogFragment {
    private ImageView ivMainAvatar;
    private ImageView ivCustomerAvatar;
    private TextView tvCustomerNickname;
    private TextView tvMainNickname;
    /**
     * Set only through setResultInfo. initData dereferences it, so it has to be supplied before
     * the views are first filled.
     */
    private LiveMikeInfo mikeInfo;
    /**
     * Becomes true on the first initData and stays true. After that, setResultInfo stores and
     * renders instead of only storing.
     */
    private boolean isLoadData;

    public static RoomPkResultDialog newInstance() {
        Bundle bundle = new Bundle();
        RoomPkResultDialog dialog = new RoomPkResultDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_pk_result_draw;
    }

    @Override
    protected void initData() {
        isLoadData = true;
        // Only status 1 fills the views. Other statuses leave the layout as inflated, or leave the
        // previous values on a re-render.
        if (mikeInfo.getStatus() == 1) {
            if (mikeInfo.getFrom_user().isIs_mysterious()) {
                // Uids are compared as strings: the profile uid against String.valueOf of the
                // numeric uid. For example, "42" matches uid 42, so a mysterious sender who is the
                // signed-in user 42 sees mysterious_myself.
                if (CurrentSession.getCurrentSessionHolder().getProfile().getUid().equals(String.valueOf(mikeInfo.getFrom_user().getUid()))) {
                    tvMainNickname.setText(ContextHelper.getString(R.string.mysterious_myself));
                } else {
                    tvMainNickname.setText(ContextHelper.getString(R.string.mysterious));
                }
                ivMainAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                tvMainNickname.setText(mikeInfo.getFrom_user().getNickname());
                // Glide.with(this) ties the request to this fragment. The placeholder shows while
                // loading and also replaces a failed load.
                Glide.with(this).load(mikeInfo.getFrom_user().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(ivMainAvatar);
            }
            // The same rules as the from side, applied to the to user and the customer views.
            if (mikeInfo.getTo_user().isIs_mysterious()) {
                if (CurrentSession.getCurrentSessionHolder().getProfile().getUid().equals(String.valueOf(mikeInfo.getTo_user().getUid()))) {
                    tvCustomerNickname.setText(ContextHelper.getString(R.string.mysterious_myself));
                } else {
                    tvCustomerNickname.setText(ContextHelper.getString(R.string.mysterious));
                }
                ivCustomerAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                tvCustomerNickname.setText(mikeInfo.getTo_user().getNickname());
                Glide.with(this).load(mikeInfo.getTo_user().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(ivCustomerAvatar);
            }
        }


    }

    public void setResultInfo(LiveMikeInfo mikeInfo) {
        this.mikeInfo = mikeInfo;
        // Before initData has run, the info is only stored, and initData reads it at that point.
        if (isLoadData) {
            initData();
        }
    }

    @Override
    protected void initControls(View v) {
        ivMainAvatar = v.findViewById(R.id.ivAvatarMain);
        ivCustomerAvatar = v.findViewById(R.id.ivAvatarCustomer);
        tvCustomerNickname = v.findViewById(R.id.tvNicknameCustomer);
        tvMainNickname = v.findViewById(R.id.tvNicknameMain);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

}
