/*
 * Drives the chat input bar. Mode buttons pick which input panel (text, audio, phrase book or
 * attachments) sits in inputView, and switchPanel swaps panels by sliding the old one out and the
 * new one in. Panels are built lazily through getOrCreatePanel and cached per mode. Their
 * listeners forward typed text, voice text and sent messages to the ChatPresenter held as the tag.
 * The last chosen mode is stored per chat id in the user session and read back in onResumed, and
 * the animating flag blocks further switches until an animation's end callback clears it. Keyboard
 * events from KeyboardStateHolder toggle the navigation strip and notify the current panel, and
 * onRestoreState must run before any keyboard query because it builds the keyboard holder.
 */
package app.dorbeno;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.help_classes.ChatIconStyler;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.NamedValue;
import com.daltador.alive.help_classes.TranslationRecord;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.chat5.ChatHost;
import app.chat5.ChatPresenter;
import app.content.ChatCellLayouts.ChatInputSourceType;
import app.core2.AppConfig;
import app.ui.views.ChatInputControl;
import app.ui.views.BaseChatInputControl;
import app.ui.views.ChatInputView;
import app.ui.views.ImageInputControl;
import app.ui.views.KeyboardStateHolder;
import app.ui.views.DorbeNoInput;
import media.ChatMessage;
import media.PhraseItem;
import media.TextItem;
import media.TimedText;
import tooltips.TooltipsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows one input panel at a time inside inputView and keeps one mode button per ChatInputSourceType.
 * Panels are built on first use and reused afterwards.
 */
