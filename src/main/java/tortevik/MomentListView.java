/*
 * Moment content view that is also an ImageViewProvider and returns item lists by position.
 */
package tortevik;

import app.chat2.ImageViewProvider;

import java.util.List;

public interface MomentListView extends MomentContentView, ImageViewProvider {

    List getItems(int position);
}
