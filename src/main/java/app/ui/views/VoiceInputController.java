/*
 * Runs a hold-to-record voice button. Touching it asks for microphone permission, holding records
 * through a lazily created VoiceInputHudController, and releasing sends the recorder a startValue
 * code chosen from where the finger lifted and how long the take was. getView inflates the layout
 * once, finds the record and back buttons, and attaches their listeners. Two flags hold the touch
 * state: pressed marks a permitted press, and recording follows the button's look. Move, up and
 * cancel events act only when both flags are true. The recorder's callbacks re-enable the buttons
 * and hand finished audio to the listener as TimedText.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.dorbeno.PlaybackSource;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.ValueThrottler;
import com.daltador.alive.hp_interfaces.IntSource;
import media.TimedText;

public class VoiceInputController implements View.OnTouchListener, View.OnClickListener
{
    public interface VoiceInputListener
    {
        void onHoldTick(int value);
        void onVoiceResult(TimedText text);
        void onBackClicked();
        boolean canStartRecording();
    }

    private final Context context;
    private final HudRootView hudRoot;
    private final PlaybackSource sessionProvider;
    private final IKeyboardHolder keyboardHolder;

    private View inputRoot;
    /**
     * Holds the enableLongTextDialog constructor flag; it is only passed on to the recorder.
     */
    private final boolean enabled;
    private TextView recordButton;
    private View backButton;

    /**
     * Set only when microphone permission is granted for the current press; ACTION_DOWN clears it.
     */
    private boolean pressed;
    /**
     * Only updateButtonState changes this flag, so it always matches the button's red or gray
     * look.
     */
    private boolean recording;
    private VoiceInputHudController recorder;
    private float touchSlop;

    private final IntSource callbacks;

    public VoiceInputController(Context context, PlaybackSource sessionProvider, HudRootView hudRoot, IKeyboardHolder keyboardHolder,
                                boolean enableLongTextDialog, IntSource callbacks)
    {
        this.context = context;
        this.sessionProvider = sessionProvider;
        this.hudRoot = hudRoot;
        this.keyboardHolder = keyboardHolder;
        this.enabled = enableLongTextDialog;
        this.callbacks = callbacks;
    }

    private VoiceInputListener listener;
    /**
     * Values submitted here come back through this callback and reach the listener's onHoldTick
     * when a listener is set.
     */
    private final ValueThrottler holdTimer = new ValueThrottler(new ValueThrottler.ValueCallback()
    {
        @Override
        public void onValue(int value)
        {
            if(listener!=null)
                listener.onHoldTick(value);
        }
    }, 1000L);


    private VoiceInputHudController ensureRecorder()
    {
        // One recorder is created on first use and reused for every later press.
        if (recorder == null) {
            recorder = new VoiceInputHudController(getSessionProvider(), hudRoot, context, new VoiceInputHudController.VoiceInputCallback() {
                @Override
                public void onHudHidden() {
                    // If the HUD disappears while recording, the button is reset, recording is
                    // cancelled and startValue 2 is sent with both buttons disabled, the same path
                    // as a long-enough release inside the button.
                    if (recording) {
                        updateButtonState(false);

                        ensureRecorder().cancelRecording();
                        HudInputVoiceArgs args = new HudInputVoiceArgs();
                        args.startValue = 2;
                        recordButton.setEnabled(false);
                        backButton.setEnabled(false);
                        ensureRecorder().handleVoiceEvent(args);
                    }
                }

                @Override
                public void onHudClick() {
                    // A HUD tap submits 0 to the hold timer, resets the button and re-enables both
                    // buttons.
                    holdTimer.submitValue(0);
                    updateButtonState(false);
                    recordButton.setEnabled(true);
                    backButton.setEnabled(true);
                }

                @Override
                public View getAnchorView() {
                    return null;
                }

                @Override
                public void cancel() {
                    recordButton.setEnabled(true);
                    backButton.setEnabled(true);
                }

                @Override
                public void onVoiceResult(String hash, int duration, String work, String translatedText) {
                    // Buttons that were disabled after a finished take are re-enabled here once
                    // the result arrives.
                    recordButton.setEnabled(true);
                    backButton.setEnabled(true);
                    if(listener!=null)
                        listener.onVoiceResult(new TimedText(hash, duration).setText(work).setComment(translatedText));
                }
            }, true, enabled, keyboardHolder);
        }
        return recorder;
    }

    // Tolerance around the record button: 10% of the screen height
    private float getTouchSlop()
    {
        // Zero means the slop has not been computed yet; a 2000 px screen gives 200 px, which is
        // then cached.
        if (touchSlop == 0)
        {
            touchSlop = My.Device.getScreenHeight() * 0.1f;
        }
        return touchSlop;
    }

    private void bindListeners()
    {
        backButton.setOnClickListener(this);
        recordButton.setOnTouchListener(this);
    }

    private PlaybackSource getSessionProvider()
    {
        return sessionProvider;
    }

    private void findViews()
    {
        // getView stores inputRoot before it calls this, so these getView calls return that view
        // without inflating again.
        recordButton = getView().findViewById(R.id.btnRecordAudio);
        backButton = getView().findViewById(R.id.btnBack);
    }

    private boolean onRecordTouch(View v, MotionEvent event)
    {
        int action = event.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                pressed = false;
                // Without a listener, or when the listener refuses, pressed stays false and the
                // rest of the gesture is ignored.
                if (listener != null && listener.canStartRecording()) {
                    ProgramControllerHelper.getController().getPermissionExecutor().request(ProgramControllerHelper.getController().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                        @Override
                        public void onPermissionResult(EPermission ePermission, boolean granted, boolean blocked) {
                            // The permission result can arrive after the finger has already moved
                            // or lifted; only a granted, unblocked microphone permission marks the
                            // press.
                            if (ePermission == EPermission.RECORD_AUDIO && granted && !blocked) {
                                pressed = true;
                                // Recording starts only when the recorder reports
                                // isCancelRequested; otherwise the press is marked but nothing is
                                // sent.
                                if (!ensureRecorder().isCancelRequested()) {
                                    return;
                                }

                                holdTimer.submitValue(2);
                                // The button turns red and recording becomes true before the
                                // recorder gets startValue 0.
                                updateButtonState(true);

                                HudInputVoiceArgs args = new HudInputVoiceArgs();
                                args.startValue = 0;
                                ensureRecorder().handleVoiceEvent(args);
                            }

                        }
                    });
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording && pressed)
                {
                    holdTimer.submitValue(2);
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    // The bounds are in the button's own coordinates, widened by the slop on every
                    // side. For a 200 by 100 button and a 200 px slop, x from -200 to 400 and y
                    // from -200 to 300 count as inside and give endValue 0; anything else gives 1.
                    if (event.getX() >= -getTouchSlop() && event.getY() >= -getTouchSlop()
                            && event.getX() <= v.getWidth() + getTouchSlop() && event.getY() <= v.getHeight() + getTouchSlop())
                    {
                        args.startValue = 3;
                        args.endValue = 0;
                        ensureRecorder().handleVoiceEvent(args);
                    }
                    else
                    {
                        args.startValue = 3;
                        args.endValue = 1;
                        ensureRecorder().handleVoiceEvent(args);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (recording && pressed) {
                    // A release first resets the button and cancels the recorder's recording, then
                    // picks the code to send.
                    updateButtonState(false);

                    ensureRecorder().cancelRecording();

                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    if (event.getX() >= -getTouchSlop() && event.getY() >= -getTouchSlop()
                            && event.getX() <= v.getWidth() + getTouchSlop() && event.getY() <= v.getHeight() + getTouchSlop()) {
                        // Inside the bounds, a long-enough take sends 2 and disables both buttons
                        // until a recorder callback re-enables them; a short take sends 1 and
                        // shows the too-short toast when isFinishPending.
                        if (ensureRecorder().isRecordLongEnough()) {
                            args.startValue = 2;
                            backButton.setEnabled(false);
                            recordButton.setEnabled(false);
                        } else {
                            if (ensureRecorder().isFinishPending())
                                ContextHelper.makeToast(context, ContextHelper.getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            args.startValue = 1;
                        }
                        ensureRecorder().handleVoiceEvent(args);
                    } else {
                        // A release outside the widened bounds sends 1 whatever the take's length.
                        args.startValue = 1;
                        ensureRecorder().handleVoiceEvent(args);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (recording && pressed)
                {
                    // A cancelled gesture submits 2 to the hold timer, resets the button and sends
                    // startValue 1 to the recorder.
                    holdTimer.submitValue(2);
                    updateButtonState(false);
                    HudInputVoiceArgs args = new HudInputVoiceArgs();
                    args.startValue = 1;
                    ensureRecorder().handleVoiceEvent(args);
                }
                break;
        }

        // Returning true for every action keeps the record button receiving the rest of the
        // gesture after ACTION_DOWN.
        return true;
    }

    private void updateButtonState(boolean enabled)
    {
        recording = enabled;
        if (enabled)
        {
            recordButton.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        }
        else
        {
            recordButton.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_gray1);
        }
    }

    private boolean cancelRecording()
    {
        // Only a visible HUD is cancelled; the return value says whether anything was cancelled,
        // and cancel() ignores it.
        if (recorder != null && recorder.isHudVisible())
        {
            recorder.cancelInput();
            holdTimer.submitValue(0);
            updateButtonState(false);
            recordButton.setEnabled(true);
            backButton.setEnabled(true);

            return true;
        }

        return false;
    }

    public View getView()
    {
        if (inputRoot == null)
        {
            inputRoot = LayoutInflater.from(context).inflate(R.layout.control_inputaudio, null);

            // findViews must run before bindListeners and updateButtonState, because both use the
            // button fields.
            findViews();
            bindListeners();

            updateButtonState(false);
        }

        return inputRoot;
    }

    public void cancel()
    {
        cancelRecording();
    }

    @Override
    public void onClick(View v) {
        // Back clicks reach the listener only when one is set.
        if (v.getId() == backButton.getId() && listener!=null)
            listener.onBackClicked();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the record button's touches are handled; any other view gets false.
        if(v.getId() == recordButton.getId()) {
            return onRecordTouch(v,event);
        }
        return false;
    }

    public void setListener(VoiceInputListener listener) {
        this.listener = listener;
    }
}
