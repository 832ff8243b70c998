/*
 * Runs a one-to-one chat screen: a message list, an input bar that switches between text, audio,
 * emoji and plus panels, and gift, VIP and live-room entry points. The fragment is the listener
 * for its own views and forwards sending, loading, deleting and menu building to the ChatView
 * presenter held in chatPresenter. initControls binds views, onViewReady loads history, and
 * presenter callbacks such as onMessagesLoaded and onMessageReceived update MessageChatView. The
 * input bar shares state across several methods: the container panel's visibility and status,
 * currentPanel, the keyboard detector's saved height, and the bottom padding of contentView.
 * Permission requests are chained through callbacks, so each step runs only after the previous
 * permission was granted.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProfileCompletionHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.AnimatorHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.mvp.presenter.ChatAudioRecordPresenter;
import com.daltador.alive.mvp.presenter.ChatGiftDialogPresenter;
import com.daltador.alive.mvp.presenter.ChatMessagePresenter;
import com.daltador.alive.mvp.presenter.GiftVipPresenter;
import com.daltador.alive.mvp.presenter.MessagePlusPresenter;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMessagePicture;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.ChatAudioRecordDialog;
import com.daltador.alive.ui.dialogs.GaveVipDialog;
import com.daltador.alive.ui.dialogs.GiftEffectDialogFragment;
import com.daltador.alive.ui.dialogs.LiveGiftDialog;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.chat_helper_view.MessageChatView;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.TouchUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import com.daltador.alive.help_classes.AudioPlayManager;
import callbacks.ItemListener;
import app.content.ChatRoomMember;
import app.contract.ChatView;
import app.contract.ChatScreenView;
import input.InputMode;
import app.menu.TitledIndexItem;
import app.ui.span.ChatPopupMenu;
import app.chat.smiles.Smile;
import app.chat.smiles.SmileyRegistry;

import java.util.List;

/**
 * The fragment itself is the click, touch, long-click, text-watch, keyboard and item listener for
 * its views, so onClick and onTouch dispatch on the view id or the event action instead of using
 * separate listener objects.
 */
