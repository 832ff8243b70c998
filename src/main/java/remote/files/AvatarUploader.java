/*
 * Uploads avatar media through MediaUploader under the "useravatars" category.
 */
package remote.files;

import app.bundle.MediaInfo;

public class AvatarUploader extends MediaUploader {
    public AvatarUploader(MediaInfo mediaInfo) {
        super(mediaInfo, "useravatars");
    }
}
