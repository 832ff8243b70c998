/*
 * Empty marker interface that adds no members to ImageViewProvider.
 */
package app.messages;

import app.chat2.ImageViewProvider;

public interface MomentMediaCallback extends ImageViewProvider {

}
