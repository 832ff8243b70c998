/*
 * Turns an image file into a MediaItem saved under the profile's chat media directory. The image
 * is loaded within the image spec's width and height, scaled down if still larger, and written as
 * a JPEG named by a random UUID plus the spec caption. A second JPEG for the spec's parent size is
 * then made by scaling or by copying the first. It returns null when the directory or image cannot
 * be obtained; other failures are rethrown unchanged through sneakyThrow.
 */
package media;

import android.graphics.Bitmap;

import app.core.AppContainer;
import app.core.ProfileDataSource;
import files.FileCopier;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.ViewDimensions;

import java.io.File;
import java.util.UUID;

public abstract class ImageMessageFactory {

    public static MediaItem createImageMessage(UserSessionContext currentProfile, File filePath) {
        try {
            ViewDimensions viewDimensions = getAppComponent().getSummary()
                    .getSettings()
                    .getImageSpec();
            File imageDir;
            try {
                imageDir = currentProfile.getUserDirectories()
                        .getChatMediaDir();
            } catch (Exception e) {
                LogHelper.error(e);
                return null;
            }
            Bitmap loadFileSized = ImageLoader.loadFileSized(filePath, viewDimensions.getWidth(), viewDimensions.getHeight());
            if (loadFileSized == null) {
                if (loadFileSized != null) {
                    loadFileSized.recycle();
                }
                return null;
            }
            Bitmap mainBitmap;
            // Scaling happens only if either side exceeds the spec: with a 1024 by 1024 spec, a
            // 1200 by 800 bitmap is scaled while an 800 by 600 one is kept.
            if (loadFileSized.getWidth() > viewDimensions.getWidth() || loadFileSized.getHeight() > viewDimensions.getHeight()) {
                Bitmap scaledBitmap;
                // Each step recycles the bitmap it would otherwise drop: the loaded one if scaling
                // fails, and the scaled one if recycling the loaded one fails.
                try {
                    scaledBitmap = ImageHelper.scaleBitmap(loadFileSized, viewDimensions.getWidth(), viewDimensions.getHeight());
                } catch (Throwable th) {
                    loadFileSized.recycle();
                    throw th;
                }
                try {
                    loadFileSized.recycle();
                } catch (Throwable th) {
                    scaledBitmap.recycle();
                    throw th;
                }
                mainBitmap = scaledBitmap;
            } else {
                mainBitmap = loadFileSized;
            }
            try {
                String uuid = UUID.randomUUID().toString();
                File savedFile = ImageHelper.saveBitmapAsJpeg(new File(imageDir, uuid + viewDimensions.getCaption() + ".jpg"), mainBitmap, viewDimensions.getDepth());
                Dimensions dimensions = new Dimensions(mainBitmap.getWidth(), mainBitmap.getHeight());
                MediaItem mainItem = new MediaItem(savedFile);
                mainItem.setSize(dimensions);
                ViewDimensions parentDimensions = viewDimensions.getParent();
                if (parentDimensions == null) {
                    return mainItem;
                }
                // Both files share the UUID and differ only by caption.
                File targetFile = new File(imageDir, uuid + parentDimensions.getCaption() + ".jpg");
                // A scaled copy is made only when the main image reaches the parent size in either
                // dimension and both parent dimensions are nonzero. For example, a 1024 by 768
                // image with a 320 by 320 parent is scaled, while a parent of width 0 falls
                // through to a plain copy.
                if ((dimensions.getHeight() >= parentDimensions.getHeight() || dimensions.getWidth() >= parentDimensions.getWidth()) && parentDimensions.getHeight() != 0 && parentDimensions.getWidth() != 0) {
                    Bitmap smallBitmap = ImageHelper.scaleBitmap(mainBitmap, parentDimensions.getWidth(), parentDimensions.getHeight());
                    ImageHelper.saveBitmapAsJpeg(targetFile, smallBitmap, parentDimensions.getDepth());
                    smallBitmap.recycle();
                    mainItem.setFile(targetFile);
                    mainItem.setThumbSize(new Dimensions(smallBitmap.getWidth(), smallBitmap.getHeight()));
                    return mainItem;
                }
                // A failed copy is logged and the item is returned with its file and thumbnail
                // size left unset.
                try {
                    FileCopier.copy(savedFile, targetFile);
                    mainItem.setFile(targetFile);
                    mainItem.setThumbSize(dimensions);
                } catch (Exception e) {
                    LogHelper.error(e);
                }
                return mainItem;
            } finally {
                mainBitmap.recycle();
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
