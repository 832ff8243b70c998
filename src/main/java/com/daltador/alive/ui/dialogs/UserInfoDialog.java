/*
 * Shows a bottom-sheet card for a live-room user and sends its taps to a LiveStateCallback
 * presenter, which reports results back through the LiveUserInfoView callbacks such as
 * updateBanState, updateBlacklistState or updateFollowState. A presenter must be set before
 * initControls runs, otherwise the dialog dismisses itself there; initData then reads the
 * arguments and uses views that initControls bound. showUserInfo fills the card, picks a frame
 * theme and wires most click handlers, while showVideoChatUserInfo sets up the mic row. The flags
 * isBlack, isManager, isBanned and isFollowed are shared by the card, the action menu built in
 * showActionMenu and the confirm listeners, which read them through static accessors. In Extra
 * mode the card stays hidden and only the menu appears.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.UpdateLiveCenterEvent;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module.VideoChatUserInfoModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.activities.ActivityMedal;
import com.daltador.alive.ui.activities.ActivityVipCenter;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.utils.ClubRouter;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;

import app.chat2.MenuAction;
import org.greenrobot.eventbus.EventBus;
import app.contract.LiveStateCallback;
import app.contract.LiveUserInfoView;
import errors.ActivityUtils;
import events.IndexedLabel;
import events.IntValueHolder;
import events.PublicStringHolder;
import events.RoomRewardHolder;
import events.StringPairHolder;
import glidetargets.RoundedImageTarget;
import app.anim.ItemViewBinder;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class UserInfoDialog extends BaseDialogFragment implements LiveUserInfoView {

    /**
     * Set through setPresenter; while it is null, initControls dismisses and onResume skips its
     * refresh.
     */
    private LiveStateCallback presenter;

    private SpecialNicknameView nicknameView;
    private TextView idText;
    private SpecialIdLayout specialIdLayout;
    private ImageView followImage;
    private ImageView atImage;
    private ImageView chatImage;
    private ImageView giftImage;
    private AvatarFrameView avatarFrame;
    private LiveLevelLayout levelLayout;
    private TextView reportText;
    private TextView banText;
    private View lineView;

    private LinearLayout bottomLayout;
    private LiveIcoLayout icoLayout;
    private GenderView genderView;
    private View actionView;
    private TextView blockText;
    private ImageView actionButton;
    private TextView inviteText;
    private TextView kickText;
    private TextView muteText;
    /**
     * Container for the invite, mute, mic, kick, accept and refuse controls; showVideoChatUserInfo
     * decides which of them show.
     */
    private View micView;
    private ImageView muteImage;
    private TextView acceptText;
    private TextView refuseText;

    private ImageView certificationImage;
    private ImageView countryImage;
    private TextView fansLabel;
    private ImageView vipImage;
    private View panelRoot;
    private TextView kickoutText;
    private View kickoutLine;
    private SVGAImageView svgaWing;
    private ImageView webpWing;
    private View mainRootView;
    /**
     * Block flag from the server, kept equal to blockText's label by setBlackState; the block
     * confirm listener and the menu wording read it.
     */
    private boolean isBlack;
    /**
     * Admin flag; picks grant or remove wording in the menu and is what the admin confirm listener
     * passes to setManagerRole.
     */
    private boolean isManager;
    /**
     * From the Extra argument; when true the card is hidden, the menu opens after data loads, and
     * ban, block and admin results close the dialog.
     */
    private boolean isExtra;
    /**
     * From the Type argument; 2 adds the admin item and always adds ban and kickout items to the
     * menu.
     */
    private int dialogType;
    private boolean isPk;
    /**
     * Last theme passed to applyFrameTheme; micIcon reads it to choose themed or plain mic icons.
     */
    private int colorTheme;
    private ImageView vipLevelImage;
    private ImageView tagImage;
    private View emptyView;

    private RoundedImageView clubImage;
    private ControlTextView clubName;
    private LinearLayoutCompat clubLayout;
    private LinearLayoutCompat copyLayout;
    private MedalIcoLayout medalLayout;
    private LinearLayout adminActionLayout;

    /**
     * Set in initControls: true for self with admin state 1, false when the viewed uid equals the
     * caller's; onMessageClick chooses its event value from it.
     */
    private Boolean type = Boolean.FALSE;
    /**
     * Loaded by showUserInfo and changed by updateFollowState and onTaskProgressUpdated; every
     * follow tap sends its opposite.
     */
    private boolean isFollowed;
    /**
     * Mirrors banText's tag; the menu uses it for the ban label and to skip the role gate when
     * lifting a ban.
     */
    private boolean isBanned;
    /**
     * Role id of the shown user, reset to 0 when none; 4 or higher makes mute, kick, kickout and a
     * new ban open KickTipDialog instead of calling the presenter.
     */
    private int roleId;

    /**
     * Sends the opposite of the current flag; isFollowed itself only changes when a follow result
     * or a new showUserInfo arrives.
     */
    private void onFollowMenuClick(View view) {
        dispatchReady();
        presenter.toggleFollow(presenter.getUid(), !isFollowed);
    }

    /**
     * Dismisses before posting the uid and nickname on the default EventBus, so the card is gone
     * when subscribers handle it.
     */
    private void onAtClick(UserInfoModule.InfoBean user, View view) {
        dismiss();
        EventBus.getDefault().post(new IndexedLabel(user.getUid(), user.getNickname()));
    }

    /**
     * The posted value depends on type from initControls; both paths then close with state loss
     * allowed, so the call still goes through after the host has saved state.
     */
    private void onMessageClick(View view) {
        if (type ) {
            EventBus.getDefault().post(new IntValueHolder(16));
        } else {
            EventBus.getDefault().post(new IntValueHolder(10));
        }
        dismissAllowingStateLoss();
    }

    /**
     * Static and stateless: only the uid, turned into a string, goes out on the bus and the dialog
     * stays open.
     */
    private static void onAvatarClick(UserInfoModule.InfoBean user, View view) {
        EventBus.getDefault().post(new PublicStringHolder(String.valueOf(user.getUid())));
    }

    /**
     * Posts the uid as a string together with the nickname; unlike the at handler this does not
     * dismiss.
     */
    private static void onChatEvent(UserInfoModule.InfoBean user, View view) {
        EventBus.getDefault().post(new StringPairHolder(String.valueOf(user.getUid()), user.getNickname()));
    }

    private void onReportClick(View view) {
        presenter.reportUser();
    }

    private void onMoreClick(View view) {
        showActionMenu();
    }

    /**
     * Passes the current flag rather than its opposite; the label only changes when
     * updateBlacklistState comes back.
     */
    private void onBlockClick(View view) {
        presenter.toggleBlock(isBlack);
    }

    /**
     * The constant 2 goes to the presenter unchanged, as in the mute, kick, accept and refuse
     * handlers.
     */
    private void onInviteClick(View view) {
        presenter.sendInvite(2);
    }

    /**
     * A target with roleId 4 or higher gets the kick tip dialog instead of a mute. The tag stays
     * null until updateMuteState or showVideoChatUserInfo stores a Boolean, so taps before that do
     * nothing.
     */
    private void onMuteClick(View view) {
        if (roleId >= 4) {
            KickTipDialog newinstance = KickTipDialog.newInstance(roleId);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), newinstance, "dialog_kick_tip");
        } else if (muteText.getTag() != null) {
            // Sends the stored mute state; updateMuteState later replaces both this tag and the
            // label together.
            presenter.muteUser(2, (Boolean) muteText.getTag());
        }
    }

    /**
     * The icon is set from HPMicStatusHelper's status for the online user's uid, read right after
     * refreshMicStatus returns.
     */
    private void onMicStatusClick(VideoChatUserInfoModule userInfo, View view) {
        presenter.refreshMicStatus();
        muteImage.setImageResource(micIcon(HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(userInfo.getOnline().getUid()))));
    }

    /**
     * Same role gate as mute: roleId 4 or more opens the tip dialog under the tag dialog_kick_tip
     * and no kick is sent.
     */
    private void onKickClick(View view) {
        if (roleId >= 4) {
            KickTipDialog newinstance = KickTipDialog.newInstance(roleId);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), newinstance, "dialog_kick_tip");
        } else {
            presenter.kickUser(2);
        }
    }

    private void onAcceptClick(View view) {
        presenter.acceptMic(2);
    }

    private void onRefuseClick(View view) {
        presenter.refuseMic(2);
    }

    /**
     * Bound to emptyView in initControls; a tap there closes the dialog.
     */
    private void onEmptyClick(View view) {
        dismiss();
    }

    /**
     * Ignores the activity argument and builds the intent from getContext and getMyUidInt, not
     * from getUid.
     */
    private Intent createMedalIntent(Activity activity) {
        return ActivityMedal.createIntent(getContext(), presenter.getMyUidInt());
    }

    private void onMedalClick(View view) {
        startSharedElementActivity(activity ->  createMedalIntent(activity));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onClose2Click(View view) {
        dismiss();
    }

    /**
     * Extra is stored as false and PK is not stored at all, so initData reads PK as false and the
     * full card shows.
     */
    public static UserInfoDialog newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("Type", type);
        b.putBoolean("Extra", false);
        UserInfoDialog fragment = new UserInfoDialog();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * actionsOnly is stored as "Extra" and pk as "PK". With Extra set, only the action menu is shown. PK
     * hides the gift button when Type is 2.
     */
    public static UserInfoDialog newInstance(int type, boolean actionsOnly, boolean pk) {
        Bundle b = new Bundle();
        b.putInt("Type", type);
        b.putBoolean("Extra", actionsOnly);
        b.putBoolean("PK", pk);
        UserInfoDialog fragment = new UserInfoDialog();
        fragment.setArguments(b);
        return fragment;
    }

    // Accessors for the confirm listeners
    static boolean blackStateOf(UserInfoDialog dialog) {
        // Read when yes is tapped, so a flag change between opening the prompt and confirming is
        // what gets sent.
        return dialog.isBlack;
    }

    static boolean managerStateOf(UserInfoDialog dialog) {
        return dialog.isManager;
    }

    /**
     * Returns the field as it is now, so a listener sees whatever presenter is set when its button
     * is tapped.
     */
    static LiveStateCallback presenterOf(UserInfoDialog dialog) {
        return dialog.presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_user_info;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    public void onDataCleared() {
    }

    /**
     * Without arguments the three fields keep false and 0; mainRootView and giftImage must already
     * be bound by initControls.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            isExtra = getArguments().getBoolean("Extra");
            dialogType = getArguments().getInt("Type");
            isPk = getArguments().getBoolean("PK");
        }

        // In Extra mode the card stays hidden. showUserInfo opens the action menu in its
        // place.
        if (isExtra) {
            mainRootView.setVisibility(View.GONE);
        } else {
            mainRootView.setVisibility(View.VISIBLE);
        }

        // With Type 2 and PK set the gift button becomes INVISIBLE, which keeps its space in the
        // row unlike GONE.
        if (getArguments().getInt("Type") == 2) {
            if (isPk) {
                giftImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Stores the theme for micIcon, then restyles border, divider alpha, ban text color and button
     * backgrounds; themes 1 and 2 differ only in button drawable, theme 3 leaves divider and
     * buttons untouched, and 0 or any unknown value restores the yellow 3dp border, full divider
     * and orange stroke buttons.
     */
    private void applyFrameTheme(int theme) {
        this.colorTheme = theme;
        switch (theme) {
            case 1:
                avatarFrame.setBorderWidth(0);
                lineView.setAlpha((float) 0.14);
                banText.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                chatImage.setImageResource(R.drawable.ic_live_user_chat_default);
                inviteText.setBackgroundResource(R.drawable.btn_live_user_theme1);
                muteText.setBackgroundResource(R.drawable.btn_live_user_theme1);
                kickText.setBackgroundResource(R.drawable.btn_live_user_theme1);
                return;
            case 2:
                avatarFrame.setBorderWidth(0);
                lineView.setAlpha((float) 0.14);
                banText.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                chatImage.setImageResource(R.drawable.ic_live_user_chat_default);
                inviteText.setBackgroundResource(R.drawable.btn_live_user_theme2);
                muteText.setBackgroundResource(R.drawable.btn_live_user_theme2);
                kickText.setBackgroundResource(R.drawable.btn_live_user_theme2);
                return;
            case 3:
                avatarFrame.setBorderWidth(0);
                banText.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                chatImage.setImageResource(R.drawable.ic_live_user_chat_default);
                return;
            case 0:
            default:
                avatarFrame.setBorderColor(ContextHelper.getColor(R.color.lrp_yellow11));
                // 3dp is converted to pixels for the screen density and then truncated to int.
                avatarFrame.setBorderWidth((int) My.Device.dpToPixels(3));
                lineView.setAlpha(1.0f);
                banText.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
                chatImage.setImageResource(R.drawable.ic_live_user_chat_default);
                inviteText.setBackgroundResource(R.drawable.btn_orange_stroke);
                muteText.setBackgroundResource(R.drawable.btn_orange_stroke);
                kickText.setBackgroundResource(R.drawable.btn_orange_stroke);
                return;
        }
    }

    private int followIcon(boolean followed) {
        if (followed) {
            return R.drawable.ic_live_user_followed_default;
        }
        return R.drawable.ic_live_user_follow_default;
    }

    /**
     * Themes 1 to 3 use the themed icon pair; any other value uses the plain pair. unmuted true selects
     * the unmute icon.
     */
    private int micIcon(boolean unmuted) {
        if (this.colorTheme == 1
                || this.colorTheme == 2
                || this.colorTheme == 3) {
            if (unmuted) {
                return R.drawable.ic_mic_unmute_theme;
            }
            return R.drawable.ic_mic_mute_theme;
        } else if (unmuted) {
            return R.drawable.ic_mic_unmute;
        } else {
            return R.drawable.ic_mic_mute;
        }
    }

    /**
     * Branches on the tapped item's id: admin, and block for an owner, go through a MessageDialog
     * prompt; ban and kickout pass the role gate; report and cancel also close the dialog only in
     * Extra mode.
     */
    private void onMenuItemClick(View view) {
        dispatchReady();
        int id = view.getId();
        if (id == R.id.itemAdmin) {
            Bundle b = new Bundle();
            b.putString("Message", ContextHelper.getString(isManager ? R.string.sure_remove_admin : R.string.sure_grant_admin));
            b.putString("Sure", ContextHelper.getString(R.string.yes));
            MessageDialog dialog = MessageDialog.newInstance(b);
            // The listener keeps both this dialog and the prompt so it can dismiss the prompt and
            // reach the presenter on yes.
            dialog.setListener(new BlackUserConfirmListener(this, dialog));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
        } else if (id == R.id.itemBan) {
            // Lifting a ban skips the role gate; only a new ban with roleId 4 or more shows the
            // tip instead.
            if (isBanned) {
                presenter.banUser(isBanned);
            } else if (roleId >= 4) {
                KickTipDialog newinstance = KickTipDialog.newInstance(roleId);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), newinstance, "dialog_kick_tip");
            } else {
                presenter.banUser(isBanned);
            }
        } else if (id == R.id.itemBlockItemUser) {
            // Owners must confirm before blocking; anyone else calls toggleBlock at once with the
            // current flag.
            if (presenter.isOwner()) {
                Bundle b = new Bundle();
                b.putString("Message", ContextHelper.getString(R.string.sure_block_the_user));
                b.putString("Sure", ContextHelper.getString(R.string.yes));
                MessageDialog dialog = MessageDialog.newInstance(b);
                dialog.setListener(new BlockUserConfirmListener(this, dialog));
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
            } else {
                presenter.toggleBlock(isBlack);
            }
        } else if (id == R.id.itemReportUser || id == R.id.itemReportContent) {
            presenter.reportUser();
            // In Extra mode the dialog is just the menu, so it closes after reporting; the full
            // card stays open otherwise.
            if (isExtra) {
                dismiss();
            }
        } else if (id == R.id.itemKickoutRoom) {
            if (roleId >= 4) {
                KickTipDialog newinstance = KickTipDialog.newInstance(roleId);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), newinstance, "dialog_kick_tip");
            } else {
                presenter.kickoutRoom();
            }
        } else if (id == R.id.itemCancel) {
            // Outside Extra mode cancel does nothing here.
            if (isExtra) {
                dismiss();
            }
        }
    }

    /**
     * Opens a yes prompt; on yes HideUserConfirmListener calls addBlackUser with type 1, and
     * onBlackUserAdded maps that type to the hide toast.
     */
    private void onHideClick(View view) {
        dispatchReady();
        Bundle b = new Bundle();
        b.putString("Message", ContextHelper.getString(R.string.sure_hide_the_user));
        b.putString("Sure", ContextHelper.getString(R.string.yes));
        MessageDialog dialog = MessageDialog.newInstance(b);
        dialog.setListener(new HideUserConfirmListener(this, dialog));
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
    }

    /**
     * Same flow as hide but with RemoveUserConfirmListener, which sends type 2 and leads to the
     * remove toast.
     */
    private void onRemoveClick(View view) {
        dispatchReady();
        Bundle b = new Bundle();
        b.putString("Message", ContextHelper.getString(R.string.sure_remove_the_user));
        b.putString("Sure", ContextHelper.getString(R.string.yes));
        MessageDialog dialog = MessageDialog.newInstance(b);
        dialog.setListener(new RemoveUserConfirmListener(this, dialog));
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog,"dialog_container");
    }

    /**
     * Same as onFollowMenuClick; showActionMenu binds one or the other by isFollowed, and both
     * send !isFollowed.
     */
    private void onUnfollowClick(View view) {
        dispatchReady();
        presenter.toggleFollow(presenter.getUid(), !isFollowed);
    }

    @Override
    public void updateBanState(boolean banned) {
        // Flag, tag and label change only when banText exists; the ban click handler reads the
        // tag, so the three must stay equal. Extra mode closes after any result.
        if (banText != null) {
            isBanned = banned;
            banText.setTag(banned);
            banText.setText(banned ? ContextHelper.getString(R.string.lift_ban) : ContextHelper.getString(R.string.ban));
        }
        if (isExtra) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onUserKickedOut() {
        dismissAllowingStateLoss();
    }

    /**
     * Stores the callback with no check; setPresenter forwards here after a cast.
     */
    public void setPresenterImpl(LiveStateCallback videoCallback) {
        presenter = videoCallback;
    }

    /**
     * The label is updated first. A block result for an owner closes the dialog, shows a toast,
     * finishes the host activity and posts UpdateLiveCenterEvent; an unblock only relabels unless
     * Extra mode closes the dialog.
     */
    @Override
    public void updateBlacklistState(boolean is_block) {
        setBlackState(is_block);
        if (isExtra) {
            dismissAllowingStateLoss();
        }
        if (isBlack && presenter.isOwner()) {
            dismissAllowingStateLoss();
            ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
            if (getHostActivity() != null) {
                ActivityUtils.finishActivity(getHostActivity());
            }
            EventBus.getDefault().post(new UpdateLiveCenterEvent());
        }
    }

    /**
     * Chooses a player by substring: a URL containing .svga, even followed by a query, goes to the
     * SVGA view, while .webp and anything else go to the ImageView through Glide. Empty input
     * hides both, Extra mode skips loading because the card is hidden, and any exception, such as
     * a malformed URL from new URL, hides both views.
     */
    public void loadWingImage(String str) {
        if (isExtra) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            svgaWing.setVisibility(View.GONE);
            webpWing.setVisibility(View.GONE);
            return;
        }
        try {
            if (str.contains(".svga")) {
                svgaWing.setVisibility(View.VISIBLE);
                webpWing.setVisibility(View.GONE);
                SVGAParser parser = new SVGAParser(getContext());
                // Only errors thrown before the callback reach the catch; a failed decode reports
                // through onError and hides just the SVGA view.
                parser.decodeFromURL(new URL(str), new SVGAParser.ParseCompletion() {

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaWing.setImageDrawable(drawable);
                        svgaWing.startAnimation();
                    }

                    @Override
                    public void onError() {
                        svgaWing.setVisibility(View.GONE);
                    }
                });
            } else if (str.contains(".webp")) {
                svgaWing.setVisibility(View.GONE);
                webpWing.setVisibility(View.VISIBLE);
                new com.bumptech.glide.load.resource.bitmap.FitCenter();
                // Glide is bound to the view's context here but to the fragment below; the
                // fragment binding ties that request to this dialog's lifecycle.
                Glide.with(webpWing.getContext()).load(str).into(webpWing);
            } else {
                svgaWing.setVisibility(View.GONE);
                webpWing.setVisibility(View.VISIBLE);
                Glide.with(this).load(str).into(webpWing);
            }
        } catch (Exception e) {
            svgaWing.setVisibility(View.GONE);
            webpWing.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless HttpStatusHelp reports success. It then picks a theme, fills name, role
     * images, id, country, avatar, medals and badges, draws an optional gradient, sets follow and
     * ban state, and rebinds click listeners that capture this response; in Extra mode it ends by
     * opening the menu.
     */
    @Override
    public void showUserInfo(BaseModule backscene) {
        if (!HttpStatusHelp.isSuccess(backscene)) return;
        UserInfoModule userInfoModule = (UserInfoModule) backscene;
        final UserInfoModule.InfoBean userInfo = userInfoModule.getInfo();
        // Frame id 9 gives theme 2 and id 10 gives theme 1, otherwise both card colors present
        // give 3 and every other case, including no frame, gives 0; id 9 with card colors still
        // gets 2.
        if (userInfo.getUser_frame() != null && userInfo.getUser_frame().getFrame() != null) {
            if (userInfo.getUser_frame().getFrame().getId() == 0x09) {
                applyFrameTheme(2);
            } else if (userInfo.getUser_frame().getFrame().getId() == 10) {
                applyFrameTheme(1);
            } else if (!TextUtils.isEmpty(userInfo.getUser_frame().getFrame().getCard_color_from())
                    && !TextUtils.isEmpty(userInfo.getUser_frame().getFrame().getCard_color_to())) {
                applyFrameTheme(3);
            } else {
                applyFrameTheme(0);
            }
        } else {
            applyFrameTheme(0);
        }

        nicknameView.setText(userInfo.getNickname());
        // A positive role id loads color, shine and both images from PowerConfig; otherwise roleId
        // goes back to 0 so an earlier value cannot keep the role gate on.
        if (userInfo.getUser_role() != null && userInfo.getUser_role().getRole_id() > 0) {
            roleId = userInfo.getUser_role().getRole_id();
            nicknameView.setTextColor(PowerConfig.getInstance().getColorful_name_color(roleId));
            nicknameView.startShine();
            Glide.with(this).load(PowerConfig.getInstance().getVipTag(roleId)).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(tagImage);
            tagImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(PowerConfig.getInstance().getVipTitle(roleId)).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(vipLevelImage);
            vipLevelImage.setVisibility(View.VISIBLE);
        } else {
            roleId = 0;
            vipLevelImage.setVisibility(View.GONE);
            tagImage.setVisibility(View.GONE);
        }
        // A special id URL replaces the plain id text and hides the copy row; idText's tag is set
        // in both cases and is what the copy handler reads.
        if (userInfo.getUidxUrl() != null && !userInfo.getUidxUrl().isEmpty()) {
            specialIdLayout.setVisibility(View.VISIBLE);
            copyLayout.setVisibility(View.GONE);
            specialIdLayout.setSpecialId(userInfo.getUidx(), userInfo.getUidxUrl());
        } else {
            specialIdLayout.setVisibility(View.GONE);
            copyLayout.setVisibility(View.VISIBLE);
            idText.setText(String.format(ContextHelper.getString(R.string.id_format), userInfo.getUidx()));
        }
        idText.setTag(userInfo.getUidx());
        // Both flags come from the module, not the info bean; setBlackState further down syncs the
        // block label.
        isBlack = userInfoModule.isIs_black();
        isManager = userInfoModule.isIs_manager();
        if (!TextUtils.isEmpty(userInfo.getFlag_circle())) {
            countryImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(userInfo.getFlag_circle()).into(countryImage);
        } else {
            countryImage.setVisibility(View.GONE);
        }
        vipImage.setVisibility(View.GONE);
        avatarFrame.showUserInfoAvatar(userInfo.getAvatar(), userInfo.getUser_frame());
        medalLayout.setMedals(userInfo.getUser_medal_list_new());
        // The task medal wins over authentication: with both set the complete icon shows.
        if (userInfo.isIs_task_medal_3()) {
            certificationImage.setVisibility(View.VISIBLE);
            certificationImage.setImageResource(R.drawable.ic_verify_complete);
        } else if (userInfo.isIs_authenticate()) {
            certificationImage.setVisibility(View.VISIBLE);
            certificationImage.setImageResource(R.drawable.ic_verify_bound);
        } else {
            certificationImage.setVisibility(View.GONE);
        }
        setBlackState(isBlack);
        fansLabel.setText((ContextHelper.getString(R.string.settings_fans) + ":" + StringUtils.formatNumber(userInfo.getSum_fans())));
        icoLayout.setIcons(userInfo.getIco_list());
        // Same color test as theme 3 but without the id checks, so frames 9 and 10 with card
        // colors also get the gradient.
        if (userInfo.getUser_frame() != null && userInfo.getUser_frame().getFrame() != null
                && !TextUtils.isEmpty(userInfo.getUser_frame().getFrame().getCard_color_from())
                && !TextUtils.isEmpty(userInfo.getUser_frame().getFrame().getCard_color_to())) {
            int[] colors = new int[2];
            // Colors arrive without a leading '#', so FF8800 becomes #FF8800; a malformed value
            // makes Color.parseColor throw IllegalArgumentException.
            colors[0] = Color.parseColor("#" + userInfo.getUser_frame().getFrame().getCard_color_from());
            colors[1] = Color.parseColor("#" + userInfo.getUser_frame().getFrame().getCard_color_to());

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // Radii are x and y pairs per corner from top-left clockwise; the top two corners get
            // 25 pixels and the bottom two 0, so only the top is rounded.
            float[] radii = new float[8];
            radii[0] = 50f / 2;
            radii[1] = 50f / 2;
            radii[2] = 50f / 2;
            radii[3] = 50f / 2;
            radii[4] = 0;
            radii[5] = 0;
            radii[6] = 0;
            radii[7] = 0;
            drawable.setCornerRadii(radii);        //设置圆角
            drawable.setColors(colors);                  //设置颜色
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);  //设置渐变类型
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            panelRoot.setBackground(drawable);

            // Only in the gradient case do the copy row and fans label get this background;
            // otherwise they keep the layout's.
            copyLayout.setBackgroundResource(com.daltador.alive.common.R.drawable.bg_80f7f6fb_radius_corner10);
            fansLabel.setBackgroundResource(com.daltador.alive.common.R.drawable.bg_80f7f6fb_radius_corner10);
        }
        if (userInfo.getUser_frame() != null && userInfo.getUser_frame().getFrame() != null) {
            loadWingImage(userInfo.getUser_frame().getFrame().getCard_wing());
        }
        // A followed user gets a non-clickable icon; otherwise clickability depends on isSelf.
        if (userInfoModule.isIs_follow()) {
            followImage.setImageResource(followIcon(true));
            followImage.setClickable(false);
        } else {
            followImage.setImageResource(followIcon(false));
            followImage.setClickable(!presenter.isSelf());
        }
        isBanned = userInfoModule.isIs_ban();
        isFollowed = userInfoModule.isIs_follow();
        banText.setText(userInfoModule.isIs_ban() ? ContextHelper.getString(R.string.lift_ban) : ContextHelper.getString(R.string.ban));
        genderView.setGenderAndAge(userInfo.getGender(), userInfo.getAge());
        levelLayout.setGrade(userInfo.getGrade());
        banText.setTag(userInfoModule.isIs_ban());
        // family is captured by the club listener below; the row is visible only when family has a
        // positive id.
        final UserInfoModule.FamilyBean family = userInfoModule.getFamily();
        if (family != null && family.getId() > 0) {
            clubLayout.setVisibility(View.VISIBLE);
            clubName.setText(family.getName());
            Glide.with(this).asBitmap().load(family.getAvatar()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(new RoundedImageTarget(clubImage));
        } else
            clubLayout.setVisibility(View.GONE);
        clubLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ClubRouter.openClubPage(getContext(),
                        family.getUid(), CurrentSession.getCurrentSessionHolder().getProfile().getUserId(),
                        family.getId(), PowerConfig.getInstance().getFamilyId());
            }
        });

        // Reads the Boolean tag set above and by updateBanState: true lifts the ban directly,
        // false bans unless roleId is 4 or more.
        banText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Boolean) v.getTag()) {
                    presenter.banUser((Boolean) v.getTag());
                } else {
                    if (roleId >= 4) {
                        KickTipDialog kickTipDialog = KickTipDialog.newInstance(roleId);
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), kickTipDialog, "dialog_kick_tip");
                    } else {
                        presenter.banUser((Boolean) v.getTag());
                    }
                }
            }
        });

        // Copies the uidx stored in idText's tag as plain text; with no tag the tap does nothing.
        copyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (idText.getTag() != null) {
                    ContextHelper.showToastFromResource(R.string.copy_to_clipboard, Toast.LENGTH_SHORT);
                    ClipboardManager clipboardManager = (ClipboardManager) ContextHelper.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, idText.getTag() + ""));
                }
            }
        });

        // Reads isFollowed at tap time, so a later updateFollowState changes what the next tap
        // sends.
        followImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleFollow(presenter.getUid(), !isFollowed);
            }
        });
        // Must come after setOnClickListener, which makes the view clickable; this restores the
        // rule that followed users and self cannot tap.
        followImage.setClickable(!isFollowed && !presenter.isSelf());

        // The VIP image is only visible for a positive role id, so this route is reachable only
        // then.
        vipLevelImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startSharedElementActivity( ActivityVipCenter::createVipIntent);
            }
        });

        // These lambdas capture this response's userInfo; the next showUserInfo replaces them with
        // listeners for the new bean.
        avatarFrame.setOnClickListener(view -> onAvatarClick(userInfo, view));

        chatImage.setOnClickListener(view -> onChatEvent(userInfo, view));

        reportText.setOnClickListener(view -> onReportClick(view));
        actionButton.setOnClickListener(view -> onMoreClick(view));

        kickoutText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (roleId >= 4) {
                    KickTipDialog kickTipDialog = KickTipDialog.newInstance(roleId);
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), kickTipDialog, "dialog_kick_tip");
                } else {
                    presenter.kickoutRoom();
                }
            }
        });

        blockText.setOnClickListener(view -> onBlockClick(view));

        atImage.setOnClickListener(view -> onAtClick(userInfo, view));

        // The gift image is wired to onMessageClick, whose event value depends on type.
        giftImage.setOnClickListener(view -> onMessageClick(view));

        // Runs last so the menu sees the isManager, isBlack, isBanned and isFollowed values loaded
        // above.
        if (isExtra) {
            showActionMenu();
        }
    }

    /**
     * Also called from showUserInfo and updateBlacklistState, so the label always follows the flag.
     */
    public void setBlackState(boolean blackState) {
        isBlack = blackState;
        blockText.setText(ContextHelper.getString(blackState ? R.string.unblock_user : R.string.block_user));
    }

    @Override
    public void updateMuteState(boolean muted) {
        // Keeps muteText's tag, which onMuteClick sends, in step with its label: true shows the
        // unmute text.
        muteText.setTag(muted);
        muteText.setText(ContextHelper.getString(muted ? R.string.unmute : R.string.mute));
    }

    /**
     * type picks the toast: 1 hide, 2 remove, any other value block, matching what the hide and
     * remove listeners send. The host activity finishes and UpdateLiveCenterEvent is posted for
     * every type, but the dialog is dismissed here only for an owner.
     */
    @Override
    public void onBlackUserAdded(int type) {
        if (presenter.isOwner()) {
            dismissAllowingStateLoss();
        }
        if (type == 1) {
            ContextHelper.showToastFromResource(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (type == 2) {
            ContextHelper.showToastFromResource(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
        }
        if (getHostActivity() != null) {
            ActivityUtils.finishActivity(getHostActivity());
        }
        EventBus.getDefault().post(new UpdateLiveCenterEvent());
    }

    @Override
    public void updateCountdown(long num) {
        // Zero or negative restores the invite label; a positive count such as 5 is formatted into
        // the inviting string.
        if (num <= 0) {
            inviteText.setText(ContextHelper.getString(R.string.invite));
        } else {
            inviteText.setText(String.format(ContextHelper.getString(R.string.inviting), num));
        }
    }

    /**
     * Binds every view, then dismisses and returns before any presenter call if no presenter is
     * set. For self the social actions are hidden and admin state 1 brings the gift button back
     * with type true; for another user the gift button shows only when the viewed uid equals the
     * caller's, with type false.
     */
    @Override
    public void initControls(View view) {
        adminActionLayout = view.findViewById(R.id.ll_admin_action);
        nicknameView = view.findViewById(R.id.tv_name);
        idText = view.findViewById(R.id.tv_id);
        specialIdLayout = view.findViewById(R.id.vSpecialID);
        followImage = view.findViewById(R.id.ivFollow);
        atImage = view.findViewById(R.id.ivAt);
        chatImage = view.findViewById(R.id.ivChat);
        giftImage = view.findViewById(R.id.ivSendGift);
        avatarFrame = view.findViewById(R.id.avatarFrameView);
        levelLayout = view.findViewById(R.id.viewLevel);
        reportText = view.findViewById(R.id.tvReport);
        banText = view.findViewById(R.id.tvBan);
        lineView = view.findViewById(R.id.view_line);
        bottomLayout = view.findViewById(R.id.linear_bottom);
        icoLayout = view.findViewById(R.id.viewIco);
        genderView = view.findViewById(R.id.genderView);
        actionView = view.findViewById(R.id.viewAction);
        blockText = view.findViewById(R.id.tvBlack);
        actionButton = view.findViewById(R.id.ivAction);
        inviteText = view.findViewById(R.id.tvInvite);
        kickText = view.findViewById(R.id.tvKick);
        muteText = view.findViewById(R.id.tvMute);
        micView = view.findViewById(R.id.viewMic);
        muteImage = view.findViewById(R.id.ivMute);
        acceptText = view.findViewById(R.id.tvAccept);
        refuseText = view.findViewById(R.id.tvRefuse);
        fansLabel = view.findViewById(R.id.tvFollowerLabel);
        countryImage = view.findViewById(R.id.ivCountry);
        certificationImage = view.findViewById(R.id.ivCertification);
        vipImage = view.findViewById(R.id.ivVip);
        panelRoot = view.findViewById(R.id.viewRoot);
        kickoutText = view.findViewById(R.id.tvKickout);
        kickoutLine = view.findViewById(R.id.viewLineKickOut);
        svgaWing = view.findViewById(R.id.svgaWing);
        webpWing = view.findViewById(R.id.webpWing);
        mainRootView = view.findViewById(R.id.viewMainRoot);
        vipLevelImage = view.findViewById(R.id.ivVipLevel);
        tagImage = view.findViewById(R.id.ivTag);
        emptyView = view.findViewById(R.id.vEmpty);
        copyLayout = view.findViewById(R.id.viewCopy);
        clubLayout = view.findViewById(R.id.llClub);
        clubImage = view.findViewById(R.id.ivClubImage);
        clubName = view.findViewById(R.id.tvClubName);
        medalLayout = view.findViewById(R.id.viewMedalIco);

        if (presenter == null) {
            dismissAllowingStateLoss();
            return;
        }

        if (presenter.isSelf()) {
            atImage.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            followImage.setVisibility(View.GONE);
            chatImage.setVisibility(View.GONE);
            giftImage.setVisibility(View.INVISIBLE);
            if (presenter.getAdminState() == 1) {
                giftImage.setVisibility(View.VISIBLE);
                type = true;
                lineView.setVisibility(View.VISIBLE);
            }
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            giftImage.setVisibility(View.INVISIBLE);
            atImage.setVisibility(View.VISIBLE);
            // The isEmpty check keeps parseInt from seeing an empty uid; a uid of 123 matches when
            // getMyUidInt returns 123.
            if (!presenter.getUid().isEmpty() && presenter.getMyUidInt() == Integer.parseInt(presenter.getUid())) {
                giftImage.setVisibility(View.VISIBLE);
                type = false;
            }
        }

        // kickoutText shows only for another user when Type is 2.
        if (presenter.isSelf() || getArguments().getInt("Type") != 2) {
            banText.setVisibility(View.GONE);
            kickoutText.setVisibility(View.GONE);
        } else {
            banText.setVisibility(View.GONE);
            kickoutText.setVisibility(View.VISIBLE);
        }

        kickoutLine.setVisibility(View.GONE);

        emptyView.setOnClickListener(view1 -> onEmptyClick(view1));
        medalLayout.setOnClickListener(view1 -> onMedalClick(view1));
        view.findViewById(R.id.vClose).setOnClickListener(view1 -> onCloseClick(view1));
        view.findViewById(R.id.vClose2).setOnClickListener(view1 -> onClose2Click(view1));

        // Hidden mode keeps the admin row's space with INVISIBLE but removes the at icon,
        // overriding the visibility set above.
        adminActionLayout.setVisibility(presenter.isHidden() ? View.INVISIBLE : View.VISIBLE);
        atImage.setVisibility(presenter.isHidden() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUserRemoved() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the SVGA animation so it does not keep running after the dialog is gone, then
        // hides both wing views.
        svgaWing.stopAnimation();
        svgaWing.setVisibility(View.GONE);
        webpWing.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume once a presenter exists.
        if (presenter == null) return;
        presenter.refresh();
        // By Java precedence this is (host and paused and not self) or ready, so a ready mic state
        // refreshes the live state for any viewer.
        if (presenter.isMicHost() && HPMicStatusHelper.getInstance().isPaused() && !presenter.isSelf() ||
                HPMicStatusHelper.getInstance().isReady()) {
            presenter.refreshLive();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns early when the dialog or its window does not exist yet.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        final Window window = getDialog().getWindow();
        // Gravity.BOTTOM, so the sheet is anchored to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero dim and a transparent background leave the room behind fully visible; MATCH_PARENT
        // makes the window cover the screen.
        params.dimAmount = 0f;
        window.setAttributes((android.view.WindowManager.LayoutParams) params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Treats the update as a finished follow: posts RoomRewardHolder(7), sets isFollowed and locks
     * the follow icon without waiting for updateFollowState.
     */
    @Override
    public void onTaskProgressUpdated() {
        EventBus.getDefault().post(new RoomRewardHolder(7));
        isFollowed = true;
        followImage.setImageResource(followIcon(true));
        followImage.setClickable(false);
    }

    /**
     * Binds the mic row listeners, then chooses controls: a pending apply shows accept and refuse
     * to the host; no online record shows an empty row to the host and forwards a positive invite
     * count; an online user sets the mute tag, shows only kick to a host viewing someone else,
     * hides the row for a host viewing self, and for non-hosts hides every button while still
     * setting the mic image. Non-hosts see no row in the first two cases.
     */
    @Override
    public void showVideoChatUserInfo(BaseModule backscene) {
        if (!HttpStatusHelp.isSuccess(backscene)) return;
        final VideoChatUserInfoModule userInfo = (VideoChatUserInfoModule) backscene;
        inviteText.setOnClickListener(view -> onInviteClick(view));
        muteText.setOnClickListener(view -> onMuteClick(view));
        muteImage.setOnClickListener(view -> onMicStatusClick(userInfo, view));
        kickText.setOnClickListener(view -> onKickClick(view));
        refuseText.setOnClickListener(view -> onRefuseClick(view));
        acceptText.setOnClickListener(view -> onAcceptClick(view));
        if (userInfo.getApply() != null) {
            if (presenter.isMicHost()) {
                micView.setVisibility(View.VISIBLE);
                inviteText.setVisibility(View.GONE);
                muteImage.setVisibility(View.GONE);
                muteText.setVisibility(View.GONE);
                kickText.setVisibility(View.GONE);
                refuseText.setVisibility(View.VISIBLE);
                acceptText.setVisibility(View.VISIBLE);
            } else {
                micView.setVisibility(View.GONE);
            }
        } else if (userInfo.getOnline() == null) {
            if (presenter.isMicHost()) {
                micView.setVisibility(View.VISIBLE);
                inviteText.setVisibility(View.GONE);
                muteImage.setVisibility(View.GONE);
                muteText.setVisibility(View.GONE);
                kickText.setVisibility(View.GONE);
                refuseText.setVisibility(View.GONE);
                acceptText.setVisibility(View.GONE);
                if (userInfo.getInvite() > 0) {
                    presenter.updateInvite(userInfo.getInvite());
                }
            } else {
                micView.setVisibility(View.GONE);
            }
        } else {
            micView.setVisibility(View.VISIBLE);
            muteText.setTag(userInfo.getOnline().isIs_mute());
            if (presenter.isMicHost()) {
                if (presenter.isSelf()) {
                    micView.setVisibility(View.GONE);
                } else {
                    inviteText.setVisibility(View.GONE);
                    muteImage.setVisibility(View.GONE);
                    refuseText.setVisibility(View.GONE);
                    acceptText.setVisibility(View.GONE);
                    muteText.setVisibility(View.GONE);
                    // muteText is hidden for the host, yet its tag and label still follow
                    // isIs_mute so onMuteClick sends the matching state.
                    muteText.setText(ContextHelper.getString(userInfo.getOnline().isIs_mute() ? R.string.unmute : R.string.mute));
                    kickText.setVisibility(View.VISIBLE);
                }
            } else {
                inviteText.setVisibility(View.GONE);
                muteImage.setVisibility(View.GONE);
                muteText.setVisibility(View.GONE);
                kickText.setVisibility(View.GONE);
                refuseText.setVisibility(View.GONE);
                acceptText.setVisibility(View.GONE);
                muteImage.setImageResource(micIcon(HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(userInfo.getOnline().getUid()))));
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts without a check; any object that is not a LiveStateCallback throws
        // ClassCastException.
        setPresenterImpl((LiveStateCallback) presenter);
    }

    /**
     * Inflates the menu layout, binds items by role and mode, then hands the view to
     * dispatchViewCreated with Collapse true. Items use onMenuItemClick except hide, remove and
     * follow, which have their own handlers and are bound only for an owner.
     */
    public void showActionMenu() {
        View.OnClickListener listener = view -> onMenuItemClick(view);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_user_action_menu, null, false);
        if (dialogType == 2) {
            // The admin item exists only for Type 2, with wording from isManager.
            ItemViewBinder.bindTextItem(contentView, R.id.itemAdmin, MenuAction.ROOM_MEMBER_ADMIN, isManager ?
                    R.string.remove_admin : R.string.grant_access, listener);
        }
        // By precedence this is Type 2, or not owner and room owner; with Type 1 a room owner who
        // is not owner still gets ban and kickout.
        if (dialogType == 2 || !presenter.isOwner() && presenter.isRoomOwner()) {
            ItemViewBinder.bindTextItem(contentView, R.id.itemBan, MenuAction.ROOM_USER_BAN, !isBanned ? R.string.ban : R.string.lift_ban, listener);
            ItemViewBinder.bindTextItem(contentView, R.id.itemKickoutRoom, MenuAction.ROOM_USER_KICKOUT, R.string.kickout_room, listener);
        }
        // Block is left out only when Type is not 2, the caller is room owner and Extra mode is
        // on.
        if (dialogType == 2 || !presenter.isRoomOwner() || !isExtra) {
            ItemViewBinder.bindTextItem(contentView, R.id.itemBlockItemUser, MenuAction.ROOM_USER_BLOCK, !isBlack ? R.string.block_user : R.string.unblock_user, listener);
        }
        ItemViewBinder.bindTextItem(contentView, R.id.itemReportUser, MenuAction.ROOM_USER_REPORT, R.string.report_user, listener);
        ItemViewBinder.bindTextItem(contentView, R.id.itemReportContent, MenuAction.ROOM_USER_REPORT_CONTENT, R.string.report_content, listener);
        if (presenter.isOwner()) {
            ItemViewBinder.bindTextItem(contentView, R.id.itemHideUser, MenuAction.PROFILE_DETAILS_HIDE, R.string.hide, view -> onHideClick(view));
            ItemViewBinder.bindTextItem(contentView, R.id.itemRemoveUser, MenuAction.PROFILE_DETAILS_REMOVE, R.string.remove, view -> onRemoveClick(view));
            if (isFollowed) {
                ItemViewBinder.bindTextItem(contentView, R.id.itemFollowUser, MenuAction.PROFILE_DETAILS_FOLLOW, R.string.unfollow_room, view -> onUnfollowClick(view));
            } else {
                ItemViewBinder.bindTextItem(contentView, R.id.itemFollowUser, MenuAction.PROFILE_DETAILS_FOLLOW, R.string.follow, view -> onFollowMenuClick(view));
            }
        }
        // Cancel is bound in every case and closes the dialog only in Extra mode.
        ItemViewBinder.bindTextItem(contentView, R.id.itemCancel, MenuAction.NONE, R.string.app_cancel, listener);
        Bundle data = new Bundle();
        data.putBoolean("Collapse", true);
        dispatchViewCreated(contentView, data);
    }

    @Override
    public void updateAdminState(boolean admin) {
        // Only the flag changes; the menu wording reads it the next time showActionMenu builds the
        // menu.
        isManager = admin;
        if (isExtra) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void updateFollowState(boolean followed) {
        // Updates icon and flag together; clickability is left as it is.
        isFollowed = followed;
        followImage.setImageResource(followIcon(followed));
    }

    @Override
    public void onApplyHandled() {
        dismissAllowingStateLoss();
    }
}