public class InputPanelController extends HudPanelController
        implements View.OnClickListener, ControlKeyboardDetector.IControlKeyboardDetectorListener, IKeyboardHolder {
    /**
     * Receives menu, media-picking and phrase-book refresh requests. It is assigned last in the
     * constructor, after the click listeners are set.
     */
    private final InputPanelHost host;
    /**
     * Stays null until initKeyboardDetector succeeds. getKeyboardState, getKeyboardHeight,
     * showKeyboard and setKeyboardListener dereference it without a null check.
     */
    private KeyboardStateHolder keyboardController;
    /**
     * Mode whose panel is shown. switchPanel sets it as soon as a switch starts, not when the
     * animation ends. It starts as TEXT, which the constructor also uses as the text button's map
     * key.
     */
    private ChatInputSourceType currentMode = ChatInputSourceType.TEXT;

    /**
     * Length in milliseconds of every slide-in and slide-out animation.
     */
    private final int animDuration = 120;

    /**
     * Set when a slide starts and cleared in completeShow, completeReveal or finishHide. While it
     * is true, switchPanel ignores every request.
     */
    private boolean animating;

    /**
     * Passed to the DorbeNoInput constructor and reset right after, so only the next
     * phrase-book panel created sees true.
     */
    private boolean dorbeNoMode;
    /**
     * Restored from the saved Bundle. When true, the next switch to TEXT calls onHide2 on the text
     * panel once and then clears the flag.
     */
    private boolean afterStickersStore;

    private RelativeLayout rootLayout;

    /**
     * Its enabled flag doubles as this controller's visibility state in onVisibilityChanged, and
     * it also gates switchPanel.
     */
    private View inputNavigation;

    /**
     * Container for the panel views. Each view is added as it slides in and removed after it
     * slides out.
     */
    private LinearLayout inputView;

    private View textButton;
    private View audioButton;
    private View dorbeNoButton;
    private View qAndAButton;
    private View addButton;
    /**
     * Raw map from ChatInputSourceType to that mode's button. NONE has no entry.
     */
    private Map inputButtons = new HashMap<>();
    /**
     * Hidden on a switch to any mode other than TEXT. It is also handed to KeyboardStateHolder
     * when the chat has more above.
     */
    private RecyclerView suggestsList;

    public InputPanelController(final @NotNull View rootView, final @NotNull ChatPresenter chat, final @NotNull InputPanelHost host) {
        super(rootView, chat);

        inputNavigation = rootView.findViewById(R.id.pnlInputNavigation);
        suggestsList = rootView.findViewById(R.id.suggests_list);
        // Initialize UI components
        rootLayout = rootView.findViewById(R.id.rootLayout);
        inputView = rootView.findViewById(R.id.viewInput);

        // Initialize input buttons
        textButton = rootView.findViewById(R.id.btnInputText);
        audioButton = rootView.findViewById(R.id.btnInputAudio);
        dorbeNoButton = rootView.findViewById(R.id.btnInputDorbeNo);
        qAndAButton = rootView.findViewById(R.id.btnInputQAndA);
        addButton = rootView.findViewById(R.id.btnInputAdd);

        // currentMode is still TEXT at this point, so this line keys the text button under TEXT.
        inputButtons.put(currentMode, textButton);
        inputButtons.put(ChatInputSourceType.AUDIO, audioButton);
        inputButtons.put(ChatInputSourceType.PHRASE_BOOK, dorbeNoButton);
        inputButtons.put(ChatInputSourceType.Q_AND_A, qAndAButton);
        inputButtons.put(ChatInputSourceType.ADD, addButton);

        // Set click listeners
        textButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        dorbeNoButton.setOnClickListener(this);
        qAndAButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        this.host = host;
    }

    /**
     * Handles click events on input mode buttons.
     *
     * @param mode The ChatInputSourceType mode that was clicked.
     */
    private void onModeClicked(final @NotNull ChatInputSourceType mode) {
        // Tapping the button of the active mode closes the panel. For example, with currentMode
        // AUDIO, tapping audio gives NONE.
        final var newMode = currentMode == mode ? ChatInputSourceType.NONE : mode;
        // false is boxed into the Object param, so the shown panel's bindItem receives
        // Boolean.FALSE.
        switchPanel(newMode, false);
        // Stores the tapped mode rather than newMode, so closing AUDIO by tapping it again still
        // saves AUDIO for this chat. The store happens even when switchPanel returned early.
        AppConfig.getInstance().getUserSession().setChatInputControl(((ChatPresenter)getTag()).getChatId(), mode);
    }

    /**
     * One-shot hook used after a restore with afterStickersStore set. Only a switch to TEXT
     * consumes it, and the flag is cleared before onHide2, so later calls return at the first
     * check.
     */
    private void handleAfterStickers(final @NotNull ChatInputSourceType newMode) {
        if (!afterStickersStore || newMode != ChatInputSourceType.TEXT) {
            return;
        }

        // Builds the text panel if it is not cached yet. If creation gave null, the flag stays
        // set.
        final var panel = getOrCreatePanel(newMode);
        if (panel == null) {
            return;
        }

        afterStickersStore = false;
        if (panel.getType() == ChatInputSourceType.TEXT) {
            ((ChatInputView) panel).onHide2();
        }

    }

    /**
     * Shows a first-use tooltip anchored at the new panel's view. Only AUDIO and ADD have
     * tooltips. Nothing is shown while editing or when there is no account session.
     */
    private void showModeTooltip(final @NotNull ChatInputSourceType newMode, final @Nullable View view) {
        if (((ChatPresenter)getTag()).isEditing()) {
            return;
        }

        final var profileSession = ((ChatPresenter)getTag()).getAccountSession();
        if (profileSession == null) {
            return;
        }

        switch (newMode) {
            case AUDIO:
                TooltipsManager.showInputTooltips(profileSession, view, getHudView());
                break;
            case ADD:
                TooltipsManager.showGalleryTooltipsIfEligible(profileSession, view, getHudView());
                break;
        }
    }

    /**
     * Creates an input control for the specified mode.
     *
     * @param mode The ChatInputSourceType mode to create a panel for.
     * @return The created input panel entry.
     */
    private @Nullable BaseChatInputControl createPanel(final @NotNull ChatInputSourceType mode) {
        // Each listener below reaches the presenter through getTag at call time. Modes without a
        // case, such as NONE and Q_AND_A, return null, and getOrCreatePanel caches that null so
        // creation is not tried again.
        switch (mode) {
            case TEXT:
                final var textControl = new ChatInputView(getContext(), ((ChatPresenter) getTag()).getRenderer(), getHudView(), this);

                textControl.setListener(new ChatInputView.ChatListener() {
                    @Override
                    public void onShowTranslate(TranslationRecord translationRecord) {
                        // Passes the record as param, so the audio panel's bindItem receives it
                        // once the slide-in finishes.
                        switchPanel(ChatInputSourceType.AUDIO, translationRecord);
                    }

                    @Override
                    public void onHeightChanged(int height) {
                    }

                    @Override
                    public void onSendMessage(String message, String text, String subtitle, String name, String url, String imageUrl, String thumbUrl) {
                        final var textChat = new ChatMessage(message).setText(text).setSubtitle(subtitle).setName(name).setUrl(url).setImageUrl(imageUrl).setThumbUrl(thumbUrl);
                        ((ChatPresenter) getTag()).setStateListener(textChat);
                    }

                    @Override
                    public void onTyping(int typingStringLength) {
                        ((ChatPresenter) getTag()).setMode(typingStringLength);
                    }

                    @Override
                    public void onSendText(String message) {
                        ((ChatPresenter) getTag()).setDisplayMode(new TextItem(message));
                    }
                });
                return textControl;
            case AUDIO:
                final var audioControl = new ChatInputControl(getContext(), ((ChatPresenter) getTag()).getRenderer(), getHudView(), this);

                audioControl.setListener(new ChatInputControl.Listener() {
                    @Override
                    public void onTranslateRequest(TranslationRecord translationRecord) {
                        // Mirrors the text panel's translate path: here the record goes to the
                        // text panel's bindItem.
                        switchPanel(ChatInputSourceType.TEXT, translationRecord);
                    }

                    @Override
                    public void onKeyboardOffset(int height) {
                    }

                    @Override
                    public void onValueChanged(int typingStringLength) {
                        ((ChatPresenter) getTag()).setMode(typingStringLength);
                    }

                    @Override
                    public void onVoiceText(TimedText timedText) {
                        ((ChatPresenter) getTag()).setDataObserver(timedText);
                    }

                    @Override
                    public void onMessageSent(ChatMessage message) {
                        ((ChatPresenter) getTag()).setStateListener(message);
                    }
                });
                return audioControl;
            case PHRASE_BOOK:
                // Reads dorbeNoMode, which onResumed sets when the restored mode is PHRASE_BOOK.
                final var dorbeNoControl = new DorbeNoInput(getContext(), ((ChatPresenter) getTag()).getRenderer().getHelper(), getHudView(), this, dorbeNoMode, false);
                dorbeNoControl.setListener(new DorbeNoInput.DorbeNoListener() {
                    @Override
                    public void setLoading(boolean loading) {
                    }

                    @Override
                    public void onDismiss() {
                        getHost().refreshDorbeNo();
                    }

                    @Override
                    public void onPositionChanged(int position) {
                        ((ChatPresenter) getTag()).setMode(position);
                    }

                    @Override
                    public void fillPhraseData(PhraseItem phraseItem) {
                        ((ChatPresenter) getTag()).setSortOrder(phraseItem);
                    }

                    @Override
                    public boolean onCategoriesLoaded(View rootView, List categories) {
                        // Returns false while editing. Otherwise it returns the tooltip manager's
                        // result for the loaded categories.
                        return !((ChatPresenter) getTag()).isEditing()
                                && TooltipsManager.showDorbenoTooltipsIfEligible(((ChatPresenter) getTag()).getAccountSession(), rootView, categories, getHudView());
                    }
                });
                // One-shot: panels created later start with dorbeNoMode false.
                dorbeNoMode = false;
                return dorbeNoControl;
            case ADD:
                final var imageControl = new ImageInputControl(getContext(), ((ChatHost) getTag()), getHudView(), this);
                imageControl.setListener(new ImageInputControl.GalleryListener() {
                    @Override
                    public void onGalleryOpen(final @NonNull Context context) {
                        // The menu's camera and gallery items are bound with this controller, and
                        // its onClick handles their ids.
                        getHost().showMenuDialog(createActionsMenu(context));
                    }
                });
                return imageControl;
        }
        return null;
    }

    private View createActionsMenu(final @NonNull Context context) {
        // Inflated with no parent and not attached, so the host's showMenuDialog decides where the
        // view goes.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.layout_chat_actions_menu, null, false);
        rootView.findViewById(R.id.picUpload).setVisibility(View.VISIBLE);
        ItemViewBinder.bindTextItem(rootView, R.id.fromCamera, MenuAction.TAKE_FROM_CAMERA, R.string.camera, this);
        ItemViewBinder.bindTextItem(rootView, R.id.fromGallery, MenuAction.TAKE_FROM_GALLERY, R.string.gallery, this);
        return rootView;
    }

    private @NotNull InputPanelHost getHost() {
        return host;
    }

    /**
     * Gets the currently active input panel entry.
     *
     * @return The active panel entry or null if none is active.
     */
    private @Nullable BaseChatInputControl getCurrentPanel() {
        // Looks up the cache without creating anything, so it returns null for NONE and for modes
        // never shown.
        return (BaseChatInputControl) panelCache.get(currentMode);
    }

    /**
     * Keyed by ChatInputSourceType. Holds at most one panel per mode, and a null result is kept as well.
     */
    private Map panelCache = new HashMap<>();

    /**
     * Gets or creates an input control for the specified mode.
     *
     * @param newMode The ChatInputSourceType mode to get or create a panel for.
     * @return The input panel entry.
     */
    private @Nullable BaseChatInputControl getOrCreatePanel(final @NotNull ChatInputSourceType newMode) {
        // Uses containsKey rather than a null test, so a mode whose createPanel returned null
        // stays null instead of being rebuilt on each call.
        if (!panelCache.containsKey(newMode)) {
            panelCache.put(newMode, createPanel(newMode));
        }
        return (BaseChatInputControl) panelCache.get(newMode);
    }

    /**
     * Initializes the keyboard detector and watcher.
     */
    private void initKeyboardDetector() {
        // Returns early when there is no root view, which leaves keyboardController null.
        final var view = getRootView();
        if (view == null) {
            return;
        }

        // Puts the text panel in the cache before the keyboard holder is built. The cast relies on
        // TEXT always producing a ChatInputView.
        final var panel = getOrCreatePanel(ChatInputSourceType.TEXT);
        final var textInput = ((ChatInputView) panel).getView();

        try {
            // The suggestions list is passed only when the presenter has more above; otherwise
            // null is passed. On an exception the error is logged, and keyboardController stays
            // null or is left set without this controller as its listener.
            keyboardController = new KeyboardStateHolder(((ChatPresenter)getTag()).getAccountSession(), getHost().getFragmentManager(),
                    (ControlKeyboardDetector) view.findViewById(R.id.keyboardDetector),
                    ((ChatPresenter) getTag()).hasMoreAbove() ? suggestsList : null);
            keyboardController.setKeyboardListener(this);
        } catch (final Exception ex) {
            LogHelper.error(ex);
        }
    }

    private void showNavigation() {
        // Checks the state again when the delayed post runs, so a keyboard shown within that time
        // keeps the strip hidden.
        if (getKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            inputNavigation.setVisibility(View.VISIBLE);
        }
    }

    private void hideNavigation() {
        // Checks the state again when the delayed post runs, so a keyboard hidden within that time
        // leaves the strip visible.
        if (getKeyboardState() == ControlKeyboardDetector.EKeyboardState.SHOWN) {
            inputNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the new panel has slid in after a swap. It unblocks switchPanel, then hands param
     * to the panel, applies the after-stickers hook and shows the mode tooltip.
     */
    private void completeReveal(
            final @NonNull BaseChatInputControl panel,
            final @Nullable Object param,
            final @NonNull ChatInputSourceType newMode,
            final @NonNull View newView
    ) {
        animating = false;
        panel.bindItem(param);
        handleAfterStickers(newMode);
        showModeTooltip(currentMode, newView);
    }

    private void runRevealAnimation(
            final @NonNull View oldView,
            final @NonNull View newView,
            final @NonNull BaseChatInputControl panel,
            final @Nullable Object param,
            final @NonNull ChatInputSourceType newMode
    ) {
        // Removes the old view before adding the new one, so inputView holds a single panel when
        // the slide-in starts.
        inputView.removeView(oldView);
        oldView.setVisibility(View.GONE);
        newView.setVisibility(View.VISIBLE);
        inputView.addView(newView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // onShow runs after the view is attached and before the slide-in starts.
        panel.onShow();
        final var newViewAnim = AnimationHelper.createSlideFromBottomAnimation(
                () -> completeReveal(panel, param, newMode, newView));
        newViewAnim.setDuration(animDuration);
        newView.startAnimation(newViewAnim);
    }

    /**
     * postOnAnimation moves the swap out of the slide-out end callback and into the next animation
     * frame.
     */
    private void startRevealAnimation(
            final @NonNull View oldView,
            final @NonNull View newView,
            final @NonNull BaseChatInputControl panel,
            final @Nullable Object param,
            final @NonNull ChatInputSourceType newMode
    ) {
        try {

            oldView.postOnAnimation(() ->
                            runRevealAnimation(oldView, newView, panel, param, newMode)
            );

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides and detaches the slid-out view, then unblocks switchPanel.
     */
    private void finishHide(final @NonNull View oldView) {
        oldView.setVisibility(View.GONE);
        inputView.removeView(oldView);
        // Reset animating flag after cleanup
        animating = false;
    }

    private void scheduleFinishHide(final @NonNull View oldView) {
        // post runs the removal on a later pass of the main loop rather than inside the animation
        // end callback.
        oldView.post(() -> finishHide(oldView));
    }

    /**
     * Runs when a panel has slid in with no old panel to swap out. Like completeReveal, it
     * unblocks switches before binding param, so the panel's bind can trigger a new switch.
     */
    private void completeShow(
            final @NonNull BaseChatInputControl panel,
            final @Nullable Object param,
            final @NonNull ChatInputSourceType newMode,
            final @Nullable View newView
    ) {
        animating = false;
        panel.bindItem(param);
        handleAfterStickers(newMode);
        showModeTooltip(currentMode, newView);
    }

    /**
     * Switches between different input panels with animation.
     *
     * @param newMode     The new ChatInputSourceType mode to switch to.
     * @param param parameter to pass to the panel
     */
    private void switchPanel(final @NotNull ChatInputSourceType newMode, final @Nullable Object param) {
        // && binds tighter than ||. Any request is ignored during an animation, and while the
        // presenter reports connected only NONE gets through.
        if (animating || newMode != ChatInputSourceType.NONE && ((ChatPresenter) getTag()).isConnected()) {
            return;
        }

        // With navigation disabled only NONE proceeds. Any other request changes nothing,
        // currentMode included.
        if (newMode == ChatInputSourceType.NONE || inputNavigation.isEnabled()) {

            // Suggestions are only shown with the text panel
            if (newMode != ChatInputSourceType.TEXT) {
                suggestsList.setVisibility(View.GONE);
            }

            // Update button icons using ChatIconStyler
            hideAllPanelIcons();

            // After every icon is reset, only the target mode's button is drawn active. NONE has
            // no button, so its lookup gives null.
            ChatIconStyler.INSTANCE.applyIcon(newMode, (View) inputButtons.get(newMode), true);

            View oldView = null;
            final var oldPanel = (BaseChatInputControl) panelCache.get(currentMode);
            // The old panel is cleared and slid out only when it belongs to a different mode.
            // Re-showing the same mode leaves oldView null.
            if (oldPanel != null && oldPanel.getType() != newMode) {
                oldPanel.clearInput();
                oldView = oldPanel.getView();
            }

            // Create or reuse panel entry
            BaseChatInputControl newPanel = null;
            View newView = null;

            if (newMode != ChatInputSourceType.NONE) {
                newPanel = getOrCreatePanel(newMode);
                newView = newPanel.getView();
            }

            // Handle animations
            if (
                    oldView != null && newView != null
                            && newView.getVisibility() != View.VISIBLE
            ) {
                // Both views exist and the new one is hidden, so the old view slides out first.
                // The swap and slide-in follow, and the two views never animate at the same time.
                animating = true;
                final var finalOldView = oldView;
                final var finalNewView = newView;
                final var finalNewPanel = newPanel;
                final var slideOutAnim = AnimationHelper.createSlideToBottomAnimation(
                        () -> startRevealAnimation(finalOldView, finalNewView, finalNewPanel, param, newMode)
                );
                slideOutAnim.setDuration(animDuration);
                oldView.startAnimation(slideOutAnim);
            } else {
                // Otherwise at most one side animates. For example, switching to NONE only slides
                // the old view out, and opening from NONE only slides the new view in.
                if (oldView != null) {
                    animating = true;
                    final var finalOldView = oldView;
                    final var slideOutAnim = AnimationHelper.createSlideToBottomAnimation(() -> scheduleFinishHide(finalOldView));
                    slideOutAnim.setDuration(animDuration);
                    oldView.startAnimation(slideOutAnim);
                }

                if (newView != null) {
                    // A panel that is already visible is left as it is, and param is not delivered
                    // to it.
                    if (newView.getVisibility() != View.VISIBLE) {
                        animating = true;
                        newView.setVisibility(View.VISIBLE);
                        inputView.addView(newView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        newPanel.onShow();
                        final var finalNewPanel = newPanel;
                        final var finalNewView = newView;
                        final var slideInAnim = AnimationHelper.createSlideFromBottomAnimation(
                                () -> completeShow(finalNewPanel, param, newMode, finalNewView)
                        );
                        slideInAnim.setDuration(animDuration);
                        newView.startAnimation(slideInAnim);
                    }
                }
            }
            // Set before any animation ends, so getCurrentPanel already returns the incoming panel
            // during the slide.
            currentMode = newMode;
        }
    }

    /**
     * Resets the icons of all mode buttons to the inactive state.
     */
    private void hideAllPanelIcons() {
        // Casts the raw entry set so that each button's icon can be applied with active set to
        // false.
        for (Map.Entry entry : ((Set<Map.Entry>) inputButtons.entrySet())) {
            ChatIconStyler.INSTANCE.applyIcon((ChatInputSourceType) entry.getKey(), (View) entry.getValue(), false);
        }
    }

    @Override
    public void setKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener) {
        // Requires initKeyboardDetector to have set keyboardController.
        keyboardController.setKeyboardListener(listener);
    }

    @Override
    public int getKeyboardHeight() {
        return keyboardController.getKeyboardHeight();
    }

    /**
     * Saves the current state of the input panel controller.
     *
     * @return A Bundle containing the input panel's state.
     */
    public Bundle saveInstanceState() {
        // Saves only the after-stickers flag. The mode itself is kept per chat in the user
        // session.
        final Bundle state = new Bundle();
        state.putBoolean("AfterStickersStore", afterStickersStore);
        return state;
    }

    /**
     * Called when keyboard height changes.
     *
     * @param height The current keyboard height.
     */
    @Override
    public void onKeyboardHeightChanged(int height) {
        // Update current panel entry
        final var currentPanel = getCurrentPanel();
        if (currentPanel != null) {
            // Forwards the keyboard height to the current panel only. Cached panels of other modes
            // are not told.
            currentPanel.onVisibilityChanged(height);
        }
    }

    public void sendText(final @NotNull String value) {
        try {
            // When the text panel is shown, the value is inserted directly. Otherwise it travels
            // as param through switchPanel and reaches bindItem after the slide-in. If switchPanel
            // returns early (while animating, while connected, or with navigation disabled), the
            // value is not delivered.
            if (currentMode == ChatInputSourceType.TEXT) {
                ((ChatInputView) getOrCreatePanel(currentMode)).insertItem(new NamedValue(value));
            } else {
                switchPanel(ChatInputSourceType.TEXT, new NamedValue(value));
            }
        } catch (final Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * Called when keyboard is shown.
     */
    @Override
    public void onKeyboardShown() {
        // Update current panel entry
        final var currentPanel = getCurrentPanel();
        if (currentPanel != null) {
            // Calls onDispose on the current panel when the keyboard appears.
            currentPanel.onDispose();
        }

        // The 1 ms postDelayed defers the hide, and hideNavigation checks the keyboard state again
        // when it runs.
        inputNavigation.postDelayed(() -> hideNavigation(), 1);
    }

    /**
     * Handles a back action: closes the keyboard or the active input panel.
     *
     * @return true if the action was handled here, otherwise the base result.
     */
    @Override
    public boolean isKeyboardVisible() {
        // An open keyboard counts as handled, and nothing is closed here.
        if (keyboardController != null && keyboardController.isKeyboardVisible()) {
            return true;
        }
        if (currentMode != ChatInputSourceType.NONE) {
            final var previousMode = currentMode;
            // Example: with the audio panel open and not handling input, this switches to NONE,
            // stores AUDIO for the chat and clears the HUD. If the panel is handling input,
            // nothing closes, but the action still counts as handled.
            final var panel = getOrCreatePanel(currentMode);
            if (panel == null || !panel.isHandlingInput()) {
                switchPanel(ChatInputSourceType.NONE, false);
                AppConfig.getInstance().getUserSession().setChatInputControl(((ChatPresenter)getTag()).getChatId(), previousMode);
                clearHud();
            }
            return true;
        }
        // The base class decides only when no panel mode is set.
        return super.isKeyboardVisible();
    }

    /**
     * Shows the keyboard.
     */
    @Override
    public void showKeyboard() {
        // Requires keyboardController. hideKeyboard, unlike this method, tolerates a null
        // controller.
        keyboardController.showKeyboard();
    }

    /**
     * Hides the keyboard.
     */
    @Override
    public void hideKeyboard() {
        if (keyboardController != null) {
            keyboardController.hideKeyboard();
        }
    }

    /**
     * Called when visibility of this part changed.
     */
    @Override
    protected void onVisibilityChanged(final boolean isNewVisible) {
        // The navigation's enabled flag is the stored visibility, so a repeat call with the same
        // value does nothing.
        final boolean wasVisible = inputNavigation.isEnabled();
        if (wasVisible == isNewVisible) {
            return;
        }

        if (!isNewVisible) {
            hideAllPanelIcons();
        }

        // Ensure input is properly cleared
        final var currentPanel = getCurrentPanel();
        if (currentPanel != null) {
            // Clears input before switchPanel runs. switchPanel also clears the old panel when the
            // mode changes.
            currentPanel.clearInput();
        }
        switchPanel(isNewVisible ? ChatInputSourceType.TEXT : ChatInputSourceType.NONE, false);
        // Show/hide the entire navigation panel

        inputNavigation.setEnabled(isNewVisible);
        inputNavigation.setVisibility(isNewVisible ? View.VISIBLE : View.GONE);
        addButton.setEnabled(isNewVisible);
        audioButton.setEnabled(isNewVisible);
        dorbeNoButton.setEnabled(isNewVisible);
        textButton.setEnabled(isNewVisible);
    }

    @Override
    public void onPaused() {
        // Checked for null because the holder may never have been built.
        if (keyboardController != null) {
            keyboardController.stopKeyboardMonitoring();
        }

        // Clear any active input when paused
        if (panelCache != null) {
            // Reads the cache directly, without creating a panel.
            final var currentPanel = (BaseChatInputControl) panelCache.get(currentMode);
            if (currentPanel != null) {
                currentPanel.clearInput();
            }
        }
    }

    @Override
    protected void onResumed() {

        if (keyboardController != null) {
            // Monitoring restarts before the early return, so it runs even when no panel is
            // restored.
            keyboardController.startKeyboardMonitoring();
        }
        final var chat = ((ChatPresenter) getTag());

        // For a connected or paused chat, the keyboard is hidden and the current panel is kept.
        if (chat.isConnected() || chat.isPaused()) {
            setKeyboardVisible(false);
            return;
        }

        // Mode choice example: a stored NONE becomes TEXT, and when send tips can be shown, TEXT
        // wins over any stored mode such as PHRASE_BOOK.
        final var newMode = chat.hasChat()
                ? AppConfig.getInstance().getUserSession().getChatInputControl(chat.getChatId()) : currentMode;
        final var targetMode = newMode == ChatInputSourceType.NONE ? ChatInputSourceType.TEXT : newMode;
        final var finalMode = TooltipsManager.canShowSendTips(chat.getAccountSession().getAccount()) ? ChatInputSourceType.TEXT : targetMode;
        // Arms dorbeNoMode so that a phrase-book panel created by the coming switch receives true.
        // An already cached panel is not rebuilt.
        dorbeNoMode = finalMode == ChatInputSourceType.PHRASE_BOOK;
        // Because currentMode is set before switchPanel, the panel looked up as old is finalMode's
        // own. Nothing slides out, and only a hidden finalMode panel is shown.
        if (currentMode != finalMode) {
            currentMode = finalMode;
            AppConfig.getInstance().getUserSession().setChatInputControl(chat.getChatId(), finalMode);
        }
        switchPanel(finalMode, null);
        // Calls the after-stickers hook directly as well. The flag it clears turns the later call
        // from completeShow into a no-op.
        handleAfterStickers(finalMode);
    }


    /**
     * Restores the state of the input panel controller from the provided Bundle.
     *
     * @param state The Bundle containing the saved state, or null if no state was saved.
     */
    @Override
    protected void onRestoreState(final Bundle state) {
        if (state != null) {
            // A missing key defaults to false, and a null Bundle keeps the current value.
            afterStickersStore = state.getBoolean("AfterStickersStore", false);
        }

        final var chat = ((ChatHost) getTag());
        final var newMode = ChatInputSourceType.NONE;

        if (chat.isPaused() || chat.isConnected()) {
            setKeyboardVisible(false);
        }

        // Builds keyboardController. Keyboard queries and the navigation toggles depend on this
        // having run.
        initKeyboardDetector();

        // Tooltips need the controller to be visible and not editing. The keyboard holder is set
        // up either way.
        if (!isVisible() || chat.isEditing()) {
            return;
        }

        final var profile = chat.getAccountSession();
        final var rootView = getRootView();
        TooltipsManager.showSendInputTooltipsIfEligible(profile, rootView, getHudView());
    }

    /**
     * Handles click events on views.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(final View v) {
        // All clicks, menu items included, are ignored while the presenter reloads.
        if (((ChatPresenter) getTag()).isReloading()) {
            return;
        }

        final var id = v.getId();
        if (id == R.id.btnInputText) {
            onModeClicked(ChatInputSourceType.TEXT);
        } else if (id == R.id.btnInputAudio) {
            onModeClicked(ChatInputSourceType.AUDIO);
        } else if (id == R.id.btnInputDorbeNo) {
            onModeClicked(ChatInputSourceType.PHRASE_BOOK);
        } else if (id == R.id.btnInputAdd) {
            onModeClicked(ChatInputSourceType.ADD);
        } else if (id == R.id.fromCamera) {
            getHost().pickMedia(2);
        } else if (id == R.id.fromGallery) {
            getHost().pickMedia(1);
        } else if (id == R.id.withAudio) {
            getHost().onMediaTypeSelected(1);
        } else if (id == R.id.withVideo) {
            getHost().onMediaTypeSelected(2);
        }
        // Every click that is not ignored, mode buttons included, ends by asking the host to hide
        // its menu.
        getHost().hideMenu();
    }

    @Override
    public ControlKeyboardDetector.EKeyboardState getKeyboardState() {
        // Also used by the delayed navigation toggles, so it needs keyboardController.
        return keyboardController.getKeyboardState();
    }

    /**
     * Called when keyboard is hidden.
     */
    @Override
    public void onKeyboardHidden() {
        // Update current panel entry
        final var currentPanel = getCurrentPanel();
        if (currentPanel != null) {
            // Calls onHide on the current panel, then shows navigation after a 1 ms delay if the
            // keyboard is still hidden.
            currentPanel.onHide();
        }
        inputNavigation.postDelayed(() -> showNavigation(), 1);
    }

    /**
     * Host interface for the InputPanelController.
     */
    public interface InputPanelHost {
        void showMenuDialog(View rootView);

        FragmentManager getFragmentManager();

        void refreshDorbeNo();

        /**
         * onClick passes 2 for the camera item and 1 for the gallery item.
         */
        void pickMedia(int requestId);

        /**
         * onClick passes 1 for the withAudio item and 2 for the withVideo item.
         */
        void onMediaTypeSelected(int type);

        void hideMenu();
    }
}
