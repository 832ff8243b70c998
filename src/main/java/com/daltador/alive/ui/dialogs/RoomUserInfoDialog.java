package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomMicInviteInfoModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URL;

import app.chat2.MenuAction;
import contract.RoomUserPresenter;
import app.contract.RoomMicInviteView;

import events.IndexedTextHolder;
import events.PublicStringHolder;
import events.RoomPkStateHolder;
import events.StringPairHolder;

import app.anim.ItemViewBinder;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;

/**
 * Dialog that shows a user's information inside a chat room
 * <p>
 * This includes their basic details, available actions based on
 * room role, and user-specific navigation options
 */
public class RoomUserInfoDialog extends BaseDialogFragment implements RoomMicInviteView, LifecycleOwner {
    /** Whether the viewer administers the room the shown user is in. */
    private boolean admin;
    private CircleImageView avatarView;
    private SpecialNicknameView nicknameView;
    private TextView idView;
    private ImageView atIcon;
    private ImageView chatIcon;
    private ImageView giftIcon;
    private ImageView followIcon;
    private ImageView countryIcon;
    private ImageView certificationIcon;
    private ImageView vipIcon;
    private ImageView avatarFrameIcon;
    private SVGAImageView svgaWing;
    private View panelRoot;

    private GenderView genderView;
    private LiveLevelLayout levelLayout;
    private LinearLayout bottomLayout;
    private View actionView;
    private ImageView actionIcon;
    private ImageView reportIcon;

    private View lineView;
    private View micView;
    private ImageView muteIcon;
    private TextView muteText;
    private LiveIcoLayout icoLayout;
    private View inviteView;
    private ImageView inviteIcon;
    private TextView inviteText;
    /**
     * These flags cache the last loaded user info or setter call. The action menu and the toggle
     * calls read them, so they are only as fresh as that update.
     */
    private boolean isFollowed;
    private boolean isBlack;
    private boolean isBanned;
    private boolean isMic;
    private boolean isManager;
    private boolean hasExtra;
    private View mainRootView;

    private RoomUserPresenter presenter;
    private DialogContainer dialogContainer;

    /**
     * Creates a new instance of the user info dialog fragment
     *
     * @param type  Value stored under the "Type" argument
     * @param extra Whether to hide the main content and open the action menu right away
     * @return The newly created dialog fragment instance
     */
    public static RoomUserInfoDialog newInstance(int type, boolean extra) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        // "Extra" is read back in initData under this exact key.
        bundle.putBoolean("Extra", extra);

        RoomUserInfoDialog dialog = new RoomUserInfoDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Resets the invite state and reloads the user info if the views have been created
     */
    public void refreshUserState() {
        // inviteView is only non-null after initControls. Before that, both the reset and the
        // reload are skipped.
        if (inviteView != null) {
            presenter.stopCountDown();
            resetInvite();
            presenter.loadUserInfo();
        }
    }

    /**
     * Refreshes the displayed user state if the updated uid matches the current view
     *
     * @param uid The user id that was updated
     */
    public void onUserUpdated(int uid) {
        // The presenter uid is a string, so the int is compared in decimal form: 1024 matches only
        // "1024". A presenter must already be bound.
        if (presenter.getUid().equals(String.valueOf(uid))) {
            refreshUserState();
        }
    }

    /**
     * Binds the presenter responsible for user data operations
     *
     * @param presenter The {@link RoomUserPresenter} implementation for this dialog
     */
    public void bindPresenter(RoomUserPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes the given state to the presenter, if one is bound
     *
     * @param state The state to pass on
     */
    public void setMicState(boolean state) {
        // This null check lets the call arrive before bindPresenter.
        if (presenter != null) presenter.onMicStatusChanged(state);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_user_info;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        // The bound presenter doubles as the lifecycle observer. If bindPresenter has not run yet,
        // this returns null.
        return presenter;
    }

    /**
     * Loads the wing animation or image for a user
     *
     * @param wingUrl URL of the wing animation or image file
     */
    public void loadWing(String wingUrl) {
        // A null or empty URL hides the wing view instead of loading anything.
        if (TextUtils.isEmpty(wingUrl)) {
            svgaWing.setVisibility(View.GONE);
            return;
        }
        try {
            svgaWing.setVisibility(View.VISIBLE);
            // ".svga" can appear anywhere in the URL, so a path like wing.svga?v=2 also takes the
            // SVGA route. All other URLs go through Glide.
            if (wingUrl.contains(".svga")) {
                SVGAParser parser = new SVGAParser(getContext());
                // An invalid URL throws here and is caught below, which hides the view. Parse
                // errors also hide it through onError.
                parser.decodeFromURL(new URL(wingUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaWing.setImageDrawable(drawable);
                        svgaWing.startAnimation();
                    }

                    @Override
                    public void onError() {
                        svgaWing.setVisibility(View.GONE);
                    }
                });

                svgaWing.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
            } else com.bumptech.glide.Glide.with(this).load(wingUrl).into(svgaWing);
        } catch (Exception ex) {
            svgaWing.setVisibility(View.GONE);
        }
    }

