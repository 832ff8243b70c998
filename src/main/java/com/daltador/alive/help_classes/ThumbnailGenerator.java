/*
 * Decodes an image file at a target size and scales it down if it still exceeds that size. It
 * saves the result as a JPEG named from the source name plus the target's caption. When the target
 * has a parent size, a second JPEG for that size is written beside it. The files and the saved
 * pixel size come back in a ThumbnailResult. The result is null when the source or directory is
 * missing or decoding yields nothing. The saved bitmap is recycled before returning.
 */
package com.daltador.alive.help_classes;

import android.graphics.Bitmap;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.hp_interfaces.ViewDimensions;

import files.FileCopier;

import java.io.File;

public abstract class ThumbnailGenerator {

    /**
     * Holds the output files and the pixel size of the saved main image. Its setters are
     * package-private, so only code in this package fills it.
     */
    public static class ThumbnailResult {
        private File imageFile;
        private File thumbnailFile;
        private Dimensions size;

        public File getImageFile() {
            return this.imageFile;
        }

        public File getThumbnailFile() {
            return this.thumbnailFile;
        }

        void setImageFile(File imageFile) {
            this.imageFile = imageFile;
        }

        void setSize(Dimensions val) {
            this.size = val;
        }

        void setThumbnailFile(File thumbnailFile) {
            this.thumbnailFile = thumbnailFile;
        }
    }

    public static ThumbnailResult createThumbnail(File source, String sourceFileName, File destDir, ViewDimensions target) {
        // A missing source file or destination directory yields null rather than an exception.
        if (!source.exists() || !destDir.exists()) {
            return null;
        }

        Bitmap sourceBitmap = null;
        Bitmap saveBitmap = null;

        try {
            sourceBitmap = ImageLoader.loadFileSized(source, target.getWidth(), target.getHeight());

            if (sourceBitmap == null) {
                return null;
            }

            // Without scaling, the decoded bitmap is saved as it is. This alias lets the finally
            // block recycle whichever bitmap was saved.
            saveBitmap = sourceBitmap;

            if (sourceBitmap.getWidth() > target.getWidth() || sourceBitmap.getHeight() > target.getHeight()) {
                saveBitmap = ImageHelper.scaleBitmap(sourceBitmap, target.getWidth(), target.getHeight());
                // The original is freed as soon as a scaled copy exists, so the finally block
                // recycles only the copy.
                sourceBitmap.recycle();
            }

            String outputFileName = sourceFileName;

            if (StringHelper.isNullOrEmpty(outputFileName)) {
                // A null or empty supplied name falls back to the source file's own name.
                outputFileName = source.getName();
            }

            // Split at extension point
            String[] nameSplitArray = outputFileName.split("\\.");

            // Only the text before the first dot is kept, so "photo.v2.png" with caption "_m" is
            // saved as "photo_m.jpg".
            File imageFile = ImageHelper.saveBitmapAsJpeg(new File(destDir, nameSplitArray[0] + target.getCaption() + ".jpg"), saveBitmap, target.getDepth());

            Dimensions size = new Dimensions(saveBitmap.getWidth(), saveBitmap.getHeight());
            ThumbnailResult res = new ThumbnailResult();

            res.setImageFile(imageFile);
            res.setSize(size);

            // The parent size decides how the second file is made. If the saved image reaches the
            // parent's height or width and neither parent dimension is zero, the image is scaled
            // and saved; otherwise the main JPEG is copied. For example, 800x600 against a 200x200
            // parent is scaled, while 150x100 is copied.
            ViewDimensions parentDimensions = target.getParent();
            if (parentDimensions != null) {
                Bitmap thumbBitmap = null;

                // Specify the name of the output resized file
                File destFile = new File(destDir, nameSplitArray[0] + parentDimensions.getCaption() + ".jpg");

                // If the saved bitmap is at least as large as the target in one dimension
                if ((size.getHeight() >= parentDimensions.getHeight() || size.getWidth() >= parentDimensions.getWidth()) && parentDimensions.getHeight() != 0 && parentDimensions.getWidth() != 0) {

                    // Scale bitmap
                    thumbBitmap = ImageHelper.scaleBitmap(saveBitmap, parentDimensions.getWidth(), parentDimensions.getHeight());

                    // Save thumbnail as JPEG
                    ImageHelper.saveBitmapAsJpeg(destFile, thumbBitmap, parentDimensions.getDepth());
                    res.setThumbnailFile(destFile);

                    // Release allocated resources
                    thumbBitmap.recycle();
                }
                else {
                   // Copy source file to destination since it has small size specification
                    try {
                        // A failed copy is logged and leaves the thumbnail file unset, while the
                        // result is still returned with its main image.
                        FileCopier.copy(imageFile, destFile);
                        res.setThumbnailFile(destFile);
                    } catch (Exception e) {
                        LogHelper.error(e);
                    }
                }
            }

            return res;
        } finally {
            if (saveBitmap != null)
                saveBitmap.recycle();
        }
    }
}
