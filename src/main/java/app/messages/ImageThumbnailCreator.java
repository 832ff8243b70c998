/*
 * Turns an image file into one or two JPEG files in the user's media directory and returns an
 * ImageItem that points at them. The image is decoded within the model's larger side, shrunk to
 * fit the model's width and height, and saved under the model's caption. If the model has a
 * parent, a second copy sized for the parent is scaled or copied, and its path becomes the thumb
 * URL. Any failure before the thumbnail step returns null.
 */
package app.messages;

import android.graphics.Bitmap;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.IdGenerator;
import com.daltador.alive.hp_interfaces.ViewDimensions;

import java.io.File;

import app.feed2.ImageItem;

import files.FileCopier;

public class ImageThumbnailCreator {
    /**
     * Returns null when the file can't be decoded or any step throws. A failed copy of the
     * thumbnail only leaves the thumb URL unset.
     */
    public ImageItem createThumbnail(UserSessionContext user, File imageFile, ViewDimensions model) {
        Dimensions originalSize;
        Bitmap bmp = null;
        try {
            File outputDir = user.getStorage().getMediaDir();

            // load image
            int maxSize = Math.max(model.getWidth(), model.getHeight());
            // Both bounds are the larger model side, so a 400x200 model loads within 400x400 and
            // the next step still trims the height.
            bmp = ImageLoader.loadFileSized(imageFile, maxSize, maxSize);
            if (bmp == null) {
                return null;
            }

            // downsize the image
            if (bmp.getWidth() > model.getWidth() || bmp.getHeight() > model.getHeight()) {
                Bitmap scaled = ImageHelper.scaleBitmap(bmp, model.getWidth(), model.getHeight());
                bmp.recycle();
                bmp = scaled;
            }
            // Size of the bitmap actually saved, after any downscaling. It is stored as the item's
            // file size string.
            originalSize = new Dimensions(bmp.getWidth(), bmp.getHeight());

            // save the image
            String imgFileName = imageFile.getName();
            // Names that don't match the pattern are replaced by a freshly generated key, so
            // output names follow one scheme.
            if (!IdGenerator.matches(imgFileName, "(u\\d+_\\d_\\d_\\d+_[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})(_small)?\\.([a-z0-9]{3,4})")) {
                imgFileName = IdGenerator.INSTANCE.generateSessionKey(user.getId(), 1);
            }
            // The text before the first dot is the base name, and the caption is appended to tell
            // the sizes apart.
            String[] parts = imgFileName.split("\\.");
            File thumb_file = new File(outputDir, parts[0] + model.getCaption() + ".jpg");

            // The returned file is used from here on, since the save may hand back a different
            // file.
            thumb_file = ImageHelper.saveBitmapAsJpeg(thumb_file, bmp, model.getDepth());
            ImageItem imgEntry = new ImageItem();
            imgEntry.setFileUrl(thumb_file.getAbsolutePath());
            imgEntry.setFileSize(originalSize.toString());

            // save the thumbnail, if needed
            ViewDimensions parent = model.getParent();
            if (parent == null) {
                return imgEntry;
            }

            File thumb_file2 = new File(outputDir, parts[0] + parent.getCaption() + ".jpg");
            // Scales only when the image reaches the parent's size in either dimension and the
            // parent has nonzero sides. Otherwise the saved file is copied unchanged.
            if ((originalSize.getHeight() >= parent.getHeight() || originalSize.getWidth() >= parent.getWidth())
                    && parent.getHeight() != 0 && parent.getWidth() != 0) { // create a smaller copy of the file
                Bitmap compressed = ImageHelper.scaleBitmap(bmp, parent.getWidth(), parent.getHeight());
                imgEntry.setThumbUrl(ImageHelper.saveBitmapAsJpeg(thumb_file2, compressed, parent.getDepth()).getAbsolutePath());
                compressed.recycle();
            } else { // copy the saved image as thumbnail, no compression
                try {
                    FileCopier.copy(thumb_file, thumb_file2);
                    imgEntry.setThumbUrl(thumb_file2.getAbsolutePath());
                } catch (Exception e) {
                    LogWriter.logError(e);
                }
            }
            return imgEntry;
        } catch (Exception e) {
            LogWriter.logError(e);
            return null;
        } finally {
            // Recycled on every exit, so a returned entry keeps no bitmap in memory. The scaled
            // parent copy is recycled right after saving.
            if (bmp != null) {
                bmp.recycle();
            }
        }
    }
}
