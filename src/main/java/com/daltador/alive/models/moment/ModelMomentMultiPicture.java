/*
 * Models a moment that carries several images and binds each one into an item view of a list view.
 * Each image's URL pair is resolved on first request and cached in an array sized to the entry
 * list at construction, so a cache index equals an entry index. setView does the binding and picks
 * a sized or unsized load for each view, depending on whether the view reports a measured size
 * yet.
 */
package com.daltador.alive.models.moment;

import android.widget.ImageView;

import com.daltador.alive.entities.profile.UserSessionContext;

import gallery.Media;
import gallery.MediaItem;

import tortevik.MomentListView;

import app.imageloader.ImageViewTarget;
import app.imageloader.MomentMultiPictureLoader;
import app.imageloader.PlaceholderImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.feed2.ImageItem;

import app.catalog2.ExtendedUrlProvider;

public class ModelMomentMultiPicture extends ModelMomentDataBase<ImageViewTarget, MomentListView> implements IModelMomentContent {
    private final List<ImageItem> _entries;
    private final MomentMultiPictureLoader _binderImage;
    private final ImageUrls[] _urls;

    public ModelMomentMultiPicture(UserSessionContext usersStore, List<ImageItem> entries) {
        super(usersStore, new ImageViewTarget(new PlaceholderImageLoader(false)));
        _entries = entries;
        // One cache slot per entry, all null until getImageUrl fills them.
        _urls = new ImageUrls[entries.size()];
        _binderImage = new MomentMultiPictureLoader(this);
    }

    public ImageUrls getImageUrl(int index) {
        if (_entries == null) {
            return null;
        }
        else {
            ImageUrls urls = _urls[index];
            if (urls == null) {
                ImageItem image = _entries.get(index);
                ExtendedUrlProvider provider = getEnvironment().getUrlProvider();
                // The pair is built from the absolute and the localized form of the same file path
                // and stored, so later calls for this index skip resolution.
                urls = new ImageUrls(provider.resolveAbsoluteUrl(image.getFileUrl()),
                        provider.resolveLocalizedUrl(image.getFileUrl()));
                _urls[index] = urls;
            }
            return urls;
        }
    }

    /**
     * Builds fresh media items on each call from the absolute URLs and does not use the URL cache.
     */
    public List<Media> getImages() {
        List<Media> images = new ArrayList<>();
        for (ImageItem image : _entries) {
            images.add(MediaItem.createImage(getEnvironment().getUrlProvider().resolveAbsoluteUrl(image.getFileUrl()), null));
        }
        return images;
    }

    @Override
    public void setView(MomentListView newValue) {
        super.setView(newValue);

        // The list view is asked for as many views as there are entries, and the loop runs over
        // the views it returns.
        List<ImageView> views = newValue.getItems(_entries.size());
        for (int i = 0; i < views.size(); i++) {
            ImageView view = views.get(i);
            ImageUrls urls = getImageUrl(i);
            if (urls != null) {
                int width = view.getWidth();
                int height = view.getHeight();
                // Android views report 0 width or height before layout, so such a view is loaded
                // without a target size; a measured view passes its size to the loader.
                if (width <= 0 || height <= 0) {
                    _binderImage.displayMoment(view, urls.getThumb(), urls.getOriginal());
                }
                else {
                    _binderImage.displayWithSize(view, urls.getThumb(), width, height, urls.getOriginal());
                }
            }
        }
    }
}
