/*
 * Shows the image of an IM message in a zoomable view and closes the host activity when the image
 * is tapped. The message travels as a serializable argument under "Extra"; initControls reads it
 * back and builds a MessagePictureItemPresenter from it. onViewReady asks the attached presenter
 * to load, and results come back through the ImageCallback methods. onMessage prefers the local
 * file path over the first remote URL and hands either one to Glide. Every callback writes to
 * imageView, which initControls sets.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlZoomImageView;
import com.daltador.alive.mvp.presenter.MessagePictureItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import glidetargets.BitmapTarget;

import com.bumptech.glide.request.transition.Transition;

import errors.ActivityUtils;

import app.contract.ImageCallback;
import app.contract.RetryCallback;

/**
 * Shows the image from an IM message passed in the arguments under "Extra". Loading is started by
 * the presenter, which calls back into onMessage (the full image) or showImage (the thumbnail).
 */
public class ImagePreviewFragment extends ViewFragmentBase implements ImageCallback {
    /**
     * Zoomable view shared by all display callbacks; it stays null until initControls finds it in
     * the layout.
     */
    private ControlZoomImageView imageView;

    /**
     * Set only through setPresenter or attachPresenter, because the object built in initControls
     * is not kept here; while it is null, onViewReady closes the screen instead of loading.
     */
    private RetryCallback presenter;

    /**
     * The key "Extra" must match the one initControls reads, where the value is cast back to
     * V2TIMMessage.
     */
    public static ImagePreviewFragment newInstance(V2TIMMessage message) {
        Bundle args = new Bundle();

        ImagePreviewFragment fragment = new ImagePreviewFragment();
        args.putSerializable("Extra", message);
        fragment.setArguments(args);
        return fragment;
    }

    public void showPlaceholder() {
        imageView.setImageResource(R.drawable.ic_placeholder);
    }

    @Override
    public void showImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Bitmaps delivered here and through showImage end up in the same view.
     */
    @Override
    public void onBitmap(Bitmap bitmap) {
        showImage(bitmap);
    }

    /** A failed download leaves the placeholder in place of the image. */
    @Override
    public void showError() {
        showPlaceholder();
    }

    /** A tap on the image closes the preview. */
    @Override
    public void onImageClick() {
        if (getHostActivity() != null)
            ActivityUtils.finishActivity(getHostActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_preview_image;
    }

    @Override
    protected void onViewReady() {
        // With no presenter attached there is nothing to load, so the preview is closed rather
        // than left empty.
        if (presenter != null)
            presenter.loadImage();
        else if (getHostActivity() != null)
            ActivityUtils.finishActivity(getHostActivity());
    }

    public void attachPresenter(RetryCallback presenter) {
        this.presenter = presenter;
        // Registering as a lifecycle observer lets the presenter follow this fragment's lifecycle
        // events.
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View rootView) {
        imageView = rootView.findViewById(R.id.image);
        imageView.setOnClickListener(v -> onImageClick());
        // Without arguments no presenter is created, so onViewReady finishes the activity unless
        // one was attached some other way.
        if (getArguments() != null)
            new MessagePictureItemPresenter(this, (V2TIMMessage) getArguments().getSerializable("Extra"));
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a RetryCallback makes this cast throw ClassCastException.
        attachPresenter((RetryCallback) presenter);
    }

    @Override
    public void onMessage(V2TIMMessage v2TIMMessage) {
        V2TIMImageElem imElem = v2TIMMessage.getImageElem();
        // An empty image list, such as for a message still being sent, leaves no remote URL.
        String imageUrl = imElem.getImageList().isEmpty() ? null : imElem.getImageList().get(0).getUrl();
        String imgPath = imElem.getPath();
        // A non-empty local path wins, so an image already on the device is shown without a
        // download.
        if (!TextUtils.isEmpty(imgPath)) {
            if (getContext() != null) {
                Glide.with(getContext()).asBitmap().load("file://" + imgPath).into(new BitmapTarget<Bitmap>() {
                    // Clearing the request does nothing here, so the view keeps the last bitmap it
                    // was given.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
            }
        } else if (!TextUtils.isEmpty(imageUrl)) {
            // This is reached only when the local path is empty; if the URL is also null or empty,
            // neither branch runs and the view keeps what it already showed.
            if (getContext() != null) {
                Glide.with(getContext()).asBitmap().load(imageUrl).into(new BitmapTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
            }
        }
    }
}