    /**
     * Initializes data for the dialog and configures its UI state
     */
    @Override
    protected void initData() {
        // Arguments can be null if the dialog was built without newInstance. hasExtra then stays
        // false.
        if (getArguments() != null) hasExtra = getArguments().getBoolean("Extra");
        // In extra mode only the action menu is meant to appear. onUserInfoLoaded opens it once
        // data arrives.
        if (hasExtra) mainRootView.setVisibility(View.GONE);
    }

    /**
     * Sets the user's black flag state
     *
     * @param flag The blacklist flag
     */
    public void setBlackState(boolean flag) {
        isBlack = flag;
    }

    /**
     * Updates the invitation state with remaining time
     *
     * @param timeLeft Remaining time; 0 or less shows the default invite state
     */
    @Override
    public void updateInviteTimer(long timeLeft) {
        if (timeLeft > 0) {
            inviteIcon.setImageResource(R.drawable.ic_room_mic_invite_on);
            // The remaining time is formatted into the string as a long. For example, 15 is shown
            // as 15 inside the joining text.
            inviteText.setText(String.format(ContextHelper.getString(R.string.invite_mic_joining), timeLeft));
        } else {
            inviteIcon.setImageResource(R.drawable.ic_room_mic_invite);
            inviteText.setText(ContextHelper.getString(R.string.invite_mic_join));
        }
    }

    /**
     * Sets the follow state for the user
     *
     * @param state Follow state
     */
    @Override
    public void setFollowed(boolean state) {
        isFollowed = state;
        followIcon.setImageResource(getFollowIcon(state));
    }

    /**
     * Sets the ban state for the user
     *
     * @param ban Ban state
     */
    @Override
    public void setBanned(boolean ban) {
        isBanned = ban;
    }

    /**
     * Sets the black flag state for the user
     *
     * @param blackFlag Black flag state
     */
    @Override
    public void setBlackFlag(boolean blackFlag) {
        setBlackState(blackFlag);
    }

