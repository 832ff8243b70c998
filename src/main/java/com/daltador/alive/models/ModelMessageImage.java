/*
 * Chat model for an image message. It picks the image entry for the app language, or the map's
 * default, to get the image and thumbnail resources, URLs and pixel size. The size is clamped
 * between fixed minimum and maximum widths and cached. The model registers itself as the progress
 * listener on its message container, stores download progress, and forwards it to an attached
 * view. setView starts the image load through an ImageMessageLoader built from the account
 * session, or clears the view when the asset state does not allow display.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.chat.entities.EntriesMap;
import com.daltador.chat.entities.EntryImage;

import app.chat.entries.ChatEntry;
import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.imageloader.ImageMessageLoader;
import imaging.SizeScaler;
import app.content.ChatCellLayouts;
import chat.message.MessageFlags;

public class ModelMessageImage extends ModelMessageSingle implements IProgressListener, IModelMessageImage {

    /**
     * Width bounds are converted from dp to pixels once, when the class loads. 196 dp and 100 dp
     * become device-specific pixel counts.
     */
    public static final int MAX_IMAGE_WIDTH = (int) My.Device.dpToPixels(196);
    public static final int MIN_IMAGE_WIDTH = (int) My.Device.dpToPixels(100);

    private ModelAsset _modelAsset;
    /**
     * Volatile so that a size cached on one thread is seen by others. The size is computed lazily
     * in getImageSize.
     */
    private volatile Dimensions _imageSize;
    private final ImageMessageLoader _viewBinder;
    /**
     * Progress values start at -1, which marks that no progress has been reported yet.
     */
    private int _currentProgress = -1;
    private int _totalProgress = -1;

    ModelMessageImage(boolean isIncoming, ChatHost chat) {
        super(isIncoming, chat);
        _viewBinder = new ImageMessageLoader(chat.getAccountSession(), this);
    }

    /**
     * Uses the entry for the app language and falls back to the map's default entry when none
     * exists for that language.
     */
    private EntryImage imageEntry() {

        EntriesMap map = getData().getImagesData();
        EntryImage entry = (EntryImage) map.get(getApplicationLanguage());
        if (entry == null) {
            entry = (EntryImage) map.getDefault();
        }

        return entry;
    }

    private Dimensions getFullSize() {
        try {
            String size = imageEntry().getImageSize();
            Dimensions r = Dimensions.parse(size);
            // An empty parsed size, or any exception while reading or parsing it, falls back to
            // Dimensions.FULL.
            return r.isEmpty() ? Dimensions.FULL : r;

        } catch (Exception ex) {
            LogHelper.error(ex);
            return Dimensions.FULL;
        }
    }

    @Override
    public int getType() {
        return MessageFlags.IMAGE;
    }

    @Override
    public int getContentType() {
        return 1;
    }

    @Override
    public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
        // Incoming images use a disabled picture cell while the chat reports typing, and the left
        // cell otherwise. Outgoing images always use the right cell.
        return this.isIncoming() ?
                (getChat().isTyping() ? ChatCellLayouts.ChatCellLayout.PICTURE_DISABLED : ChatCellLayouts.ChatCellLayout.PICTURE_LEFT) :
                ChatCellLayouts.ChatCellLayout.PICTURE_RIGHT;
    }


    @Override
    protected ModelAsset getModelAsset() {
        // The asset model is created lazily and rebuilt after invalidate clears it.
        if (_modelAsset == null) {
            _modelAsset = new ModelAsset(this.getModel());
        }
        return _modelAsset;
    }

    @Override
    public Dimensions getImageSize() {
        // The clamped size is computed once and reused on later calls.
        if (_imageSize == null) {
            _imageSize = SizeScaler.clampSize(getFullSize(), MAX_IMAGE_WIDTH, MIN_IMAGE_WIDTH);
        }
        return _imageSize;
    }

    @Override
    public String getOriginalResource() {
        return imageEntry().getImage();
    }

    @Override
    public String getThumbnailResource() {
        return imageEntry().getThumbnail();
    }

    @Override
    public String getOriginalUrl() {
        return getMediaUri(imageEntry().getImage());
    }

    @Override
    public String getThumbUrl() {
        return getMediaUri(imageEntry().getThumbnail());
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Dropping the asset model makes the next getModelAsset call build a fresh one from the
        // current model.
        _modelAsset = null;
    }

    public void setView(IViewMessageImage view) {
        super.setView(view);
        EAssetState state = this.getAssetState();
        ImageView theView = view.getContentView();

        // Loading runs for the NONE, NORMAL and REPEAT states, and for outgoing messages in the
        // BROKEN state. An incoming broken asset is not loaded.
        if (state == EAssetState.NONE ||
                state == EAssetState.NORMAL ||
                state == EAssetState.REPEAT ||
                (!this.isIncoming() && state == EAssetState.BROKEN)) {

            _viewBinder.displayImage(theView);
        } else {
            // When no load starts, the drawable is cleared so the view holds no earlier picture.
            theView.setImageDrawable(null);
        }
    }

    @Override
    public void onProgressChanged(int current, int total) {
        // Progress is always stored, so getCurrentProgress and getTotalProgress are current even
        // with no view attached.
        _currentProgress = current;
        _totalProgress = total;
        IViewMessageImage view = (IViewMessageImage) getView();
        if (view != null) {
            view.onProgressChanged(current, total);
            // The data timestamp is refreshed with System.nanoTime only when a view received the
            // update.
            getData().setTimestamp(System.nanoTime());
        }
    }

    @Override
    public void putMessage(ChatMessageContainer message) {
        super.putMessage(message);
        // Registers this model as the container's progress listener, so downloads report to
        // onProgressChanged.
        message.setProgressListener(this);
    }

    private ChatEntry getData() {
        return getModel().getDataModel();
    }

    /**
     * Returns -1 until the first progress callback arrives.
     */
    public int getCurrentProgress() {
        return _currentProgress;
    }

    public int getTotalProgress() {
        return _totalProgress;
    }
}
