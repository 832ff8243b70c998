/*
 * Binds a voice-message row, showing the rounded duration and driving the row's speaker animation
 * from the shared VoiceMessagePlayer singleton. A click creates a fresh PlaybackListener for the
 * message and asks the player to play it. The listener starts or stops the frame animation as the
 * player reports progress. Rows are recycled, so bindMessage hands currentListener back to the
 * player when this row's message is the one playing. Otherwise it removes that listener from the
 * player and stops the animation.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import app.audio2.AudioPlayer.PlayerListener;
import app.audio2.AudioSource;
import app.audio2.AudioPlayer;
import im.audio.VoiceMessagePlayer;

public class AudioChatView extends BaseChatView {
    private ImageView animatorImage;
    private TextView durationText;
    private VoiceMessagePlayer audioPlayer;
    /**
     * The listener created by the latest click on this row. It is kept so a later bind can
     * reattach it to the player or remove it.
     */
    private PlaybackListener currentListener;

    public AudioChatView(View itemView) {
        super(itemView);
        animatorImage = itemView.findViewById(R.id.ivAnimator);
        durationText = itemView.findViewById(R.id.tvDuring);
        audioPlayer = VoiceMessagePlayer.getInstance();
    }

    private void startAnimation() {
        if (animatorImage.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) animatorImage.getDrawable()).start();
        }
    }

    /**
     * Does nothing unless the current drawable is an AnimationDrawable. Otherwise it stops the
     * animation and swaps in the side-specific _3 drawable through setPlayingIcon.
     */
    private void stopAnimation(V2TIMMessage message) {
        if (animatorImage.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) animatorImage.getDrawable()).stop();
            setPlayingIcon(message);
        }
    }

    private void setPlayingIcon(V2TIMMessage message) {
        if (isIncoming(message)) {
            animatorImage.setImageResource(R.drawable.chat_audio_animation_left_3);
        } else {
            animatorImage.setImageResource(R.drawable.chat_audio_animation_right_3);
        }
    }

    /**
     * Called on click before play, so playback begins from the base drawable for this side rather
     * than whatever a previous stop left.
     */
    private void setStaticIcon(V2TIMMessage message) {
        if (isIncoming(message)) {
            animatorImage.setImageResource(R.drawable.chat_audio_animation_left);
        } else {
            animatorImage.setImageResource(R.drawable.chat_audio_animation_right);
        }
    }

    /**
     * Matches on message ID, not object identity, so a re-fetched copy of the playing message
     * still counts. Returns false when the player has no current message.
     */
    private boolean isPlayingMessage(VoiceMessagePlayer audioPlayer, V2TIMMessage message) {
        return audioPlayer.getCurrentMessage() != null &&
                audioPlayer.getCurrentMessage().getMsgID().equals(message.getMsgID());
    }

    /**
     * Nothing happens if the player is null. An incoming message whose status equals 3 gets a
     * download request into its own sound path with no callback before play is requested. 500L is
     * passed to play as given.
     */
    private void onAudioClick(V2TIMMessage message, V2TIMSoundElem soundElem, View v) {
        if (audioPlayer != null) {
            HPChatContextHelper.getInstance().removeWindow();
            if (!message.isSelf()) {
                if (message.getStatus() == 3) {
                    soundElem.downloadSound(soundElem.getPath(), null);
                }
            }
            setStaticIcon(message);
            // A new listener is made on each click, capturing the message ID at that moment for
            // isSameMessage to compare against later.
            currentListener = new PlaybackListener(message, message.getMsgID());
            audioPlayer.play(500L, message, currentListener);
        }
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel) model);
    }

    @Override
    public void bindMessage(MessageChatModel model) {
        super.bindMessage(model);
        V2TIMMessage message = model.getMessage();
        V2TIMSoundElem soundElem = message.getSoundElem();
        long duration = soundElem.getDuration();
        // The sound element's UUID is kept on the view. The listener's messageId is the message ID
        // instead.
        durationText.setTag(soundElem.getUUID());
        durationText.setText(TimeFormatter.roundToSeconds(duration) + "\"");

        // The player holds only one listener, so a recycled row showing the playing message must
        // reinstall its own listener to receive the stop callback.
        if (isPlayingMessage(audioPlayer, message)) {
            audioPlayer.setListener(currentListener);
            startAnimation();
        } else {
            // The listener is cleared only when it is this row's, so a listener installed by
            // another row keeps receiving callbacks.
            if (audioPlayer.getListener() != null && audioPlayer.getListener().equals(currentListener)) {
                audioPlayer.setListener(null);
            }
            stopAnimation(message);
        }

        // The click handler captures this bind's message and sound element, and each rebind
        // replaces it.
        setFrameClickListener(view -> onAudioClick(message, soundElem, view));
    }

    private class PlaybackListener implements PlayerListener {
        private V2TIMMessage message;
        private String messageId;

        PlaybackListener(V2TIMMessage message, String messageId) {
            this.message = message;
            this.messageId = messageId;
        }

        /**
         * True only when the message ID is non-empty and still equals the ID captured at
         * construction. An empty ID therefore never animates.
         */
        private boolean isSameMessage() {
            return !TextUtils.isEmpty(message.getMsgID())
                    && message.getMsgID().equals(messageId);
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
}
