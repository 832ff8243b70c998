/*
 * Provides holders whose only job on bind is to show a loading indicator; the bound model is
 * ignored. onBind is final, so subclasses change only hideLoading and showLoading.
 * ProgressViewHolder does this by toggling a ProgressBar. FollowerViewHolder and PlainViewHolder
 * reuse it where follower or profile cells are expected, and their interface methods mostly do
 * nothing.
 */
package app.chat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.ModelFollower;

import app.feed.adapters.FollowerCallbacks;
import app.feed.adapters.FollowerCellHolder;
import app.feed.adapters.ProfileCell;
import app.feed.adapters.ProfileCellBinder;

public abstract class LoadingViewHolder extends BaseHolder {
    LoadingViewHolder(ViewGroup root, int layoutId) {
        super(root, layoutId);
    }

    @Override
    protected final void onBind(IModelBase model) {
        // Hiding and then showing means every bind ends with the indicator visible.
        hideLoading();
        showLoading();
    }

    public abstract void hideLoading();

    public abstract void showLoading();

    public static class FollowerViewHolder extends ProgressViewHolder implements FollowerCellHolder {

        public FollowerViewHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
        }

        @Override
        public void bindFollower(ModelFollower model, FollowerOngoingState ongoingState) {

        }

        @Override
        public void onRecycle() {

        }

        @Override
        public void setCallbacks(FollowerCallbacks callbacks) {
            // callbacks must be non-null; only its holder listener is kept, as the view tag.
            setTag(callbacks.getHolderListener());
        }

        @Override
        public ImageView getImageView() {
            // No image exists in this cell, so callers of getImageView must handle null.
            return null;
        }
    }

    public static class PlainViewHolder extends ProgressViewHolder implements ProfileCellBinder {

        public PlainViewHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
        }

        @Override
        public void setProfileCell(ProfileCell cell) { }

    }

    public static abstract class ProgressViewHolder extends LoadingViewHolder {
        private ProgressBar progressBar;

        public ProgressViewHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
            // The layout must contain a view with id progress; otherwise both toggle methods throw
            // NullPointerException.
            this.progressBar = (ProgressBar) getView().findViewById(R.id.progress);
        }

        @Override
        public void showLoading() {
            this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideLoading() {
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
