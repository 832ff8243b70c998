/*
 * Drives a translation panel: it inflates one layout lazily, shows input text with smile spans,
 * lets the user pick source and target languages from list dialogs, sends text to the server
 * bridge for translation and renders the result, a failure notice or a transliteration.
 * setTranslation and restoreState fill the panel and choose between input mode, where the text is
 * editable and the output panel is hidden, and output mode, where the result is shown.
 * startTranslation records the language pair and shows progress. showResult is reached through the
 * shared callback, or directly for smile-only text; it drops replies for a changed pair and
 * otherwise hides progress. Clicks and typing are reported outward through a TranslateListener,
 * and getView must run before setTranslation or restoreState, since both touch the views it binds.
 */
package app.ui.views;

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
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLanguage;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContainerShownWaiter;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.help_classes.TranslationRecord;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.translation.SimpleTranslation;
import com.daltador.alive.servers.translation.TranslationManager;
import com.daltador.alive.servers.translation.TranslationResult;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.custom.SectionalListView;
import app.catalog.LanguageItem;
import app.chat.smiles.SmileSpanCreator;
import app.dorbeno.ContextHolder;
import app.dorbeno.ServerBridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks for all of its buttons and both language labels itself; bindListeners registers
 * this object on nine views, and onClick tells them apart by view id.
 */
public class TranslatePanel implements View.OnClickListener
{
    
    private ContextHolder services;
    private Context context;
    private IKeyboardHolder keyboard;
    private View rootView;

    /**
     * Only stores its collaborators; no view exists until getView is called. keyboardHolder may be
     * null, which focusInput and showLanguagePicker check before using it.
     */
    public TranslatePanel(final Context context, final ContextHolder services, final IKeyboardHolder keyboardHolder)
    {
        this.context = context;
        this.keyboard = keyboardHolder;
        this.services = services;
    }

    private EditText inputText;
    private EditText outputText;
    private EditText transcriptionText;
    private ControlSpriteAnimator progressAnimator;
    private View btnPaste;
    private View btnSend;
    private View btnRepeat;
    private View btnClose;
    private View btnChangeInput;
    private View btnInsert;
    private View btnClear;
    private View pnlInTextActions;
    private LinearLayout sourceValue;
    private LinearLayout targetValue;
    private View pnlBottom;
    private View pnlTop;
    private LanguageItem sourceLanguage;
    private LanguageItem targetLanguage;
    private DialogView dialogView;
    private SectionalListView sourceList;
    private SectionalListView targetList;
    private DialogContainer dialog;
    private List sourceLanguages;
    private List targetLanguages;
    private View pnlProgress;
    /**
     * Receiver for panel events; while null, typing reports and the Paste, Send, change-input and
     * Close actions are skipped.
     */
    private TranslateListener listener;
    /**
     * Time in milliseconds of the last typing report; it starts at 0 so the first keystroke is
     * reported, and Send resets it to 0.
     */
    private long lastTypedAt;

    /**
     * Set by startTranslation to the source language short name, empty for no source; showResult
     * drops a reply once the current source name differs from it. While null, before any request,
     * that check is skipped.
     */
    private String lastTargetCode;
    /**
     * Set by startTranslation to the target language short name, empty for no target; showResult
     * drops a reply once the current target name differs from it, and skips the check while this
     * is null.
     */
    private String lastSourceCode;
    /**
     * Whether setTranslation received non-blank text; it picks the paste button's label and the
     * Replace or Paste value logged when that button is clicked.
     */
    private boolean hasInput;

    private AdapterLanguage sourceAdapter;
    private AdapterLanguage targetAdapter;
    /**
     * While false, setInputMode hides the change-input button in input mode and shows it in output
     * mode; while true, the button's visibility is left alone.
     */
    private boolean changeInputVisible;

    /**
     * Shared callback for every server translation request; the instance initializer creates it
     * before the constructor body runs, and each reply goes to showResult after the base adapter's
     * handling.
     */
    private TranslationManager.TranslationCallbackAdapter translateCallback;
    {
        translateCallback = new TranslationManager.TranslationCallbackAdapter()
        {
            @Override
            public void onTextReady(final String text, final String originalText, final String transliteration, final TranslationResult result)
            {
                super.onTextReady(text, originalText, transliteration, result);
                showResult(result);
            }
        };
    }

