/*
 * Runs hold-to-record voice input on a button. Touch-down requests the record-audio permission,
 * and a granted result can start recording through a lazily built VoiceInputHudController. Move
 * and release events then keep or drop the recording by checking the finger against the button
 * bounds, widened by a slop of 10% of the screen height. Levels pass through a ValueThrottler to
 * listener.onLevel, while start, stop and result events go to the RecordListener. The recording
 * and armed flags gate the move, up and cancel branches, and the HUD callbacks re-enable the
 * button and restore the header when a recording ends.
 */
package app.ui.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.ValueThrottler;
import app.dorbeno.PlaybackSource;
import media.TimedText;

public class RecordAudioController implements View.OnClickListener, View.OnTouchListener {

    private final View root;
    private RecordListener listener;

    private View recordButton;
    private View header;
    private TextView label;
    private ImageView icon;
    private HudRootView hudRoot;

    /**
     * True while the button shows the recording look; only applyRecordingState assigns it.
     */
    private boolean recording;
    /**
     * Cleared on every touch-down and set only on a full permission grant; move, up and cancel act
     * only when both this and recording are true.
     */
    private boolean armed;
    private VoiceInputHudController voiceInput;

    /**
     * Computed lazily by getTouchSlop; 0 means not yet computed.
     */
    private float touchSlop;
    /**
     * Forwards throttled level values to listener.onLevel, built with the argument 1000; this
     * class submits 2 while recording and 0 when it stops.
     */
    private final ValueThrottler timer = new ValueThrottler(new ValueThrottler.ValueCallback() {
        @Override
        public void onValue(int value) {
            if (listener != null) {
                listener.onLevel(value);
            }
        }
    },1000);
    private PlaybackSource host;

    /**
     * findViews must run before bindTouch, which uses recordButton; applyRecordingState(false)
     * then sets the idle look.
     */
    RecordAudioController (PlaybackSource host, View root, RecordListener listener)
    {
        this.root = root;

        this.listener = listener;

        this.host=host;

        findViews();
        bindTouch();
        applyRecordingState(false);
    }

