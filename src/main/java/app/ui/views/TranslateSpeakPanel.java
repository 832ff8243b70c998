/*
 * Drives a two-pane translate screen: the user's text on top, its translation (and an optional
 * transcription) below, with source and target language pickers, a button that plays the
 * translation aloud and a hold-to-record button. A caller inflates the view with getRootView, then
 * feeds it through showTranslationRequest (which starts a server translation) or
 * showTranslationResult (which restores a saved record without a request). Server replies come
 * back through TranslationCallback into applyTranslation, which drops replies whose language pair
 * no longer matches the pending one. The outputText tag (Boolean TRUE once a translation is shown)
 * is shared state that gates the listen button and decides what the voice-recording callback
 * sends. Recording runs through the lazily built VoiceInputHudController, and results leave the
 * panel only through TranslateSpeakListener.
 */
package app.ui.views;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLanguage;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.ContainerShownWaiter;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.help_classes.TranslationRecord;
import com.daltador.alive.help_classes.ValueThrottler;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.translation.SimpleTranslation;
import com.daltador.alive.servers.translation.TranslationManager;
import com.daltador.alive.servers.translation.TranslationResult;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.custom.ProgressBarUtils;
import com.daltador.alive.ui.custom.SectionalListView;
import com.daltador.alive.ui.custom.SectionalListView.SectionalListAdapter;
import app.catalog.LanguageItem;
import app.dorbeno.ContextHolder;
import app.dorbeno.ServerBridge;
import app.chat.smiles.SmileSpanCreator;
import media.ChatMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TranslateSpeakPanel implements View.OnClickListener, View.OnTouchListener {
    /**
     * True while the spoken translation is playing; animateSpeakIcon keeps pulsing the listen icon
     * only while this holds, and a listen click while it is true stops rather than starts
     * playback.
     */
    private boolean playing;
    private View rootView;
    private EditText inputText;
    private EditText outputText;
    private EditText transcriptionText;
    private ImageView listenButton;
    private View recordButton;
    private ImageView recordIcon;
    private TextView recordLabel;
    /**
     * Set only by updateRecordingState; the touch handler ignores move, release and cancel events
     * unless this is true.
     */
    private boolean isRecording;
    /**
     * Cleared on every press and set only from the granted permission callback, so later events of
     * a gesture whose permission was refused do nothing.
     */
    private boolean permissionGranted;
    private LinearLayout sourceLayout;
    private LinearLayout targetLayout;
    private View btnChangeInput;
    private View btnClose;
    private View btnRepeat;
    private View progressPanel;
    private ControlSpriteAnimator progressAnimator;
    private HudRootView hudView;
    private VoiceInputHudController voiceRecorder;
    private ProgressBar speakProgress;

    private List sourceLanguages;
    private List targetLanguages;

    private AdapterLanguage sourceAdapter;
    private AdapterLanguage targetAdapter;
    private DialogView dialogView;
    private DialogContainer dialogContainer;
    private SectionalListView sourceListView;
    private SectionalListView targetListView;
    /**
     * A null source means auto-detect: it is shown with the autodetect label and sent to the
     * server as an empty code.
     */
    private LanguageItem sourceLanguage;
    /**
     * A null target is sent as an empty code and shown with the unknown label; it also makes the
     * listen button refuse playback.
     */
    private LanguageItem targetLanguage;

    private AnimatorSet iconAnimator;

    private final ContextHolder services;
    private final IKeyboardHolder keyboardHolder;
    private Context context;
    private TranslateSpeakListener listener;
    /**
     * Cached touch slack around the record button; zero means not yet computed.
     */
    private float hitMargin;

    /**
     * Language codes of the latest translateInput call; applyTranslation compares them with the
     * current selection so late replies for an older pair are dropped.
     */
    private String pendingSourceLang;
    private String pendingTargetLang;

    private final TranslationCallback translationListener = new TranslationCallback();

    /**
     * Stores collaborators only; no view exists until getRootView is called, and the show methods
     * touch view fields, so getRootView must run first.
     */
    TranslateSpeakPanel(Context context, ContextHolder services,
                        TranslateSpeakListener listener, IKeyboardHolder keyboardHolder) {
        this.context = context;
        this.listener = listener;
        this.keyboardHolder = keyboardHolder;
        this.services = services;
    }

    /**
     * Built on first use from the source list, which includes the auto-detect entry; the same
     * adapter feeds both the picker list and showLanguageValue.
     */
    private AdapterLanguage getSourceAdapter() {
        if (sourceAdapter == null) {
            sourceAdapter = new AdapterLanguage(context, this.getServices().getAccount(),
                    R.layout.control_icontext, getSourceLanguages())
                    .setOverrides(true, true, true);
        }
        return sourceAdapter;
    }

    /**
     * Built on first use and reused; its callbacks re-enable the record button and refresh the
     * listen button once the HUD finishes, cancels or yields a voice message.
     */
    private VoiceInputHudController getVoiceRecorder() {
        if (voiceRecorder == null) {
            voiceRecorder = new VoiceInputHudController(
                    this.getServices().getPlayback(), hudView,
                    ContextHelper.getContext(),
                    new VoiceInputHudController.VoiceInputCallback() {
                @Override
                public void onHudClick() {
                    // A HUD tap ends the recording, so the ticker gets 0 and the button returns to
                    // its idle look.
                    recordTicker.submitValue(0);
                    updateRecordingState(false);
                    recordButton.setEnabled(true);
                    updateListenButton();
                }
                @Override
                public View getAnchorView() {
                    return null;
                }
                @Override
                public void cancel() {
                    recordButton.setEnabled(true);
                    updateListenButton();
                }
                @Override
                public void onHudHidden() {
                    // If the HUD disappears while the user still holds the button, recording is
                    // stopped and the event carrying startValue 2 is sent, as on a release inside
                    // the button after a long enough record; the record button stays disabled
                    // until onVoiceResult re-enables it.
                    if (isRecording) {
                        updateRecordingState(false);
                        getVoiceRecorder().cancelRecording();
                        HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                        voiceArgs.startValue = 2;
                        recordButton.setEnabled(false);
                        getVoiceRecorder().handleVoiceEvent(voiceArgs);
                    }
                }
                @Override
                public void onVoiceResult(String path, int duration, String msgId, String md5) {
                    recordButton.setEnabled(true);
                    updateListenButton();
                    // The tag is TRUE only after a translation was shown, so the message carries
                    // the translated text and transcription; otherwise only the input text,
                    // language codes and audio are sent. In both branches the source code goes in
                    // the name and the target code in the url, with empty strings for null
                    // languages.
                    if ((Boolean) outputText.getTag()) {
                        if (listener != null) {
                            listener.onRequest((new ChatMessage(inputText.getText().toString()))
                                    .setText(outputText.getText().toString())
                                    .setSubtitle(transcriptionText.getText().toString())
                                    .setName(sourceLanguage != null ? sourceLanguage.getShortName() : "")
                                    .setUrl(targetLanguage != null ? targetLanguage.getShortName() : "")
                                    .setAudio(path, duration)
                                    .setImageUrl(targetLanguage != null ? targetLanguage.getIconUrl() : null)
                                    .setThumbUrl(targetLanguage != null ? targetLanguage.getIconUrl2x() : null));
                        }
                    } else if (listener != null) {
                        // The untranslated path also logs an analytics event before handing the
                        // message to the listener.
                        Map<String, String> extras = new HashMap<>();
                        extras.put("Action", "Send Record");
                        ServiceCallbacks.logWithExtras("Action Translate Text Audio", extras);
                        listener.onRequest((new ChatMessage(inputText.getText().toString()))
                                .setText("").setSubtitle("")
                                .setName(sourceLanguage != null ? sourceLanguage.getShortName() : "")
                                .setUrl(targetLanguage != null ? targetLanguage.getShortName() : "")
                                .setAudio(path, duration)
                                .setImageUrl(targetLanguage != null ? targetLanguage.getIconUrl() : null)
                                .setThumbUrl(targetLanguage != null ? targetLanguage.getIconUrl2x() : null));
                    }
                }
            }, false, true, true, false, null);
        }
        return voiceRecorder;
    }

    /**
     * Cached after the first call; this list includes the auto-detect entry, unlike the target
     * list.
     */
    private List getSourceLanguages() {
        if (sourceLanguages == null) {
            sourceLanguages = this.getServices().getServer().getLanguageItemsWithAuto();
        }
        return sourceLanguages;
    }

    private List getTargetLanguages() {
        if (targetLanguages == null) {
            targetLanguages = this.getServices().getServer().getLanguageItems();
        }
        return targetLanguages;
    }

    /**
     * Cached across picker openings, which is why showLanguagePicker detaches it from its old
     * parent before reuse.
     */
    private SectionalListView getSourceListView() {
        if (sourceListView == null) {
            sourceListView = new SectionalListView(ProgramControllerHelper.getController());
            sourceListView.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            sourceListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            sourceListView.setOnItemClickListener(new SectionalListView.OnItemClickListener() {
                @Override
                public void onItemClick(Adapter parent, View view, int pos, long id) {
                    // Picking the auto-detect entry gives a null item, so sourceLanguage becomes
                    // null and the autodetect label is shown.
                    ModelLanguage model = getSourceAdapter().getItem(pos);
                    sourceLanguage = model.getItem();
                    String code = sourceLanguage != null ? sourceLanguage.getShortName() : "";
                    TranslateSpeakPanel.this.showLanguageValue(sourceLayout, code,
                            ContextHelper.getString(R.string.autodetect), getSourceAdapter());
                    // Closing the dialog fires its dismiss listener, which clears dialogContainer
                    // so the picker can be opened again.
                    if (dialogContainer != null) {
                        dialogContainer.dismiss();
                    }
                    // Any language change retranslates the current input, which also records the
                    // new pair as pending.
                    translateInput();
                }
            });
        }
        return sourceListView;
    }

    private SectionalListView getTargetListView() {
        if (targetListView == null) {
            targetListView = new SectionalListView(ProgramControllerHelper.getController());
            targetListView.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            targetListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            targetListView.setOnItemClickListener(new SectionalListView.OnItemClickListener() {
                @Override
                public void onItemClick(Adapter parent, View view, int pos, long id) {
                    ModelLanguage model = getTargetAdapter().getItem(pos);
                    targetLanguage = model.getItem();
                    String code = targetLanguage != null ? targetLanguage.getShortName() : "";
                    // Unlike the source picker, a target choice is also pushed to the server with
                    // setLanguage.
                    getServices().getServer().setLanguage(code);
                    TranslateSpeakPanel.this.showLanguageValue(targetLayout, code,
                            ContextHelper.getString(R.string.unknown), getTargetAdapter());
                    if (dialogContainer != null) {
                        dialogContainer.dismiss();
                    }
                    translateInput();
                }
            });
        }
        return targetListView;
    }

    /**
     * Values submitted here reach the listener's onTick through the throttler rather than
     * directly.
     */
    private final ValueThrottler recordTicker = new ValueThrottler(
            new ValueThrottler.ValueCallback() {
                @Override
                public void onValue(int value) {
                    if (listener != null) {
                        listener.onTick(value);
                    }
                }
            }, 1000L);

    /**
     * Ten percent of screen height, computed once; for a 1920-pixel screen a release up to 192
     * pixels outside any edge of the button still counts as inside. A screen height of zero would
     * leave the cache empty and recompute each call.
     */
    private float getHitMargin() {
        if (hitMargin == 0.0f) {
            hitMargin = My.Device.getScreenHeight() * 0.1f;
        }
        return hitMargin;
    }

    /**
     * Stops the sprite as well as hiding it, so the animator does not run behind a gone panel.
     */
    private void hideProgressPanel() {
        progressPanel.setVisibility(View.GONE);
        progressAnimator.stop();
    }

    /**
     * Restores the listen icon in place of the spinner shown while audio is fetched.
     */
    private void resetListenState() {
        recordButton.setEnabled(true);
        speakProgress.setVisibility(View.GONE);
        listenButton.setVisibility(View.VISIBLE);
    }

    /**
     * Called once from getRootView after bindViews, since every field used here must already be
     * bound.
     */
    private void setupListeners() {
        btnClose.setOnClickListener(this);
        btnChangeInput.setOnClickListener(this);
        listenButton.setOnClickListener(this);
        recordButton.setOnTouchListener(this);
        sourceLayout.setOnClickListener(this);
        targetLayout.setOnClickListener(this);
        btnRepeat.setOnClickListener(this);
        btnRepeat.setVisibility(View.GONE);
        // The input pane is read-only here; new input comes only through showTranslationRequest.
        inputText.setEnabled(false);
        progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
        // The animator is started after styling and then stopped by the hideProgressPanel call
        // below, leaving the panel hidden until showProgress.
        progressAnimator.start();
        outputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every output change, including the clearing in translateInput, so the
                // listen button is greyed while a request is in flight.
                updateListenButtonFromText();
            }
        });
        hideProgressPanel();
    }

    /**
     * Either lookup may return null, which then shows as autodetect or unknown.
     */
    private void setLanguages(String fromLang, String toLang) {
        ServerBridge server = this.getServices().getServer();
        sourceLanguage = server.getSupportedLanguage(fromLang);
        targetLanguage = server.resolveLanguage(toLang);
    }

    private ContextHolder getServices() {
        return services;
    }

    // True when the text is made up only of tag matches (seven characters each) and space matches.
    private boolean isSymbolsOnly(String text) {
        // For two tags and one space the text is 15 characters and 2 * 7 + 1 = 15, so this returns
        // true; an empty or tag-free string gives zero matches and returns false.
        int matched = TextFormatter.count(text, SmileSpanCreator.tagPattern);
        return matched > 0 && (matched * 7 + TextFormatter.count(text, SmileSpanCreator.spacePattern)
                == text.length());
    }

    /**
     * Every view used by the panel is looked up here from the inflated layout; a missing id would
     * leave a null field that later calls dereference.
     */
    private void bindViews() {
        btnChangeInput = getRootView().findViewById(R.id.btnChangeInput);
        btnRepeat = getRootView().findViewById(R.id.btnRepeat);
        btnClose = getRootView().findViewById(R.id.btnClose);
        sourceLayout = (LinearLayout) getRootView().findViewById(R.id.pnlTopValue);
        targetLayout = (LinearLayout) getRootView().findViewById(R.id.pnlBottomValue);
        inputText = (EditText) getRootView().findViewById(R.id.txtInText);
        outputText = (EditText) getRootView().findViewById(R.id.txtOutText);
        transcriptionText = (EditText) getRootView().findViewById(R.id.txtOutTranscription);
        progressPanel = getRootView().findViewById(R.id.pnlProgress);
        progressAnimator = (ControlSpriteAnimator) getRootView().findViewById(R.id.progress);
        listenButton = (ImageView) getRootView().findViewById(R.id.btnListenSpeak);
        recordButton = getRootView().findViewById(R.id.btnRecordAudio);
        recordLabel = (TextView) getRootView().findViewById(R.id.txtRecordAudio);
        recordIcon = (ImageView) getRootView().findViewById(R.id.imgRecordAudio);
        hudView = (HudRootView) getRootView().findViewById(R.id.viewHud);
        speakProgress = (ProgressBar) getRootView().findViewById(R.id.progressSpeak);
        ProgressBarUtils.tintProgressBar(speakProgress);
    }

    /**
     * Reached from the server callback and, for symbol-only input, directly from translateInput.
     * The pending check below compares the pending codes with the current selection, not with the
     * callback's own languages.
     */
    private void applyTranslation(TranslationResult data) {
        String sourceCode = sourceLanguage != null ? sourceLanguage.getShortName() : "";
        String targetCode = targetLanguage != null ? targetLanguage.getShortName() : "";
        // Ignore results for a language pair that is no longer selected.
        if (pendingSourceLang != null && pendingSourceLang.compareTo(sourceCode) != 0) {
            return;
        }
        if (pendingTargetLang != null && pendingTargetLang.compareTo(targetCode) != 0) {
            return;
        }
        // Both outcomes unblock the change-input button that translateInput disabled.
        btnChangeInput.setEnabled(true);
        outputText.setTypeface(outputText.getTypeface(), Typeface.NORMAL);
        outputText.setGravity(Gravity.TOP);
        // An empty or null reply shows the failure message, marks the output as not translated and
        // reveals the repeat button, which calls translateInput again.
        if (data == null || StringHelper.isEmpty(data.getText())) {
            recordButton.setEnabled(false);
            outputText.setTag(Boolean.FALSE);
            outputText.setTypeface(outputText.getTypeface(), Typeface.ITALIC);
            outputText.setGravity(Gravity.CENTER_HORIZONTAL);
            outputText.setText(ContextHelper.getString(R.string.report_sending_failed));
            int minHeight = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
            outputText.setMinimumHeight(minHeight);
            outputText.setMinHeight(minHeight);
            transcriptionText.setText("");
            transcriptionText.setVisibility(View.GONE);
            transcriptionText.setText("");
            transcriptionText.setVisibility(View.GONE);
            btnRepeat.setVisibility(View.VISIBLE);
        } else {
            recordButton.setEnabled(true);
            btnRepeat.setVisibility(View.GONE);
            SpannableStringBuilder resultSpan = new SpannableStringBuilder(data.getText());
            TextFormatter.applySpans(resultSpan, SmileSpanCreator.tagPattern, new SmileSpanCreator());
            outputText.setText(resultSpan);
            outputText.setTag(Boolean.TRUE);
            // When the source was auto-detect, the language the server reports fills the selection
            // and the source pane; a code the repository cannot find stays null and keeps the
            // autodetect label.
            if (sourceLanguage == null && !StringHelper.isEmpty(data.getLanguage())) {
                LanguageItem detected = this.getServices().getServer().getLanguageRepository().findLanguage(data.getLanguage());
                sourceLanguage = detected;
                showLanguageValue(sourceLayout, detected != null ? detected.getShortName() : "",
                        ContextHelper.getString(R.string.autodetect), getSourceAdapter());
            }
            // A transcription switches the output to the taller minimum height so both panes fit.
            if (!StringHelper.isEmpty(data.getTransliteration())) {
                int minHeight = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text_with_transcription);
                outputText.setMinimumHeight(minHeight);
                outputText.setMinHeight(minHeight);
                SpannableStringBuilder transSpan = new SpannableStringBuilder(data.getTransliteration());
                TextFormatter.applySpans(transSpan, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                transcriptionText.setText(transSpan);
                transcriptionText.setVisibility(View.VISIBLE);
            } else {
                int minHeight = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                outputText.setMinimumHeight(minHeight);
                outputText.setMinHeight(minHeight);
                transcriptionText.setText("");
                transcriptionText.setVisibility(View.GONE);
            }
        }
        // Runs on both paths so the progress panel from translateInput is always hidden and the
        // listen button reflects the new tag.
        hideProgressPanel();
        updateListenButton();
    }

    // Hold to record: releasing near the button sends the record, releasing elsewhere cancels it.
    private boolean handleRecordTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Action codes follow MotionEvent: 0 is down, 1 is up, 2 is move, 3 is cancel.
            case 0:
                // Permission is asked on every press; recording starts only inside the
                // asynchronous result, and only when the recorder also reports isCancelRequested.
                permissionGranted = false;
                ProgramControllerHelper.getController().getPermissionExecutor().request(
                        ProgramControllerHelper.getController().getCurrentActivity(),
                        EPermission.RECORD_AUDIO, new IPermissionListener() {
                            @Override
                            public void onPermissionResult(EPermission permission, boolean granted, boolean denied) {
                                if (permission == EPermission.RECORD_AUDIO) {
                                    boolean canRecord = granted && !denied;
                                    if (!canRecord) {
                                        return;
                                    }
                                    permissionGranted = true;
                                    if (!getVoiceRecorder().isCancelRequested()) {
                                        return;
                                    }
                                    Map<String, String> extras = new HashMap<>();
                                    extras.put("Action", "Record");
                                    ServiceCallbacks.logWithExtras("Action Translate Text Audio", extras);
                                    listenButton.setEnabled(false);
                                    // Each start submits 2 to the ticker and flips isRecording,
                                    // which the later cases require before they act.
                                    recordTicker.submitValue(2);
                                    updateRecordingState(true);
                                    HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                                    voiceArgs.startValue = 0;
                                    getVoiceRecorder().handleVoiceEvent(voiceArgs);
                                }
                            }
                        });
                break;
            case 1:
                // The button look is reset and the recording cancelled first; the event sent next
                // depends on where the finger lifted and how long the record was.
                if (isRecording && permissionGranted) {
                    updateRecordingState(false);
                    getVoiceRecorder().cancelRecording();
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    boolean insideButton = event.getX() >= -getHitMargin()
                            && event.getY() >= -getHitMargin()
                            && event.getX() <= view.getWidth() + getHitMargin()
                            && event.getY() <= view.getHeight() + getHitMargin();
                    if (insideButton) {
                        // A long enough record released inside the slack area sends startValue 2
                        // and disables both buttons until the recorder reports back; a short one
                        // sends startValue 1 and may show a too-short toast.
                        if (getVoiceRecorder().isRecordLongEnough()) {
                            args.startValue = 2;
                            recordButton.setEnabled(false);
                            listenButton.setEnabled(false);
                        } else {
                            updateListenButton();
                            if (getVoiceRecorder().isFinishPending()) {
                                ContextHelper.makeToast(context,
                                        ContextHelper.getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            }
                            args.startValue = 1;
                        }
                        getVoiceRecorder().handleVoiceEvent(args);
                    } else {
                        updateListenButton();
                        args.startValue = 1;
                        getVoiceRecorder().handleVoiceEvent(args);
                    }
                }
                break;
            case 2:
                // While the finger moves, the ticker gets 2 again and the recorder is told whether
                // the finger is inside the slack area (endValue 0) or outside it (endValue 1).
                if (isRecording && permissionGranted) {
                    recordTicker.submitValue(2);
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    boolean insideButton2 = event.getX() >= -getHitMargin()
                            && event.getY() >= -getHitMargin()
                            && event.getX() <= view.getWidth() + getHitMargin()
                            && event.getY() <= view.getHeight() + getHitMargin();
                    if (insideButton2) {
                        args.startValue = 3;
                        args.endValue = 0;
                        getVoiceRecorder().handleVoiceEvent(args);
                    } else {
                        args.startValue = 3;
                        args.endValue = 1;
                        getVoiceRecorder().handleVoiceEvent(args);
                    }
                }
                break;
            case 3:
                // A system cancel of the gesture ends recording with startValue 1, as a release
                // outside the button does.
                if (isRecording && permissionGranted) {
                    updateListenButton();
                    recordTicker.submitValue(0);
                    updateRecordingState(false);
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    args.startValue = 1;
                    getVoiceRecorder().handleVoiceEvent(args);
                }
                break;
        }
        // Always consuming the event keeps the down, move and up events of one gesture flowing to
        // this handler.
        return true;
    }

    /**
     * The only writer of isRecording; it also swaps label colour, icon and background between the
     * red recording style and the plain one.
     */
    private void updateRecordingState(boolean recording) {
        isRecording = recording;
        if (recording) {
            recordLabel.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            ImageLoader.showResource(recordIcon, R.drawable.ic_chat_hold_to_record_white);
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        } else {
            recordLabel.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            ImageLoader.showResource(recordIcon, R.drawable.ic_chat_hold_to_record_red);
            recordButton.setBackgroundResource(R.drawable.btn_bordered_white);
        }
    }

    /**
     * Replaces whatever the container held; when the adapter has no view for the code (such as an
     * empty code), a plain label with unknownLabel is shown instead.
     */
    private void showLanguageValue(LinearLayout container, String code, String unknownLabel, AdapterLanguage adapter) {
        View languageView = adapter.createView(code, false);
        if (languageView != null) {
            container.removeAllViews();
            container.addView(languageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            TextView label = (TextView) LayoutInflater.from(rootView.getContext())
                    .inflate(R.layout.control_settings_txtvalue, null);
            container.removeAllViews();
            container.addView(label, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            label.setText(unknownLabel);
        }
    }

    /**
     * Opens one picker at a time and does nothing without a current activity; the keyboard is
     * hidden first so it does not cover the dialog.
     */
    private void showLanguagePicker(final SectionalListView listView, final SectionalListAdapter adapter) {
        if (dialogContainer != null) {
            return;
        }
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (keyboardHolder != null) {
            keyboardHolder.hideKeyboard();
        }
        ViewHelper.removeFromParent(listView);
        // The adapter is attached only once the dialog content is shown, so the first opening
        // shows a loading view and later openings skip it.
        final ContainerShownWaiter waiter = new ContainerShownWaiter(context) {
            @Override
            protected void onContentShown() {
                if (listView.getAdapter() == null) {
                    listView.setAdapter(adapter);
                }
            }
        };
        if (listView.getAdapter() != null) {
            waiter.hideLoadingView();
        }
        waiter.setView(listView);
        waiter.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        dialogView = new DialogView(context);
        dialogView.setContent(waiter);
        dialogView.addButton(1,
                ContextHelper.getString(R.string.app_cancel), null);
        dialogView.setTitle(context.getResources().getString(R.string.choose_language));
        dialogContainer = Dialogs.createDialog(activity, dialogView);
        // Releasing and clearing both dialog fields here is what lets the guard at the top allow
        // the next picker.
        dialogContainer.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogView != null) {
                    dialogView.release();
                }
                dialogContainer = null;
                dialogView = null;
            }
        });
    }

    /**
     * playing is set before the animation call because animateSpeakIcon returns at once when it is
     * false.
     */
    private void beginSpeakPlayback() {
        recordButton.setEnabled(false);
        speakProgress.setVisibility(View.GONE);
        listenButton.setVisibility(View.VISIBLE);
        ImageLoader.showResource(listenButton, R.drawable.ic_chat_audio_big);
        playing = true;
        animateSpeakIcon(true);
    }

    private void showProgress() {
        progressPanel.setVisibility(View.VISIBLE);
        progressAnimator.start();
    }

    private void resetSpeakButton() {
        recordButton.setEnabled(true);
        speakProgress.setVisibility(View.GONE);
        listenButton.setVisibility(View.VISIBLE);
        updateListenButton();
        stopSpeakAnimation();
    }

    /**
     * Alternates fade-out and fade-in animations of 400 each, starting the next from the
     * completion of the previous, until playing turns false; each completion then also posts a
     * reset of the icon's alpha to fully opaque.
     */
    private void animateSpeakIcon(final boolean isIn) {
        if (!playing) {
            return;
        }
        if (isIn) {
            iconAnimator = AnimationHelper.createFadeOutProgressAnimator(listenButton,
                    new AnimationHelper.IAnimationListener() {
                        @Override
                        public void onComplete() {
                            animateSpeakIcon(!isIn);
                            if (!playing) {
                                listenButton.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listenButton.setAlpha(1.0f);
                                    }
                                });
                            }
                        }
                    });
        } else {
            iconAnimator = AnimationHelper.createFadeInProgressAnimator(listenButton,
                    new AnimationHelper.IAnimationListener() {
                        @Override
                        public void onComplete() {
                            animateSpeakIcon(!isIn);
                            if (!playing) {
                                listenButton.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listenButton.setAlpha(1.0f);
                                    }
                                });
                            }
                        }
                    });
        }
        iconAnimator.setDuration(400L);
        iconAnimator.start();
    }

    /**
     * Clearing playing ends the fade chain, and the alpha reset covers an animation cancelled
     * midway.
     */
    private void stopSpeakAnimation() {
        playing = false;
        if (iconAnimator != null) {
            iconAnimator.cancel();
            iconAnimator = null;
        }
        listenButton.setAlpha(1.0f);
    }

    /**
     * Returns true only when the recording HUD was visible and has been cancelled, after putting
     * the ticker, button look and listen button back to idle.
     */
    private boolean stopRecordingIfActive() {
        if (voiceRecorder != null && voiceRecorder.isHudVisible()) {
            voiceRecorder.cancelInput();
            recordTicker.submitValue(0);
            updateRecordingState(false);
            recordButton.setEnabled(true);
            updateListenButton();
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the translate feature is off, so the output stays as the caller left it.
     */
    private void translateInput() {
        if (!VersionFeatures.isTranslateEnabled()) {
            return;
        }
        String sourceCode = sourceLanguage != null ? sourceLanguage.getShortName() : "";
        String targetCode = targetLanguage != null ? targetLanguage.getShortName() : "";
        pendingSourceLang = sourceCode;
        pendingTargetLang = targetCode;
        // Cancelling in-flight server work and recording the pending pair before starting keeps
        // older replies from landing on this request.
        this.getServices().getServer().cancelPending();
        resetSpeakButton();
        btnRepeat.setVisibility(View.GONE);
        btnChangeInput.setEnabled(false);
        listenButton.setEnabled(false);
        recordButton.setEnabled(false);
        outputText.setText("");
        transcriptionText.setText("");
        showProgress();
        Map<String, String> extras = new HashMap<>();
        // Empty codes are logged as Auto Detect and Unknown instead of blank values.
        String fromCode = TextUtils.isEmpty(sourceCode) ? "Auto Detect" : sourceCode;
        extras.put("From", fromCode);
        String toCode = TextUtils.isEmpty(targetCode) ? "Unknown" : targetCode;
        extras.put("To", toCode);
        ServiceCallbacks.logWithExtras("Action Translate", extras);
        String inputStr = inputText.getText().toString().trim();
        // The trimmed text decides, but the untrimmed text is echoed back as its own translation
        // with no server call, so applyTranslation runs synchronously and sees the pair just
        // stored as pending.
        if (isSymbolsOnly(inputStr)) {
            applyTranslation(new SimpleTranslation(inputText.getText().toString(), null, null, 0));
        } else {
            this.getServices().getServer().translateText(inputText.getText().toString(), sourceCode, targetCode, translationListener);
        }
    }

    /**
     * Symbol-only input is never playable. A shown translation enables the button in both
     * remaining cases; only the icon differs, so a tap on a grey but enabled icon reaches the
     * toast in onClick saying audio is not available. Callers must have set the outputText tag to
     * a Boolean beforehand.
     */
    private void updateListenButton() {
        String inputStr = inputText.getText().toString().trim();
        if (isSymbolsOnly(inputStr)) {
            listenButton.setEnabled(false);
            ImageLoader.showResource(listenButton, R.drawable.ic_chat_playback_gray);
        } else if ((Boolean) outputText.getTag()) {
            if (targetLanguage != null && targetLanguage.getData().getSpeakEnabled()) {
                listenButton.setEnabled(true);
                ImageLoader.showResource(listenButton, R.drawable.ic_chat_playback);
            } else {
                listenButton.setEnabled(true);
                ImageLoader.showResource(listenButton, R.drawable.ic_chat_playback_gray);
            }
        } else {
            listenButton.setEnabled(false);
            ImageLoader.showResource(listenButton, R.drawable.ic_chat_playback_gray);
        }
    }

    /**
     * Empty output and the failure message both disable playback; any other text falls through to
     * the tag-based rules.
     */
    private void updateListenButtonFromText() {
        String outputStr = outputText.getText().toString().trim();
        if (TextUtils.isEmpty(outputStr)) {
            listenButton.setEnabled(false);
            ImageLoader.showResource(listenButton, R.drawable.ic_chat_playback_gray);
        } else if (outputStr.compareTo(ContextHelper.getString(R.string.report_sending_failed)) == 0) {
            listenButton.setEnabled(false);
            ImageLoader.showResource(listenButton, R.drawable.ic_chat_playback_gray);
        } else {
            updateListenButton();
        }
    }

    /**
     * Built on first use from the target list, which has no auto-detect entry.
     */
    public AdapterLanguage getTargetAdapter() {
        if (targetAdapter == null) {
            targetAdapter = new AdapterLanguage(context, this.getServices().getAccount(),
                    R.layout.control_icontext, this.getTargetLanguages())
                    .setOverrides(true, true, true);
        }
        return targetAdapter;
    }

    /**
     * The first call inflates the layout, binds views, wires listeners and sets the idle record
     * look; later calls return the same view.
     */
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_translate_speak, null);
            bindViews();
            setupListeners();
            updateRecordingState(false);
        }
        return rootView;
    }

    /**
     * Entry point for new text: the tag is cleared before translateInput so the listen and record
     * logic treat the output as not translated until a reply arrives.
     */
    public void showTranslationRequest(String text, String fromLang, String toLang) {
        btnChangeInput.setEnabled(true);
        speakProgress.setVisibility(View.GONE);
        listenButton.setVisibility(View.VISIBLE);
        outputText.setTag(Boolean.FALSE);
        setLanguages(fromLang, toLang);
        SpannableStringBuilder inputSpan = new SpannableStringBuilder(text);
        TextFormatter.applySpans(inputSpan, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        inputText.setText(inputSpan);
        outputText.setText("");
        outputText.setGravity(Gravity.TOP);
        outputText.setTypeface(outputText.getTypeface(), Typeface.NORMAL);
        showLanguageValue(sourceLayout, sourceLanguage != null ? sourceLanguage.getShortName() : "",
                ContextHelper.getString(R.string.autodetect), getSourceAdapter());
        showLanguageValue(targetLayout, targetLanguage != null ? targetLanguage.getShortName() : "",
                ContextHelper.getString(R.string.unknown), getTargetAdapter());
        translateInput();
    }

    /**
     * Restores a saved record without a server call; stored output equal to the failure message is
     * treated like an empty one. The pending codes are left untouched, so replies to an earlier
     * request no longer match and are dropped.
     */
    void showTranslationResult(TranslationRecord data) {
        speakProgress.setVisibility(View.GONE);
        listenButton.setVisibility(View.VISIBLE);
        btnChangeInput.setEnabled(true);
        outputText.setTag(Boolean.FALSE);
        setLanguages(data.getSourceLanguage(), data.getTargetLanguage());
        SpannableStringBuilder inputSpan = new SpannableStringBuilder(data.getInputText());
        TextFormatter.applySpans(inputSpan, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        inputText.setText(inputSpan);
        if (StringHelper.isEmpty(data.getOutputText()) || data.getOutputText().equals(ContextHelper.getString(R.string.report_sending_failed))) {
            recordButton.setEnabled(false);
            outputText.setTag(Boolean.FALSE);
            outputText.setTypeface(outputText.getTypeface(), Typeface.ITALIC);
            outputText.setGravity(Gravity.CENTER_HORIZONTAL);
            outputText.setText(ContextHelper.getString(R.string.report_sending_failed));
            btnRepeat.setVisibility(View.VISIBLE);
            int minHeight = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
            outputText.setMinimumHeight(minHeight);
            outputText.setMinHeight(minHeight);
            transcriptionText.setText("");
            transcriptionText.setVisibility(View.GONE);
            transcriptionText.setText("");
            transcriptionText.setVisibility(View.GONE);
        } else {
            btnRepeat.setVisibility(View.GONE);
            recordButton.setEnabled(true);
            SpannableStringBuilder outputSpan = new SpannableStringBuilder(data.getOutputText());
            TextFormatter.applySpans(outputSpan, SmileSpanCreator.tagPattern, new SmileSpanCreator());
            outputText.setText(outputSpan);
            outputText.setTag(Boolean.TRUE);
            if (!StringHelper.isEmpty(data.getTranscription())) {
                int minHeight = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text_with_transcription);
                outputText.setMinimumHeight(minHeight);
                outputText.setMinHeight(minHeight);
                SpannableStringBuilder transSpan = new SpannableStringBuilder(data.getTranscription());
                TextFormatter.applySpans(transSpan, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                transcriptionText.setText(transSpan);
                transcriptionText.setVisibility(View.VISIBLE);
            } else {
                int minHeight = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                outputText.setMinimumHeight(minHeight);
                outputText.setMinHeight(minHeight);
                transcriptionText.setText("");
                transcriptionText.setVisibility(View.GONE);
            }
        }
        showLanguageValue(sourceLayout, sourceLanguage != null ? sourceLanguage.getShortName() : "",
                ContextHelper.getString(R.string.autodetect), getSourceAdapter());
        showLanguageValue(targetLayout, targetLanguage != null ? targetLanguage.getShortName() : "",
                ContextHelper.getString(R.string.unknown), getTargetAdapter());
        updateListenButton();
    }

    /**
     * Cancels server work, closes an open recording HUD and stops playback visuals, leaving the
     * panel idle for the next use.
     */
    public void resetSession() {
        this.getServices().getServer().cancelPending();
        stopRecordingIfActive();
        resetSpeakButton();
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id, so each clickable view must carry a distinct id in the
        // layout.
        if (listenButton.getId() == view.getId()) {
            // While playing, a tap cancels pending server work and restores the button instead of
            // fetching audio again.
            if (playing) {
                this.getServices().getServer().cancelPending();
                resetSpeakButton();
            } else {
                if (targetLanguage != null && targetLanguage.getData().getSpeakEnabled()) {
                    recordButton.setEnabled(false);
                    speakProgress.setVisibility(View.VISIBLE);
                    listenButton.setVisibility(View.GONE);
                    // The spinner replaces the icon until the server calls onPlay; onStop runs
                    // both reset methods to restore spinner, icon, record button and animation.
                    this.getServices().getServer().translateAudio(outputText.getText().toString(),
                            targetLanguage.getShortName(),
                            new MediaServerV2.IMediaServerListener() {
                        @Override
                        public void onPlay(int tag) {
                            speakProgress.setVisibility(View.GONE);
                            listenButton.setVisibility(View.VISIBLE);
                            beginSpeakPlayback();
                        }
                        @Override
                        public void onStop(int tag) {
                            resetListenState();
                            resetSpeakButton();
                        }
                    });
                } else {
                    ContextHelper.makeToast(context,
                            ContextHelper.getString(R.string.audio_not_available_for_this_language),
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else if (sourceLayout.getId() == view.getId()) {
            showLanguagePicker(getSourceListView(), getSourceAdapter());
        } else if (targetLayout.getId() == view.getId()) {
            showLanguagePicker(getTargetListView(), getTargetAdapter());
        } else if (btnChangeInput.getId() == view.getId()) {
            if (listener != null) {
                // Hands the current panel state to the listener as a record, with empty codes for
                // null languages.
                listener.onSubmit(new TranslationRecord(
                        sourceLanguage != null ? sourceLanguage.getShortName() : "",
                        targetLanguage != null ? targetLanguage.getShortName() : "",
                        inputText.getText().toString(),
                        outputText.getText().toString(),
                        transcriptionText.getText().toString()));
            }
        } else if (btnClose.getId() == view.getId()) {
            if (listener != null) {
                listener.onClose();
            }
        } else if (btnRepeat.getId() == view.getId()) {
            translateInput();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the record button is handled; touches on any other view report not consumed.
        return view.getId() == recordButton.getId() && handleRecordTouch(view, event);
    }

    /**
     * Passes each finished text translation to applyTranslation after the base handling; the
     * callback's own language arguments are not used for the stale check.
     */
    private class TranslationCallback extends TranslationManager.TranslationCallbackAdapter {
        @Override
        public void onTextReady(String source, String fromLang, String toLang,
                                TranslationResult data) {
            super.onTextReady(source, fromLang, toLang, data);
            applyTranslation(data);
        }
    }

    /**
     * onSubmit comes from the change-input button, onClose from the close button, onRequest from a
     * finished voice recording and onTick from the recording throttler.
     */
    public interface TranslateSpeakListener {
        void onSubmit(TranslationRecord result);
        void onClose();
        void onRequest(ChatMessage result);
        void onTick(int value);
    }
}
