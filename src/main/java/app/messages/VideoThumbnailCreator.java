/*
 * Copies a video into the user's media directory and builds a VideoItem for it, with names, size,
 * MD5 hash, metadata read by MediaMetadataRetriever and a JPEG thumbnail taken from one frame. The
 * item model's parent supplies the thumbnail's caption, bounds and JPEG depth. I/O and hashing
 * errors reach the caller. The finally block releases the retriever and recycles the bitmap on
 * every path.
 */
package app.messages;

import android.graphics.Bitmap;
import com.daltador.alive.help_classes.TimeFormatter;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.IdGenerator;
import com.daltador.alive.help_classes.Md5Hasher;
import com.daltador.alive.hp_interfaces.SizedView;
import com.daltador.alive.hp_interfaces.ViewDimensions;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import app.common.AppDateFormatter;
import app.feed2.VideoItem;

import app.network.TextTransformer;

import files.FileCopier;

public class VideoThumbnailCreator {
    /**
     * itemModel.getParent() must not be null, since its caption is read to name the thumbnail
     * before anything else runs.
     */
    public VideoItem createVideoThumbnail(UserSessionContext user, File videoFile, SizedView itemModel) throws IOException, NoSuchAlgorithmException {
        Bitmap bmp = null;
        MediaMetadataRetriever retriever = null;
        ViewDimensions thumbModel = itemModel.getParent();
        try {
            File outputDir = user.getStorage().getMediaDir();

            // copy video file
            File videoCopy = new File(outputDir, IdGenerator.INSTANCE.generateSessionKey(user.getId(), 4)+".mp4");
            File thumbFile = new File(outputDir, IdGenerator.INSTANCE.generateSessionKey(user.getId(), 1)+thumbModel.getCaption()+".jpg");
            FileCopier.copy(videoFile, videoCopy);

            // set up attributes and contents of the file item
            VideoItem vItem = new VideoItem();
            // The URLs hold transformed file names, while the local fields keep the full File
            // objects.
            vItem.setVideoUrl(TextTransformer.transformTertiary(videoCopy.getName()));
            vItem.setThumbUrl(TextTransformer.transformTertiary(thumbFile.getName()));
            vItem.setSource(0);
            // The file length in bytes, cast to int.
            vItem.setBytes((int) videoCopy.length());
            vItem.setFlags(0);
            vItem.setLocalThumb(thumbFile);
            vItem.setLocalVideo(videoCopy);

            // calculate video file hash
            String md5Hash = new Md5Hasher().hashFile(videoCopy);
            vItem.setHash(md5Hash);
            vItem.setAngle(0);

            // extract metadata
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoCopy.getPath());
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Size is set only when both dimensions are present. A non-numeric value throws
            // NumberFormatException to the caller.
            if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                Dimensions measurements = new Dimensions(Integer.parseInt(width), Integer.parseInt(height));
                vItem.setSize(measurements.toString());
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                // Duration in milliseconds, as MediaMetadataRetriever reports it.
                vItem.setDuration(Integer.parseInt(duration));
            }
            // The date is optional: any error here is logged and the item is left without a date.
            try {
                String date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
                if (!TextUtils.isEmpty(date)) {
                    Date videoDate = TimeFormatter.parseDate(date, "yyyy MM dd");
                    if (videoDate != null) {
                        String prettyDate = AppDateFormatter.formatTimestamp(videoDate);
                        if (!TextUtils.isEmpty(prettyDate)) {
                            vItem.setDate(prettyDate);
                        }
                    }
                }
            } catch (Exception ex) {
                LogWriter.logError(ex);
            }
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (!TextUtils.isEmpty(bitrate)) {
                vItem.setBitrate(Integer.parseInt(bitrate));
            }

            // extract a frame for the thumbnail
            bmp = retriever.getFrameAtTime();
            if (bmp == null) {
                return vItem;
            }

            // scale the frame to the item size if it fits within the thumbnail bounds
            if (bmp.getWidth() <= thumbModel.getWidth() && bmp.getHeight() <= thumbModel.getHeight()) {
                // Example: a 160x90 frame within 320x180 thumbnail bounds is scaled to the item
                // model's size, while a larger frame is saved as it is.
                Bitmap scaled = ImageHelper.scaleBitmap(bmp, itemModel.getWidth(), itemModel.getHeight());
                bmp.recycle();
                bmp = scaled;
            }
            // The returned file is ignored, because thumbFile was already recorded in the item.
            ImageHelper.saveBitmapAsJpeg(thumbFile, bmp, thumbModel.getDepth());
            return vItem;
        } finally {
            if (bmp != null) {
                bmp.recycle();
            }
            if (retriever != null) {
                retriever.release();
            }
        }
    }
}