    /**
     * Inflates the layout once and caches it. rootView is assigned before bindViews runs, so the
     * getView calls inside bindViews return the cached root instead of inflating again.
     */
    public View getView()
    {
        if(rootView == null)
        {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_translate, null);
            bindViews();
            bindListeners();
        }
        return rootView;
    }

    /**
     * Prepares a fresh translation: languages come from the given codes, the text is shown with
     * smile spans, the output is cleared and reset from any italic, centered failure styling, and
     * the panel enters input mode. Example: blank or whitespace-only text leaves hasInput false,
     * so the paste button reads Paste and the input gets focus 100 ms later; any other text makes
     * it read Replace and leaves focus alone.
     */
    public void setTranslation(final String text, final String fromCode, final String toCode)
    {
        resolveLanguages(fromCode, toCode);
        final SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        TextFormatter.applySpans(spannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        inputText.setText(spannable);
        outputText.setText("");
        outputText.setGravity(Gravity.TOP);
        outputText.setTypeface(outputText.getTypeface(), Typeface.NORMAL);
        setInputMode(true);
        // A null language passes an empty name, so setLanguageValue shows the autodetect hint for
        // the source, or the unknown hint for the target, whenever the adapter builds no view for
        // that name.
        setLanguageValue(sourceValue, sourceLanguage != null ? sourceLanguage.getShortName() : "", ContextHelper.getString(R.string.autodetect), buildSourceAdapter());
        setLanguageValue(targetValue, targetLanguage != null ? targetLanguage.getShortName() : "", ContextHelper.getString(R.string.unknown), buildTargetAdapter());
        hasInput = !TextUtils.isEmpty(inputText.getText().toString().trim());
        if(hasInput)
        {
            ((ImageView) btnPaste.findViewById(R.id.imgPaste)).setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_translate_btn_replace));
            ((TextView) btnPaste.findViewById(R.id.txtPaste)).setText(ContextHelper.getString(R.string.replace));
        }
        else
        {
            ((ImageView) btnPaste.findViewById(R.id.imgPaste)).setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_chat_translate_paste));
            ((TextView) btnPaste.findViewById(R.id.txtPaste)).setText(ContextHelper.getString(R.string.paste));
            focusInputDelayed();
        }
    }

    /**
     * Rebuilds the panel from a saved record, the same kind of record the change-input button
     * hands to the listener. An empty input or output returns the panel to input mode with empty
     * output; an output equal to the failure text is redrawn as the failure notice with Repeat
     * shown; any other output is shown with or without transcription, and those two cases end in
     * output mode.
     */
    public void restoreState(final TranslationRecord state)
    {
        // Re-enabled here because startTranslation disables it until a reply arrives, and a
        // restored panel has no request pending.
        btnChangeInput.setEnabled(true);
        resolveLanguages(state.getFromLang(), state.getToLang());
        final SpannableStringBuilder inputSpannable = new SpannableStringBuilder(state.getInText());
        TextFormatter.applySpans(inputSpannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        inputText.setText(inputSpannable);

        // Either side missing means there is no finished translation to show, so the panel returns
        // to editing.
        if(TextUtils.isEmpty(inputSpannable) || StringHelper.isNullOrEmpty(state.getOutText()))
        {
            transcriptionText.setText("");
            outputText.setText("");
            btnRepeat.setVisibility(View.GONE);
            setInputMode(true);
        }
        else
        {
            // A stored failure is recognised only by equality with the localized failure string,
            // the same text showResult writes when a reply has no text.
            if(state.getOutText().equals(ContextHelper.getString(R.string.report_sending_failed)))
            {
                outputText.setTypeface(outputText.getTypeface(), Typeface.ITALIC);
                outputText.setGravity(Gravity.CENTER_HORIZONTAL);
                outputText.setText(ContextHelper.getString(R.string.report_sending_failed));
                btnRepeat.setVisibility(View.VISIBLE);

                final int oneLinePadding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                outputText.setMinimumHeight(oneLinePadding);
                outputText.setMinHeight(oneLinePadding);

                transcriptionText.setText("");
                transcriptionText.setVisibility(View.GONE);
            }
            else
            {
                btnRepeat.setVisibility(View.GONE);
                final SpannableStringBuilder outputSpannable = new SpannableStringBuilder(state.getOutText());
                TextFormatter.applySpans(outputSpannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                outputText.setText(outputSpannable);

                // With a transcription the output gets the taller minimum height resource and the
                // transcription view is shown; without one it gets the one-line height and the
                // transcription view is cleared and hidden. Both setMinimumHeight and setMinHeight
                // receive each height.
                if(!StringHelper.isNullOrEmpty(state.getTranscription()))
                {
                    final int twoLinePadding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text_with_transcription);
                    outputText.setMinimumHeight(twoLinePadding);
                    outputText.setMinHeight(twoLinePadding);

                    final SpannableStringBuilder transcriptionSpannable = new SpannableStringBuilder(state.getTranscription());
                    TextFormatter.applySpans(transcriptionSpannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                    transcriptionText.setText(transcriptionSpannable);
                    transcriptionText.setVisibility(View.VISIBLE);
                }
                else
                {
                    final int oneLinePadding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                    outputText.setMinimumHeight(oneLinePadding);
                    outputText.setMinHeight(oneLinePadding);

                    transcriptionText.setText("");
                    transcriptionText.setVisibility(View.GONE);
                }
            }
            // Only reached when there is output to show, so editing is disabled and the bottom
            // panel with the result is revealed.
            setInputMode(false);
        }
        // Labels are refreshed last, after resolveLanguages has replaced both language fields.
        setLanguageValue(sourceValue, sourceLanguage != null ? sourceLanguage.getShortName() : "", ContextHelper.getString(R.string.autodetect), buildSourceAdapter());
        setLanguageValue(targetValue, targetLanguage != null ? targetLanguage.getShortName() : "", ContextHelper.getString(R.string.unknown), buildTargetAdapter());
    }

    public void setListener(final TranslateListener listener)
    {
        this.listener = listener;
    }

    private ServerBridge server()
    {
        return getServices().getServer();
    }

    private ContextHolder getServices()
    {
        return services;
    }

    /**
     * Renders a translation reply. Replies whose language pair no longer matches the one recorded
     * by startTranslation return early and leave progress showing. Otherwise a null result or
     * empty text becomes the italic, centered failure notice with Repeat visible, and any other
     * text is shown with smile spans and an optional transliteration.
     */
    private void showResult(final TranslationResult result)
    {
        final String sourceLanguageShortName = sourceLanguage != null ? sourceLanguage.getShortName() : "";
        final String targetLanguageShortName = targetLanguage != null ? targetLanguage.getShortName() : "";
        // Ignore results of a request made for other languages
        if(lastTargetCode != null && lastTargetCode.compareTo(sourceLanguageShortName) != 0)
        {
            return;
        }
        if(lastSourceCode != null && lastSourceCode.compareTo(targetLanguageShortName) != 0)
        {
            return;
        }

        // Reached only for a reply matching the recorded pair; it re-enables the button
        // startTranslation disabled and clears failure styling left by an earlier reply before the
        // new styling is chosen.
        btnChangeInput.setEnabled(true);
        outputText.setGravity(Gravity.TOP);
        outputText.setTypeface(outputText.getTypeface(), Typeface.NORMAL);
        if(result == null || StringHelper.isNullOrEmpty(result.getText()))
        {
            outputText.setTypeface(outputText.getTypeface(), Typeface.ITALIC);
            outputText.setGravity(Gravity.CENTER_HORIZONTAL);
            outputText.setText(ContextHelper.getString(R.string.report_sending_failed));
            btnRepeat.setVisibility(View.VISIBLE);

            final int oneLinePadding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
            outputText.setMinimumHeight(oneLinePadding);
            outputText.setMinHeight(oneLinePadding);

            transcriptionText.setText("");
            transcriptionText.setVisibility(View.GONE);
        }
        else
        {
            btnRepeat.setVisibility(View.GONE);
            final SpannableStringBuilder outputSpannable = new SpannableStringBuilder(result.getText());
            TextFormatter.applySpans(outputSpannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
            outputText.setText(outputSpannable);
            // When no source was chosen and the reply names a detected language, the panel looks
            // that language up through the server bridge and relabels the source; a null lookup
            // leaves sourceLanguage null and passes an empty name to setLanguageValue.
            if(sourceLanguage == null && !StringHelper.isNullOrEmpty(result.getLanguage()))
            {
                sourceLanguage = getServices().getServer().getLanguage(result.getLanguage());
                setLanguageValue(sourceValue, sourceLanguage != null ? sourceLanguage.getShortName() : "", ContextHelper.getString(R.string.autodetect), buildSourceAdapter());
            }
            // A transliteration gets the taller minimum height and is shown with smile spans;
            // without one the output gets the one-line height and the transcription view is
            // cleared and hidden.
            if(!StringHelper.isNullOrEmpty(result.getTransliteration()))
            {
                final int twoLinePadding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text_with_transcription);
                outputText.setMinimumHeight(twoLinePadding);
                outputText.setMinHeight(twoLinePadding);

                final SpannableStringBuilder transcriptionSpannable = new SpannableStringBuilder(result.getTransliteration());
                TextFormatter.applySpans(transcriptionSpannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                transcriptionText.setText(transcriptionSpannable);
                transcriptionText.setVisibility(View.VISIBLE);
            }
            else
            {
                final int oneLinePadding = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.translate_min_height_text);
                outputText.setMinimumHeight(oneLinePadding);
                outputText.setMinHeight(oneLinePadding);

                transcriptionText.setText("");
                transcriptionText.setVisibility(View.GONE);
            }
        }
        // Both the failure and the success branch end here, so progress stops only for replies
        // that pass the pair check.
        hideProgress();
    }

    /**
     * Switches between editing and viewing: input mode enables the input, uses the common input
     * background, hides the bottom output panel and shows the in-text actions, and output mode
     * reverses each of these. The language list click handlers read pnlBottom's visibility to
     * decide whether to retranslate, so this method also governs that.
     */
    private void setInputMode(final boolean isInput)
    {
        if(isInput)
        {
            inputText.setEnabled(true);
            inputText.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_back_input_text);
            pnlBottom.setVisibility(View.GONE);
            pnlInTextActions.setVisibility(View.VISIBLE);
            if(!changeInputVisible)
            {
                btnChangeInput.setVisibility(View.GONE);
            }
        }
        else
        {
            inputText.setEnabled(false);
            inputText.setBackgroundResource(R.drawable.skin_back_input_text_translate);
            pnlBottom.setVisibility(View.VISIBLE);
            pnlInTextActions.setVisibility(View.GONE);
            if(!changeInputVisible)
            {
                btnChangeInput.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the contents of a language label with the adapter's view for the given short name;
     * when the adapter returns null, a plain text label showing hintValue is inflated instead.
     * rootView must already exist, since its context inflates that fallback label.
     */
    private void setLanguageValue(final LinearLayout layout, final String value, final String hintValue, final AdapterLanguage adapter)
    {
        final View viewValue = adapter.createView(value, false);
        if(viewValue != null)
        {
            layout.removeAllViews();
            // MATCH_PARENT in both directions.
            layout.addView(viewValue, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else
        {
            final TextView viewEmpty = (TextView) LayoutInflater.from(rootView.getContext()).inflate(R.layout.control_settings_txtvalue, null);
            layout.removeAllViews();
            layout.addView(viewEmpty, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            viewEmpty.setText(hintValue);
        }
    }

    /**
     * Creates the source list once and reuses it, so later calls do nothing. Picking an item sets
     * the source language, updates the label, closes the picker, and retranslates only while the
     * output panel is visible.
     */
    private void buildSourceList()
    {
        if(sourceList == null)
        {
            sourceList = new SectionalListView(ProgramControllerHelper.getController());
            sourceList.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            sourceList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            sourceList.setOnItemClickListener(new SectionalListView.OnItemClickListener()
            {
                @Override
                public void onItemClick(final Adapter adapterView, final View view, final int position, final long l)
                {
                    final ModelLanguage item = buildSourceAdapter().getItem(position);
                    // getItem may yield null; the check below then turns it into an empty short
                    // name and the label falls back to the autodetect hint.
                    sourceLanguage = item.getItem();
                    final String value = sourceLanguage != null ? sourceLanguage.getShortName() : "";
                    setLanguageValue(sourceValue, value, ContextHelper.getString(R.string.autodetect), buildSourceAdapter());
                    if(dialog != null)
                    {
                        dialog.dismiss();
                    }
                    // In input mode the output panel is gone, so the choice is only stored and no
                    // request is started.
                    if(pnlBottom.getVisibility() == View.GONE)
                    {
                        return;
                    }
                    startTranslation();
                }
            });
        }
    }

    /**
     * Same pattern as buildSourceList for the target side, with one extra step: the chosen short
     * name, empty when the item has no language, is also handed to the server bridge through
     * setLanguage before the label is updated.
     */
    private void buildTargetList()
    {
        if(targetList == null)
        {
            targetList = new SectionalListView(ProgramControllerHelper.getController());
            targetList.setDivider(ContextHelper.getDrawable(R.drawable.divider3));
            targetList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            targetList.setOnItemClickListener(new SectionalListView.OnItemClickListener()
            {
                @Override
                public void onItemClick(final Adapter adapterView, final View view, final int position, final long l)
                {
                    final ModelLanguage item = buildTargetAdapter().getItem(position);
                    targetLanguage = item.getItem();
                    final String value = targetLanguage != null ? targetLanguage.getShortName() : "";
                    getServices().getServer().setLanguage(value);
                    setLanguageValue(targetValue, value, ContextHelper.getString(R.string.unknown), buildTargetAdapter());
                    if(dialog != null)
                    {
                        dialog.dismiss();
                    }
                    // As on the source side, a choice made in input mode is only stored and starts
                    // no request.
                    if(pnlBottom.getVisibility() == View.GONE)
                    {
                        return;
                    }
                    startTranslation();
                }
            });
        }
    }

    /**
     * Opens a dialog holding the given reusable list, one dialog at a time: it returns at once
     * while dialog is set or when there is no current activity. The list is detached from any
     * earlier parent because the same instance goes into each new dialog, and its adapter is
     * attached on first display, so the loading view is hidden up front only when an earlier
     * opening already set the adapter.
     */
    private void showLanguagePicker(final SectionalListView list, final SectionalListView.SectionalListAdapter adapter)
    {
        if(dialog != null)
        {
            return;
        }

        final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if(activity == null)
        {
            return;
        }

        if(keyboard != null)
        {
            keyboard.hideKeyboard();
        }

        ViewHelper.removeFromParent(list);

        final ContainerShownWaiter pnlContent = new ContainerShownWaiter(context)
        {
            @Override
            protected void onContentShown()
            {
                if(list.getAdapter() == null)
                {
                    list.setAdapter(adapter);
                }
            }
        };

        if(list.getAdapter() != null)
        {
            pnlContent.hideLoadingView();
        }

        pnlContent.setView(list);
        pnlContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        dialogView = new DialogView(context);
        dialogView.setContent(pnlContent);
        dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel), null);
        dialogView.setTitle(context.getResources().getString(R.string.choose_language));
        dialog = Dialogs.createDialog(activity, dialogView);
        // Clearing dialog on dismiss is what lets the next picker open; the item click handlers
        // close the dialog through this same path.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(final DialogInterface dialogInterface)
            {
                if(dialogView != null)
                {
                    dialogView.release();
                }
                dialogView = null;
                dialog = null;
            }
        });
    }

    /**
     * Looks up every view the panel uses; it must run after rootView is assigned, since each
     * getView call here returns that cached root.
     */
    private void bindViews()
    {
        btnChangeInput = getView().findViewById(R.id.btnChangeInput);
        btnClose = getView().findViewById(R.id.btnClose);
        btnRepeat = getView().findViewById(R.id.btnRepeat);
        pnlTop = getView().findViewById(R.id.pnlTop);
        pnlBottom = getView().findViewById(R.id.pnlBottom);
        sourceValue = (LinearLayout) getView().findViewById(R.id.pnlTopValue);
        targetValue = (LinearLayout) getView().findViewById(R.id.pnlBottomValue);
        inputText = (EditText) getView().findViewById(R.id.txtInText);
        outputText = (EditText) getView().findViewById(R.id.txtOutText);
        transcriptionText = (EditText) getView().findViewById(R.id.txtOutTranscription);
        pnlProgress = getView().findViewById(R.id.pnlProgress);
        progressAnimator = (ControlSpriteAnimator) getView().findViewById(R.id.progress);
        btnSend = getView().findViewById(R.id.btnSend);
        btnPaste = getView().findViewById(R.id.btnPaste);
        btnClear = getView().findViewById(R.id.btnClear);
        btnInsert = getView().findViewById(R.id.btnInsert);
        pnlInTextActions = getView().findViewById(R.id.pnlInTextActions);
    }

    private void bindListeners()
    {
        btnChangeInput.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        btnRepeat.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnInsert.setOnClickListener(this);
        btnPaste.setOnClickListener(this);
        sourceValue.setOnClickListener(this);
        targetValue.setOnClickListener(this);

        // The animator is started here and stopped again by hideProgress at the end of this
        // method, so the panel begins with progress hidden.
        progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
        progressAnimator.start();

        // Each edit of the input can report typing and always refreshes the Clear button.
        inputText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(final CharSequence text, final int start, final int count, final int after)
            {
            }

            @Override
            public void onTextChanged(final CharSequence text, final int start, final int before, final int count)
            {
                // Report typing at most once a second
                final long currentTime = System.currentTimeMillis();
                // Example: with a report at 3500 ms, a keystroke at 4200 ms is skipped because 700
                // is not over 1000, while one at 4600 ms is reported and moves lastTypedAt to
                // 4600. An edit that leaves the input empty is never reported.
                if(listener != null && currentTime - lastTypedAt > 1000L && !TextUtils.isEmpty(text))
                {
                    listener.setTypingState(1);
                    lastTypedAt = currentTime;
                }
            }

            @Override
            public void afterTextChanged(final Editable editable)
            {
                updateClearButton();
            }
        });
        // Every change to the output, whether made by showResult, restoreState, setTranslation or
        // startTranslation, re-evaluates whether Send, Paste and Insert are usable.
        outputText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(final CharSequence text, final int start, final int count, final int after)
            {
            }

            @Override
            public void onTextChanged(final CharSequence text, final int start, final int before, final int count)
            {
            }

            @Override
            public void afterTextChanged(final Editable editable)
            {
                updateActionButtons();
            }
        });

        hideProgress();
    }

    /**
     * Focuses the input and raises the keyboard when a holder exists; any exception is logged
     * instead of propagating out of the delayed post that calls this.
     */
    private void focusInput()
    {
        try
        {
            inputText.requestFocus();
            if(keyboard != null)
            {
                keyboard.showKeyboard();
            }
        }
        catch (final Exception Ex)
        {
            LogHelper.error(Ex);
        }
    }

    /**
     * Runs focusInput 100 ms later through pnlTop's message queue, so focus is requested after the
     * current setTranslation call has returned.
     */
    private void focusInputDelayed()
    {
        pnlTop.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                focusInput();
            }
        }, 100L);
    }

    /**
     * The source is looked up with getSupportedLanguage and the target with resolveLanguage;
     * either result may be null, which the rest of the class treats as an empty short name.
     */
    private void resolveLanguages(final String fromCode, final String toCode)
    {
        sourceLanguage = server().getSupportedLanguage(fromCode);
        targetLanguage = server().resolveLanguage(toCode);
    }

    /**
     * The progress panel and its animator are always toggled together.
     */
    private void showProgress()
    {
        pnlProgress.setVisibility(View.VISIBLE);
        progressAnimator.start();
    }

    private void hideProgress()
    {
        pnlProgress.setVisibility(View.GONE);
        progressAnimator.stop();
    }

    /**
     * Starts a translation only when VersionInfoHandler's checkFeature(1) returns false; otherwise
     * nothing happens. It switches to output mode, hides Repeat, disables change-input until
     * showResult runs, records the pair for the stale-reply check and clears both outputs before
     * showing progress.
     */
    private void startTranslation()
    {
        if(!VersionInfoHandler.instance.checkFeature(1))
        {
            setInputMode(false);
            btnRepeat.setVisibility(View.GONE);
            btnChangeInput.setEnabled(false);
            final String sourceLanguageShortName = sourceLanguage != null ? sourceLanguage.getShortName() : "";
            final String targetLanguageShortName = targetLanguage != null ? targetLanguage.getShortName() : "";
            lastTargetCode = sourceLanguageShortName;
            lastSourceCode = targetLanguageShortName;
            outputText.setText("");
            transcriptionText.setText("");
            showProgress();

            // Analytics get readable placeholders instead of empty names: an empty source is
            // logged as Auto Detect and an empty target as Unknown, while the request itself still
            // receives the empty strings.
            final Map<String, String> extra = new HashMap();
            extra.put("From", TextUtils.isEmpty(sourceLanguageShortName) ? "Auto Detect" : sourceLanguageShortName);
            extra.put("To", TextUtils.isEmpty(targetLanguageShortName) ? "Unknown" : targetLanguageShortName);
            ServiceCallbacks.logWithExtras("Action Translate", extra);

            // Text made of smile tags only is shown as is instead of being translated
            if(isPatternText(inputText.getText().toString().trim()))
            {
                // The untrimmed input is passed straight to showResult, with no server request, so
                // the reply is handled and progress hidden before this method returns.
                showResult(new SimpleTranslation(inputText.getText().toString(), null, null, 0));
            }
            else
            {
                final ServerBridge TextTranslator = services.getServer();
                // The reply arrives later through translateCallback, which forwards it to
                // showResult.
                TextTranslator.translateText(inputText.getText().toString(), sourceLanguageShortName, targetLanguageShortName, translateCallback);
            }
        }
    }

    /**
     * True only when the string consists of smile tag matches plus space pattern matches: the
     * space count plus seven times the tag count must equal the length. Example: 2 tags and 1
     * space match in a string of length 15 give 1 + 14 = 15, so true; the same counts in a string
     * of length 16 give false. With no tag match the result is false, including for empty input.
     */
    private boolean isPatternText(final String inputText)
    {
        int smilesCount = TextFormatter.count(inputText, SmileSpanCreator.tagPattern);
        if(smilesCount > 0)
        {
            int otherSymbols = TextFormatter.count(inputText, SmileSpanCreator.spacePattern);
            if(otherSymbols + smilesCount * 7 == inputText.length())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Clear is enabled with the green skin only when the input holds non-whitespace text;
     * otherwise it is disabled and gray.
     */
    private void updateClearButton()
    {
        final String originText = inputText.getText().toString().trim();
        if(TextUtils.isEmpty(originText))
        {
            btnClear.setEnabled(false);
            btnClear.setBackgroundResource(R.drawable.btn_gray);
        }
        else
        {
            btnClear.setEnabled(true);
            btnClear.setBackgroundResource(R.drawable.skin_btn_green);
        }
    }

    /**
     * Send, Paste and Insert are enabled together only for real output: blank output and output
     * equal to the failure string both disable and gray all three, so the failure notice cannot be
     * sent, pasted or inserted.
     */
    private void updateActionButtons()
    {
        final String translatedText = outputText.getText().toString().trim();
        if(TextUtils.isEmpty(translatedText))
        {
            btnSend.setEnabled(false);
            btnSend.setBackgroundResource(R.drawable.btn_gray);
            btnPaste.setEnabled(false);
            btnPaste.setBackgroundResource(R.drawable.btn_gray);
            btnInsert.setEnabled(false);
            btnInsert.setBackgroundResource(R.drawable.btn_gray);
        }
        else if(translatedText.compareTo(ContextHelper.getString(R.string.report_sending_failed)) == 0)
        {
            btnSend.setEnabled(false);
            btnSend.setBackgroundResource(R.drawable.btn_gray);
            btnPaste.setEnabled(false);
            btnPaste.setBackgroundResource(R.drawable.btn_gray);
            btnInsert.setEnabled(false);
            btnInsert.setBackgroundResource(R.drawable.btn_gray);
        }
        else
        {
            btnSend.setEnabled(true);
            btnSend.setBackgroundResource(R.drawable.skin_btn_green);
            btnPaste.setEnabled(true);
            btnPaste.setBackgroundResource(R.drawable.skin_btn_green);
            btnInsert.setEnabled(true);
            btnInsert.setBackgroundResource(R.drawable.skin_btn_green);
        }
    }

    /**
     * Dispatches by comparing view ids, so each clickable view needs a distinct id. Repeat, Clear
     * and the language labels act on the panel itself, while the other buttons pass panel content
     * to the listener.
     */
    @Override
    public void onClick(final View v)
    {
        final Map<String, String> extra;
        if(btnPaste.getId() == v.getId())
        {
            if(listener != null)
            {
                {
                    extra = new HashMap();
                    // The logged action matches the label chosen in setTranslation, since both
                    // depend on hasInput.
                    extra.put("Action", hasInput ? "Replace" : "Paste");
                    ServiceCallbacks.logWithExtras("Action Translate Text", extra);
                }
                // Missing languages are passed as empty short names and missing icon URLs as null.
                listener.onReplace(
                        inputText.getText().toString(),
                        outputText.getText().toString(),
                        transcriptionText.getText().toString(),
                        sourceLanguage != null ? sourceLanguage.getShortName() : "",
                        targetLanguage != null ? targetLanguage.getShortName() : "",
                        targetLanguage != null ? targetLanguage.getIconUrl() : null,
                        targetLanguage != null ? targetLanguage.getIconUrl2x() : null);
            }
        }
        else if(btnSend.getId() == v.getId())
        {
            if(listener != null)
            {
                {
                    extra = new HashMap();
                    extra.put("Action", "Send");
                    ServiceCallbacks.logWithExtras("Action Translate Text", extra);
                }

                // Reports typing state 0, and the reset timestamp makes the next keystroke report
                // at once.
                lastTypedAt = 0L;
                listener.setTypingState(0);
                listener.onSend(
                        inputText.getText().toString(),
                        outputText.getText().toString(),
                        transcriptionText.getText().toString(),
                        sourceLanguage != null ? sourceLanguage.getShortName() : "",
                        targetLanguage != null ? targetLanguage.getShortName() : "",
                        targetLanguage != null ? targetLanguage.getIconUrl() : null,
                        targetLanguage != null ? targetLanguage.getIconUrl2x() : null);
            }
        }
        else if(sourceValue.getId() == v.getId())
        {
            // The list and its adapter are created on first use and reused on every later opening.
            buildSourceList();
            showLanguagePicker(sourceList, buildSourceAdapter());
        }
        else if(targetValue.getId() == v.getId())
        {
            buildTargetList();
            showLanguagePicker(targetList, buildTargetAdapter());
        }
        else if(btnRepeat.getId() == v.getId())
        {
            {
                extra = new HashMap();
                extra.put("Action", "Translate");
                ServiceCallbacks.logWithExtras("Action Translate Text", extra);
            }
            // Retries with the current languages and input; startTranslation hides Repeat again
            // before the new request.
            startTranslation();
        }
        else if(btnClear.getId() == v.getId())
        {
            {
                extra = new HashMap();
                extra.put("Action", "Clear");
                ServiceCallbacks.logWithExtras("Action Translate Text", extra);
            }
            // Clearing the input fires the input watcher, which disables Clear again without
            // reporting typing, since the text is now empty.
            inputText.setText("");
        }
        else if(btnInsert.getId() == v.getId())
        {
            {
                extra = new HashMap();
                extra.put("Action", "Insert");
                ServiceCallbacks.logWithExtras("Action Translate Text", extra);
            }
            // Unlike the other callbacks, missing languages are passed here as null rather than as
            // empty names.
            listener.onInsert(
                    inputText.getText().toString(),
                    outputText.getText().toString(),
                    sourceLanguage != null ? sourceLanguage.getShortName() : null,
                    targetLanguage != null ? targetLanguage.getShortName() : null);
        }
        else if(btnChangeInput.getId() == v.getId())
        {
            if(listener != null)
            {
                // The current languages and all three texts are handed to the listener as a
                // TranslationRecord. restoreState takes the same kind of object back.
                TranslationRecord request = new TranslationRecord(
                        sourceLanguage != null ? sourceLanguage.getShortName() : "",
                        targetLanguage != null ? targetLanguage.getShortName() : "",
                        inputText.getText().toString(),
                        outputText.getText().toString(),
                        transcriptionText.getText().toString());
                listener.saveState(request);
            }
        }
        else if(btnClose.getId() == v.getId())
        {
            if(listener != null)
            {
                listener.onClose();
            }
        }
    }

    /**
     * Built once from getSourceLanguages and cached; the same instance renders the source label
     * and backs the source picker, so positions in the list's click handler index into this
     * adapter.
     */
    private AdapterLanguage buildSourceAdapter()
    {
        if(sourceAdapter == null)
        {
            sourceAdapter = new AdapterLanguage(context, getServices().getAccount(), R.layout.control_icontext, getSourceLanguages()).setOverrides(true, true, true);
        }
        return sourceAdapter;
    }

    /**
     * Fetched from the server bridge on first use and cached for the panel's lifetime; this source
     * list comes from getLanguageItemsWithAuto, while the target list comes from getLanguageItems.
     */
    private List getSourceLanguages()
    {
        if(sourceLanguages == null)
        {
            sourceLanguages = server().getLanguageItemsWithAuto();
        }
        return sourceLanguages;
    }

    private List getTargetLanguages()
    {
        if(targetLanguages == null)
        {
            targetLanguages = server().getLanguageItems();
        }
        return targetLanguages;
    }

    /**
     * Public, unlike its source counterpart; built once and cached, and shared by the target label
     * and the target picker.
     */
    public AdapterLanguage buildTargetAdapter()
    {
        if(targetAdapter == null)
        {
            targetAdapter = new AdapterLanguage(context, getServices().getAccount(), R.layout.control_icontext, getTargetLanguages()).setOverrides(true, true, true);
        }
        return targetAdapter;
    }

    /**
     * Callbacks through which the panel hands its texts and language short names to its host;
     * onSend and onReplace take the same seven arguments, while onInsert takes only the two texts
     * and the two names.
     */
    public interface TranslateListener
    {
        /**
         * Receives the current languages and all three texts when the change-input button is
         * clicked.
         */
        void saveState(TranslationRecord state);

        void onClose();

        void onInsert(String inText, String outText, String fromLang, String toLang);

        /**
         * Receives 1 while the user types, at most once a second, and 0 when Send is clicked.
         */
        void setTypingState(int state);

        /**
         * The last two arguments are the target language's icon URL and 2x icon URL, or null when
         * there is no target.
         */
        void onSend(String inText, String outText, String transcriptionText, String fromLang, String toLang, String iconUrl, String hq);

        void onReplace(String inText, String outText, String transcriptionText, String fromLang, String toLang, String iconUrl, String hq);
    }
}
