/*
 * Gallery item stored in a Bundle under "Original", "Thumb" and "Type", so it can travel as
 * fragment arguments and be rebuilt on the other side. Type 1 marks an image and 2 a video; a
 * missing thumbnail is derived from the original URL on demand.
 */
package gallery;

import android.os.Bundle;

import com.daltador.alive.common.help_classes.StringHelper;

public class MediaItem implements Media {
    private int contentType;
    private String thumbUrl;
    private String originalUrl;
    private Bundle extras;

    MediaItem(Bundle extras) {
        // A null bundle is treated as empty, giving null URLs and type 0, which isVideo treats as
        // not a video.
        if (extras == null)
            extras = new Bundle();
        // The given bundle is kept as is, not copied.
        this.extras = extras;
        originalUrl = this.extras.getString("Original");
        thumbUrl = this.extras.getString("Thumb");
        contentType = this.extras.getInt("Type");
    }

    private void putIfNotEmpty(String key, String value) {
        // Empty values are left out, so reading the bundle back yields null for them.
        if (!StringHelper.isEmpty(value))
            extras.putString(key, value);
    }

    @Override
    public int getContentType() {
        return contentType;
    }

    @Override
    public String getOriginalUrl() {
        return originalUrl;
    }

    @Override
    public String getThumbUrl() {
        if (StringHelper.isEmpty(thumbUrl))
            thumbUrl = buildThumbUrl();
        return thumbUrl;
    }

    private MediaItem(String originalUrl, String thumbUrl, int imageType) {
        this.originalUrl = originalUrl;
        this.thumbUrl = thumbUrl;
        contentType = imageType;

        extras = new Bundle();
        extras.putInt("Type", contentType);

        putIfNotEmpty("Original", originalUrl);
        putIfNotEmpty("Thumb", thumbUrl);
    }

    // content type 1: image
    public static MediaItem createImage(String originalUrl, String thumbUrl) {
        return new MediaItem(originalUrl, thumbUrl, 1);
    }
    // content type 2: video
    public static MediaItem createVideo(String originalUrl, String thumbUrl) {
        return new MediaItem(originalUrl, thumbUrl, 2);
    }

    private String buildThumbUrl() {
        String url = getOriginalUrl();
        if (StringHelper.isEmpty(url)) return null;
        // Every ".jpg" is replaced, e.g. "a/p.jpg" becomes "a/p_small.jpg"; a URL without ".jpg"
        // comes back unchanged.
        url = url.replace(".jpg", "_small.jpg");
        return url;
    }

    public boolean isEmpty() {
        // Reads the stored field, so a thumbnail that could be derived but was never requested
        // does not count.
        return StringHelper.isEmpty(originalUrl) && StringHelper.isEmpty(thumbUrl);
    }

    public Bundle toBundle() {
        // A new Bundle, so changes made by a receiving fragment do not reach this item's own
        // bundle.
        return new Bundle(extras);
    }

    public boolean isVideo() {
        return contentType == 2;
    }
}
