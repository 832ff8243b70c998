/*
 * Shows a bottom-sheet PK invitation with both users' avatars and names and a choice of duration.
 * The identity strings come from fragment arguments, which initControls reads along with the view
 * lookups. initData then fills the views, so it relies on initControls having run first. Showing
 * the dialog posts a PkInviteShowEvent. Pressing start posts the chosen duration in seconds as an
 * IntCarrier on EventBus and closes the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.utils.GlideUtils;

import events.IntCarrier;
import events.PkInviteShowEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 发起pk界面
 */

public class PkInviteDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView currentAvatarView;
    private ImageView otherAvatarView;
    private TextView currentNameView;
    private TextView otherNameView;
    private TextView startButton;
    private RadioGroup timesGroup;
    private String currentAvatar;
    private String otherAvatar;
    private String currentName;
    private String otherName;
    private String otherUid;
    private String userId;
    /**
     * The default of 300 is posted if no radio button is changed before start.
     */
    private int pkDurationSeconds = 300;

    /**
     * Stores every value under its own key. initControls reads each key back, using an empty
     * string where one is missing.
     */
    public static PkInviteDialog newInstance(String userId, String currentAva, String currentName, String otherUid, String otherName, String otherAva) {
        Bundle args = new Bundle();
        PkInviteDialog fragment = new PkInviteDialog();
        args.putString("UserId", userId);
        args.putString("otherUid", otherUid);
        args.putString("currentAva", currentAva);
        args.putString("currentName", currentName);
        args.putString("otherName", otherName);
        args.putString("otherAva", otherAva);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_invite_start_pk;
    }

    @Override
    protected void initData() {
        currentNameView.setText(currentName);
        otherNameView.setText(otherName);
        GlideUtils.loadCircleImageFragment(this,currentAvatar, currentAvatarView);
        GlideUtils.loadCircleImageFragment(this,otherAvatar,otherAvatarView);
    }

    @Override
    protected void initControls(View view) {
        // Without arguments, every string field stays null rather than empty.
        if (getArguments() != null) {
            userId = getArguments().getString("UserId", "");
            otherUid = getArguments().getString("otherUid", "");
            currentAvatar = getArguments().getString("currentAva", "");
            currentName = getArguments().getString("currentName", "");
            otherName = getArguments().getString("otherName", "");
            otherAvatar = getArguments().getString("otherAva", "");
        }
        currentAvatarView = (ImageView) getViewById(R.id.iv_current_ava);
        otherAvatarView = (ImageView) getViewById(R.id.iv_other_ava);
        currentNameView = (TextView) getViewById(R.id.tv_current_nickname);
        otherNameView = (TextView) getViewById(R.id.tv_other_nickname);
        startButton = (TextView) getViewById(R.id.tv_start_pk);
        startButton.setOnClickListener(this);

        timesGroup = (RadioGroup) getViewById(R.id.rg_times);
        // Maps radio ids to 300, 480 and 900 seconds. Any other id keeps the previous value.
        timesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_time_05) {
                    pkDurationSeconds = 300;
                } else if (checkedId == R.id.rb_time_08)  {
                    pkDurationSeconds = 480;
                } else if (checkedId == R.id.rb_time_15)  {
                    pkDurationSeconds = 900;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styles the window as a full-width bottom sheet with a transparent background and
        // half-strength dimming; skipped while no dialog window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Posted on every onStart, so the event repeats if the dialog is started again.
        EventBus.getDefault().post(new PkInviteShowEvent());
    }

    @Override
    public void onClick(View v) {
        // Posts the duration as an IntCarrier. dismissAllowingStateLoss still closes the dialog if
        // the host state was already saved.
        if (v.getId() == R.id.tv_start_pk) {
            EventBus.getDefault().post(new IntCarrier(pkDurationSeconds));
            dismissAllowingStateLoss();
        }
    }
}
