/*
 * Bottom sheet showing a user's framed avatar and nickname with a follow button, which closes
 * itself after a delay. newInstance flattens the optional avatar frame into two URL strings, using
 * "" when there is none. initData reads those strings back once initControls has bound the views.
 * The dialog starts non-cancelable, becomes cancelable after 500 ms, and dismisses itself after
 * 6000 ms. A cancel or a follow tap before then removes the pending dismiss task. A follow tap
 * notifies FollowListener and tracks an AdjustUtils event, and showing the window tracks another.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public class LiveGuideFollowDialog extends BaseDialogFragment implements View.OnClickListener {
    private View panelRoot;
    private AvatarFrameView avatarView;
    private TextView nicknameView;
    /**
     * Kept so that onCancel and onClick can remove the same Runnable that initData posted.
     */
    private Runnable dismissTask;

    public interface FollowListener {
        void onFollow();
    }

    public static LiveGuideFollowDialog newInstance(String name, String avatar, IUserAvatarFrame userAvatarFrame) {

        Bundle args = new Bundle();
        LiveGuideFollowDialog dialog = new LiveGuideFollowDialog();
        args.putString("UserName", name);
        args.putString("avatar", avatar);
        String webp1, webp2;
        // A missing frame holder or frame gives "" for both values; otherwise Data1 holds the webp
        // URL and Data2 the image URL.
        if (userAvatarFrame == null || userAvatarFrame.getFrame() == null) {
            webp1 = webp2 = "";
        } else {
            webp1 = userAvatarFrame.getFrame().getWebp();
            webp2 = userAvatarFrame.getFrame().getImage();
        }
        args.putString("Data1", webp1);
        args.putString("Data2", webp2);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_guide_follow;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            String name = getArguments().getString("UserName", "");
            String avatar = getArguments().getString("avatar", "");
            String webp1 = getArguments().getString("Data1", "");
            String webp2 = getArguments().getString("Data2", "");
            avatarView.showAvatarWithFrameUrls(avatar, webp1, webp2);
            nicknameView.setText(name);
        }

        // Back presses and outside taps do nothing until enableCancel runs 500 ms later.
        setCancelable(false);

        final LiveGuideFollowDialog dialog = this;
        // Both delayed tasks are posted on avatarView, so they run through its handler and must be
        // removed through it.
        avatarView.postDelayed(dialog::enableCancel, 500);
        dismissTask = () -> dialog.dismissQuietly();
        // Closes automatically after 6000 ms through dismissQuietly.
        avatarView.postDelayed(dismissTask, 6000);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_dialog_show);
        // Sets the loaded show animation's duration to 800 ms.
        animation.setDuration(800);
        panelRoot.startAnimation(animation);
    }

    private void dismissQuietly() {
        // dismissAllowingStateLoss avoids the state-loss check, and any exception is swallowed,
        // because this runs from a delayed callback.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            //do nothing
        }
    }

    private void enableCancel() {
        setCancelable(true);
    }

    private FollowListener followListener;
    public void setListener(FollowListener listener) {
        followListener = listener;
    }

    @Override
    protected void initControls(View view) {
        panelRoot = view.findViewById(R.id.viewRoot);
        avatarView = view.findViewById(R.id.avatarFrameView);
        nicknameView = view.findViewById(R.id.tvNickname);
        view.findViewById(R.id.ivFollow).setOnClickListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // avatarView is null if cancel arrives before initControls, in which case no task has been
        // posted yet.
        if (avatarView != null) {
            avatarView.removeCallbacks(dismissTask);
        }
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivFollow) {
            followListener.onFollow();
            AdjustUtils.trackEvent(AdjustUtils.clickFollow);
            // Removing the task stops the 6000 ms auto-dismiss from running after this manual
            // dismiss.
            avatarView.removeCallbacks(dismissTask);
            dismiss();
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
            // A dim amount of 0.1 darkens the content behind the sheet only slightly.
            params.dimAmount = 0.1F;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Tracked on every onStart that finds a window, so it can fire again each time the
            // dialog is restarted.
            AdjustUtils.trackEvent(AdjustUtils.followGuide);
        }
    }
}
