/*
 * Drives the small status controls under a single chat message: a type icon for audio, text or no
 * notes, an acknowledgement icon, and a feedback bubble whose visibility follows the message's
 * feedback timer. bind stores the message and recomputes the icons and the bubble. After that,
 * setAssetState, refreshBubble and the delayed checks posted by scheduleFeedback keep the bubble
 * in step with the timer, an open dialog or a visible HUD root. A tap on the type icon opens at
 * most one dialog: a viewer for existing text or audio notes, or a comment editor when there are
 * none. hudRoot is read by most non-read-only checks, so setHudRoot should come before bind.
 */
package app.ui.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;

import app.chat5.ChatHost;
import app.content.ChatCellLayouts;
import chat.message.MessageFlags;
import media.TextItem;
import media.TimedText;

public class MessageStatusHolder implements View.OnClickListener, CommentCellView.CommentListener {
    private final RelativeLayout bubbleLayout;
    private final ImageView typeIcon;
    private final ImageView ackIcon;
    
    /**
     * While this view is visible, the bubble checks use isBlocked(false) and may restart the
     * feedback timer rather than only wait on it.
     */
    private HudRootView hudRoot;
    
    /**
     * The one open dialog, or null. Each show method does nothing while it is set, and its dismiss
     * listener clears it.
     */
    private DialogContainer dialog;
    private CommentCellView notesPopup;
    private CommentTextPanel textPopup;
    private AudioMessageCell audioPopup;
    
    private IModelMessageSingle message;
    /**
     * Set by setHiddenState; while true, updateVisibility and any pending scheduled check return
     * early.
     */
    private boolean hidden;
    private boolean readOnly;
    
    /**
     * Starts as NONE; any state other than NONE or NORMAL keeps the bubble gone.
     */
    private EAssetState assetState;
    
    private IKeyboardHolder keyboardHolder;
    private DialogAttachListener dialogListener;
    private ChatHost decorator;
    
    public MessageStatusHolder(RelativeLayout bubbleLayout, ImageView typeIcon, ImageView ackIcon) {
        this.assetState = EAssetState.NONE;
        
        this.bubbleLayout = bubbleLayout;
        this.typeIcon = typeIcon;
        this.ackIcon = ackIcon;
    }

    public void setKeyboardHolder(IKeyboardHolder keyboardHolder) {
        this.keyboardHolder = keyboardHolder;
    }

