/*
 * Shows an advertisement chat message by reading its header, body text, button links, images,
 * bubble style and full-screen flag from the message's data model, and caching each value in a
 * field on first access. Each localized lookup tries the user's application language first and
 * falls back to the entry's default. Image entries are wrapped so their URLs are resolved through
 * the environment, and only the first one is requested as a thumbnail. Download results reach the
 * attached view through one shared listener. The two size getters depend on getImageLinks having
 * run, and they call it themselves when it has not.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.chat.entities.EntriesButtonLink;
import com.daltador.chat.entities.EntriesImageLinks;

import chat.message.MessageFlags;

import java.util.ArrayList;
import java.util.List;

import app.content.ChatCellLayouts;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;

public class ModelMessageAdvertisement extends ModelMessageSingle {
    /**
     * Null until getImageLinks builds it; after that it is never rebuilt for this instance.
     */
    private List<IModelImage> _imageLinks;
    private List<EntriesButtonLink.ButtonLink> _buttonLinks;
    private String _text;
    private String _header;
    /**
     * Boxed so that null can mean "not read yet", which is separate from a stored false.
     */
    private Boolean _isAllowFullScreen;
    private Dimensions _maxPortraitImageSize;
    private Dimensions _maxLandImageSize;
    /**
     * Null until getBubbleStyle first reads the value from the data model.
     */
    private Integer _bubbleStyle;

    public static final int BubbleStylePurple = 1;

    public ModelMessageAdvertisement(boolean isIncoming, ChatHost host) {
        super(isIncoming, host);
    }

    /**
     * One listener is shared by every thumbnail request. It runs the base behaviour first and then
     * forwards the event only if a view is attached. The attached view must implement
     * IViewMessageAdvertisement, or the cast fails.
     */
    private final FileImageListener _thumbnailImage = new FileImageListener() {
        @Override
        public void onDownloaded(RemoteFileArgs remoteFileArgs) {
            super.onDownloaded(remoteFileArgs);
            IViewMessageAdvertisement view = (IViewMessageAdvertisement) getView();
            if (view != null) {
                view.onImageChanged(remoteFileArgs);
            }
        }

        @Override
        public void onShowDefault() {
            super.onShowDefault();
            IViewMessageAdvertisement view = (IViewMessageAdvertisement) getView();
            if (view != null) {
                view.onImageDefault();
            }
        }
    };

    /**
     * Requests only the first image. When there are no images, the listener is told to show the
     * default, so the view still gets a callback.
     */
    public void getAdvertisementThumbnail() {
        List<IModelImage> images = getImageLinks();
        if (images.size() > 0) {
            IModelImage itemImage = images.get(0);
            itemImage.getImage(_thumbnailImage);
        } else {
            _thumbnailImage.onShowDefault();
        }
    }

    public int getBubbleStyle() {
        if (_bubbleStyle == null) {
            _bubbleStyle = getModel().getDataModel(false).getBs();
        }

        return _bubbleStyle;
    }

    /**
     * A null list for the user's language falls back to the default list, and only an empty list
     * does not. The chosen list is then filtered by isOsSupported. For example, three links of
     * which one is unsupported leave two cached links, and an all-unsupported list caches an empty
     * result.
     */
    public List<EntriesButtonLink.ButtonLink> getButtonLinks() {
        if (_buttonLinks == null) {
            EntriesButtonLink buttonLinks = getModel().getDataModel(false).getButtonLinks();
            String deviceLanguage = getApplicationLanguage();

            List<EntriesButtonLink.ButtonLink> items = buttonLinks.get(deviceLanguage);

            if (items == null) {
                items = buttonLinks.getDefault();
            }

            _buttonLinks = new ArrayList<EntriesButtonLink.ButtonLink>();
            for (EntriesButtonLink.ButtonLink item : items) {
                if (item.isOsSupported()) {
                    _buttonLinks.add(item);
                }
            }
        }

        return _buttonLinks;
    }

    @Override
    public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
        return isIncoming() ? ChatCellLayouts.ChatCellLayout.ADVERTISEMENT_LEFT : ChatCellLayouts.ChatCellLayout.ADVERTISEMENT_RIGHT;
    }

    /**
     * Falls back to the default text when the localized header is null or empty. Button links and
     * images fall back only on null.
     */
    public String getHeader() {
        if (_header == null) {
            EntriesText entries = getModel().getDataModel(false).getHeaders();
            String deviceLanguage = getApplicationLanguage();

            _header = entries.getText(deviceLanguage);

            if (TextUtils.isEmpty(_header)) {
                _header = entries.getDefaultText();
            }
        }
        return _header;
    }

    /**
     * Images with height greater than width count as portrait, and all others count as landscape,
     * squares included. Each orientation keeps its tallest height and the width of the last image
     * that reached it. For example, portrait images 300x600 and then 400x600 give (400, 600). An
     * orientation with no images ends as (0, 0).
     */
    public List<IModelImage> getImageLinks() {
        if (_imageLinks == null) {
            ChatMessageContainer message = getModel();
            EntriesImageLinks entries = message.getDataModel(false).getImageLinks();
            String deviceLanguage = getApplicationLanguage();

            List<EntriesImageLinks.Image> images = entries.get(deviceLanguage);

            if (images == null) {
                images = entries.getDefault();
            }

            _imageLinks = new ArrayList<IModelImage>();
            int maxPortraitWidth = 0;
            int maxPortraitHeight = 0;
            int maxLandWidth = 0;
            int maxLandHeight = 0;

            for (EntriesImageLinks.Image image : images) {
                ImageAdvertisement item = new ImageAdvertisement(image);
                item.getImage(null);
                if (image.getHeight() > image.getWidth()) {
                    maxPortraitHeight = Math.max(image.getHeight(), maxPortraitHeight);
                    // The check uses equality after Math.max, so on equal heights the later
                    // image's width wins.
                    if (maxPortraitHeight == image.getHeight()) {
                        maxPortraitWidth = image.getWidth();
                    }
                } else {
                    maxLandHeight = Math.max(image.getHeight(), maxLandHeight);
                    if (maxLandHeight == image.getHeight()) {
                        maxLandWidth = image.getWidth();
                    }
                }
                _imageLinks.add(item);
            }

            _maxPortraitImageSize = new Dimensions(maxPortraitWidth, maxPortraitHeight);
            _maxLandImageSize = new Dimensions(maxLandWidth, maxLandHeight);
        }
        return _imageLinks;
    }

    /**
     * Both size fields are set only inside getImageLinks, so asking for either size builds the
     * whole image list.
     */
    public Dimensions getMaxLandImageSize() {
        if (_maxLandImageSize == null) {
            getImageLinks();
        }
        return _maxLandImageSize;
    }

    public Dimensions getMaxPortraitImageSize() {
        if (_maxPortraitImageSize == null) {
            getImageLinks();
        }

        return _maxPortraitImageSize;
    }

    /**
     * Uses the same fallback rule as getHeader: a null or empty localized text is replaced by the
     * default.
     */
    public String getText() {
        if (_text == null) {
            EntriesText entries = getModel().getDataModel(false).getTexts();
            String deviceLanguage = getApplicationLanguage();

            _text = entries.getText(deviceLanguage);

            if (TextUtils.isEmpty(_text)) {
                _text = entries.getDefaultText();
            }
        }
        return _text;
    }

    @Override
    public int getType() {
        return MessageFlags.ADVERTISEMENT;
    }

    public Boolean isAllowFullScreen() {
        if (_isAllowFullScreen == null) {
            // Only a stored value of exactly 1 allows full screen, and any other number gives
            // false. The answer is cached after the first read.
            _isAllowFullScreen = getModel().getDataModel(false).getAfs() == 1;
        }
        return _isAllowFullScreen;
    }

    /**
     * A non-static inner class, because it uses the outer model's environment. The URL is resolved
     * once, at construction.
     */
    private class ImageAdvertisement implements IModelImage {
        private final String _url;

        ImageAdvertisement(EntriesImageLinks.Image image) {
            _url = getEnvironment().getUrlProvider().resolveUrl(image.getUrl());
        }

        @Override
        public void getImage(FileImageListener listener) {
            // A null listener makes this call do nothing.
            if (listener == null) {
                return;
            }

            // If the resolved URL is empty, the default image is shown and no request is made.
            if (TextUtils.isEmpty(_url)) {
                listener.onShowDefault();
                return;
            }

            // Any exception while building or sending the request is logged and swallowed, and
            // then the listener gets no callback.
            try {
                getEnvironment().getRemoteCache().getImageRequests()
                        .request(new RemoteImageArgs(getEnvironment().getRequestFactory().createUrlRequest(_url)), listener);
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }
}
