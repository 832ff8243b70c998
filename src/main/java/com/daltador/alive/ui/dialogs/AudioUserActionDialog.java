/*
 * Shows one user's profile and actions in an audio room. initData reads userId, liveUid and
 * position from the arguments and starts an AudioRoomViewModel profile load, which showUserInfo
 * then draws. It also chooses which controls are visible by comparing the logged-in id with userId
 * and liveUid. onClick routes each press to one of these: a mic toggle, a child contribution-rank
 * dialog, a kick request, a follow request, or an EventBus ShowLiveUserInfoEvent. initData sets
 * visibility on views found in initControls, so it relies on initControls having run first.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.AudioRoomViewModel;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import events.MessageEmptyHolder;
import events.TextWithFlag;
import org.greenrobot.eventbus.EventBus;

// User action bottomsheet for audio room
public class AudioUserActionDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Read back from the arguments in initData. Each stays 0 when there are no arguments, and that
     * 0 then goes into the requests and the login-id comparisons.
     */
    private int userId;
    private int liveUid;
    private int position;

    private ImageView muteIcon;
    private ImageView stopIcon;
    private ImageView followIcon;
    private View muteView;
    private View contributionView;

    private TextView nickNameView;
    private AvatarFrameView avatarFrame;

    /**
     * Comes from the last loaded profile and is read when the avatar is clicked. It is false until
     * a profile arrives, and also when the profile has no settings.
     */
    private boolean isMysterious;

    private AudioRoomViewModel viewModel;

    /**
     * Stores the ids under "UserId", "LiveUid" and "Position", which initData reads back with
     * those exact keys. A key renamed on only one side makes initData fall back to 0.
     */
    public static AudioUserActionDialog newInstance(int userId, int liveUid, int position) {
        AudioUserActionDialog dialog = new AudioUserActionDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("UserId", userId);
        bundle.putInt("LiveUid", liveUid);
        bundle.putInt("Position", position);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void hideFollowIcon() {
        followIcon.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audio_action;
    }

    @Override
    protected void initControls(View view) {
        muteView = view.findViewById(R.id.viewMute);
        contributionView = view.findViewById(R.id.viewContribution);
        muteIcon = view.findViewById(R.id.ivMute);
        stopIcon = view.findViewById(R.id.ivStop);
        avatarFrame = view.findViewById(R.id.avatarFrameView);
        nickNameView = view.findViewById(R.id.tvNickName);
        followIcon = view.findViewById(R.id.ivFollow);
        // The five clickable views share this dialog as their listener, and onClick tells them
        // apart by view id.
        muteView.setOnClickListener(this);
        contributionView.setOnClickListener(this);
        stopIcon.setOnClickListener(this);
        followIcon.setOnClickListener(this);
        avatarFrame.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            this.userId = getArguments().getInt("UserId", 0);
            this.liveUid = getArguments().getInt("LiveUid", 0);
            this.position = getArguments().getInt("Position", 0);
        }
        viewModel = new AudioRoomViewModel();
        // onSuccess casts the data to UserInfoModule and draws it, and the error code is ignored.
        // Failures and messages go to RequestHelper together with the callback itself.
        viewModel.loadUserInfo(this.userId, this.liveUid, new RequestCallback() {
            @Override
            public void onErrorCode(int i) {
            }

            @Override
            public void onFailure(Object obj) {
                RequestHelper.requestData(this, obj);
            }

            @Override
            public void onMessage(String str) {
                RequestHelper.requestText(this, str);
            }

            @Override
            public void onSuccess(Object data) {
                showUserInfo((UserInfoModule) data);
            }
        });

        // The logged-in id is a String, so both ids are turned into text before comparing. With
        // login "7": userId 7 and liveUid 9 show the mute row and stop and hide follow, while
        // userId 7 and liveUid 7 show the mute row only. With login "9", userId 7 and liveUid 9
        // hide the mute row and show stop. With login "5", both the mute row and stop are hidden.
        if (IMHelp.getInstance().getLoginUid().equals(String.valueOf(this.userId))) {
            followIcon.setVisibility(View.GONE);
            if (IMHelp.getInstance().getLoginUid().equals(String.valueOf(this.liveUid))) {
                stopIcon.setVisibility(View.GONE);
            } else {
                stopIcon.setVisibility(View.VISIBLE);
            }
            muteView.setVisibility(View.VISIBLE);
            updateMuteIcon();
        } else {
            muteView.setVisibility(View.GONE);
            if (IMHelp.getInstance().getLoginUid().equals(String.valueOf(this.liveUid))) {
                stopIcon.setVisibility(View.VISIBLE);
            } else {
                stopIcon.setVisibility(View.GONE);
            }
        }
    }

    public void showUserInfo(UserInfoModule userInfoModule) {
        isMysterious = false;
        if (userInfoModule.getInfo().getSetting() != null) {
            isMysterious = userInfoModule.getInfo().getSetting().isIs_mysterious();
        }
        avatarFrame.loadAvatarWithFrame(userInfoModule.getInfo().getAvatar(), userInfoModule.getInfo().getUser_frame(), isMysterious);
        if (isMysterious) {
            if (IMHelp.getInstance().getLoginUid().equals(String.valueOf(userInfoModule.getInfo().getUid()))) {
                nickNameView.setText(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                nickNameView.setText(ContextHelper.getString(R.string.mysterious));
            }
        } else {
            nickNameView.setText(userInfoModule.getInfo().getNickname());
        }
        // This self-check uses the uid inside the loaded profile, not the userId field. Follow is
        // shown only for another user who is not already followed.
        if (IMHelp.getInstance().getLoginUid().equals(String.valueOf(userInfoModule.getInfo().getUid()))) {
            followIcon.setVisibility(View.GONE);
        } else {
            followIcon.setVisibility(userInfoModule.isIs_follow() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The icon follows the shared HPChatContextHelper flag, not this user's HPMicStatusHelper
     * entry. A false flag gives the unmute drawable and a true flag gives the mute drawable.
     */
    public void updateMuteIcon() {
        muteIcon.setImageResource(!HPChatContextHelper.getInstance().isLoaded() ? R.drawable.ic_live_self_unmute_new : R.drawable.ic_live_self_mute_new);
    }

    /**
     * The mysterious flag is sent only for someone else: with mysterious true and uid equal to the
     * logged-in id, the event carries false.
     */
    public void postUserInfoEvent(int uid, boolean mysterious) {
        EventBus.getDefault().post(new ShowLiveUserInfoEvent(uid, mysterious && !IMHelp.getInstance().getLoginUid().equals(String.valueOf(uid))));
        dismiss();
    }

    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // The key R.id.viewContribution is passed whatever view was clicked, so all controls share
        // one 1000 ms throttle.
        if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.viewContribution, 1000)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.viewMute) {
            int uid = this.userId;
            // Flips this user's HPMicStatusHelper status and the shared flag together, then
            // redraws the icon from the flipped flag. Next it posts a MessageEmptyHolder when
            // userId equals liveUid, and otherwise a TextWithFlag carrying the logged-in id.
            HPMicStatusHelper.getInstance().setStatus(String.valueOf(uid), !HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(uid)));
            HPChatContextHelper.getInstance().setLoaded(!HPChatContextHelper.getInstance().isLoaded());
            updateMuteIcon();
            if (this.userId == this.liveUid) {
                EventBus.getDefault().post(new MessageEmptyHolder());
            } else {
                EventBus.getDefault().post(new TextWithFlag(IMHelp.getInstance().getLoginUid()));
            }
        } else if (id == R.id.viewContribution) {
            PersonalContributeRankDialog rankDialog = PersonalContributeRankDialog.newInstance(this.userId, this.liveUid);
            // Added through this dialog's child fragment manager, so the rank dialog lives inside
            // this one.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), rankDialog, "dialog_personal_contribute_rank");
        } else if (id == R.id.ivStop) {
            // The kick request also sends position. The dialog closes only on success.
            viewModel.kickPartyUser(this.userId, this.liveUid, this.position, new RequestCallback() {
                @Override
                public void onErrorCode(int i) {
                }

                @Override
                public void onFailure(Object obj) {
                    RequestHelper.requestData(this, obj);
                }

                @Override
                public void onMessage(String str) {
                    RequestHelper.requestText(this, str);
                }

                @Override
                public void onSuccess(Object data) {
                    closeDialog();
                }
            });
        } else if (id == R.id.ivFollow) {
            // A successful follow hides the follow button. Errors are handled the same way as in
            // the profile load.
            viewModel.followUser(this.userId, this.liveUid, new RequestCallback() {
                @Override
                public void onErrorCode(int i) {
                }

                @Override
                public void onFailure(Object obj) {
                    RequestHelper.requestData(this, obj);
                }

                @Override
                public void onMessage(String str) {
                    RequestHelper.requestText(this, str);
                }

                @Override
                public void onSuccess(Object data) {
                    hideFollowIcon();
                }
            });
        } else if (id == R.id.avatarFrameView) {
            // A click before the profile loads passes false here.
            postUserInfoEvent(this.userId, isMysterious);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same bottom-sheet styling as the gift panel: at the bottom, full width, content
        // height, transparent background and no dim.
        if (getDialog() == null || getDialog().getWindow() == null) {
            // When the fragment has no dialog or window, the styling is skipped.
            return;
        }
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.0f;
        window.setAttributes(attributes);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