    /**
     * Loads the user's information
     *
     * @param model User information model
     */
    @Override
    public void onUserInfoLoaded(BaseModule model) {
        // A failed response leaves every view and cached flag unchanged. A successful model is
        // assumed to be a UserInfoModule, and getInfo() is assumed non-null.
        if (!HttpStatusHelp.isSuccess(model)) return;
        final UserInfoModule userInfo = (UserInfoModule) model;
        final UserInfoModule.InfoBean infoBean = userInfo.getInfo();

        // Load user avatar
        com.bumptech.glide.Glide.with(this)
                .load(infoBean.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(avatarView);

        nicknameView.setText(infoBean.getNickname());
        nicknameView.setSpecialName(infoBean.isIs_exclusive_nickname());

        // Display user ID
        idView.setText(String.format(ContextHelper.getString(R.string.id_format), infoBean.getUidx()));

        // Initialize user roles
        isBlack = userInfo.isIs_black();
        isMic = userInfo.isIs_mic();
        isManager = userInfo.isIs_manager();
        isBanned = userInfo.isIs_ban();
        isFollowed = userInfo.isIs_follow();

        // Display the country flag, if any
        if (!TextUtils.isEmpty(infoBean.getFlag_circle())) {
            countryIcon.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this)
                    .load(infoBean.getFlag_circle())
                    .into(countryIcon);
        } else {
            countryIcon.setVisibility(View.GONE);
        }

        // Show the line and mic views only when the user is on mic
        if (userInfo.isIs_mic() && !presenter.isSelf()) {
            lineView.setVisibility(View.VISIBLE);
            micView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
            micView.setVisibility(View.GONE);
        }

        // Show the role icon
        if (infoBean.getUser_role() != null && infoBean.getUser_role().getRole() != null && !TextUtils.isEmpty(infoBean.getUser_role().getRole().getIco())) {
            com.bumptech.glide.Glide.with(this)
                    .load(infoBean.getUser_role().getRole().getIco())
                    .into(vipIcon);
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }

        // Card background gradient from the frame colors
        if (infoBean.getUser_frame() != null && infoBean.getUser_frame().getFrame() != null
                && !TextUtils.isEmpty(infoBean.getUser_frame().getFrame().getCard_color_from())
                && !TextUtils.isEmpty(infoBean.getUser_frame().getFrame().getCard_color_to())) {
            // The frame colors are stored without '#', so "FF8800" becomes "#FF8800". A malformed
            // value makes parseColor throw, and this method does not catch it.
            int[] mrColor = new int[2];
            mrColor[0] = Color.parseColor("#" + infoBean.getUser_frame().getFrame().getCard_color_from());
            mrColor[1] = Color.parseColor("#" + infoBean.getUser_frame().getFrame().getCard_color_to());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left. This
            // gives 25px rounded top corners and square bottom corners, which suits a sheet pinned
            // to the bottom.
            gradientDrawable.setCornerRadii(new float[]{25, 25, 25, 25, 00, 00, 00, 00});
            gradientDrawable.setColors(mrColor);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            panelRoot.setBackground(gradientDrawable);
        }

        if (infoBean.getUser_frame() != null && infoBean.getUser_frame().getFrame() != null) {
            // An empty wing URL hides the wing. Without a user frame, the wing's visibility is
            // left as it was.
            loadWing(infoBean.getUser_frame().getFrame().getCard_wing());
        }

        // Room owners and managers get the action icon, others only the report icon
        if (presenter.isRoomOwner() || presenter.isRoomManager()) {
            // A target who is a manager or the owner cannot be acted on, so the report icon is
            // offered instead. Neither icon is shown on one's own card.
            if (isManager || presenter.isTargetRoomOwner()) {
                actionIcon.setVisibility(View.GONE);
                reportIcon.setVisibility(presenter.isSelf() ? View.GONE : View.VISIBLE);
            } else {
                actionIcon.setVisibility(presenter.isSelf() ? View.GONE : View.VISIBLE);
                reportIcon.setVisibility(View.GONE);
            }
            // Invite info is only requested for other users who are not on mic. The entry becomes
            // visible only when showInviteEntry is called.
            if (presenter.isSelf() || isMic) {
                inviteView.setVisibility(View.GONE);
            } else {
                presenter.loadMicInviteInfo();
            }
        } else {
            // Regular members get neither the invite entry nor the action icon. This overrides the
            // visibility set in initControls.
            inviteView.setVisibility(View.GONE);
            actionIcon.setVisibility(View.GONE);
            reportIcon.setVisibility(presenter.isSelf() ? View.GONE : View.VISIBLE);
        }

        // Load avatar frame (with WebP support)
        if (infoBean.getUser_frame() != null && infoBean.getUser_frame().getFrame() != null) {
            // With a frame, the circle border is removed so the frame image forms the only
            // outline. Without one, the avatar gets a 3dp border.
            avatarView.setBorderColor(Color.TRANSPARENT);
            avatarView.setBorderWidth(0);
            avatarFrameIcon.setVisibility(View.VISIBLE);

            // WebP frame: the same transformation is applied to static and animated WebP images
            if (!TextUtils.isEmpty(infoBean.getUser_frame().getFrame().getWebp())) {
                com.bumptech.glide.load.resource.bitmap.FitCenter transformation = new com.bumptech.glide.load.resource.bitmap.FitCenter();
                com.bumptech.glide.Glide.with(avatarFrameIcon.getContext())
                        .load(infoBean.getUser_frame().getFrame().getWebp())
                        .optionalTransform(transformation)
                        .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class, new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(transformation))
                        .into(avatarFrameIcon);
            } else {
                com.bumptech.glide.Glide.with(avatarFrameIcon.getContext())
                        .load(infoBean.getUser_frame().getFrame().getImage())
                        .into(avatarFrameIcon);
            }
        } else {
            avatarView.setBorderColor(ContextHelper.getColor(R.color.lrp_red21));
            avatarView.setBorderWidth((int) My.Device.dpToPixels(3));
            avatarFrameIcon.setVisibility(View.GONE);
        }

