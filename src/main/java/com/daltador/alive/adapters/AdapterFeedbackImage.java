/*
 * Grid of feedback images. Each FeedbackImage holds a local path, a remote URL and an uploading
 * flag. Binding shows a progress view while uploading and a delete button when any path is set,
 * then loads one image: the remote URL while uploading, otherwise the local path. If the chosen
 * source is empty, an add-image drawable is shown. Delete taps go to the adapter's child click
 * listener.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;

public class AdapterFeedbackImage extends BaseQuickAdapter<AdapterFeedbackImage.FeedbackImage, BaseViewHolder> {

    /**
     * Mutable holder in which localUrl and uploading have setters while remoteUrl is fixed at
     * construction. The host changes these fields and rebinds the row to update it.
     */
    public static class FeedbackImage {
        private String localUrl;
        private String remoteUrl;
        private boolean uploading;

        public FeedbackImage(String localUrl, String remoteUrl, boolean uploading) {
            this.localUrl = localUrl;
            this.remoteUrl = remoteUrl;
            this.uploading = uploading;
        }

        public String getRemoteUrl() {
            return remoteUrl;
        }

        public String getLocalUrl() {
            return localUrl;
        }

        public boolean isUploading() {
            return uploading;
        }

        public void setUploading(boolean uploading) {
            this.uploading = uploading;
        }

        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }
    }

    public AdapterFeedbackImage(List<FeedbackImage> data) {
        super(R.layout.layout_feed_back_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackImage item) {
        // setGone shows the view when the flag is true and sets it GONE otherwise, so the progress
        // view appears only while uploading.
        helper.setGone(R.id.progress, item.isUploading());
        // Delete shows when either path is non-empty. A slot with both empty acts as the add-image
        // slot.
        helper.setGone(R.id.ivDelete, !TextUtils.isEmpty(item.getRemoteUrl()) || !TextUtils.isEmpty(item.getLocalUrl()));
        // The flag picks the source field: uploading reads only remoteUrl and idle reads only
        // localUrl. An item that is uploading with only a local path therefore shows the add
        // drawable.
        if (item.isUploading()) {
            if (!TextUtils.isEmpty(item.getRemoteUrl())) {
                Glide.with(mContext).load(item.getRemoteUrl())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into((ImageView) helper.getView(R.id.ivImage));
            } else {
                // An empty source shows the add-image drawable, as in a trailing slot with both
                // paths empty.
                Glide.with(mContext).load(R.drawable.ic_moment_image_add)
                        .into(((ImageView) helper.getView(R.id.ivImage)));
            }
        } else {
            if (!TextUtils.isEmpty(item.getLocalUrl())) {
                Glide.with(mContext).load(item.getLocalUrl())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into((ImageView) helper.getView(R.id.ivImage));
            } else {
                Glide.with(mContext).load(R.drawable.ic_moment_image_add)
                        .into(((ImageView) helper.getView(R.id.ivImage)));
            }
        }

        // Registers ivDelete for child clicks, so removing the image is left to the host.
        helper.addOnClickListener(R.id.ivDelete);
    }
}
