/*
 * Routes media chosen or captured in a chat to FeedService uploads and reports the outcomes back
 * to a Host. A lazily built ImagePicker, tied to the host's fragment and writing into the temp
 * directory, hands back files. Image results go through uploadMediaList, video results through
 * uploadVideoList, and timed audio through uploadAudio. One shared MediaCallback turns each
 * FeedService result into a Host call. The owner must forward onActivityResult here so the picker
 * can deliver its results.
 */
package app.messages;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.FileUtils;
import com.daltador.alive.help_classes.ImagePicker;
import com.daltador.alive.help_classes.StoragePaths;

import app.chat.media.FeedService;
import app.chat.media.MediaCallback;
import app.feed2.AudioClip;
import app.model3.MediaPickerState;
import media.TimedText;

import java.io.File;
import java.util.List;

public class ChatAttachmentController {

    /**
     * Supplies the session and fragment that the uploads and the picker need, and receives every
     * FeedService result produced by this controller through one of its three callback methods.
     */
    public interface Host {
        UserSessionContext getAccountSession();
        Fragment getFragment();
        void onItemSent(AudioClip audio);
        void onItemsUploaded(List items);
        void onItemsDeleted(List items);
    }

    private Host host;
    private ImagePicker mediaSheet;

    public ChatAttachmentController(Host host) {
        this.host = host;
    }

    /**
     * Shared by all FeedService calls in this class; onBatchLoaded is reported to the host as
     * onItemsDeleted and onBatchSent as onItemsUploaded.
     */
    private final MediaCallback callbacks = new MediaCallback() {
        @Override
        public void onItemReady(AudioClip audio) {
            getHost().onItemSent(audio);
        }

        @Override
        public void onBatchLoaded(List items) {
            getHost().onItemsDeleted(items);
        }

        @Override
        public void onBatchSent(List items) {
            getHost().onItemsUploaded(items);
        }
    };

    private Host getHost() { return host; }

    /**
     * Builds the picker on first use, so getFragment is only asked for when a sheet or a result
     * actually needs it; later calls reuse the same instance, so showSheet and onActivityResult
     * talk to one picker.
     */
    private ImagePicker getMediaSheet() {
        if (mediaSheet == null) {
            ImagePicker.PathProvider paths = new ImagePicker.PathProvider() {
                @Override
                public String createFileName() {
                    return getProfile().getUserDirectories().getMediaDirectory();
                }
                @Override
                public File getOutputDir() {
                    return getProfile().getStorage().getDirectory();
                }
            };
            mediaSheet = new ImagePicker(
                    getHost().getFragment(), paths, new ImagePicker.ResultCallback2() {
                @Override
                public void onImageResult(boolean isTemp, File file, boolean isEdit) {
                    // Only files flagged as temporary are uploaded; other image results are
                    // dropped.
                    if (isTemp) uploadFile(file);
                }
                @Override
                public void onVideoResult(boolean isTemp, File file, boolean isPrev) {
                    // A temporary video goes through removeFile, which hands it to
                    // FeedService.uploadVideoList; non-temporary video results are ignored.
                    if (isTemp) removeFile(file);
                }
            }).setDirectory(StoragePaths.getTempDir());
        }
        return mediaSheet;
    }

    private UserSessionContext getProfile() { return getHost().getAccountSession(); }
    
    private void uploadFile(File file){
        uploadItems(Functions.listOf(file));
    }
    
    private void removeFile(File file){
        removeItems(Functions.listOf(file));
    }
    
    private void removeItems(List items){
        FeedService.uploadVideoList(getProfile(), items, callbacks);
    }

    public void showSheet() {
        getMediaSheet().captureVideo(1);
    }
    
    public void uploadItems(List items){
        FeedService.uploadMediaList(getProfile(), items, callbacks);
    }

    public void sendItem(TimedText timed) {
        FeedService.uploadAudio(getProfile(), timed, callbacks);
    }

    public void uploadFromIntent(Intent data) {
        // With no result intent there is nothing to read, so the method returns without uploading.
        if (data == null) return;
        // The picker result arrives as JSON under the "Tag" extra; its image paths are turned into
        // files and sent as one batch through uploadItems.
        MediaPickerState state = MediaPickerState.fromJson(
                data.getStringExtra("Tag"));
        List items = FileUtils.toFiles(state.getImages());
        uploadItems(items);
    }

    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // Camera results reach the picker callbacks above only through this forwarding; calling it
        // also creates the picker if it does not exist yet.
        getMediaSheet().onActivityResult(reqCode, resCode, data);
    }
}
