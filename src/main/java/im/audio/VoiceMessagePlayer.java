package im.audio;

import android.content.Context;

import app.audio2.AudioPlayer.PlayerCallback;
import app.audio2.AudioPlayer.PlayerListener;
import app.audio2.AudioSource;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;

/**
 * Single shared player for IM voice messages. It downloads a missing sound file first and clears
 * the conversation's unread count once playback has started.
 */
public class VoiceMessagePlayer extends app.audio2.AudioPlayer {
    private static VoiceMessagePlayer instance;

    private VoiceMessagePlayer(Context context) {
        super(context, true);
    }

    /**
     * Returns true only for a received sound message whose conversation already reports an unread
     * count of 0.
     */
    private boolean isUnreadVoice(V2TIMMessage msg) {
        String conversationId = null;
        // Conversation ids use the "c2c_" prefix for one-to-one chats and "group_" for groups. A
        // message with both ids or neither gets no id.
        if (msg.getUserID() != null && msg.getGroupID() == null) {
            conversationId = "c2c_" + msg.getUserID();
        } else if (msg.getUserID() == null && msg.getGroupID() != null) {
            conversationId = "group_" + msg.getGroupID();
        }
        // False when no conversation id could be built.
        boolean isRead = (conversationId != null && IMHelp.getInstance().getConversationById(conversationId).getUnreadCount() == 0);
        return msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND && !msg.isSelf() && isRead;
    }

    private void playAndMarkRead(V2TIMMessage message, PlayerListener listener, int stream, boolean loop, long position) {
        // Marking happens only if startPlayback reports success.
        if (startPlayback(new MessageAudioItem(message), listener, stream, loop, position)) {
            // play successfully, then, check if need mark the message as 'read'
            if (isUnreadVoice(message)) {
                String conversationId = null;
                if (message.getUserID() != null && message.getGroupID() == null) {
                    conversationId = "c2c_" + message.getUserID();
                } else if (message.getUserID() == null && message.getGroupID() != null) {
                    conversationId = "group_" + message.getGroupID();
                } else {
                    // With both user and group id set, or neither, there is no conversation to
                    // mark.
                    return;
                }
                // Clears the unread count of the whole conversation, not just this message. The
                // null callback means the result is ignored.
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, 0, 0, null);
            }
        }
    }

    /**
     * Created lazily with ContextHelper's context on first use.
     */
    public static VoiceMessagePlayer getInstance() {
        if (instance == null) {
            synchronized (VoiceMessagePlayer.class) {
                if (instance == null) {
                    instance = new VoiceMessagePlayer(ContextHelper.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Null when nothing is playing or when the current source is not an IM message.
     */
    public V2TIMMessage getCurrentMessage() {
        if (isActive() && source instanceof MessageAudioItem)
            return ((MessageAudioItem) source).getMessage();
        return null;
    }

    public void playMessage(long pos, V2TIMMessage message, PlayerListener stopListener, int stream) {
        // Playback always requests looping here. A missing file is downloaded to the same path and
        // played on success. Download errors are ignored, so nothing plays and the listener is not
        // told.
        File file = new File(message.getSoundElem().getPath());
        if (!file.exists()) {
            message.getSoundElem().downloadSound(message.getSoundElem().getPath(), new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                }

                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                    onDownloaded(VoiceMessagePlayer.this, message, stopListener, stream, true, pos);
                }
            });
        } else {
            playAndMarkRead(message, stopListener, stream, true, pos);
        }
    }

    @Override
    protected void prepareFor(AudioSource source, PlayerListener listener) {
        // Each source gets a new PlaybackTask, which ties its callbacks to that source and
        // listener.
        this.listener = listener;
        PlayerCallback callback = new PlaybackTask(this, mediaPlayer, source);
        callback.setListener(listener);
        setCallback(callback);
    }

    @Override
    public void playWithStream(long pos, Object args, PlayerListener stopListener, int stream) {
        // args must be a V2TIMMessage, and any other type throws ClassCastException.
        playMessage(pos, (V2TIMMessage) args, stopListener, stream);
    }

    /**
     * Used by the download callback, and behaves the same as playing a file that is already
     * present.
     */
    static void onDownloaded(VoiceMessagePlayer player, V2TIMMessage message, PlayerListener stopListener, int stream, boolean loop, long pos) {
        player.playAndMarkRead(message, stopListener, stream, loop, pos);
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
    }
}
