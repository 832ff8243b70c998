/*
 * Abstract base for chat screen fragments that turns the chat adapter's callbacks into
 * confirmations, dialogs and activity launches, and passes lifecycle events to the input
 * controller and the chat host. Subclasses supply the RecyclerView, the keyboard, view setup and
 * model binding. onViewCreated builds the cell factory from the HUD root, calls setupViews, then
 * binds the model that the host activity provides through ChatModelProvider. The translation
 * manager and the image picker are created lazily and reused. Picked media come back through
 * onActivityResult or the picker callbacks and reach the onMediaListSelected and onFilesSelected
 * hooks, which do nothing unless overridden.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.adapters.ChatItemList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.CommunityGuidelinesDialogs;
import com.daltador.alive.help_classes.FileUtils;
import com.daltador.alive.help_classes.ImagePicker;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.VerificationStatus;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessageImage;
import com.daltador.alive.models.ISupportText;
import com.daltador.alive.models.ISupportTranslation;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageSingle;
import com.daltador.alive.models.ModelMessageText;
import com.daltador.alive.models.ModelTranslation;
import com.daltador.alive.servers.notifications.DeepLinkRouter;
import com.daltador.alive.servers.translation.TranslationManager;
import com.daltador.alive.servers.translation.TranslationResult;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityShare;
import com.daltador.alive.ui.custom.RecyclerScrollUtils;
import com.daltador.alive.ui.dialogs.ProfileDialogs;
import com.daltador.alive.ui.dialogs.ReportReasonDialog2;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.EntryForwardData;

import gallery.Media;

import chat.message.MessageFlags;
import chat.message.MessageEntry;

import app.chat.entries.ChatEntry;

import app.dorbeno.KeyboardScreen;

import app.feed.adapters.ChatCallbacks;
import app.feed.adapters.ChatMessageCellFactory;

import app.chat2.MenuAction;

import app.chat5.ChatHost;
import app.chat5.PhotosDisabledDialog;

import app.chatlist.ChatListHost;
import app.chatlist.ConversationPresenter;
import app.chatlist.MainThreadChatListener;
import app.chatlist.UserProfile;

import app.model3.MediaPickerState;

import app.reporting.ChangedMessagesSaver;

import app.core.ExecutorPools;

import app.ui.BottomSheets;

import app.ui.views.CopyTextControl;

import app.anim.ViewAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public abstract class BaseChatFragment extends BaseAccountFragment implements ChatCallbacks,
                                                                              InitLifecycle,
                                                                              ConversationPresenter.ConversationView {

    /**
     * Receives every beginInit, endInit and isCheckPassed call. It is built with the fragment, so
     * it is never null.
     */
    private InitLifecycle                  initializer = new InitializationState();
    /**
     * Created by getTranslationController with the session from its first call. Later calls reuse
     * it, even if they pass a different session.
     */
    private TranslationManager             translationController;
    /**
     * Stays null until onViewCreated assigns it, so getCellFactory returns null before the view
     * exists.
     */
    private ChatMessageCellFactory         hudController;
    /**
     * Created on first use by getMediaHelper and kept for the fragment's lifetime.
     */
    private ImagePicker                    mediaHelper;
    /**
     * Replaced on every copyText call. The CopyTextControl listener reads it through
     * getDialogContainer, so it always dismisses the most recently created container.
     */
    private DialogContainer                dialogContainer;

    /**
     * Return RecyclerView with chat items
     */
    protected abstract RecyclerView getRecyclerView();

    /**
     * @return Active keyboard
     */
    protected abstract KeyboardScreen getInputController();

    /**
     * Return current chat dialogue
     */
    protected ChatListHost getChatModel() {
        // The host activity (the chat pages sit in DialoguesBaseFragment's pager) must implement
        // ChatModelProvider, or this cast throws ClassCastException.
        return ((ChatModelProvider) getHostCallbacks()).getDialogue();
    }

    /**
     * Most methods below call methods on this result without a null check. Subclasses must return
     * a live host whenever menu, click or lifecycle callbacks can arrive.
     */
    @Override
    public abstract ChatHost getChatContext();

    @Override
    public void showMessageIfNotEmpty(CharSequence message) {
        // TextUtils.isEmpty is true for both null and "", so neither one reaches showMessage.
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
        }
    }

    /**
     * Sets the keyboard's visibility to the opposite of the argument: true calls
     * setKeyboardVisible(false). Does nothing when there is no input controller.
     */
    public void setInputVisible(boolean isVisibleInput) {
        KeyboardScreen keyboardScreen = getInputController();
        if (keyboardScreen != null) {
            keyboardScreen.setKeyboardVisible(!isVisibleInput);
        }
    }

    /**
     * Behaves exactly like setInputVisible: an argument of true makes setKeyboardVisible(false)
     * run.
     */
    public void setInputVisibleFlag(boolean isSwipeDisabled) {
        KeyboardScreen view = getInputController();
        if (view != null) {
            view.setKeyboardVisible(!isSwipeDisabled);
        }
    }

    public void markFeedbacksAsRead() {
        getChatContext().clearMessages();
    }

    /**
     * Redraws only the rows currently on screen, passing ChatItemList.PAYLOAD_FIRST as the change
     * payload.
     */
    public void notifyProfileUpdated(UserProfile profile) {
        notifyVisibleItemChanged(ChatItemList.PAYLOAD_FIRST);
    }

    protected abstract void setupViews(View layoutView);

    /**
     * Does nothing until the fragment has a view and a non-null model. Each call runs initControls
     * again before bindViews, so bindViews always works on freshly initialised controls.
     */
    public void bindChatModel(ChatListHost model) {
        View view = getView();
        if (model == null || null == view) return;
        initControls(view);
        bindViews(model, view);
    }

    protected abstract void initControls(View layoutView);

    protected abstract void bindViews(ChatListHost model, View layoutView);

    @Override
    public ChatMessageCellFactory getCellFactory() {
        return hudController;
    }

    /**
     * After the photo restriction and guidelines checks, an actionId of 1 opens the image manager
     * and any other value starts video capture.
     */
    public void pickMedia(int actionId) {
        openImagePickerIfAllowed(actionId);
    }

    /**
     * Receives images from the image manager result (request 1001) and from the picker's
     * single-image and multi-image callbacks. The default does nothing.
     */
    protected void onMediaListSelected(List files) {
    }

    /**
     * Receives the file from a successful video capture in the picker callback. The default does
     * nothing.
     */
    protected void onFilesSelected(List files) {
    }

    @Override
    public void onUserSelected(Media data) {
        // Opens the full-screen gallery with the subclass's selected images and the tapped media
        // item.
        startActivityFromFunction(activity -> createGalleryIntent(data, activity));
    }

    /**
     * The default returns a new empty list on each call, so the gallery opens with no images
     * preselected.
     */
    protected List getSelectedImages() {
        return new ArrayList();
    }

    /**
     * Builds the intent from getContext() and ignores the activity argument.
     */
    private Intent createGalleryIntent(Media media, Activity activity) {
        return ActivityImageGallery.createIntent(getContext(), getSelectedImages(), media);
    }

    /**
     * Stops silently when the chat host reports a photo restriction or the fragment is detached
     * from its context.
     */
    private void openImagePickerIfAllowed(int actionId) {
        ChatHost chatContext = getChatContext();
        if (chatContext.checkPhotoRestriction())
            return;
        Context context = getContext();
        if (context == null)
            return;

        // If photo upload is disabled, the && short-circuits, tryShow is never called and nothing
        // opens. If tryShow returns true, the manager opens immediately. Otherwise opening depends
        // on the callback passed to tryShow, which opens the same screen.
        if (VersionFeatures.isPhotoUploadEnabled() && CommunityGuidelinesDialogs.tryShow(chatContext.getAccountSession(), 2, null, context, () -> openImageManagerForChat(chatContext, actionId))) {
            openImageManager(getContext(), chatContext.getChatId(), actionId);
        }
    }

    private void openImageManagerForChat(ChatHost chatContext, int actionId) {
        openImageManager(getContext(), chatContext.getChatId(), actionId);
    }

    /**
     * Only an actionId of exactly 1 takes the image-manager branch. Every other value, 0 included,
     * goes to captureVideo(0) on the lazily created picker.
     */
    private void openImageManager(Context context, String chatId, int actionId) {
        if (1 == actionId) {
            Intent intent = new Intent(context, ActivityImageManager.class);
            intent.putExtra("maxCount", 3);
            intent.putExtra("source", 1);
            intent.putExtra("generateNameType", 1);
            intent.putExtra("chatId", chatId);
            // The result comes back to onActivityResult under 1001, where the "Tag" extra is
            // parsed. The two numbers must stay equal.
            startActivityForResult(intent, 1001);
        } else {
            getMediaHelper().captureVideo(0);
        }
    }

    @Override
    public void onMessageAction(MenuAction actionId, ModelMessageBase message) {
        // MESSAGE_COMMENT casts without a check and throws ClassCastException for messages that
        // are not ModelMessageSingle. The copy actions test isSupportText or isSupportTranslation
        // before casting. Actions not listed are ignored.
        switch (actionId) {
        case MESSAGE_COMMENT: {
            ((ModelMessageSingle) message).tryAddComment();
            break;
        }
        case MESSAGE_TRANSLATE: {
            translateMessage(message);
            break;
        }
        case MESSAGE_COPY: {
            if (message.isSupportText()) {
                // Safe to cast only because isSupportText returned true.
                ISupportText model = (ISupportText) message;
                copyText(model.copyText());
            }
            break;
        }
        case MESSAGE_COPY_TRANSLATION: {
            if (message.isSupportTranslation()) {
                ISupportTranslation model = (ISupportTranslation) message;
                copyText(model.copyTranslation());
            }
            break;
        }
        case MESSAGE_DELETE: {
            confirmDeleteMessage(message);
            break;
        }
        case MESSAGE_FORWARD: {
            forwardMessage(message);
            break;
        }
        default: {
            break;
        }
        }
    }

    /**
     * Copies nothing. The text goes to DeepLinkRouter, which dispatches it from the host activity
     * under the current account session. Returns early when the fragment has no host activity.
     */
    @Override
    public void onCopyText(String text) {
        final FragmentActivity activity = getHostActivity();
        if (activity == null) return;

        new DeepLinkRouter(getAccountSession())
                .dispatch(activity, text, false);
    }

    @Override
    public void onImageClick(IModelMessageImage message) {
        // acceptPictures runs on the message's chat only when the user confirms the bottom sheet.
        BottomSheets.confirmWithTitle(this, com.daltador.alive.R.string.accept_pictures_dialog_header, com.daltador.alive.R.string.accept_pictures_dialog_message, () -> message.getChat().acceptPictures());
    }

    /**
     * Resolves the sender through the chat host's getMessageView and previews that profile. A null
     * result is ignored in previewProfile.
     */
    @Override
    public void onMessageLongClick(ModelMessageBase message) {
        ChatHost chatContext = getChatContext();
        UserProfile view = chatContext.getMessageView(message.getMessage());
        previewProfile(view);
    }

    /**
     * Does nothing for a null profile or while the chat host is editing. The id comparison calls
     * equals on the profile's id, so that id must be non-null.
     */
    private void previewProfile(UserProfile profile) {
        if (profile == null)
            return;
        ChatHost chatContext = getChatContext();
        if (chatContext.isEditing())
            return;
        // When the profile's id equals the id from getPendingAck, the settings profile screen
        // opens instead of ActivityProfile.
        if (profile.getId2().equals(chatContext.getPendingAck().getId2()))
            startActivityFromFunction(ActivitySettings::profileIntent);
        else {
            final UserProfile messageUser = profile;
            startActivityFromFunction(activity -> createProfileIntent(messageUser, activity));
        }
    }

    private static Intent createProfileIntent(UserProfile profile, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, profile.getId2());
    }

    @Override
    public void onChatAction(MenuAction actionId, ChatHost chatContext) {
        // Actions not listed here fall through without any effect.
        switch (actionId) {
        case CHAT_ACTION_IGNORE:
            confirmHideChat(chatContext);
            break;
        case CHAT_ACTION_PREVIEW_PROFILE:
            previewProfile(chatContext.getPrimaryAck());
            break;
        case CHAT_ACTION_REPORT_USER:
            reportChatUser(chatContext);
            break;
        case CHAT_ACTION_ADMIN_INFO:
            showChatInfo(chatContext);
            break;
        case CHAT_ACTION_DELETE_HISTORY:
            confirmDeleteHistory(chatContext);
            break;
        }
    }

    /**
     * Editing blocks the action. On confirmation, clearInput is called on the chat host.
     */
    private void confirmDeleteHistory(ChatHost model) {
        if (model.isEditing())
            return;
        BottomSheets.confirm(this, com.daltador.alive.R.string.delete_chat_history_confirmation, () -> model.clearInput());
    }

    /**
     * Editing blocks the action. On confirmation, hide is called on the chat host.
     */
    private void confirmHideChat(ChatHost model) {
        if (model.isEditing())
            return;
        BottomSheets.confirm(this, com.daltador.alive.R.string.hide_chat_confirmation, () -> model.hide());
    }

    /**
     * Has the shape of DialogInterface.OnClickListener so that the warning dialog's Next button
     * can call it. It reports the chat's primary user.
     */
    private void reportUserAfterWarning(UserSessionContext session, ChatHost chatContext, DialogInterface dialogInterface, int i) {
        startReportDialog(session, chatContext.getPrimaryAck());
    }

    /**
     * Shows the chat host's JSON in a dialog whose "Copy To Clipboard" button puts that same
     * string on the clipboard.
     */
    private void showChatInfo(ChatHost model) {
        final Context context = getContext();
        if (context == null) return;
        // Any exception from toJson or the dialog is logged, and no dialog appears.
        try {
            final String info = model.toJson().toString();
            DialogInterface.OnClickListener copyListener = (dialogInterface, i) -> copyTextToClipboard(info, context, dialogInterface, i);
            Dialogs.showDialog(context, "Chat Info", info, "Copy To Clipboard", copyListener, null, null, "Cancel", null);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Copies the text and confirms with a short toast. The dialog and index arguments only let it
     * serve as a click listener.
     */
    private static void copyTextToClipboard(String text, Context context, DialogInterface dialogInterface, int i) {
        ContextHelper.copyToClipboard(text);
        ContextHelper.makeToast(context, "Text has been copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * The gates run in order: host activity present and not editing, account not restricted, chat
     * header status None, then a verification warning if the account is not verified. Only a path
     * that passes every gate reaches the report dialog, either directly or through the warning's
     * Next button.
     */
    private void reportChatUser(ChatHost model) {
        final Activity activity = getHostActivity();
        if (activity == null || model.isEditing())
            return;
        final UserSessionContext session = model.getAccountSession();
        if (isAccountRestricted(session)) {
            // The value 4 travels through showRestrictedMenu into both ProfileDialogs reporting
            // calls.
            int actionId = 4;
            showRestrictedMenu(actionId);
            return;
        }
        final FullProfileDetails account = session.getAccount();
        final VerificationStatus chatStatus = model.getHeaderInfo();
        // Any status other than None, including ones showRestrictedDialog has no text for, stops
        // the report and shows the restriction dialog.
        if (chatStatus != VerificationStatus.None) {
            showRestrictedDialog(chatStatus);
            return;
        }
        String warning;
        // The feature flag chooses both the check and the message. With new verification the check
        // is ProfileUtils.isVerified with not_verified_report; otherwise it is isTsVerified with
        // not_verified_ts_report.
        if (VersionFeatures.isNewVerification()) {
            if (ProfileUtils.isVerified(account))
                warning = null;
            else
                warning = ContextHelper.getString(com.daltador.alive.R.string.not_verified_report);
        } else {
            if (ProfileUtils.isTsVerified(account))
                warning = null;
            else
                warning = ContextHelper.getString(com.daltador.alive.R.string.not_verified_ts_report);
        }
        // warning is null for verified accounts, so isEmpty sends them straight to
        // startReportDialog without a dialog.
        if (!TextUtils.isEmpty(warning)) {
            final DialogInterface.OnClickListener ok = (ok_dialog, ok_i) ->
                    reportUserAfterWarning(session, model, ok_dialog, ok_i);
            // Bound to the Account management button. Despite its name, it opens the settings
            // account management screen.
            final DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    Intent intent = ActivitySettings.accountManagementIntent(activity);
                    startActivity(intent);
                }
            };
            Dialogs.showDialog(activity, null, warning, ContextHelper.getString(com.daltador.alive.R.string.next), ok, null, null, ContextHelper.getString(com.daltador.alive.R.string.account_management), cancel);
        } else
            startReportDialog(session, model.getPrimaryAck());
    }

    /**
     * profile must be non-null, because its id and gender code are read before the report dialog
     * is built and shown under the tag "StartReportDialog".
     */
    private void startReportDialog(UserSessionContext session, UserProfile profile) {
        ReportReasonDialog2.newPostReport(session, "FCR", profile.getId2(), profile.getGender().getCode()).show(getFragmentManager(), "StartReportDialog");
    }

    /**
     * Null or None shows nothing. Default, NotVerified and NotVerifiedExtended each map to their
     * own restriction text. Any other status shows the dialog with an empty message. No dialog
     * appears when the host activity is gone.
     */
    private void showRestrictedDialog(VerificationStatus status) {
        if (status != null && status != VerificationStatus.None) {
            String reason;
            if (status == VerificationStatus.Default)
                reason = ContextHelper.getString(com.daltador.alive.R.string.action_restricted_report_user);
            else if (status == VerificationStatus.NotVerified)
                reason = ContextHelper.getString(com.daltador.alive.R.string.action_restricted_verify_report_user);
            else if (status == VerificationStatus.NotVerifiedExtended)
                reason = ContextHelper.getString(com.daltador.alive.R.string.action_restricted_ts_verify_report_user);
            else
                reason = "";

            FragmentActivity activity = getHostActivity();
            if (activity != null) {
                Dialogs.showDialog(activity, ContextHelper.getString(com.daltador.alive.R.string.action_restricted), reason, ContextHelper.getString(com.daltador.alive.R.string.ok), null, null, null, null, null);
            }
        }
    }

    /**
     * True when ProfileUtils.isNotStatusOne holds for the session's account. Subclasses may
     * override the rule.
     */
    protected boolean isAccountRestricted(UserSessionContext session) {
        return ProfileUtils.isNotStatusOne(session.getAccount());
    }

    /**
     * The source is passed unchanged to reportCompleteProfile or reportDoLater, whichever button
     * the user taps.
     */
    protected void showRestrictedMenu(int source) {
        FragmentActivity activity = getHostActivity();
        showMenuDialog(ProfileDialogs.createCompleteProfileView(activity, (view) -> onCompleteProfileClicked(source, view), (view) -> onDismissWarningClicked(source, view)));
    }

    /**
     * Reports the choice, closes the menu, then starts ActivityCompleteProfile. The menu is hidden
     * before the new activity starts.
     */
    private void onCompleteProfileClicked(int source, View view) {
        ProfileDialogs.reportCompleteProfile(source);
        hideMenu();
        startActivity(new Intent(getHostActivity(), ActivityCompleteProfile.class));
    }

    private void onDismissWarningClicked(int source, View view) {
        ProfileDialogs.reportDoLater(source);
        hideMenu();
    }

    @Override
    public void onConversationReady(ChatHost context) {
        // PhotosDisabledDialog, built for the conversation's account session, decides whether
        // anything is shown.
        PhotosDisabledDialog photosDisabledDialog = new PhotosDisabledDialog(context.getAccountSession());
        photosDisabledDialog.showPhotosDisabledDialog(getHostActivity());
    }

    @Override
    public void onConversationDetached(ChatHost context) {
        // Accounts under review get only the review message. All others get a happy-chatting title
        // and a message formatted with the primary user's name. Both versions get OK and
        // read-guidelines buttons.
        UserProfile chatUser = context.getPrimaryAck();
        BottomSheets.Builder dialog = new BottomSheets.Builder(getHostActivity());
        if (ProfileUtils.isUnderReview(chatUser))
            dialog.setMessage(com.daltador.alive.R.string.about_account_currently_under_review);
        else {
            dialog.setTitle(com.daltador.alive.R.string.happy_chatting);
            dialog.setMessage(String.format(ContextHelper.getString(com.daltador.alive.R.string.first_chat_community), chatUser.getName()));
        }
        dialog.setNeutralText(com.daltador.alive.R.string.ok).setNeutralListener(view -> onGuidelinesConfirmed(view))
              .setPositiveText(com.daltador.alive.R.string.read_community_guidelines)
              .setPositiveListener(view -> openCommunityGuidelines(context, view));
        showMenuDialog(dialog.show());
    }

    private void onGuidelinesConfirmed(View view) {
        hideMenu();
    }

    /**
     * Closes the menu, then hands the session to CommunityGuidelinesDialogs.shouldShowGuidelines.
     */
    private void openCommunityGuidelines(ChatHost context, View view) {
        hideMenu();
        CommunityGuidelinesDialogs.shouldShowGuidelines(context.getAccountSession());
    }

    /**
     * Searches the whole window that contains layoutView, not just this fragment's layout. The
     * cast throws if the viewHud view is not a HudRootView.
     */
    public HudRootView findHudRoot(View layoutView) {
        return (HudRootView) ViewAnimator.findViewByIdInWindow(layoutView, com.daltador.alive.R.id.viewHud);
    }

    @Override
    public void onViewChanged(ChatHost context) {
        // Redraws the visible rows with ChatItemList.PAYLOAD_THIRD.
        notifyVisibleItemChanged(ChatItemList.PAYLOAD_THIRD);
    }

    /**
     * Passes the first and last visible positions from RecyclerScrollUtils, and the payload, to
     * ChatItemList.onItemRangeChanged. Returns early with no RecyclerView.
     */
    private void notifyVisibleItemChanged(Object payload) {
        final RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) return;
        final int firstVisible = RecyclerScrollUtils.getFirstVisiblePosition(recyclerView);
        final int lastVisible = RecyclerScrollUtils.getLastVisiblePosition(recyclerView);
        getChatAdapter().onItemRangeChanged(firstVisible, lastVisible, payload);
    }

    /**
     * Returns null when there is no RecyclerView. The cast requires the attached adapter to be a
     * ChatItemList. scrollToBottom, notifyMessageChanged and the translation path call methods on
     * the result directly.
     */
    protected ChatItemList getChatAdapter() {
        RecyclerView recyclerView = getRecyclerView();
        return recyclerView != null ? (ChatItemList) recyclerView.getAdapter()
                : null;
    }

    /**
     * Runs only when an input controller exists. The chat host gets a listener wrapped by
     * MainThreadChatListener for the new session before the keyboard is resumed.
     */
    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);

        final KeyboardScreen keyboardScreen = getInputController();
        if (keyboardScreen != null) {
            ChatHost chatContext = getChatContext();
            chatContext.setAdapterListener(MainThreadChatListener.wrap(session, this));

            keyboardScreen.onResume();
        }
    }

    /**
     * In the base class createMenuAnchor returns null, so no menu appears unless a subclass
     * supplies an anchor.
     */
    public void showChatMenu() {
        View anchor = createMenuAnchor(getCellFactory());
        if (anchor == null)
            return;

        showMenuDialog(anchor);
    }

    protected View createMenuAnchor(ChatMessageCellFactory builder) {
        return null;
    }

    @Override
    public void beginInit() {
        initializer.beginInit();
    }

    @Override
    public void endInit() {
        initializer.endInit();
    }

    @Override
    public boolean isCheckPassed() {
        return initializer.isCheckPassed();
    }

    /**
     * Returns the keyboard itself, or null when there is none.
     */
    @Override
    public IKeyboardHolder getKeyboardHolder() {
        return getInputController();
    }

    /**
     * The cell factory is created before setupViews, so subclasses can use getCellFactory inside
     * setupViews. Binding runs last, when getView already returns layoutView.
     */
    @Override
    public void onViewCreated(View layoutView, Bundle savedInstanceState) {
        super.onViewCreated(layoutView, savedInstanceState);

        hudController = new ChatMessageCellFactory(this, findHudRoot(layoutView));
        setupViews(layoutView);

        ChatListHost model = getChatModel();
        if (model != null) {
            bindChatModel(model);
        }
    }

    /**
     * A null or empty reason shows nothing. Otherwise an info bottom sheet with the action label
     * is shown, and the callback is passed to it.
     */
    @Override
    public void showDialog(CharSequence action, CharSequence reason, Functions.IAction1 callback) {
        if (TextUtils.isEmpty(reason))
            return;
        BottomSheets.showInfoAction(this, action, reason, callback);
    }

    /**
     * Works on EntryChatMessage.clone(src) rather than on src. It sets isFrw to 1 on the clone's
     * data model and attaches forward data holding the source user id, chat id and date string. It
     * returns the clone's memento, which forwardMessage turns into JSON.
     */
    protected MessageEntry buildForwardMemento(EntryChatMessage src)
            throws JSONException {
        final EntryChatMessage memento = EntryChatMessage.clone(src);

        ChatEntry entry = memento.getDataModel(false);

        entry.setIsFrw(1);

        EntryForwardData frwData = new EntryForwardData();
        frwData.setUserId(memento.getUserUID());
        frwData.setChatId(memento.getChatUID());
        frwData.setDate(memento.getDateString());

        entry.setFrwData(frwData);

        return memento.getMemento();
    }

    /**
     * The host activity must implement this, because getChatModel casts the host callbacks to it.
     */
    public interface ChatModelProvider {
        ChatListHost getDialogue();
    }

    /**
     * Receives the text when the user taps Insert in the copy-text dialog. The default does
     * nothing.
     */
    protected void onTextEntered(String text) {
    }

    /**
     * Nothing happens for empty text, a missing activity or a missing keyboard. Otherwise a
     * CopyTextControl appears inside a transparent, horizontally centred dialog. Insert, Close and
     * Copy each dismiss the current container, and the dismiss listener then tears down the
     * control and the view.
     */
    protected void copyText(final String text) {
        final FragmentActivity activity = getHostActivity();

        if (TextUtils.isEmpty(text) || activity == null)
            return;

        final KeyboardScreen keyboard = getInputController();
        if (keyboard == null) return;

        final CopyTextControl copy = new CopyTextControl(activity);
        copy.setListener(new CopyTextControl.CopyTextListener() {
            @Override
            public void onInsertClicked(String text) {
                onTextEntered(text);
                DialogContainer container = getDialogContainer(BaseChatFragment.this);
                if (container != null)
                    container.dismiss();
            }

            @Override
            public void onCloseClicked() {
                DialogContainer container = getDialogContainer(BaseChatFragment.this);
                if (container != null)
                    container.dismiss();
            }

            @Override
            public void onCopyClicked(String text) {
                // Copy puts the control's current text on the clipboard, which may differ from the
                // original if the user edited it, and then closes the dialog.
                ContextHelper.copyToClipboard(text);
                DialogContainer container = getDialogContainer(BaseChatFragment.this);
                if (container != null)
                    container.dismiss();
            }
        });

        final DialogView dv = new DialogView(getContext());
        dv.setGravity(Gravity.CENTER_HORIZONTAL);
        dv.setContent(copy.getView());
        dv.setColorScheme(DialogView.EColorScheme.Transparent);
        dialogContainer = Dialogs.createDialog(activity, dv);
        // Every way of closing, whether by button or by other means, goes through this listener,
        // so onHidden always runs before the DialogView is dismissed.
        dialogContainer.setOnDismissListener(di -> closeDialogs(copy, dv, di));

        // The text is set and input focused only after the container exists and its dismiss
        // listener is in place.
        copy.setText(text);
        copy.focusInput();
    }

    /**
     * Returns null until the first copyText call, so each caller checks for null before
     * dismissing.
     */
    static DialogContainer getDialogContainer(
            BaseChatFragment self) {
        return self.dialogContainer;
    }

    private static void closeDialogs(CopyTextControl copyControl,
                                     DialogView dialogView,
                                     DialogInterface di) {
        copyControl.onHidden();
        dialogView.dismiss();
    }

    /**
     * Opens the phrasebooks audio packs settings screen if a host activity exists.
     */
    public void refreshDorbeNo() {
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            Intent intent = ActivitySettings.phrasebooksAudioPacksIntent(activity);
            startActivity(intent);
        }
    }

    public void scrollToBottom() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // Scrolls to itemCount - 1. With an empty adapter the position passed is -1.
            RecyclerScrollUtils.scrollToPosition(recyclerView, getChatAdapter().getItemCount() - 1);
        }
    }

    /**
     * Messages flagged SYSTEM, SECRET or SERVICE get a "not allowed" sheet, even while editing.
     * The cast, memento building and JSON conversion sit inside one try, so a non-single message
     * or a JSONException is only logged and nothing opens.
     */
    private void forwardMessage(IChatItem chatItem) {
        FragmentActivity hostActivity = getHostActivity();
        if (hostActivity == null)
            return;

        final MessageFlags flags = new MessageFlags(chatItem.getType());
        if (flags.has(MessageFlags.SYSTEM) || flags.has(MessageFlags.SECRET) || flags.has(MessageFlags.SERVICE)) {
            BottomSheets.showInfoRes(this, com.daltador.alive.R.string.forward_is_not_allowed_for_this_message);
            return;
        }
        ChatHost chatContext = getChatContext();
        if (chatContext.isEditing())
            return;
        try {
            ModelMessageSingle single = (ModelMessageSingle) chatItem;

            final EntryChatMessage chatMessage = single.getModel().getMessage();

            MessageEntry memento = buildForwardMemento(chatMessage);

            final String json = memento.toString();
            // The memento is serialised to a string here, so the share screen receives JSON text
            // rather than objects.
            startActivityFromFunction(activity -> createShareIntent(json, activity));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private static Intent createShareIntent(String json, Activity activity) {
        return ActivityShare.messageIntent(activity, json);
    }

    /**
     * Sets deletedByUser to 0 and pushes the message back through the adapter so its row is
     * refreshed. It runs only after confirmation in confirmDeleteMessage.
     */
    private void hideMessage(ModelMessageBase msg) {
        ((ModelMessageSingle) msg).setDeletedByUser(0);
        notifyMessageChanged(msg);
    }

    /**
     * Updates go through ChatItemList.addMessage, which requires the adapter to exist.
     */
    protected void notifyMessageChanged(final ModelMessageBase msg) {
        getChatAdapter().addMessage(msg);
    }

    private void confirmDeleteMessage(final ModelMessageBase chatItem) {
        ChatHost chatContext = getChatContext();
        if (chatContext.isEditing())
            return;
        BottomSheets.confirm(this, com.daltador.alive.R.string.delete_message_confirmation, () -> hideMessage(chatItem));
    }

    /**
     * While editing, nothing happens. The ModelMessageText cast comes before the feature check, so
     * a non-text item throws even when translation is disabled.
     */
    protected void translateMessage(IChatItem chatItem) {
        ChatHost chatContext = getChatContext();
        if (chatContext.isEditing())
            return;

        ModelMessageText item = (ModelMessageText) chatItem;
        if (VersionFeatures.isTranslationEnabled()) {
            // The target language comes from the chat host's getInputText. The source language is
            // passed as "".
            final String targetLang = chatContext.getInputText();

            // Any previous translation is cleared with ModelTranslation.EMPTY and the item is
            // pushed to the adapter before the request starts.
            item.setTranslation(ModelTranslation.EMPTY);
            getChatAdapter().addItem(item);

            MessageTranslationCallback translationCallback = new MessageTranslationCallback(item);
            getTranslationController(chatContext.getAccountSession())
                    .translate(item.getText(), "", targetLang, translationCallback);
        }
    }

    /**
     * Built once, from the first session seen.
     */
    protected TranslationManager getTranslationController(UserSessionContext session) {
        if (translationController == null) {
            translationController = new TranslationManager(session);
        }
        return translationController;
    }

    /**
     * Bound to a single message. On a non-empty result the translation carries langTo and the
     * translated text. On a null or empty result it carries "" and the no-translation string.
     * Either way the message is pushed to the adapter again.
     */
    private class MessageTranslationCallback extends TranslationManager.TranslationCallbackAdapter {
        private final ModelMessageText message;

        MessageTranslationCallback(ModelMessageText message) {
            this.message = message;
        }

        @Override
        public void onTextReady(String langFrom, String text, String langTo, final TranslationResult result) {
            super.onTextReady(langFrom, text, langTo, result);
            if (result != null && !TextUtils.isEmpty(result.getText())) {
                message.setTranslation(new ModelTranslation(langTo)
                                               .setRawText(result.getText()));
            } else {
                message.setTranslation(new ModelTranslation("")
                                               .setRawText(ContextHelper.getString(com.daltador.alive.R.string.msg_no_translation)));
            }
            getChatAdapter().addItem(message);
        }
    }

    /**
     * Runs only when an input controller exists. The keyboard pauses, then the chat host pauses.
     * If the host reports changes and the adapter holds at least one item, a ChangedMessagesSaver
     * is submitted to the shared pool executor instead of running on the calling thread.
     */
    @Override
    public void onPause() {
        super.onPause();

        KeyboardScreen manager = getInputController();
        if (manager != null) {
            manager.onPause();

            ChatHost chat = getChatContext();
            chat.onPause();
            if (chat.hasChanges()) {
                List items = getChatAdapter().getItems();
                if (items.size() > 0)
                    ExecutorPools.poolExecutor.execute(
                            new ChangedMessagesSaver(chat.getAccountSession(), items));
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than 1001, 3 and 7, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // Any failure, including a null data intent or unparsable "Tag" JSON, is logged,
                // and onMediaListSelected is not called.
                try {
                    String stringExtra = data.getStringExtra("Tag");
                    onMediaListSelected(FileUtils.toFiles(MediaPickerState.fromJson(stringExtra).getImages()));
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            } else if (requestCode == 3 || requestCode == 7) {
                // Request codes 3 and 7 go to the lazily created image picker, whose callbacks
                // below call the selection hooks.
                getMediaHelper().onActivityResult(requestCode, resultCode,
                                   data);
            }
        }
    }

    /**
     * The path provider calls getAccountSession on every request, so the output directory (the
     * cache dir) and the file name (the user id) follow the current account. Failed results are
     * dropped. Loading changes drive progress().
     */
    private ImagePicker getMediaHelper() {
        if (mediaHelper == null) {
            final ImagePicker.PathProvider mediaPathProvider = new ImagePicker.PathProvider() {
                @Override
                public File getOutputDir() {
                    return getAccountSession().getStorage().getCacheDir();
                }

                @Override
                public String createFileName() {
                    return getAccountSession().getUserId();
                }
            };
            mediaHelper = new ImagePicker(this, mediaPathProvider, new ImagePicker.ResultCallback2() {
                @Override
                public void onLoadingChanged(boolean started) {
                    progress(started);
                }

                @Override
                public void onImageResult(boolean success, File file, boolean isFirstCall) {
                    if (success) {
                        onMediaListSelected(Functions.listOf(file));
                    }
                }

                @Override
                public void onImagesResult(boolean success, List files, boolean isFirstCall) {
                    if (success) {
                        onMediaListSelected(files);
                    }
                }

                @Override
                public void onVideoResult(boolean success, File file, boolean isFirstCall) {

                    if (success) {
                        onFilesSelected(Functions.listOf(file));
                    }
                }

            }).setDirectory(StoragePaths.getTempDir());
        }
        return mediaHelper;
    }

    /**
     * Without an input controller the base class decides. Otherwise the result is the keyboard's
     * current visibility.
     */
    @Override
    public boolean onLocalBack() {
        KeyboardScreen manager = getInputController();
        if (manager == null)
            return super.onLocalBack();

        return manager.isKeyboardVisible();
    }
}