        // Show the verification badge
        if (infoBean.isIs_task_medal_3()) {
            certificationIcon.setImageResource(R.drawable.ic_verify_complete);
            certificationIcon.setVisibility(View.VISIBLE);
        } else if (infoBean.isIs_authenticate()) {
            certificationIcon.setImageResource(R.drawable.ic_verify_bound);
            certificationIcon.setVisibility(View.VISIBLE);
        } else {
            certificationIcon.setVisibility(View.GONE);
        }

        setBlackState(isBlack);
        icoLayout.setIcons(infoBean.getIco_list());

        // Associate data and setup listeners
        if (userInfo.isIs_follow()) {
            followIcon.setImageResource(getFollowIcon(true));
        } else {
            followIcon.setImageResource(getFollowIcon(false));
        }
        genderView.setGenderAndAge(infoBean.getGender(), infoBean.getAge());
        levelLayout.setGrade(infoBean.getGrade());

        // Each successful load replaces these listeners, so clicks always act on the latest
        // infoBean.
        followIcon.setOnClickListener(v -> onFollowClick(v));
        avatarView.setOnClickListener(v -> openProfile(infoBean, v));
        chatIcon.setOnClickListener(v -> openPrivateChat(infoBean, v));
        giftIcon.setOnClickListener(v -> openGift(infoBean, v));
        reportIcon.setOnClickListener(v -> reportUser(infoBean, v));
        // The mute icon follows HPMicStatusHelper's status for this uid, not any field of the
        // response.
        muteIcon.setImageResource(getMicIcon(HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(infoBean.getUid()))));
        actionIcon.setOnClickListener(v -> onActionClick(v));
        muteIcon.setOnClickListener(v -> onMuteClick(infoBean, v));
        atIcon.setOnClickListener(v -> onAtClick(infoBean, v));

        // Open the action menu right away when requested through the "Extra" argument
        if (hasExtra) {
            // This runs on every successful load, so each load in extra mode opens the menu again.
            showActionMenu();
        }
    }

    /**
     * Sets the mute state for the user
     *
     * @param muteState Mute state
     */
    @Override
    public void setMuted(boolean muteState) {
        // The tag keeps the Boolean state for later readers. The text shows the opposite action:
        // muted shows "unmute".
        muteText.setTag(muteState);
        muteText.setText(ContextHelper.getString(muteState ? R.string.unmute : R.string.mute));
    }

    /**
     * Shows a menu with available actions for the user
     */
    public void showActionMenu() {
        View.OnClickListener onMenuItemSelected = v -> onMenuItemClick(v);

        View itemsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_user_action_menu, null, false);
        // Labels come from the cached flags. A banned user shows "lift ban", and a blacked user
        // shows "unblock".
        ItemViewBinder.bindTextItem(itemsView, R.id.itemBan, MenuAction.ROOM_USER_BAN, isBanned ? R.string.lift_ban : R.string.ban, onMenuItemSelected);
        ItemViewBinder.bindTextItem(itemsView, R.id.itemKickoutRoom, MenuAction.ROOM_USER_KICKOUT, R.string.kickout_room, onMenuItemSelected);
        // The mic kick item is bound only for users on mic, and the block item only for the room
        // owner, not for managers.
        if (isMic)
            ItemViewBinder.bindTextItem(itemsView, R.id.itemKickoutMic, MenuAction.ROOM_SEAT_KICKOUT, R.string.mic_leave, onMenuItemSelected);
        if (presenter.isRoomOwner())
            ItemViewBinder.bindTextItem(itemsView, R.id.itemBlockItemUser, MenuAction.ROOM_USER_BLOCK, isBlack ? R.string.unblock_user : R.string.block_user, onMenuItemSelected);
        ItemViewBinder.bindTextItem(itemsView, R.id.itemReportUser, MenuAction.ROOM_USER_REPORT, R.string.report_user, onMenuItemSelected);
        ItemViewBinder.bindTextItem(itemsView, R.id.itemReportContent, MenuAction.ROOM_USER_REPORT_CONTENT, R.string.report_content, onMenuItemSelected);
        ItemViewBinder.bindTextItem(itemsView, R.id.itemCancel, MenuAction.NONE, R.string.app_cancel, onMenuItemSelected);

        Bundle result = new Bundle();
        // The menu is handed on uncollapsed together with its view.
        result.putBoolean("Collapse", false);

        dispatchViewCreated(itemsView, result);
    }

    /**
     * Initializes controls and sets up listeners
     *
     * @param rootView The default root view for the dialog
     */
    @Override
    public void initControls(View rootView) {
        nicknameView = rootView.findViewById(R.id.tv_name);
        idView = rootView.findViewById(R.id.tv_id);
        followIcon = rootView.findViewById(R.id.ivFollow);
        atIcon = rootView.findViewById(R.id.ivAt);
        chatIcon = rootView.findViewById(R.id.ivChat);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        levelLayout = rootView.findViewById(R.id.viewLevel);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        bottomLayout = rootView.findViewById(R.id.linear_bottom);
        icoLayout = rootView.findViewById(R.id.viewIco);
        genderView = rootView.findViewById(R.id.genderView);
        actionView = rootView.findViewById(R.id.viewAction);
        actionIcon = rootView.findViewById(R.id.ivAction);
        micView = rootView.findViewById(R.id.viewMic);
        avatarFrameIcon = rootView.findViewById(R.id.ivAvatarFrame);
        countryIcon = rootView.findViewById(R.id.ivCountry);
        certificationIcon = rootView.findViewById(R.id.ivCertification);
        vipIcon = rootView.findViewById(R.id.ivVip);
        panelRoot = rootView.findViewById(R.id.viewRoot);
        muteIcon = rootView.findViewById(R.id.ivMute);
        muteText = rootView.findViewById(R.id.tvMute);
        lineView = rootView.findViewById(R.id.view_line);
        giftIcon = rootView.findViewById(R.id.ivGift);
        reportIcon = rootView.findViewById(R.id.ivReport);
        inviteView = rootView.findViewById(R.id.viewInvite);
        inviteIcon = rootView.findViewById(R.id.ivInvite);
        inviteText = rootView.findViewById(R.id.tvInvite);
        svgaWing = rootView.findViewById(R.id.svgaWing);
        mainRootView = rootView.findViewById(R.id.viewMainRoot);

        // Hide the bottom bar and the action icon for the user's own profile
        if (presenter.isSelf()) {
            bottomLayout.setVisibility(View.GONE);
            actionIcon.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            actionIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDismissRequested() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        svgaWing.stopAnimation();
        svgaWing.setVisibility(View.GONE);
    }

    @Override
    public void onCloseRequested() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is reloaded on every resume, so changes made on the report or profile screens
        // show when returning.
        presenter.loadUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog or its window can be null here. Styling is then skipped.
        if (getDialog() == null || getDialog().getWindow() == null) return;

        Window window = getDialog().getWindow();

        // Bottom sheet layout: pinned to the bottom, full width, content height, with no dimming
        // behind.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Resets the invite view to initial state
     */
    @Override
    public void resetInvite() {
        inviteIcon.setImageResource(R.drawable.ic_room_mic_invite);
        inviteText.setText(ContextHelper.getString(R.string.invite_mic_join));
    }

    /**
     * Sets the presenter responsible for updating the view
     *
     * @param presenter The new presenter instance
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((RoomUserPresenter) presenter);
    }

    /**
     * Shows the invitation view
     *
     * @param invitation The invitation model
     */
    @Override
    public void showInviteEntry(RoomMicInviteInfoModule invitation) {
        inviteView.setVisibility(View.VISIBLE);
        inviteView.setOnClickListener(v -> onInviteClick(v));
    }

    /**
     * Shows a confirmation dialog with a positive and/or negative action
     *
     * @param title         Dialog title
     * @param message       Dialog message
     * @param positiveText  Text for the positive button
     * @param positiveClick Action to perform when positive button is clicked
     * @param negativeText  Text for the negative button
     * @param negativeClick Action to perform when negative button is clicked
     */
    private void showConfirmDialog(String title, String message,
                                   String positiveText, DialogInterface.OnClickListener positiveClick,
                                   String negativeText, DialogInterface.OnClickListener negativeClick) {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        // Only one confirm dialog exists at a time. A second request while one is open is dropped,
        // as is any request without a current activity.
        if (dialogContainer != null || activity == null) return;

        dialogContainer = Dialogs.createMessageDialog(activity, title, message, positiveText, positiveClick,
                null, null, negativeText, negativeClick);
        // Clearing the reference on dismiss allows the next confirm dialog to open.
        dialogContainer.setDismissListener((dlg) -> clearDialogRef(dlg));
    }

    /**
     * Shows a action confirmation dialog
     *
     * @param action Action to be performed on user
     * @param state  The state of the action
     */
    private void showActionConfirm(final Functions.IAction1<Boolean> action, final boolean state) {
        // The state is fixed when the menu item is tapped and passed unchanged on "yes". The "no"
        // button has no listener.
        showConfirmDialog(null, ContextHelper.getString(R.string.sure_to_do_when_pk),
                ContextHelper.getString(R.string.yes),
                (d, w) -> this.runActionWithFlag(action, state, d, w),
                ContextHelper.getString(R.string.no), null);
    }

    /**
     * Shows a action confirmation dialog
     *
     * @param action Action to be performed on user
     */
    private void showConfirmAction(final Functions.IAction action) {
        showConfirmDialog(null, ContextHelper.getString(R.string.sure_to_do_when_pk),
                ContextHelper.getString(R.string.yes),
                (d, w) -> this.runAction(action, d, w),
                ContextHelper.getString(R.string.no), null);
    }

    /**
     * Clears the dialog container reference
     *
     * @param dialog Dialog interface
     */
    private void clearDialogRef(DialogInterface dialog) {
        this.dialogContainer = null;
    }

    /**
     * Runs an action on the given dialog
     *
     * @param action Action to be performed on the dialog
     * @param d      The dialog
     * @param w      Result code
     */
    private static void runAction(final Functions.IAction action, DialogInterface d, int w) {
        action.run();
    }

    /**
     * Runs an action on the given dialog using an action flag
     *
     * @param action Action to be performed on user
     * @param bool   The flag has toggled state
     * @param d      The dialog
     * @param w      Result code
     */
    private static void runActionWithFlag(final Functions.IAction1<Boolean> action, boolean bool, DialogInterface d, int w) {
        action.invoke(bool);
    }

    /**
     * Closes the dialog and posts an event to mention the user.
     *
     * @param infoBean User information of the specified user
     * @param v        The view associated with this call
     */
    private void onAtClick(UserInfoModule.InfoBean infoBean, View v) {
        // The dialog is closed before the mention event is posted.
        dismiss();
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedTextHolder(infoBean.getUid(), infoBean.getNickname()));
    }

    /**
     * Called when the mute action is initiated for a user.
     *
     * @param infoBean User information of the specified user
     * @param v        The view associated with this call
     */
    private void onMuteClick(UserInfoModule.InfoBean infoBean, View v) {
        // Toggle mute through the presenter
        presenter.toggleMicStatus();
        // The mic status is read after toggleMute. Each of the reads below queries the helper
        // again instead of reusing one value.
        RoomPkStateHolder holder = new RoomPkStateHolder(13, infoBean);
        holder.setPinned(HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(infoBean.getUid())));
        org.greenrobot.eventbus.EventBus.getDefault().post(holder);
        setMuted(HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(infoBean.getUid())));
        muteIcon.setImageResource(getMicIcon(HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(infoBean.getUid()))));
    }

    /**
     * Handles the click event on the Action button in view
     *
     * @param v The view associated with this click
     */
    private void onActionClick(View v) {
        showActionMenu();
    }

    /**
     * Opens the report page for the specified user
     *
     * @param infoBean User information of the user to report
     * @param v        The view associated with this call
     */
    private void reportUser(final UserInfoModule.InfoBean infoBean, View v) {
        startSharedElementActivity(activity -> buildUserReportIntent(infoBean, activity));
    }

    /**
     * Opens the gift selection dialog for the specified user.
     *
     * @param infoBean User information of the specified user
     * @param v        The view associated with this call
     */
    private static void openGift(UserInfoModule.InfoBean infoBean, View v) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RoomPkStateHolder(6, infoBean));
    }

    /**
     * Opens a private chat screen with the specified user.
     *
     * @param infoBean User information of the specified user
     * @param v        The view associated with this call
     */
    private static void openPrivateChat(final UserInfoModule.InfoBean infoBean, View v) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new StringPairHolder(String.valueOf(infoBean.getUid()), infoBean.getNickname()));
    }

    /**
     * Navigates to the profile page of the specified user.
     *
     * @param infoBean User information of the specified user
     * @param v        The view associated with this call
     */
    private static void openProfile(UserInfoModule.InfoBean infoBean, View v) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PublicStringHolder(String.valueOf(infoBean.getUid())));
    }

    /**
     * Called when the block user action is initiated for a user.
     *
     * @param bool The flag has toggled state
     */
    private void setBlockUser(Boolean bool) {
        presenter.updateBlacklist(bool);
    }

    /**
     * Callback for the follow icon click to toggle follow state
     *
     * @param v Follow icon view
     */
    private void onFollowClick(View v) {
        // The current cached state is passed on. Which way to toggle is left to the presenter.
        presenter.toggleFollow(isFollowed);
    }

    /**
     * Callback for the invite view click
     *
     * @param v Invite view
     */
    private void onInviteClick(View v) {
        // Taps while an invite is in progress are ignored, so duplicate invites are not sent.
        if (!presenter.isCounting()) {
            presenter.inviteToMic();
        }
    }

    /**
     * Handles menu item clicks in the dialog context menu and performs
     * the corresponding action based on the clicked item's ID
     *
     * @param view Menu item view that was clicked
     */
    private void onMenuItemClick(View view) {
        // dispatchReady runs for every menu item, Cancel included, before the item's action.
        dispatchReady();
        final int id = view.getId();
        if (id == R.id.itemKickoutMic) {// Kick off mic
            // During PK, kicking and blocking need confirmation. Banning and reporting do not.
            if (presenter.isInPk()) {
                showConfirmAction(presenter::kickFromMic);
            } else {
                presenter.kickFromMic();
            }
            return;
        }
        if (id == R.id.itemBan) {// Ban
            presenter.toggleBan(isBanned);
            return;
        }
        if (id == R.id.itemBlockItemUser) {// Block
            if (presenter.isInPk()) {
                // The new block state is computed now, as the inverse of the cached isBlack.
                showActionConfirm(this::setBlockUser, !isBlack);
            } else {
                presenter.updateBlacklist(!isBlack);
            }
            return;
        }
        // Both report items open the same user report page for the presenter's uid.
        if (id == R.id.itemReportUser || id == R.id.itemReportContent) {
            startSharedElementActivity(this::buildReportIntent);
            return;
        }
        if (id == R.id.itemKickoutRoom) {// Kick out the room
            if (presenter.isInPk()) {
                showConfirmAction(presenter::kickUser);
            } else {
                presenter.kickUser();
            }
            return;
        }
        if (id == R.id.itemCancel) {
            dismiss();
        }
    }

    /**
     * Returns the resource ID for the follow icon based on the current follow state
     *
     * @param state Follow state
     * @return Drawable resource ID for follow icon
     */
    private int getFollowIcon(boolean state) {
        return state ? R.drawable.ic_live_user_followed_theme : R.drawable.ic_live_user_follow_theme;
    }

    /**
     * Returns the resource ID for the mic icon based on the current mic state
     *
     * @param state Mic state
     * @return Drawable resource ID for mic icon
     */
    private int getMicIcon(boolean state) {
        return state ? R.drawable.ic_mic_unmute_theme : R.drawable.ic_mic_mute_theme;
    }

    /**
     * Builds the intent for reporting the user held by the presenter
     *
     * @param activity The current activity
     * @return Intent that opens the user report page
     */
    private Intent buildReportIntent(final Activity activity) {
        // The presenter uid must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        return ActivityUserReport.createIntent(getContext(), 2, Integer.parseInt(presenter.getUid()));
    }

    /**
     * Returns the intent for reporting a user with the specified UID
     *
     * @param infoBean User information of the user to report
     * @param activity The current activity
     * @return Intent that opens the user report page
     */
    private Intent buildUserReportIntent(final UserInfoModule.InfoBean infoBean, final Activity activity) {
        return ActivityUserReport.createIntent(getContext(), 2, infoBean.getUid());
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
}
