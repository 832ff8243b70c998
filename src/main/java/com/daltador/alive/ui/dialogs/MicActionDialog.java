/*
 * Bottom sheet of actions for one mic seat in a live room. It shows the seat user's avatar, name
 * and follow state, toggles their audio and video, opens the beauty and contribution panels, and
 * can remove the user from the mic. The logged-in user's id is compared with two ids, userId for
 * the seat and liveUid. The result decides which buttons appear and whether an icon shows this
 * sheet's own audioClosed/videoClosed flags or the shared mic and video state. A LiveControlView
 * presenter runs the loading, camera, follow and removal actions. The UserInfoView callbacks
 * (showUserInfo, setMute, setVideoClosed, onFollowed, onRemovedFromMic) then refresh the sheet.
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

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.mvp.presenter.LiveBeautyPresenter;
import com.daltador.alive.mvp.presenter.LiveMicActionPresenter;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import events.TextWithFlag;
import events.MessageEmptyHolder;

import app.contract.LiveControlView;
import app.contract.UserInfoView;

public class MicActionDialog extends BaseDialogFragment implements View.OnClickListener, UserInfoView {
    /**
     * Assigned only through setPresenter/attachPresenter. The user-info load and the camera, stop
     * and follow clicks all go through it.
     */
    private LiveControlView presenter;
    private View muteButton;
    private View beautyButton;
    private View contributionButton;
    private View cameraButton;
    private ImageView muteIcon;
    private ImageView videoIcon;
    private ImageView stopIcon;
    private ImageView followIcon;
    private AvatarFrameView avatarFrame;
    private TextView nickNameView;
    /**
     * Seat user the sheet acts on, compared as a string with the logged-in user's id.
     */
    private int userId;
    /**
     * Compared with the logged-in user and with userId to choose the role. When the liveUid user
     * acts on another seat, the sheet's local audioClosed/videoClosed flags drive the icons.
     */
    private int liveUid;
    /**
     * Drives the video icon and the camera toggle only when the liveUid user acts on another seat.
     * It comes from newInstance and later from setVideoClosed.
     */
    private boolean videoClosed;
    /**
     * Read by refreshMuteState when the liveUid user acts on another seat, and sent in the mute
     * event for any seat other than liveUid's. Updated only by newInstance and setMute.
     */
    private boolean audioClosed;
    /**
     * Stays false until showUserInfo runs, then goes to openUserInfo when the avatar is clicked.
     */
    private boolean mysterious;
    private View actionLayout;

    /**
     * initData reads these keys back, with defaults of 0 and false.
     */
    public static MicActionDialog newInstance(int userId, int liveUid, boolean closeAudio, boolean closeVideo) {
        Bundle args = new Bundle();
        MicActionDialog fragment = new MicActionDialog();
        args.putInt("UserId", userId);
        args.putInt("LiveUid", liveUid);
        args.putBoolean("CloseAudio", closeAudio);
        args.putBoolean("CloseVideo", closeVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_mic_action;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    public void onVideoClosed() {
        updateVideoButton();
    }

    @Override
    protected void initData() {
        // Without arguments both ids stay 0 and both flags stay false.
        if (getArguments() != null) {
            this.userId = getArguments().getInt("UserId", 0);
            this.liveUid = getArguments().getInt("LiveUid", 0);
            this.audioClosed = getArguments().getBoolean("CloseAudio", false);
            this.videoClosed = getArguments().getBoolean("CloseVideo", false);
        }
        // The constructed presenter is not kept here. The next line needs presenter to have been
        // attached through setPresenter by then, or it throws a NullPointerException.
        new LiveMicActionPresenter(this, this.userId, this.liveUid);
        presenter.loadUserInfo();
        // There are three roles. The viewer can be the seat user, the liveUid user acting on
        // another seat, or a bystander, who gets neither the action row nor the stop icon.
        if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(userId))) {
            followIcon.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
            // On their own seat the liveUid user gets no camera toggle or stop icon, which matches
            // the early return for userId == liveUid in the camera click.
            if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(liveUid))) {
                cameraButton.setVisibility(View.GONE);
                stopIcon.setVisibility(View.GONE);
            } else {
                cameraButton.setVisibility(View.VISIBLE);
                stopIcon.setVisibility(View.VISIBLE);
            }
            refreshMuteState();
            updateVideoButton();
        } else {
            if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(liveUid))) {
                actionLayout.setVisibility(View.VISIBLE);
                // Beauty is hidden for the liveUid user acting on another seat. updateVideoButton
                // never changes beauty in that role, so it stays hidden.
                beautyButton.setVisibility(View.GONE);
                stopIcon.setVisibility(View.VISIBLE);
                refreshMuteState();
                updateVideoButton();
            } else {
                actionLayout.setVisibility(View.GONE);
                stopIcon.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showUserInfo(UserInfoModule model) {
        // Reset on every call, and left false when the user has no setting object.
        mysterious = false;
        if (model.getInfo().getSetting() != null) {
            mysterious = model.getInfo().getSetting().isIs_mysterious();
        }
        avatarFrame.loadAvatarWithFrame(model.getInfo().getAvatar(), model.getInfo().getUser_frame(), mysterious);
        if (mysterious) {
            // A viewer looking at their own mysterious profile gets a different label from other
            // viewers.
            if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(model.getInfo().getUid()))) {
                nickNameView.setText(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                nickNameView.setText(ContextHelper.getString(R.string.mysterious));
            }
        } else {
            nickNameView.setText(model.getInfo().getNickname());
        }
        // The follow icon shows only for another user who is not yet followed.
        if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(model.getInfo().getUid()))) {
            followIcon.setVisibility(View.GONE);
        } else {
            followIcon.setVisibility(model.isIs_follow() ? View.GONE : View.VISIBLE);
        }
    }

    public void refreshMuteState() {
        // When the liveUid user acts on another seat, the icon follows audioClosed. Everyone else
        // sees the shared state, which counts as muted when either HPChatContextHelper isLoaded or
        // HPMicStatusHelper isMuted is true.
        if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(liveUid))
                && userId != liveUid) {
            muteIcon.setImageResource(audioClosed ? R.drawable.ic_live_self_mute_new : R.drawable.ic_live_self_unmute_new);
        } else {
            muteIcon.setImageResource(HPChatContextHelper.getInstance().isLoaded() || HPMicStatusHelper.getInstance().isMuted() ? R.drawable.ic_live_self_mute_new : R.drawable.ic_live_self_unmute_new);
        }
    }

    public void attachPresenter(LiveControlView presenter2) {
        this.presenter = presenter2;
        // Adds the presenter as an observer of this dialog's lifecycle, so it receives the
        // dialog's lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    public void updateVideoButton() {
        // Uses the same role split as refreshMuteState. In every other role, video shows as on and
        // beauty appears only when VideoChatManager reports video and HPMicStatusHelper is not
        // guest. For example, isVideo true with isGuest true gives the off icon and hides beauty.
        if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(liveUid)) && userId != liveUid) {
            videoIcon.setImageResource(videoClosed ? R.drawable.ic_live_self_unvideo : R.drawable.ic_live_self_video);
        } else {
            if (VideoChatManager.getInstance().isVideo() && !HPMicStatusHelper.getInstance().isGuest()) {
                beautyButton.setVisibility(View.VISIBLE);
            } else {
                beautyButton.setVisibility(View.GONE);
            }
            videoIcon.setImageResource(VideoChatManager.getInstance().isVideo() && !HPMicStatusHelper.getInstance().isGuest() ? R.drawable.ic_live_self_video : R.drawable.ic_live_self_unvideo);
        }
    }

    public void openUserInfo(int userId2, boolean mysterious2) {
        // The mysterious flag is sent only when the target is not the viewer, so a user always
        // opens their own profile unmasked. The sheet closes after posting.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowLiveUserInfoEvent(userId2, mysterious2 && !IMHelp.getInstance().getLoginUser().equals(String.valueOf(userId2))));
        dismiss();
    }

    @Override
    public void setVideoClosed(boolean videoClosed2) {
        this.videoClosed = videoClosed2;
        updateVideoButton();
    }

    @Override
    protected void initControls(View view) {
        muteButton = view.findViewById(R.id.viewMute);
        cameraButton = view.findViewById(R.id.viewCamera);
        beautyButton = view.findViewById(R.id.viewBeauty);
        contributionButton = view.findViewById(R.id.viewContribution);
        muteIcon = view.findViewById(R.id.ivMute);
        stopIcon = view.findViewById(R.id.ivStop);
        avatarFrame = view.findViewById(R.id.avatarFrameView);
        nickNameView = view.findViewById(R.id.tvNickName);
        followIcon = view.findViewById(R.id.ivFollow);
        actionLayout = view.findViewById(R.id.llAction);
        videoIcon = view.findViewById(R.id.ivVideo);
        muteButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        beautyButton.setOnClickListener(this);
        contributionButton.setOnClickListener(this);
        stopIcon.setOnClickListener(this);
        followIcon.setOnClickListener(this);
        avatarFrame.setOnClickListener(this);
        // Each of the four buttons takes a quarter of the screen width, for example 1080 px gives
        // 270 px. One LayoutParams object, taken from muteButton, is set on all four.
        int itemWidth = My.Device.getScreenWidth() / 4;
        ViewGroup.LayoutParams params = muteButton.getLayoutParams();
        params.width = itemWidth;
        muteButton.setLayoutParams(params);
        cameraButton.setLayoutParams(params);
        beautyButton.setLayoutParams(params);
        contributionButton.setLayoutParams(params);
    }

    @Override
    public void onRemovedFromMic() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // One shared key throttles clicks on every button of the panel
        if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.viewContribution, 1000)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.viewMute) {
            // A seat user who is not the liveUid user cannot toggle while HPMicStatusHelper
            // reports muted. They get a toast and no state changes.
            if (!IMHelp.getInstance().getLoginUser().equals(String.valueOf(liveUid)) && IMHelp.getInstance().getLoginUser().equals(String.valueOf(userId)) && HPMicStatusHelper.getInstance().isMuted()) {
                ContextHelper.showToastFromResource(R.string.forbid_audio_tip, Toast.LENGTH_SHORT);
                return;
            }
            // Flips the per-user status stored under the seat user's id string.
            HPMicStatusHelper.getInstance().setStatus(String.valueOf(userId), !HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(userId)));
            // The shared HPChatContextHelper flag flips as well, except when the liveUid user acts
            // on another seat, since that icon reads audioClosed instead.
            if (!IMHelp.getInstance().getLoginUser().equals(String.valueOf(liveUid)) || userId == liveUid)
                HPChatContextHelper.getInstance().setLoaded(!HPChatContextHelper.getInstance().isLoaded());
            refreshMuteState();
            // The liveUid user's own seat posts a MessageEmptyHolder event, and any other seat
            // posts its id with audioClosed.
            if (userId == liveUid) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEmptyHolder());
            } else {
                // audioClosed here is the value held before this click. It changes only through
                // setMute.
                org.greenrobot.eventbus.EventBus.getDefault().post(new TextWithFlag(String.valueOf(userId), audioClosed));
            }
        } else if (id == R.id.viewCamera) {
            // The liveUid user's own seat has no camera action.
            if (userId == liveUid) {
                return;
            }
            // A seat user other than the liveUid user gets a toast instead of a toggle while
            // HPMicStatusHelper reports guest.
            if (!IMHelp.getInstance().getLoginUser().equals(String.valueOf(liveUid)) && IMHelp.getInstance().getLoginUser().equals(String.valueOf(userId)) && HPMicStatusHelper.getInstance().isGuest()) {
                ContextHelper.showToastFromResource(R.string.forbid_video_tip, Toast.LENGTH_SHORT);
                return;
            } else if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(liveUid)) && userId != liveUid) {
                // For the liveUid user acting on another seat, the toggle direction comes from
                // videoClosed. In every other role it comes from VideoChatManager's current video
                // state.
                if (videoClosed) {
                    presenter.openVideo();
                } else {
                    presenter.closeVideo();
                }
            } else {
                if (VideoChatManager.getInstance().isVideo()) {
                    presenter.closeVideo();
                } else {
                    presenter.openVideo();
                }
            }
        } else if (id == R.id.viewBeauty) {
            // Reuses a beauty dialog already added under this tag in the child fragment manager,
            // or else adds one. A new LiveBeautyPresenter is built for it on every click.
            BeautyDialog dialog = (BeautyDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_beauty_fragment");
            if (dialog == null) {
                dialog = BeautyDialog.newInstance();
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "live_beauty_fragment");
            }
            new LiveBeautyPresenter(dialog);
        } else if (id == R.id.viewContribution) {
            // Each click adds a new rank dialog under the same tag.
            PersonalContributeRankDialog rankDialog = PersonalContributeRankDialog.newInstance(userId, liveUid);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), rankDialog, "dialog_personal_contribute_rank");
        } else if (id == R.id.ivStop) {
            presenter.removeFromMic(userId);
        } else if (id == R.id.ivFollow) {
            presenter.follow();
        } else if (id == R.id.avatarFrameView) {
            openUserInfo(userId, mysterious);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Anchored to the bottom with the sheet animation style, no dimming behind it, full width
        // and content height.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.0f;
        window.setAttributes(attributes);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object must be a LiveControlView, or the cast throws ClassCastException.
        attachPresenter((LiveControlView) presenter);
    }

    @Override
    public void setMute(boolean audioClosed2) {
        this.audioClosed = audioClosed2;
        refreshMuteState();
    }

    @Override
    public void onFollowed() {
        // Hides the follow icon directly, without reloading user info.
        followIcon.setVisibility(View.GONE);
    }
}
