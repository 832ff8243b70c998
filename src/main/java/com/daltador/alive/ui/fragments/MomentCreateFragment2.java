/*
 * Screen for composing a post and publishing it. The `post` draft is shared state: it is loaded
 * from saved instance state or from stored drafts before the views are bound. Then `restoreState`
 * pushes it into the panels, and `saveFormState` copies the panels back into it before sending,
 * saving, pausing or going back. Attachments arrive through activity results, the shared-content
 * intent and the attachment controller's host callbacks, and limit checks read counts from the
 * attachments panel. Publishing runs through the session storage, guarded by the `sending` flag,
 * and `publishCallback` reports the outcome to the host.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.Session;
import app.chat2.MenuAction;
import app.chatlist.ChatManager;
import app.chatlist.ItemGroup;
import app.feed2.AudioClip;
import app.fragment.factory.NavigatorListener;
import app.messages.CategoryTagsView;
import app.messages.ChatAttachmentController;
import app.messages.EmojiInputController;
import app.messages.InputPanelController;
import app.messages.LocationViewHolder;
import app.messages.MomentAttachmentsHolder;
import app.model2.BaseTaskListener;
import app.model2.ICounts;
import app.model3.PostDraft;
import app.dorbeno.ChatContext;
import keyboard.ViewKeyboardHolder;
import media.CategorizedTextItem;
import media.TimedText;
import mention.MentionInputHandler;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.AccountRestrictions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.FileUtils;
import com.daltador.alive.help_classes.ImagePicker;
import com.daltador.alive.help_classes.DetailsPanel;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.daltador.alive.ui.activities.ActivityLocation;
import com.daltador.alive.ui.activities.ActivityRecordAudio;
import com.daltador.alive.ui.view_controller.ViewActionMenuItem;
import com.daltador.moment.tasks.TaskMomentException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every input button, the location panel's callback and the mention
 * handler's listener. It is also the attachment controller's host, so uploads and sent items come
 * back through `onItemsUploaded`, `onItemSent` and `onItemsDeleted`.
 */
public class MomentCreateFragment2 extends BaseAccountFragment implements View.OnClickListener, LocationViewHolder.LocationCallbacks, MentionInputHandler.MentionListener, ChatAttachmentController.Host {

    /**
     * Starts as an empty draft so that `loadDraft` has an instance to call `loadDraft` on.
     * `onViewCreated` may replace it with the restored or stored draft.
     */
    private PostDraft post = new PostDraft();
    /**
     * Group post settings, set in `onViewCreated`; every limit check reads them through
     * `getSettings`, so they must be set before any button can be pressed.
     */
    DetailsPanel.LinkConfig.ValueSettings.PostSettings settings;
    private HudRootView hudRoot;
    private DialogContainer dialogContainer;
    private View backButton;
    private View sendButton;
    private EmojiInputController inputBar;
    private MentionInputHandler mediaPicker;
    private TextView headerText;
    private View audioButton;
    private View cameraButton;
    private View galleryButton;
    /**
     * True means a publish may start. `startPublish` switches it to false atomically and
     * `onFailure` switches it back. After a success it stays false, so further send taps on this
     * instance do nothing.
     */
    private AtomicBoolean sending = new AtomicBoolean(true);
    private InputPanelController mediaPanel;
    private Context context;
    private IKeyboardHolder keyboardHolder;
    private LinearLayout inputView;
    private ImageView smilesButton;
    private ChatAttachmentController attachmentController;
    private CategoryTagsView categoriesPanel;
    private LocationViewHolder locationPanel;
    private MomentAttachmentsHolder momentDataPanel;
    private View dorbeNoButton;
    private View inputNavigation;

    /**
     * One listener shared by all three action-menu items; `setupMenuItem` stores the action in
     * each item's tag and `onMenuAction` reads it back.
     */
    View.OnClickListener menuClickListener = this::onMenuAction;

