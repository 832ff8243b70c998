/*
 * Moves received or recorded media into the account's storage directory, under names built from
 * the chat id, the account's user id and a per-kind type number. Voice messages and recordings
 * become .m4a files with types 2 and 3, images become .jpg files with type 1, and videos become an
 * .mp4 with type 4 plus a .jpg. Size captions come from the image and video specs in the app's
 * profile settings.
 */
package app.chatlist;

import com.daltador.alive.help_classes.IdGenerator;
import com.daltador.alive.hp_interfaces.SizedView;
import com.daltador.alive.hp_interfaces.ViewDimensions;

import app.chat5.ChatHost;
import app.core.AppContainer;
import media.FileTransfer;
import media.MediaItem;
import media.PhraseItem;
import media.TimedText;

import java.io.File;

public class MediaFileWriter {
    private final ChatHost chat;

    MediaFileWriter(ChatHost chat) {
        this.chat = chat;
    }

    private String getOwnerName() {
        return getChat().getAccountSession().getUserId();
    }

    private ChatHost getChat() {
        return chat;
    }

    private String getChatUid() {
        return getChat().getChatId();
    }

    private ViewDimensions getSettings() {
        return AppContainer.getProfileData().getSummary().getSettings().getImageSpec();
    }

    private File getMediaDirectory() {
        return getChat().getAccountSession().getStorage().getDirectory();
    }

    private SizedView getConfig() {
        return AppContainer.getProfileData().getSummary().getSettings().getVideoSpec();
    }

    private void saveAudioFile(TimedText textDef, int mediaType) {
        // Does nothing without a definition or without its file.
        if (textDef != null && textDef.getFile() != null) {
            File file = new File(getMediaDirectory(), IdGenerator.INSTANCE.generateChannelKey(getChatUid(), getOwnerName(), mediaType) + ".m4a");
            textDef.moveTo(file);
        }
    }

    public void saveVoiceMessage(TimedText textDef) {
        saveAudioFile(textDef, 2);
    }

    public void saveImageFiles(MediaItem media) {
        String mediaName = IdGenerator.INSTANCE.generateChannelKey(getChatUid(), getOwnerName(), 1);
        ViewDimensions settings = getSettings();
        File folder = getMediaDirectory();
        // The name ends with the image spec's caption before the extension.
        File file = new File(folder, mediaName + settings.getCaption() + ".jpg");
        media.moveTo(file);
        // If the item has a local file after the move, that file is renamed using the parent
        // spec's caption.
        if (media.getLocalFile() != null) {
            File otherFile = new File(folder, mediaName + settings.getParent().getCaption() + ".jpg");
            media.renameFile(otherFile);
        }
    }

    public void saveRecording(PhraseItem textDef) {
        saveAudioFile(textDef, 3);
    }

    public void saveVideoFiles(FileTransfer media) {
        SizedView config = getConfig();
        File folder = getMediaDirectory();

        String mediaName = IdGenerator.INSTANCE.generateChannelKey(getChatUid(), getOwnerName(), 4);
        File file = new File(folder, mediaName + ".mp4");
        media.moveTo(file);
        if (media.getLocalFile() != null) {
            // The second file uses the type-1 key and the video spec's parent caption, giving a
            // .jpg next to the video.
            File file2 = new File(folder, IdGenerator.INSTANCE.generateChannelKey(getChatUid(), getOwnerName(), 1) + config.getParent().getCaption() + ".jpg");
            media.moveLocalFileTo(file2);
        }
    }
}