    /**
     * Builds the HUD controller once and reuses it; it needs hudRoot, so findViews must already
     * have run.
     */
    private VoiceInputHudController ensureVoiceInput() {
        if (voiceInput == null) {
            voiceInput = new VoiceInputHudController(getHost(), hudRoot, ContextHelper.getContext(), new VoiceInputHudController.VoiceInputCallback() {
                        @Override
                        public void onHudHidden() {
                            // If the HUD disappears mid-recording, this ends the take the way a
                            // long-enough release does: startValue 2, with the button disabled
                            // until a result or cancel callback enables it again.
                            if (recording) {
                                applyRecordingState(false);
                                ensureVoiceInput().cancelRecording();
                                HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                                voiceArgs.startValue = 2;
                                recordButton.setEnabled(false);
                                ensureVoiceInput().handleVoiceEvent(voiceArgs);
                            }
                        }

                        @Override
                        public void onHudClick() {
                            // A tap on the HUD stops recording, drops the level to 0 and restores
                            // the idle button and header.
                            if (listener != null) {
                                listener.onStop();
                            }
                            timer.submitValue(0);
                            applyRecordingState(false);
                            recordButton.setEnabled(true);
                            header.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void cancel() {
                            if (listener != null) {
                                listener.onStop();
                            }
                            recordButton.setEnabled(true);
                            header.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public View getAnchorView() {
                            return null;
                        }

                        @Override
                        public void onVoiceResult(String text, int tone, String transcriptOriginal, String transcriptTranslate) {
                            // Only text and tone reach the listener as a TimedText; both
                            // transcripts are not used here.
                            if (listener != null) {
                                listener.onResult(new TimedText(text, tone));
                            }
                            recordButton.setEnabled(true);
                            header.setVisibility(View.VISIBLE);
                        }
                    }, false, true, false, false, null
            );
        }
        return voiceInput;
    }

    private float getTouchSlop() {
        // Example: a screen 1920 px high gives a slop of 192 px; a height of 0 leaves it 0, so it
        // is recomputed on every call.
        if (touchSlop == 0) {
            touchSlop = My.Device.getScreenHeight() * 0.1f;
        }
        return touchSlop;
    }

    private void bindTouch() {
        recordButton.setOnTouchListener(this);
    }

    private void findViews() {
        recordButton = root.findViewById(R.id.btnRecordAudio);
        header = root.findViewById(R.id.txtHeader);
        label = (TextView) root.findViewById(R.id.txtRecordAudio);
        icon = (ImageView) root.findViewById(R.id.imgRecordAudio);
        hudRoot = (HudRootView) root.findViewById(R.id.viewHud);
    }

    private boolean handleTouch(View view , MotionEvent event)
    {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Reset so a grant from an earlier press cannot arm this gesture.
                armed = false;
                ProgramControllerHelper.getController().getPermissionExecutor().request(ProgramControllerHelper.getController().getCurrentActivity(), EPermission.RECORD_AUDIO, new IPermissionListener() {
                    @Override
                    public void onPermissionResult(EPermission permission, boolean allow, boolean refuse) {
                        // Only a grant for RECORD_AUDIO with allow set and refuse clear arms
                        // recording.
                        if (permission == EPermission.RECORD_AUDIO && allow && !refuse) {
                            armed = true;
                            // Recording starts only when the HUD reports isCancelRequested() as
                            // true; otherwise it stays armed but idle.
                            if (!ensureVoiceInput().isCancelRequested()) return;
                            if (listener != null) {
                                listener.onStart();
                            }
                            // Starting raises the level to 2, hides the header, shows the
                            // recording look and sends startValue 0 to the HUD.
                            timer.submitValue(2);
                            header.setVisibility(View.GONE);
                            applyRecordingState(true);
                            HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                            voiceArgs.startValue = 0;
                            ensureVoiceInput().handleVoiceEvent(voiceArgs);
                        }
                    }
                });
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (!recording || !armed) break;
                timer.submitValue(2);
                HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                // Example: a button 200 px wide with a 192 px slop counts x from -192 to 392 as
                // inside; inside sends endValue 0, outside sends endValue 1.
                if (event.getX() >= -getTouchSlop() && event.getY() >= -getTouchSlop() && event.getX() <= view.getWidth() + getTouchSlop() && event.getY() <= view.getHeight() + getTouchSlop())
                {
                    voiceArgs.startValue = 3;
                    voiceArgs.endValue = 0;
                    ensureVoiceInput().handleVoiceEvent(voiceArgs);
                } else {
                    voiceArgs.startValue = 3;
                    voiceArgs.endValue = 1;
                    ensureVoiceInput().handleVoiceEvent(voiceArgs);
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                if (recording && armed) {
                    applyRecordingState(false);
                    // The HUD recording is cancelled before the release is classified, and the HUD
                    // then reads length and pending state.
                    ensureVoiceInput().cancelRecording();
                    HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                    if (event.getX() >= -getTouchSlop() && event.getY() >= -getTouchSlop() && event.getX() <= view.getWidth() + getTouchSlop() && event.getY() <= view.getHeight() + getTouchSlop()) {
                        // A long-enough take inside the bounds is kept with startValue 2; the
                        // button stays disabled until a HUD callback enables it.
                        if (ensureVoiceInput().isRecordLongEnough()) {
                            voiceArgs.startValue = 2;
                            recordButton.setEnabled(false);
                        } else {
                            // A short take is dropped with startValue 1, and the short-sound toast
                            // shows only when the HUD reports a finish pending.
                            if (ensureVoiceInput().isFinishPending()) {
                                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.very_short_sound), Toast.LENGTH_SHORT).show();
                            }
                            if (listener != null) {
                                listener.onStop();
                            }
                            voiceArgs.startValue = 1;
                            header.setVisibility(View.VISIBLE);
                        }
                        ensureVoiceInput().handleVoiceEvent(voiceArgs);
                    } else {
                        // A release outside the widened bounds discards the take with startValue
                        // 1, restores the header and reports onStop.
                        voiceArgs.startValue = 1;
                        ensureVoiceInput().handleVoiceEvent(voiceArgs);
                        header.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onStop();
                        }
                    }
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                if (recording && armed) {
                    timer.submitValue(0);
                    applyRecordingState(false);
                    HudInputVoiceArgs voiceArgs = new HudInputVoiceArgs();
                    voiceArgs.startValue = 1;
                    ensureVoiceInput().handleVoiceEvent(voiceArgs);
                    // A cancelled gesture leaves the header hidden, while the other stop paths
                    // make it visible.
                    header.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onStop();
                    }
                }
            }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the button receiving the
        // rest of the gesture.
        return true;
    }

    private void applyRecordingState(boolean isRecording)
    {
        recording =isRecording;

        if (isRecording) {
            label.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            ImageLoader.showResource(icon, R.drawable.ic_chat_hold_to_record_white);
            recordButton.setBackgroundResource(com.daltador.alive.common.R.drawable.btn_chat_red);
        }  else {
            label.setTextColor(ContextHelper.getColor(R.color.lrp_black1));
            ImageLoader.showResource(icon, R.drawable.ic_chat_hold_to_record_red);
            recordButton.setBackgroundResource(R.drawable.btn_bordered_white);
        }
    }

    /**
     * Acts only while the HUD exists and is visible, then resets the state and level, enables the
     * button, shows the header and calls onStop; returns whether it did.
     */
    private boolean cancelRecording()
    {
        if (voiceInput != null  && voiceInput.isHudVisible()) {
            voiceInput.cancelInput();
            applyRecordingState(false);
            timer.submitValue(0);
            recordButton.setEnabled(true);
            header.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onStop();
            }
            return true;
        }
        return false;
    }

    public void hide() {
        root.setVisibility(View.INVISIBLE);
    }

    public void show() {
        root.setVisibility(View.VISIBLE);
    }

    public PlaybackSource getHost() {
        return host;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only touches on recordButton are handled; others are left unconsumed.
        if (view.getId() == recordButton.getId()) {
            return handleTouch(view, event);
        }
        return false;
    }

    /**
     * The result of cancelRecording is not passed on.
     */
    public void stopIfActive() {
        cancelRecording();
    }

    public interface RecordListener {
        void onStart();
        void onLevel(int level);
        void onStop();
        void onResult(TimedText item);
    }
}
