/*
 * Drives a swipeable card that shows one phrase out of a list, with controls for navigation,
 * playback, favorites, sending and hold-to-record voice input. setPhrases finds the phrase's index
 * and binds it. bindPhrase detaches from the previous phrase and attaches to the new one, so that
 * phrase reports back through invalidate, onStateChanged, showNotification and showVocabList.
 * Arrow buttons and vertical swipes move the index and rebind. Recording goes through a
 * VoiceInputHudController created on first use, and sends go out through
 * PhraseViewListener.onSend. The transitioning flag blocks clicks and navigation while a
 * notification or a vocab list request is in progress.
 */
package app.ui.views;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.dorbeno.IViewPhrase;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.help_classes.spannable.HPMovementMethod;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.controls.SwipeView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.help_classes.ValueThrottler;
import com.daltador.alive.models.ModelVocab;
import com.daltador.alive.services.ServiceCallbacks;
import dorbeno.PhraseEventAdapter;
import app.core2.AppConfig;
import app.dorbeno.ItemHolder;
import app.dorbeno.PlaybackSource;
import media.PhraseItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the click listener for the buttons and the touch listener for the record button. It is
 * also the IViewPhrase callback target of whichever phrase is currently bound.
 */
class PhraseView implements View.OnClickListener, IViewPhrase, View.OnTouchListener {
    private final Context context;
    private final SwipeView swipeView;
    private final HudRootView rootView;

    private PhraseViewListener listener;
    private TextView counterText;
    private View backButton;
    private View actionsPanel;
    private ImageView favoriteButton;

    private View textsPanel;

    private TextView nameText;
    private TextView summaryText;
    private View hideActionsPanel;
    private View topPanel;
    private View bottomPanel;
    private ScrollView scrollView;
    private ControlSpriteAnimator progressAnimator;
    private ImageView prevButton;
    private ImageView nextButton;
    private View progressPanel;

    /**
     * Read by updateSendVisibility; true hides the send-as-text button.
     */
    private boolean hideSendButton;
    /**
     * The bound phrase. This view stays attached to it as a listener until the next bindPhrase
     * call detaches it.
     */
    private app.model5.PhraseItem phrase;
    /**
     * An untyped list whose items are cast to app.model5.PhraseItem wherever they are read.
     */
    private List phraseList;
    /**
     * Stays -1 when the list is null or holds no matching phrase. updateNavButtons then disables
     * both arrows and the counter reads "0/n".
     */
    private int currentIndex = -1;

    /**
     * Applied as the swipe view's layout height in setupListeners.
     */
    private int panelHeight;

    private View playButton;
    private View playSlowButton;
    private View recordButton;
    private ImageView playIcon;
    private ImageView playSlowIcon;
    private ImageView recordIcon;
    private TextView recordLabel;
    private View sendButton;
    private View playProgress;
    private View playSlowProgress;
    private View progressDetails;
    /**
     * The current fade step of the play-icon pulse. Each step replaces it, and stopPlayAnimation
     * cancels it.
     */
    private AnimatorSet pulseAnimator;

    private VoiceInputHudController voiceInput;

    /**
     * When true, touches on the record button are not handled and the send button does nothing.
     */
    private boolean locked;
    /**
     * While true, onClick and movePhrase return at once. showNotification sets it and clears it
     * 100 ms later. showVocabList sets it, and it is cleared by dismissing the dialog, by a repeat
     * request while the dialog exists, or by bindPhrase.
     */
    private boolean transitioning;
    /**
     * True from a permitted record press until release, cancel or the HUD hiding. ACTION_MOVE,
     * ACTION_UP and ACTION_CANCEL are only acted on while it is set.
     */
    private boolean recordingActive;

    /**
     * Set by invalidate(). Callers in the package read it and reset it with isInvalidated and
     * clearInvalidated.
     */
    private boolean invalidated;

    /**
     * Values submitted while recording (2 while the button is held, 0 on cancel) reach
     * listener.onTimerTick through this throttler. Nothing is delivered while no listener is set.
     */
    private final ValueThrottler holdTimer = new ValueThrottler(new ValueThrottler.ValueCallback() {
        @Override
        public void onValue(int value) {
            if (listener != null) {
                listener.onTimerTick(value);
            }
        }
    }, 1000L);
    /**
     * Zero means not yet computed; see getTouchSlop.
     */
    private float touchSlop;

