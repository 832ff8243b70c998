/*
 * List model for an announcement entry that loads its image into a view held by soft reference.
 * getImage builds a 200-width variant of the image URL, requests it through the session's remote
 * image cache, and the listener shows the downloaded file or a default icon in whatever view is
 * still bound. setEnvironment must be called before getImage, since the request factory and remote
 * cache come from it.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.models.AdvancedModel;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.AnnouncementEntry;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;

import app.chat2.ImageViewProvider;

import java.lang.ref.SoftReference;

public class AdvancedModelNews extends AdvancedModel {
    /**
     * A soft reference lets the view be reclaimed while the request is pending; getView returns
     * null once it has been.
     */
    private SoftReference<ImageViewProvider> _view;
    private AnnouncementEntry _model;
    private String _preparedImageUrl;
    private boolean _isNew;
    private UserSessionContext _environment;

    //region Constructors
    public AdvancedModelNews(int type) {
        super(type);
    }
    //endregion

    //region Helpers
    private String prepareImageUrl() {
        // The suffix goes before the last dot, so "x/pic.jpg" becomes "x/pic_w200.jpg". A URL with
        // no dot makes the insert position -1, which throws, and the raw URL is used instead.
        if (_preparedImageUrl == null) {
            try {
                _preparedImageUrl = new StringBuilder(_model.getImgUrl())
                        .insert(_model.getImgUrl().lastIndexOf("."), "_w200").toString();
            }
            catch (Exception ex) {
                _preparedImageUrl = _model.getImgUrl();
            }
        }

        return _preparedImageUrl;
    }
    //endregion

    //region FileImageListener
    private FileImageListener _avatarListener = new FileImageListener() {
        @Override
        public void onDownloaded(RemoteFileArgs args) {
            super.onDownloaded(args);
            if (args.hasFile()) {
                ImageViewProvider provider = AdvancedModelNews.this.getView();
                if (provider != null)
                    ImageLoader.displayFile(args.getFile(),
                            provider.getImageView());
            }
            else {
                onShowDefault();
            }
        }
        @Override
        public void onShowDefault() {
            super.onShowDefault();
            ImageViewProvider provider = AdvancedModelNews.this.getView();
            if (provider != null) {
                ImageLoader.showResource(provider.getImageView(), R.drawable.ic_atom);
            }
        }
    };
    //endregion

    //region Getters and Setters
    private AdvancedModelNews setData(AnnouncementEntry model) {
        _model = model;
        return this;
    }

    public void compareAndResetView(ImageViewProvider view) {
        // The view is dropped only if it equals the one held, so unbinding a view that was already
        // replaced leaves the newer one in place.
        if (view.equals(_view.get()))
            _view = new SoftReference<>(null);
    }

    public UserSessionContext getEnvironment() {
        return _environment;
    }

    /**
     * When there is no image URL, or when starting the request throws, the exception is logged and
     * the default icon is shown instead.
     */
    public void getImage() {
        if (isExistImage()) {
            String url = prepareImageUrl();
            try {
                getEnvironment().getRemoteCache().getImageRequests()
                        .request(new RemoteImageArgs(getEnvironment().getRequestFactory().createFileRequest(url)),
                                _avatarListener);
                return;
            }
            catch (Exception ex) {
                LogHelper.error(ex);
            }
        }

        _avatarListener.onShowDefault();
    }

    public AnnouncementEntry getModel() {
        return _model;
    }

    protected ImageViewProvider getView() {
        return _view == null ? null : _view.get();
    }

    public boolean isExistImage() {
        return !TextUtils.isEmpty(_model.getImgUrl());
    }

    public boolean isNew() {
        return _isNew;
    }


    public AdvancedModelNews setEnvironment(UserSessionContext environment) {
        _environment = environment;
        return this;
    }

    public AdvancedModelNews setNew(boolean aNew) {
        _isNew = aNew;
        return this;
    }

    public void setView(ImageViewProvider view) {
        _view = new SoftReference<ImageViewProvider>(view);
    }
    //endregion

    //region ICloneable
    public AdvancedModelNews createInstance(AnnouncementEntry model) {
        // Only the type and entry are copied; the new flag and the environment must be set again
        // through the chained setters.
        return new AdvancedModelNews(getType()).setData(model);
    }
    @Override
    public AdvancedModelNews createInstance() {
        return new AdvancedModelNews(getType());
    }
    //endregion
}
