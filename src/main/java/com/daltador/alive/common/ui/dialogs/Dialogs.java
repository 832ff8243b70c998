/*
 * Static factory helpers that build, configure and in several cases show Android dialogs wrapped
 * in a DialogContainer. Message, view and input dialogs are assembled through
 * DialogContainer.Builder. Layout, anchored, bottom-sheet and progress dialogs instead construct a
 * Dialog or DialogExtended directly, set its content and window attributes, and show it. Most
 * paths set a volume-control stream on the window. Most also tint the status bar white through
 * DecoratorNotificationBar when the context is an Activity. Short overloads fill in
 * AudioManager.STREAM_MUSIC, plain text input or the dark dialog theme, then delegate to the
 * fuller variants.
 */
package com.daltador.alive.common.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.ProgressStyleArgs;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.notification_bar.DecoratorNotificationBar;

/**
 * re usable class for common dialogs management managing
 */
public class Dialogs {

    /**
     * Wraps the context in the light Holo dialog theme when the application requires it.
     */
    public static Context wrapDialogContext(Context context) {
        if (My.Application.isSamsungLollipop()) {
            return new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);
        } else {
            // Any other case returns the caller's own context object, so no theme change is
            // applied.
            return context;
        }
    }

    /**
     * create dialog from layout with user action
     *
     * @param view             user new 'layout xml as view' view as contentView for dialog and must no be added to view hierarchy
     * @param positiveButton   positive button text
     * @param positiveListener positive button click listener
     * @param negativeButton   negative button text
     * @param negativeListener negative button click listener
     */
    public static DialogContainer createViewDialog(Activity activity, View view, String title, String positiveButton, DialogInterface.OnClickListener positiveListener, String negativeButton, DialogInterface.OnClickListener negativeListener) {
        // Delegates with AudioManager.STREAM_MUSIC, so the hardware volume keys adjust media
        // volume while this dialog has focus.
        return createViewDialogWithStream(activity, view, title, positiveButton, positiveListener, negativeButton, negativeListener, AudioManager.STREAM_MUSIC);
    }

    /**
     * Builds a dialog around a caller-supplied view. Each button is added only when its text is
     * non-null; a null text leaves that button out, and its listener is ignored.
     */
    public static DialogContainer createViewDialogWithStream(Activity activity, View view, String title, String positiveButton, DialogInterface.OnClickListener positiveListener, String negativeButton, DialogInterface.OnClickListener negativeListener, int streamType) {
        DialogContainer.Builder builder = new DialogContainer.Builder(activity);
        builder.setView(view);
        builder.setTitle(title);

        if (negativeButton != null)
            builder.setNegativeButton(negativeButton, negativeListener);
        if (positiveButton != null)
            builder.setPositiveButton(positiveButton, positiveListener);

        DialogContainer dialog = builder.build();
        // Only positive stream types are applied. A value of 0 (STREAM_VOICE_CALL) or a negative
        // value leaves the window's default volume stream in place.
        if (streamType > 0) {
            dialog.getWindow().setVolumeControlStream(streamType);
        }
        // The activity is passed along so DecoratorNotificationBar can tint the status bar white
        // for this dialog's window.
        DecoratorNotificationBar.applyWhiteStatusBar(activity, dialog.getWindow());
        return dialog;
    }

    /**
     * @param title            optional title text
     * @param message          message text
     * @param positiveButton   button text - optional
     * @param positiveListener listener callback
     * @param neutralButton    button text - optional
     * @param neutralListener  listener callback
     * @param negativeButton   button text - optional
     * @param negativeListener listener callback
     */

    public static DialogContainer createMessageDialog(Context context, String title, String message, String positiveButton, DialogInterface.OnClickListener positiveListener, String neutralButton, DialogInterface.OnClickListener neutralListener, String negativeButton, DialogInterface.OnClickListener negativeListener) {
        return createMessageDialogWithStream(context, title, message, positiveButton, positiveListener, neutralButton, neutralListener, negativeButton, negativeListener, AudioManager.STREAM_MUSIC);
    }

    public static DialogContainer createMessageDialogWithStream(Context context, String title, String message, String positiveButton, DialogInterface.OnClickListener positiveListener, String neutralButton, DialogInterface.OnClickListener neutralListener, String negativeButton, DialogInterface.OnClickListener negativeListener, int streamType) {

        // A null context yields a null result rather than an exception, so callers such as
        // showDialog must check for null.
        if (context == null)
            return null;
        DialogContainer.Builder builder = new DialogContainer.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        // Each of the three buttons appears only when its text is non-null. For example, positive
        // "OK" with neutral and negative both null yields a one-button dialog.
        if (positiveButton != null)
            builder.setPositiveButton(positiveButton, positiveListener);
        if (neutralButton != null)
            builder.setNeutralButton(neutralButton, neutralListener);
        if (negativeButton != null)
            builder.setNegativeButton(negativeButton, negativeListener);
        DialogContainer dialog = builder.build();
        if (streamType > 0) {
            dialog.getWindow().setVolumeControlStream(streamType);
        }

        // The status bar is tinted only for Activity contexts, and the cast depends on this check.
        // An application or service context leaves the window colour untouched.
        if (context instanceof Activity)
            DecoratorNotificationBar.applyWhiteStatusBar((Activity) context, dialog.getWindow());


        return dialog;
    }

    /**
     * Create dialog from existing layout
     */
    public static DialogContainer createDialog(Context context, DialogView view) {
        return createDialogWithStream(context, view, AudioManager.STREAM_MUSIC);
    }

    public static DialogContainer createDialogWithStream(Context context, DialogView view, int streamType) {
        // The dark background style R.style.dialogBackDark is the theme used when none is given.
        return createDialogWithTheme(context, view, R.style.dialogBackDark, streamType);
    }


    /**
     * Creates a DialogExtended with the given theme around a DialogView, wires the two together
     * and shows the result. streamType follows the same positive-only rule as the other factories.
     */
    public static DialogContainer createDialogWithTheme(Context context, DialogView view, int theme, int streamType) {

        Dialog dialog = new DialogExtended(context, theme);
        // The title feature must be dropped before setContentView, since Android rejects
        // requestWindowFeature once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // setAlertDialog is called before initialize(), so by the time the view initializes it
        // already holds its dialog.
        view.setAlertDialog(dialog);
        view.initialize();
        DialogContainer dialogContainer = new DialogContainer(dialog);
        // Like the builder-based methods, this one shows the dialog itself. The stream and
        // status bar color are applied after it is visible, and the container is returned already
        // showing.
        dialogContainer.show();
        Window window = dialog.getWindow();
        // The window is checked for null before the stream is set. applyWhiteStatusBar likewise
        // returns early for a null window or a non-Activity context.
        if (streamType > 0 && window != null) {
            window.setVolumeControlStream(streamType);
        }
        DecoratorNotificationBar.applyWhiteStatusBar(context, window);

        return dialogContainer;
    }

    /**
     * @param title            optional title text
     * @param message          message text
     * @param hintMessage      text view hint message
     * @param positiveButton   button text - optional
     * @param inputTextEvent   listener for callback
     * @param negativeButton   button text - optional
     * @param negativeListener listener callback
     */
    public static DialogContainer createInputDialog(Activity context, String title, String message, String hintMessage, String positiveButton, final IInputTextDialogListener inputTextEvent, String negativeButton, DialogInterface.OnClickListener negativeListener) {
        return createInputDialogWithStream(context, title, message, hintMessage, positiveButton, inputTextEvent, negativeButton, negativeListener, AudioManager.STREAM_MUSIC);
    }

    public static DialogContainer createInputDialogWithStream(Activity context, String title, String message, String hintMessage, String positiveButton, final IInputTextDialogListener inputTextEvent, String negativeButton, DialogInterface.OnClickListener negativeListener, int streamType) {
        return createInputDialogFull(context, title, message, hintMessage, positiveButton, inputTextEvent, negativeButton, negativeListener, streamType, InputType.TYPE_CLASS_TEXT, null);
    }

    /**
     * Builds a text-input dialog. An EditText with the input skin, padding from
     * R.dimen.input_text_padding and the given input type becomes the dialog view, shown below the
     * message.
     */
    public static DialogContainer createInputDialogFull(Activity context, String title, String message, String hintMessage, String positiveButton, final IInputTextDialogListener inputTextEvent, String negativeButton, DialogInterface.OnClickListener negativeListener, int streamType, int inputType, Integer maxLength) {
        final EditText input = new EditText(context);
        input.setHint(hintMessage);
        input.setBackgroundResource(R.drawable.skin_back_input_text);
        input.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
        final int padding = context.getResources().getDimensionPixelSize(R.dimen.input_text_padding);
        input.setPadding(padding, padding, padding, padding);
        // Text is capped at 200 characters by default. setFilters replaces the whole filter array,
        // so a non-null maxLength below swaps this cap for its own; for example, maxLength 12
        // allows at most 12 characters.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        input.setInputType(inputType);
        if (maxLength != null) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        DialogContainer.Builder builder = new DialogContainer.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setView(input);
        if (positiveButton != null) {
            // The wrapper reads the EditText at click time, so the callback receives the text as
            // it is at that moment, possibly empty. A null inputTextEvent means nothing is
            // reported.
            builder.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (inputTextEvent != null) {
                        inputTextEvent.onTextEntered(input.getText().toString());
                    }
                }
            });
        }
        if (negativeButton != null)
            builder.setNegativeButton(negativeButton, negativeListener);
        final DialogContainer dialog = builder.build();
        if (streamType > 0) {
            dialog.getWindow().setVolumeControlStream(streamType);
        }


        // Sets FLAG_FULLSCREEN with a mask of that same flag, so no other window flags are
        // changed.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DecoratorNotificationBar.applyWhiteStatusBar(context, dialog.getWindow());

        return dialog;
    }

    /**
     * Receives the EditText's content as a String when the positive button of an input dialog is
     * pressed.
     */
    public interface IInputTextDialogListener {
        public void onTextEntered(String text);
    }

    public static DialogContainer createInputDialogOptional(Activity context, String title, String message, String hintMessage, String positiveButton, final IInputTextDialogListener inputTextEvent, String negativeButton, DialogInterface.OnClickListener negativeListener, Integer inputType, Integer maxLength) {
        // A null inputType falls back to InputType.TYPE_CLASS_TEXT, and the stream is fixed to
        // STREAM_MUSIC. A null maxLength keeps the 200-character default.
        return createInputDialogFull(context, title, message, hintMessage, positiveButton, inputTextEvent, negativeButton, negativeListener, AudioManager.STREAM_MUSIC, inputType == null ? InputType.TYPE_CLASS_TEXT : inputType, maxLength);
    }

    public interface SingleChoiceItemsClickListener {
    }

    /**
     * Shows the content view as a dialog positioned next to the anchor view.
     */
    public static DialogContainer createAnchoredDialog(Activity activity, View anchorView, View contentView, int xOffset, int yOffset) {
        // is anchorView  beyond screen borders, adjust x
        Rect anchorRect = ViewHelper.getScreenRect(anchorView);
        // The anchor rectangle is moved up by the status bar height, the same amount for top and
        // bottom, before it is compared with the content size and used as the window position.
        anchorRect.set(anchorRect.left, anchorRect.top - My.Device.getStatusBarHeight(), anchorRect.right, anchorRect.bottom - My.Device.getStatusBarHeight());


        // The content is measured before it is attached, so its width and height can decide which
        // side of the anchor it goes on.
        ViewHelper.Size contentSize = ViewHelper.measureSize(contentView);
        int x, y;
        Point pointScreen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(pointScreen);

        // Horizontally, the content is left-aligned with the anchor plus xOffset if it fits before
        // the screen's right edge. Otherwise it is right-aligned to the anchor's right edge minus
        // xOffset. Example: screen 1080 wide, anchor 900 to 1000, content 300 wide; 900 + 300
        // exceeds 1080, so x = 1000 - 300 - xOffset.
        if (anchorRect.left + contentSize.getWidth() <= pointScreen.x) {
            x = anchorRect.left + xOffset;
        } else x = anchorRect.right - contentSize.getWidth() - xOffset;
        // Vertically, the content goes directly below the anchor if it fits within the screen
        // height, otherwise directly above it. Example: anchor bottom 1800, content height 400,
        // screen height 1920 gives y = anchor top - 400.
        if (anchorRect.bottom + contentSize.getHeight() <= pointScreen.y)
            y = anchorRect.bottom;
        else y = anchorRect.top - contentSize.getHeight();

        Dialog dialog = new DialogExtended(activity, R.style.dialogCustomPositionStyle);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // set up dialog position
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // LEFT|TOP gravity makes lp.x and lp.y offsets from the top-left corner, matching the
        // screen coordinates computed above.
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.x = x;
        lp.y = y;
        dialog.getWindow().setAttributes(lp);
        DialogContainer dialogContainer = new DialogContainer(dialog);
        // The dialog is shown here, so callers receive an already visible popup. The media stream
        // and fullscreen flag are applied after it appears.
        dialogContainer.show();
        dialogContainer.getWindow().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialogContainer;
    }

    /**
     * Shows a plain Dialog in the MaterialDialogSheet style as a full-width, content-height sheet
     * pinned to the bottom of the screen. It then sets media volume and the white status bar.
     */
    public static DialogContainer createBottomSheetDialog(final Activity activity, View contentView) {
        Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheet);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        DialogContainer dialogContainer = new DialogContainer(dialog);
        Window window = dialogContainer.getWindow();
        window.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        DecoratorNotificationBar.applyWhiteStatusBar(activity, window);
        return dialogContainer;
    }


    public static DialogContainer createSimpleMessageDialog(Activity activity, String title, String message, String closeButtonText) {
        // Only a positive button with the given text and no listener is added; neutral and
        // negative are passed as null and so left out.
        return createMessageDialog(activity, title, message, closeButtonText, null, null, null, null, null);
}



    /**
     * Shows a progress dialog; a theme of -1 selects R.style.dialogBackWhiteTransparency. With
     * customProgressView null, layoutResId is inflated and the ControlSpriteAnimator found by
     * progressAnimControlId is started in the default progress style. With a custom view, both ids
     * are ignored.
     */
    public static DialogContainer createProgressDialog(Activity activity, int streamType, int theme, DialogExtended.IOnKeyDownListener keyDownListener, int layoutResId, int progressAnimControlId, View customProgressView){
        try {
            DialogExtended progressDialog = new DialogExtended(activity, theme == -1 ? R.style.dialogBackWhiteTransparency : theme);
            progressDialog.setOnKeyDownListener(keyDownListener);
            View contentView = customProgressView == null ? LayoutInflater.from(activity).inflate(layoutResId, null) : customProgressView;

            if(customProgressView == null) {
                ControlSpriteAnimator progressAnim = contentView.findViewById(progressAnimControlId);
                progressAnim.setProgressStyle(ProgressStyleArgs.getDefault());
                progressAnim.start();
            }


            progressDialog.setContentView(contentView);
            // With cancel and outside-touch dismissal both turned off, the dialog closes only when
            // code dismisses it; key presses still reach keyDownListener.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            DialogContainer dialog = new DialogContainer(progressDialog);
            dialog.show();
            if (streamType > 0) {
                dialog.getWindow().setVolumeControlStream(streamType);
            }
            return dialog;
        }catch (Exception ex ){
            LogWriter.logError(ex);
            return null;
        }
    }

    /** Builds the message dialog (see createMessageDialog) and shows it; null for a null context. */
    public static DialogContainer showDialog(Context context, String title, String message, String positiveButton, DialogInterface.OnClickListener positiveListener, String neutralButton, DialogInterface.OnClickListener neutralListener, String negativeButton, DialogInterface.OnClickListener negativeListener) {
        DialogContainer dialog = createMessageDialog(context, title, message, positiveButton, positiveListener, neutralButton, neutralListener, negativeButton, negativeListener);
        if (dialog != null) dialog.show();
        return dialog;
    }
}