    /**
     * Both outcomes hide the progress indicator before anything else, so the screen is never left
     * blocked.
     */
    private BaseTaskListener publishCallback = new BaseTaskListener() {
        @Override
        public void onFailure(TaskMomentException error) {
            super.onFailure(error);
            progress(false);
            // Error code 2 is handled silently; any other code shows the generic server-problem
            // message.
            if (error.getErrorCode() != 2) {
                showMessage(ContextHelper.getString(R.string.temporary_problem_with_server_please_try_again));
            }
            // Re-opens the gate so the user can press send again after a failure.
            sending.set(true);
        }

        @Override
        public void onReceive(List data, boolean offline) {
            super.onReceive(data, offline);
            progress(false);
            showMessage(ContextHelper.getString(R.string.your_post_was_succesfully_published));
            // The callback target may be null, for example once the fragment is detached, so the
            // host is only told about the finished post when it is present.
            CreateMomentHost host = (CreateMomentHost) getCallbackTarget();
            if (host != null) {
                host.onPostReady(post);
            }
        }
    };


    /**
     * Decides whether another voice record fits, using the adapter's like and reply counts. With a
     * phrases limit of 3, likes 1 and replies 1, the first step gives 3 - 1 = 2 and the second
     * gives 2 - 1 = 1, so the result is true. With replies at 2, the second step gives 0 and the
     * audio-limit message is shown.
     */
    private boolean canAddVoiceRecord() {
        final ICounts adapter = momentDataPanel.getAdapter();
        int likesCount = adapter.getLikeCount();
        int replyCount = adapter.getReplyCount();
        // When the settings forbid mixing phrases with audio, any existing reply count blocks the
        // record.
        if (!getSettings().isPhraseWithAudio() && replyCount > 0) {
            showMessage(ContextHelper.getString(R.string.one_post_cant_include_more_phrases_and_voice_records));
            return false;
        }

        int availableSlots = getSettings().getPhrasesLimit() - likesCount;
        if (availableSlots <= 0) {
            showMessage(String.format(ContextHelper.getString(R.string.only_mask_phrases_allowed_for_one_post), getSettings().getPhrasesLimit()));
            return false;
        } else {
            availableSlots = availableSlots - replyCount;
            if (availableSlots <= 0) {
                showMessage(String.format(ContextHelper.getString(R.string.only_mask_audio_allowed_for_one_post), getSettings().getAudiosLimit()));
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Account-level permission to post, checked with the current activity and session after the
     * content itself has passed validation.
     */
    private boolean canPublish() {
        return AccountRestrictions.checkNewPostAccess(getActivity(), getAccountSession());
    }

    /**
     * Reads the settings fresh from the tracker rather than the field. Checks run in order:
     * category required but none chosen, then too few categories, then empty content. The first
     * failing check shows its message and stops. With a minimum of 2 and one chosen interest, the
     * message is formatted with "2".
     */
    private boolean validatePost(final PostDraft post) {
        DetailsPanel.LinkConfig.ValueSettings.PostSettings settings = getTracker().getGroupSettings();
        if (settings.getCategoriesMin() > 0 && !post.hasInterests()) {
            showMessage(ContextHelper.getString(R.string.cant_create_post_without_category));
            return false;
        }
        if (settings.getCategoriesMin() > 0 && post.hasInterests() && post.getInterests().size() < settings.getCategoriesMin()) {
            showMessage(String.format(ContextHelper.getString(R.string.cant_create_post_without_num_category), String.valueOf(settings.getCategoriesMin())));
            return false;
        }
        if (post.isPlain()) {
            showMessage(ContextHelper.getString(R.string.post_is_empty_add_content));
            return false;
        }
        return true;
    }

    /**
     * Must run after the draft is loaded and before `setupViews`, because `restoreState` writes
     * into the panels created here. The callback target must be a non-null `CreateMomentHost` at
     * this point, since its config is used without a check.
     */
    protected void bindViews(final View view) {
        headerText = view.findViewById(R.id.txtHeader);
        backButton = view.findViewById(R.id.btnBack);
        sendButton = view.findViewById(R.id.btnSend);
        hudRoot = view.findViewById(R.id.pnlHudRoot);
        inputView = view.findViewById(R.id.viewInput);
        inputNavigation = view.findViewById(R.id.pnlInputNavigation);
        smilesButton = view.findViewById(R.id.btnInputSmiles);
        audioButton = view.findViewById(R.id.btnInputAudio);
        dorbeNoButton = view.findViewById(R.id.btnInputDorbeNo);
        cameraButton = view.findViewById(R.id.btnInputCamera);
        galleryButton = view.findViewById(R.id.btnInputGallery);

        momentDataPanel = new MomentAttachmentsHolder(view.getContext(), getAccountSession(), view.findViewById(R.id.pnlMomentData));
        categoriesPanel = new CategoryTagsView(view.getContext(), getAccountSession(), view.findViewById(R.id.pnlCategories));
        locationPanel = new LocationViewHolder(view.getContext(), getAccountSession(), this, view.findViewById(R.id.pnlLocation));

        mediaPicker = new MentionInputHandler(getAccountSession(), view, this);
        // Runs after `mediaPicker` is created, because the loaded group is handed straight to it.
        registerLocationCallback();

        attachmentController = new ChatAttachmentController(this);
        // The same keyboard holder is shared by the media panel and the emoji input bar, so both
        // act on the one edit field.
        keyboardHolder = new ViewKeyboardHolder(view.findViewById(R.id.editText));
        CreateMomentHost host = (CreateMomentHost) getCallbackTarget();
        // Items picked in the media panel are attached only if `canAddAudio` allows it. The bottom
        // navigation is hidden while the panel is open and shown again when it closes.
        mediaPanel = new InputPanelController(view.getContext(), host.getMomentConfig(), inputView, hudRoot, keyboardHolder).setListener(new InputPanelController.PanelListener() {
            @Override
            public void onItemSelected(TimedText item) {
                attachItem(item);
            }

            @Override
            public boolean isSelectionAllowed() {
                return canAddAudio();
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    inputNavigation.setVisibility(View.GONE);
                } else {
                    inputNavigation.setVisibility(View.VISIBLE);
                }
            }
        });

        // Uses the `context` field, which `onViewCreated` sets before calling this method.
        inputBar = new EmojiInputController(context, view, host.getMomentConfig().getChatSession(), keyboardHolder, hudRoot, smilesButton);
    }

    /**
     * Loads the feed for the account and passes `onMentionSelected` as the receiver of the
     * resulting group.
     */
    private void registerLocationCallback() {
        ChatManager.loadFeed(getAccountSession(), this::onMentionSelected);
    }

    private void onMentionSelected(final ItemGroup group) {
        mediaPicker.setCandidates(group);
    }

    /**
     * Clearing the field lets `addSharedFiles` show its limit dialog again the next time.
     */
    private void clearShareDialog(DialogInterface dialog) {
        this.dialogContainer = null;
    }

    /**
     * The action comes from the tap target's tag. Cancel only hides the menu. Discard and save
     * both store the draft, with false and true respectively, and then navigate back. When there
     * is no callback target, nothing happens.
     */
    private void onMenuAction(View v) {
        MenuAction action = (MenuAction) v.getTag();
        NavigatorListener listener = (NavigatorListener) getCallbackTarget();
        if (listener != null) {
            switch (action) {
                case CREATE_MOMENT_CANCEL:
                    hideMenu();
                    break;
                case CREATE_MOMENT_DISCARD_CHANGES:
                    if (post != null) {
                        post.saveDraft(getAccountSession(), false);
                    }
                    listener.onBack(MomentCreateFragment2.this);
                    break;
                case CREATE_MOMENT_SAVE_DRAFT:
                    if (post != null) {
                        post.saveDraft(getAccountSession(), true);
                    }
                    listener.onBack(MomentCreateFragment2.this);
                    break;
            }
        }
    }

    /**
     * Makes a menu item visible, labels it and ties it to its action through the tag, which is
     * what `onMenuAction` switches on.
     */
    private static void setupMenuItem(View menuView, int resId, MenuAction action, int textId, View.OnClickListener listener) {
        ViewActionMenuItem item = menuView.findViewById(resId);
        item.setVisibility(View.VISIBLE);
        item.setText(textId);
        item.setTag(action);
        item.setOnClickListener(listener);
    }

    /**
     * Copies the form into the draft first, so validation sees the current text, tags and
     * categories. The suspicion level is computed here and again in `startPublish`. Without an
     * account session it returns before publishing.
     */
    private void onSendClicked() {
        saveFormState();
        if (validatePost(post) && canPublish()) {
            if (AccountRestrictions.throttleRequests()) {
                post.setSuspicion(2);
            } else {
                post.setSuspicion(0);
            }
            if (getAccountSession() == null) {
                return;
            }
            startPublish();
        }
    }

    /**
     * Builds a timed item from the "Name" and "Duration" extras, with the duration defaulting to
     * 0, and attaches it through `attachItem`.
     */
    private void onAudioRecorded(Bundle data) {
        final String fileName = data.getString("Name");
        final int duration = data.getInt("Duration", 0);
        attachItem(new TimedText(fileName, duration));
    }

    /**
     * `compareAndSet` lets only one caller through while `sending` is true, so double taps cannot
     * start two publishes.
     */
    private void startPublish() {
        if (!sending.compareAndSet(true, false)) {
            return;
        }
        sending.set(false);

        if (AccountRestrictions.throttleRequests()) {
            post.setSuspicion(2);
        } else {
            post.setSuspicion(0);
        }
        progress(true);
        // Sends the built request together with location, suspicion and interests. The lambda
        // resolves URLs through the session's URL provider, and the result goes to
        // `publishCallback`.
        getAccountApi().getStorage().fetchMoments(
                post.buildRequest(getAccountApi()),
                post.getLocation(),
                post.getSuspicion(),
                post.getInterests(),
                publishCallback,
                url -> getAccountSession().getUrlProvider().resolveUrl((String) url)
        );
    }


    /**
     * Request codes for activity results, matched in `onActivityResult`. `SCREEN_CAPTURED_AUDIO`
     * is a value of the result's "Type" extra, not a request code.
     */
    private static final int MOMENT_RECORD_AUDIO_REQUEST = 1002;
    private static final int IMAGE_PICKER_REQUEST = 1001;
    public static final int SCREEN_CAPTURED_AUDIO = 2;

    /**
     * Handles recorder results of type 2. A parse failure is printed and nothing is attached.
     * Unlike `attachItem`, this path calls `sendItem` without a catch for other exceptions.
     */
    private void onAudioDataReceived(Bundle data) {
        try {
            final String audioName = data.getString("Name");
            final int duration = data.getInt("Duration");
            // malformed data stops the clip from being sent
            new JSONObject(data.getString("Data"));
            TimedText packer = new TimedText(audioName, duration);
            attachmentController.sendItem(packer);
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }

    /**
     * "maxCount" caps the picker at the remaining slots. The result comes back under
     * `IMAGE_PICKER_REQUEST`.
     */
    private void openImagePicker(int slotsLeft) {
        Intent intent = new Intent(getActivity(), ActivityImageManager.class);
        intent.putExtra("maxCount", slotsLeft);
        intent.putExtra("source", 1);
        intent.putExtra("generateNameType", 0);
        startActivityForResult(intent, IMAGE_PICKER_REQUEST);
    }

    /**
     * Dispatches by comparing view ids, and ignores every tap while there is no draft.
     */
    @Override
    public void onClick(View v) {
        if (post == null) {
            return;
        }

        if (v.getId() == backButton.getId()) {
            // The input bar gets the first chance to consume back; only if it does not is the host
            // asked to close the screen.
            if (!inputBar.isHandlingBack()) {
                CreateMomentHost host = (CreateMomentHost) getCallbackTarget();
                if (host != null) {
                    host.onCloseRequested(this);
                }
            }
        } else if (v.getId() == sendButton.getId()) {
            onSendClicked();
        } else if (v.getId() == audioButton.getId()) {
            // Resets the input bar before toggling the media panel, so the two do not stay open
            // together.
            inputBar.reset();
            mediaPanel.togglePanel();
        } else if (v.getId() == dorbeNoButton.getId()) {
            // Form state is saved before the recorder activity opens, so the draft reflects
            // current input if this fragment is paused or recreated.
            if (canAddVoiceRecord()) {
                saveFormState();
                Intent intent = ActivityRecordAudio.createRecordAudioIntent(getActivity(), "", 0);
                startActivityForResult(intent, MOMENT_RECORD_AUDIO_REQUEST);
            }
        } else if (v.getId() == cameraButton.getId()) {
            openCamera();
        } else if (v.getId() == galleryButton.getId()) {
            openGallery();
        } else if (v.getId() == smilesButton.getId()) {
            inputBar.toggleEmojiPanel();
        }
    }

    /**
     * Proceeds only when the count check leaves slots. A null restriction dialog means photos are
     * allowed and the attachment sheet opens; otherwise the dialog is shown and dismissed by
     * cancel.
     */
    private void openCamera() {
        int slotsLeft = getRemainingCameraSlots();
        if (slotsLeft > 0) {
            DialogContainer dialog = AccountRestrictions.getPhotoRestrictionDialog(getContext(), getAccountSession().getAccount());
            if (dialog == null) {
                attachmentController.showSheet();
            } else {
                dialog.show(DialogInterface::cancel);
            }
        }
    }

    /**
     * Same gate as `openCamera`, but uses picture slots and opens the image picker with that count
     * as its cap.
     */
    private void openGallery() {
        int slotsLeft = getRemainingPictureSlots();
        if (slotsLeft > 0) {
            DialogContainer dialog = AccountRestrictions.getPhotoRestrictionDialog(getContext(), getAccountSession().getAccount());
            if (dialog == null) {
                openImagePicker(slotsLeft);
            } else {
                dialog.show(DialogInterface::cancel);
            }
        }
    }

    /**
     * Returns false, letting back proceed normally, when there is no draft, when the draft is
     * empty and mentions only the user, or when there is no activity. Otherwise the host shows the
     * save/discard menu and back is consumed.
     */
    private boolean showActionMenu() {
        if (post == null || (post.isEmptyContent() && post.isMentioningOnlySelf())) {
            return false;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        final BaseNestedFragment.HostCallbacks host = (BaseNestedFragment.HostCallbacks) getCallbackTarget();
        View menuView = createActionMenu(activity);
        host.showMenuDialog(menuView);
        return true;
    }

    @Override
    public boolean onLocalBack() {
        // Saving first means the emptiness check in `showActionMenu` sees what is on screen now.
        saveFormState();
        return showActionMenu();
    }

    /**
     * Copies UI state into the draft: selected categories, then the built message if there is one,
     * then the attachments and location panels. Text and tags are overwritten only when the
     * mention handler produces a message.
     */
    public void saveFormState() {
        if (post != null) {
            post.setInterests(categoriesPanel.getSelectedTags());
            CategorizedTextItem message = mediaPicker.buildMessage(inputBar.getTextMapper());
            if (message != null) {
                post.setText(message.getText());
                post.setOnlyMentions(false);
                post.setTags(message.getTags());
            }
            momentDataPanel.refresh(post);
            locationPanel.writeStateTo(post);
        }
    }

    /**
     * Image-picker results are passed on whatever the result code. Codes 7 and 501 go to the
     * attachment controller and location panel, and the location is written into the draft at
     * once. Recorder results are handled only on `RESULT_OK` with extras, split by the "Type"
     * extra: 1 is a recorded file and 2 is screen-captured data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_PICKER_REQUEST) {
            attachmentController.uploadFromIntent(data);
        } else if (requestCode == 7) {
            attachmentController.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 501) {
            locationPanel.onActivityResult(requestCode, resultCode, data);
            locationPanel.writeStateTo(post);
        } else if (requestCode == MOMENT_RECORD_AUDIO_REQUEST && resultCode == Activity.RESULT_OK) {
            final Bundle input = data.getExtras();
            if (input == null) {
                return;
            }
            int type = input.getInt("Type");
            if (type == 1) {
                onAudioRecorded(input);
            } else if (type == SCREEN_CAPTURED_AUDIO) {
                onAudioDataReceived(input);
            }
        }
    }

    @Override
    public void onOpenLocationPicker() {
        Intent intent = new Intent(getActivity(), ActivityLocation.class);
        // 501 is the code `onActivityResult` routes to the location panel.
        startActivityForResult(intent, 501);
    }

    /**
     * Hides the keyboard and resets the input bar, then saves the form, so the draft is current
     * before instance state is written.
     */
    @Override
    public void onPause() {
        super.onPause();
        keyboardHolder.hideKeyboard();
        inputBar.reset();
        saveFormState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_momentscreate, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (post != null) {
            // Stored as JSON under "Data" and read back by `onViewCreated`.
            outState.putString("Data", PostDraft.toJson(post));
        }
    }

    /**
     * Order matters: the context and settings are set, then the draft is restored or loaded, then
     * the views are bound and filled from that draft.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        settings = getTracker().getGroupSettings();
        if (savedInstanceState != null) {
            post = PostDraft.fromJson(savedInstanceState.getString("Data"));
        } else {
            loadDraft();
        }
        bindViews(view);
        setupViews();
    }
    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Inverse of `saveFormState`: pushes the draft's categories, text, attachments and location
     * into the views.
     */
    private void restoreState() {
        if (post != null) {
            categoriesPanel.setSelectedTags(post.getInterests());
            inputBar.setText(post.getText());
            momentDataPanel.bind(post);
            locationPanel.bind(post);
        }
    }

    private void loadDraft() {
        PostDraft loadedPost = post.loadDraft(getAccountSession());
        // The stored draft replaces the fresh one unless it is null, or both has empty content and
        // mentions only the user.
        if (loadedPost != null && (!loadedPost.isEmptyContent() || !loadedPost.isMentioningOnlySelf())) {
            this.post = loadedPost;
        } else {
            DetailsPanel.LinkConfig.ValueSettings.PostSettings settings = getTracker().getGroupSettings();
            if (settings.getCategoriesMin() > 0 && !post.hasInterests() && !TextUtils.isEmpty(settings.getDefaultCategory())) {
                final List<String> interests = new ArrayList<>();
                post.setInterests(interests);
            }
        }
    }

    public View createActionMenu(final Context context) {
        // Inflated without a parent because the host shows it as dialog content.
        View menuView = LayoutInflater.from(context).inflate(R.layout.layout_create_moment_actions_menu, null, false);
        setupMenuItem(menuView, R.id.discardChanges, MenuAction.CREATE_MOMENT_DISCARD_CHANGES, R.string.dont_save, menuClickListener);
        setupMenuItem(menuView, R.id.saveDraft, MenuAction.CREATE_MOMENT_SAVE_DRAFT, R.string.save_as_draft, menuClickListener);
        setupMenuItem(menuView, R.id.cancel, MenuAction.CREATE_MOMENT_CANCEL, R.string.app_cancel, menuClickListener);
        return menuView;
    }

    /**
     * Every button shares this fragment as listener. `restoreState` runs last, once all panels
     * exist.
     */
    protected void setupViews() {
        headerText.setText(ContextHelper.getString(R.string.new_post));
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        smilesButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        dorbeNoButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        restoreState();
    }

    @Override
    protected void onAccountChanged(final UserSessionContext profile) {
        super.onAccountChanged(profile);
        // Shared content is processed whenever the account changes, using the new profile for the
        // photo-restriction check.
        handleShareIntent(profile);
    }

    @Override
    public void onItemSent(AudioClip item) {
        // Same refresh, add, bind sequence as `onItemsUploaded`, applied to a sent audio item.
        momentDataPanel.refresh(post);
        post.addAudio(item);
        momentDataPanel.bind(post);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemsDeleted(List fileNames) {
        momentDataPanel.refresh(post);
        // The unchecked cast assumes the controller reports file names as strings.
        post.addVideos((List<String>) fileNames);
        momentDataPanel.bind(post);
    }

    /**
     * Null until `onViewCreated` runs.
     */
    public DetailsPanel.LinkConfig.ValueSettings.PostSettings getSettings() {
        return settings;
    }

    /**
     * Gate for media-panel selections. The audio limit minus both counts must stay positive: with
     * a limit of 3, replies 1 and likes 1, 3 - 1 - 1 = 1, so it allows; with likes at 2 the result
     * is 0 and it refuses. When mixing is disallowed, any like count refuses at once.
     */
    private boolean canAddAudio() {
        final ICounts counts = momentDataPanel.getAdapter();
        int likesCount = counts.getLikeCount();
        int replyCount = counts.getReplyCount();
        if (!getSettings().isPhraseWithAudio() && likesCount > 0) {
            showMessage(ContextHelper.getString(R.string.one_post_cant_include_more_phrases_and_voice_records));
            return false;
        }

        int availableSlots = getSettings().getAudiosLimit();
        availableSlots = availableSlots - replyCount - likesCount;
        if (availableSlots <= 0) {
            showMessage(String.format(ContextHelper.getString(R.string.only_mask_audio_allowed_for_one_post), getSettings().getAudiosLimit()));
            return false;
        } else {
            return true;
        }
    }

    /**
     * A failing send is only logged, so a bad item never crashes the panel listener.
     */
    private void attachItem(final TimedText item) {
        try {
            attachmentController.sendItem(item);
        } catch (Exception error) {
            LogHelper.error(error);
        }
    }

    /**
     * Reads the "ShareType" extra from the activity's intent. Type 0 returns before the extras are
     * removed. Type 1 fills the text, type 3 adds a list of URIs, and type 2 adds one URI only
     * when no photo restriction applies. Other types skip straight to removal.
     */
    private void handleShareIntent(final UserSessionContext profile) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        int shareType = intent.getIntExtra("ShareType", 0);
        switch (shareType) {
            case 0:
                //no data to process, everything normal
                return;
            case 1:
                final String text = intent.getStringExtra("ShareData");
                if (!TextUtils.isEmpty(text)) {
                    post.setText(text);
                    inputBar.setText(text);
                }
                break;
            case 3: {
                final List<Uri> filePaths = intent.getParcelableArrayListExtra("ShareData");
                if (filePaths != null && !filePaths.isEmpty()) {
                    addSharedFiles(filePaths);
                }
                break;
            }
            case 2: {
                DialogContainer dialog = AccountRestrictions.getPhotoRestrictionDialog(getContext(), profile.getAccount());
                if (dialog == null) {
                    Uri filePath = intent.getParcelableExtra("ShareData");
                    if (filePath != null) {
                        List<Uri> filePaths = new ArrayList<>();
                        filePaths.add(filePath);
                        addSharedFiles(filePaths);
                    }
                }
                break;
            }
        }
        // Removing the extras means a later account change does not add the same shared content
        // again.
        intent.removeExtra("ShareType");
        intent.removeExtra("ShareData");
    }

    /**
     * With 5 shared URIs and 3 free slots, only the first 3 are kept, and a dialog says that at
     * most 3 may be shared. The dialog is shown only while none is already open. URIs whose file
     * is missing or fails to resolve are skipped and logged, and the upload starts only if at
     * least one path remains.
     */
    private void addSharedFiles(final List<Uri> filePaths) {
        int slotsLeft = getRemainingPictureSlots();
        if (slotsLeft > 0) {
            List<Uri> shouldShare = filePaths;
            if (filePaths.size() > slotsLeft) {
                shouldShare = shouldShare.subList(0, slotsLeft);
                if (dialogContainer == null) {
                    dialogContainer = Dialogs.createMessageDialog(getActivity(), ContextHelper.getString(R.string.share), String.format(ContextHelper.getString(R.string.you_cant_share_more_then_mask_images), slotsLeft), ContextHelper.getString(R.string.ok), null, null, null, null, null);
                    dialogContainer.show(dialog -> clearShareDialog(dialog));
                }
            }
            List<String> shareImageNames = new ArrayList<>();
            for (int index = 0; index < shouldShare.size(); index++) {
                Uri cuurentFile = shouldShare.get(index);
                try {
                    File finalFile = ImagePicker.getFileFromUri(cuurentFile);
                    if (finalFile.exists()) {
                        shareImageNames.add(finalFile.getPath());
                    }
                } catch (final Exception error) {
                    LogHelper.error(error);
                }
            }
            if (!shareImageNames.isEmpty()) {
                attachmentController.uploadItems(FileUtils.toFiles(shareImageNames));
            }
        }
    }

    /**
     * Checks the video limit against the share count first, but returns the visual-media slots.
     * With a videos limit of 2, a visual limit of 4, 1 share and 1 view, the first step gives 2 -
     * 1 = 1, which passes, and the result is 4 - 1 - 1 = 2. Refuses at once when mixing is
     * disallowed and views exist.
     */
    private int getRemainingCameraSlots() {
        final ICounts adapter = momentDataPanel.getAdapter();
        int imagesNumberLong = adapter.getShareCount();
        int videosNumber = adapter.getViewCount();
        if (!getSettings().isVideoWithImage() && videosNumber > 0) {
            showMessage(ContextHelper.getString(R.string.one_post_cant_include_more_pictures_and_videos));
            return 0;
        }
        int availableSlots = getSettings().getVideosLimit() - imagesNumberLong;
        if (availableSlots <= 0) {
            showMessage(ContextHelper.getString(R.string.you_cant_add_more_media_for_this_post));
            return 0;
        }
        availableSlots = getSettings().getVisualMediaLimit() - imagesNumberLong - videosNumber;
        if (availableSlots <= 0) {
            showMessage(ContextHelper.getString(R.string.you_cant_add_more_media_for_this_post));
            return 0;
        }

        return availableSlots;
    }

    /**
     * Free visual-media slots: with a limit of 4, 1 share and 1 view, it returns 2. Every refusal
     * shows a message and returns 0, so callers only need to test for a value above zero.
     */
    private int getRemainingPictureSlots() {
        ICounts adapter = momentDataPanel.getAdapter();
        final int imagesNumberLong = adapter.getShareCount();
        int videosNumber = adapter.getViewCount();
        if (!getSettings().isVideoWithImage() && imagesNumberLong > 0) {
            showMessage(ContextHelper.getString(R.string.one_post_cant_include_more_pictures_and_videos));
            return 0;
        }
        int availableSlots = getSettings().getVisualMediaLimit() - imagesNumberLong - videosNumber;
        if (availableSlots > 0) {
            return availableSlots;
        } else {
            showMessage(ContextHelper.getString(R.string.you_cant_add_more_media_for_this_post));
            return 0;
        }
    }

    private Session getAccountApi() {
        return getAccountSession().getChatSessionManager();
    }

    /**
     * Adds uploaded image paths to the draft. The unchecked cast assumes the controller reports
     * them as strings.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onItemsUploaded(List items) {
        momentDataPanel.refresh(post);
        post.addImages((List<String>) items);
        momentDataPanel.bind(post);
    }

    /**
     * Contract the callback target must fulfil. `bindViews` needs `getMomentConfig`, and the back
     * button and publish success report through the other two methods.
     */
    public interface CreateMomentHost extends BaseNestedFragment.HostCallbacks {

        void onCloseRequested(BaseNestedFragment from);

        void onPostReady(PostDraft post);

        ChatContext getMomentConfig();
    }
}
