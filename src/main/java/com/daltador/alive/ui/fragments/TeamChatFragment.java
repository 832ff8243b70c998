/*
 * Runs the team chat screen: it wires the input bar buttons, the message list and a hold-to-record
 * audio view, and hands taps on message items off to profile, moment, live-room and one-time gift
 * playback flows. A ChatTeamPresenterContract has to be bound through setPresenter before
 * initControls runs; without one, the host activity is finished and no view is looked up. The
 * emoji and plus panels are child fragments shown inside a MessageContainerPanel. That panel
 * slides in and out by animating the content view's bottom padding against the keyboard height
 * cached by ControlKeyboardCacheDetector. A proximity sensor listener is registered in
 * onAccountChanged and unregistered in onPause, and it switches the audio playback stream.
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProfileCompletionHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_live.AnimatorHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.mvp.presenter.ChatAudioRecordPresenter;
import com.daltador.alive.mvp.presenter.MessagePlusPresenter;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMessagePicture;
import com.daltador.alive.ui.activities.ActivityMomentCreate;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.ActivityTeamGroupInvite;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.ChatAudioRecordDialog;
import com.daltador.alive.ui.dialogs.GiftEffectDialogFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.chat_helper_view.TeamChatView;
import com.daltador.alive.ui.view.live.AtEditText;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.TeamLiveRecommendView;
import com.daltador.alive.utils.TouchUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import com.daltador.alive.help_classes.AudioPlayManager;
import callbacks.ItemListener;
import app.contract.ChatTeamPresenterContract;
import app.contract.ChatTeamView;
import errors.ActivityUtils;
import app.menu.TitledIndexItem;
import input.InputMode;
import app.ui.span.ChatPopupMenu;
import app.chat.smiles.Smile;
import app.chat.smiles.SmileyRegistry;

/**
 * Team chat screen. It shows the message list and input bar, the emoji/plus panels, hold-to-record
 * audio, and team live recommendations. Every data operation goes through a ChatTeamPresenterContract presenter.
 */
