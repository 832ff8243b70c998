/*
 * Image page of the gallery: loads the item's original URL with Glide into a zoomable image view
 * and toggles the gallery's navigation panel on tap. It relies on
 * MediaPreviewFragment.onViewCreated having built the media item from the arguments first.
 */
package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.ui.controls.ControlZoomImageView;

public class ImagePreviewFragment extends MediaPreviewFragment implements View.OnClickListener {
    private ScaleGestureDetector scaleDetector;

    public PreviewListener getListener() {
        return (PreviewListener) super.getCallbackTarget();
    }

    @Override
    public void onClick(View v) {
        PreviewListener listener = getListener();
        // There is no null check, so the callback target must be a PreviewListener whenever the
        // image is tapped.
        listener.toggleNavigation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first: it creates the MediaItem that getMedia reads below.
        super.onViewCreated(view, savedInstanceState);
        ControlZoomImageView avatar = view.findViewById(R.id.image);
        avatar.setOnClickListener(this);
        // Pinch events report to the same PreviewListener, which locks pager swiping while
        // scaling.
        scaleDetector = new ScaleGestureDetector(getContext(), new ZoomListener(avatar, getListener()));
        LogUtils.verbose("draw", "avatar:" + getMedia().getOriginalUrl());
        // Glide is bound to this fragment, so the load follows the fragment's lifecycle.
        Glide
                .with(this)
                .load(getMedia().getOriginalUrl())
                .into(avatar);
    }
}
