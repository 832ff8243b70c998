/*
 * Runs the screen of a multi-seat voice party room. It binds room data into a seat grid, a strip
 * of online users, a chat view and header widgets, and it opens child dialogs for gifts, chat,
 * user info, the notice, music and PK. A LiveRoomPkCallback presenter holds room state and network
 * actions: the fragment reads data from it (getRoom, getParty, isOwner) and sends commands to it
 * (joinMic, lockMic, startPk), while the presenter sends events back through the PartyRoomView
 * methods. Most header click listeners are attached only in onRoomLoaded, so those taps do nothing
 * before the first load. Mic state is shared with other screens through the HPMicStatusHelper
 * singleton and EventBus MicStatusEvent posts.
 */
package app.room;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.adapters.AdapterRoomJoinList;
import com.daltador.alive.adapters.ChatRoomUserAdapter;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPDiceGameHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.HPTaskHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.mvp.presenter.ChatMessageMainPresenter;
import com.daltador.alive.mvp.presenter.MessageListMainPresenter;
import com.daltador.alive.mvp.presenter.RoomGiftDialogPresenter;
import com.daltador.alive.mvp.presenter.RoomInviteAcceptPresenter;
import com.daltador.alive.mvp.presenter.RoomNoticeEditPresenter;
import com.daltador.alive.mvp.presenter.RoomPKAcceptPresenter;
import com.daltador.alive.mvp.presenter.RoomPKMainPresenter;
import com.daltador.alive.mvp.presenter.RoomPkPanelPresenter;
import com.daltador.alive.mvp.presenter.RoomSendPresenter;
import com.daltador.alive.mvp.presenter.RoomUserContributionMainPresenter;
import com.daltador.alive.mvp.presenter.RoomUserInfoPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.ui.dialogs.GiftPanelDialog;
import com.daltador.alive.ui.dialogs.GiftRewardDialog;
import com.daltador.alive.ui.dialogs.MessageListDialogFragment;
import com.daltador.alive.ui.dialogs.PkPanelDialog;
import com.daltador.alive.ui.dialogs.PkResultDialog;
import com.daltador.alive.ui.dialogs.RoomChatDialog;
import com.daltador.alive.ui.dialogs.RoomExitDialog;
import com.daltador.alive.ui.dialogs.RoomInfoDialog;
import com.daltador.alive.ui.dialogs.RoomInviteAcceptDialog;
import com.daltador.alive.ui.dialogs.RoomMusicDialog;
import com.daltador.alive.ui.dialogs.RoomNoticeEditDialog;
import com.daltador.alive.ui.dialogs.RoomPkAcceptDialog;
import com.daltador.alive.ui.dialogs.RoomPkInviteDialog;
import com.daltador.alive.ui.dialogs.RoomPkResultDialog;
import com.daltador.alive.ui.dialogs.RoomUserContributionDialog;
import com.daltador.alive.ui.dialogs.RoomUserInfoDialog;
import com.daltador.alive.ui.dialogs.RoomUsersDialog;
import com.daltador.alive.ui.dialogs.UserChatDialog;
import com.daltador.alive.ui.dialogs.WebViewDialog;
import com.daltador.alive.ui.fragments.live.EmojiEffectDialog;
import com.daltador.alive.ui.fragments.live.EmptyDialogListener;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.RewardGiftLayout;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.RoomPoorEffectView;
import com.daltador.alive.ui.view.room_view.PKZoomView;
import com.google.gson.Gson;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.common.CodeMessage;
import app.contract.PartyRoomView;
import app.contract.LiveRoomPkCallback;
import app.room2.ChatRoomSnapshot;
import org.greenrobot.eventbus.EventBus;
import errors.ActivityUtils;
import events.MicStatusEvent;
import events.UpdateInviteListEvent;

/**
 * Serves as the room view, as the click listener for its own widgets, as the item listener for
 * both the seat adapter and the quick-speak adapter (onItemClick tells them apart), and as the
 * click listener for the online-user strip.
 */
public class RoomFragment extends ViewFragmentBase implements PartyRoomView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, ChatRoomUserAdapter.UserClickListener {

    /**
     * Set only by bindPresenter or setPresenter and stays null until then. Nearly every handler
     * below dereferences it, so it must be bound before any click or view callback reaches this
     * fragment.
     */
    private LiveRoomPkCallback      presenter;
    //房间
    private ImageView               noticeIcon, followIcon, coverImage, giftIcon, emojiIcon, chatIcon, musicIcon, audioIcon, muteIcon,
                                    chatMessageButton;
    /**
     * noticeText is not looked up in initControls. It and noticeEditIcon come from the popup
     * layout and are assigned only when showNoticePopup first builds the popup.
     */
    private TextView                noticeText, rankText, nameText, idText, onlineText, badgeText;
    private PopupWindow             noticePopup;
    private ImageView               noticeEditIcon;
    private RecyclerView            joinRecycler, userRecycler, speakRecycler;
    /**
     * Its data list is changed in place by updatePkStatus, updateMicState, updateVolumeIndicator
     * and onChatMessage, and each of them then calls a notify method on the adapter.
     */
    private AdapterRoomJoinList     joinAdapter;
    private ChatRoomUserAdapter     userAdapter;
    private AdapterQuickSpeak       quickSpeakAdapter;
    /**
     * Non-null while a confirm dialog from showConfirmDialog is open. The dismiss listener clears
     * it, and until then any further confirm request is ignored.
     */
    private DialogContainer         dialogContainer;
    /**
     * Kept so that refreshRank can check whether the message list is on screen before it touches
     * the unread badge.
     */
    private MessageListDialogFragment messageDialog;
    private LiveChatView            chatView;
    private RewardGiftLayout        rewardLayout;
    private RoomPoorEffectView      poorEffectView;
    private LiveAdView              adView;
    private View                    dotView, coverShadow, muteAllIcon;
    private View                    pkPanelFrame;
    private PKZoomView              pkZoomView;
    /**
     * The child PK panel hosted in framePKPanel. Code paths that reuse it first look it up again
     * by container id, and they create a new one only when the lookup finds none.
     */
    private PkPanelDialog           pkPanelFragment;

    /**
     * extraFlag comes from the "Extra" argument and, when true, makes the screen restore mute and
     * audio state from HPMicStatusHelper. muted mirrors the mute-all toggle. When audioOn is true,
     * muteLocalAudio was the last call made and the user's own seat is not marked as speaking.
     */
    private boolean                 extraFlag, muted, audioOn;
    /**
     * Wall-clock milliseconds when setMicState(true) was last called, or 0 when not on mic.
     * setMicState(false) and onDestroy divide the elapsed time into whole minutes for task
     * progress.
     */
    private long                    micStartTime;

    /**
     * Registered as the panel's zoom listener by the type-100 PK event. It stores the given PK
     * info on the room, refreshes the avatars in the small zoom view, and removes the full panel
     * from framePKPanel if one is attached.
     */
    private void showPkPanel(LiveMikeInfo liveMikeInfo) {
        presenter.getRoom().setUser_party_pk(liveMikeInfo);
        pkZoomView.updateAvatars(liveMikeInfo);
        pkPanelFragment = (PkPanelDialog) FragmentAddUtils.findFragmentById(getChildFragmentManager(), R.id.framePKPanel);
        if (pkPanelFragment != null) {
            FragmentAddUtils.removeFragmentFromActivity(getChildFragmentManager(), pkPanelFragment);
        }
    }

