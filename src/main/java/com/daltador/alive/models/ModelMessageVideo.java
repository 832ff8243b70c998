/*
 * Chat cell model for a video message. It picks the video entry that matches the app language, or
 * the default entry, and exposes that entry's video and thumbnail URIs, its duration and a clamped
 * thumbnail size. It also chooses a left or right video layout. Once putMessage registers it as
 * the message container's progress listener, progress callbacks are stored here and forwarded to
 * the bound view. setView either loads the thumbnail through the image loader or clears the
 * content image, depending on direction, decorators and asset state.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.help_classes.Dimensions;
import com.daltador.chat.entities.EntriesMap;
import com.daltador.chat.entities.EntryVideo;

import app.anim.ViewAnimator;
import app.chat.entries.ChatEntry;
import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.content.ChatCellLayouts.ChatCellLayout;
import app.imageloader.ImageMessageLoader;

import chat.message.MessageFlags;

public class ModelMessageVideo extends ModelMessageSingle implements IProgressListener, IModelMessageImage {

	private Dimensions _imageSize;
	private ModelAsset _modelAsset;
	/**
	 * Both counters stay -1 until the first onProgressChanged call, so -1 means that no progress
	 * has been reported yet.
	 */
	private int _currentProgress = -1;
	private int _totalProgress = -1;
	/**
	 * Created in the constructor with this model passed in, so the loader can read the URLs and
	 * sizes exposed below when it displays an image.
	 */
	private final ImageMessageLoader _viewBinder;

	ModelMessageVideo(boolean incoming, ChatHost host) {
		super(incoming, host);
		_viewBinder = new ImageMessageLoader(host.getAccountSession(), this);
	}

	private ChatEntry getData() {
		return getModel().getDataModel();
	}

	private boolean isThumbnailComplete() {
		// True when either decorator 256 or decorator 8 is set. setView loads an incoming
		// message's thumbnail only in that case.
		return hasDecorator(256) || hasDecorator(8);
	}

	private EntryVideo videoEntry() {
		EntriesMap videos = getData().getVideos();
		// Looks up the entry for the app language and falls back to the map's default entry when
		// there is none for that language.
		EntryVideo entry = (EntryVideo)videos.get(getApplicationLanguage());
		return entry == null ? (EntryVideo)videos.getDefault() : entry;
	}

	@Override
	public ChatCellLayout getChatCellLayoutId() {
		if (isIncoming()) {
			boolean typing = getChat().isTyping();
			// An incoming video shows the disabled picture cell while the chat reports typing.
			return typing ? ChatCellLayout.PICTURE_DISABLED : ChatCellLayout.VIDEO_LEFT;
		} else {
			return ChatCellLayout.VIDEO_RIGHT;
		}
	}

	@Override
	public int getContentType() {
		return 2;
	}

	public int getCurrentProgress() {
		return _currentProgress;
	}

	public int getDuration() {
		return videoEntry().getVideoDuration();
	}

	@Override
	public Dimensions getImageSize() {
		// Computed on first use and then cached. invalidate does not clear this field, so the
		// first clamped value is kept.
		if (_imageSize == null) {
			Dimensions size = getThumbnailSize();
			// Clamps the thumbnail size using the width bounds defined by the image message model.
			size = ViewAnimator.clampSize(size, ModelMessageImage.MAX_IMAGE_WIDTH, ModelMessageImage.MIN_IMAGE_WIDTH);
			_imageSize = size;
		}
		return _imageSize;
	}

	@Override
	protected ModelAsset getModelAsset() {
		// Created lazily and dropped by invalidate, so the next call rebuilds it from the current
		// message model.
		if (_modelAsset == null) {
			_modelAsset = new ModelAsset(getModel());
		}
		return _modelAsset;
	}

	@Override
	public String getOriginalResource() {
		return videoEntry().getThumbnail();
	}
	@Override
	public String getOriginalUrl() {
		return getMediaUri(videoEntry().getVideo());
	}
	@Override
	public String getThumbUrl() {
		return getMediaUri(videoEntry().getThumbnail());
	}

	@Override
	public String getThumbnailResource() {
		return videoEntry().getThumbnail();
	}

	public Dimensions getThumbnailSize() {
		Dimensions size = Dimensions.parse(videoEntry().getThumbnailSize());
		// When parsing the stored size string gives an empty size, Dimensions.FULL is used
		// instead, so callers never receive an empty size.
		size = size.isEmpty() ? Dimensions.FULL : size;
		return size;
	}

	public int getTotalProgress() {
		return _totalProgress;
	}

	@Override
	public int getType() {
		return MessageFlags.VIDEO;
	}

	@Override
	public void invalidate() {
		super.invalidate();
		_modelAsset = null;
	}

	@Override
	public void onProgressChanged(int progress, int total) {
		_currentProgress = progress;
		_totalProgress = total;

		// Only a bound view receives the update, and only then is the entry timestamp refreshed.
		// With no view, the progress is still kept in the fields above.
		IViewMessageVideo view = (IViewMessageVideo)getView();
		if (view != null) {
			view.onProgressChanged(progress, total);
			long timestamp = java.lang.System.nanoTime();
			// System.nanoTime is a monotonic counter, not wall-clock time.
			getData().setTimestamp(timestamp);
		}
	}

	@Override
	public void putMessage(ChatMessageContainer message) {
		super.putMessage(message);
		// Registers this model with the container so that transfer progress reaches
		// onProgressChanged.
		message.setProgressListener(this);
	}

	public void setView(IViewMessageVideo view) {
		super.setView(view);

		EAssetState state = getAssetState();
		ImageView content = view.getContentView();

		if (isIncoming()) {
			// Incoming: the thumbnail is loaded only once a decorator marks it complete. Otherwise
			// the image is cleared so the view shows no stale picture.
			if (isThumbnailComplete()) {
				_viewBinder.displayImage(content);
			} else {
				content.setImageDrawable(null);
			}
		} else {
			// Outgoing: isIncoming() is false in this branch, so the image is cleared for any
			// state other than NONE, NORMAL, REPEAT or BROKEN, and it is loaded for those four
			// states.
			if (state != EAssetState.NONE && state != EAssetState.NORMAL && state != EAssetState.REPEAT
					&& (isIncoming() || state != EAssetState.BROKEN)) {
				content.setImageDrawable(null);
			} else {
				_viewBinder.displayImage(content);
			}
		}
	}
}