    /**
     * Handed to every phrase as it is bound, through setMasks.
     */
    private List labels;
    /**
     * Keeps the pulse loop in animatePlayIcon running; once false, the next step stops the loop.
     */
    private boolean audioAnimating;
    private PlaybackSource host;
    /**
     * Reset on every ACTION_DOWN and set only after the RECORD_AUDIO permission is granted for
     * that press, so move and up events from an unpermitted press are ignored.
     */
    private boolean recordPressed;


    /**
     * Fields are assigned before findViews because the lookups read swipeView, and findViews must
     * run before setupListeners, which dereferences the views it finds.
     */
    PhraseView(Context context, PlaybackSource host, SwipeView fullView, HudRootView rootView, int panelHeight) {
        this.context = context;
        this.swipeView = fullView;
        this.rootView = rootView;
        this.panelHeight = panelHeight;
        this.host = host;

        findViews();
        setupListeners();
    }
    /**
     * Computed once as a tenth of the screen height; for example, 1920 px gives a 192 px margin
     * around the record button. A screen height of 0 leaves it at 0, so it is recomputed on each
     * call.
     */
    private float getTouchSlop() {
        if (touchSlop == 0) {
            touchSlop = My.Device.getScreenHeight() * 0.1f;
        }
        return touchSlop;
    }

    /**
     * Acts only when the panel is visible, so repeated calls do not stop the animator again.
     */
    private void hideProgressDetails() {
        if (progressDetails.getVisibility() == View.VISIBLE) {
            progressDetails.setVisibility(View.GONE);
            progressPanel.setVisibility(View.GONE);
            progressAnimator.setVisibility(View.GONE);
            progressAnimator.stop();
        }
    }

    /**
     * The record button gets a touch listener instead of a click listener, so it sees every press,
     * move and release.
     */
    private void setupListeners() {
        swipeView.getLayoutParams().height = panelHeight;
        swipeView.requestLayout();

        backButton.setOnClickListener(this);

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        favoriteButton.setOnClickListener(this);

        sendButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        playSlowButton.setOnClickListener(this);
        recordButton.setOnTouchListener(this);

        // Both text views are made non-focusable and share the HPMovementMethod singleton for
        // touch movement within the text and for long clicks.
        nameText.setFocusable(false);
        nameText.setMovementMethod(HPMovementMethod.getInstance());
        nameText.setOnLongClickListener(HPMovementMethod.getInstance());

        summaryText.setFocusable(false);
        summaryText.setMovementMethod(HPMovementMethod.getInstance());
        summaryText.setOnLongClickListener(HPMovementMethod.getInstance());

        // The listener removes itself once both measured heights are positive; see layoutListener.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Swiping up goes to the next phrase and swiping down to the previous one, but only while
        // the matching arrow is enabled. Swiping right acts like the back button, except that it
        // does not check transitioning.
        swipeView.setSwipeHandler(new SwipeView.SwipeHandler() {
            @Override
            public void onSwipeUp() {
                if (nextButton.isEnabled()) {
                    movePhrase(1);
                }
            }

            @Override
            public void onSwipeRight() {
                hideProgressDetails();
                if (listener != null) {
                    listener.onBack();
                }
            }

            @Override
            public void onSwipeDown() {
                if (prevButton.isEnabled()) {
                    movePhrase(-1);
                }
            }
        });
        progressDetails.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_back_white_transparency);

        progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());

        // Hides the progress overlay if the layout shows it at first.
        hideProgressDetails();

        updateSendVisibility();
    }

    /**
     * Stores the list even when the phrase is not in it. The search is linear, uses isSame, and
     * the first match wins, so with duplicates the earlier index is used.
     */
    private void findPhraseIndex(app.model5.PhraseItem phrase, List phrases) {
        currentIndex = -1;
        phraseList = phrases;
        if (phraseList != null) {
            for(int i = 0; i < phraseList.size(); i++) {
                if (((app.model5.PhraseItem) phraseList.get(i)).isSame(phrase)) {
                    currentIndex = i;
                    break;
                }
            }
        }
    }

    private PlaybackSource getHost() {
        return host;
    }

    /**
     * Dismissing the dialog also triggers its dismiss listener. Then the mask is updated with the
     * chosen vocab.
     */
    private void onVocabPicked(IVocabMask mask, ModelVocab vocab) {
        if (vocabDialog != null) {
            vocabDialog.dismiss();
            vocabDialog = null;
        }

        mask.invalidate(vocab.getVocab());
    }

    /**
     * All lookups are made under the swipe view; getSwipeView returns the same view.
     */
    private void findViews() {
        hideActionsPanel = swipeView.findViewById(R.id.pnlHideActions1);
        textsPanel = swipeView.findViewById(R.id.pnlPhraseTexts);
        counterText = (TextView) swipeView.findViewById(R.id.txtCounter);
        backButton = swipeView.findViewById(R.id.btnBack);
        prevButton = (ImageView) swipeView.findViewById(R.id.btnPrev);
        nextButton = (ImageView) swipeView.findViewById(R.id.btnNext);
        scrollView = (ScrollView) swipeView.findViewById(R.id.scroll);
        actionsPanel = swipeView.findViewById(R.id.pnlPhraseActions);
        topPanel = swipeView.findViewById(R.id.pnlPhraseTop);
        nameText = (TextView) swipeView.findViewById(R.id.txtName);
        bottomPanel = swipeView.findViewById(R.id.pnlPhraseBottom);
        summaryText = (TextView) swipeView.findViewById(R.id.txtSummary);
        sendButton = swipeView.findViewById(R.id.btnSendAsText);
        recordButton = swipeView.findViewById(R.id.btnRecordAudio);
        recordLabel = (TextView) getSwipeView().findViewById(R.id.txtRecordAudio);
        recordIcon = (ImageView) getSwipeView().findViewById(R.id.imgRecordAudio);
        favoriteButton = (ImageView) swipeView.findViewById(R.id.btnFavorite);
        playButton = swipeView.findViewById(R.id.btnPlayNormal);
        playIcon = (ImageView) swipeView.findViewById(R.id.imgPlayNormal);
        playProgress = swipeView.findViewById(R.id.progressPlayNormal);
        playSlowButton = swipeView.findViewById(R.id.btnPlaySlow);
        playSlowIcon = (ImageView) swipeView.findViewById(R.id.imgPlaySlow);
        playSlowProgress = swipeView.findViewById(R.id.progressPlaySlow);

        progressDetails = getSwipeView().findViewById(R.id.pnlProgressDetails);
        // The progress panel and animator are looked up inside the details overlay, not across the
        // whole card.
        progressPanel = progressDetails.findViewById(R.id.pnlProgress);
        progressAnimator = (ControlSpriteAnimator) progressDetails.findViewById(R.id.progress);
    }

    /**
     * Changes the current phrase to a neighbouring one.
     *
     * @param delta may be -1 or 1. -1 ... previous phrase, 1 ... next phrase
     */
    private void movePhrase(int delta) {
        // Expects phraseList to have been set by setPhrases.
        if (delta == 0 || transitioning) {
            return;
        }

        // This is the last valid index, not the size. With 5 phrases it is 4, so a move forward
        // from index 4 is refused, and a list of 0 or 1 phrases never moves.
        int count = phraseList.size() - 1;
        if (count <= 0) {
            return;
        }

        if ((delta > 0 && currentIndex < count) || (delta < 0 && currentIndex > 0)) {
            currentIndex += delta;
            // Clamps the index for deltas larger than one step.
            if (currentIndex < 0) {
                currentIndex = 0;
            }
            if (currentIndex > count) {
                currentIndex = count;
            }

            // Stops the outgoing phrase's playback before it is detached in bindPhrase, so its
            // audio does not keep running unseen.
            getPhrase().stop();
            bindPhrase((app.model5.PhraseItem) phraseList.get(currentIndex));
        }
    }

    // Hold-to-record: the release position decides whether the recording is kept or cancelled.
    private boolean handleRecordTouch(View view, MotionEvent event) {
        // The button's screen rectangle, widened by getTouchSlop on every side, is the area a
        // press has to stay inside.
        Rect r = ViewHelper.getScreenRect(view);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordPressed = false;

                // The permission request may answer asynchronously, so recording only starts
                // inside the callback.
                ProgramControllerHelper.getController().getPermissionExecutor().request(ProgramControllerHelper.getController().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                    @Override
                    public void onPermissionResult(EPermission permission, boolean granted, boolean neverAsk) {
                        // Recording needs the permission granted and neverAsk false.
                        if (permission == EPermission.RECORD_AUDIO && granted && !neverAsk) {
                            recordPressed = true;
                            // Starts only when the controller reports isCancelRequested. Otherwise
                            // recordPressed stays true but recordingActive stays false, so later
                            // events for this press are ignored.
                            if (!ensureVoiceInput().isCancelRequested()) {
                                return;
                            }

                            holdTimer.submitValue(2);

                            setRecordingState(true);
                            HudInputVoiceArgs startArgs = new HudInputVoiceArgs();
                            // startValue 0 is the event sent when recording starts.
                            startArgs.startValue = 0;
                            ensureVoiceInput().handleVoiceEvent(startArgs);
                        }
                    }
                });
                break;

            case MotionEvent.ACTION_MOVE:
                if (recordingActive && recordPressed) {
                    holdTimer.submitValue(2);

                    HudInputVoiceArgs moveArgs = new HudInputVoiceArgs();
                    // Example: with a button spanning y 1000 to 1100 and a slop of 192, a finger
                    // at y 1292 still counts as inside. Inside sends 3/0, outside sends 3/1.
                    if (event.getRawX() >= r.left - getTouchSlop() &&
                            event.getRawY() >= r.top - getTouchSlop() &&
                            event.getRawX() <= r.right + getTouchSlop() &&
                            event.getRawY() <= r.bottom + getTouchSlop()) {
                        moveArgs.startValue = 3;
                        moveArgs.endValue = 0;
                        ensureVoiceInput().handleVoiceEvent(moveArgs);
                    }
                    else {
                        moveArgs.startValue = 3;
                        moveArgs.endValue = 1;
                        ensureVoiceInput().handleVoiceEvent(moveArgs);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (recordingActive && recordPressed) {
                    // The UI state and the controller's recording are ended before the outcome is
                    // chosen.
                    setRecordingState(false);
                    ensureVoiceInput().cancelRecording();
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    if (event.getRawX() >= r.left - getTouchSlop() &&
                            event.getRawY() >= r.top - getTouchSlop() &&
                            event.getRawX() <= r.right + getTouchSlop() &&
                            event.getRawY() <= r.bottom + getTouchSlop()) {
                        // A long enough release inside the area sends startValue 2 and disables
                        // the record button. The button is enabled again by the controller's
                        // cancel, onHudClick or onVoiceResult callbacks, or by cancelVoiceInput.
                        if (ensureVoiceInput().isRecordLongEnough()) {
                            args.startValue = 2;
                            recordButton.setEnabled(false);
                        }
                        else {
                            // The too-short toast appears only when the controller reports a
                            // pending finish, but startValue 1 is sent either way.
                            if (ensureVoiceInput().isFinishPending()) {
                                ContextHelper.makeToast(context, context.getResources().getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            }
                            args.startValue = 1;
                        }

                        ensureVoiceInput().handleVoiceEvent(args);
                    }
                    else {
                        args.startValue = 1;
                        ensureVoiceInput().handleVoiceEvent(args);
                    }
                }
                break;

            // A system cancel resets the timer to 0 and sends startValue 1 without calling
            // cancelRecording.
            case MotionEvent.ACTION_CANCEL:
                if (recordingActive && recordPressed) {
                    holdTimer.submitValue(0);
                    setRecordingState(false);
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    args.startValue = 1;
                    ensureVoiceInput().handleVoiceEvent(args);
                }
                break;
        }
        // Returning true for every action keeps the record button receiving the move and up events
        // that follow a down.
        return true;
    }

    private void sendAsText() {
        if (listener != null) {
            // A text send wraps the phrase with null text and code 0; voice results use the same
            // wrapper with the recognized text and error code.
            listener.onSend(new PhraseItem(null, 0, phrase, null));
        }
    }

    /**
     * Does not change currentIndex, so callers set it first.
     */
    private void bindPhrase(app.model5.PhraseItem phrase) {
        if (this.phrase != null) {
            // Detaching first stops the old phrase from calling back into this view.
            this.phrase.detach(this);
        }

        // Clears any transitioning left over from a pending notification or vocab request on the
        // previous phrase.
        transitioning = false;
        this.phrase = phrase;

        this.phrase.attach(this);
        this.phrase.setMasks(labels);

        scrollView.scrollTo(0, 0);
        hideProgressDetails();

        updateTexts();
        updateFavoriteIcon(this.phrase.isFavorite());
        updatePlaybackState(this.phrase.getAudioState());
        updateNavButtons();
    }

    /**
     * Besides the colours, this sets recordingActive, which the touch handling and onHudHidden
     * check.
     */
    private void setRecordingState(boolean recording) {
        this.recordingActive = recording;
        if (recording) {
            recordLabel.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            ImageLoader.showResource(recordIcon, R.drawable.ic_chat_hold_to_record_white);
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        }
        else {
            recordLabel.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            ImageLoader.showResource(recordIcon, R.drawable.ic_chat_hold_to_record_red);
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_white);
        }
    }

    private void updateTexts() {
        CharSequence memorizeTextText = phrase.getMainText();
        CharSequence detailsText = phrase.getDetails();

        // With debug info on, "[meaning, phrase language]" is added on a new line after the details, or
        // alone if there are no details.
        if (AppConfig.getInstance().getLocalStore().isDeveloperMode()) {
            detailsText = TextUtils.concat((detailsText == null ? "" : TextUtils.concat(detailsText, My.Environment.getLineSeparator())), String.format("[%s, %s]", phrase.getMeaning(), phrase.getPhraseLanguage()));
        }

        nameText.setText(memorizeTextText, TextView.BufferType.SPANNABLE);
        // The details panel and the expanded top background are used only when the details text is
        // non-empty.
        if (!TextUtils.isEmpty(detailsText)) {
            summaryText.setText(detailsText, TextView.BufferType.SPANNABLE);
            topPanel.setBackgroundResource(com.daltador.alive.common.R.drawable.chat_phrase_back_expand_v2);
            bottomPanel.setVisibility(View.VISIBLE);
        }
        else {
            summaryText.setText("");
            topPanel.setBackgroundResource(com.daltador.alive.common.R.drawable.chat_phrase_back_v2);
            bottomPanel.setVisibility(View.GONE);
        }

        // Playback controls are refreshed too, because invalidate reaches this view only through
        // updateTexts.
        updatePlaybackState(phrase.getAudioState());
    }

    private void showProgressDetails() {
        if (progressDetails.getVisibility() == View.GONE) {
            progressDetails.setVisibility(View.VISIBLE);
            progressPanel.setVisibility(View.VISIBLE);
            progressAnimator.setVisibility(View.VISIBLE);
            progressAnimator.start();
        }
    }

    /**
     * The button matching the phrase's mode (slow when isDiction is true) gets the audio icon and
     * pulses. The other button's icon is reset to full opacity.
     */
    private void showPlayingState() {
        playSlowProgress.setVisibility(View.GONE);
        playProgress.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
        playSlowIcon.setVisibility(View.VISIBLE);

        if (phrase.isDiction()) {
            ImageLoader.showResource(playSlowIcon, R.drawable.ic_chat_audio);
            playIcon.setAlpha(1f);
        }
        else {
            ImageLoader.showResource(playIcon, R.drawable.ic_chat_audio);
            playSlowIcon.setAlpha(1f);
        }

        audioAnimating = true;
        animatePlayIcon(true);
    }

    /**
     * In state NONE, the button matching the mode shows its progress view in place of its icon.
     */
    private void showIdleState() {
        if (phrase.isDiction()) {
            playSlowIcon.setVisibility(View.GONE);
            playSlowProgress.setVisibility(View.VISIBLE);

            playProgress.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
        }
        else {
            playProgress.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.GONE);

            playSlowProgress.setVisibility(View.GONE);
            playSlowIcon.setVisibility(View.VISIBLE);
        }
        stopPlayAnimation();
    }

    /**
     * Both buttons go back to their play icons and stop pulsing.
     */
    private void showStoppedState() {
        playProgress.setVisibility(View.GONE);
        playSlowProgress.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
        playSlowIcon.setVisibility(View.VISIBLE);

        ImageLoader.showResource(playIcon, R.drawable.ic_chat_play);
        ImageLoader.showResource(playSlowIcon, R.drawable.ic_chat_slow_play);
        stopPlayAnimation();
    }

    /**
     * Non-null while a vocab dialog exists; this keeps a second dialog from being built. The
     * dismiss listener clears it.
     */
    private DialogContainer vocabDialog;

    /**
     * Builds the dialog only when none exists and a current activity is available. The dialog is
     * not cancelable and has a single cancel button.
     */
    private void showVocabDialog(Collection vocabs, final IVocabMask mask) {
        if (vocabDialog == null) {
            Activity owner = ProgramControllerHelper.getController().getCurrentActivity();
            if (owner == null) {
                return;
            }

            VocabsListView vocabsView = new VocabsListView(context, new VocabsListView.VocabSelectionListener() {
                @Override
                public void onVocabSelected(ModelVocab vocab) {
                    onVocabPicked(mask, vocab);
                }
            });

            View content = vocabsView.getView();

            vocabsView.setVocabs(vocabs);

            DialogView dialogView = new DialogView(context);
            dialogView.setContentView(content);
            dialogView.setColorScheme(DialogView.EColorScheme.WhiteVocabs);
            dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
            dialogView.setTitle(ContextHelper.getString(R.string.select_one));
            vocabDialog = Dialogs.createDialog(owner, dialogView);
            vocabDialog.setCancelable(false);

            vocabDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    vocabDialog = null;
                    transitioning = false;
                }
            });

            hideProgressDetails();
        }
        else {
            // A repeat request while the dialog exists only clears transitioning.
            transitioning = false;
        }
    }

    /**
     * Alternates fade-out and fade-in steps of 400 ms each, and each completion starts the next
     * step. The icon is chosen again at each step from isDiction.
     */
    private void animatePlayIcon(final boolean fadeIn) {
        final View icon = phrase.isDiction() ? playSlowIcon : playIcon;

        if (!audioAnimating) {
            return;
        }

        if (fadeIn) {
            pulseAnimator = AnimationHelper.createFadeOutProgressAnimator(icon, new AnimationHelper.IAnimationListener() {
                @Override
                public void onComplete() {
                    animatePlayIcon(false);
                    // Once animating has stopped, the step just finished may leave the icon faded,
                    // so full opacity is restored on the icon's next frame.
                    if (!audioAnimating) {
                        icon.post(new Runnable() {
                            @Override
                            public void run() {
                                icon.setAlpha(1f);
                            }
                        });
                    }
                }
            });
        }
        else {
            pulseAnimator = AnimationHelper.createFadeInProgressAnimator(icon, new AnimationHelper.IAnimationListener() {
                @Override
                public void onComplete() {
                    animatePlayIcon(true);
                    if (!audioAnimating) {
                        icon.post(new Runnable() {
                            @Override
                            public void run() {
                                icon.setAlpha(1f);
                            }
                        });
                    }
                }
            });
        }

        pulseAnimator.setDuration(400L);
        pulseAnimator.start();
    }

    /**
     * The flag is cleared before cancelling so that any completion callback ends the loop and does
     * not start another step.
     */
    private void stopPlayAnimation() {
        audioAnimating = false;
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }

        playIcon.setAlpha(1f);
        playSlowIcon.setAlpha(1f);
    }

    /**
     * Acts only while the HUD is visible, and returns whether it cancelled anything.
     */
    private boolean cancelVoiceInput() {
        if (voiceInput != null && voiceInput.isHudVisible()) {
            voiceInput.cancelInput();
            setRecordingState(false);
            recordButton.setEnabled(true);
            return true;
        }

        return false;
    }

    private void updatePlaybackState(EAudioState audioState) {
        switch (audioState) {
            case NONE:
                showIdleState();
                break;
            case PLAYING:
                showPlayingState();
                break;
            case PAUSED:
                // PAUSED only stops the pulse and leaves the icons as they were.
                stopPlayAnimation();
                break;
            case STOPPED:
                showStoppedState();
                break;
        }
    }

    /**
     * Example: at index 2 of 5, next is enabled (5 > 3), previous is enabled, and the counter
     * reads "3/5". Locale.ENGLISH keeps the counter digits ASCII.
     */
    private void updateNavButtons() {
        boolean nextEnabled = (currentIndex >= 0 && phraseList.size() > currentIndex + 1);
        boolean prevEnabled = (currentIndex >= 1);
        nextButton.setEnabled(nextEnabled);
        ImageLoader.showResource(nextButton, nextEnabled ? R.drawable.ic_free_chat_arrow_down : R.drawable.ic_free_chat_arrow_down_sub);
        prevButton.setEnabled(prevEnabled);
        ImageLoader.showResource(prevButton, prevEnabled ? R.drawable.ic_free_chat_arrow_up : R.drawable.ic_free_chat_arrow_up_sub);
        counterText.setText(String.format(Locale.ENGLISH, "%d/%d", (currentIndex + 1), phraseList.size()));
    }

    private void updateFavoriteIcon(boolean favorite) {
        ImageLoader.showResource(favoriteButton, favorite ? R.drawable.ic_chat_added_as_favorite : R.drawable.ic_chat_add_as_favorite);
    }

    /**
     * Guards the lookup result, since setHideSend may run at any time.
     */
    private void updateSendVisibility() {
        if (sendButton != null) {
            sendButton.setVisibility(hideSendButton ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The flag is flipped on the phrase first, and the icon then shows the new value.
     */
    private void toggleFavorite() {
        if (phrase != null) {
            boolean favorite = !phrase.isFavorite();
            phrase.setFavorite(favorite);
            updateFavoriteIcon(favorite);
        }
    }

    /**
     * Created once, on first use. Releases, hides and results all go through this same instance.
     */
    private VoiceInputHudController ensureVoiceInput() {
        if (voiceInput == null) {
            voiceInput = new VoiceInputHudController(getHost(), rootView, context, new VoiceInputHudController.VoiceInputCallback() {
                @Override
                public View getAnchorView() {
                    return null;
                }

                @Override
                public void onHudHidden() {
                    if (recordingActive) {
                        setRecordingState(false);
                        ensureVoiceInput().cancelRecording();
                        HudInputVoiceArgs args = new HudInputVoiceArgs();
                        args.startValue = 2;
                        recordButton.setEnabled(false);
                        ensureVoiceInput().handleVoiceEvent(args);
                    }
                }

                @Override
                public void onHudClick() {
                    setRecordingState(false);
                    recordButton.setEnabled(true);
                }

                @Override
                public void cancel() {
                    recordButton.setEnabled(true);
                }

                @Override
                public void onVoiceResult(String text, int errorCode, String participant, String participantId) {
                    recordButton.setEnabled(true);
                    if (listener != null) {
                        listener.onSend(new PhraseItem(text, errorCode, phrase, null));
                    }
                }
            }, false, false, null);
        }

        return voiceInput;
    }

    /**
     * Runs once. Removal comes before sizing, and the texts panel gets a minimum height of the
     * scroll height minus the actions panel and three indents; for example, 1200 − (300 + 3×10) =
     * 870 px.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (scrollView.getHeight() > 0 && actionsPanel.getHeight() > 0) {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                int indent = context.getResources().getDimensionPixelSize(R.dimen.indent_5);
                textsPanel.setMinimumHeight(scrollView.getHeight() - (actionsPanel.getHeight() + indent * 3));
            }
        }
    };

    public app.model5.PhraseItem getPhrase() {
        return phrase;
    }

    public View getSwipeView() {
        return swipeView;
    }

    boolean isInvalidated() {
        return invalidated;
    }

    /**
     * Returns true only when a visible voice HUD was cancelled.
     */
    public boolean cancelRecording() {
        return cancelVoiceInput();
    }

    void clearInvalidated() {
        invalidated = false;
    }

    void setHideSend(boolean accepted) {
        hideSendButton = accepted;
        updateSendVisibility();
    }

    public void setListener(PhraseViewListener listener) {
        this.listener = listener;
    }

    /**
     * The index lookup must come first, because bindPhrase ends in updateNavButtons, which reads
     * currentIndex and phraseList.
     */
    public void setPhrases(app.model5.PhraseItem current, List all) {
        findPhraseIndex(current, all);
        bindPhrase(current);
    }

    /**
     * Called by the bound phrase to refresh its texts and playback controls; the flag is left for
     * callers to check and clear.
     */
    @Override
    public void invalidate() {
        updateTexts();
        invalidated = true;
    }

    /**
     * Every click is ignored while transitioning. The play buttons only ask the phrase to play,
     * and the controls update later through onStateChanged.
     */
    @Override
    public void onClick(View view) {
        if (transitioning) {
            return;
        }

        if (view.getId() == backButton.getId()) {
            hideProgressDetails();
            if (listener != null) {
                listener.onBack();
            }
        }
        else if (view.getId() == sendButton.getId()) {
            if (!locked) {
                sendAsText();
            }
        }
        else if (view.getId() == favoriteButton.getId()) {
            toggleFavorite();
        }
        else if (view.getId() == playButton.getId()) {
            phrase.playNormal();
        }
        else if (view.getId() == playSlowButton.getId()) {
            phrase.playDiction();
        }
        else if (view.getId() == prevButton.getId()) {
            if (prevButton.isEnabled()) {
                movePhrase(-1);
            }
        }
        else if (view.getId() == nextButton.getId()) {
            if (nextButton.isEnabled()) {
                movePhrase(1);
            }
        }
    }

    @Override
    public void onStateChanged(EAudioState audioState) {
        updatePlaybackState(audioState);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A locked view returns false, so the touch is not consumed.
        if (view.getId() == recordButton.getId() && !locked) {
            return handleRecordTouch(view, event);
        }

        return false;
    }

    /**
     * Shows a toast near the card's top edge and blocks clicks for 100 ms. Calls made within that
     * window are dropped.
     */
    @Override
    public void showNotification() {
        if (transitioning) {
            return;
        }

        transitioning = true;
        Rect r = ViewHelper.getScreenRect(swipeView);
        Toast toast = ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.replace_this_with_as_appropriate_when_recording), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, r.top - ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.indent_70));
        toast.show();
        swipeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                transitioning = false;
            }
        }, 100L);
    }

    @Override
    public void showVocabList(final IVocabMask mask) {
        // The progress overlay stays up until showVocabDialog builds the dialog.
        showProgressDetails();

        // The "once" analytics event is logged only the first time for the session. The plain
        // event is logged on every call.
        if (!AppConfig.getInstance().getUserSession().isShowVocabListOnce()) {
            AppConfig.getInstance().getUserSession().setShowVocabListOnce(true);
            Map<String, String> params = new HashMap<>();
            params.put("Action", "Show Vocab List once");
            ServiceCallbacks.logWithExtras("Action Chat", params);
        }
        Map<String, String> params = new HashMap<>();
        params.put("Action", "Show Vocab List");
        ServiceCallbacks.logWithExtras("Action Chat", params);

        // Navigation and clicks stay blocked until the dialog is dismissed or a repeat request
        // arrives; a null holder leaves the flag set.
        transitioning = true;
        phrase.addToList(mask.getReferenceName(), new PhraseEventAdapter() {
            @Override
            public void onChanged(ItemHolder holder) {
                super.onChanged(holder);
                if (holder == null) {
                    return;
                }

                showVocabDialog(holder.getItems(), mask);
            }
        });
    }

    /**
     * onTimerTick receives the hold timer's values. onBack comes from the back button and the
     * right swipe. onSend carries both text sends and voice results.
     */
    public interface PhraseViewListener {
        void onTimerTick(int tick);
        void onBack();
        void onSend(PhraseItem phrase);
    }
}
