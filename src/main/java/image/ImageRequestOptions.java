package image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options shared by image loads.
 */
public final class ImageRequestOptions {

    private ImageRequestOptions() {
    }

    /**
     * Avatars are cropped to a circle.
     */
    public static RequestOptions avatarOptions() {
        return RequestOptions.circleCropTransform();
    }
}
