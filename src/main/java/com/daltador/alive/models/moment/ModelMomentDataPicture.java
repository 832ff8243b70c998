/*
 * Wraps one feed image item as moment content, deriving its size, file and URLs from the item's
 * stored fields. The full size is parsed from the item's size string. It falls back to
 * Dimensions.HALF when parsing gives an empty value or throws, and the aspect ratio is computed
 * from that same result. Both URLs pass the item's relative paths through the environment's URL
 * provider from the base class.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IMessageImagePreview;

import tortevik.MomentListView;

import app.imageloader.ImageViewTarget;
import app.imageloader.PlaceholderImageLoader;

import java.io.File;

import app.feed2.ImageItem;

public class ModelMomentDataPicture extends ModelMomentDataBase<ImageViewTarget, MomentListView> implements IModelMomentContent, IMessageImagePreview<MomentListView> {
    private final ImageItem _entry;
    private boolean _withFile;

    public ModelMomentDataPicture(UserSessionContext usersStore, ImageItem entry) {
        // The image target gets a placeholder loader built with false, and the entry reference is
        // stored as passed in.
        super(usersStore, new ImageViewTarget(new PlaceholderImageLoader(false)));
        _entry = entry;
    }

    public float getAspectRatioFullSize() {
        Dimensions dimensions = getFullSize();
        // Width is cast to float before dividing so the fraction survives, e.g. 1280 by 720 gives
        // about 1.78 rather than the integer 1.
        return (float) dimensions.getWidth() / dimensions.getHeight();
    }

    public EAssetState getAssetState() {
        return EAssetState.NORMAL;
    }

    public ImageItem getEntry() {
        return _entry;
    }

    @Override
    public File getFile() {
        return new File(_entry.getFileUrl());
    }

    @Override
    public Dimensions getFullSize() {
        try {
            Dimensions dimensions = Dimensions.parse(_entry.getFileSize());
            return dimensions.isEmpty() ? Dimensions.HALF : dimensions;
        }
        catch (Exception e) {
            LogHelper.error(e);
            return Dimensions.HALF;
        }
    }

    @Override
    public int getPreviewType() {
        return 0;
    }

    @Override
    public String getOriginalUrl() {
        return getEnvironment().getUrlProvider().resolveUrl(_entry.getFileUrl());
    }

    @Override
    public String getThumbUrl() {
        return getEnvironment().getUrlProvider().resolveUrl(_entry.getThumbUrl());
    }

    public void withFile(boolean newValue) {
        _withFile = newValue;
    }
}