    public MessageStatusHolder setDialogListener(DialogAttachListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    public void bind(IModelMessageSingle message) {
        this.message = message;
        
        // The bubble starts hidden for each new message, so bindMessage works out its visibility
        // from that starting point.
        bubbleLayout.setVisibility(View.GONE);
        bindMessage(message);
    }
    
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
    
    public void setHudRoot(HudRootView hudRoot) {
        this.hudRoot = hudRoot;
    }

    public void setHiddenState(boolean hidden) {
        // Read-only holders ignore this call. Otherwise, true shows the bubble and false removes
        // it.
        if(! readOnly) {
            this.hidden = hidden;

            int visibility = hidden ? View.VISIBLE : View.GONE;
            if(bubbleLayout.getVisibility() != visibility) {
                bubbleLayout.setVisibility(visibility);
            }
        }
    }

    public void setAssetState(EAssetState state) {
        this.assetState = state;
        
        // The update runs at once when read-only, when the bubble is not blocked, or when neither
        // a dialog nor the HUD root is showing. Otherwise a hidden bubble is updated now and a
        // visible one is checked again after its remaining time. This needs a bound message.
        if(readOnly || !message.getFeedbackInfoBubble().isBlocked(false) || (dialog == null && hudRoot.getVisibility() != View.VISIBLE)) {
            updateVisibility(false);
            
        } else {
            if (bubbleLayout.getVisibility() != View.VISIBLE) {
                updateVisibility(false);
                
            } else {
                scheduleFeedback(message.getFeedbackInfoBubble().remainingMillis());
            }
        }
    }
    
    // Re-evaluates the feedback bubble after the given delay
    private void scheduleFeedback(long delay) {
        // Posting on the bubble view runs the check on the UI thread. Each run may post another,
        // so the checks repeat until the time runs out or the bubble unblocks; for example, a
        // remainingMillis of 1500 means the next check comes after 1.5 s.
        bubbleLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(hidden) {
                    return;
                }
            
                // With no dialog and no HUD root showing, isBlocked(true) decides, and the timer
                // is only waited on.
                if (dialog == null && hudRoot.getVisibility() != View.VISIBLE) {
                    if(!message.getFeedbackInfoBubble().isBlocked(true)) {
                        updateVisibility(true);
                        
                    } else {
                        long delay = message.getFeedbackInfoBubble().remainingMillis();
                        if(delay <= 0) {
                            updateVisibility(true);

                        } else {
                            scheduleFeedback(delay);
                        }
                    }
                    
                } else {
                    if(!message.getFeedbackInfoBubble().isBlocked(false)) {
                        updateVisibility(true);

                    } else {

                        // While a dialog or the HUD root is showing, the timer is restarted before
                        // the next wait.
                        message.getFeedbackInfoBubble().start();

                        if (bubbleLayout.getVisibility() != View.VISIBLE) {
                            updateVisibility(false);

                        } else {
                            scheduleFeedback(message.getFeedbackInfoBubble().remainingMillis());
                        }
                    }
                }
            }
        }, delay);
    }

    @Override
    public void onCloseClicked() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }
    
    @Override
    public void onAudioSubmitted(TimedText decorator, IModelMessageSingle message) {
        
        // Rebinds only when the submitted message has the same id as the bound one; the dialog is
        // dismissed either way.
        if(message != null && this.message != null && message.getMessageId() == this.message.getMessageId()) {
            bindMessage(message);
        }
        if(this.dialog != null) {
            dialog.dismiss();
        }
    }
    
    @Override
    public void onTextSubmitted(TextItem decorator, IModelMessageSingle message) {
    
        // Same as onAudioSubmitted, for a text note.
        if(message != null && this.message != null && message.getMessageId() == this.message.getMessageId()) {
            bindMessage(message);
        }
        if(this.dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == typeIcon.getId()) {
            handleMessageTap();
        }
    }
    
    /**
     * Behaves exactly like a tap on the type icon.
     */
    public void refresh() {
        handleMessageTap();
    }
    
    public void refreshBubble() {
        // Restarts the feedback timer only for normal asset states, then re-checks with repeat on,
        // so a blocked bubble keeps being checked.
        if(! readOnly) {
            if(assetState == EAssetState.NONE || assetState == EAssetState.NORMAL) {
                message.getFeedbackInfoBubble().start();
            }
    
            updateVisibility(true);
        }
    }
    
    /**
     * Precedence: hidden does nothing; an abnormal asset state hides the bubble; existing notes
     * show it; read-only hides it; otherwise isBlocked(true) decides.
     */
    public void updateVisibility(boolean repeat) {
        if(hidden) {
            return;
        }

        if(assetState != EAssetState.NONE && assetState != EAssetState.NORMAL) {
            bubbleLayout.setVisibility(View.GONE);
            
        } else if(message.hasNotes() || message.hasAudioNotes()) {
            bubbleLayout.setVisibility(View.VISIBLE);

        } else {
            if(readOnly) {
                bubbleLayout.setVisibility(View.GONE);

            } else if (message.getFeedbackInfoBubble().isBlocked(true)) {
                if(bubbleLayout.getVisibility() != View.VISIBLE) {
                    bubbleLayout.setVisibility(View.VISIBLE);

                    // With repeat on, a delay of zero or less re-enters this method, which now
                    // finds the bubble visible and stops as long as isBlocked(true) still holds. A
                    // positive delay hands over to scheduleFeedback.
                    if(repeat) {
                        long delay = message.getFeedbackInfoBubble().remainingMillis();
                        if(delay <= 0) {
                            updateVisibility(true);

                        } else {
                            scheduleFeedback(delay);
                        }
                    }
                }
                
            } else {

                // With repeat on, the bubble is hidden and the check runs once more; that call
                // finds it GONE and does nothing further unless isBlocked(true) now returns true.
                if( bubbleLayout.getVisibility() != View.GONE) {
                    if(repeat) {
                        bubbleLayout.setVisibility(View.GONE);
                        updateVisibility(true);

                    } else {
                        bubbleLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    
    private void bindMessage(IModelMessageSingle message) {
        
        if(!readOnly) {
            typeIcon.setOnClickListener(this);
            ImageLoader.showResource(typeIcon, iconFor(message));

            // An open dialog or a visible HUD root, together with a blocked bubble, updates at
            // once. Every other case defers the check by the remaining time, and a delay of zero
            // or less posts it to run next.
            if (message.getFeedbackInfoBubble().isBlocked(false) && (dialog != null || hudRoot.getVisibility() == View.VISIBLE)) {
                updateVisibility(false);

            } else {
                scheduleFeedback(message.getFeedbackInfoBubble().remainingMillis());
            }

            // The read icon appears when any note that is present, audio or text, has been
            // acknowledged.
            if((message.hasAudioNotes() && message.getAudioDecorator().hasAck()) || (message.hasNotes() && message.getTextDecorator().hasAck())) {
                ImageLoader.showResource(ackIcon, R.drawable.ic_chat_message_read);
                ackIcon.setVisibility(View.VISIBLE);
                
            } else {
                ackIcon.setImageDrawable(null);
                ackIcon.setVisibility(View.GONE);
            }

        } else {
            if (message.hasAudioNotes() || message.hasNotes()) {
                
                ImageLoader.showResource(typeIcon, iconFor(message));
                typeIcon.setOnClickListener(this);

                // In read-only mode the icon marks unread instead: it shows when any note that is
                // present lacks an ack.
                if((message.hasAudioNotes() && ! message.getAudioDecorator().hasAck()) || (message.hasNotes() && ! message.getTextDecorator().hasAck())) {
                    ImageLoader.showResource(ackIcon, R.drawable.ic_chat_message_unread);
                    ackIcon.setVisibility(View.VISIBLE);

                } else {
                    ackIcon.setImageDrawable(null);
                    ackIcon.setVisibility(View.GONE);
                }

            } else {
                // With no notes in read-only mode there is nothing to tap, so the icon and its
                // click listener are cleared.
                typeIcon.setImageDrawable(null);
                typeIcon.setOnClickListener(null);

                ackIcon.setImageDrawable(null);
                ackIcon.setVisibility(View.GONE);
            }
            
            updateVisibility(false);
        }
    }

    private void showAudioDialog() {

        // Only one dialog at a time; the method also returns silently when no activity is current.
        if (dialog == null) {
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity == null) return;

            audioPopup = new AudioMessageCell(ContextHelper.getContext(),
                    new AudioMessageCell.AudioCellListener() {
                        @Override
                        public void onClose() {
                            if(dialog != null) {
                                dialog.dismiss();
                            }
                        }

                    }
                    ,message.getAudioDecorator());

            DialogView dialogView = new DialogView(ContextHelper.getContext());
            dialogView.setContent(audioPopup.getView());
            dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
            dialogView.setContainerPadding(0);

            this.dialog = Dialogs.createDialog(activity, dialogView);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The field is cleared before the listener runs, so onDialogCreated receives
                    // null on dismissal and the new container on creation.
                    MessageStatusHolder.this.dialog = null;

                    if (dialogListener != null) {
                        dialogListener.onDialogCreated(MessageStatusHolder.this.dialog);
                    }

                    if (audioPopup != null) {
                        // Stops the playback so the audio does not go on after the dialog closes.
                        audioPopup.stopPlayback();
                        audioPopup = null;
                    }
                }
            });

            if (dialogListener != null) dialogListener.onDialogCreated(MessageStatusHolder.this.dialog);
        }
    }

    private void showTextDialog() {

        if (dialog == null) {
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity == null) return;

            textPopup = new CommentTextPanel(ContextHelper.getContext(), new CommentTextPanel.CloseListener() {
                @Override
                public void close() {
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, message.getTextDecorator(), decorator);

            DialogView dialogView = new DialogView(ContextHelper.getContext());
            dialogView.setContent(textPopup.getView());
            dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
            dialogView.setContainerPadding(0);
            

            this.dialog = Dialogs.createDialog(activity, dialogView);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MessageStatusHolder.this.dialog = null;

                    if (dialogListener != null) {
                        dialogListener.onDialogCreated(MessageStatusHolder.this.dialog);
                    }

                    if (textPopup != null) {
                        textPopup = null;
                    }
                }
            });

            if (dialogListener != null) dialogListener.onDialogCreated(MessageStatusHolder.this.dialog);
        }
    }

    private void showNotesDialog() {
        // No editor opens while the chat host reports reloading; setDecorator must have been
        // called before this.
        if(decorator.isReloading()) {
            return;
        }

        if (dialog == null) {
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity == null) return;


            ChatCellLayouts.ChatInputSourceType startSource = ChatCellLayouts.ChatInputSourceType.TEXT;

            // Messages carrying the audio flag open with audio input
            if((message.getType() & MessageFlags.AUDIO) == MessageFlags.AUDIO)  {
                startSource = ChatCellLayouts.ChatInputSourceType.AUDIO;
            }

            // Uses the HUD root's context and passes this holder as the comment listener, so the
            // close and submit callbacks come back to this class.
            notesPopup = new CommentCellView(hudRoot.getContext(), this, message, decorator, keyboardHolder, startSource);

            DialogView dialogView = new DialogView(ContextHelper.getContext());
            dialogView.setGravity(Gravity.CENTER_HORIZONTAL);
            dialogView.setContent(notesPopup.getRootView());
            dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
            dialogView.setContainerPadding(0);

            this.dialog = Dialogs.createDialog(activity, dialogView);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MessageStatusHolder.this.dialog = null;

                    if (dialogListener != null) {
                        dialogListener.onDialogCreated(MessageStatusHolder.this.dialog);
                    }

                    if (notesPopup != null) {
                        // The comment view is destroyed when its dialog closes.
                        notesPopup.onDestroy();
                        notesPopup = null;
                    }
                }
            });

            if (dialogListener != null) dialogListener.onDialogCreated(MessageStatusHolder.this.dialog);
        }
    }
    
    private void showPopup() {
        if(message != null) {
            // Text notes are opened in preference to audio notes when both exist.
            if(message.hasNotes()) {
                showTextDialog();

                // In read-only mode with the chat disconnected, opening an unacknowledged note
                // confirms it, and the rebind refreshes the ack icon.
                if (!message.getChat().isConnected() && readOnly) {
                    if (!message.getTextDecorator().hasAck()) {
                        message.confirm(message.getTextDecorator());
                        bindMessage(message);
                    }
                }
            }
    
            else if(message.hasAudioNotes()) {
                showAudioDialog();
                if(! message.getChat().isConnected() && readOnly) {
                    if (!message.getAudioDecorator().hasAck()) {
                        message.confirm(message.getAudioDecorator());
                        bindMessage(message);
                    }
                }
            }
        }
    }
    
    private void handleMessageTap() {
        if(message != null) {
            // The keyboard is hidden before any dialog opens.
            hideKeyboard();
            if(!readOnly) {
                if(message.hasAudioNotes() || message.hasNotes()) {
                    showPopup();
                
                } else {
                    // The editor for new notes opens only while the chat is not paused; read-only
                    // mode never opens it.
                    if(! message.getChat().isPaused()) {
                        showNotesDialog();
                    }
                }
                
            } else {
                if(message.hasAudioNotes() || message.hasNotes()) {
                    showPopup();
                }
            }
        }
    }
    
    
    private int iconFor(IModelMessageSingle item) {
        // Audio takes precedence here, while showPopup opens text first when both exist.
        if(item.hasAudioNotes()) {
            return R.drawable.ic_chat_message_audio;
        } else if(item.hasNotes()) {
            return R.drawable.ic_chat_message_text;
        } else {
            return R.drawable.ic_chat_message_none;
        }
    }

    private void hideKeyboard() {
        if(keyboardHolder != null) {
            keyboardHolder.hideKeyboard();
        }
    }

    public void setDecorator(ChatHost decorator) {
        this.decorator = decorator;
    }

    /**
     * Called with the container when a dialog is created, and with null after it is dismissed.
     */
    public interface DialogAttachListener {
        void onDialogCreated(DialogContainer container);
    }
}
