/*
 * Builds uploaders for chat media; the constructor is private, so only the factories create them.
 * The full, preview and thumbnail factories all pass the same "chatmedia" category and differ only
 * in the MediaInfo supplied.
 */
package remote.files;

import app.bundle.MediaInfo;

public class ChatMediaUploader extends MediaUploader {
    public static ChatMediaUploader createChatMedia(MediaInfo mediaInfo) {
        return new ChatMediaUploader(mediaInfo, "chatmedia");
    }

    public static ChatMediaUploader createChatMediaPreview(MediaInfo mediaInfo) {
        return new ChatMediaUploader(mediaInfo, "chatmedia");
    }

    public static ChatMediaUploader createChatMediaThumb(MediaInfo mediaInfo) {
        return new ChatMediaUploader(mediaInfo, "chatmedia");
    }

    private ChatMediaUploader(MediaInfo mediaInfo, String category) {
        super(mediaInfo, category);
    }
}
