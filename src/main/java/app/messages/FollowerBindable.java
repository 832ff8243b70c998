package app.messages;

import app.chat2.ImageViewProvider;

/**
 * A moment or follower cell that a model binds to, so the model can load the user's avatar into
 * the cell's image view.
 */
public interface FollowerBindable extends ImageViewProvider {
}
