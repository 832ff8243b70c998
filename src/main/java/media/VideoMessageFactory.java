/*
 * Turns a video file into a FileTransfer stored under the profile's video directory. The file is
 * copied to a random-UUID .mp4, and MediaMetadataRetriever supplies its size, recording date,
 * duration and bitrate, while an MD5 hash of the copy becomes the tag. A frame is grabbed, scaled
 * to the video spec's parent size when larger, and saved as the JPEG thumbnail whose path was
 * given to the transfer up front. The frame bitmap and the retriever are freed in finally on every
 * path, and checked exceptions are rethrown unchanged.
 */
package media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.common.AppDateFormatter;
import app.core.AppContainer;
import app.core.ProfileDataSource;
import files.FileCopier;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.Md5Hasher;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.hp_interfaces.ViewDimensions;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;

public abstract class VideoMessageFactory {

    public static FileTransfer createVideoMessage(UserSessionContext session, File file) throws IOException, NoSuchAlgorithmException {
        // Fixed arguments: priority 1, state 0, sequence 0, count 0 and level 2.
        return buildVideoMessage(session, file, 1, 0, 0, 0, 2);
    }

    /**
     * The parameters land in differently named setters: priority in setRetries, state in setMode,
     * sequence in setProgress, count in setTotal and level in setPriority.
     */
    private static FileTransfer buildVideoMessage(UserSessionContext session, File file, int priority, int state, int sequence, int count, int level) throws IOException, NoSuchAlgorithmException {
        try {
            ViewDimensions parentDimensions = getAppComponent().getSummary().getSettings().getVideoSpec().getParent();
            Bitmap frameAtTime = null;
            MediaMetadataRetriever mediaMetadataRetriever = null;
            try {
                File videoDir = session.getUserDirectories().getVideoDir();
                String uuid = UUID.randomUUID().toString();
                File targetFile = new File(videoDir, uuid + ".mp4");
                // The thumbnail shares the UUID with the video and adds the parent caption.
                File imageFile = new File(videoDir, uuid + parentDimensions.getCaption() + ".jpg");
                FileCopier.copy(file, targetFile);
                FileTransfer fileTransfer = new FileTransfer(targetFile, imageFile);
                fileTransfer.setPriority(level);
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(targetFile.getPath());
                String videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // Size is set only when both width and height are present; a non-numeric value
                // makes parseInt throw, which is not caught here and aborts the call.
                if (!TextUtils.isEmpty(videoWidth) && !TextUtils.isEmpty(videoHeight)) {
                    fileTransfer.setInfo(new Dimensions(Integer.parseInt(videoWidth), Integer.parseInt(videoHeight)));
                }
                fileTransfer.setMode(state);
                // The hash is computed over the copied file, after the copy completes.
                fileTransfer.setTag(new Md5Hasher().hashFile(targetFile));
                try {
                    // Any failure reading the recording date is logged and does not stop the
                    // transfer.
                    String videoDate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
                    if (!TextUtils.isEmpty(videoDate)) {
                        Date parseDate = TimeFormatter.parseDate(videoDate, "yyyy MM dd");
                        if (parseDate != null) {
                            String formatTimestamp = AppDateFormatter.formatTimestamp(parseDate);
                            if (!TextUtils.isEmpty(formatTimestamp)) {
                                fileTransfer.setLabel(formatTimestamp);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
                fileTransfer.setProgress(sequence);
                fileTransfer.setCount((int) targetFile.length());
                // Duration in milliseconds goes to setSpeed; bitrate goes to setSize further down.
                String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (!TextUtils.isEmpty(duration)) {
                    fileTransfer.setSpeed(Integer.parseInt(duration));
                }
                fileTransfer.setTotal(count);
                String bitrate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                if (!TextUtils.isEmpty(bitrate)) {
                    fileTransfer.setSize(Integer.parseInt(bitrate));
                }
                fileTransfer.setRetries(priority);
                frameAtTime = mediaMetadataRetriever.getFrameAtTime();
                // With no frame, the transfer is returned without its thumbnail JPEG being written
                // and without owner dimensions.
                if (frameAtTime == null) {
                    return fileTransfer;
                }
                // Scales only when the frame exceeds the parent size in either dimension and both
                // parent dimensions are positive. For example, a 1920 by 1080 frame with a 320 by
                // 240 parent is scaled, while a parent of width 0 saves the frame at full size.
                if ((frameAtTime.getWidth() > parentDimensions.getWidth() || frameAtTime.getHeight() > parentDimensions.getHeight())
                        && parentDimensions.getWidth() > 0 && parentDimensions.getHeight() > 0) {
                    Bitmap scaledFrame = ImageHelper.scaleBitmap(frameAtTime, parentDimensions.getWidth(), parentDimensions.getHeight());
                    // frameAtTime points at the scaled frame even if recycling the original
                    // throws, so finally recycles the scaled one.
                    try {
                        frameAtTime.recycle();
                    } finally {
                        frameAtTime = scaledFrame;
                    }
                }
                fileTransfer.setOwner(new Dimensions(frameAtTime.getWidth(), frameAtTime.getHeight()));
                ImageHelper.saveBitmapAsJpeg(imageFile, frameAtTime, parentDimensions.getDepth());
                frameAtTime.recycle();
                return fileTransfer;
            } finally {
                if (frameAtTime != null) {
                    frameAtTime.recycle();
                }
                // This is null when the failure came before the retriever was created, e.g. while
                // copying the file.
                if (mediaMetadataRetriever != null) {
                    mediaMetadataRetriever.release();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static ProfileDataSource getAppComponent() {
        return AppContainer.getProfileData();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
