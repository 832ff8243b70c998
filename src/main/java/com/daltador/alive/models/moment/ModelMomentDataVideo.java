/*
 * Wraps one feed video item as moment content that also serves as a gallery media entry. The video
 * URL feeds the file, the original URL and the full-size download. The thumbnail URL feeds the
 * small-image download and both thumb URL getters. An inner listener forwards thumbnail download
 * results to whatever view is attached when the callback arrives, so a download that finishes
 * after the view is gone updates nothing.
 */
package com.daltador.alive.models.moment;

import android.text.TextUtils;

import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IMessageVideoPreview;

import gallery.Media;

import tortevik.MomentImageView;

import app.imageloader.WeakTargetHolder;

import java.io.File;

import app.feed2.VideoItem;

import app.chat.media.FeedService;

public class ModelMomentDataVideo extends ModelMomentDataBase<WeakTargetHolder, MomentImageView> implements IModelMomentContent, IMessageVideoPreview, Media {
    private final VideoItem _entry;
    /**
     * Each callback runs the parent listener's handling first, then looks up the view through
     * getView() at that moment and skips the view update when it is null.
     */
    private FileImageListener _changeImageListener = new FileImageListener() {
        @Override
        public void onDownloaded(RemoteFileArgs args) {
            super.onDownloaded(args);

            MomentImageView view = getView();
            if (view != null) {
                view.onImageChanged(args);
            }
        }

        @Override
        public void onShowDefault() {
            super.onShowDefault();
            MomentImageView view = getView();
            if (view != null) {
                view.onImageDefault();
            }
        }
    };

    public ModelMomentDataVideo(UserSessionContext usersStore, VideoItem entry) {
        super(usersStore, new WeakTargetHolder());
        _entry = entry;
    }

    public EAssetState getAssetState() {
        return EAssetState.NORMAL;
    }

    /**
     * Content type 2 and preview type 1 are fixed codes for this model; the single-picture model
     * reports preview type 0 instead.
     */
    @Override
    public int getContentType() {
        return 2;
    }

    @Override
    public int getPreviewType() {
        return 1;
    }

    @Override
    public int getDuration() {
        return _entry.getDuration();
    }

    public VideoItem getEntry() {
        return _entry;
    }

    @Override
    public File getFile() {
        return new File(getImageUri());
    }

    @Override
    public void getFullSizeVideo(FileListener listener) {
        FeedService.downloadRemoteImage(getEnvironment(), _entry.getVideoUrl(), listener);
    }

    private String getImageUri() {
        return _entry.getVideoUrl();
    }

    @Override
    public String getOriginalUrl() {
        return getEnvironment().getUrlProvider().resolveUrl(_entry.getVideoUrl());
    }

    /**
     * Uses the shared listener above, so the result reaches the attached view rather than a
     * caller-supplied listener.
     */
    public void getSmallSizeImage() {
        getSmallSizeImage(_changeImageListener);
    }

    @Override
    public String getThumbImageUrl() {
        return _entry.getThumbUrl();
    }

    @Override
    public String getThumbUrl() {
        return getEnvironment().getUrlProvider().resolveUrl(_entry.getThumbUrl());
    }

    @Override
    public Dimensions getThumbnailSize() {
        // A fixed 50 by 50 size is reported whatever the item's real thumbnail size is.
        return new Dimensions(50, 50);
    }

    @Override
    public boolean isThumbnailComplete() {
        return true;
    }

    /**
     * A null or empty thumbnail URL starts no download, so the given listener then receives no
     * callback from this call.
     */
    public void getSmallSizeImage(FileImageListener listener) {
        String thumb = _entry.getThumbUrl();
        if (!TextUtils.isEmpty(thumb)) {
            FeedService.downloadRemoteImage(getEnvironment(), thumb, listener);
        }
    }
}