public class TeamChatFragment extends ViewFragmentBase implements ChatTeamView, View.OnClickListener,
        ControlKeyboardDetector.IControlKeyboardDetectorListener, TextWatcher, View.OnTouchListener,
        View.OnLongClickListener, ItemListener {

    private ImageView textButton;
    private ImageView audioButton;
    private ImageView plusButton;
    private ImageView sendButton;
    private ImageView emojiButton;
    private View textModeView;
    private View audioModeView;
    private TeamChatView chatView;
    private AtEditText inputEditText;
    private ChatTeamPresenterContract presenter;
    private MessagePlusFragment plusFragment;
    /**
     * Panel child fragment that is visible right now (plus or emoji). showModeFragment hides it
     * before showing another, and compares against it to skip a redundant switch.
     */
    private Fragment currentFragment;
    private EmojiPanelFragment emojiFragment;
    private ControlKeyboardCacheDetector keyboardDetector;
    private MessageContainerPanel messagePanel;
    private View contentView;
    /**
     * Read from the "Type" argument. 0 gives the full team chat. Any other value hides the input
     * container, moment button and live recommendations, and makes plus taps do nothing. A value
     * of 2 also makes avatar taps do nothing.
     */
    private int chatType;
    private String chatId;
    private View inputPanel;
    /**
     * Both sensor fields stay null when the service or proximity sensor is unavailable, and
     * registration and unregistration are guarded on both.
     */
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    /**
     * Created lazily on the first long press of a message frame, then reused with fresh items for
     * each message.
     */
    private ChatPopupMenu popupMenu;
    private View framePanel;
    /**
     * Non-null while a confirm dialog exists. onContainerDismissed resets it, so at most one
     * confirm dialog is built at a time.
     */
    private DialogContainer dialogContainer;
    /**
     * The dialog and its presenter are created together on the first recording and reused for
     * later ones.
     */
    private ChatAudioRecordDialog audioRecordDialog;
    private ChatAudioRecordPresenter audioRecordPresenter;
    private View inputContainer;
    /**
     * Reused across gift playbacks. Later calls replace its arguments and success listener instead
     * of creating a new dialog.
     */
    private GiftEffectDialogFragment giftEffectDialog;
    private ImageView giftButton;

    private TeamLiveRecommendView liveRecommendView;

    /**
     * The arguments bundle starts empty, so initControls reads chatType 0 and a null chatId unless
     * the caller puts "Type" or "ChatId" into it.
     */
    public static TeamChatFragment newInstance() {
        Bundle args = new Bundle();
        TeamChatFragment fragment = new TeamChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat_team;
    }

    /**
     * Click callback from chatView, registered through setClickObserver. The item is cast to
     * MessageChatModel, so any other item type throws ClassCastException.
     */
    @Override
    public void onItemSelected(View view, Object item) {
        handleMessageClick(view, (MessageChatModel) item);
    }

    /**
     * Long-press callback from chatView. The item gets the same MessageChatModel cast as a click.
     */
    @Override
    public void onItemAction(View view, Object item) {
        handleMessageLongClick(view, (MessageChatModel) item);
    }

    /**
     * Dispatches a tap inside a message row by the id of the tapped child view. Ids that match no
     * case are ignored.
     */
    public void handleMessageClick(View view, MessageChatModel messageModel) {
        switch (view.getId()) {
            case R.id.ivFail:
                // A failed message is first removed through the presenter and then the same
                // V2TIMMessage object is resent. The retry therefore works on the original message
                // instance.
                presenter.deleteMessage(messageModel.getMessage());
                LogUtils.verbose("IMHelp", "resendTime:" + messageModel.getMessage().getTimestamp());
                presenter.resendMessage(messageModel.getMessage());
                break;
            case R.id.ivAvatar:
                if (chatType == 2) {
                    return;
                }

                // Opens the sender's profile by user id when there is no session, the sender is
                // empty, or the sender differs from the logged-in account id. Otherwise it opens
                // the user's own profile. For example, sender "42" with own account id "42" goes
                // to ActivityProfile::createIntent.
                if (getAccountSession() == null || TextUtils.isEmpty(messageModel.getMessage().getSender()) || !messageModel.getMessage().getSender().equals(getAccountSession().getAccount().getAccountId())) {
                    startActivityFromFunction(activity -> profileIntent(messageModel, activity));
                } else {
                    startActivityFromFunction(ActivityProfile::createIntent);
                }
                break;
            case R.id.tvPlay:
                // Gift playback is limited by a message extension. The current extensions are
                // fetched, an "isPlay" key means it was already played, and playing otherwise adds
                // that key to the message.
                V2TIMMessage message = messageModel.getMessage();
                V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                        //获取消息扩展初始化
                        boolean isplay = false;
                        // Any extension with key "isPlay" counts as already played, whatever its
                        // value. One toast is shown and the loop stops.
                        for (V2TIMMessageExtension v2TIMMessageExtension : v2TIMMessageExtensions) {
                            if ("isPlay".equals(v2TIMMessageExtension.getExtensionKey())) {
                                isplay = true;
                                ContextHelper.showToast("only play once time", Toast.LENGTH_LONG);
                                break;
                            }
                        }
                        if (!isplay) {
                            // Without chat room data nothing is played and no extension is
                            // written.
                            if (messageModel.getChatRoomData() != null)
                                showGiftEffectDialog(messageModel.getChatRoomData().getGift().getPath(), 1, () -> {
                                    V2TIMMessageExtension v2TIMMessageExtension = new V2TIMMessageExtension();
                                    v2TIMMessageExtension.setExtensionKey("isPlay");
                                    v2TIMMessageExtension.setExtensionValue("1");
                                    // The new key is appended to the list the SDK returned, and
                                    // the whole list is written back. This runs only after the
                                    // effect dialog reports success. The null callback means the
                                    // write result is not observed.
                                    v2TIMMessageExtensions.add(v2TIMMessageExtension);
                                    V2TIMManager.getMessageManager().setMessageExtensions(message, v2TIMMessageExtensions, null);
                                    messageModel.setPlay(true);
                                    chatView.updateMessage(messageModel);
                                });
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // When extensions cannot be read, the gift is played anyway, and only the
                        // local model is marked as played. No extension is written to the message.
                        if (messageModel.getChatRoomData() != null)
                            showGiftEffectDialog(messageModel.getChatRoomData().getGift().getPath(), 1, () -> {
                                messageModel.setPlay(true);
                                chatView.updateMessage(messageModel);
                            });

                    }
                });
                break;
            case R.id.viewContent:
                // Builds the moment screen intent from the moment id and author nickname in the
                // chat room data, so that data and its moment must be present.
                startActivityFromFunction(activity -> momentIntent(messageModel, activity));
                break;
            case R.id.frameContainer:
                if (getHostActivity() == null) {
                    break;
                }

                // Starts a chained permission flow: camera, then record audio, then storage, then
                // openLiveRoomIfPermitted. Each step runs only when the previous permission is
                // granted. A denial ends the chain silently.
                ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.CAMERA,
                        (permission, granted, rationale) -> onCameraPermissionResult(messageModel, permission,
                                granted, rationale));
                break;
        }
    }

    /**
     * Long press on a message frame opens the copy/delete/recall menu. Long press on someone
     * else's avatar inserts a mention, but only for team managers and owners.
     */
    public void handleMessageLongClick(View view, MessageChatModel messageModel) {
        if (view.getId() == R.id.frameContainer) {
            if (popupMenu == null) {
                popupMenu = new ChatPopupMenu(view.getContext());
                popupMenu.setOutsideTouchable(true);
            }

            // The presenter decides the items per message, so the set of actions can differ
            // between messages. The item index, not the list position, selects the action.
            popupMenu.setItems(presenter.getMenuItems(messageModel));
            popupMenu.setAnchor(view);
            popupMenu.setOnItemClickListener((adapter, itemView, position) -> {
                popupMenu.dismiss();
                int action = ((TitledIndexItem) popupMenu.getItems().get(position)).getIndex();
                // Index 0 copies, 1 deletes after confirmation, 2 recalls through the presenter.
                // Other indices do nothing.
                switch (action) {
                    case 0:
                        Activity partnerActivity = getHostActivity();
                        if (partnerActivity != null) {
                            ClipboardManager cm = (ClipboardManager) partnerActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            V2TIMMessage msg = messageModel.getMessage();
                            // Only text elements are copied. A tap on copy for any other element
                            // type closes the menu with no toast.
                            if (msg != null && msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                                V2TIMTextElem textElem = msg.getTextElem();
                                if (textElem != null) {
                                    ClipData mClipData = ClipData.newPlainText(ContextHelper.getString(R.string.message), textElem.getText());
                                    cm.setPrimaryClip(mClipData);
                                    ContextHelper.showToastFromResource(R.string.copy_to_clipboard, Toast.LENGTH_LONG);
                                }
                            }
                        }
                        break;
                    case 1:
                        // Deletion happens only from the "yes" button. It removes the message from
                        // the presenter and from the list, in that order. "no" has a null
                        // listener.
                        showConfirmDialog(null, String.format(ContextHelper.getString(R.string.delete_confirmation), ContextHelper.getString(R.string.message)), ContextHelper.getString(R.string.yes),
                                (dialogInterface, which) -> {
                                    presenter.deleteMessage(messageModel.getMessage());
                                    chatView.removeMessage(messageModel);
                                }, ContextHelper.getString(R.string.no), null);
                        break;
                    case 2:
                        presenter.recallMessage(messageModel);
                        break;
                }
            });
            popupMenu.show();
        } else if (view.getId() == R.id.ivAvatar && !messageModel.getMessage().getSender().equals(getAccount().getProfile().getUserId())) {
            if (presenter.getTeamInfo() != null && presenter.getTeamInfo().getSelfMember() != null && (presenter.getTeamInfo().getSelfMember().isIs_manager() || presenter.getTeamInfo().getSelfMember().isIs_owner())) {
                // The sender id is parsed with Long.parseLong, so a non-numeric sender throws
                // NumberFormatException. The nickname and id go into an "@" mention span in the
                // input.
                inputEditText.insertMention("@", messageModel.getMessage().getNickName(), Long.parseLong(messageModel.getMessage().getSender()));
            }
        }
    }

    public void bindPresenter(ChatTeamPresenterContract presenter) {
        this.presenter = presenter;
        // The presenter is added as an observer of this fragment's lifecycle, so its lifecycle
        // callbacks follow the fragment from this point on.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Entry point for the view contract. The object must be a ChatTeamPresenterContract or the
        // cast throws.
        bindPresenter((ChatTeamPresenterContract) presenter);
    }

    @Override
    protected void initControls(View view) {

        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing "Type", which selects the full team chat
            // layout.
            chatType = getArguments().getInt("Type");
            chatId = getArguments().getString("ChatId");
        }

        // Returning here leaves every view field null. onViewReady relies on this through its
        // framePanel null check, so that it skips setup after the activity was finished.
        if (presenter == null) {
            if (getHostActivity() != null) {
                ActivityUtils.finishActivity(getHostActivity());
            }
            return;
        }

        inputEditText = view.findViewById(R.id.edInput);
        chatView = view.findViewById(R.id.viewTeamChat);
        textButton = view.findViewById(R.id.ivText);
        audioButton = view.findViewById(R.id.ivAudio);
        plusButton = view.findViewById(R.id.ivPlus);
        sendButton = view.findViewById(R.id.ivSend);
        emojiButton = view.findViewById(R.id.ivEmoji);
        textModeView = view.findViewById(R.id.viewText);
        audioModeView = view.findViewById(R.id.viewAudio);
        messagePanel = view.findViewById(R.id.containerPanel);
        keyboardDetector = view.findViewById(R.id.keyboardDetector);
        framePanel = view.findViewById(R.id.framePanel);
        contentView = view.findViewById(R.id.viewContent);
        giftButton = view.findViewById(R.id.ivGift);
        inputPanel = view.findViewById(R.id.viewInputPanel);
        inputContainer = view.findViewById(R.id.viewInputContainer);

        liveRecommendView = view.findViewById(R.id.viewTeamLiveRecommend);

        giftButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        chatView.setOnClickListener(this);
        audioModeView.setOnTouchListener(this);
        chatView.setClickObserver(this);
        // The text watcher swaps the plus and send buttons whenever the input becomes empty or
        // non-empty.
        inputEditText.addTextChangedListener(this);

        View tvPushMoment = view.findViewById(R.id.tvPushMoment);
        View tvInviteUser = view.findViewById(R.id.tvInviteUser);
        tvInviteUser.setOnClickListener(this);
        tvPushMoment.setOnClickListener(this);
        // The moment button shows only when the presenter allows pushing moments, and any non-zero
        // chatType below hides it again.
        tvPushMoment.setVisibility(presenter.canPushMoment() ? View.VISIBLE : View.GONE);

        // For chat types other than 0, the input container and extras are hidden, the margins of
        // the input panel and gift button are widened, and the plus icon becomes a
        // half-transparent send icon.
        if (chatType != 0) {
            inputContainer.setVisibility(View.GONE);
            tvPushMoment.setVisibility(View.GONE);
            liveRecommendView.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) inputPanel.getLayoutParams()).setMarginStart((int) My.Device.dpToPixels(8));
            ((LinearLayout.LayoutParams) giftButton.getLayoutParams()).setMarginEnd((int) My.Device.dpToPixels(16));

            plusButton.setImageResource(R.drawable.ic_live_chat_send);
            plusButton.setAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View v) {
        int idView = v.getId();

        if (idView == R.id.ivSend) {
            // A result of 0 means the profile is complete. Any other id sends the user to
            // ActivityChooseEdit with that id instead of sending. The plus, audio and gift buttons
            // follow the same pattern.
            int resId = ProfileCompletionHelper.getMissingProfileInfo(getAccount());

            if (resId == 0) {
                // Sending also requires that the presenter does not demand a gift first. Otherwise
                // the gift tip toast is shown.
                if (!presenter.needsGiftToChat() && inputEditText.getText() != null) {
                    // The text goes to the content check without its mention spans, together with
                    // the target id. The mention list is added back only when sending the checked
                    // text.
                    CheckContentHelper.checkChatTextAndReplace(inputEditText.getTextWithoutAtSpan(), new CheckContentHelper.ICheckTextReplaceListener() {
                        @Override
                        public void onError(String messageErr) {
                            ContextHelper.showToastFromResource(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onSuccess(String textMessage) {
                            // The sent text is the one returned by the check, which may differ
                            // from what was typed. Clearing the input then fires afterTextChanged,
                            // which switches back to the plus button.
                            presenter.sendTextMessage(textMessage, inputEditText.getAtList());
                            inputEditText.setText("");
                            SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserId(), false);

                        }
                    }, presenter.getTargetId());
                } else {
                    showNeedGiftTip();
                }
            } else {
                startActivityFromFunction(activity -> chooseEditSendIntent(resId, activity));
            }
        } else if (idView == R.id.ivPlus) {
            if (chatType != 0) {
                return;
            }

            // Members banned from media, or banned outright, get a toast and the plus panel never
            // opens. A missing team info or self member skips this check.
            if (presenter.getTeamInfo() != null && presenter.getTeamInfo().getSelfMember() != null && (presenter.getTeamInfo().getSelfMember().isIs_ban_media() || presenter.getTeamInfo().getSelfMember().isIs_ban())) {
                ContextHelper.showToastFromResource(R.string.cannot_send_images_by_admin, Toast.LENGTH_LONG);
                return;
            }

            int resId = ProfileCompletionHelper.getMissingProfileInfo(getAccount());

            if (resId == 0) {
                if (!presenter.needsGiftToChat()) {
                    // Goes through toggleEmojiOrPlusPanel, so the plus panel opens, switches or
                    // gives way to the keyboard depending on the current keyboard and panel state.
                    setInputMode(InputMode.PLUS);
                    SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserId(), false);
                } else {
                    showNeedGiftTip();
                }
            } else {
                startActivityFromFunction(activity -> chooseEditPlusIntent(resId, activity));
            }

        } else if (idView == R.id.ivText) {
            setInputMode(InputMode.TEXT);
            inputEditText.requestFocus();
            keyboardDetector.showKeyboard();

        } else if (idView == R.id.ivAudio) {
            int resId = ProfileCompletionHelper.getMissingProfileInfo(getAccount());

            if (resId == 0) {
                if (!presenter.needsGiftToChat()) {
                    // Audio mode swaps the text field for the hold-to-record view. The keyboard
                    // and any open panel are closed so the record view sits at the bottom.
                    setInputMode(InputMode.AUDIO);
                    keyboardDetector.hideKeyboard();

                    if (messagePanel.getVisibility() == View.VISIBLE) {
                        animateHidePanel();
                    }

                    SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserId(), false);
                } else {
                    showNeedGiftTip();
                }
            } else {
                startActivityFromFunction(activity -> chooseEditAudioIntent(resId, activity));
            }

        } else if (idView == R.id.ivEmoji) {
            setInputMode(InputMode.EMOJI);

        } else if (idView == R.id.viewTeamChat) {
            // Tapping the chat list closes both the keyboard and any emoji or plus panel.
            keyboardDetector.hideKeyboard();

            if (messagePanel.getVisibility() == View.VISIBLE) {
                animateHidePanel();
            }

        } else if (idView == R.id.ivGift) {
            int resId = ProfileCompletionHelper.getMissingProfileInfo(getAccount());

            if (resId == 0) {
                onGiftRequested();
                SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserId(), false);
            } else {
                startActivityFromFunction(activity -> chooseEditGiftIntent(resId, activity));
            }
        } else if (idView == R.id.tvPushMoment) {
            {
                // The inner braces add no condition, so any tap on the moment button opens moment
                // creation.
                startActivityFromFunction(ActivityMomentCreate::newIntent);
            }
        } else if (idView == R.id.tvInviteUser) {
            startActivityFromFunction(activity -> teamGroupInviteIntent(activity));
        }

    }

    private void onGiftRequested() {

    }

    private void showNeedGiftTip() {
        // Shows the gift tip toast, then calls onGiftRequested.
        ContextHelper.showToastFromResource(R.string.disturb_need_gift_tip, Toast.LENGTH_LONG);
        onGiftRequested();
    }

    @Override
    public void onMessageCreated(MessageChatModel messageModel) {
        // Removes the message from the presenter first and then from the visible list.
        presenter.deleteMessage(messageModel.getMessage());
        chatView.removeMessage(messageModel);
    }

    @Override
    public void scrollChatToBottom() {
        chatView.markAllRead();
    }

    /**
     * Shows the panel fragment for PLUS or EMOJI in containerPanel. It returns early when that
     * fragment is already current, so repeated taps do not rebuild the transaction.
     */
    public void showModeFragment(InputMode tag) {
        if (currentFragment != null &&
                ((currentFragment == plusFragment && tag == InputMode.PLUS) ||
                        (currentFragment == emojiFragment && tag == InputMode.EMOJI))) {
            return;
        }

        // The current fragment is hidden in the same transaction that shows the new one, so only
        // one panel fragment is visible after the switch.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        detachCurrentFragment(transaction);

        switch (tag) {
            case PLUS:
                // The fragment is looked up by the mode's name as its tag, so an instance the
                // child fragment manager already holds is shown again instead of a second one
                // being added.
                plusFragment = (MessagePlusFragment) getChildFragmentManager().findFragmentByTag(tag
                        .toString());

                if (plusFragment == null) {
                    plusFragment = MessagePlusFragment.newInstance();
                    // The presenter instance is not stored in this class. It is built with the new
                    // fragment, the presenter's session id and 2.
                    new MessagePlusPresenter(plusFragment, presenter.getSessionId(),
                            2);
                    FragmentAddUtils.addFragmentWithTag(transaction, plusFragment,
                            R.id.containerPanel,
                            tag.toString());
                } else {
                    FragmentAddUtils.showFragmentWithAnimator(transaction, plusFragment);
                }

                currentFragment = plusFragment;
                break;
            case EMOJI:
                emojiFragment = (EmojiPanelFragment) getChildFragmentManager().findFragmentByTag(tag.toString());
                if (emojiFragment == null) {
                    emojiFragment = EmojiPanelFragment.newInstance(2);
                    FragmentAddUtils.addFragmentWithTag(transaction, emojiFragment, R.id
                                    .containerPanel,
                            tag.toString());
                } else {
                    FragmentAddUtils.showFragmentWithAnimator(transaction, emojiFragment);
                }

                currentFragment = emojiFragment;
                break;
            default:
                // Only modes other than PLUS and EMOJI reach this branch, where the transaction
                // carrying just the hide is committed.
                transaction.commit();
                break;
        }
    }

    private void detachCurrentFragment(FragmentTransaction transaction) {
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
    }

    @Override
    public void onChatListUpdated(List data, LoadType loadType) {
        chatView.setMessages(data);

        // A null load type scrolls smoothly to the latest message, and TYPE_NONE (the first load
        // from onViewReady) jumps there. Any other load type keeps the current scroll position.
        // Both scrolls are deferred through runDelayed.
        if (loadType == null) {
            chatView.runDelayed(chatView::smoothScrollToLatest);
        } else if (loadType == LoadType.TYPE_NONE) {
            chatView.runDelayed(chatView::scrollToLatest);
        }
    }

    @Override
    public void onMessageAdded(MessageChatModel messageModel) {
        chatView.addMessage(messageModel);
        // A single new message is appended and the list scrolls smoothly to it.
        chatView.runDelayed(chatView::smoothScrollToLatest);
    }

    @Override
    public void onMessageUpdated(V2TIMMessage message) {
        // An updated message is removed from the list by its message id.
        chatView.removeMessageByMsgId(message);
    }

    @Override
    public void onKeyboardHidden() {
        // Padding is cleared only when no panel is open, because an open panel still needs the
        // space the keyboard leaves behind.
        if (messagePanel.getVisibility() == View.GONE) {
            contentView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onKeyboardShown() {
        // The content is padded by the keyboard height, and that height is saved. The panel is
        // later sized from the saved height, so it matches the keyboard it replaces.
        contentView.setPadding(0, 0, 0, keyboardDetector.getKeyboardHeight());
        keyboardDetector.saveKeyboardHeight();

        // The keyboard takes the panel's place, so the panel is hidden at once without animation.
        if (messagePanel.getVisibility() == View.VISIBLE) {
            messagePanel.setVisibility(View.GONE);
        }

        chatView.scrollToLatest();
    }

    @Override
    public void onKeyboardHeightChanged(int height) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text, spans included, shows the send button in place of plus. An empty
        // field restores plus.
        if (s.length() > 0) {
            setInputMode(InputMode.SEND);
        } else {
            setInputMode(InputMode.UNSEND);
        }
    }

    private void setInputMode(InputMode tag) {
        // AUDIO and TEXT swap both the toggle buttons and the input views. EMOJI and PLUS go to
        // panel handling. SEND and UNSEND only swap send and plus.
        switch (tag) {
            case AUDIO:
                audioButton.setVisibility(View.GONE);
                textButton.setVisibility(View.VISIBLE);
                textModeView.setVisibility(View.GONE);
                audioModeView.setVisibility(View.VISIBLE);

                break;
            case TEXT:
                audioButton.setVisibility(View.VISIBLE);
                textButton.setVisibility(View.GONE);
                textModeView.setVisibility(View.VISIBLE);
                audioModeView.setVisibility(View.GONE);
                break;
            case EMOJI:
            case PLUS:
                toggleEmojiOrPlusPanel(tag);
                break;
            case SEND:
                sendButton.setVisibility(View.VISIBLE);
                plusButton.setVisibility(View.GONE);
                break;
            case UNSEND:
                sendButton.setVisibility(View.GONE);
                plusButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows, switches or hides the emoji or plus panel based on the keyboard state and on which
     * panel is already up.
     */
    private void toggleEmojiOrPlusPanel(InputMode tag) {
        // The emoji panel keeps focus on the input so inserted emoji land at the cursor. The plus
        // panel clears focus.
        if (tag == InputMode.EMOJI) {
            inputEditText.requestFocus();
        } else if (tag == InputMode.PLUS) {
            inputEditText.clearFocus();
        }

        // Forces text mode first, so the input field is visible even when the audio view was
        // showing.
        setInputMode(InputMode.TEXT);

        // With the keyboard hidden and no panel open, the panel slides in. A second tap on the
        // same button while its panel is open hands over to the keyboard, and a tap on the other
        // button switches panel fragments.
        if (keyboardDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            if (messagePanel.getVisibility() == View.GONE) {
                messagePanel.setStatus(tag);
                //show panel mode
                showModeFragment(tag);
                showInputPanel();
            } else {
                if (messagePanel.getStatus() == tag) {
                    //show keyboard
                    inputEditText.requestFocus();
                    keyboardDetector.showKeyboard();
                } else {
                    //switch panel mode
                    messagePanel.setStatus(tag);
                    showModeFragment(tag);
                }
            }
        } else {
            //hide keyboard
            keyboardDetector.hideKeyboard();
            // With the keyboard up, the panel is given the keyboard's height and shown directly
            // without animation, so it replaces the keyboard in place. The fragment is swapped
            // only when the panel status differs.
            messagePanel.setLayoutParams(keyboardDetector.getKeyboardHeight());

            if (messagePanel.getVisibility() == View.GONE) {
                if (messagePanel.getStatus() != tag) {
                    messagePanel.setStatus(tag);
                    showModeFragment(tag);
                }

                messagePanel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Pressing the audio view starts the record-audio permission request, then storage, and
        // the recording dialog opens only when both are granted.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO,
                    (permission, granted, rationale) -> requestAudioRecordPermission(permission, granted, rationale));

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            if (audioRecordPresenter != null) {
                // On release or cancel, the presenter is told whether the finger ended outside the
                // view, for example after sliding off it. The dialog is then dismissed.
                audioRecordPresenter.setRecordingState(TouchUtils.isTouchOutside(v, event));
            }

            dismissAudioRecordDialog();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (audioRecordPresenter != null) {
                audioRecordPresenter.setRecordingState(TouchUtils.isTouchOutside(v, event));
            }
        }
        // Returning true consumes ACTION_DOWN, which is required for the view to keep receiving
        // the MOVE, UP and CANCEL events of the gesture.
        return true;
    }

    @Override
    protected void onViewReady() {
        if (getHostActivity() == null) {
            return;
        }
        // framePanel is null when initControls returned early without a presenter. Returning here
        // avoids touching the null views and presenter.
        if (framePanel == null) {
            return;
        }

        initSensor();
        // Posted so the height is read after layout, when framePanel has a measured size.
        framePanel.post(this::adjustPanelHeight);
        getLifecycle().addObserver(chatView);

        // The chat view is attached to the presenter before the first load, so the loaded results
        // have a view to land in.
        presenter.attachChatView(chatView);
        presenter.loadMessages(LoadType.TYPE_NONE);

        //直播推荐数据获取
        presenter.loadLiveRecommend(LoadType.TYPE_NONE);


    }

    @Override
    public void onLiveRecommendLoaded(LiveRecommendModule data, LoadType loadType) {
        // The refresh listener reloads with TYPE_REFRESH, and the result comes back through this
        // same method with that load type.
        liveRecommendView.updateData(data.getList(), loadType, new TeamLiveRecommendView.RefreshListener() {
            @Override
            public void refresh() {
                //刷新
                presenter.loadLiveRecommend(LoadType.TYPE_REFRESH);

            }
        });
    }

    @Override
    public void resetInput() {
        // Returns the input to text mode, hides the keyboard, and animates away any open panel.
        setInputMode(InputMode.TEXT);
        keyboardDetector.hideKeyboard();

        if (messagePanel.getVisibility() == View.VISIBLE) {
            animateHidePanel();
        }
    }

    private void initSensor() {
        if (getHostActivity() == null) {
            return;
        }

        // Only looks up the proximity sensor here. Registration happens in onAccountChanged.
        sensorManager = (SensorManager) getHostActivity().getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }

    }

    private void adjustPanelHeight() {
        // Pins framePanel's layout height to its measured pixel height, so later padding changes
        // do not resize it. The keyboard listener is added only once a non-zero height is known,
        // and with height 0 no listener is added here.
        if (framePanel.getHeight() > 0) {
            framePanel.getLayoutParams().height = framePanel.getHeight();
            keyboardDetector.addListener(this);
        }
    }

    // Routes audio playback by the proximity sensor: a zero distance means the phone is held to the ear
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only an exact reading of 0.0 counts as near. Any other distance turns the music
            // stream off.
            if (0.0 == event.values[0]) {

                AudioPlayManager.getInstance().setUseMusicStream(true);
            } else {

                AudioPlayManager.getInstance().setUseMusicStream(false);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public void onPause() {
        super.onPause();

        // Dismisses the keyboard, stops audio playback, and unregisters the proximity listener,
        // which onAccountChanged registered.
        keyboardDetector.dismissKeyboard();

        if (AudioPlayManager.getInstance() != null) {
            AudioPlayManager.getInstance().stopPlayback();
        }

        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onAccountChanged(UserSessionContext acc) {
        super.onAccountChanged(acc);
        // Prepares the input through the keyboard detector and registers the proximity listener at
        // normal delay. It pairs with the unregistration in onPause.
        keyboardDetector.prepareInput();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * The value animates from (frame height - keyboard height) up to the frame height, while the
     * bottom padding falls from the keyboard height to 0. For example, a frame of 1600 px and a
     * keyboard of 700 px animates 900 to 1600, and the padding goes 700 to 0. The panel is set
     * GONE only at the end.
     */
    private void animateHidePanel() {
        int startHeight = framePanel.getLayoutParams().height;
        int endHeight = startHeight - keyboardDetector.getKeyboardHeight();

        AnimatorHelper.animatorBottomUp(endHeight, startHeight, animation -> onPanelHideFrame(startHeight, animation), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                messagePanel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The reverse of the hide animation: the value goes from the frame height down to frame height
     * minus keyboard height. With 1600 and 700, the padding grows 0 to 700. The panel becomes
     * visible at the start and the list scrolls to the latest message at the end.
     */
    private void showInputPanel() {
        int startHeight = framePanel.getLayoutParams().height;
        int endHeight = startHeight - keyboardDetector.getKeyboardHeight();

        AnimatorHelper.animatorBottomUp(startHeight, endHeight, animation -> onPanelShowFrame(startHeight, animation), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                messagePanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                chatView.scrollToLatest();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void onPanelShowFrame(int startHeight, ValueAnimator animation) {
        // The animator's values are boxed ints, so the cast holds. The padding is the distance
        // from the frame height, and it sets both the content's bottom padding and the panel
        // height, which keeps them equal on every frame.
        int animatedValue = (int) animation.getAnimatedValue();
        int padding = Math.abs(startHeight - animatedValue);
        contentView.setPadding(0, 0, 0, padding);
        messagePanel.setLayoutParams(padding);
    }

    private void onPanelHideFrame(int startHeight, ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        // Same calculation as for showing. The direction of the padding change comes from the
        // animator's start and end values.
        int padding = Math.abs(startHeight - animatedValue);
        contentView.setPadding(0, 0, 0, padding);
        messagePanel.setLayoutParams(padding);
    }

    @Override
    public void insertEmoji(Smile smile) {
        try {
            // Works on a copy of the text and writes it back whole, so the new image span and the
            // cursor are applied together.
            SpannableStringBuilder builder = new SpannableStringBuilder(inputEditText.getText());
            int selectionStart = inputEditText.getSelectionStart();
            int selectionEnd = inputEditText.getSelectionEnd();

            // A selection beyond the text length is reset to 0, so the emoji goes to the start.
            if (builder.length() < selectionStart) {
                selectionStart = 0;
            }

            if (builder.length() < selectionEnd) {
                selectionEnd = 0;
            }

            // With no selection the name is inserted at the cursor. Otherwise it replaces the
            // selected text.
            if (selectionStart == selectionEnd) {
                builder.insert(selectionStart, smile.name);
            } else {
                builder.replace(selectionStart, selectionEnd, smile.name);
            }

            ImageSpan smileySpan = SmileyRegistry.getSmileySpan(smile
                            .name,
                    ContextHelper.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.text_18));

            if (smileySpan != null) {
                // The image span covers exactly the inserted name. For example, a 4-character name
                // at cursor 2 spans 2 to 6, and the cursor then moves to 6.
                builder.setSpan(smileySpan, selectionStart,
                        smile.name.length() + selectionStart, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int newPosition = selectionStart + smile.name.length();
            // Setting the text also fires afterTextChanged, so the send button appears after an
            // emoji is inserted.
            inputEditText.setText(builder, TextView.BufferType.SPANNABLE);
            inputEditText.setSelection(newPosition, newPosition);
            inputEditText.requestFocus();
        } catch (Exception e) {
            // Any failure during insertion, such as a selection index the builder rejects, is
            // logged and the input is left unchanged.
            ErrorLogger.error(e);
        }
    }

    private void showAudioRecordDialog() {
        // Asks HPChatContextHelper to remove its window before the recording dialog is added.
        HPChatContextHelper.getInstance().removeWindow();


        if (audioRecordDialog == null) {
            audioRecordDialog = ChatAudioRecordDialog.newInstance();
            // The presenter is built with the dialog, the current account and 2, once per
            // fragment, together with the dialog.
            audioRecordPresenter = new ChatAudioRecordPresenter(audioRecordDialog, getAccount(),
                    2);
        }

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), audioRecordDialog, "dialog_chat_audio_record");

    }

    private void dismissAudioRecordDialog() {
        FragmentAddUtils.dismissDialog(audioRecordDialog);
    }

    /**
     * Builds the dialog from the controller's current activity rather than the host. Nothing
     * happens when a dialog already exists or no activity is current.
     */
    private void showConfirmDialog(@Nullable String title, String message, String okTitle, DialogInterface.OnClickListener okListener,
                                   String cancelTitle, DialogInterface.OnClickListener cancelListener) {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();

        if (dialogContainer == null && activity != null) {
            dialogContainer = Dialogs.createMessageDialog(activity, title, message, okTitle, okListener, null, null,
                    cancelTitle, cancelListener);
            // Dismissal clears the field, which allows the next confirm dialog to be built.
            dialogContainer.setOnDismissListener(this::onContainerDismissed);
        }
    }

    private void onContainerDismissed(DialogInterface dialogInterface) {
        dialogContainer = null;
    }

    private void showGiftEffectDialog(String url, int hits, GiftEffectDialogFragment.OnSuccessListener2 onSuccessListener) {
        if (giftEffectDialog == null) {
            giftEffectDialog = GiftEffectDialogFragment.newInstance(url, hits);
        } else {
            // When the dialog is reused, its arguments are replaced with the "url" and "Extra"
            // keys. The success listener is then replaced, so only the latest playback's callback
            // runs.
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putInt("Extra", hits);
            giftEffectDialog.setArguments(args);
        }

        giftEffectDialog.setSuccessListener(onSuccessListener);

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), giftEffectDialog, "gift_effect_dialog");
    }

    private Intent teamGroupInviteIntent(Activity partnerActivity) {
        // Needs non-null team info from the presenter to read the team id.
        return ActivityTeamGroupInvite.newIntent(partnerActivity, presenter.getTeamInfo().getTeamId());
    }

    private static Intent momentIntent(MessageChatModel messageModel, Activity partnerActivity) {
        return ActivityMomentInfo.newIntent(partnerActivity, messageModel.getChatRoomData().getMoment().getId(), messageModel.getChatRoomData().getMoment().getUser().getNickname());
    }

    private static Intent profileIntent(MessageChatModel messageModel, Activity partnerActivity) {
        return ActivityProfile.createIntentWithUserId(partnerActivity, messageModel.getMessage().getSender());
    }

    /**
     * Each of the four chooseEdit helpers builds the same ActivityChooseEdit intent from the
     * missing-profile id.
     */
    private static Intent chooseEditSendIntent(int resId, Activity partnerActivity) {
        return ActivityChooseEdit.newIntent(partnerActivity, resId);
    }

    private static Intent chooseEditGiftIntent(int resId, Activity partnerActivity) {
        return ActivityChooseEdit.newIntent(partnerActivity, resId);
    }

    private static Intent chooseEditAudioIntent(int resId, Activity partnerActivity) {
        return ActivityChooseEdit.newIntent(partnerActivity, resId);
    }

    private static Intent chooseEditPlusIntent(int resId, Activity partnerActivity) {
        return ActivityChooseEdit.newIntent(partnerActivity, resId);
    }

    private static Intent pictureIntent(V2TIMMessage message, Activity partnerActivity) {
        return ActivityMessagePicture.newIntent(partnerActivity, message);
    }

    @Override
    public void onPictureMessage(V2TIMMessage message) {
        // Opens the picture viewer for the given image message.
        startActivityFromFunction(activity -> pictureIntent(message, activity));
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns false, leaving the long click unconsumed. Message long presses arrive through
        // onItemAction instead.
        return false;
    }

    @Override
    public void onListRefresh() {
        // Clears the visible list so a following load starts from an empty list.
        chatView.clearMessages();
    }

    @Override
    public void onLoginRequired() {
        if (getHostActivity() != null) {
            ActivityUtils.finishActivity(getHostActivity());
        }
    }

    private void openLiveRoomIfPermitted(MessageChatModel messageModel, EPermission permission, boolean granted,
                                         boolean rationale) {
        // Last step of the camera, record-audio and storage chain. It runs only on a storage
        // grant, and a denial does nothing.
        if (permission == EPermission.STORAGE && granted) {

            // The live room opens only when the VIP flag, the window-shown flag and the sound flag
            // in HPChatContextHelper are all false. Otherwise a toast says the room cannot be
            // opened. The message also needs chat room data with live info.
            if (!HPChatContextHelper.getInstance().isVipFlag() && !HPChatContextHelper.getInstance().isWindowShown() && !HPChatContextHelper.getInstance().isSound()) {
                if (messageModel.getChatRoomData() != null && messageModel.getChatRoomData().getLive() != null)
                    getHostActivity().startActivity(ActivityLivePlay
                            .createLivePlayIntentWithFlags6(getHostActivity(), messageModel.getChatRoomData().getLive().getPlay_rtmp(), messageModel.getChatRoomData().getLive().getUid()
                                    , messageModel.getChatRoomData().getLive().getAvatar(), false, false, false, false, false, true));
            } else {
                ContextHelper.showToastFromResource(R.string.cannot_opened_room, Toast.LENGTH_SHORT);
            }

        }
    }

    private void onRecordAudioPermissionResult(MessageChatModel messageModel, EPermission permission, boolean granted,
                                               boolean rationale) {
        // Second step of the tap-to-open-live chain: on a record-audio grant it asks for storage.
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE, (permission1, granted1, rationale1) -> openLiveRoomIfPermitted(messageModel, permission1, granted1, rationale1));
        }
    }

    private void onCameraPermissionResult(MessageChatModel messageModel, EPermission permission, boolean granted,
                                          boolean rationale) {
        // First step of the tap-to-open-live chain: on a camera grant it asks for record audio.
        if (permission == EPermission.CAMERA && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO, (permission1, granted1, rationale1) -> onRecordAudioPermissionResult(messageModel, permission1,
                    granted1, rationale1));
        }

    }

    private void requestAudioRecordPermission(EPermission permission, boolean granted,
                                              boolean rationale) {
        // Handles the record-audio result from the audio view's touch-down, and asks for storage
        // on a grant.
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE, (permission1, granted1, rationale1) -> onStoragePermissionResult(permission1, granted1, rationale1));
        }
    }

    private void onStoragePermissionResult(EPermission permission, boolean granted,
                                           boolean rationale) {
        // Opens the recording dialog only after both record-audio and storage are granted.
        if (permission == EPermission.STORAGE && granted) {
            showAudioRecordDialog();
        }
    }
}