    /**
     * Takes the same steps as showPkPanel. It is the zoom listener installed when the panel is
     * opened by tapping the zoom view.
     */
    private void showPkZoomPanel(LiveMikeInfo liveMikeInfo) {
        presenter.getRoom().setUser_party_pk(liveMikeInfo);
        pkZoomView.updateAvatars(liveMikeInfo);
        pkPanelFragment = (PkPanelDialog) FragmentAddUtils.findFragmentById(getChildFragmentManager(), R.id.framePKPanel);
        if (pkPanelFragment != null) {
            FragmentAddUtils.removeFragmentFromActivity(getChildFragmentManager(), pkPanelFragment);
        }
    }

    /**
     * The flag is saved under "Extra", and onViewReady reads it back into extraFlag.
     */
    public static RoomFragment newInstance(boolean extraData) {
        Bundle        args     = new Bundle();
        RoomFragment fragment = new RoomFragment();
        args.putBoolean("Extra", extraData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the controller's current activity rather than the host activity. It does nothing when a
     * confirm dialog is already open or when there is no current activity, so a second request
     * made while one is showing is silently dropped.
     */
    private void showConfirmDialog(String title, String message, String okButton, DialogInterface.OnClickListener onOk, String cancelButton, DialogInterface.OnClickListener onCancel) {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (this.dialogContainer == null && activity != null) {
            this.dialogContainer = Dialogs.showDialog(activity, title, message, okButton, onOk, null, null, cancelButton, onCancel);
            // Without this listener dialogContainer would stay set after the first dismissal, and
            // every later confirm, such as unlock or dues, would be ignored.
            this.dialogContainer.setOnDismissListener(this::clearDialogRef);
        }
    }

    private void clearDialogRef(DialogInterface dialog) {
        this.dialogContainer = null;
    }

    /**
     * Menu for the user's own occupied seat: item1 leaves the mic (refused during PK) and item2
     * opens the user's info. The handler tells the items apart by view id.
     */
    private void showSeatMenu(RoomJoinUserInfo info) {
        View.OnClickListener listener = v -> onSeatMenuItemClicked(info, v);
        View                 menu     = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_seat_menu, null, false);
        ItemViewBinder.bindTextItem(menu, R.id.item1, MenuAction.ROOM_SEAT_OUT, R.string.end_mic, listener);
        ItemViewBinder.bindTextItem(menu, R.id.item2, MenuAction.ROOM_SEAT_PROFILE, R.string.personal_message, listener);
        showMenuDialog(menu);
    }

    /**
     * Menu for an empty seat, shown only to the owner or an admin: item1 joins that seat and item2
     * locks it. It uses the same layout as showSeatMenu.
     */
    public void showEmptySeatMenu(int position) {
        View.OnClickListener listener = v -> onSeatMenuClicked(position, v);
        View                 menu     = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_seat_menu, null, false);
        ItemViewBinder.bindTextItem(menu, R.id.item1, MenuAction.ROOM_SEAT_JOIN, R.string.join_mic, listener);
        ItemViewBinder.bindTextItem(menu, R.id.item2, MenuAction.ROOM_SEAT_LOCK, R.string.lock_mic, listener);
        showMenuDialog(menu);
    }

    /**
     * The popup is built on the first call and reused after that. Text, edit visibility and the
     * click listener are set again on every show, because the bulletin and owner status can change
     * between shows.
     */
    private void showNoticePopup() {
        if (this.noticePopup == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_notice, null);
            this.noticeText = view.findViewById(R.id.tvText);
            this.noticeEditIcon = view.findViewById(R.id.ivEdit);
            // The popup is built once and reused.
            this.noticePopup = new PopupWindow(view, (int) My.Device.dpToPixels(200), ViewGroup.LayoutParams.WRAP_CONTENT);
            this.noticePopup.setOutsideTouchable(true);
            this.noticePopup.setFocusable(true);
            this.noticePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.noticeEditIcon.setOnClickListener(this::onNoticeEditClick);
        this.noticeEditIcon.setVisibility(this.presenter.isOwner() ? View.VISIBLE : View.GONE);
        this.noticeText.setText(this.presenter.getRoom().getUser_party().getBulletin());
        // A 45dp horizontal shift whose sign is flipped in right-to-left layouts, so the popup's
        // placement beside the notice icon mirrors the layout direction. The vertical offset is
        // always 8dp below the anchor.
        int offsetX = My.Device.isRtl() ? -(int) My.Device.dpToPixels(45) :(int) My.Device.dpToPixels(45);
        this.noticePopup.showAsDropDown(this.noticeIcon, offsetX, (int) My.Device.dpToPixels(8), Gravity.END);
    }

