/*
 * Wraps one chat message for the download manager and sorts it into audio, image, video or
 * auto-save. It does this by testing the message type against shared MessageFlags instances. The
 * chat id, message id and UUID are read straight from the wrapped message.
 */
package app.download3;

import chat.message.ChatMessage;
import chat.message.MessageFlags;

public class DownloadRequest {
    private static final MessageFlags audioFlags = new MessageFlags(MessageFlags.AUDIO);
    private static final MessageFlags imageFlags = new MessageFlags(MessageFlags.IMAGE);
    private static final MessageFlags videoFlags = new MessageFlags(MessageFlags.VIDEO);
    private static final MessageFlags autoSaveFlags = new MessageFlags(MessageFlags.AUTO_SAVE);
    private final ChatMessage message;
    private final String userUid;
    private final int flags;

    /**
     * Delegates to the three-argument constructor with flags of 0.
     */
    public DownloadRequest(String userUid, ChatMessage message) {
        this(userUid, message, 0);
    }

    public int getChatId() {
        return message.getChatId();
    }

    public ChatMessage getMessage() {
        return message;
    }

    public int getId() {
        return message.getId();
    }

    public String getUuid() {
        return getMessage().getUuid();
    }

    public boolean isAudio() {
        ChatMessage msg = getMessage();
        // A message counts as audio in two cases: it is a decorator whose secondary type shares
        // any bit with the mask 34, or its primary type matches the audio flags.
        return (msg.isDecorator() && (msg.getType2() & 34) != 0)
                || audioFlags.matches(msg.getType());
    }

    public boolean isAutoSave() {
        return autoSaveFlags.matches(getMessage().getType());
    }

    public boolean isImage() {
        return imageFlags.matches(getMessage().getType());
    }

    public boolean isVideo() {
        return videoFlags.matches(getMessage().getType());
    }

    public DownloadRequest(String userUid, ChatMessage message, int flags) {
        this.message = message;
        this.userUid = userUid;
        this.flags = flags;
    }
}