public class ChatFragment extends ViewFragmentBase implements ChatScreenView,
        View.OnClickListener, ControlKeyboardDetector.IControlKeyboardDetectorListener,
        TextWatcher, View.OnTouchListener, View.OnLongClickListener, ItemListener {
    private EditText inputEdit;
    private MessageChatView messageChatView;
    private MessageContainerPanel messageContainerPanel;
    private View contentView;
    private ImageView textModeIcon;
    private ImageView audioModeIcon;
    private ImageView sendIcon;
    private ImageView plusIcon;
    private ImageView emojiIcon;
    private View textInputView;
    private View audioInputView;
    /**
     * Supplies the keyboard state, height and show/hide calls; the height it reports is the
     * distance the emoji and plus panels animate through, and it is also the height given to the
     * panel when it replaces an open keyboard.
     */
    private ControlKeyboardCacheDetector keyboardDetector;
    private ChatPopupMenu messagePopupMenu;
    private DialogContainer dialogContainer;
    /**
     * Set only through attachChatPresenter. onViewReady, onClick and the menu code dereference it
     * without a null check, so it must be attached before they run.
     */
    private ChatView chatPresenter;
    private ChatAudioRecordPresenter audioRecordPresenter;
    /**
     * Both panel fragments are cached here but are looked up again by tag in switchPanelFragment,
     * so after the fragment manager restores them the fields point at the restored instances.
     */
    private EmojiPanelFragment emojiFragment;
    private MessagePlusFragment plusFragment;
    private LiveGiftDialog chatGiftDialog;
    private ChatGiftDialogPresenter chatGiftPresenter;
    private GiftEffectDialogFragment giftEffectDialog;
    private ImageView giftButton;
    private View framePanel;
    private ChatAudioRecordDialog audioRecordDialog;
    private View inputPanel;
    private View inputContainer;
    /**
     * Read from the "Type" argument. Value 0 is the only value that lets the plus button work, any
     * non-zero value hides the input container in initControls, and 2 disables avatar taps.
     */
    private int chatType;
    /**
     * The panel fragment currently shown inside containerPanel. It is hidden, not removed, before
     * another panel is shown.
     */
    private Fragment currentPanel;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    /**
     * Registered in onAccountChanged and unregistered in onPause. It changes only the stream
     * AudioPlayManager plays on.
     */
    private SensorEventListener proximityListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A distance reading of exactly 0.0 turns the music stream off; any other reading
            // turns it back on.
            if (0.0 == event.values[0]) {
                AudioPlayManager.getInstance().setUseMusicStream(false);
            } else {
                AudioPlayManager.getInstance().setUseMusicStream(true);
            }
        }

        @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * The bundle is empty, so initControls reads Type as 0 and UserId as null, and the null
     * replaces its empty default. Callers that need another chat type or channel must put those
     * keys in the arguments.
     */
    public static ChatFragment newInstance() {
        final Bundle args = new Bundle();
        final ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shown in place of the requested action whenever the presenter's isMenuAllowed returns true:
     * a long toast, then the gift dialog.
     */
    private void showDisturbGiftTip() {
        ContextHelper.showToastFromResource(R.string.disturb_need_gift_tip, Toast.LENGTH_LONG);
        showGiftDialog();
    }

    /**
     * Opens, swaps or closes the emoji or plus panel. It first forces text mode;
     * updateInputIcons(TEXT) only changes visibility, so this call does not recurse. If the
     * keyboard is hidden and the panel is gone, the panel is filled and animated up. If the panel
     * is already open with the same mode, a second tap brings the keyboard back. If it is open
     * with another mode, only the fragment is swapped. If the keyboard is open, it is hidden and
     * the panel takes its exact height at once, without animation.
     */
    private void toggleInputPanel(InputMode inputMode) {
        // Emoji needs focus so insertEmoji writes into the edit box; plus drops focus because no
        // typing happens there.
        if (inputMode == InputMode.EMOJI) {
            inputEdit.requestFocus();
        } else if (inputMode == InputMode.PLUS) {
            inputEdit.clearFocus();
        }
        updateInputIcons(InputMode.TEXT);
        if (keyboardDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            if (messageContainerPanel.getVisibility() == View.GONE) {
                messageContainerPanel.setStatus(inputMode);
                switchPanelFragment(inputMode);
                showInputPanel();
            } else {
                if (messageContainerPanel.getStatus() == inputMode) {
                    inputEdit.requestFocus();
                    keyboardDetector.showKeyboard();
                } else {
                    messageContainerPanel.setStatus(inputMode);
                    switchPanelFragment(inputMode);
                }
            }
        } else {
            keyboardDetector.hideKeyboard();
            // The panel height is set to the keyboard height so the layout does not jump when one
            // replaces the other.
            messageContainerPanel.setLayoutParams(keyboardDetector.getKeyboardHeight());
            if (messageContainerPanel.getVisibility() == View.GONE) {
                // The status may still hold the mode from the last time the panel was open, so the
                // fragment is switched only when the requested mode differs.
                if (messageContainerPanel.getStatus() != inputMode) {
                    messageContainerPanel.setStatus(inputMode);
                    switchPanelFragment(inputMode);
                }
                messageContainerPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles two independent things: which input row is visible (text, audio, emoji or plus), and
     * whether the send or plus icon is shown. EMOJI and PLUS go to toggleInputPanel, which calls
     * back only with TEXT, so the mutual calls stop after one level.
     */
    private void updateInputIcons(InputMode inputMode) {
        switch (inputMode) {
            case TEXT:
                textModeIcon.setVisibility(View.GONE);
                textInputView.setVisibility(View.VISIBLE);
                audioInputView.setVisibility(View.GONE);
                break;
            case AUDIO:
                textModeIcon.setVisibility(View.VISIBLE);
                textInputView.setVisibility(View.GONE);
                audioInputView.setVisibility(View.VISIBLE);
                break;
            case EMOJI:
            case PLUS:
                toggleInputPanel(inputMode);
                break;
            case SEND:
                sendIcon.setVisibility(View.VISIBLE);
                plusIcon.setVisibility(View.GONE);
                break;
            case UNSEND:
                sendIcon.setVisibility(View.GONE);
                plusIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Prepares recording first, then shows the dialog. The dialog and its presenter are created
     * once and reused; onTouch later feeds that presenter the recording state.
     */
    private void showAudioRecordDialog() {
        HPChatContextHelper.getInstance().prepareAudioRecord();
        if (audioRecordDialog == null) {
            audioRecordDialog = ChatAudioRecordDialog.newInstance();
            audioRecordPresenter = new ChatAudioRecordPresenter(audioRecordDialog, getAccount(), 1);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), audioRecordDialog,
                "dialog_chat_audio_record");
    }

    private void dismissAudioRecordDialog() {
        FragmentAddUtils.dismissDialog(audioRecordDialog);
    }

    /**
     * Keeps at most one confirmation dialog: while dialogContainer is non-null, a new call does
     * nothing. The dismiss listener clears the field so the next call can build a fresh dialog. If
     * no activity is current, nothing is created.
     */
    private void showConfirmDialog(String title, String content,
                                   String okButton, DialogInterface.OnClickListener okListener,
                                   String noButton,
                                   DialogInterface.OnClickListener noListener) {
        final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (dialogContainer == null && activity != null) {
            dialogContainer =
                    Dialogs.createMessageDialog(activity, title, content, okButton,
                            okListener, null, null, noButton,
                            noListener);
            dialogContainer.setOnDismissListener((dialog) -> onDialogDismissed(dialog));
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        dialogContainer = null;
    }

    /**
     * The dialog fragment is reused. On reuse, its arguments are replaced under the keys "url" and
     * "Extra" with the new path and count. The success listener is replaced on every call and may
     * be null, as it is from onGiftSelected.
     */
    private void showGiftEffectDialog(String path, int sendNumber, GiftEffectDialogFragment.OnSuccessListener2 listener) {
        if (giftEffectDialog == null) {
            giftEffectDialog = GiftEffectDialogFragment.newInstance(path, sendNumber);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", path);
            bundle.putInt("Extra", sendNumber);
            giftEffectDialog.setArguments(bundle);
        }
        giftEffectDialog.setSuccessListener(listener);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), giftEffectDialog,
                "gift_effect_dialog");
    }

    /**
     * The presenter is built only once, but it gets the current chat info on every call, so the
     * dialog always targets the present conversation.
     */
    private void showGiftDialog() {
        if (chatGiftDialog == null) {
            chatGiftDialog = LiveGiftDialog.newInstance();
            chatGiftPresenter = new ChatGiftDialogPresenter(chatPresenter.getChatInfo(), chatGiftDialog);
        }
        chatGiftPresenter.setModel(chatPresenter.getChatInfo());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), chatGiftDialog, "chat_gift_fragment");
    }

    /**
     * A new VIP dialog and presenter are built on every call. The presenter gets the current user
     * as sender and the session id and channel as receiver.
     */
    private void showVipDialog() {
        GaveVipDialog vipDialog = GaveVipDialog.newInstance();
        new GiftVipPresenter(vipDialog, getAccount().getProfile().getUserId())
                .setReceiver(chatPresenter.getSessionId(), chatPresenter.getChatInfo().getChannel());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), vipDialog, "dialog_gave_vip");
    }

    /**
     * Posted from onViewReady so it runs after layout has measured framePanel. It pins the layout
     * height to that measured pixel value, which the show and hide animations read as their fixed
     * start height. The keyboard listener is added only when the height is positive, so keyboard
     * callbacks reach this fragment only after a successful measurement.
     */
    private void updatePanelHeight() {
        if (framePanel.getHeight() > 0) {
            framePanel.getLayoutParams().height = framePanel.getHeight();
            keyboardDetector.addListener(this);
        }
    }

    /**
     * Animates from the pinned frame height down by one keyboard height. For example, with a frame
     * of 1800 and a keyboard of 700, the animation runs 1800 to 1100. Each frame turns the
     * distance travelled (0 up to 700) into bottom padding and panel height. The panel becomes
     * visible when the animation starts, and the list jumps to the latest message when it ends.
     */
    private void showInputPanel() {
        int startHeight = framePanel.getLayoutParams().height;
        int endHeight = startHeight - keyboardDetector.getKeyboardHeight();
        AnimatorHelper.animatorBottomUp(startHeight, endHeight,
                (valueAnimator) -> applyShowAnimationFrame(startHeight, valueAnimator),
                new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animator) {
                        messageContainerPanel.setVisibility(View.VISIBLE);
                    }

                    @Override public void onAnimationEnd(Animator animator) {
                        messageChatView.scrollToLatest();
                    }

                    @Override public void onAnimationCancel(Animator animator) {

                    }

                    @Override public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    /**
     * The absolute difference from the start height grows from zero to the keyboard height, so the
     * content is lifted by exactly as much as the panel has grown.
     */
    private void applyShowAnimationFrame(int startHeight, ValueAnimator valueAnimator) {
        int currentHeight = (Integer) valueAnimator.getAnimatedValue();
        int diffHeight = Math.abs(startHeight - currentHeight);
        contentView.setPadding(0, 0, 0, diffHeight);
        messageContainerPanel.setLayoutParams(diffHeight);
    }

    /**
     * The same range as showInputPanel, run in reverse (for example, 1100 back to 1800). The start
     * height passed to the frame callback is still the full frame height, so the applied
     * difference shrinks from 700 to 0. The panel is set to GONE only after the animation ends.
     */
    private void animateInputPanelHide() {
        int startHeight = framePanel.getLayoutParams().height;
        int endHeight = startHeight - keyboardDetector.getKeyboardHeight();
        AnimatorHelper.animatorBottomUp(endHeight, startHeight,
                (valueAnimator) -> applyHideAnimationFrame(startHeight, valueAnimator),
                new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animator) {

                    }

                    @Override public void onAnimationEnd(Animator animator) {
                        messageContainerPanel.setVisibility(View.GONE);
                    }

                    @Override public void onAnimationCancel(Animator animator) {

                    }

                    @Override public void onAnimationRepeat(Animator animator) {

                    }
                });

    }

    /**
     * Mirrors applyShowAnimationFrame. When the animation finishes, the padding is back to zero.
     */
    private void applyHideAnimationFrame(int startHeight, ValueAnimator valueAnimator) {
        int currentHeight = (Integer) valueAnimator.getAnimatedValue();
        int diffHeight = Math.abs(startHeight - currentHeight);
        contentView.setPadding(0, 0, 0, diffHeight);
        messageContainerPanel.setLayoutParams(diffHeight);
    }

    /**
     * Hides instead of removing, so the fragment stays in the child manager and findFragmentByTag
     * can return it on the next switch.
     */
    private void detachCurrentPanel(FragmentTransaction transaction) {
        if (currentPanel != null) {
            transaction.hide(currentPanel);
        }
    }

    /**
     * Returns early when the requested panel is already current, which avoids an empty transaction
     * and a repeat animation. Otherwise it hides the current panel in the same transaction, then
     * adds a new fragment under the mode's string as its tag or shows the existing one. For any
     * other mode, the transaction only hides the current panel and is committed here, and
     * currentPanel keeps its old value.
     */
    public void switchPanelFragment(InputMode inputMode) {
        if (currentPanel != null && (currentPanel == plusFragment && inputMode == InputMode.PLUS
                || currentPanel == emojiFragment && inputMode == InputMode.EMOJI)) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        detachCurrentPanel(transaction);
        switch (inputMode) {
            case EMOJI: {
                EmojiPanelFragment existingEmoji =
                        (EmojiPanelFragment) getChildFragmentManager().findFragmentByTag(inputMode.toString());
                // The lookup result overwrites the cached field, so a fragment restored by the
                // manager wins over any earlier reference.
                emojiFragment = existingEmoji;
                if (existingEmoji == null) {
                    emojiFragment = EmojiPanelFragment.newInstance(1);
                    FragmentAddUtils.addFragmentWithTag(transaction, emojiFragment, R.id.containerPanel,
                            inputMode.toString());
                } else {
                    FragmentAddUtils.showFragmentWithAnimator(transaction, existingEmoji);
                }
                currentPanel = emojiFragment;
            }
            break;
            case PLUS: {
                MessagePlusFragment existingPlus =
                        (MessagePlusFragment) getChildFragmentManager().findFragmentByTag(inputMode.toString());
                plusFragment = existingPlus;
                if (existingPlus == null) {
                    plusFragment = MessagePlusFragment.newInstance();
                    // A MessagePlusPresenter bound to the session id is built only when the plus
                    // fragment is newly created; a found fragment is only shown again.
                    new MessagePlusPresenter(plusFragment, chatPresenter.getSessionId(), 1);
                    FragmentAddUtils.addFragmentWithTag(transaction, plusFragment, R.id.containerPanel,
                            inputMode.toString());
                } else {
                    FragmentAddUtils.showFragmentWithAnimator(transaction, existingPlus);
                }
                currentPanel = plusFragment;
            }
            break;
            default: {
                transaction.commit();
            }
            break;
        }
    }

    /**
     * Second step of the live-room permission chain that starts in onMessageChildClick: camera,
     * then record audio, then storage, then openLiveRoom. Each step continues only if the callback
     * reports its own permission as granted; a denial ends the chain without a message.
     */
    private void requestRecordAudioPermissionForLive(MessageChatModel model, EPermission permission, boolean isAllowed, boolean showDetails) {
        if (permission == EPermission.CAMERA && isAllowed) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(getHostActivity(), EPermission.RECORD_AUDIO, (permissionInner, isAllowedInner, showDetailsInner) -> {
                        requestStoragePermissionForLive(model, permissionInner, isAllowedInner, showDetailsInner);
                    });
        }
    }

    private void requestStoragePermissionForLive(MessageChatModel model, EPermission permission, boolean isAllowed, boolean showDetails) {
        if (permission == EPermission.RECORD_AUDIO && isAllowed) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request(getHostActivity(), EPermission.STORAGE, (permissionInner, isAllowedInner, showDetailsInner) -> {
                        openLiveRoom(model, permissionInner, isAllowedInner, showDetailsInner);
                    });
        }
    }

    /**
     * After storage is granted, opening the room is refused with a toast if the chat helper
     * reports the VIP flag, a shown window or sound as set. Without room data or live info it
     * returns silently. Otherwise it starts live playback using the stream URL, uid, avatar and a
     * fixed set of boolean flags.
     */
    private void openLiveRoom(MessageChatModel model, EPermission permission, boolean isAllowed, boolean showDetails) {
        if (permission == EPermission.STORAGE && isAllowed) {
            if (HPChatContextHelper.getInstance().isVipFlag() ||
                    HPChatContextHelper.getInstance().isWindowShown() ||
                    HPChatContextHelper.getInstance().isSound()) {
                ContextHelper.showToastFromResource(R.string.cannot_opened_room, Toast.LENGTH_SHORT);
            } else {
                if (model.getChatRoomData() == null || model.getChatRoomData().getLive() == null) {
                    return;
                }
                getHostActivity().startActivity(ActivityLivePlay.createLivePlayIntentWithFlags6(getHostActivity(),
                        model.getChatRoomData().getLive().getPlay_rtmp(),
                        model.getChatRoomData().getLive().getUid(),
                        model.getChatRoomData().getLive().getAvatar(),
                        false,
                        false,
                        false,
                        false,
                        false,
                        true
                ));
            }
        }
    }

    @Override public void setPresenter(ChatView presenter) {
        attachChatPresenter(presenter);
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_chat_message;
    }

    /**
     * The presenter also becomes a lifecycle observer of this fragment, so it receives the
     * fragment's lifecycle events from then on.
     */
    public void attachChatPresenter(ChatView presenter) {
        chatPresenter = presenter;
        getLifecycle().addObserver(chatPresenter);
    }

    /**
     * Items from MessageChatView are always cast to MessageChatModel. A tap goes to
     * onMessageChildClick and a long action opens the message menu.
     */
    @Override
    public void onItemSelected(View view, Object item) {
        onMessageChildClick(view, (MessageChatModel) item);
    }

    @Override
    public void onItemAction(View view, Object item) {
        showMessageMenu(view, (MessageChatModel) item);
    }

    /**
     * The popup is built once, with the context of the first anchor view. Items, anchor and click
     * listener are reset on every call, so the listener always refers to the message that opened
     * the menu.
     */
    public void showMessageMenu(View view, MessageChatModel messageModel) {
        if (messagePopupMenu == null) {
            messagePopupMenu = new ChatPopupMenu(view.getContext());
            messagePopupMenu.setCancelable(true);
        }

        messagePopupMenu.setItems(chatPresenter.getActionMenu(messageModel));
        messagePopupMenu.setAnchor(view);
        messagePopupMenu.setOnItemClickListener((baseQuickAdapter, itemView, i) -> {
            onMessageMenuItemClick(messageModel, baseQuickAdapter, itemView, i);
        });
        messagePopupMenu.show();
    }

    /**
     * The action is chosen from the item's own index, not from its position i. The presenter can
     * therefore leave out entries without shifting actions: 0 copies, 1 asks before deleting, 2
     * revokes, and any other index does nothing. The popup is dismissed first in every case.
     */
    private void onMessageMenuItemClick(MessageChatModel messageModel, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        messagePopupMenu.dismiss();
        TitledIndexItem menuItem = (TitledIndexItem) messagePopupMenu.getItems().get(i);
        final int index = menuItem.getIndex();

        switch (index) {
            case 2: {
                chatPresenter.revokeMessage(messageModel);
            }
            break;
            case 0: {
                String copiedMessage = null;
                if (getHostActivity() != null) {
                    ClipboardManager clipboard =
                            (ClipboardManager) getHostActivity().
                                    getSystemService(Context.CLIPBOARD_SERVICE);
                    // Only text elements are copied. Other message types, or a missing text
                    // element, leave the clipboard untouched and show no toast.
                    V2TIMMessage message = messageModel.getMessage();
                    if (message != null && message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        V2TIMTextElem v2TIMTextElem = message.getTextElem();
                        if (v2TIMTextElem != null) {
                            copiedMessage = v2TIMTextElem.getText();

                            ClipData clip = ClipData.newPlainText
                                    (ContextHelper.getString(R.string.message), copiedMessage);
                            clipboard.setPrimaryClip(clip);
                            ContextHelper.showToastFromResource(R.string.copy_to_clipboard,
                                    Toast.LENGTH_LONG);
                        }
                    }
                }
            }
            break;
            case 1: {
                // No title is passed. The body fills the delete_confirmation format with the
                // "message" string, and the "no" button has no listener, so it only closes the
                // dialog.
                showConfirmDialog(null, String.format
                                (ContextHelper.getString(R.string.delete_confirmation),
                                        ContextHelper.getString(R.string.message))
                        , ContextHelper.getString(R.string.yes),
                        (dialog, which) -> {
                            deleteMessage(messageModel, dialog, which);
                        }, ContextHelper.getString(R.string.no), null);
            }
            break;
        }
    }

    /**
     * Deletes the message through the presenter and removes its row from the list at once, without
     * waiting for a callback.
     */
    private void deleteMessage(MessageChatModel messageModel, DialogInterface dialog, int which) {
        chatPresenter.deleteMessage(messageModel.getMessage());
        messageChatView.removeMessage(messageModel);
    }

    @Override
    public void onMessageRemoved(MessageChatModel messageModel) {
        chatPresenter.deleteMessage(messageModel.getMessage());
        messageChatView.removeMessage(messageModel);
    }

    /**
     * The scroll runs delayed so the new row is laid out before the list moves to it. Each
     * received message also records a private-chat tracking event.
     */
    @Override
    public void onMessageReceived(MessageChatModel messageModel) {
        messageChatView.addMessage(messageModel);
        messageChatView.runDelayed(messageChatView::smoothScrollToLatest);
        AdjustUtils.trackEvent(AdjustUtils.privateChat);
    }

    /**
     * Removes the list row whose message id matches the given message.
     */
    @Override
    public void onMessageInserted(V2TIMMessage message) {
        messageChatView.removeMessageByMsgId(message);
    }

    @Override
    public void onMessageImageClick(V2TIMMessage message) {
        startActivityFromFunction((activity) -> createPictureIntent(message, activity));
    }

    /**
     * Replaces the whole list. A null load type scrolls smoothly to the end, TYPE_NONE (the first
     * load from onViewReady) jumps there, and any other type keeps the current scroll position.
     */
    @Override
    public void onMessagesLoaded(List<MessageChatModel> models, LoadType loadType) {
        messageChatView.setMessages(models);
        if (loadType == null) {
            messageChatView.runDelayed(messageChatView::smoothScrollToLatest);
        } else if (loadType == LoadType.TYPE_NONE) {
            messageChatView.runDelayed(messageChatView::scrollToLatest);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override public void onListLoaded() {
        messageChatView.clearMessages();
    }

    /**
     * Send, plus and audio all follow the same gate. A missing-profile state other than 0 opens
     * the profile-edit screen with that state. isMenuAllowed being true shows the gift tip
     * instead. Send and plus also stop when isChatLimited returns true. After a successful action,
     * the first-chat flag for the current user is cleared.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivSend) {
            int profileCompletionState = ProfileCompletionHelper.getMissingProfileInfo(getAccount());
            if (profileCompletionState == 0) {
                if (chatPresenter.isMenuAllowed()) {
                    showDisturbGiftTip();
                } else {
                    if (isChatLimited()) return;
                    // The checked text may differ from what was typed. An empty result sends
                    // nothing and keeps the input. On success the field is cleared, which through
                    // afterTextChanged turns the send icon back into plus. A rejection shows a
                    // sensitive-content toast.
                    CheckContentHelper.checkChatTextAndReplace(inputEdit.getText().toString(), new CheckContentHelper.ICheckTextReplaceListener() {
                        @Override public void onSuccess(String text) {
                            if (!TextUtils.isEmpty(text)) {
                                chatPresenter.sendText(text);
                                inputEdit.setText("");
                                SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserId(), false);
                            }
                        }

                        @Override public void onError(String error) {
                            ContextHelper.showToastFromResource(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
                        }
                    }, chatPresenter.getDisposableSet());
                }
            } else {
                startActivityFromFunction((activity) -> createSendIntent(profileCompletionState, activity));
            }
        } else if (viewId == R.id.ivPlus) {
            // Plus works only in chat type 0; in other types initControls has replaced its icon.
            if (chatType != 0) return;
            int profileCompletionState = ProfileCompletionHelper.getMissingProfileInfo(getAccount());
            if (profileCompletionState == 0) {
                if (chatPresenter.isMenuAllowed()) {
                    showDisturbGiftTip();
                } else {
                    if (isChatLimited()) return;
                    updateInputIcons(InputMode.PLUS);
                    SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserId(), false);
                }
            } else {
                startActivityFromFunction((activity) -> createPlusIntent(profileCompletionState, activity));
            }
        } else if (viewId == R.id.ivText) {
            // Returns from the audio row to text input and raises the keyboard.
            updateInputIcons(InputMode.TEXT);
            inputEdit.requestFocus();
            keyboardDetector.showKeyboard();
        } else if (viewId == R.id.ivAudio) {
            int profileCompletionState = ProfileCompletionHelper.getMissingProfileInfo(getAccount());
            if (profileCompletionState == 0) {
                if (chatPresenter.isMenuAllowed()) {
                    showDisturbGiftTip();
                } else {
                    // Switches to the hold-to-record row and closes both the keyboard and, if it
                    // is open, the emoji or plus panel.
                    updateInputIcons(InputMode.AUDIO);
                    keyboardDetector.hideKeyboard();
                    if (messageContainerPanel.getVisibility() == View.VISIBLE) {
                        animateInputPanelHide();
                    }
                    SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserId(), false);
                }
            } else {
                startActivityFromFunction((activity) -> createAudioIntent(profileCompletionState, activity));
            }
        } else if (viewId == R.id.ivEmoji) {
            updateInputIcons(InputMode.EMOJI);
        } else if (viewId == R.id.viewMessageChat) {
            // Tapping the message list closes the keyboard and, with animation, any open panel.
            keyboardDetector.hideKeyboard();
            if (messageContainerPanel.getVisibility() == View.VISIBLE) {
                animateInputPanelHide();
            }
        } else if (viewId == R.id.ivGift) {
            // Gift only needs a complete profile; it skips the isMenuAllowed and chat-limit
            // checks.
            int profileCompletionState = ProfileCompletionHelper.getMissingProfileInfo(getAccount());
            if (profileCompletionState == 0) {
                showGiftDialog();
                SaveGlobalHelper.getInstance().setFirstChat(getAccount().getProfile().getUserId(), false);
            } else {
                startActivityFromFunction((activity) -> createGiftIntent(profileCompletionState, activity));
            }
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height) {

    }

    /**
     * Padding is cleared only when no panel is open. When a panel replaced the keyboard, its space
     * has to stay reserved.
     */
    @Override
    public void onKeyboardHidden() {
        if (messageContainerPanel.getVisibility() == View.GONE) {
            contentView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Lifts the content by the keyboard height and saves that height so later panel animations use
     * the real value. Any open panel is hidden because the keyboard takes its place.
     */
    @Override
    public void onKeyboardShown() {
        contentView.setPadding(0, 0, 0, keyboardDetector.getKeyboardHeight());
        keyboardDetector.saveKeyboardHeight();
        if (messageContainerPanel.getVisibility() == View.VISIBLE) {
            messageContainerPanel.setVisibility(View.GONE);
        }
        messageChatView.scrollToLatest();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for every edit, including setText from insertEmoji and after sending. It shows the send
     * icon for any non-empty text and the plus icon for empty text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            updateInputIcons(InputMode.SEND);
        } else {
            updateInputIcons(InputMode.UNSEND);
        }
    }

    /**
     * The message view is registered as lifecycle observer and chat listener before loadHistory,
     * so the loaded history reaches it. TYPE_NONE makes onMessagesLoaded jump to the newest
     * message.
     */
    @Override protected void onViewReady() {
        initSensor();
        framePanel.post(this::updatePanelHeight);
        getLifecycle().addObserver(messageChatView);
        chatPresenter.addChatListener(messageChatView);
        chatPresenter.loadHistory(LoadType.TYPE_NONE);
        chatPresenter.loadChatLimit();
    }

    /**
     * Applies only when the presenter's canSend is true. If the chat user's grade level is below
     * the shared chat-limit level, a toast is shown and true is returned. For example, level 2
     * against a limit of 5 is blocked, while level 5 passes. Null chat info never blocks.
     */
    @Override
    public boolean isChatLimited() {
        if (chatPresenter.canSend()) {
            ChatRoomMember chatRoomInfo = chatPresenter.getChatInfo();
            if (chatRoomInfo != null
                    && chatRoomInfo.getChatUser().getGrade().getLv() < ShareSettingHelper.getInstance().getChatLimitLevel()) {
                ContextHelper.makeToast(getContext(),
                        getString(R.string.chat_limit_level), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Reads type and channel from the arguments, builds a ChatMessagePresenter when none has been
     * attached, binds every view and makes this fragment their listener.
     */
    @Override protected void initControls(View contentView) {
        String chatChannelId = "";
        if (getArguments() != null) {
            chatType = getArguments().getInt("Type");
            chatChannelId = getArguments().getString("UserId");
        }

        if (chatPresenter == null) {
            new ChatMessagePresenter(this, getAccount(), chatChannelId);
        }

        inputEdit = contentView.findViewById(R.id.edInput);
        messageChatView = contentView.findViewById(R.id.viewMessageChat);
        textModeIcon = contentView.findViewById(R.id.ivText);
        audioModeIcon = contentView.findViewById(R.id.ivAudio);
        plusIcon = contentView.findViewById(R.id.ivPlus);
        sendIcon = contentView.findViewById(R.id.ivSend);
        emojiIcon = contentView.findViewById(R.id.ivEmoji);
        textInputView = contentView.findViewById(R.id.viewText);
        audioInputView = contentView.findViewById(R.id.viewAudio);
        messageContainerPanel = contentView.findViewById(R.id.containerPanel);
        keyboardDetector = contentView.findViewById(R.id.keyboardDetector);
        framePanel = contentView.findViewById(R.id.framePanel);
        // The field is the inner viewContent view, not the root passed in; the parameter shadows
        // the field, so this. is required here.
        this.contentView = contentView.findViewById(R.id.viewContent);
        giftButton = contentView.findViewById(R.id.ivGift);
        inputPanel = contentView.findViewById(R.id.viewInputPanel);
        inputContainer = contentView.findViewById(R.id.viewInputContainer);

        giftButton.setOnClickListener(this);
        emojiIcon.setOnClickListener(this);
        textModeIcon.setOnClickListener(this);
        plusIcon.setOnClickListener(this);
        audioModeIcon.setOnClickListener(this);
        sendIcon.setOnClickListener(this);
        messageChatView.setOnClickListener(this);
        audioInputView.setOnTouchListener(this);

        messageChatView.setClickObserver(this);
        inputEdit.addTextChangedListener(this);

        // Non-zero chat types hide the input container and adjust the margins. The plus icon shows
        // the send image at half alpha, while onClick ignores its taps in these types.
        if (chatType != 0) {
            inputContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputPanel.getLayoutParams();
            layoutParams.setMarginStart((int) My.Device.dpToPixels(8));

            LinearLayout.LayoutParams giftLayoutParams = (LinearLayout.LayoutParams) giftButton.getLayoutParams();
            giftLayoutParams.setMarginEnd((int) My.Device.dpToPixels(16));
            plusIcon.setImageResource(R.drawable.ic_live_chat_send);
            plusIcon.setAlpha(0.5f);
        }
    }

    @Override
    public void openChatTeam(String teamId) {
        startActivityFromFunction((activity) -> createChatTeamIntent(teamId, activity));
    }

    /**
     * Puts the smile's name into the text at the caret, or over the selected range, and covers it
     * with an image span. A selection beyond the text length falls back to 0. For example, in "hi"
     * with the caret at 2 and a four-character name, the span covers 2 to 6 and the caret moves to
     * 6. Any exception is logged and the text is left as it was.
     */
    @Override
    public void insertEmoji(Smile smile) {
        try {
            SpannableStringBuilder s = new SpannableStringBuilder(inputEdit.getText());
            int selectionStart = inputEdit.getSelectionStart();
            int selectionEnd = inputEdit.getSelectionEnd();

            if (s.length() < selectionStart) selectionStart = 0;
            if (s.length() < selectionEnd) selectionEnd = 0;

            if (selectionStart == selectionEnd) {
                s.insert(selectionStart, smile.name);
            } else {
                s.replace(selectionStart, selectionEnd, smile.name);
            }

            // build the smile span and set it over the inserted text
            ImageSpan span = SmileyRegistry.getSmileySpan(smile.name,
                    ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_18));

            if (span != null) {
                s.setSpan(span, selectionStart, selectionStart + smile.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //move caret
            selectionStart = selectionStart + smile.name.length();

            // write new string
            inputEdit.setText(s, TextView.BufferType.SPANNABLE);
            inputEdit.setSelection(selectionStart, selectionStart);
            inputEdit.requestFocus();
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * A failed message is deleted and resent. An avatar tap opens the user's own profile or the
     * sender's, except in chat type 2. The play control plays a gift effect once per message. The
     * frame either joins a team or starts the live-room permission chain.
     */
    public void onMessageChildClick(View view, MessageChatModel model) {
        int viewId = view.getId();
        if (viewId == R.id.ivFail) {
            // The same message object is deleted first and then passed to resend.
            chatPresenter.deleteMessage(model.getMessage());
            LogUtils.verbose("IMHelp", "resendTime:" + model.getMessage().getTimestamp());
            chatPresenter.resendMessage(model.getMessage());

        } else if (viewId == R.id.ivAvatar) {
            if (chatType == 2) return;

            if (getAccountSession() != null
                    && !TextUtils.isEmpty(model.getMessage().getSender())
                    && model.getMessage().getSender().
                    equals(getAccountSession().getAccount().getUserId())) {
                startActivityFromFunction(ActivityProfile::createIntent);
            } else {
                startActivityFromFunction((activity) -> createProfileIntent(model, activity));
            }

        } else if (viewId == R.id.tvPlay) {
            V2TIMMessage message = model.getMessage();
            // The message's extensions record whether its effect was played. An "isPlay" key means
            // it was already played, and a toast is shown instead.
            V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                    boolean sendAlready = false;
                    for (V2TIMMessageExtension v2TIMMessageExtension : v2TIMMessageExtensions) {
                        if ("isPlay".equals(v2TIMMessageExtension.getExtensionKey())) {
                            sendAlready = true;
                            break;
                        }
                    }

                    if (!sendAlready) {
                        if (model.getChatRoomData() != null){
                            // The extension is written only when the effect dialog reports
                            // success, so a closed or failed playback can be retried.
                            showGiftEffectDialog(model.getChatRoomData().getGift().getPath(), 1, () -> {
                                V2TIMMessageExtension v2TIMMessageExtension = new V2TIMMessageExtension();
                                v2TIMMessageExtension.setExtensionKey("isPlay");
                                v2TIMMessageExtension.setExtensionValue("1");
                                v2TIMMessageExtensions.add(v2TIMMessageExtension);
                                V2TIMManager.getMessageManager().setMessageExtensions(message, v2TIMMessageExtensions, null);
                                model.setPlay(true);
                                messageChatView.updateMessage(model);
                            });
                        }
                    } else {
                        ContextHelper.showToast("only play once time", Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onError(int code, String s) {
                    // If the extensions cannot be read, the effect plays anyway. Only the local
                    // model is marked as played and no extension is written, so later taps may
                    // play it again.
                    if (model.getChatRoomData() != null) {
                        showGiftEffectDialog(model.getChatRoomData().getGift().getPath(), 1, () -> {
                            model.setPlay(true);
                            messageChatView.updateMessage(model);
                        });
                    }
                }
            });
        } else if (viewId == R.id.frameContainer) {
            // Type 10001 with a team joins that team. Any other tapped frame, when a host activity
            // exists, starts the camera, audio and storage chain that ends in openLiveRoom.
            if (model.getChatRoomData() != null && model.getChatRoomData().getTeam() != null && model.getChatRoomData().getType() == 10001) {
                chatPresenter.joinTeam(model.getChatRoomData().getTeam().getId(), model.getChatRoomData().getTeam().getTid());
            }else if (getHostActivity() != null) {
                ProgramControllerHelper.getController().getPermissionExecutor()
                        .request(getHostActivity(), EPermission.CAMERA, (permission, isAllowed, showDetails) -> {
                            requestRecordAudioPermissionForLive(model, permission, isAllowed, showDetails);
                        });
            }
        }
    }

    /**
     * All four profile-edit factories build the same intent from the missing-profile state. They
     * are passed to startActivityFromFunction, which supplies the activity.
     */
    private static Intent createGiftIntent(int profileCompletionState, Activity activity) {
        return ActivityChooseEdit.newIntent(activity, profileCompletionState);
    }

    private static Intent createAudioIntent(int profileCompletionState, Activity activity) {
        return ActivityChooseEdit.newIntent(activity, profileCompletionState);
    }

    private static Intent createPlusIntent(int profileCompletionState, Activity activity) {
        return ActivityChooseEdit.newIntent(activity, profileCompletionState);
    }

    private static Intent createSendIntent(int profileCompletionState, Activity activity) {
        return ActivityChooseEdit.newIntent(activity, profileCompletionState);
    }

    private static Intent createChatTeamIntent(String teamId, Activity activity) {
        return ActivityChatTeam.newIntent(activity, teamId);
    }

    private static Intent createPictureIntent(V2TIMMessage message, Activity activity) {
        return ActivityMessagePicture.newIntent(activity, message);
    }

    private static Intent createProfileIntent(MessageChatModel model, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, model.getMessage().getSender());
    }

    /**
     * Closes the keyboard, stops any voice playback and unregisters the proximity listener,
     * pairing with the registration in onAccountChanged.
     */
    @Override public void onPause() {
        super.onPause();
        keyboardDetector.dismissKeyboard();
        if (AudioPlayManager.getInstance() != null) {
            AudioPlayManager.getInstance().stopPlayback();
        }

        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(proximityListener);
        }
    }

    /**
     * Prepares the keyboard detector for input and registers the proximity listener, but only when
     * initSensor found both the service and a proximity sensor.
     */
    @Override protected void onAccountChanged(UserSessionContext model) {
        super.onAccountChanged(model);
        keyboardDetector.prepareInput();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Pressing the audio row starts the record-audio and storage permission chain that opens the
     * recording dialog. Moving and releasing report whether the finger is outside the view, and
     * release or cancel closes the dialog. Returning true consumes the press, so the later move
     * and up events are delivered here.
     */
    @Override public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO, (permission, isAllowed, showDetails) -> {
                onRecordAudioPermissionResult(permission, isAllowed, showDetails);
            });
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            if (audioRecordPresenter != null) {
                audioRecordPresenter.setRecordingState(TouchUtils.isTouchOutside(view, event));
            }
            dismissAudioRecordDialog();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (audioRecordPresenter != null) {
                audioRecordPresenter.setRecordingState(TouchUtils.isTouchOutside(view, event));
            }
        }
        return true;
    }

    /**
     * Audio permission leads to a storage request. Both must be granted before the recording
     * dialog appears.
     */
    private void onRecordAudioPermissionResult(EPermission permission, boolean isAllowed, boolean showDetails) {
        if (permission == EPermission.RECORD_AUDIO && isAllowed) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE, (permission1, isAllowed1, showDetails1) -> {
                onStoragePermissionGranted(permission1, isAllowed1, showDetails1);
            });
        }
    }

    private void onStoragePermissionGranted(EPermission permission, boolean isAllowed, boolean showDetails) {
        if (permission == EPermission.STORAGE && isAllowed) {
            showAudioRecordDialog();
        }
    }

    /**
     * Closes the gift dialog before opening the VIP dialog.
     */
    @Override
    public void onVipRequired() {
        FragmentAddUtils.dismissDialog(chatGiftDialog);
        showVipDialog();
    }

    /**
     * The gift dialog is always closed. Only gifts of mode 12, 14 or 15 play an effect, with the
     * chosen number as the send count and no success listener.
     */
    @Override
    public void onGiftSelected(ILiveGift iLiveGift, int number) {
        FragmentAddUtils.dismissDialog(chatGiftDialog);
        if (iLiveGift.getMode() == 12 || iLiveGift.getMode() == 14 || iLiveGift.getMode() == 15) {
            showGiftEffectDialog(iLiveGift.getPath(), number, null);
        }
    }

    /**
     * Does nothing without a host activity. getDefaultSensor returns null on devices without a
     * proximity sensor, and then the listener is never registered.
     */
    private void initSensor() {
        if (getHostActivity() == null) return;
        sensorManager = (SensorManager) getHostActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * Marks every message in the list as read.
     */
    @Override
    public void onChatReset() {
        messageChatView.markAllRead();
    }
}
