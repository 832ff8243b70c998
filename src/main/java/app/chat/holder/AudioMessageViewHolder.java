/*
 * Binds a voice-message row: it shows the clip's duration and, when the content area is tapped,
 * plays the message through the VoiceMessagePlayer instance. Each tap creates a new
 * AudioPlayListener. The player calls it on start and stop, and it starts or halts the speaker
 * animation on this holder's image view. Because the player is shared and rows are recycled,
 * bindMessage gives the listener back to the player only if the bound message is the one playing.
 * Otherwise it detaches the listener, so another message's playback can't animate this row.
 */
package app.chat.holder;

import android.graphics.drawable.AnimationDrawable;
import com.daltador.alive.help_classes.TimeFormatter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import app.audio2.AudioSource;
import app.audio2.AudioPlayer.PlayerListener;
import im.audio.VoiceMessagePlayer;

public class AudioMessageViewHolder extends MessageViewHolder {
    /**
     * Every audio row takes this from VoiceMessagePlayer.getInstance(), so its current message and
     * listener decide which row animates.
     */
    private VoiceMessagePlayer audioPlayer;
    /**
     * Null until the first tap on this holder, and replaced on each later tap.
     */
    private AudioPlayListener playListener;
    private ImageView animationView;
    private TextView durationView;

    public AudioMessageViewHolder(View container) {
        super(container);
        this.animationView = container.findViewById(R.id.ivAnimator);
        this.durationView = container.findViewById(R.id.tvDuring);
        this.audioPlayer = VoiceMessagePlayer.getInstance();
    }

    /**
     * Does nothing unless the view's current drawable is an AnimationDrawable.
     */
    private void startAnimation() {
        Drawable currentDrawable = animationView.getDrawable();
        if (currentDrawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) currentDrawable;
            ad.start();
        }
    }

    /**
     * After stopping, swaps in the fixed "_3" resource so the row rests on that image. If the
     * drawable isn't animated, the view is left as it is.
     */
    private void stopAnimation(V2TIMMessage message) {
        Drawable currentDrawable = animationView.getDrawable();
        if (currentDrawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) currentDrawable;
            ad.stop();
            showPlayingFrame(message);
        }
    }

    /**
     * Incoming messages use the left resource and outgoing ones the right, matching the bubble
     * side.
     */
    private void showStillFrame(final V2TIMMessage message) {
        if (isIncoming(message)) {
            animationView.setImageResource(R.drawable.chat_audio_animation_left);
        } else {
            animationView.setImageResource(R.drawable.chat_audio_animation_right);
        }
    }

    private void showPlayingFrame(final V2TIMMessage message) {
        if (isIncoming(message)) {
            animationView.setImageResource(R.drawable.chat_audio_animation_left_3);
        } else {
            animationView.setImageResource(R.drawable.chat_audio_animation_right_3);
        }
    }

    /**
     * Matches by message ID, not object identity, so a new V2TIMMessage instance for the same
     * message still counts as playing. Returns false when nothing is playing.
     */
    private boolean isPlayingMessage(VoiceMessagePlayer audioPlayer, V2TIMMessage message) {
        return audioPlayer.getCurrentMessage() != null && audioPlayer.getCurrentMessage().getMsgID().equals(message.getMsgID());
    }

    @Override
    public void bindModel(Object rawData) {
        bindMessage((MessageChatModel) rawData);
    }

    @Override
    public void bindMessage(MessageChatModel item) {
        super.bindMessage(item);

        final V2TIMMessage message = item.getMessage();
        final V2TIMSoundElem element = message.getSoundElem();

        long duration = element.getDuration();
        // The sound element's UUID is kept on the view. The listener's messageId is the message ID
        // instead.
        durationView.setTag(element.getUUID());

        // Shows the duration passed through TimeFormatter.roundToSeconds, followed by a
        // double-quote character.
        durationView.setText(TimeFormatter.roundToSeconds(duration) + "\"");

        // Rows are recycled, so the animation state is set again on every bind.
        if (!isPlayingMessage(audioPlayer, message)) {
            // Clears the player's listener only if it is this holder's own, leaving another row's
            // listener in place.
            if (((audioPlayer.getListener() != null) && audioPlayer.getListener().equals(playListener))) {
                audioPlayer.setListener(null);
            }
            stopAnimation(message);
        } else {
            audioPlayer.setListener(playListener);
            startAnimation();
        }

        setContentClickListener(v -> onAudioClick(message, element, v));
    }

    private class AudioPlayListener implements PlayerListener {
        private String messageId;
        private V2TIMMessage message;

        AudioPlayListener(V2TIMMessage messageElm, String messageId) {
            this.message = messageElm;
            this.messageId = messageId;
        }

        /**
         * The captured ID came from this same message when the listener was built. So this passes
         * while the message has a non-empty ID that hasn't changed since.
         */
        private boolean isSameMessage() {
            return !TextUtils.isEmpty(this.message.getMsgID()) && this.message.getMsgID().equals(messageId);
        }

        @Override
        public void onPlayStarted(AudioSource source) {
            if (isSameMessage()) {
                startAnimation();
            }
        }

        @Override
        public void onPlayStopped(AudioSource source) {
            if (isSameMessage()) {
                stopAnimation(message);
            }
        }
    }

    private void onAudioClick(V2TIMMessage message, V2TIMSoundElem soundElem, View v) {
        if (audioPlayer != null) {
            HPChatContextHelper.getInstance().removeWindow();
            // For other people's messages, status 3 first starts a download to the element's own
            // path, with no callback.
            if (!message.isSelf()) {
                if (message.getStatus() == 3) {
                    soundElem.downloadSound(soundElem.getPath(), null);
                }
            }
            // Resets the image to the direction's animation resource before playback, so
            // onPlayStarted has that drawable to start.
            showStillFrame(message);
            // A new listener per tap ties the callbacks to this message, and any earlier one is
            // dropped from this holder.
            playListener = new AudioPlayListener(message, message.getMsgID());
            audioPlayer.play(500L, message, playListener);
        }
    }
}
