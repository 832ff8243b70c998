/*
 * Lets a holder hand out the ImageView it draws into.
 */
package app.chat2;

import android.widget.ImageView;

public interface ImageViewProvider {
    ImageView getImageView();
}
