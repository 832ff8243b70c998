/*
 * Centered dialog offered to a viewer leaving a live room, with a choice to follow or to just
 * leave. newInstance stores the user id, the avatar URL and two frame image URLs, one animated
 * webp and one static, in the arguments. initData reads them back and passes them to the avatar
 * frame view. initData therefore needs initControls to have assigned avatarFrameView first. Either
 * button reports to the LeaveActionListener set through setListener and then dismisses the dialog.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.ui.view.live.AvatarFrameView;

/**
 * 观众离开直播间时的弹出框（关注/离开）
 */

public class LiveLeaveDialog extends BaseDialogFragment implements View.OnClickListener {

    private int userId = 0;
    private AvatarFrameView avatarFrameView;
    private TextView btnFollow;
    private TextView btnLeave;
    /**
     * Starts as "" rather than null, and initData also reads the argument with a "" default.
     */
    private String avatarUrl="";
    private LeaveActionListener leaveListener;



    public interface LeaveActionListener {
        void onFollowClick();

        void onLeaveClick();
    }


    /**
     * Both frame URLs stay "" when avatarFrame or its getFrame() is null, so the "Data1" and
     * "Data2" keys are always written.
     */
    public static LiveLeaveDialog newInstance(int userId,  String avatarUrl,IUserAvatarFrame avatarFrame) {
        Bundle arguments = new Bundle();
        LiveLeaveDialog fragment = new LiveLeaveDialog();
        arguments.putInt("UserId", userId);
        arguments.putString("avatar",avatarUrl);
        String webpFrame="";
        String staticFrame="";
        if(avatarFrame!=null && avatarFrame.getFrame()!=null){
            webpFrame = avatarFrame.getFrame().getWebp();
            staticFrame = avatarFrame.getFrame().getImage();
        }
        // "Data1" holds the webp frame and "Data2" the static frame image. initData reads the same
        // keys back in the same order.
        arguments.putString("Data1",webpFrame);
        arguments.putString("Data2",staticFrame);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_play_leave;
    }

    @Override
    protected void initData() {
        // Arguments are absent only when the fragment was built without newInstance. In that case
        // the avatar view is left unfilled and userId stays 0.
        if (getArguments() != null) {
            avatarUrl = getArguments().getString("avatar","");
            userId = getArguments().getInt("UserId",0);
            String webP = getArguments().getString("Data1","");
            String frameImage = getArguments().getString("Data2","");
            avatarFrameView.showAvatarWithFrameUrls(avatarUrl,webP,frameImage);
        }
    }
    public void setListener(LeaveActionListener listener) {
        this.leaveListener = listener;
    }

    @Override
    protected void initControls(View v) {
        avatarFrameView = v.findViewById(R.id.avatarFrameView);
        btnFollow = v.findViewById(R.id.tvBtnFollow);
        btnLeave = v.findViewById(R.id.tvBtnLeave);
        btnFollow.setOnClickListener(this);
        btnLeave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button reports to leaveListener and then closes. setListener must have been called
        // before either button can be tapped.
        int id = v.getId();
        if (id == R.id.tvBtnFollow) {
            leaveListener.onFollowClick();
            dismiss();
        } else if (id == R.id.tvBtnLeave) {
            leaveListener.onLeaveClick();
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
            // Width is 85% of the screen, truncated to an int. For example, a 1000 px wide screen
            // gives 850 px. Height wraps the content.
            window.setLayout(Double.valueOf(My.Device.getScreenWidth() * 0.85).intValue(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