    /**
     * Closes the popup before opening the editor, which starts with the party's current bulletin.
     * The edit presenter is built around the dialog and party id and is not kept here.
     */
    private void onNoticeEditClick(View v) {
        this.noticePopup.dismiss();
        RoomNoticeEditDialog noticeDialog = RoomNoticeEditDialog.newInstance(this.presenter.getParty().getBulletin());
        new RoomNoticeEditPresenter(noticeDialog, this.getAccount(), this.presenter.getParty().getId());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), noticeDialog, "room_notice_edit_dialog");
    }

    private void showContributionDialog() {
        RoomUserContributionDialog dialog = RoomUserContributionDialog.newInstance(0, 1);
        new RoomUserContributionMainPresenter(dialog, this.presenter.getRoom());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_room_user_contribution");
    }

    private void showRoomInfoDialog() {
        // Looks for an existing dialog by the "dialog_room_info" tag so repeated taps on the
        // cover, name or id show only one. Title, id and owner flag are fixed when the dialog is
        // created.
        RoomInfoDialog dialog = (RoomInfoDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_room_info");
        if (dialog == null) {
            dialog = RoomInfoDialog.newInstance(this.presenter.getParty().getTitle(), this.presenter.getParty().getId(), this.presenter.isOwner());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_room_info");
        }
    }

    /**
     * Cancelling passes a null listener, so only "yes" reaches unlockMic for this seat position.
     */
    private void confirmUnlockMic(int position) {
        showConfirmDialog(null, ContextHelper.getString(R.string.unlock_mic_tip), ContextHelper.getString(R.string.yes), (dialog, which) -> onUnlockMicConfirmed(position, dialog, which), ContextHelper.getString(R.string.no), null);
    }

    private void onUnlockMicConfirmed(int position, DialogInterface dialog, int which) {
        this.presenter.unlockMic(position);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    private void updatePkStatus(LiveMikeInfo liveMikeInfo) {
        List<RoomJoinUserInfo> list = this.joinAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (liveMikeInfo != null && liveMikeInfo.getFrom_uid() == list.get(i).getUid()) {
                list.get(i).setPkStatus(1);
            } else if (liveMikeInfo != null && liveMikeInfo.getTo_uid() == list.get(i).getUid()) {
                list.get(i).setPkStatus(2);
            } else {
                list.get(i).setPkStatus(0);
            }
        }
        joinAdapter.notifyDataSetChanged();
    }

    /**
     * Runs only from the "yes" button of the dues dialog and passes the seat position and event
     * callback on to payJoin.
     */
    void onJoinDuesConfirmed(int position, RoomPKMainPresenter.PKMainEvents events, DialogInterface dialog, int which) {
        this.presenter.payJoin(position, events);
    }

    /**
     * Outside a PK the host activity is finished directly. Inside a PK, handlePkExit decides: when
     * it returns true it has shown a warning or toast, and the activity stays open.
     */
    private void exitRoom() {
        if ((!this.presenter.isInPk() || !handlePkExit()) && getHostActivity() != null) {
            ActivityUtils.finishActivity(getHostActivity());
        }
    }

    /**
     * Adding the presenter as a lifecycle observer lets it follow this fragment's lifecycle events
     * without explicit calls from here.
     */
    public void bindPresenter(LiveRoomPkCallback callback) {
        this.presenter = callback;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_ui;
    }

    @Override
    protected void onViewReady() {
        // With no arguments, extraFlag keeps its default of false and none of the mic state is
        // restored.
        if (getArguments() != null) {
            this.extraFlag = getArguments().getBoolean("Extra");
        }
        // Links the reward animations to the effect view by item position, so each position counts
        // as rewarding from the start of its animation to its end.
        this.rewardLayout.setRewardAllObserver(new RewardGiftLayout.RewardAllObserver() {
            @Override
            public void onItemStart(int position) {
                RoomFragment.this.poorEffectView.setItemReward(position, true);
            }

            @Override
            public void onItemEnd(int position) {
                RoomFragment.this.poorEffectView.setItemReward(position, false);
            }
        });
        // Only with extraFlag is the mute-all state copied from the shared helper. The icon, the
        // mute-all badge and the cover shadow all follow the same flag.
        if (this.extraFlag) {
            this.muted = HPMicStatusHelper.getInstance().isMuted();
            this.muteIcon.setImageResource(this.muted ? R.drawable.ic_room_mute : R.drawable.ic_room_unmute);
            this.muteAllIcon.setVisibility(this.muted ? View.VISIBLE : View.GONE);
            this.coverShadow.setVisibility(this.muted ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initControls(View root) {
        this.joinRecycler = root.findViewById(R.id.recyclerViewJoin);
        // Five spans per row; the span lookup below decides how many spans each seat takes.
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 5);
        joinRecycler.setLayoutManager(mgr);
        this.joinAdapter = new AdapterRoomJoinList(new ArrayList<>());
        // Needs the account profile to be ready at this point, because the adapter is given the
        // user's own uid.
        this.joinAdapter.setMyUid(getAccount().getProfile().getUid());
        this.joinAdapter.bindToRecyclerView(this.joinRecycler);
        // Exclusive seats take 2 spans and the owner seat takes 3; the exclusive check runs first.
        // Example: an owner seat (3) plus one exclusive seat (2) fill the first row of five, and
        // regular seats after them fit five to a row. onRoomLoaded places exclusive seats right
        // after the first seat so this works out.
        mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RoomJoinUserInfo info = RoomFragment.this.joinAdapter.getItem(position);
                if (info != null && info.isIs_exclusive()) {
                    return 2;
                } else if (info != null && info.isIs_owner()) {
                    return 3;
                }
                return 1;
            }
        });
        this.userRecycler = root.findViewById(R.id.recyclerViewUser);
        this.speakRecycler = root.findViewById(R.id.recyclerViewSpeak);
        this.onlineText = root.findViewById(R.id.tvRoomOnline);
        this.speakRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.userRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.userAdapter = new ChatRoomUserAdapter();
        this.userAdapter.setUserClickListener(this);
        this.userRecycler.setAdapter(this.userAdapter);
        this.coverImage = root.findViewById(R.id.ivCover);
        this.idText = root.findViewById(R.id.tvId);
        this.nameText = root.findViewById(R.id.tvName);
        this.audioIcon = root.findViewById(R.id.ivAudio);
        this.muteIcon = root.findViewById(R.id.ivMute);
        this.chatView = root.findViewById(R.id.viewRoomChat);
        this.rankText = root.findViewById(R.id.tvRank);
        this.followIcon = root.findViewById(R.id.viewFollow);
        this.badgeText = root.findViewById(R.id.txtBadge);
        this.dotView = root.findViewById(R.id.viewDot);
        this.chatMessageButton = root.findViewById(R.id.ivChatMessage);
        this.noticeIcon = root.findViewById(R.id.ivNotice);
        this.poorEffectView = root.findViewById(R.id.poorEffect);
        this.rewardLayout = root.findViewById(R.id.viewRewards);
        this.giftIcon = root.findViewById(R.id.ivGift);
        this.adView = root.findViewById(R.id.viewAd);
        this.coverShadow = root.findViewById(R.id.ivCoverShadow);
        this.muteAllIcon = root.findViewById(R.id.ivMuteAll);
        this.pkZoomView = root.findViewById(R.id.viewPkZoom);
        this.pkPanelFrame = root.findViewById(R.id.framePKPanel);
        this.emojiIcon = root.findViewById(R.id.ivEmoji);
        this.musicIcon = root.findViewById(R.id.ivMusic);
        this.chatIcon = root.findViewById(R.id.ivChat);
        // Only these listeners are set at creation. The header icons, rank, name, id and online
        // count get theirs in onRoomLoaded.
        this.chatMessageButton.setOnClickListener(this);
        this.pkZoomView.setOnClickListener(this);
        root.findViewById(R.id.ivExit).setOnClickListener(this);
        this.joinAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onUserClick(IChatRoomUser user, int position) {
        // A user with no setting object counts as not mysterious.
        boolean secret = user.getSetting() != null ? user.getSetting().isIs_mysterious() : false;
        showUserInfoById(String.valueOf(user.getUid()), secret);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // On API 23 and later, a confirmation dialog is shown (reused by tag) whose listener runs
        // exitRoom. Older versions run the same PK check and finish directly.
        if (id == R.id.ivExit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RoomExitDialog exitDialog = (RoomExitDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_room_exit_action");
                if (exitDialog == null) {
                    exitDialog = RoomExitDialog.newInstance();
                    exitDialog.setListener(this::exitRoom);
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), exitDialog, "dialog_room_exit_action");
                }
            } else if (!this.presenter.isInPk() || !handlePkExit()) {
                if (getHostActivity() != null) {
                    ActivityUtils.finishActivity(getHostActivity());
                }
            }
        } else if (id == R.id.ivAudio) {
            // Flips audioOn and passes the new value to the helper icon, to a type-3
            // MicStatusEvent, to the user's own seat and to the presenter. A true value calls
            // muteLocalAudio and false calls unmuteLocalAudio.
            this.audioOn = !this.audioOn;
            HPMicStatusHelper.getInstance().setEnabled(this.audioOn);
            this.audioIcon.setImageResource(this.audioOn ? R.drawable.ic_room_unaudio : R.drawable.ic_room_audio);
            EventBus.getDefault().post(new MicStatusEvent(3, this.audioOn));
            // The profile uid must be a decimal string, or parseInt throws. Type 1 sets the seat's
            // audio flag rather than its mute flag.
            updateMicState(Integer.parseInt(getAccount().getProfile().getUid()), 1, this.audioOn);
            if (this.audioOn) {
                this.presenter.muteLocalAudio();
            } else {
                this.presenter.unmuteLocalAudio();
            }
        } else if (id == R.id.ivMute) {
            // Flips mute-all, updates the icon, badge and cover shadow, saves the value in the
            // helper and posts a type-4 MicStatusEvent.
            this.muted = !this.muted;
            this.muteIcon.setImageResource(this.muted ? R.drawable.ic_room_mute : R.drawable.ic_room_unmute);
            this.muteAllIcon.setVisibility(this.muted ? View.VISIBLE : View.GONE);
            this.coverShadow.setVisibility(this.muted ? View.VISIBLE : View.GONE);
            HPMicStatusHelper.getInstance().setMuted(this.muted);
            EventBus.getDefault().post(new MicStatusEvent(4, this.muted));
            // When mute-all is turned off, every helper status key that is currently on is posted
            // again as a type-5 event so listeners can restore it. Keys that are off produce no
            // event.
            if (!this.muted) {
                for (String s : (Set<String>) HPMicStatusHelper.getInstance().getStatusKeys()) {
                    boolean ds = HPMicStatusHelper.getInstance().isStatusOn(s);
                    if (ds) {
                        EventBus.getDefault().post(new MicStatusEvent(5, s, ds));
                    }
                }
            }
        } else if (id == R.id.ivChat) {
            // A banned user gets a toast and no chat dialog.
            if (this.presenter.isBanned()) {
                ContextHelper.showToastFromResource(R.string.live_banned, 1);
                return;
            }
            RoomChatDialog chatDialog = RoomChatDialog.newInstance();
            // The send target is given both to the constructor and to setTarget. The chat view is
            // scrolled to the bottom right after the dialog is added.
            new RoomSendPresenter(this.presenter.getSendTarget(), chatDialog, this).setTarget(this.presenter.getSendTarget());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), chatDialog, "room_chat_dialog");
            this.chatView.scrollToBottom();
        } else if (id == R.id.tvRank) {
            showContributionDialog();
        } else if (id == R.id.ivCover || id == R.id.tvName || id == R.id.tvId) {
            // Copies the user's gold from the room into the shared chat-context helper before the
            // room info dialog opens.
            HPChatContextHelper.getInstance().setGold(this.presenter.getRoom().getSelf().getGold());
            showRoomInfoDialog();
        } else if (id == R.id.viewFollow) {
            this.presenter.follow();
        } else if (id == R.id.ivChatMessage) {
            // The dialog is kept in messageDialog so that refreshRank can tell whether it is
            // showing.
            this.messageDialog = MessageListDialogFragment.newInstance(2);
            new MessageListMainPresenter(this.messageDialog);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), this.messageDialog, "message_list_dialog");
        } else if (id == R.id.ivNotice) {
            showNoticePopup();
        } else if (id == R.id.ivGift) {
            showGiftDialog(null);
        } else if (id == R.id.viewPkZoom) {
            // Finds or creates the PK panel in framePKPanel, sets showPkZoomPanel as its zoom
            // listener, hides the zoom view, passes the party id and the room's PK info, attaches
            // a panel presenter and starts the PK. onRoomLoaded reaches this same path through
            // performClick when the room already has a PK.
            pkPanelFragment = (PkPanelDialog) FragmentAddUtils.findFragmentById(getChildFragmentManager(), R.id.framePKPanel);
            if (pkPanelFragment == null) {
                pkPanelFragment = PkPanelDialog.newInstance();
                FragmentAddUtils.addFragmentToActivityLoss(getChildFragmentManager(), pkPanelFragment, R.id.framePKPanel);
            }
            pkPanelFragment.setZoomListener(this::showPkZoomPanel);
            this.pkZoomView.setVisibility(View.GONE);
            pkPanelFragment.setPkInfo(this.presenter.getParty().getId(), this.presenter.getRoom().getUser_party_pk());
            new RoomPkPanelPresenter(pkPanelFragment, getAccount(), this.presenter.getRoom());
            this.presenter.startPk(this.presenter.getRoom().getUser_party_pk());
        } else if (id == R.id.ivEmoji) {
            showEmojiDialog();
        } else if (id == R.id.ivMusic) {
            // The music dialog opens only when STORAGE is granted. Any other result is ignored,
            // and an open music dialog is reused by tag.
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE, new IPermissionListener() {
                @Override
                public void onPermissionResult(EPermission permission, boolean granted, boolean hasPermanentDenied) {
                    if (permission != EPermission.STORAGE || !granted) {
                        return;
                    }
                    RoomMusicDialog musicDialog = (RoomMusicDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "room_music_dialog");
                    if (musicDialog == null) {
                        musicDialog = RoomMusicDialog.newInstance();
                        FragmentAddUtils.addFragmentDialog(RoomFragment.this.getChildFragmentManager(), musicDialog, "room_music_dialog");
                    }
                }
            });
        } else if (id == R.id.tvRoomOnline) {
            // Prevent multiple user list dialogs
            RoomUsersDialog usersDialog = (RoomUsersDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "room_users_dialog");
            if (usersDialog == null) {
                usersDialog = RoomUsersDialog.newInstance(presenter.getRoom().getUser_party().getId());
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), usersDialog, "room_users_dialog");
            }
        }
    }

    @Override
    public void updateBadge(int count, boolean useFollowDot) {
        if (this.badgeText != null) {
            this.badgeText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            this.badgeText.setText(String.valueOf(count));
            this.dotView.setVisibility(useFollowDot && count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void refreshRank() {
        // Changes the unread badge, not the rank text, and only when the message list dialog was
        // never opened or is not showing. The follow dot is always turned off here.
        if (this.messageDialog == null || this.messageDialog.getDialog() == null || !this.messageDialog.getDialog().isShowing())
            updateBadge(this.presenter.getUnreadCount(), false);
    }

    @Override
    public void setRankText(long rank) {
        this.rankText.setText(StringHelper.formatNumber(rank));
    }

    @Override
    public void setFollowVisible(boolean show) {
        // The mapping is inverted: passing true hides the follow icon. onRoomLoaded passes
        // is_follow, so a room that is already followed hides the button.
        this.followIcon.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * An open emoji dialog is reused by tag, and a new one is given the room's emoticon list.
     */
    public void showEmojiDialog() {
        EmojiEffectDialog effectDialog = (EmojiEffectDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "emoji_effect_dialog");
        if (effectDialog == null) {
            effectDialog = EmojiEffectDialog.newInstance(presenter.getRoom().getEmoticon_list());
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), effectDialog, "emoji_effect_dialog");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter ad, View v, int pos) {
        // Both adapters report clicks here and are told apart by identity. quickSpeakAdapter is
        // null until a non-empty speak list loads, so before that every click falls through to the
        // seat branch.
        if (ad == this.quickSpeakAdapter) {
            if (this.presenter.isBanned()) {
                ContextHelper.showToastFromResource(R.string.live_banned, 1);
                return;
            }
            // Sends the chosen phrase to the room id as serialized message JSON together with
            // anti-spam JSON, then shows it in the local chat view. The mysterious-name and avatar
            // mask is applied after serializing, so it changes only the local copy, not what was
            // sent.
            String text = this.quickSpeakAdapter.getItem(pos).getText();
            Gson gson = new Gson();
            ChatRoomData data = IMChatRoomHelp.createSendText(this.presenter.getRoom().getSelf());
            CodeMessage message = IMChatRoomHelp.createTextAntiSpam(text);
            ChatRoomData.MsgBean bean = new ChatRoomData.MsgBean();
            bean.setBody(text);
            bean.setIs_member(this.presenter.getRoom().isIs_member());
            data.setMsg(bean);
            IMHelp.sendRoomMessage(String.valueOf(this.presenter.getRoom().getUser_party().getRoomid()), gson.toJson(data), gson.toJson(message));
            if (data.getSend().getSetting() != null && data.getSend().getSetting().isIs_mysterious()) {
                data.getSend().setNickname(ContextHelper.getString(R.string.mysterious_myself));
                data.getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
            }
            onChatMessage(data);
        } else {
            // Regular users: own seat opens the seat menu, another occupied seat opens user info,
            // and any unoccupied seat, including a locked one, calls joinMic. Owners and admins: a
            // locked seat asks to unlock (checked before occupancy), an occupied seat opens the
            // seat menu or user info, and an empty seat opens the empty-seat menu.
            RoomJoinUserInfo info = joinAdapter.getItem(pos);
            if (info != null) {
                if (!presenter.isOwner() && !presenter.isAdmin()) {
                    if (String.valueOf(info.getUid()).equals(getAccount().getProfile().getUid())) {
                        // If it's me
                        showSeatMenu(info);
                    } else {
                        if (info.isJoin()) {
                            // If it's an occupied seat
                            showUserInfoDialog(info);
                        } else {
                            presenter.joinMic(info.getPosition());
                        }
                    }
                } else {
                    if (info.isJoin() || info.isIs_lock()) {
                        if (info.isIs_lock()) {
                            // If it's a locked seat
                            confirmUnlockMic(info.getPosition());
                        } else if (info.isJoin()) {
                            // If it's a normal seat
                            if (String.valueOf(info.getUid()).equals(getAccount().getProfile().getUid())) {
                                // If it's me
                                showSeatMenu(info);
                            } else {
                                showUserInfoDialog(info);
                            }
                        }
                    } else {
                        showEmptySeatMenu(info.getPosition());
                    }
                }
            }
        }
    }

    @Override
    public void dismissEmojiDialog() {
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "emoji_effect_dialog");
    }

    /**
     * An open accept dialog is reused, but its data, the onMicOn callback and a new presenter are
     * set on every call.
     */
    public void showInviteAcceptDialog(ChatRoomData chatRoomData) {
        RoomInviteAcceptDialog dialog = (RoomInviteAcceptDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "dialog_room_invite_accept");
        if (dialog == null) {
            dialog = RoomInviteAcceptDialog.newInstance();
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "dialog_room_invite_accept");
        }
        dialog.setData(chatRoomData, this::onMicOn);
        new RoomInviteAcceptPresenter(dialog, getAccount());
    }

    @Override
    public void showChatMessageDialog(String uid, String name) {
        UserChatDialog dialog = UserChatDialog.newInstanceWithName(uid, name, 2);
        new ChatMessageMainPresenter(dialog, getAccount());
        FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "chat_message_fragment");
    }

    @Override
    public void onPkMatchResult(ChatRoomData chatRoomData) {
        // Type 406 opens the accept dialog. Types 408 and 409 both close the wait dialog and show
        // different toasts. Any other type is ignored.
        switch (chatRoomData.getType()) {
            case 406:
                showPkAcceptDialog(chatRoomData);
                break;
            case 408:
                FragmentAddUtils.dismissDialog(getChildFragmentManager(), "room_pk_wait_dialog");
                ContextHelper.showToastFromResource(R.string.pk_match_agree, 0);
                break;
            case 409:
                FragmentAddUtils.dismissDialog(getChildFragmentManager(), "room_pk_wait_dialog");
                ContextHelper.showToastFromResource(R.string.pk_match_reject, 1);
                break;
        }
    }

    public void showPkAcceptDialog(ChatRoomData chatRoomData) {
        RoomPkAcceptDialog dialog = (RoomPkAcceptDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "room_pk_accept_dialog");
        if (dialog == null) {
            dialog = RoomPkAcceptDialog.newInstance();
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "room_pk_accept_dialog");
        }
        // The user's own config must be non-null, because the presenter is given its PK invite
        // setting.
        new RoomPKAcceptPresenter(dialog, getAccount(), chatRoomData, this.presenter.getRoom().getSelf().getConfig().getUser_party_pk_invite());
    }

    @Override
    public void updateUserSendInfo(ChatRoomData chatRoomData) {
        // Updates only the first online user whose uid matches the sender. If no one matches,
        // nothing changes.
        for (int i = 0; i < userAdapter.getItemCount(); i++) {
            if (userAdapter.getUserList().get(i).getUid() == chatRoomData.getSend().getUid()) {
                this.userAdapter.updateUser(i, chatRoomData.getSend());
                break;
            }
        }
    }

    @Override
    public void onInviteEvent(ChatRoomData chatRoomData) {
        // Type 410 shows the accept dialog and 411 closes it. Types 413 and 414 reset the invite
        // in an open user info dialog and show different toasts. Type 415 refreshes that dialog's
        // admin flag. Other types are ignored.
        switch (chatRoomData.getType()) {
            case 410:
                showInviteAcceptDialog(chatRoomData);
                break;
            case 411:
                FragmentAddUtils.dismissDialog(getChildFragmentManager(), "dialog_room_invite_accept");
                break;
            case 413:
                RoomUserInfoDialog infoDialog = (RoomUserInfoDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "dialog_room_user_info");
                if (infoDialog != null) {
                    infoDialog.resetInvite();
                }
                ContextHelper.showToastFromResource(R.string.room_invite_reject, 1);
                break;
            case 414:
                infoDialog = (RoomUserInfoDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "dialog_room_user_info");
                if (infoDialog != null) {
                    infoDialog.resetInvite();
                }
                ContextHelper.showToastFromResource(R.string.room_invite_full, 1);
                break;
            case 415:
                infoDialog = (RoomUserInfoDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "dialog_room_user_info");
                if (infoDialog != null) {
                    infoDialog.setAdmin(this.presenter.isAdmin());
                }
                break;
        }
    }

    public void showUserInfoDialog(RoomJoinUserInfo info) {
        // The seat's user must be non-null. The user's own seat never counts as mysterious, and
        // for a regular viewer a mysterious user's info does not open at all.
        UserSetting setting    = info.getUser().getSetting();
        boolean        mysterious = false;
        if (setting != null) {
            mysterious = info.getUser().getSetting().isIs_mysterious();
        }
        if (getAccount().getProfile().getUid().equals(String.valueOf(info.getUid()))) {
            mysterious = false;
        }
        if (mysterious && !this.presenter.isAdmin() && !this.presenter.isOwner()) {
            return;
        }
        // The local presenter shadows the field, so this.presenter is used for party and admin
        // values. Mode 1 and the seat position are passed here, while showUserInfoById passes 0
        // and 0.
        RoomUserInfoDialog dialog    = RoomUserInfoDialog.newInstance(1, mysterious);
        RoomUserInfoPresenter presenter = new RoomUserInfoPresenter(dialog, getAccount());
        presenter.setUid(String.valueOf(info.getUid()));
        presenter.setRoomInfo(this.presenter.getParty(), info.getPosition());
        presenter.setAdmin(this.presenter.isAdmin());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_room_user_info");
    }

    @Override
    public void showUserInfoById(String uid, boolean mysterious) {
        // Same mysterious rule as showUserInfoDialog, but for a uid that came from the online
        // strip or elsewhere rather than from a seat.
        if (getAccount().getProfile().getUid().equals(String.valueOf(uid))) {
            mysterious = false;
        }
        if (mysterious && !this.presenter.isAdmin() && !this.presenter.isOwner()) {
            return;
        }
        RoomUserInfoDialog dialog    = RoomUserInfoDialog.newInstance(0, mysterious);
        RoomUserInfoPresenter presenter = new RoomUserInfoPresenter(dialog, getAccount());
        presenter.setUid(uid);
        presenter.setRoomInfo(this.presenter.getParty(), 0);
        presenter.setAdmin(this.presenter.isAdmin());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_room_user_info");
    }

    @Override
    public void showRoomChatDialog(int position, String name) {
        RoomChatDialog chatDialog = RoomChatDialog.newInstance();
        RoomSendPresenter presenter = new RoomSendPresenter(this.presenter.getSendTarget(), chatDialog, this);
        presenter.setTarget(this.presenter.getSendTarget());
        // Pre-fills the chat draft with the given name and position before the dialog is shown.
        presenter.setDraft(name, position);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), chatDialog, "room_chat_dialog");
    }

    public void showWebDialog(String url) {
        // If a web dialog is already open, it stays as it is and the new url is not loaded.
        WebViewDialog dialog = (WebViewDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog");
        if (dialog == null) {
            dialog = WebViewDialog.newInstance(url);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "webview_dialog");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports mic-time task progress when whole minutes on mic reach the task threshold.
        // Integer division truncates. Example: 1,860,000 ms gives 1860 s, which is 31 min, and
        // with a threshold of 30 it reports. 1,799,000 ms gives 29 min and does not report.
        if (this.micStartTime > 0 && ((System.currentTimeMillis() - this.micStartTime) / 1000 / 60) >= HPTaskHelper.getInstance().getBeanTaskNumber(15)) {
            LocalDataHelper.updateTaskProgress(15, 5, HPTaskHelper.getInstance().getBeanTaskNumber(15), 0, "");
        }
        this.adView.release();
    }

    @Override
    public void showRoomCover(RoomModule user) {
        // The same placeholder is used while loading and on failure.
        Glide.with(this).asBitmap().load(user.getUser_party().getCover()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(this.coverImage);
        this.nameText.setText(user.getUser_party().getTitle());
    }

    @Override
    public void onRoomLoaded(RoomModule module) {
        // Runs once per room load. It sets shared helpers (noble list, dice value, first-open
        // flag), fills the header and lists, applies PK and mic state, reorders the seats and
        // finally attaches the header click listeners.
        HPChatContextHelper.getInstance().setNobleList(module.getNoble_list());
        Glide.with(this).asBitmap().load(module.getUser_party().getCover()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(this.coverImage);
        HPDiceGameHelper.getInstance().setDiceValue(0);
        SaveGlobalHelper.getInstance().setFirstOpenLive(getAccount().getProfile().getUid(), false);
        this.rankText.setText(StringHelper.formatNumber(module.getUser_party().getSum_gold()));
        this.nameText.setText(module.getUser_party().getTitle());
        this.idText.setText(String.format(ContextHelper.getString(R.string.room_id), module.getUser_party().getIdx()));
        this.userAdapter.setUsers(module.getOnline_list());
        this.chatView.addMessage(IMChatRoomHelp.createSendNotice(module.getNotice()));
        this.onlineText.setText(module.getUser_party().getOnline__str());
        // The audio toggle is visible only while the user is on a mic.
        this.audioIcon.setVisibility(this.presenter.isOnMic() ? View.VISIBLE : View.GONE);
        if (this.presenter.isOwner()) {
            this.followIcon.setVisibility(View.GONE);
        } else {
            // The owner never sees the follow icon; other users see it only when not already
            // following.
            setFollowVisible(module.isIs_follow());
        }
        // When the room already has a PK, the avatars and seat marks are updated, then
        // performClick runs the same path as a user tapping the zoom view, which opens the panel
        // and starts the PK.
        if (module.getUser_party_pk() != null) {
            this.pkZoomView.updateAvatars(module.getUser_party_pk());
            updatePkStatus(module.getUser_party_pk());
            this.pkZoomView.performClick();
        }
        this.adView.setAdList(module.getActive_list());
        this.adView.setOnItemClickListener((bind, position) -> onAdItemClicked((ILiveAdBind) bind, position));
        // The quick-speak row shows only with a non-empty list. Otherwise it is hidden and
        // quickSpeakAdapter keeps its previous value.
        if (module.getSpeak_list() != null && !module.getSpeak_list().isEmpty()) {
            this.speakRecycler.setVisibility(View.VISIBLE);
            this.quickSpeakAdapter = new AdapterQuickSpeak(module.getSpeak_list());
            this.quickSpeakAdapter.setOnItemClickListener(this);
            this.quickSpeakAdapter.bindToRecyclerView(this.speakRecycler);
        } else {
            this.speakRecycler.setVisibility(View.GONE);
        }
        this.musicIcon.setVisibility(module.getUser_party().isIs_bgm() ? View.VISIBLE : View.GONE);
        updateBadge(this.presenter.getUnreadCount(), false);
        // Copies the saved audio state onto the user's own seat before the list is reordered, so
        // the flag moves with that seat.
        if (this.extraFlag) {
            this.audioOn = HPMicStatusHelper.getInstance().isEnabled();
            this.audioIcon.setImageResource(this.audioOn ? R.drawable.ic_room_unaudio : R.drawable.ic_room_audio);
            for (RoomJoinUserInfo info : module.getUser_party().getUser_party_mic_list()) {
                if (getAccount().getProfile().getUid().equals(String.valueOf(info.getUid()))) {
                    info.setAudio(this.audioOn);
                    break;
                }
            }
        }
        // Exclusive seats are placed right after the first seat
        List<RoomJoinUserInfo> list = new ArrayList<>();
        // Each exclusive seat is inserted at index min(size, 1). Example: [A, E1, B, E2] becomes
        // [A], [A, E1], [A, E1, B], [A, E2, E1, B], so several exclusive seats end up in reverse
        // order. An exclusive first entry goes to index 0.
        for (RoomJoinUserInfo info : module.getUser_party().getUser_party_mic_list()) {
            if (info.isIs_exclusive()) {
                list.add(Math.min(list.size(), 1), info);
                continue;
            }
            list.add(info);
        }
        // Writes the reordered list back to the party so the party's mic list and the adapter's
        // seats use the same order.
        module.getUser_party().setUser_party_mic_list(list);
        this.joinAdapter.setNewData(list);
        // Header listeners are attached only now, after the room data they act on has loaded.
        this.noticeIcon.setOnClickListener(this);
        this.muteIcon.setOnClickListener(this);
        this.audioIcon.setOnClickListener(this);
        this.rankText.setOnClickListener(this);
        this.coverImage.setOnClickListener(this);
        this.nameText.setOnClickListener(this);
        this.idText.setOnClickListener(this);
        this.emojiIcon.setOnClickListener(this);
        this.followIcon.setOnClickListener(this);
        this.musicIcon.setOnClickListener(this);
        this.chatIcon.setOnClickListener(this);
        this.giftIcon.setOnClickListener(this);
        this.onlineText.setOnClickListener(this);
    }

    @Override
    public void updatePkPanelMic(String uid, boolean show) {
        // Mic updates reach the PK panel only while a panel reference is held.
        if (this.pkPanelFragment != null) {
            this.pkPanelFragment.updateMic(uid, show);
        }
    }

    @Override
    public void showGiftDialog(IChatRoomUser selected) {
        // With a selected user, the snapshot gets a one-item selection list and select type 1;
        // without one it gets type 0. While the panel is showing, the effect views move up and the
        // PK frame gets 230dp of bottom padding, and both are undone on dismiss.
        GiftPanelDialog giftPanelDialog = GiftPanelDialog.newInstance();
        ChatRoomSnapshot snapshot = this.presenter.getSnapshot();
        if (selected != null) {
            List<IChatRoomUser> selectedUsers = new ArrayList<>();
            selectedUsers.add(selected);
            snapshot.setSelectedUsers(selectedUsers);
            snapshot.setSelectType(1);
        } else {
            snapshot.setSelectType(0);
        }
        RoomGiftDialogPresenter giftDialogPresenter = new RoomGiftDialogPresenter(snapshot, giftPanelDialog);
        giftPanelDialog.setListener(new GiftPanelDialog.GiftPanelListener() {
            @Override
            public void onShow() {
                RoomFragment.this.poorEffectView.setBottom(true);
                RoomFragment.this.rewardLayout.setBottom(true);
                RoomFragment.this.pkPanelFrame.setPadding(0, 0, 0, (int) My.Device.dpToPixels(230));
            }

            @Override
            public void dismiss() {
                RoomFragment.this.poorEffectView.setBottom(false);
                RoomFragment.this.rewardLayout.setBottom(false);
                RoomFragment.this.pkPanelFrame.setPadding(0, 0, 0, 0);
            }
        });
        giftDialogPresenter.setPanel(snapshot);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), giftPanelDialog, "room_gift_fragment");
    }

    @Override
    public void showPkInviteDialog(List pkUsers, RoomJoinUserInfo seat) {
        // The invite dialog is reused by tag. Its invitee list is replaced each time, and the
        // preselected uid is cleared when no seat is given.
        RoomPkInviteDialog dialog = (RoomPkInviteDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "room_pk_invite_dialog");
        if (dialog == null) {
            dialog = RoomPkInviteDialog.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "room_pk_invite_dialog");
        }
        dialog.setInviteUsers(pkUsers);
        dialog.setSelectedUid(seat != null ? String.valueOf(seat.getUid()) : null);
    }

    @Override
    public void updateMicState(int uid, int type, boolean on) {
        // Changes only the first seat whose uid matches. Type 1 sets audio, and any other type
        // sets mute. Only that item is redrawn; no match does nothing.
        List<RoomJoinUserInfo> list = this.joinAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUid() == uid) {
                if (type == 1) {
                    list.get(i).setAudio(on);
                } else {
                    list.get(i).setMute(on);
                }
                this.joinAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onRoomChatList(List messages) {
        this.chatView.addMessages(messages);
    }

    @Override
    public void openLink(String url) {
        // A null or empty url is ignored. When a party exists, room_id is appended with "&" if the
        // url already has a query and with "?" otherwise. Example: "page?a=1" becomes
        // "page?a=1&room_id=42", and "page" becomes "page?room_id=42".
        if (!TextUtils.isEmpty(url)) {
            if (presenter.getParty() != null) {
                if (url.contains("?")) {
                    url += "&room_id=" + presenter.getParty().getId();
                } else {
                    url += "?room_id=" + presenter.getParty().getId();
                }
            }
            showWebDialog(url);
        }
    }

    @Override
    public void showGiftReward(LiveSendGiftModule.UserGiftRewardBean bean) {
        GiftRewardDialog dialog = GiftRewardDialog.newInstance();
        // The reward dialog is given a listener that does nothing.
        dialog.setData(bean, new EmptyDialogListener());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_gift_reward");
    }

    @Override
    public void onGiftEvent(ChatRoomData chatRoomData, Handler handler, int direction) {
        this.rewardLayout.showReward(chatRoomData, handler, direction);
    }

    @Override
    public boolean handlePoorEffect(ChatRoomData chatRoomData) {
        // Returns whatever the effect view reports, so the caller knows whether the gift effect
        // was taken.
        if (this.poorEffectView.showGiftEffect(chatRoomData)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean handleRoomEffect(ChatRoomData action) {
        return this.poorEffectView.showLuckEffect(action);
    }

    @Override
    public void onPkEvent(ChatRoomData chatRoomData) {
        // Type 100 starts a PK, type 101 updates its scores and type 102 ends it. Types 101 and
        // 102 act only when the event's PK id equals the room's current PK id, and for those types
        // the event's PK info must be non-null.
        switch (chatRoomData.getType()) {
            case 100:
                pkPanelFragment = (PkPanelDialog) FragmentAddUtils.findFragmentById(getChildFragmentManager(), R.id.framePKPanel);
                if (pkPanelFragment == null) {
                    pkPanelFragment = PkPanelDialog.newInstance();
                    FragmentAddUtils.addFragmentToActivityLoss(getChildFragmentManager(), pkPanelFragment, R.id.framePKPanel);
                }
                // The start event installs showPkPanel as the zoom listener, while the tap path
                // installs showPkZoomPanel.
                pkPanelFragment.setZoomListener(this::showPkPanel);
                // The room's PK info is replaced before the panel presenter is built and before
                // startPk runs, so both see the new PK.
                this.presenter.getRoom().setUser_party_pk(chatRoomData.getUser_party_pk());
                pkPanelFragment.setPkInfo(this.presenter.getParty().getId(), chatRoomData.getUser_party_pk());
                new RoomPkPanelPresenter(pkPanelFragment, getAccount(), this.presenter.getRoom());
                pkZoomView.setVisibility(View.GONE);
                this.presenter.startPk(chatRoomData.getUser_party_pk());
                updatePkStatus(chatRoomData.getUser_party_pk());
                break;
            case 101:
                if (this.presenter.getRoom().getUser_party_pk() != null && this.presenter.getRoom().getUser_party_pk().getId() == chatRoomData.getUser_party_pk().getId()) {
                    this.presenter.getRoom().setUser_party_pk(chatRoomData.getUser_party_pk());
                    if (pkPanelFragment != null) {
                        pkPanelFragment.updateScores(chatRoomData.getUser_party_pk());
                    }
                }
                break;
            case 102:
                if (this.presenter.getRoom().getUser_party_pk() != null && this.presenter.getRoom().getUser_party_pk().getId() == chatRoomData.getUser_party_pk().getId()) {
                    pkZoomView.setVisibility(View.GONE);
                    this.presenter.endPk();
                    FragmentAddUtils.removeFragmentFromActivity(getChildFragmentManager(), pkPanelFragment);
                    // A PK ended by kick only shows a toast. Otherwise a result status is computed
                    // and a result dialog is shown.
                    if (chatRoomData.getUser_party_pk().isIs_kick()) {
                        ContextHelper.showToastFromResource(R.string.pvp_cancelled_by_host, 1);
                    } else {
                        // If winner equals loser the status is 1, and the draw dialog is shown. If
                        // the winner is from_uid the status is 0, otherwise 2, and both show
                        // PkResultDialog. Example: win 5, lose 5 gives 1; win 7, from 7 gives 0;
                        // win 9, from 7 gives 2.
                        if (chatRoomData.getUser_party_pk().getWin_uid() == chatRoomData.getUser_party_pk().getLose_uid()) {
                            chatRoomData.getUser_party_pk().setStatus(1);
                        } else if (chatRoomData.getUser_party_pk().getWin_uid() == chatRoomData.getUser_party_pk().getFrom_uid()) {
                            chatRoomData.getUser_party_pk().setStatus(0);
                        } else {
                            chatRoomData.getUser_party_pk().setStatus(2);
                        }
                        if (chatRoomData.getUser_party_pk().getStatus() == 1) {
                            RoomPkResultDialog pkResultDialog = (RoomPkResultDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "room_pk_result_draw_dialog");
                            if (pkResultDialog == null) {
                                pkResultDialog = RoomPkResultDialog.newInstance();
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), pkResultDialog, "room_pk_result_draw_dialog");
                            }
                            pkResultDialog.setResultInfo(chatRoomData.getUser_party_pk());
                        } else {
                            PkResultDialog pkResultDialog = (PkResultDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "room_pk_result_dialog");
                            if (pkResultDialog == null) {
                                pkResultDialog = PkResultDialog.newInstance();
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), pkResultDialog, "room_pk_result_dialog");
                            }
                            pkResultDialog.setPkInfo(chatRoomData.getUser_party_pk());
                        }
                    }
                    // Clears the PK marks on every seat so leaving the mic is allowed again.
                    updatePkStatus(null);
                }
                break;
        }
    }

    @Override
    public boolean onLocalBack() {
        // Returning true consumes the back press. That happens only during a PK when handlePkExit
        // has shown a dialog or a toast.
        return this.presenter.isInPk() && handlePkExit();
    }

    /**
     * With PK info whose is_end is true, a dialog warns about losing by quitting and "sure"
     * finishes the host activity. With PK info whose is_end is false, a toast says the PK cannot
     * end. Both cases return true; without PK info it returns false.
     */
    public boolean handlePkExit() {
        if (this.presenter.getRoom() != null && this.presenter.getRoom().getUser_party_pk() != null && this.presenter.getRoom().getUser_party_pk().isIs_end()) {
            Bundle args = new Bundle();
            args.putString("Message", ContextHelper.getString(R.string.lose_when_quit_pvp));
            MessageDialog dialog = MessageDialog.newInstance(args);
            dialog.setListener(new MessageDialog.ButtonClickListener() {
                @Override
                public void onSure() {
                    dialog.dismiss();
                    if (RoomFragment.this.getHostActivity() != null) {
                        ActivityUtils.finishActivity(RoomFragment.this.getHostActivity());
                    }
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
            return true;
        } else if (this.presenter.getRoom() != null && this.presenter.getRoom().getUser_party_pk() != null && !this.presenter.getRoom().getUser_party_pk().isIs_end()) {
            ContextHelper.showToastFromResource(R.string.pvp_can_not_end, 0);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showJoinDuesDialog(int position, RoomPKMainPresenter.PKMainEvents events) {
        // The party's dues amount is formatted into the tip text. Only "yes" leads to payJoin
        // through onJoinDuesConfirmed.
        showConfirmDialog(null, String.format(ContextHelper.getString(R.string.room_join_need_tip), Integer.valueOf(this.presenter.getParty().getDues())), ContextHelper.getString(R.string.yes), (dialog, which) -> onJoinDuesConfirmed(position, events, dialog, which), ContextHelper.getString(R.string.no), null);
    }

    @Override
    public void updateSeat(RoomJoinUserInfo info, int position) {
        // Replaces the seat at this adapter position, posts the party's mic list on EventBus for
        // invite lists, then asks the presenter to refresh the mics.
        this.joinAdapter.setData(position, info);
        EventBus.getDefault().post(new UpdateInviteListEvent(this.presenter.getParty().getUser_party_mic_list()));
        this.presenter.refreshMicList();
    }

    @Override
    public void onUserJoined(ChatRoomData chatRoomData) {
        this.userAdapter.addUser(chatRoomData.getSend());
    }

    @Override
    public void refreshUserInfoDialog(int type) {
        RoomUserInfoDialog dialog = (RoomUserInfoDialog) FragmentAddUtils.findFragmentByTag(RoomFragment.this.getChildFragmentManager(), "dialog_room_user_info");
        if (dialog != null) {
            dialog.onUserUpdated(type);
        }
    }

    @Override
    public void onUserLeft(ChatRoomData chatRoomData) {
        this.userAdapter.removeUser(chatRoomData.getSend());
    }

    @Override
    public void onChatMessage(ChatRoomData chatRoomData) {
        // For type 1000 the emoticon's webp is set on the first seat whose user uid matches the
        // sender, and that message's emoticon must be non-null. Every message, type 1000 included,
        // is then added to the chat view.
        if (chatRoomData.getType() == 1000) {
            for (int i = 0; i < this.joinAdapter.getItemCount(); i++) {
                RoomJoinUserInfo item = this.joinAdapter.getItem(i);
                if (item != null && item.getUser() != null && item.getUser().getUid() == chatRoomData.getSend().getUid()) {
                    item.setEmoji(chatRoomData.getMsg().getEmoticon().getWebp());
                    this.joinAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        this.chatView.addMessage(chatRoomData);
    }

    @Override
    public void openProfile(String uid) {
        // The user's own uid opens the profile intent without a user id; any other uid is passed
        // to the profile activity.
        if (getAccount().getProfile().getUid().equals(uid)) {
            startActivityFromFunction(ActivityProfile::createIntent);
        } else {
            startActivityFromFunction(activity -> buildProfileIntent(uid, activity));
        }
    }

    @Override
    public void resetRoom() {
        // Clears the ads, effects, rewards, chat and online users. The seat grid is left as it is.
        this.adView.setVisibility(View.GONE);
        this.poorEffectView.resetItems();
        this.rewardLayout.hideAll();
        this.chatView.reset();
        this.userAdapter.clear();
    }

    @Override
    public void setOnlineCountText(String online) {
        this.onlineText.setText(online);
    }

    @Override
    public void updateVolumeIndicator(List trtcVolumeInfoList) {
        // For each seat, the first volume entry with the same uid decides its state. Above 5 the
        // seat is marked speaking, except the user's own seat while audioOn is true, which is left
        // unchanged. At 5 or below it is cleared, and seats with no entry are cleared too.
        // Example: uid 12 at 30 marks it; the next list without uid 12 clears it. Items are
        // redrawn only when their state changes.
        List<RoomJoinUserInfo> list = this.joinAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            boolean hit = false;
            for (Object item : trtcVolumeInfoList) {
                TRTCCloudDef.TRTCVolumeInfo info = (TRTCCloudDef.TRTCVolumeInfo) item;
                LogUtils.debug("HPVolume:", "volume:" + info.userId + "," + info.volume);
                if (String.valueOf(list.get(i).getUid()).equals(info.userId)) {
                    hit = true;
                }
                if (String.valueOf(list.get(i).getUid()).equals(info.userId)) {
                    if (info.volume > 5) {
                        if (!this.audioOn || !info.userId.equals(getAccount().getProfile().getUid())) {
                            if (!list.get(i).isSay()) {
                                list.get(i).setSay(true);
                                this.joinAdapter.notifyItemChanged(i);
                            }
                        }
                    } else {
                        if (list.get(i).isSay()) {
                            list.get(i).setSay(false);
                            this.joinAdapter.notifyItemChanged(i);
                        }
                    }
                    break;
                }
            }
            if (!hit && list.get(i).isSay()) {
                list.get(i).setSay(false);
                this.joinAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setMicState(boolean on) {
        // Turning on (re)starts the mic timer. Turning off reports task progress once the
        // threshold is reached (see onDestroy) and resets the timer to 0. In both cases audioOn is
        // reset to false and the icon is shown only while on mic.
        if (on) {
            this.micStartTime = System.currentTimeMillis();
        } else {
            if (this.micStartTime > 0 && ((System.currentTimeMillis() - this.micStartTime) / 1000 / 60) >= HPTaskHelper.getInstance().getBeanTaskNumber(15)) {
                LocalDataHelper.updateTaskProgress(15, 5, HPTaskHelper.getInstance().getBeanTaskNumber(15), 0, "");
            }
            this.micStartTime = 0;
        }
        this.audioOn = false;
        this.audioIcon.setImageResource(R.drawable.ic_room_audio);
        this.audioIcon.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object must be a LiveRoomPkCallback, or the cast throws ClassCastException.
        bindPresenter((LiveRoomPkCallback) presenter);
    }

    private void onSeatMenuClicked(int position, View view) {
        hideMenu();
        int viewId = view.getId();
        if (viewId == R.id.item1) {
            this.presenter.joinMic(position);
        } else if (viewId == R.id.item2) {
            this.presenter.lockMic(position);
        }
    }

    private void onSeatMenuItemClicked(RoomJoinUserInfo info, View view) {
        hideMenu();
        int viewId = view.getId();
        if (viewId == R.id.item1) {
            // pkStatus 1 or 2 comes from updatePkStatus and means this seat is in the current PK,
            // so leaving the mic is refused with a toast.
            if (info.getPkStatus() == 1 || info.getPkStatus() == 2) {
                ContextHelper.showToastFromResource(R.string.pvp_mike_not_out, 0);
            } else {
                this.presenter.leaveMic(info.getPosition());
            }
        } else if (viewId == R.id.item2) {
            showUserInfoDialog(info);
        }
    }

    private void onMicOn() {
        // Runs when an invite is accepted: a type-1 MicStatusEvent is posted, then the mic timer
        // starts and the audio toggle is shown.
        EventBus.getDefault().post(new MicStatusEvent(1));
        setMicState(true);
    }

    private void onAdItemClicked(ILiveAdBind bind, int pos) {
        // The ad url is passed to LinkParseUtils together with the "party_id" key and the party
        // id, and showWebDialog is the callback that opens any resulting page.
        LinkParseUtils.parseUri(bind.getUrl(), "party_id", this.presenter.getParty().getId(), this::showWebDialog);
    }

    /**
     * Builds the profile intent for another user's uid. openProfile passes it as the function that
     * receives the activity.
     */
    private static Intent buildProfileIntent(String uid, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, uid);
    }

}
